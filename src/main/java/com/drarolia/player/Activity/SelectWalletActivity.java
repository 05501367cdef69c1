/*
 * Offers a choice between creating a new wallet and loading an existing one, plus a link to a help
 * article on coin usage. Both choices open the confirmation screen through launcher: personalType
 * is true for new and false for load. When that screen returns RESULT_OK, this screen also sets
 * RESULT_OK and closes, so the success reaches whoever opened it. The close icon and the success
 * path both go through onBackPressed, which adds a left-to-right slide.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivitySelectWalletBinding;

public class SelectWalletActivity extends AppCompatActivity {
    ActivitySelectWalletBinding binding;
    Activity activity;
    /**
     * Registered as a field initializer so the registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The result must be set before onBackPressed finishes the activity, or the
                    // caller would not receive it.
                    setResult(RESULT_OK);
                    onBackPressed();
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_wallet);

        // A recreated instance restarts at the intro screen instead of restoring its state.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = SelectWalletActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "SelectWalletActivity"));

        Click();
    }

    void Click() {
        binding.selectWalletCloseImage.setOnClickListener((view) -> {
            onBackPressed();
        });
        binding.selectWalletNewLayout.setOnClickListener((view) -> {
            moveConfirm(true);
        });
        binding.selectWalletLoadLayout.setOnClickListener((view) -> {
            moveConfirm(false);
        });
        binding.selectWalletNoticeMore.setOnClickListener((view) -> {
            // Opens one FAQ entry, chosen by its main and sub codes, with a title taken from
            // string resources and open set to false.
            Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
            intent.putExtra("mainCode", "main1");
            intent.putExtra("subCode", "main1_3");
            intent.putExtra("subTitle", activity.getString(R.string.faq_coin_usage_title));
            intent.putExtra("open", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    void moveConfirm(boolean type) {
        Intent intent = new Intent(activity, ConfirmWalletActivity.class);
        intent.putExtra("personalType", type);

        // Launched through the registered launcher so the confirmation screen's result returns to
        // the callback above.
        launcher.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applied after super has finished the activity so this slide replaces the default exit
        // animation.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
