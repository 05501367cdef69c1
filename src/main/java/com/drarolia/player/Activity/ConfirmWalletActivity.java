/*
 * Asks the user to confirm one of three wallet actions, chosen by the personalType and upgrade
 * intent flags. setUI picks texts for upgrading, creating a personal wallet, or loading an outside
 * wallet. Confirm opens CheckWalletActivity, which is passed the upgrade flag and, on an upgrade,
 * the password, or else LoadWalletActivity. When that screen returns RESULT_OK, this one also
 * reports RESULT_OK and closes, so success travels back up the chain.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityConfirmWalletBinding;

public class ConfirmWalletActivity extends AppCompatActivity {
    ActivityConfirmWalletBinding binding;
    Activity activity;

    boolean personalType;
    boolean upgrade;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_wallet);
        // A restored instance is dropped and the app restarts at IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ConfirmWalletActivity"));

        Intent intent = getIntent();
        personalType = intent.getBooleanExtra("personalType", false);
        upgrade = intent.getBooleanExtra("upgrade", false);
        // The password is read only for an upgrade and stays null otherwise.
        if (upgrade)
            password = intent.getStringExtra("password");

        setUI();
        Click();
    }

    void Click() {
        binding.confirmWalletCloseImage.setOnClickListener(view -> onBackPressed());

        binding.confirmWalletConfirmButton.setOnClickListener(view -> {
            Intent intent;
            // personalType alone picks the next screen, while the upgrade extras are only
            // forwarded on the personal path.
            if (personalType) {
                intent = new Intent(activity, CheckWalletActivity.class);
                intent.putExtra("upgrade", upgrade);
                if (upgrade)
                    intent.putExtra("password", password);
            } else
                intent = new Intent(activity, LoadWalletActivity.class);
            launcher.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Results other than RESULT_OK leave this screen open.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    // Closes through onBackPressed so the back slide animation also plays after
                    // success.
                    onBackPressed();
                }
            }
    );

    void setUI() {
        // upgrade is checked first, so its texts are shown whatever personalType is. Only the
        // upgrade and load cases show the notice box.
        if (upgrade) {
            binding.confirmWalletMainText.setText(activity.getString(R.string.upgrade_strong_wallet));
            binding.confirmWalletMainTextDetail.setText(activity.getString(R.string.before_coin_move));
            binding.confirmWalletMainTextImage.setImageResource(R.drawable.create_wallet_image);
            binding.selectWalletNoticeText.setText(activity.getString(R.string.before_private_key_delete));
            binding.confirmWalletConfirmButton.setText(activity.getString(R.string.create_new_one));
            binding.selectWalletNotice.setVisibility(View.VISIBLE);
        } else if (personalType) {
            binding.confirmWalletMainText.setText(activity.getString(R.string.create_new_wallet_question));
            binding.confirmWalletMainTextDetail.setText(activity.getString(R.string.make_wallet_question_detail));
            binding.confirmWalletMainTextImage.setImageResource(R.drawable.create_wallet_image);
            binding.confirmWalletConfirmButton.setText(activity.getString(R.string.create_personal_wallet));
            binding.selectWalletNotice.setVisibility(View.GONE);
        } else {
            binding.confirmWalletMainText.setText(activity.getString(R.string.load_wallet_question));
            binding.confirmWalletMainTextDetail.setText(activity.getString(R.string.load_wallet_outside_klaytn_wallet));
            binding.confirmWalletMainTextImage.setImageResource(R.drawable.load_wallet_question_image);
            binding.confirmWalletConfirmButton.setText(activity.getString(R.string.load_personal_wallet));
            binding.selectWalletNoticeText.setText(activity.getString(R.string.load_wallet_caution_klaytn));
            binding.selectWalletNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Every close of this screen, including the one after a successful result, plays the
        // left-to-right slide.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
