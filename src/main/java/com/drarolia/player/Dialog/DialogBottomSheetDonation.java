/*
 * Lets a viewer send live items with a cheering message to a stream. Two text watchers keep
 * sendAmount, sendMessage and the isAmount and isMessage flags in step. checkSendPossible combines
 * those flags into isPossible, which gates the send button. Sending runs through a confirm dialog
 * and then doDonation. On result code 1, a completion sheet opens; when it closes, the amount and
 * message go to the DonationListener and this sheet is dismissed. The refill button first
 * refreshes cold wallet data in shared preferences, then opens a purchase sheet.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Listener.DonationListener;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RestAPI;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.BottomSheetDonationBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DialogBottomSheetDonation extends BottomSheetDialogFragment {

    BottomSheetDonationBinding binding;
    Activity activity;
    String streamingId;
    String name;
    /**
     * Upper limit for the amount field; it must parse as a BigDecimal, because setAmount compares
     * against it.
     */
    String myAmount;
    String minimum;
    String sendAmount;
    String sendMessage;
    /**
     * isAmount and isMessage are the two inputs of checkSendPossible, and isPossible holds their
     * combined result for the send button.
     */
    boolean isAmount;
    boolean isMessage;
    boolean isPossible;
    boolean selectAll;
    DonationListener donationListener;

    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetDonation() {
    }

    public DialogBottomSheetDonation(Activity activity, String streamingId, String name, String myAmount, String minimum, DonationListener donationListener){
        this.activity = activity;
        this.streamingId = streamingId;
        this.name = name;
        this.myAmount = myAmount;
        this.minimum = minimum;
        this.donationListener = donationListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_donation, container, false);
        // 보유중인 후원하기 아이템
        binding.myAmountText.setText(Html.fromHtml(activity.getString(R.string.my_live_item_amount, myAmount)));
        // The message starts filled with the default cheering text, so isMessage is true from the
        // start and only an amount is missing before sending.
        isMessage = true;
        sendMessage = activity.getString(R.string.do_cheering);
        String length = sendMessage.length() + "/128";
        binding.messageCount.setText(length);
        binding.sendMessageEdit.setText(sendMessage);
        binding.minimumAmountLiveItem.setText(Html.fromHtml(activity.getString(R.string.minimum_give_live_item, minimum)));

        setFullDialog();
        // EditText() runs after the initial setText calls above, so those calls do not reach the
        // watchers; checkSendPossible first runs on a user edit.
        EditText();
        Click();

        return binding.getRoot();
    }

    void setFullDialog() {
        if (getDialog() == null) return;
        CommonStatic.dialogBottomExpanded(getDialog(), VideoFragment.screenHorizontal);
    }

    void Click() {
        // 후원하기 팝업 닫기
        binding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        // 후원하기 아이템 충전 버튼 클릭
        binding.refill.setOnClickListener(v -> {
            // This flag is read from shared preferences, where getColdWallet writes it; without a
            // stored true the user only gets a toast.
            if (!CM.get().pref.getBoolean("COLD_WALLET", false)) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.after_create_cold_wallet), Toast.LENGTH_SHORT);
                return;
            }
            getColdWallet();
        });
        // 송금하기 버튼 클릭
        binding.send.setOnClickListener(v -> {
            // checkSendPossible only restyles the button and never disables it, so the click
            // itself has to check isPossible.
            if (!isPossible) return;
            showConfirmDialog();
        });
        // 보유중인 아이템 모두 사용하기
        binding.liveItemAmountAll.setOnClickListener(v -> {
            selectAll = true;
            // Setting the text runs the amount watcher, which updates sendAmount and the flags
            // through setAmount.
            binding.sendAmountEdit.setText(myAmount);

            try {
                // The watcher may shorten the text first. For example, with myAmount "0" the field
                // is cleared, and setSelection(1) on empty text throws the ignored exception.
                binding.sendAmountEdit.setSelection(myAmount.length());
            } catch (IndexOutOfBoundsException ignored) {
            }
        });
    }

    /**
     * 송금하기 EditText
     */
    void EditText() {
        binding.sendAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    sendAmount = "0";
                    isAmount = false;
                    checkSendPossible();
                    return;
                } else if (s.length() == 1 && s.toString().charAt(0) == '0') {
                    // A lone "0" is removed; setText("") re-enters this watcher, which then takes
                    // the empty-field branch.
                    binding.sendAmountEdit.setText("");
                    sendAmount = "0";
                    isAmount = false;
                    checkSendPossible();
                    return;
                } else if (s.length() == 2 && s.toString().charAt(0) == '0') {
                    // A leading zero before a second digit is dropped, e.g. "05" becomes "5"; the
                    // setText call re-enters this watcher with the shorter text before this branch
                    // continues.
                    String str = s.toString().substring(1, 2);
                    binding.sendAmountEdit.setText(str);
                    binding.sendAmountEdit.setSelection(str.length());
                    sendAmount = str;
                    isAmount = false;
                    checkSendPossible();
                    return;
                }

                // Any other input counts as an amount and is clamped by setAmount. For example,
                // with myAmount "100", typing "150" resets the field to "100".
                isAmount = true;
                setAmount(s.toString());
                checkSendPossible();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // 응원 메시지 EditText
        binding.sendMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String message = s.toString();

                // The message is cut to 128 characters, the limit shown in the counter and in the
                // toast for server code -1031; the setText re-enters this watcher with the cut
                // text.
                if (s.length() > 128) {
                    message = s.toString().substring(0, 128);
                    binding.sendMessageEdit.setText(message);
                    binding.sendMessageEdit.setSelection(128);
                    CommonUtil.CustomToast(activity, activity.getString(R.string.enter_under_128), Toast.LENGTH_SHORT);
                }

                String length = message.length() + "/128";
                binding.messageCount.setText(length);
                sendMessage = message;
                isMessage = s.length() >= 1;
                checkSendPossible();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    void getColdWallet() {
        RestAPI restAPI = RetrofitSender.getClient();
        restAPI.get_cold_wallet().enqueue(new RetrofitCallBack<ColdWalletModel>() {
            @Override
            protected void onSuccess(Response<ColdWalletModel> response) {
                // An empty body stops here, so neither the preferences nor the refill sheet are
                // touched.
                if (response.body() == null) return;
                ColdWalletModel coldWalletModel = response.body();

                boolean coldWallet = false;
                boolean newWallet = false;

                // Only result code "1" reads the wallets, and only the first one. Any other code
                // stores false for both flags and leaves the earlier balances in place.
                if (coldWalletModel.result_code.equals("1")) {
                    coldWallet = coldWalletModel.wallets.size() != 0;
                    if (coldWallet) {
                        newWallet = coldWalletModel.wallets.get(0).status != 0;
                        CM.get().editor.putString("COLD_CFXT", coldWalletModel.wallets.get(0).balance.cfxt);
                        CM.get().editor.putString("COLD_KLAY", coldWalletModel.wallets.get(0).balance.klay);
                    }
                }

                CM.get().editor.putBoolean("COLD_WALLET", coldWallet);
                CM.get().editor.putBoolean("NEW_WALLET", newWallet);
                CM.get().editor.apply();
                // The refill sheet opens whether or not a wallet was found.
                showRefillDialog();
            }
        });
    }

    // 충전하기
    void showRefillDialog() {
        // Stored balances go through CommonStatic.WeyToEther with 4 as the second argument; a
        // missing key passes an empty string.
        String cfxt = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_CFXT", ""), 4);
        String klay = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_KLAY", ""), 4);
        // If the purchase sheet reports cancel, this sheet closes. Otherwise the amount goes to
        // the DonationListener with an empty message and true as the third argument, and this
        // sheet also closes.
        DialogBottomSheetBuyLiveItem bottomSheetBuyLiveItem = new DialogBottomSheetBuyLiveItem(activity, myAmount, cfxt, klay, "500", "1", (cancel, amount) -> {
            if (cancel) {
                dismiss();
                return;
            }
            donationListener.sendLiveItem(String.valueOf(amount), "", true);
            dismiss();
        });
        bottomSheetBuyLiveItem.show(MainActivity.fragmentManager, "bottomSheetBuyLiveItem");
    }

    void showConfirmDialog() {
        DialogDefault dialog = new DialogDefault(activity);
        TextView first = dialog.findViewById(R.id.dialog_default_first_text);
        TextView second = dialog.findViewById(R.id.dialog_default_second_text);
        TextView confirm = dialog.findViewById(R.id.dialog_default_confirm);

        first.setText(activity.getString(R.string.send_confirm));
        second.setText(Html.fromHtml(activity.getString(R.string.send_live_item_try, sendAmount)));
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // doDonation only enqueues the request, so the confirm dialog closes at once and
                // the result arrives later in the callback.
                doDonation();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    void doDonation() {
        RestAPI api = RetrofitSender.getClient();
        // Sends sendAmount as last stored by the amount watcher, already clamped to myAmount,
        // together with the current message, "candy" and two empty strings.
        api.live_donation(streamingId, "candy", sendAmount, sendMessage, "", "").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;
                    String result = response.body().string();
                    JSONObject object = new JSONObject(result);
                    int code = Integer.parseInt(object.get("result_code").toString());
                    switch (code) {
                        case 1:
                            donationComplete();
                            break;
                        case -1030:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.unwholesome_word_include), Toast.LENGTH_LONG);
                            break;
                        case -1031:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.enter_under_128), Toast.LENGTH_LONG);
                            break;
                        case -1032:
                            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_send_continue), Toast.LENGTH_LONG);
                            break;
                        default:
                            CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                            break;
                    }
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or parsed is only logged, and the user sees no
                    // message.
                    Log.e("DraroliaLog", "Json parsing error " + e);
                }
            }
        });
    }

    void donationComplete() {
        DialogBottomSheetDonationComplete donationComplete = new DialogBottomSheetDonationComplete(
                activity,
                name,
                sendAmount,
                sendMessage,
                () -> {
                    // Runs however the completion sheet closes, passing false where the refill
                    // path passes true, and then closes this sheet.
                    donationListener.sendLiveItem(sendAmount, sendMessage, false);
                    dismiss();
                }
        );
        donationComplete.show(MainActivity.fragmentManager, "bottomSheetDonationComplete");
    }

    void setAmount(String amount) {
        // The comparison uses BigDecimal, so long or decimal amounts compare exactly. Resetting
        // the field re-enters the watcher, which stores myAmount again.
        if ((new BigDecimal(amount)).compareTo(new BigDecimal(myAmount)) > 0) {
            binding.sendAmountEdit.setText(myAmount);
            sendAmount = myAmount;
        } else {
            sendAmount = amount;
        }
    }

    void setEditable(boolean editable) {
        binding.sendMessageEdit.setEnabled(editable);
    }

    void checkSendPossible() {
        // Sending needs both a non-empty message and an amount that passed the watcher's checks;
        // this method changes only the button's look.
        isPossible = isAmount && isMessage;

        if (isPossible) {
            binding.send.setBackgroundResource(R.drawable.shape_primary_radius8);
            binding.send.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        } else {
            binding.send.setBackgroundResource(R.drawable.shape_stroke_lightgray_radius8);
            binding.send.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }
}
