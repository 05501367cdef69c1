/*
 * Shows a receipt for a finished live-item purchase, built from the quantity, fee and price extras
 * sent by ChargingLiveItemActivity and formatted with the Essence unit. Close, confirm and back
 * all end in doFinish, which sets RESULT_OK, so the purchase screen that launched this one also
 * closes with RESULT_OK.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityChargingLiveItemCompleteBinding;

public class ChargingLiveItemCompleteActivity extends AppCompatActivity {

    Activity activity;
    ActivityChargingLiveItemCompleteBinding binding;

    String liveItem, klay, cfxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_charging_live_item_complete);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ChargingLiveItemCompleteActivity"));

        // All three extras are strings; cfxt is the price and liveItem the quantity, each written
        // with String.valueOf by the caller.
        liveItem = getIntent().getStringExtra("liveItem");
        klay = getIntent().getStringExtra("klay");
        cfxt = getIntent().getStringExtra("cfxt");

        binding.titleText.setText(Html.fromHtml(activity.getString(R.string.live_item_refill_complete, liveItem)));
        String temp = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, cfxt) + " " + getString(R.string.CFXT);
        binding.payCfxtText.setText(temp);
        temp = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, klay) + " " + getString(R.string.KLAY);
        binding.feeKlayText.setText(temp);
        temp = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, liveItem) + " " + getString(R.string.CANDY);
        binding.refillLiveItemText.setText(temp);

        Click();
    }

    void Click() {
        binding.close.setOnClickListener(v-> doFinish());

        binding.confirm.setOnClickListener(v-> doFinish());
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    void doFinish() {
        // The result must be set before finish so that the launching screen's callback sees
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
