/*
 * Both buttons and the system back key go through close, so every way out sets RESULT_OK before
 * finishing. Title and detail are filled from string resources in code. A restored instance
 * finishes and restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityReservationCompleteBinding;

/**
 * The live is scheduled. Leaving returns RESULT_OK, so the scheduling screens behind close too.
 */
public class ReservationCompleteActivity extends AppCompatActivity {
    Activity activity;
    ActivityReservationCompleteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reservation_complete);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ReservationCompleteActivity"));

        binding.title.setText(getString(R.string.reservation_complete));
        binding.detail.setText(getString(R.string.reservation_complete_detail));
        binding.close.setOnClickListener(v -> close());
        binding.confirm.setOnClickListener(v -> close());
    }

    void close() {
        // Set before finish, so the caller receives RESULT_OK and can close its own scheduling
        // screens.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Routed to close because the default back handling would finish with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        close();
    }
}
