/*
 * Backs a two-page pager of gift forms, one page per coin. Each page holder chooses its coin from
 * the view type, which equals the adapter position. It then builds the matching IGiftViewModel,
 * requests the balance and fills the amount grid. Picking an amount compares it with the loaded
 * balance and enables or disables the send button. Pressing send copies the typed or default
 * message into the model and hands it up through this adapter, which forwards send and settings
 * clicks to the listener given to its constructor.
 */
package com.drarolia.player.views.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.HotWalletInfoModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.constant.Coin;
import com.drarolia.player.databinding.GiftPageViewBinding;
import com.drarolia.player.views.components.EmptyView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GiftMainFragmentAdapter extends RecyclerView.Adapter<GiftMainFragmentAdapter.GiftPageView> implements IGiftOnClickListener {
    /**
     * Fixes the item count at two, matching the two Page constants; a page beyond this count is
     * never created.
     */
    private static final int PAGE_SIZE = 2;
    /**
     * Receives every send and settings click the page holders route through this adapter.
     */
    private final IGiftOnClickListener mListener;

    public enum Page {
        /**
         * Each index doubles as the RecyclerView position and view type of its page.
         */
        CFX(0, "CFX"), CFXT(1, "CFXT");
        private final int index;
        private final String symbol;

        Page(int index, String symbol) {
            this.index = index;
            this.symbol = symbol;
        }

        public int getIndex() {
            return index;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Only CFXT's index 1 yields CFXT; every other value, including out-of-range ones, falls
         * back to CFX.
         */
        public static Page getInstance(int index) {
            return index == CFXT.getIndex() ? CFXT : CFX;
        }
    }

    public GiftMainFragmentAdapter(IGiftOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public GiftPageView onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.gift_page_view, parent, false);
        // Passing viewType lets the holder choose its page in its constructor, which also starts
        // the balance request, so a holder stays tied to one coin for its lifetime.
        return new GiftPageView(view, viewType);
    }

    @Override
    public void onBindViewHolder(GiftPageView view, int position) {
        // Binding only wires the adapter in as the holder's click target; the page content was set
        // up when the holder was created, so nothing is reloaded on rebind.
        view.listener = this;
    }

    @Override
    public int getItemCount() {
        return PAGE_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives each page its own holder type, so a CFX holder is
        // never reused for the CFXT page or the other way round.
        return position;
    }

    @Override
    public void onClickSend(IGiftViewModel data) {
        mListener.onClickSend(data);
    }

    @Override
    public void onClickMoveToSetting() {
        mListener.onClickMoveToSetting();
    }

    public static class GiftPageView extends RecyclerView.ViewHolder implements GiftSelectView.Listener, View.OnClickListener {
        protected GiftPageViewBinding binding;
        protected Page page;
        protected IGiftViewModel mData;
        private final Context mContext;
        /**
         * String resource id of the randomly chosen default message; it serves as the editor hint
         * and as the text sent when the editor is left empty.
         */
        private int mMessageId;
        /**
         * Null until onBindViewHolder runs, which is why both click paths check it before use.
         */
        private IGiftOnClickListener listener;

        /**
         * Balance set by initDataSet's callback; it stays null until a usable response arrives,
         * and onSelectedItem ignores taps while it is null.
         */
        private ExDecimal haveBalance;

        public GiftPageView(View itemView, int viewType) {
            super(itemView);
            mContext = itemView.getContext();
            page = Page.getInstance(viewType);
            binding = GiftPageViewBinding.bind(itemView);
            binding.selectionView.setListener(this);
            binding.coinType.setText(page.getSymbol());
            // Gaining focus scrolls the editor to the top of the scroll view so the keyboard does
            // not cover it; losing focus hides the keyboard.
            binding.editorBox.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    binding.scrollView.scrollTo(0, binding.editorBox.getTop());
                } else {
                    hideKeyboard(v);
                }
            });
            // Send starts disabled and is enabled only by onSelectedItem once an affordable amount
            // is picked.
            binding.btnSend.setEnabled(false);
            binding.btnSend.setOnClickListener(this);
            // Runs after binding is assigned because initDataSet writes into the bound views.
            initDataSet(page);
        }

        private void hideKeyboard(View v) {
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        private View getEmptyView() {
            EmptyView emptyView = new EmptyView(mContext);
            // Full width and the holder's current height, so the empty view fills the page whose
            // content it replaces.
            emptyView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    itemView.getHeight()));
            // Routes to wallet setup through the adapter; the null check covers a holder that has
            // not been bound yet.
            emptyView.setOnClickListener(() -> {
                if (listener != null)
                    listener.onClickMoveToSetting();
            });
            emptyView.setMessage(mContext.getString(R.string.gift_not_found_cfxt_wallet));
            emptyView.setButtonText(mContext.getString(R.string.gift_move_to_make_wallet));
            return emptyView;
        }

        /**
         * The balance request is asynchronous, so the hint and amount grid below are set
         * immediately, and the balance text appears only when the callback returns.
         */
        public void initDataSet(Page page) {
            switch (page) {
                case CFX:
                    mData = new GiftViewModelByCFX();
                    mData.getBalance(new RetrofitCallBack<HotWalletInfoModel>() {
                        @Override
                        protected void onSuccess(Response<HotWalletInfoModel> result) {
                            // A null body, a result_code other than "1" or no wallet whose coin_id
                            // equals the CFX symbol all leave haveBalance null, so send stays
                            // disabled.
                            if (result.body() == null) return;
                            final HotWalletInfoModel me = result.body();
                            if (me.result_code.equals("1")) {
                                for (HotWalletInfoModel.Wallets wallet : me.wallets) {
                                    if (wallet.coin_id.equals(Coin.CFX.getSymbol())) {
                                        haveBalance = new ExDecimal(wallet.balance);
                                        binding.haveCoin.setText(haveBalance.toKlay(0, true));
                                        // Stops at the first matching wallet; later wallets with
                                        // the same coin are ignored.
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HotWalletInfoModel> call, Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
                    break;
                case CFXT:
                    mData = new GiftViewModelByCFXT();
                    mData.getBalance(new RetrofitCallBack<ColdWalletModel>() {
                        @Override
                        protected void onSuccess(Response<ColdWalletModel> result) {
                            if (result.body() == null) return;
                            final ColdWalletModel me = result.body();
                            final int size = me.wallets.size();

                            if (!me.result_code.equals("1")) return;

                            // With no cold wallet, the page content is hidden and replaced by the
                            // empty view that leads to wallet setup; haveBalance stays null, so
                            // amount taps do nothing.
                            if (size <= 0) {
                                final View emptyView = getEmptyView();
                                binding.container.hideAllSubViews();
                                binding.container.addView(emptyView);
                            } else {
                                // Only the first wallet's cfxt balance is used.
                                final String balance = me.wallets.get(0).balance.cfxt;
                                haveBalance = new ExDecimal(balance);
                                binding.haveCoin.setText(haveBalance.toKlay(0, true));
                            }
                        }

                        @Override
                        public void onFailure(Call<ColdWalletModel> call, Throwable t) {
                            super.onFailure(call, t);
                        }
                    });
                    break;
            }

            // Picked once per holder, so the hint and the fallback message sent on click are the
            // same string.
            mMessageId = mData.getDefaultMessage();
            binding.editorBox.setHint(mMessageId);

            // getSelectItems builds a new list on each call; onSelectedItem calls it again and
            // indexes it by grid position, so both lists must keep the same order.
            final ArrayList<ExDecimal> items = mData.getSelectItems();
            binding.selectionView.setItems(items);
        }

        @Override
        public void onSelectedItem(int position) {
            if (haveBalance == null) return;

            // The position comes from the grid, which holds the same items in the same order.
            final ExDecimal sent = mData.getSelectItems().get(position);
            hideKeyboard(binding.editorBox);

            // The pick is compared after toWei, while haveBalance is used as received. For
            // example, picking 1000 against a smaller balance shows toWei(1000) minus the balance
            // in red, prefixed by "- ", and disables send without storing the amount.
            if (haveBalance.compareTo(sent.toWei()) < 0) {
                binding.sentAmount.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_light));
                binding.sentAmount.setText("- " + sent.toWei().minus(haveBalance).toKlay(0, true));
                binding.btnSend.setEnabled(false);
                return;
            }

            binding.sentAmount.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
            binding.sentAmount.setText(sent.toCurrency());
            binding.btnSend.setEnabled(true);
            // Only an affordable pick reaches the model, so after a too-large pick the model keeps
            // the previous amount while send is disabled.
            mData.setAmount(sent.toWei());
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_send:
                    if (listener != null) {
                        String text = binding.editorBox.getText().toString().trim();
                        // A blank or whitespace-only entry falls back to the default message
                        // string.
                        if (text.length() <= 0) text = mContext.getString(mMessageId);
                        mData.setMessage(text);
                        listener.onClickSend(mData);
                    }
                    break;
            }
        }
    }
}
