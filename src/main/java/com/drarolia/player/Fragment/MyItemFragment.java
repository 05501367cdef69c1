/*
 * Shows the user's live item balance and sends the user to the refill, transfer and history
 * screens. onCreateView reads the balance from the arguments, registers this instance as the
 * static liveItemListener and wires the click handlers. Anything holding that listener can push a
 * new balance through updateLiveData. The refill and transfer screens start through launcher, and
 * only a RESULT_OK return triggers refreshCFXT and refreshLiveItem, which fetch wallet data over
 * Retrofit into shared preferences. The refill button depends on the COLD_WALLET flag that
 * refreshCFXT writes.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.ChargingLiveItemActivity;
import com.drarolia.player.Activity.LiveItemListActivity;
import com.drarolia.player.Activity.TransferLiveItem01Activity;
import com.drarolia.player.Listener.LiveItemListener;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentMyItemBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class MyItemFragment extends Fragment implements LiveItemListener {
    /**
     * Static hook for outside balance pushes; it holds the instance whose view was created last
     * and is cleared in onDestroyView only while it still points here.
     */
    public static LiveItemListener liveItemListener;
    Activity activity;
    /**
     * Both stay "0" when the fragment is built without arguments; only liveItem is shown on
     * screen.
     */
    String liveItem = "0", receiveLiveItem = "0";
    /**
     * Sent as extras to the refill and transfer screens; onCreateView sets both to "0" and nothing
     * in this class changes them afterwards.
     */
    String fee, limit;
    FragmentMyItemBinding binding;

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; cancelled or failed returns are ignored.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != Activity.RESULT_OK)
                    return;
                // Both calls only enqueue requests, so their responses may arrive in either order;
                // only refreshLiveItem redraws the screen.
                refreshCFXT();
                refreshLiveItem();
            });

    /**
     * Stores the two balance strings in the arguments bundle, where they survive fragment
     * recreation and are read back in onCreateView.
     */
    public static MyItemFragment newInstance(String liveItem, String receiveLiveItem) {
        MyItemFragment fragment = new MyItemFragment();
        Bundle args = new Bundle();
        args.putString("liveItem", liveItem);
        args.putString("receiveLiveItem", receiveLiveItem);
        fragment.setArguments(args);
        return fragment;
    }

    public MyItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_item, container, false);
        // Each view creation takes over the static hook, replacing any earlier instance.
        liveItemListener = this;
        if (getArguments() != null) {
            liveItem = getArguments().getString("liveItem");
            receiveLiveItem = getArguments().getString("receiveLiveItem");
        }

        fee = "0";
        limit = "0";

        setLiveItem();
        Click();

        return binding.getRoot();
    }

    void Click() {
        binding.liveItemRefillText.setOnClickListener(v -> {
            // Without a stored COLD_WALLET flag the default false applies and only a toast is
            // shown; the flag becomes true once refreshCFXT sees at least one cold wallet.
            if (CM.get().pref.getBoolean("COLD_WALLET", false)) {
                Intent intent = new Intent(activity, ChargingLiveItemActivity.class);
                intent.putExtra("liveItem", liveItem);
                intent.putExtra("fee", fee);
                intent.putExtra("limit", limit);
                launcher.launch(intent);
            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.after_create_cold_wallet), Toast.LENGTH_SHORT);
            }
        });

        binding.liveItemListLayout.setOnClickListener((v) -> moveList(CommonEnum.LiveItemList.Refill));

        // Passes the current balance under the key "possible" together with fee; an OK result
        // refreshes both wallets through launcher.
        binding.translateCfxtLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TransferLiveItem01Activity.class);
            intent.putExtra("possible", liveItem);
            intent.putExtra("fee", fee);
            launcher.launch(intent);
        });

        binding.sendItemListLayout.setOnClickListener(v ->
                moveList(CommonEnum.LiveItemList.Donation));
    }

    void setLiveItem() {
        binding.liveItemAmountText.setText(CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, liveItem));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to be an Activity, which is then used for intents,
        // toasts and transitions.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only when no newer instance has replaced the hook, so tearing down an old view
        // cannot disconnect the current one.
        if (liveItemListener == this) {
            liveItemListener = null;
        }
    }

    void moveList(CommonEnum.LiveItemList type) {
        // `startDay` ends up six days back and is sent as "start", while `endDay` stays today and
        // is sent as "end". The range is seven days inclusive: on day 10 of a month it runs from
        // day 4 to day 10, and Calendar.add carries the count back across month boundaries.
        Calendar startDay = Calendar.getInstance();
        startDay.add(Calendar.DAY_OF_MONTH, -6);
        Calendar endDay = Calendar.getInstance();
        endDay.add(Calendar.DAY_OF_MONTH, 0);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String startDate = simpleDateFormat.format(startDay.getTime());
        String endDate = simpleDateFormat.format(endDay.getTime());

        Intent intent = new Intent(activity, LiveItemListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("refund", false);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter,
                R.anim.slide_right_to_left_exit);
    }

    /**
     * Fetches the live wallet for "candy". A null body or any result_code other than "1" leaves
     * prefs and screen untouched. On success the buy and receive quantities go to FLEX and
     * RECEIVE_FLEX, and liveItem is read back from FLEX before redrawing.
     */
    void refreshLiveItem() {
        RetrofitSender.getClient().live_get_wallet("candy").enqueue(new RetrofitCallBack<LiveWallet>() {
            @Override
            protected void onSuccess(Response<LiveWallet> response) {
                LiveWallet LiveWallet = response.body();
                if (LiveWallet == null) {
                    return;
                }
                if (!LiveWallet.result_code.equals("1")) {
                    return;
                }

                CM.get().editor.putString("FLEX", LiveWallet.body.buy_quantity);
                CM.get().editor.putString("RECEIVE_FLEX", LiveWallet.body.receive_quantity);
                CM.get().editor.apply();

                CM.get().editor.apply();

                liveItem = CM.get().pref.getString("FLEX", "");
                setLiveItem();
            }
        });
    }

    /**
     * A null body writes nothing. Otherwise COLD_WALLET and NEW_WALLET are always rewritten, and
     * both end up false unless result_code is "1" and at least one wallet came back. Balances come
     * from the first wallet only and keep their old values when none is returned.
     */
    void refreshCFXT() {
        RetrofitSender.getClient().get_cold_wallet().enqueue(new RetrofitCallBack<ColdWalletModel>() {
            @Override
            protected void onSuccess(Response<ColdWalletModel> response) {

                if (response.body() == null) {
                    return;
                }
                ColdWalletModel walletModel = response.body();
                boolean success = false;
                boolean newCreate = false;
                if (walletModel.result_code.equals("1")) {
                    success = walletModel.wallets.size() != 0;
                    if (success) {
                        // Any nonzero status of the first wallet gives true; for example, status 1
                        // gives true and status 0 gives false.
                        newCreate = walletModel.wallets.get(0).status != 0;
                        CM.get().editor.putString("COLD_CFXT", walletModel.wallets.get(0).balance.cfxt);
                        CM.get().editor.putString("COLD_KLAY", walletModel.wallets.get(0).balance.klay);
                    }
                }
                CM.get().editor.putBoolean("COLD_WALLET", success);
                CM.get().editor.putBoolean("NEW_WALLET", newCreate);
                CM.get().editor.apply();

            }
        });
    }

    /**
     * Replaces both stored balances and redraws the amount at once, with no network call.
     */
    @Override
    public void updateLiveData(String liveData, String receiveLiveItem) {
        this.liveItem = liveData;
        this.receiveLiveItem = receiveLiveItem;
        setLiveItem();
    }

}
