/*
 * Shows the applied amount, fee and resulting amount of a finished transfer, each formatted with
 * the unit, and lets the user leave. The close button, the complete button and the back action all
 * call transferComplete. That returns RESULT_OK, so each earlier transfer screen finishes in turn.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityTransferLiveItem04Binding;

public class TransferLiveItem04Activity extends AppCompatActivity {

    Activity activity;
    ActivityTransferLiveItem04Binding binding;

    String apply;
    String fee;
    String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_live_item04);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "TransferLiveItem04Activity"));

        apply = getIntent().getStringExtra("apply");
        fee = getIntent().getStringExtra("fee");
        result = getIntent().getStringExtra("result");

        setAmount(binding.applyText, apply);
        setAmount(binding.feeText, fee);
        setAmount(binding.resultText, result);

        Click();
    }

    void Click() {
        //닫기
        binding.close.setOnClickListener(v -> transferComplete() );

        //전환 완료
        binding.complete.setOnClickListener(v -> transferComplete() );
    }

    void transferComplete() {
        // RESULT_OK is what TransferLiveItem03Activity's launcher waits for before it finishes
        // itself.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The amount is formatted by changeUnit before the unit string is appended.
     */
    void setAmount(TextView textView, String amount) {
        String unit = " " + activity.getString(R.string.CANDY);
        textView.setText(CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, amount) + unit);
    }

    @Override
    public void onBackPressed() {
        transferComplete();
    }
}
