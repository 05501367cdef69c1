/*
 * Guides the user through a password check, plus an OTP check when the saved "OTP" preference is
 * true, before either creating a cold wallet on the server or, in upgrade mode, opening
 * WalletLoadActivity to reissue the private key. The confirm button starts the chain. Each step
 * runs through an activity-result launcher that stores its output in the password or otpCode field
 * and then calls the next step. Both end screens return through the shared launcher, whose
 * RESULT_OK is passed on to this screen's caller before it closes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Model.WalletAddressModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityCheckWalletBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CheckWalletActivity extends BasicActivity {
    /**
     * 지갑 확인
     */

    ActivityCheckWalletBinding binding;
    Activity activity;

    /**
     * Read once from the "upgrade" extra in onCreate; every later choice between reissuing a key
     * and creating a wallet reads it.
     */
    boolean upgrade;
    /**
     * Comes from the intent in upgrade mode, otherwise from the password screen's result; it stays
     * null until one of those sets it.
     */
    String password;
    /**
     * Set only by the OTP screen's result, so it is still null when CreateWallet runs with the OTP
     * preference off.
     */
    String otpCode;
    /**
     * Shared result path for WalletLoadActivity and CreateWalletCompleteActivity: only RESULT_OK
     * is passed to the caller and closes this screen, so any other result leaves the user here to
     * try again.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            activityFinish();
        }
    });

    /**
     * Results without data are ignored whatever their code. On success the loading view replaces
     * the form before the wallet step starts; the network callback or retry shows the form again.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null)
            return;
        Intent intent = result.getData();
        switch (result.getResultCode()) {
            case RESULT_OK:
                otpCode = intent.getStringExtra("otp");
                binding.checkWalletLoading.setVisibility(View.VISIBLE);
                binding.checkWalletScroll.setVisibility(View.GONE);
                if(upgrade)
                    walletLoad();
                else
                    CreateWallet();
                break;

            case RESULT_CANCELED: // otp error -> 재시도
                // The returned "retry" extra chooses which prompt retry reopens.
                retry(intent.getStringExtra("retry"));
                break;
        }
    });


    /**
     * Stores the checked password and puts the OTP step in front when the "OTP" preference is
     * true; otherwise it goes straight to the wallet step with the loading view shown. Non-OK
     * results and results without data change nothing.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null)
            return;
        Intent intent = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            password = intent.getStringExtra("password");
            if (CM.get().pref.getBoolean("OTP", false)){
                MoveOTP();
            }else{
                binding.checkWalletLoading.setVisibility(View.VISIBLE);
                binding.checkWalletScroll.setVisibility(View.GONE);
                if(upgrade)
                    walletLoad();
                else
                    CreateWallet();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_wallet);
        // Fields such as password and otpCode are not saved across recreation, so a restored
        // instance is closed and IntroActivity is started instead.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }else{
            activity = this;

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver(activity, "CheckWalletActivity"));

            upgrade = getIntent().getBooleanExtra("upgrade", false);

            // Upgrade mode takes the password already passed in and switches title, text, image
            // and notice to the key-reissue wording; create mode shows the pre-creation check and
            // hides the notice.
            if(upgrade){
                password = getIntent().getStringExtra("password");

                binding.checkWalletTitle.setText(activity.getText(R.string.private_key_reissue));
                binding.checkWalletContent.setText(activity.getText(R.string.please_next_page_save_private));
                binding.checkWalletMainImage.setImageResource(R.drawable.protect_key);
                binding.checkWalletNoticeLayout.setVisibility(View.VISIBLE);
            }else {
                binding.checkWalletTitle.setText(activity.getText(R.string.before_wallet_please_check));
                binding.checkWalletContent.setText(activity.getText(R.string.before_wallet_please_check_detail));
                binding.checkWalletMainImage.setImageResource(R.drawable.check_key_image);
                binding.checkWalletNoticeLayout.setVisibility(View.GONE);
            }
            Click();
        }
    }


    void Click(){
        binding.checkWalletCloseImage.setOnClickListener(v->activityFinish());

        // In upgrade mode a held password sends the button to WalletLoadActivity. In create mode
        // the button always asks for the password, whose result path calls CreateWallet.
        binding.checkWalletConfirmButton.setOnClickListener(v->{
            if(TextUtils.isEmpty(password) || !upgrade)
                movePassword();
            else
                walletLoad();
        });
    }


    void CreateWallet() {
        // Every outcome except success hides the loading view again; success hands off to
        // CreateWalletCompleteActivity through the shared launcher.
        RetrofitSender.getClient().create_cold_wallet(password, otpCode).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        binding.checkWalletLoading.setVisibility(View.GONE);
                        binding.checkWalletScroll.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The body is read once as a string and parsed by hand. result_code is
                    // compared as text, so a numeric 1 and the string "1" both reach the success
                    // branch.
                    String re = response.body().string();
                    JSONObject object = new JSONObject(re);
                    String code = object.get("result_code").toString();
                    switch (code) {
                        case "1":
                            // The "wallet" object is mapped to WalletAddressModel and only its
                            // private_key goes to the next screen; NEW_WALLET is saved as true
                            // before that screen opens.
                            WalletAddressModel model = new Gson().fromJson(object.get("wallet").toString(), WalletAddressModel.class);
                            CM.get().editor.putBoolean("NEW_WALLET", true);
                            CM.get().editor.apply();
                            Intent intent = new Intent(activity, CreateWalletCompleteActivity.class);
                            intent.putExtra("create", true);
                            intent.putExtra("wallet", model.private_key);
                            intent.putExtra("upgrade", false);
                            launcher.launch(intent);
                            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            break;

                        case "-804":
                            binding.checkWalletLoading.setVisibility(View.GONE);
                            binding.checkWalletScroll.setVisibility(View.VISIBLE);
                            CommonUtil.CustomToast(activity, activity.getString(R.string.possible_over_nineteen), Toast.LENGTH_LONG);
                            break;

                        // This branch also marks NEW_WALLET and returns RESULT_OK at once, closing
                        // without the completion screen.
                        case "-104":
                            binding.checkWalletLoading.setVisibility(View.GONE);
                            binding.checkWalletScroll.setVisibility(View.VISIBLE);
                            CommonUtil.CustomToast(activity, activity.getString(R.string.already_exist_wallet), Toast.LENGTH_LONG);
                            CM.get().editor.putBoolean("NEW_WALLET", true);
                            CM.get().editor.apply();
                            setResult(RESULT_OK);
                            finish();
                            break;


                        // Any other code goes, with the server's error_message, to the shared
                        // wallet error handler.
                        default:
                            binding.checkWalletLoading.setVisibility(View.GONE);
                            binding.checkWalletScroll.setVisibility(View.VISIBLE);
                            CommonStatic.WalletCommonError(activity, code, object.get("error_message").toString(),"");
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Create Cold Wallet Exception" + e);
                    binding.checkWalletLoading.setVisibility(View.GONE);
                    binding.checkWalletScroll.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Hands the held password to WalletLoadActivity; its RESULT_OK closes this screen through
     * launcher.
     */
    void walletLoad(){
        Intent intent = new Intent(activity, WalletLoadActivity.class);
        intent.putExtra("password", password);
        launcher.launch(intent);
    }

    /**
     * Opens the password screen in CHECK status; its result arrives in launcherPassword.
     */
    void movePassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Opens the OTP entry screen; its result arrives in launcherOTP.
     */
    void MoveOTP() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        intent.putExtra("type", "ConfirmWalletActivity");
        launcherOTP.launch(intent);
    }

    /**
     * Shows the form again, then reopens the OTP prompt when type is "OTP" and the password prompt
     * for any other value, restarting the chain from that step.
     */
    void retry(String type) {
        binding.checkWalletLoading.setVisibility(View.GONE);
        binding.checkWalletScroll.setVisibility(View.VISIBLE);
        if (type.equals("OTP"))
            MoveOTP();
        else
            movePassword();
    }

    @Override
    public void onBackPressed() {
        // Leaves with the same slide as the close icon and sets no result.
        activityFinish();
    }

    @Override
    protected void close() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Finishes with a left-to-right slide, the reverse of the right-to-left slide used when the
     * next screens open.
     */
    void activityFinish(){
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
