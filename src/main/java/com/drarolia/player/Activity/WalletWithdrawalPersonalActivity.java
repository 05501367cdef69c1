/*
 * Collects a recipient address and an amount for a coin withdrawal, checks them against the CFXT
 * and KLAY balances passed in the Intent and a gas fee fetched from the server, then hands the
 * transfer to TokenTransferConfirmActivity. In storage mode (extra "storage" true), address,
 * amount and fee come from the Intent and the inputs are locked. Otherwise GetGasFee supplies the
 * fee, and coin-type and fee choices arrive through ListenerPersonalWalletWithdraw via the static
 * personalWalletWithdrawListener. Text watchers on the two edits keep the shared flags
 * addressText, coinText, feeText and minOver current, and CheckButton recolors the withdraw button
 * from them; the click handler re-checks everything before MoveTransfer. A RESULT_OK under request
 * code COMPLETE refreshes the cold wallet screen and closes this one, while a QR scan result fills
 * the address field.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogBottomSheetToken;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Listener.PersonalWalletWithdrawListener;
import com.drarolia.player.Model.ColdGasModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityWalletWithdrawalPersonalBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gun0912.tedpermission.PermissionListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WalletWithdrawalPersonalActivity extends BasicActivity implements PersonalWalletWithdrawListener {
    Activity activity;
    ActivityWalletWithdrawalPersonalBinding binding;

    /**
     * Set to this instance in onCreate and cleared in onDestroy only if it still points here, so a
     * newer instance's registration is not wiped by an older one being destroyed.
     */
    public static PersonalWalletWithdrawListener personalWalletWithdrawListener;


    /**
     * Must differ from IntentIntegrator.REQUEST_CODE, because onActivityResult tells the scan
     * result and the transfer result apart by request code alone.
     */
    int COMPLETE = 10; //  토큰 전송 완료 후 이 화면까지 finish 처리 위함.
    DialogBottomSheetToken dialogBottomSheetToken;
    /**
     * feeText becomes true once a fee is known (GetGasFee success, a fee choice, or a storage-mode
     * tap); addressText and coinText track non-empty edits; minOver is false only when CheckButton
     * finds all three set and the amount below minWey; coinTypeKLAY starts false, so CFXT is
     * assumed until a coin type is chosen.
     */
    boolean feeText, addressText, coinText, minOver, buttonPossible, coinTypeKLAY, needCFXT, needKLAY;

    /**
     * minWey is the smallest amount CheckButton accepts. oneWey is 1e-18, the floor that
     * UpdateAmount raises any smaller positive input to.
     */
    String feeType, selectedFee, totalCFXT, totalKLAY, possibleKLAY, address, klayFee, inputAddress, minWey = "0.0000021", oneWey = "0.000000000000000001";

    /**
     * Static, so it can be read and set without an instance; onDestroy resets it to an empty
     * string.
     */
    private static String selectedSpeed;

    boolean storageType; //== 스토리지 출금 인지(Defailt false)
    /**
     * Both are parsed with new BigDecimal in onCreate when in storage mode, so they must be plain
     * decimal numerals there.
     */
    String storageAmount, storageFee; //== 스토리지 출금 내용 중 amount 와 fee

    public static String getSelectedSpeed() {
        return selectedSpeed;
    }

    public static void setSelectedSpeed(String selectedSpeed) {
        WalletWithdrawalPersonalActivity.selectedSpeed = selectedSpeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_withdrawal_personal);


        // 죽었다 살아나는 프로세스 처리
        if (savedInstanceState != null) {
            // A recreated instance is discarded, and the return skips all setup, so no listener is
            // registered and no fee request is sent for it.
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        // Registered before any dialog can be shown, so a coin-type or fee choice always finds
        // this instance.
        personalWalletWithdrawListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "WalletWithdrawalPersonalActivity"));

        // Long-click is off, so amount text reaches the edit by typing and passes through the
        // amount watcher one change at a time.
        binding.withdrawalAmountEdit.setLongClickable(false);

        Intent intent = getIntent();
        storageType = intent.getBooleanExtra("storage",false);

        // Both balances must be present and parse as BigDecimal, since the storage check,
        // UpdateAmount and the click handler all build BigDecimals from them.
        totalCFXT = intent.getStringExtra("CFXT");
        totalKLAY = intent.getStringExtra("KLAY");

        address = intent.getStringExtra("address");

        storageAmount = intent.getStringExtra("storageAmount");
        storageFee = intent.getStringExtra("storageFee");

        // These compare the exact string, so "0.0" counts as a nonzero balance; needKLAY later
        // stops a normal send silently in the click handler.
        needCFXT = totalCFXT.equals("0");
        needKLAY = totalKLAY.equals("0");

        // Starts as the full KLAY balance and is lowered by the fee in
        // ListenerPersonalWalletWithdraw; UpdateAmount caps KLAY amounts at this value.
        possibleKLAY = totalKLAY;

        if(storageType) {
            // Set up front so the click handler's minimum check passes, since CheckButton never
            // runs for the fixed storage amount.
            minOver = true;
            binding.withdrawalPersonalReceivingEdit.setClickable(false);
            binding.withdrawalAmountEdit.setClickable(false);

            binding.withdrawalPersonalTitle.setText(activity.getString(R.string.start_storage_withdraw));
            binding.withdrawalPersonalTitleDetail.setText(activity.getString(R.string.only_create_storage_user));
            binding.withdrawalPersonalBottomNoticeTitle.setText(activity.getString(R.string.storage_send_warning_notice));
            binding.withdrawalPersonalBottomNoticeZeroText.setText(activity.getString(R.string.storage_warning_red));
            binding.withdrawalPersonalBottomNoticeZeroLayout.setVisibility(View.VISIBLE);

            // These setText calls run before EditText attaches the watchers, so they do not touch
            // addressText, coinText or inputAddress, and the button color chosen below is not
            // overwritten.
            binding.withdrawalPersonalReceivingEdit.setText(address);
            binding.withdrawalAmountEdit.setText(CommonUtil.convertNumber(storageAmount));

            String feeStr = storageFee + " " + activity.getString(R.string.KLAY);
            binding.withdrawalPersonalFeeText.setText(feeStr);

            binding.withdrawalPersonalReceivingEdit.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            binding.withdrawalAmountEdit.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            binding.withdrawalPersonalCategoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

            binding.withdrawalPersonalCategoryArrowImage.setVisibility(View.GONE);

            binding.withdrawalPersonalReceiveText.setVisibility(View.GONE);
            binding.withdrawalPersonalReceiveLayout.setVisibility(View.GONE);
            binding.withdrawalPersonalReceiveTextDetail.setVisibility(View.GONE);

            BigDecimal bigCFXT = new BigDecimal(totalCFXT);
            BigDecimal bigKLAY = new BigDecimal(totalKLAY);

            BigDecimal bigStorageAmount = new BigDecimal(storageAmount);
            BigDecimal bigStorageFee = new BigDecimal(storageFee);

            // The button looks active only when CFXT covers the storage amount and KLAY covers the
            // storage fee; with CFXT 10, amount 5, KLAY 0.1 and fee 0.2 the fee side fails and the
            // button stays gray.
            if(bigCFXT.compareTo(bigStorageAmount) >= 0 && bigKLAY.compareTo(bigStorageFee) >= 0) {
                binding.withdrawalBottomWithdrawalText.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            } else {
                binding.withdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            }

            // Only reached in storage mode, and only when that listener has been set.
            if(MainWalletActivity.mainWalletListener != null) MainWalletActivity.mainWalletListener.ListenerMainWallet(0,true);

        } else { //== 일반출금 인 경우
            binding.withdrawalPersonalCategoryArrowImage.setVisibility(View.VISIBLE);
            binding.withdrawalPersonalBottomNoticeZeroLayout.setVisibility(View.GONE);
            // The request is asynchronous; until it succeeds klayFee stays null and feeText false,
            // so a withdraw tap stops at the fee prompt.
            GetGasFee();
        }


        // Uses the raw balance string here, while a coin-type choice later rewrites this text
        // through CommonUtil.convertNumber.
        String holdingCoinStr = activity.getString(R.string.possible_withdraw_cfxt, totalCFXT);
        binding.withdrawalPersonalHoldingCoinText.setText(Html.fromHtml(holdingCoinStr));

        String holdingKlayStr = activity.getString(R.string.wallet_amount_klay, totalKLAY);
        binding.withdrawalPersonalHoldingFeeText.setText(Html.fromHtml(holdingKlayStr));

        EditText();
        Click();
    }

    void Click() {
        // 닫기
        binding.withdrawalPersonalCloseImage.setOnClickListener(view -> {
            onBackPressed();
        });


        // 스캐닝
        binding.withdrawalPersonalScanningImage.setOnClickListener(view -> {
            // Address and coin are fixed in storage mode, so scanning and coin choice do nothing
            // there.
            if(storageType) return; //== 스토리지 출금시 예외의 경우는 처리하지 않는다.
            // The scan starts only after camera permission is granted; its result returns through
            // onActivityResult under IntentIntegrator.REQUEST_CODE.
            phoneUtils.doRequestCameraPermission(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    IntentIntegrator integrator = new IntentIntegrator(activity);
                    integrator.initiateScan();
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing),Toast.LENGTH_LONG);
                }
            });
        });


        // 코인타입
        binding.withdrawalPersonalCategoryLayout.setOnClickListener(view -> {
            if(storageType) return; //== 스토리지 출금시 예외의 경우는 처리하지 않는다.
            // A new sheet is built on each tap and gets the category image and text views; that
            // category text is what the click handler later compares with the drarolia_token_fee
            // string to decide between CFXT and KLAY.
            dialogBottomSheetToken = new DialogBottomSheetToken(activity, binding.withdrawalPersonalCategoryImage, binding.withdrawalPersonalCategoryText);
            dialogBottomSheetToken.show();
        });


        // 수수료 질문
        binding.withdrawalPersonalFeeTextLayout.setOnClickListener(view -> {
            binding.withdrawalPersonalQuestionLayout.setVisibility(View.VISIBLE);
        });


        // 수수료 질문 닫기
        binding.withdrawalPersonalQuestionClose.setOnClickListener(view -> {
            binding.withdrawalPersonalQuestionLayout.setVisibility(View.GONE);
        });


        // 출금
        binding.withdrawalBottomWithdrawalText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // Checks run in order (amount present, fee known, minimum reached, KLAY covers the
                // fee, then mode-specific checks), and each failing one shows a toast and returns.
                if(storageType) { //== 스토리지 출금인 경우
                    feeText = true; //== 스토리지 출금 수수료는 선택없이 바로 결제 되도록
                }

                if(binding.withdrawalAmountEdit.getText().toString().length() < 1) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.amount_input),Toast.LENGTH_LONG);
                    return;
                }

                if(!feeText) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_select_fee_type),Toast.LENGTH_LONG);
                    return;
                }

                // 최소 금액 확인
                if(!minOver) {
                    String toast;
                    if(binding.withdrawalPersonalCategoryText.getText().toString().equals(activity.getString(R.string.drarolia_token_fee))) {
                        Spanned spanned = Html.fromHtml(activity.getString(R.string.minimum_send_cfxt, minWey));
                        toast = String.valueOf(spanned);
                    } else {
                        Spanned spanned = Html.fromHtml(activity.getString(R.string.minimum_send_klay, minWey));
                        toast = String.valueOf(spanned);
                    }
                    CommonUtil.CustomToast(activity, toast, Toast.LENGTH_LONG);
                    return;
                }

                boolean lackBalance = false;

                // 가스비 충분한지 확인
                BigDecimal totalBigKLAY = new BigDecimal(totalKLAY);

                if(!storageType) { //== 일반 출금인 경우
                    if(klayFee == null) { // gas fee not fetched yet; the fee sheet only reports a speed ("")
                        CommonUtil.CustomToast(activity, activity.getString(R.string.please_select_fee_type),Toast.LENGTH_LONG);
                        return;
                    }
                    BigDecimal klayFeeBig = new BigDecimal(klayFee);
                    // Only the fee is checked against the KLAY balance here. For KLAY sends,
                    // UpdateAmount has already capped the amount at possibleKLAY.
                    lackBalance = totalBigKLAY.compareTo(klayFeeBig) < 0;
                } else {
                    BigDecimal storageFeeBig = new BigDecimal(storageFee);
                    lackBalance = totalBigKLAY.compareTo(storageFeeBig) < 0;
                    // Storage withdrawals always go out with the "normal" fee type, whatever was
                    // chosen before.
                    feeType = "normal"; //== 스토리지 출금은 일반 수수료로 지급 출금만 가능
                }

                if(lackBalance) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.klay_balance_low), Toast.LENGTH_LONG);
                    return;
                }

                String totalCoin;

                if(storageType) {
                    // Storage sends pass "0" as the total coin and use storageAmount and
                    // storageFee inside MoveTransfer.
                    MoveTransfer("storage", feeType, "0");
                } else {
                    // Returns without a toast when the passed KLAY balance string is exactly "0".
                    if(needKLAY) return; //== Klay 가 없는 경우 못 보냄으로 Return
                    // Only the prefix and the total length are checked: "0x" plus 40 more
                    // characters gives 42.
                    if(TextUtils.isEmpty(inputAddress) || !inputAddress.startsWith("0x") || inputAddress.length() != 42) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_address),Toast.LENGTH_LONG);
                        return;
                    }
                    // The total is the full CFXT balance for the token category, otherwise
                    // possibleKLAY, which is the KLAY balance minus the fee.
                    totalCoin = binding.withdrawalPersonalCategoryText.getText().toString().equals(activity.getString(R.string.drarolia_token_fee)) ? totalCFXT : possibleKLAY;

                    // Exact, case-sensitive string match against the sender address from the
                    // Intent.
                    if(address.equals(inputAddress)) {
                        CommonUtil.CustomToast(activity,activity.getString(R.string.can_not_send_your_wallet),Toast.LENGTH_SHORT);
                        return;
                    }
                    MoveTransfer(binding.withdrawalPersonalCategoryText.getText().toString(), feeType, totalCoin);
                }
            }
        });
    }

    void EditText() {
        binding.withdrawalPersonalReceivingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change to the address refreshes inputAddress and re-runs CheckButton,
                // including text set from a QR scan.
                addressText = charSequence.length() != 0;
                inputAddress = charSequence.toString();
                CheckButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.withdrawalAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // setText called inside this handler re-enters it with the new text before the
                // outer pass continues, so each correction below runs the handler once more.
                if(charSequence.length() == 0) { // 입력안함
                    coinText = false;
                    binding.withdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                    binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

                } else if(charSequence.length() == 1 && charSequence.toString().equals(".")) { //예외처리 첫번째 . 만있는경우
                    coinText = false;
                    binding.withdrawalAmountEdit.setText("");

                } else if(charSequence.length() == 2 && charSequence.toString().charAt(0) == '0' && charSequence.toString().charAt(1) != '.') { //예외처리 첫번째 0 인경우
                    coinText = false;
                    binding.withdrawalAmountEdit.setText(charSequence.toString().substring(1,2));
                    binding.withdrawalAmountEdit.setSelection(charSequence.toString().substring(1,2).length());

                } else { // 입력
                    coinText = true;

                    // When the last character typed is a dot, the dots are counted: "3." is kept
                    // and passed on (BigDecimal reads it as 3), while "3.5." loses its trailing
                    // dot and becomes "3.5".
                    if(".".equals(String.valueOf(charSequence.charAt(charSequence.length() -1)))) { // . 을 입력하는 경우만 체크
                        int cnt = 0;
                        for (int index = 0; index < charSequence.length(); index++) {
                            if (String.valueOf(charSequence.charAt(index)).equals(".")) cnt++;
                        }
                        if (cnt < 2) { // 모든 케이스 통과
                            UpdateAmount(charSequence);
                        } else { // 모든 케이스 . 은 2개 이상 안됨
                            binding.withdrawalAmountEdit.setText(charSequence.toString().substring(0, charSequence.length()-1));
                            binding.withdrawalAmountEdit.setSelection(charSequence.toString().substring(0, charSequence.length()-1).length());
                        }
                    } else { // . 을 입력하지 않는 경우 ... 모든 케이스 통과
                        // A dot typed elsewhere that makes two dots is removed by cutting the
                        // inserted range: inserting "." at index 0 of "1.5" gives ".1.5", and with
                        // i 0 and i2 1 the text returns to "1.5" with the cursor at 0.
                        if(charSequence.toString().indexOf(".") != charSequence.toString().lastIndexOf(".")) {
                            binding.withdrawalAmountEdit.setText(charSequence.toString().substring(0, i) + charSequence.toString().substring(i + i2));
                            binding.withdrawalAmountEdit.setSelection(i);
                            // Returning skips UpdateAmount and CheckButton for this pass because
                            // the nested pass from setText has already run them on the corrected
                            // text.
                            return;
                        }
                        // At most 8 decimals are kept. A ninth is dropped, so "0.123456789"
                        // becomes "0.12345678", and the trimmed text is what UpdateAmount checks.
                        if(charSequence.toString().contains(".") && charSequence.toString().substring(charSequence.toString().indexOf(".") + 1).length() > 8) { // 소수점 9자리 이상 체크
                            binding.withdrawalAmountEdit.setText(charSequence.toString().substring(0, charSequence.length()-1));
                            binding.withdrawalAmountEdit.setSelection(charSequence.toString().substring(0, charSequence.length()-1).length());
                            charSequence = charSequence.toString().substring(0, charSequence.length()-1);
                        }

                        UpdateAmount(charSequence);
                    }
                }

                // Runs after every branch, the empty one included, so clearing the amount also
                // refreshes the button and flags.
                CheckButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The text must parse as BigDecimal; the amount watcher lets through only digits with at most
     * one dot.
     */
    void UpdateAmount(CharSequence charSequence) { // 잔액 초과 시 최댓값으로 설정
        BigDecimal userPutCoin = new BigDecimal(charSequence.toString());
        BigDecimal oneWeiBig = new BigDecimal(oneWey); // 1WEI
        BigDecimal totalCFXTBig = new BigDecimal(totalCFXT);
        BigDecimal possibleKLAYBig = new BigDecimal(possibleKLAY);

        if(userPutCoin.compareTo(BigDecimal.ZERO) > 0 && userPutCoin.compareTo(oneWeiBig) < 0) {
            binding.withdrawalAmountEdit.setText(oneWey);
        } else {
            // An amount over the limit is replaced by the limit: with possibleKLAY 2.5, typing 3
            // sets the text to "2.5"; that setText re-enters the watcher, whose UpdateAmount call
            // finds nothing more to change.
            if(coinTypeKLAY) { // KLAY 보다 큰지 체크
                if(userPutCoin.compareTo(possibleKLAYBig) > 0) {
                    binding.withdrawalAmountEdit.setText(possibleKLAYBig.toString());
                }
            } else { // CFXT 보다 큰지 체크
                if(userPutCoin.compareTo(totalCFXTBig) > 0) {
                    binding.withdrawalAmountEdit.setText(totalCFXTBig.toString());
                }
            }
        }
    }

    // 버튼 활성 , 비활성
    void CheckButton() {
        // With all three flags set the amount is compared with minWey: 0.000001 is below
        // 0.0000021, so minOver turns false and the button goes gray.
        if (addressText && coinText && feeText) {
            BigDecimal minAmountBig = new BigDecimal(minWey);
            // Reads the edit text itself, which may already have been capped or trimmed by the
            // watcher since the change that triggered this call.
            BigDecimal realInputAmountBig = new BigDecimal(binding.withdrawalAmountEdit.getText().toString());
            if(realInputAmountBig.compareTo(minAmountBig) < 0) { // 최소량 미만
                minOver = false;
                buttonPossible = false;
                binding.withdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
                binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            } else {
                minOver = true;
                buttonPossible = true;
                binding.withdrawalBottomWithdrawalText.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            }
        } else {
            // With a flag still unset, minOver is reset to true so the click handler reports the
            // missing amount or fee rather than the minimum.
            minOver = true;
            buttonPossible = false;
            binding.withdrawalBottomWithdrawalText.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
            binding.withdrawalBottomWithdrawalText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }


    // Gas Fee 받아오기
    void GetGasFee() {
        Call<ColdGasModel> call = RetrofitSender.getClient().cold_wallet_gas();
        call.enqueue(new RetrofitCallBack<ColdGasModel>() {
            @Override
            protected void onSuccess(Response<ColdGasModel> response) {
                // An empty body returns quietly, leaving klayFee null and feeText false.
                if(response.body() == null) {
                    return;
                }
                ColdGasModel model = response.body();
                final String result_code = model.result_code;
                // Only result code "1" is treated as success; other codes go to
                // CommonStatic.WalletCommonError with the server message.
                if(result_code.equals("1")) {
                    DecimalFormat decimalFormat = new DecimalFormat("###,###.##################");
                    String feeEther = CommonStatic.WeyToEther(model.fee, 8);
                    // . 으로 자르기
                    String[] split = feeEther.split("\\.");
                    // The integer part passes through Long.parseLong and the grouped formatter,
                    // and any fraction is appended unchanged: "0.00025" splits into "0" and
                    // "00025" and becomes "0.00025".
                    if(split.length == 1) klayFee = decimalFormat.format(Long.parseLong(split[0]));
                    else klayFee = decimalFormat.format(Long.parseLong(split[0])) + "." + split[1];

                    String gasFeeText = klayFee + " " + activity.getString(R.string.KLAY);
                    binding.withdrawalPersonalFeeText.setText(gasFeeText);
                    // Marks the fee as known, which clears the click handler's fee prompt and lets
                    // CheckButton consider the amount.
                    feeText = true;

                } else {
                    CommonStatic.WalletCommonError(activity, result_code,model.error_message, "");
                }
            }
        });
    }

    // 토큰 보내기
    void MoveTransfer(String categoryStr, String feeTypeStr, String totalCoin) {
        String inputCoinStr;
        String feePayStr;
        // Normal sends read the typed amount and the fetched gas fee; storage sends use the amount
        // and fee passed in the Intent.
        if(!storageType) {
            inputCoinStr = binding.withdrawalAmountEdit.getText().toString();
            feePayStr = klayFee;
        } else {
            inputCoinStr = storageAmount;
            feePayStr = storageFee;
        }

        Intent transfer = new Intent(activity, TokenTransferConfirmActivity.class);
        transfer.putExtra("totalCoin", totalCoin);  // CFXT, KLAY

        transfer.putExtra("send", inputCoinStr); //입력한 코인양
        transfer.putExtra("fee", feePayStr); //내가 지불할 (가스)수수료

        // The same amount is sent under both "send" and "inputCoin".
        transfer.putExtra("inputCoin", inputCoinStr); // 입력한 코인양과 동일
        transfer.putExtra("address", inputAddress); // 받는 사람 주소
        transfer.putExtra("marketId", categoryStr); // CFXT, KLAY
        transfer.putExtra("speed", feeTypeStr); // 빠른거래, 일반거래

        transfer.putExtra("process", "WalletWithdrawalPersonalActivity");
        transfer.putExtra("storage", storageType); //== 스토리지 출금 인지 여부
        // The result comes back to onActivityResult under COMPLETE.
        startActivityForResult(transfer, COMPLETE);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a canceled scan or an unfinished transfer leaves the
        // screen as it is.
        if(resultCode == RESULT_OK) {
            if(requestCode == IntentIntegrator.REQUEST_CODE) { // 유저가 QR코드 스캐닝 완료한경우 주소 지정
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // getContents is null when nothing was read; setting the text fires the address
                // watcher, which updates inputAddress and the button.
                if(scanResult.getContents() != null) {
                    binding.withdrawalPersonalReceivingEdit.setText(scanResult.getContents());
                }
            } else if(requestCode == COMPLETE) {
                //== COLD 지갑 화면 갱신
                if (ColdWalletFragment.walletColdListener != null) {
                    ColdWalletFragment.walletColdListener.ListenerWalletCold();
                }
                // Reached only after the confirm screen returns RESULT_OK for the transfer, so
                // this screen closes as well.
                finish(); //== 최종적으로 전송 성공된 경우라,, 다 닫아버린다.
            }
        }
    }

    @Override
    protected void close() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // A confirmation dialog appears once anything was entered or a fee became known; in
        // storage mode feeText turns true only after a withdraw tap.
        if(coinText || addressText || feeText) {
            final String text;
            if(coinTypeKLAY) text = activity.getString(R.string.coin_send_cancel_klay);
            else text = activity.getString(R.string.coin_send_cancel_cfxt);

            DialogDefault dialogDefault = new DialogDefault(activity);
            TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView cancelText = dialogDefault.findViewById(R.id.dialog_default_cancel);
            TextView confirmText = dialogDefault.findViewById(R.id.dialog_default_confirm);

            firstText.setText(text);
            secondText.setText(activity.getString(R.string.cancel_withdraw_coin));
            cancelText.setText(activity.getString(R.string.cancel));
            cancelText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            confirmText.setText(activity.getString(R.string.cancel_confirm_right));
            confirmText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

            // Only the confirm button gets a listener here; it closes the dialog and then finishes
            // the activity.
            confirmText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    dialogDefault.cancel();
                    finish();
                }
            });

            dialogDefault.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared speed so the next instance does not inherit a choice made here.
        selectedSpeed = "";
        if (personalWalletWithdrawListener == this) personalWalletWithdrawListener = null;
    }

    // 코인타입(0) , 수수료(1) 선택
    @Override
    public void ListenerPersonalWalletWithdraw(int option, boolean fee, String feeKLAY) {
        // Option 0 sets the coin type (fee true means CFXT, false means KLAY); option 1 applies a
        // chosen fee given as feeKLAY.
        switch (option) {
            case 0:
                if(fee) {
                    coinTypeKLAY = false;
                    String coinStr = activity.getString(R.string.possible_withdraw_cfxt, CommonUtil.convertNumber(totalCFXT));
                    binding.withdrawalPersonalHoldingCoinText.setText(Html.fromHtml(coinStr));
                } else {
                    // The withdrawable KLAY is the balance minus the fee, floored at zero: balance
                    // 10 and fee 0.25 give 9.75, and a fee of 12 gives "0".
                    coinTypeKLAY = true;

                    BigDecimal totalKLAYBig = new BigDecimal(totalKLAY);
                    // Uses klayFee from GetGasFee; while it is not known, nothing is subtracted.
                    BigDecimal feeKLAYBig = new BigDecimal(klayFee != null ? klayFee : "0");

                    BigDecimal differenceBig = totalKLAYBig.subtract(feeKLAYBig);

                    if(differenceBig.compareTo(BigDecimal.ZERO) > 0)possibleKLAY = differenceBig.toString();
                    else possibleKLAY = "0";

                    String possibleKlayConvert = CommonUtil.convertNumber(possibleKLAY);
                    String klayStr = activity.getString(R.string.possible_withdraw_klay, possibleKlayConvert);
                    binding.withdrawalPersonalHoldingCoinText.setText(Html.fromHtml(klayStr));
                }
                // Clearing the amount re-runs the amount watcher, which sets coinText false and
                // refreshes the button, so an old amount cannot be carried over to the new coin.
                binding.withdrawalAmountEdit.setText("");
                break;
            case 1:
                // When KLAY is selected, feeKLAY must parse as BigDecimal.
                selectedFee = feeKLAY;

                if(coinTypeKLAY) {
                    BigDecimal totalKLAYBig = new BigDecimal(totalKLAY);
                    BigDecimal feeKLAYBig = new BigDecimal(selectedFee);

                    // The selected fee replaces the gas fee in the limit, and this difference is
                    // floored at zero. Balance 1 and fee 1.5 give 0.
                    BigDecimal differenceBig = totalKLAYBig.subtract(feeKLAYBig);
                    if(differenceBig.compareTo(BigDecimal.ZERO) < 0) differenceBig = BigDecimal.ZERO;

                    possibleKLAY = differenceBig.toString();
                    String coinStr = activity.getString(R.string.possible_withdraw_klay, CommonUtil.convertNumber(possibleKLAY));
                    binding.withdrawalPersonalHoldingCoinText.setText(Html.fromHtml(coinStr));

                    // Commas are removed before parsing, and an amount above the new limit is
                    // replaced by the formatted limit, which re-runs the amount watcher.
                    String userInput = binding.withdrawalAmountEdit.getText().toString();
                    if(!TextUtils.isEmpty(userInput)) {
                        userInput = userInput.replace(",", "");
                        BigDecimal inputBalanceBig = new BigDecimal(userInput);
                        if(inputBalanceBig.compareTo(differenceBig) > 0) {
                            binding.withdrawalAmountEdit.setText(CommonUtil.convertNumber(possibleKLAY));
                        }
                    }
                }

                // The fee flag follows the latest choice, and CheckButton then updates minOver and
                // the button color.
                feeText = fee;
                CheckButton();
                break;
        }
    }
}
