/*
 * Runs one wallet transfer that an earlier screen has already set up, reading all of its
 * parameters from the launching intent as strings. onCreate picks one of five server calls from
 * marketId, and each call reads the JSON result_code from the response. On "1" it opens
 * TokenTransferCompleteActivity through launcher, and a RESULT_OK from that screen is passed back
 * to this activity's caller. The code routed to IncorrectOtp fetches the security info, then
 * returns RESULT_CANCELED with a retry extra, sometimes after a dialog. Any other code shows the
 * common wallet error and finishes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityMarketLoadBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MarketLoadActivity extends AppCompatActivity {
    ActivityMarketLoadBinding binding;
    Activity activity;
    /**
     * Intent extras kept as plain strings. Only inputCoin is converted, through
     * CommonStatic.EtherToWei, before it is sent; the other values go to the server or to the
     * completion screen unchanged.
     */
    String marketId, pinCode, otpCode, address, totalCoin, inputCoin, result, fee, feePercent, speed;
    /**
     * Registered as a field initializer because AndroidX needs result launchers registered before
     * the activity is started. Only RESULT_OK from the completion screen is passed on; any other
     * result code leaves this activity open.
     */
    final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            activityResult -> {
                if (activityResult.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_load);

        // A non-null bundle means the system recreated this activity. Returning here, before the
        // routing below, keeps a recreated instance from sending the transfer request a second
        // time, and the user starts over from IntroActivity.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "MarketLoadActivity"));

        Intent intent = getIntent();

        marketId = intent.getStringExtra("marketId");
        pinCode = intent.getStringExtra("pinCode");
        otpCode = intent.getStringExtra("otpCode");
        address = intent.getStringExtra("address");
        totalCoin = intent.getStringExtra("totalCoin");
        inputCoin = intent.getStringExtra("inputCoin");
        result = intent.getStringExtra("result");
        fee = intent.getStringExtra("fee");
        feePercent = intent.getStringExtra("feePercent");
        speed = intent.getStringExtra("speed");

        // TextUtils.isEmpty also covers null, so trim is only reached on a real string. The
        // trimmed address is used both in the request and in the extras given to the completion
        // screen.
        if(!TextUtils.isEmpty(address))
            address = address.trim();

        // The literal "CFX_CFXT" goes to HotTransfer. Otherwise the checks run in order:
        // "storage", then the drarolia_token_fee and KLAY string resources, and anything that
        // matches none of them falls through to ColdTransfer.
        if(marketId.equals("CFX_CFXT")){
            // HOT Wallet
            binding.marketLoadNotice.setVisibility(View.GONE);
            binding.marketLoadTitle.setText(activity.getString(R.string.trade_cfx_wallet));
            HotTransfer();

        } else {
            // COLD Wallet
            binding.marketLoadTitle.setText(activity.getString(R.string.trade_personal_wallet));
            if(marketId.equals("storage")){
                StorageTransfer();
            } else if(marketId.equals(activity.getString(R.string.drarolia_token_fee))){
                CFXTTransfer();
            } else if(marketId.equals(activity.getString(R.string.KLAY))){
                KLAYTransfer();
            } else {
                ColdTransfer();
            }
        }
    }

    /**
     * Sends marketId, PIN, OTP, the trimmed address and the amount in wei. On success it is the
     * only path that calls moveComplete(false), so the completion screen never gets the speed
     * extra from here.
     */
    void HotTransfer(){
        RetrofitSender.getClient().hot_wallet_token_transfer(marketId, pinCode, otpCode, address, CommonStatic.EtherToWei(inputCoin))
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            // Finishing without setResult returns RESULT_CANCELED with no data, so
                            // the caller cannot tell this apart from the user backing out. That
                            // differs from the retry extra that MoveIncorrect sets.
                            if(response.body() == null){
                                finish();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            // get().toString() turns either a JSON number or a JSON string into
                            // text, so a numeric 1 still matches the case "1".
                            String resultCode = jsonObject.get("result_code").toString();
                            switch (resultCode){
                                case "1":
                                    moveComplete(false);
                                    break;

                                // This code shows the already_exist_wallet message and closes
                                // without a result.
                                case "-104":
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_wallet), Toast.LENGTH_LONG);
                                    finish();
                                    break;

                                // This case does not finish here. IncorrectOtp decides later
                                // whether to close and with what result.
                                case "-805":
                                    IncorrectOtp();
                                    break;

                                default:
                                    CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                                    finish();
                                    break;
                            }

                        } catch (Exception e){
                            Log.e("DraroliaLog", "Hot Wallet Token Transfer CFX_CFXT Exception" + e);
                        }
                    }
                });
    }

    // CFXT to CFXT Cold wallet
    void ColdTransfer(){
        // Unlike HotTransfer, this call sends no address, only marketId, PIN, OTP and the wei
        // amount. Success forwards speed to the completion screen.
        RetrofitSender.getClient().hot_wallet_transfer(marketId, pinCode, otpCode, CommonStatic.EtherToWei(inputCoin))
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if(response.body() == null){
                                finish();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            String resultCode = jsonObject.get("result_code").toString();
                            switch (resultCode){
                                case "1":
                                    moveComplete(true);
                                    break;

                                case "-104":
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_wallet), Toast.LENGTH_LONG);
                                    finish();
                                    break;

                                case "-805":
                                    IncorrectOtp();
                                    break;

                                default:
                                    CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                                    finish();
                                    break;
                            }

                        } catch (Exception e){
                            Log.e("DraroliaLog", "How Wallet Transfer CFXT_CFXT Exception" + e);
                        }
                    }
                });
    }

    // CFXT to CFXT Cold wallet
    void CFXTTransfer(){
        // The token symbol is fixed to "CFXT" here rather than taken from marketId. Address and
        // speed are sent along with it.
        RetrofitSender.getClient().cold_wallet_token_transfer(pinCode, otpCode, "CFXT", CommonStatic.EtherToWei(inputCoin), address, speed)
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if(response.body() == null){
                                finish();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            String resultCode = jsonObject.get("result_code").toString();

                            // There is no "-104" case here, so that code falls to the default
                            // branch and shows the common wallet error.
                            switch (resultCode){
                                case "1":
                                    moveComplete(true);
                                    break;

                                case "-805":
                                    IncorrectOtp();
                                    break;

                                default:
                                    CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                                    finish();
                                    break;
                            }

                        } catch (Exception e){
                            Log.e("DraroliaLog", "Transfer ETH Cold Wallet Exception" + e);
                        }
                    }
                });
    }

    // KLAY Cold wallet
    void KLAYTransfer(){
        // Uses cold_wallet_transfer rather than the token endpoint, with the symbol fixed to
        // "KLAY". Apart from that it handles the response the same way as CFXTTransfer.
        RetrofitSender.getClient().cold_wallet_transfer(pinCode, otpCode, "KLAY", CommonStatic.EtherToWei(inputCoin), address, speed)
                .enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if(response.body() == null){
                                finish();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(response.body().string());

                            String resultCode = jsonObject.get("result_code").toString();

                            switch (resultCode){
                                case "1":
                                    moveComplete(true);
                                    break;

                                case "-805":
                                    IncorrectOtp();
                                    break;

                                default:
                                    CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                                    finish();
                                    break;
                            }

                        } catch (Exception e){
                            Log.e("DraroliaLog", "Transfer ETH Cold Wallet Exception" + e);
                        }
                    }
                });
    }

    // Cold Wallet to Storage
    void StorageTransfer(){
        // Only PIN and OTP are sent. No amount, address or speed is passed, even though
        // moveComplete(true) still forwards speed to the completion screen.
        RetrofitSender.getClient().cold_wallet_staking_storage(pinCode, otpCode).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if(response.body() == null){
                        finish();
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(response.body().string());

                    String resultCode = jsonObject.get("result_code").toString();

                    switch (resultCode){
                        case "1":
                            moveComplete(true);
                            break;

                        case "-805":
                            IncorrectOtp();
                            break;

                        default:
                            CommonStatic.WalletCommonError(activity, resultCode, jsonObject.get("error_message").toString(), "");
                            finish();
                            break;
                    }

                } catch (Exception e){
                    Log.e("DraroliaLog", "Cold Wallet Storage Staking Exception" + e);
                }
            }
        });
    }

    /**
     * Passes the original strings on unchanged rather than values read from the server response.
     * For example, inputCoin "1.5" reaches the completion screen as "1.5", not in wei.
     */
    void moveComplete(boolean speedUp){
        Intent intent = new Intent(activity, TokenTransferCompleteActivity.class);
        intent.putExtra("marketId", marketId);
        intent.putExtra("address", address);
        intent.putExtra("totalCoin", totalCoin);
        intent.putExtra("inputCoin", inputCoin);
        intent.putExtra("result", result);
        intent.putExtra("fee", fee);
        // A null or empty feePercent is left out entirely instead of being sent as an empty extra.
        if(!TextUtils.isEmpty(feePercent)) intent.putExtra("feePercent", feePercent);
        if(speedUp) intent.putExtra("speed", speed);
        // Launching through launcher sends the completion screen's result back to the callback on
        // the launcher field.
        launcher.launch(intent);
    }

    /**
     * Asks the server for the current security state after an OTP failure. For a result of "1" the
     * toast is always shown first. With incorrect_count 9 (above 8) a dialog then waits for a
     * confirm tap before leaving; with 3 the activity leaves straight away.
     */
    void IncorrectOtp(){
        RetrofitSender.getClient().confirm_security_info().enqueue(new RetrofitCallBack<SecurityInfoModel>() {
            @Override
            protected void onSuccess(Response<SecurityInfoModel> response) {
                if(response.body() == null) return;

                SecurityInfoModel securityInfoModel = response.body();

                String result = securityInfoModel.result_code;
                if(result.equals("1")){
                    int otpCount = securityInfoModel.otp.incorrect_count;

                    CommonUtil.CustomToast(activity, activity.getString(R.string.incorrect_otp_code), Toast.LENGTH_LONG);
                    if(otpCount > 8){
                        DialogDefaultOne dialog = new DialogDefaultOne(activity);
                        TextView confirmText = dialog.findViewById(R.id.dialog_default_one_confirm);
                        TextView comment = dialog.findViewById(R.id.dialog_default_one_text);
                        TextView content = dialog.findViewById(R.id.dialog_default_one_two);

                        comment.setText(activity.getString(R.string.incorrect_otp_title));
                        // The count is put into the format string first, and Html.fromHtml then
                        // renders any markup the resource holds.
                        content.setText(Html.fromHtml(activity.getString(R.string.incorrect_otp_content, String.valueOf(otpCount))));
                        content.setVisibility(View.VISIBLE);

                        confirmText.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                MoveIncorrect();
                            }
                        });

                        dialog.show();

                    } else {
                        MoveIncorrect();
                    }

                } else {
                    // Even when the security lookup fails, the activity still leaves through the
                    // OTP retry result.
                    CommonStatic.WalletCommonError(activity, result, securityInfoModel.error_message, "");
                    MoveIncorrect();
                }
            }
        });
    }

    /**
     * The "retry" = "OTP" extra with RESULT_CANCELED lets the caller tell an OTP failure apart
     * from the plain cancel left by the null-body paths.
     */
    void MoveIncorrect(){
        Intent intent = new Intent();
        intent.putExtra("retry", "OTP");
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
