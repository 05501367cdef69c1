/*
 * Runs a five-minute countdown during which the viewer can send a final agreement for a live
 * event. A Handler runs secondRunnable once a second to redraw the remaining time, and it sets
 * timeOver when the time reaches zero; the confirm button, the close button and the back key all
 * check that flag. Before time runs out, confirm calls live_event_final_agree and closing asks for
 * confirmation in a dialog; after it, both simply finish. onDestroy removes pending callbacks so
 * that no tick runs against the binding after the screen is gone.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityEventAgreeEndBinding;

import java.util.Locale;

import retrofit2.Response;

public class EventAgreeEndActivity extends AppCompatActivity {

    Activity activity;
    ActivityEventAgreeEndBinding binding;
    String streamingId;

    boolean timeOver = false;
    /**
     * Remaining seconds, starting at 300 (five minutes), lowered by one after each displayed tick.
     */
    long limitSecond = 300;
    Handler secondHandler = new Handler();
    /**
     * Each run formats limitSecond as mm:ss and reposts itself one second later; for example 125
     * gives min 2 and 125 - 120 = 5, shown as "02:05". At 0 or below it stops reposting, sets
     * timeOver and shows "00:00", and limitSecond is still decremented once more after that.
     */
    Runnable secondRunnable = new Runnable() {
        @Override
        public void run() {
            String time;
            if (limitSecond <= 0){
                secondHandler.removeCallbacksAndMessages(null);
                timeOver = true;
                time = "00:00";
            } else {
                int min = (int) (limitSecond / 60);
                time = String.format(Locale.getDefault(), "%02d", min) + ":" + String.format(Locale.getDefault(), "%02d", limitSecond - (min * 60));
                secondHandler.postDelayed(secondRunnable, 1000);
            }
            binding.eventAgreeEndTime.setText(Html.fromHtml(activity.getString(R.string.live_end_count, time)));
            limitSecond --;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_agree_end);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "EventAgreeEndActivity"));

        streamingId = getIntent().getStringExtra("streamingId");

        // The first tick is posted at once so the time shows immediately rather than after one
        // second.
        secondHandler.post(secondRunnable);

        Click();
    }

    void Click(){

        binding.eventAgreeEndClose.setOnClickListener(v -> closeConfirm());

        // After the timeout, confirm only closes the screen. Before it, the final agreement is
        // sent; result code 1 shows a completion toast and closes, other codes or a null body
        // leave the screen open, and a non-numeric code is caught and logged.
        binding.eventAgreeEndConfirm.setOnClickListener(v -> {
            if(timeOver) {
                finish();
                return;
            }
            RetrofitSender.getClient().live_event_final_agree(streamingId).enqueue(new RetrofitCallBack<AdultModel>() {
                @Override
                protected void onSuccess(Response<AdultModel> response) {
                    if(response.body() == null) return;
                    try{
                        int code = Integer.parseInt(response.body().result_code);
                        if(code == 1) {
                            CommonUtil.CustomToast(activity, activity.getString(R.string.complete_join_live_event), Toast.LENGTH_LONG);
                            finish();
                        }
                    }catch (Exception e){
                        Log.e("Drarolia", "Live box event Exception" + e);
                    }
                }
            });
        });

    }

    /**
     * After the timeout this finishes directly. Before it, a DialogDefault shows only its first
     * text line, and its confirm button cancels the dialog and finishes the screen.
     */
    void closeConfirm(){
        if(timeOver){
            finish();
            return;
        }
        DialogDefault dialog = new DialogDefault(activity);
        TextView firstText = dialog.findViewById(R.id.dialog_default_first_text);
        TextView secondText = dialog.findViewById(R.id.dialog_default_second_text);
        TextView confirmButton = dialog.findViewById(R.id.dialog_default_confirm);

        firstText.setText(activity.getString(R.string.not_agree_event_close));
        secondText.setVisibility(View.GONE);

        confirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.cancel();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * The back key goes through the same confirmation as the close button instead of finishing at
     * once.
     */
    @Override
    public void onBackPressed() {
        closeConfirm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending tick, since the Handler would otherwise keep running the runnable
        // after the screen is destroyed.
        secondHandler.removeCallbacksAndMessages(null);
    }
}
