/*
 * Walks the user through protecting their wallet: it shows a prompt, then starts the right chain
 * of screens and reports RESULT_OK back once a password has been set. The "status" extra picks the
 * path. CREATE opens password entry at once. Any other status first asks for PIN confirmation,
 * then an OTP step if the "OTP" preference is on, and then password entry. The fields status,
 * first, specialUser and pin are shared state that onCreate and the PIN callback fill in and
 * movePassword forwards. An extra that is missing defaults to false, but status must be present.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonEnum.PasswordStatus;
import com.drarolia.player.common.CommonEnum.PinStatus;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityProtectWalletBinding;

public class ProtectWalletActivity extends AppCompatActivity {

    ActivityProtectWalletBinding binding;

    Activity activity;
    CommonEnum.PasswordStatus status;
    boolean specialUser;
    boolean first;
    String pin;

    /**
     * Last step of every path: when password entry returns RESULT_OK, this screen passes RESULT_OK
     * to its own caller and closes. Any other result leaves the screen open so the user can try
     * again.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if( result.getResultCode() == RESULT_OK ){
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
    );

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> launcherPIN = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if( result.getResultCode() == RESULT_OK ){
                        if( result.getData() == null ){
                            return;
                        }

                        Intent data = result.getData();
                        // Only reset flows keep the PIN that SettingPinActivity returns;
                        // movePassword later forwards it to password entry under the same "pin"
                        // key.
                        if( status.equals(PasswordStatus.RESET) || status.equals(PasswordStatus.ONLY_RESET) ) {
                            pin = data.getStringExtra("pin");
                        }

                        // The stored "OTP" flag decides whether an OTP check sits between PIN
                        // confirmation and password entry.
                        boolean OTP = CM.get().pref.getBoolean("OTP", false );
                        if( OTP ) {
                            moveOTP();
                        }
                        else {
                            movePassword();
                        }
                    }
                }
            }
    );

    /**
     * OTP success moves on to password entry. Failure or cancel ends the chain here.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if( result.getResultCode() == RESULT_OK ){
                        movePassword();
                    }
                }
            }
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_protect_wallet);
        // After the system restores this screen from saved state, it is closed and the app
        // restarts at IntroActivity instead of rebuilding this flow.
        if( savedInstanceState != null ) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver( new AppObserver(activity,"ProtectWalletActivity"));

        int visibility = View.VISIBLE;
        String title, subtitle, btn;
        specialUser = getIntent().getBooleanExtra("specialUser", false);
        first = getIntent().getBooleanExtra("first", false);
        // Both onCreate and the click handler compare against status, so a missing "status" extra
        // fails at the equals call on the next line.
        status = (PasswordStatus) getIntent().getSerializableExtra("status");
        // RESET and ONLY_RESET get the reset wording and hide the about/help row. Every other
        // status, including CREATE, shows the setup wording with the row visible.
        if( status.equals(PasswordStatus.RESET) || status.equals(PasswordStatus.ONLY_RESET) ) {
            title = activity.getString(R.string.do_protect_wallet);
            subtitle = activity.getString(R.string.replace_before_wallet);
            btn = activity.getString(R.string.do_upgrade_password);
            visibility = View.GONE;
        }
        else {
            title = activity.getString(R.string.do_reset_password);
            subtitle = activity.getString(R.string.must_need_password_for_wallet);
            btn = activity.getString(R.string.do_setting_password);
        }

        binding.protectWalletTitle.setText(title);
        binding.protectWalletSubTitle.setText(subtitle);
        binding.protectWalletAboutLayout.setVisibility(visibility);
        binding.protectWalletConfirm.setText(btn);

        Click();
    }

    void Click() {
        binding.protectWalletClose.setOnClickListener(v -> finish() );

        binding.protectWalletAboutLayout.setOnClickListener( v -> {
            Intent intent = new Intent(activity, HelpFaqDetailActivity.class );
            intent.putExtra("mainCode", "main5");
            intent.putExtra("subCode", "main5_4");
            intent.putExtra("subTitle", activity.getString(R.string.security_and_verify));
            intent.putExtra("open", false );
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        binding.protectWalletConfirm.setOnClickListener( v -> {
            // CREATE goes straight to password entry. All other statuses must confirm the PIN
            // first, and its result arrives in launcherPIN.
            if( status.equals(PasswordStatus.CREATE) ) {
                Intent intent = new Intent(activity, InputPasswordActivity.class);
                intent.putExtra("first", first);
                intent.putExtra("specialUser", specialUser);
                intent.putExtra("status", status);
                launcher.launch(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
            else {
                Intent intent = new Intent( activity, SettingPinActivity.class );
                intent.putExtra("type", "MainProfileFragment");
                intent.putExtra("status", PinStatus.CONFIRM );
                launcherPIN.launch(intent);
            }
        });
    }

    /**
     * Builds the same password-entry intent for the PIN and OTP paths. The pin field is read only
     * for reset statuses, the same statuses in which launcherPIN filled it.
     */
    void movePassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        if( status.equals(PasswordStatus.RESET) || status.equals(PasswordStatus.ONLY_RESET) ) {
            intent.putExtra("pin", pin );
        }
        intent.putExtra("first", first );
        intent.putExtra("specialUser", specialUser );
        intent.putExtra("status", status);
        launcher.launch(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter,R.anim.slide_right_to_left_exit);
    }

    /**
     * The "type" extra tells the OTP screen which caller opened it.
     */
    void moveOTP() {
        Intent intent = new Intent( activity, SettingOtpEnterActivity.class );
        intent.putExtra("type", "ProtectWalletActivity");
        launcherOTP.launch(intent);
    }

}
