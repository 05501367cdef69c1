/*
 * Closing screen of wallet setup. On creation it tells the hot and cold wallet fragments, when
 * their listeners are registered, so they can update. Both the close icon and the confirm button
 * finish with RESULT_OK, so the screen that launched this one reads the setup as complete.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityCompleteWalletBinding;

public class CompleteWalletActivity extends AppCompatActivity {
    ActivityCompleteWalletBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_wallet);
        // A restored instance is dropped and the app restarts at IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "CompleteWalletActivity"));

        // Each listener is static and may be null when its fragment is not active, hence the
        // checks.
        if (HotWalletFragment.walletHotListener != null)
            HotWalletFragment.walletHotListener.ListenerWalletHot(0, "");

        if (ColdWalletFragment.walletColdListener != null)
            ColdWalletFragment.walletColdListener.ListenerWalletCold();

        Click();
    }

    void Click() {
        // Both buttons report success: closing here does not cancel the finished setup.
        binding.completeWalletCloseImage.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });

        binding.completeWalletConfirmButton.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
