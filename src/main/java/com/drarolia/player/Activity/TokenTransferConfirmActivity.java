/*
 * Shows a confirmation screen for a coin or token transfer. The amounts, address and market come
 * from intent extras, and marketId picks one of three layouts: CFX_CFXT, CFXT_CFXT, or a
 * "personal" layout that also covers storage withdrawals. The confirm button starts a chain of
 * screens: password entry, then OTP entry when the "OTP" preference is on, then MarketLoadActivity
 * with the collected codes and the original extras. When MarketLoadActivity returns RESULT_OK,
 * this screen passes RESULT_OK back to its caller and closes. Cancelling goes through a dialog
 * that notifies the static listeners of TokenTransferApplyActivity and TokenTransferActivity
 * before finishing.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Listener.TransferConfirmListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityTokenTransferConfirmBinding;

public class TokenTransferConfirmActivity extends AppCompatActivity implements TransferConfirmListener {

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only
     * while it still points to that instance.
     */
    public static TransferConfirmListener transferConfirmListener;

    ActivityTokenTransferConfirmBinding binding;
    Activity activity;
    String totalCoin;
    String result;
    String marketId;
    String fee;
    String feePercent;
    String inputCoin;
    String address;
    String speed;
    String process;

    /**
     * Holds marketId for the CFX_CFXT and CFXT_CFXT layouts and "personal" for every other
     * marketId. The help-popup click handlers in Click compare against it.
     */
    String sort;
    /**
     * Filled by launcherOTP from the "otp" extra. It stays null when the OTP step is skipped and
     * is forwarded as "otpCode" by MoveMarketLoad.
     */
    String otpCode;
    /**
     * Filled by launcherPassword from the "password" extra and forwarded to MarketLoadActivity
     * under the key "pinCode".
     */
    String password;

    /**
     * Read only by Close, to choose the cancel dialog title for non-CFX_CFXT markets. It defaults
     * to false when the extra is absent.
     */
    boolean storage;

    /**
     * Request code checked in onActivityResult. The launchers registered below deliver their
     * results to their own callbacks instead.
     */
    int TRANSFER_COIN = 10;
    String CFX_CFX = "CFX_CFX";
    String CFX_CFXT = "CFX_CFXT";
    String CFXT_CFXT = "CFXT_CFXT";
    /**
     * The leading space keeps the unit apart from the number, so "1,000" plus CFX shows as "1,000
     * CFX".
     */
    String CFX = " CFX";
    String CFXT = " CFXT";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_token_transfer_confirm);

        // A restored instance is not rebuilt: it finishes and restarts at IntroActivity, so no
        // field below is set and no click listener is attached.
        if(savedInstanceState != null) {
            // 액티비티가 셋팅되었을때 인텐트 처리
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }else {
            activity = this;
            transferConfirmListener = this;

            CommonUtil.StatusBarColor(this , CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity , "TokenTransferConfirmActivity"));

            Intent intent = getIntent();
            // Every extra is read as a String and may be null. marketId must be present because
            // equals is called on it below, and process must be present for the personal layout.
            totalCoin = intent.getStringExtra("totalCoin");
            result = intent.getStringExtra("result");
            fee = intent.getStringExtra("fee");
            feePercent = intent.getStringExtra("feePercent");
            inputCoin = intent.getStringExtra("inputCoin");
            address = intent.getStringExtra("address");
            marketId = intent.getStringExtra("marketId");
            speed = intent.getStringExtra("speed");
            process = intent.getStringExtra("process");
            storage = intent.getBooleanExtra("storage", false);

            binding.tokenConfirmCoin.setText(CommonUtil.convertNumber(inputCoin));

            // Percent text for the help strings; for example, a feePercent of "0.5" becomes
            // "0.5%".
            String feeTxt = feePercent + "%";

            // Layout for the CFX_CFXT market: it shows the total, the fee and the expected result
            // in CFX units.
            if(marketId.equals(CFX_CFXT)) {
                sort = marketId;
                binding.tokenConfirmAmountTitleLayout.setVisibility(View.INVISIBLE);
                binding.tokenConfirmAmountLayout.setVisibility(View.GONE);
                binding.tokenConfirmQuestionOne.setVisibility(View.GONE);
                binding.tokenConfirmQuestionTwo.setVisibility(View.VISIBLE);

                binding.tokenConfirmMaybeLayout.setVisibility(View.VISIBLE);
                binding.tokenConfirmTitleThree.setVisibility(View.VISIBLE);
                binding.tokenConfirmMaybeLayout.setVisibility(View.VISIBLE);

                binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_cfx_amount));
                binding.tokenConfirmCoinTopDetail.setText(activity.getString(R.string.apply_cfx_detail_title));
                binding.tokenConfirmTitleOne.setText(activity.getString(R.string.amount_exchange_total));
                binding.tokenConfirmTitleTwo.setText(activity.getString(R.string.amount_exchange_fee));
                binding.tokenConfirmTitleThree.setText(activity.getString(R.string.amount_exchange_CFXT_maybe));

                binding.tokenConfirmMinusCoinBack.setText(CFX);
                binding.tokenConfirmButton.setText(activity.getString(R.string.transfer_apply));
                binding.tokenConfirmMinusCoin.setText(CommonUtil.convertNumber(inputCoin));

                binding.tokenConfirmFee.setText(CommonUtil.convertNumber(fee));
                binding.tokenConfirmMaybe.setText(CommonUtil.convertNumber(result));

                // Html.fromHtml renders the markup in the string resource after feeTxt has been
                // formatted into it.
                binding.tokenConfirmAmountDialogText.setText(Html.fromHtml(activity.getString(R.string.transfer_fee_tool_tip, feeTxt)));

            } else if(marketId.equals(CFXT_CFXT)) {
                // Layout for the CFXT_CFXT market: the fee rows and the third help icon are
                // hidden.
                sort = marketId;
                binding.tokenConfirmQuestionOne.setVisibility(View.VISIBLE);

                // 전송수량 안보임
                binding.tokenConfirmFeeTitleLayout.setVisibility(View.GONE);
                binding.tokenConfirmFeeLayout.setVisibility(View.GONE);
                // 수신주소 안보임
                binding.tokenConfirmQuestionThree.setVisibility(View.GONE);

                binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_personal_amount));
                binding.tokenConfirmCoinTopDetail.setText(activity.getString(R.string.withdraw_some_day));
                binding.tokenConfirmTitleOne.setText(activity.getString(R.string.except_trade_fee));

                binding.tokenConfirmMinusCoinBack.setText(CFXT);
                // In this layout the amount row shows fee and the third row shows result, both
                // formatted by convertNumber.
                binding.tokenConfirmMinusCoin.setText(CommonUtil.convertNumber(fee));

                binding.tokenConfirmTitleThree.setText(activity.getString(R.string.trade_personal_cfxt_amount));
                binding.tokenConfirmMaybe.setText(CommonUtil.convertNumber(result));

                binding.tokenConfirmCfxtDialogTitleText.setText(activity.getString(R.string.notice_trade_fee_except));
                binding.tokenConfirmCfxtDialogText.setText(Html.fromHtml(activity.getString(R.string.consume_cfxt_fee, feeTxt)));

                binding.tokenConfirmButton.setText(activity.getString(R.string.deposit_apply));

            } else { // Personal List
                // Any marketId other than the two constants lands here, including "storage" and
                // the KLAY resource string.
                sort = "personal";
                // Storage withdrawal: the address text goes into the fee row, and the lower rows
                // are hidden.
                if(marketId.equals("storage")) { // 셀러스토리지 출금신청
                    binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_personal_amount_my_wallet));
                    binding.tokenConfirmMinusCoin.setText(activity.getString(R.string.drarolia_token_fee));
                    binding.tokenConfirmTitleOne.setText(activity.getString(R.string.security_money));
                    binding.tokenConfirmFee.setText(address);

                    // 하단 가리기
                    binding.tokenConfirmFeeBack.setVisibility(View.GONE);
                    binding.tokenConfirmFeeTitleLayout.setVisibility(View.GONE);
                    binding.tokenConfirmFeeLayout.setVisibility(View.GONE);

                } else {

                    binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_personal_amount));

                    // process names the calling screen; a withdrawal from
                    // WalletWithdrawalPersonalActivity shows marketId and address instead of fee
                    // and inputCoin.
                    if(process.equals("WalletWithdrawalPersonalActivity")) {
                        binding.tokenConfirmAmountTitleLayout.setVisibility(View.VISIBLE);
                        binding.tokenConfirmAmountLayout.setVisibility(View.VISIBLE);
                        binding.tokenConfirmFeeBack.setVisibility(View.GONE);

                        binding.tokenConfirmMinusCoin.setText(marketId);
                        binding.tokenConfirmTitleOne.setText(activity.getString(R.string.security_money));
                        binding.tokenConfirmFee.setText(address);

                    } else {
                        binding.tokenConfirmAmountTitleLayout.setVisibility(View.INVISIBLE);
                        binding.tokenConfirmAmountLayout.setVisibility(View.GONE);
                        binding.tokenConfirmFeeBack.setVisibility(View.VISIBLE);
                        binding.tokenConfirmFeeBack.setText(CFXT);

                        binding.tokenConfirmMinusCoin.setText(CommonUtil.convertNumber(fee));
                        binding.tokenConfirmTitleOne.setText(activity.getString(R.string.except_trade_fee));
                        binding.tokenConfirmFee.setText(CommonUtil.convertNumber(inputCoin));
                    }
                }

                // These settings apply to all personal cases and come after the inner branches, so
                // they override any of the same views set there.
                binding.tokenConfirmCoinTopDetail.setText(activity.getString(R.string.take_time_coins_sent));
                binding.tokenConfirmMinusCoinBack.setVisibility(View.GONE);
                binding.tokenConfirmTitleTwo.setText(activity.getString(R.string.incoming_address));
                binding.tokenConfirmQuestionTwo.setVisibility(View.GONE);

                binding.tokenConfirmTitleThree.setText(activity.getString(R.string.except_transfer_fee));
                binding.tokenConfirmQuestionThree.setVisibility(View.VISIBLE);

                // Unlike the other layouts, the fee is shown here without convertNumber.
                binding.tokenConfirmMaybe.setText(fee);

                // Chooses the unit for the third row. A KLAY market, or any call from
                // WalletWithdrawalPersonalActivity, gets " KLAY"; everything else gets " CFXT".
                // The KLAY branches also replace the top title set above.
                String maybeSuffix = "";
                if(marketId.equals(activity.getString(R.string.KLAY))) {
                    binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_personal_wallet_klay));
                    maybeSuffix = " " + activity.getString(R.string.KLAY);

                } else {
                    if(process.equals("WalletWithdrawalPersonalActivity")) {
                        binding.tokenConfirmCoinTopTitle.setText(activity.getString(R.string.trade_personal_wallet_cfxt));
                        maybeSuffix = " " + activity.getString(R.string.KLAY);

                    } else {
                        maybeSuffix = " " + activity.getString(R.string.CFXT);
                    }
                }

                binding.tokenConfirmMaybeBack.setText(maybeSuffix);

                binding.tokenConfirmButton.setText(activity.getString(R.string.deposit_apply));

                // The unit depends only on process: WalletWithdrawalPersonalActivity gives "
                // KLAY", and any other process gives " CFXT".
                String minusCoinSuffix = "";
                if(process.equals("WalletWithdrawalPersonalActivity")) {
                    minusCoinSuffix = " " + activity.getString(R.string.KLAY);

                } else {
                    minusCoinSuffix = " " + activity.getString(R.string.CFXT);
                }

                binding.tokenConfirmMinusCoinBack.setText(minusCoinSuffix);
            }


            // Listeners are attached only after sort is set, because the popup handlers read it.
            Click();
        }
    }

    /**
     * Attaches all click handlers. The three title-layout handlers open a help popup only when
     * sort matches their layout, and each close handler hides its popup.
     */
    void Click() {
        binding.tokenConfirmCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        // Opens the cancel confirmation dialog instead of closing the screen directly.
        binding.tokenConfirmCancel.setOnClickListener(v -> Close()); // 토큰전송 제거 dialog
        // Starts the password → optional OTP → MarketLoadActivity sequence.
        binding.tokenConfirmButton.setOnClickListener(new OnSingleClickListener() { // 전송
            @Override public void onSingleClick(View v) {
                movePassword();
            }
        });

        binding.tokenConfirmTitleThreeLayout.setOnClickListener(v -> { // 전송수량 > dialog
            if(sort.equals("personal")) binding.tokenConfirmCfxtFeeQuestion.setVisibility(View.VISIBLE);
        });

        binding.tokenConfirmFeeTitleLayout.setOnClickListener(v -> { // 이체수량 > dialog
            if(sort.equals(CFX_CFX) || sort.equals(CFX_CFXT)) binding.tokenConfirmAmountQuestion.setVisibility(View.VISIBLE);
        });

        binding.tokenConfirmAmountTitleLayout.setOnClickListener(v -> { // 수수료 > dialog
            if(sort.equals(CFXT_CFXT)) binding.tokenConfirmFeeQuestion.setVisibility(View.VISIBLE);
        });

        binding.tokenConfirmCfxtFeeQuestionClose.setOnClickListener(v -> binding.tokenConfirmCfxtFeeQuestion.setVisibility(View.GONE));
        binding.tokenConfirmFeeQuestionClose.setOnClickListener(v -> binding.tokenConfirmFeeQuestion.setVisibility(View.GONE));
        binding.tokenConfirmAmountQuestionClose.setOnClickListener(v -> binding.tokenConfirmAmountQuestion.setVisibility(View.GONE));
    }

    /**
     * Builds a two-button dialog whose title depends on marketId and storage. Only its confirm
     * button has a listener set here.
     */
    void Close() { // confirm 취소
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView title = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView content = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        content.setVisibility(View.GONE);
        if(marketId.equals(CFX_CFXT)) {
            title.setText(activity.getString(R.string.you_cancel_token));
        } else {
            if(storage) {
                title.setText(activity.getString(R.string.cancel_storage_send_withdraw));
            } else {
                title.setText(activity.getString(R.string.you_cancel_exchange));
            }
        }

        cancel.setText(activity.getString(R.string.cancel));
        cancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

        confirm.setText(activity.getString(R.string.confirm));
        confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View view) {
                // Notifies the apply screen's listener first, if it exists, so it can react before
                // this screen closes.
                if(TokenTransferApplyActivity.transferApplyListener != null) TokenTransferApplyActivity.transferApplyListener.ListenerTransferApply();
                dialogDefault.cancel();

                finish();
                overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);

                // finish() does not stop this method, so the TokenTransferActivity listener is
                // still called after it when present.
                if(TokenTransferActivity.tokenTransferApplyListener == null) return;
                TokenTransferActivity.tokenTransferApplyListener.ListenerTokenTransferApply();
            }
        });

        dialogDefault.show();
    }

    /**
     * Forwards every transfer extra plus the collected password and OTP. Results come back through
     * launcher, not through onActivityResult.
     */
    void MoveMarketLoad() {
        Intent intent = new Intent(activity , MarketLoadActivity.class);
        intent.putExtra("marketId" , marketId);
        intent.putExtra("pinCode" , password);
        intent.putExtra("otpCode" , otpCode);
        intent.putExtra("address" , address);
        intent.putExtra("totalCoin" , totalCoin);
        intent.putExtra("inputCoin" , inputCoin);
        intent.putExtra("result" , result);
        intent.putExtra("fee" , fee);
        intent.putExtra("feePercent" , feePercent);
        intent.putExtra("speed" , speed);
        launcher.launch(intent);
    }

    /**
     * Opens password entry in check mode, with specialUser set to false. Its result is handled by
     * launcherPassword.
     */
    void movePassword() {
        Intent intent = new Intent(activity , InputPasswordActivity.class);
        intent.putExtra("specialUser" , false);
        intent.putExtra("status" , CommonEnum.PasswordStatus.CHECK);
        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter , R.anim.slide_right_to_left_exit);
    }

    /**
     * The "type" extra tells the OTP screen which flow opened it. Its result is handled by
     * launcherOTP.
     */
    void MoveOTP() {
        Intent intent = new Intent(activity , SettingOtpEnterActivity.class);
        intent.putExtra("type" , "TokenTransferConfirmActivity");
        launcherOTP.launch(intent);
    }

    /**
     * status must be non-null. "OTP" repeats the OTP step, and any other value restarts from
     * password entry.
     */
    void retry(String status) {
        if(status.equals("OTP")) {
            MoveOTP();
        } else {
            movePassword();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Legacy result path. Only TRANSFER_COIN with RESULT_OK reaches MoveSecurity.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == TRANSFER_COIN) { // 출금완료
            CommonStatic.MoveSecurity(activity , true);
        }
    }


    /**
     * Final step: on RESULT_OK the success is passed back to this screen's caller and this screen
     * closes. Any other result leaves the confirmation visible.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    /**
     * A result without data is ignored, even when cancelled. RESULT_OK stores the code and
     * continues to MarketLoadActivity. RESULT_CANCELED retries according to the "retry" extra, and
     * other codes do nothing.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult() ,
            result -> {
                if(result.getData() == null ){
                    return;
                }

                Intent intent = result.getData();
                switch(result.getResultCode()) {
                    case Activity.RESULT_OK :
                        otpCode = intent.getStringExtra("otp");
                        MoveMarketLoad();
                        break;

                    case Activity.RESULT_CANCELED :
                        String status = intent.getStringExtra("retry");
                        retry(status);
                        break;
                }
            }
    );

    /**
     * Only RESULT_OK with data continues. Whether the OTP step runs depends on the stored "OTP"
     * preference, which defaults to false.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult() ,
            result -> {
                if(result.getData() == null ){
                    return;
                }

                Intent intent = result.getData();
                if(result.getResultCode() == RESULT_OK) {
                    password = intent.getStringExtra("password");
                    if(CM.get().pref.getBoolean("OTP", false)) {
                        MoveOTP();
                    } else {
                        MoveMarketLoad();
                    }
                }
            }
    );

    @Override protected void onDestroy() {
        // Clears the handle only if it still points to this instance, so a newer instance's
        // registration is not wiped.
        if(transferConfirmListener == this) transferConfirmListener = null;
        super.onDestroy();
    }

    /**
     * Listener callback with an empty body; calls through transferConfirmListener do nothing.
     */
    @Override public void ListenerTransferConfirm(int value) {

    }
}
