/*
 * Shows a bottom sheet about missing coin rewards, with three HTML-formatted texts, a close icon
 * that cancels the sheet, and a button that opens SignActivity and then cancels the sheet. The
 * constructor inflates and fills the views, then Click() wires both listeners. show() does nothing
 * once the host activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBottomSheetNotReward extends BottomSheetDialog {

    Activity activity;
    ImageView notRewardClose;
    TextView notRewardTest1,notRewardTest2,notRewardTest3,notRewardButton;
    public DialogBottomSheetNotReward(Context context){
        super(context);
        setContentView(R.layout.bottom_sheet_not_reward);
        notRewardClose = findViewById(R.id.not_reward_close);
        notRewardTest1 = findViewById(R.id.not_reward_test1);
        notRewardTest2 = findViewById(R.id.not_reward_test2);
        notRewardTest3 = findViewById(R.id.not_reward_test3);
        notRewardButton = findViewById(R.id.not_reward_button);
        // The context is cast to Activity because getString, startActivity and isFinishing are all
        // called on it; a non-Activity context fails here.
        activity = ((Activity)context);
        // Html.fromHtml turns any markup in these string resources into styled text before it is
        // set.
        notRewardTest1.setText(Html.fromHtml(activity.getString(R.string.missing_coin_rewards)));
        notRewardTest2.setText(Html.fromHtml(activity.getString(R.string.only_drarolia_members)));
        notRewardTest3.setText(Html.fromHtml(activity.getString(R.string.video_rewards_apply)));
        Click();
    }

    void Click(){
        notRewardClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });

        notRewardButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The sign-in screen is launched from the host activity, and then the sheet is
                // cancelled so it does not stay open over the new screen.
                activity.startActivity(new Intent(activity, SignActivity.class));
                cancel();
            }
        });
    }

    @Override
    public void show() {
        if(!activity.isFinishing()) {
            super.show();
        }
    }
}
