/*
 * Introduces the transfer of live items into CFXT. It reads the possible amount, fee, minimum and
 * rate from intent extras and renders them into HTML-formatted strings. The start button opens
 * TransferLiveItem02Activity with the possible amount and fee, and this screen closes when that
 * screen returns RESULT_OK. Unlike its sibling screens, it does no restore check, so a recreated
 * instance rebuilds itself from the same intent.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityTransferLiveItem01Binding;

public class TransferLiveItem01Activity  extends AppCompatActivity {

    ActivityTransferLiveItem01Binding binding;
    Activity activity;

    String possible;
    String fee;
    String rate;
    /**
     * minimum and rate are only displayed here; possible and fee are also forwarded to the next
     * step.
     */
    String minimum;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_live_item01);

        activity = this;
        CommonUtil.StatusBarColor(this , CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity , "TransferLiveItem01Activity"));

        Intent intent = getIntent();
        possible = intent.getStringExtra("possible");
        fee = intent.getStringExtra("fee");
        minimum = intent.getStringExtra("minimum");
        rate = intent.getStringExtra("rate");

        binding.transferSubTitle.setText(Html.fromHtml(activity.getString(R.string.try_transfer_live_item_to_cfxt, minimum)));
        // possible goes through changeUnit with the Essence unit before it is formatted into the
        // string resource.
        binding.transferPossibleText.setText(Html.fromHtml(activity.getString(R.string.possible_transfer, CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, possible))));

        binding.transferTokenNoticeOne.setText( Html.fromHtml(activity.getString(R.string.transfer_live_item_minimum, minimum)));
        binding.transferTokenNoticeThree.setText(Html.fromHtml(activity.getString(R.string.transfer_cfxt_amount_rate_fee, rate)));

        Click();
    }

    void Click() {
        binding.close.setOnClickListener(v -> finish());

        binding.liveItemTransferPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(activity , TermsPolityActivity.class);
            intent.putExtra("type" , "rules");
            startActivity(intent);
        });

        // Only possible and fee are forwarded; minimum and rate are not passed on.
        binding.transferStart.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TransferLiveItem02Activity.class);
            intent.putExtra("possible" , possible);
            intent.putExtra("fee" , fee);
            launcher.launch(intent);
            overridePendingTransition(R.anim.slide_right_to_left_enter , R.anim.slide_right_to_left_exit);
        });
    }

    /**
     * Closes this intro when the next step returns RESULT_OK. A cancelled result brings the user
     * back here.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult() ,
            result -> {
                if(result.getResultCode() == RESULT_OK) {
                    finish();
                }
            });
}
