/*
 * Displays a Flixer information page that leads to FlixerRecruitActivity. The move button and the
 * submit button both call MoveFlixerRecruit, which fetches the user's Flixer status from the
 * server and maps its result code to a status number. moveFlixer then checks account conditions
 * stored in CM's pref and, when all of them pass, starts the recruit screen with status and reason
 * extras.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Model.FlixerStatusModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;

import retrofit2.Response;

public class FlixerDetailActivity extends AppCompatActivity {
    Activity activity;

    ImageView flixerDetailCloseImage;
    CustomTextView flixerDetailMoveButton, flixerDetailSubmitButton;
    String shortLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flixer_detail);

        // When re-created from saved state the screen restarts at IntroActivity, and the return
        // skips the view lookups and listeners.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "FlixerDetailActivity"));

        flixerDetailCloseImage = findViewById(R.id.flixer_detail_close_image);
        flixerDetailMoveButton = findViewById(R.id.flixer_detail_move_button);
        flixerDetailSubmitButton = findViewById(R.id.flixer_detail_submit_button);

        // Joins CM's linkUrl with "/flixer".
        shortLink = CM.get().linkUrl + "/" + "flixer";

        Click();
    }

    void Click(){
        flixerDetailCloseImage.setOnClickListener(v -> finish());
        flixerDetailMoveButton.setOnClickListener(v -> MoveFlixerRecruit());
        flixerDetailSubmitButton.setOnClickListener(v -> MoveFlixerRecruit());
    }

    void MoveFlixerRecruit(){
        //플리커 상태 확인
        RetrofitSender.getClient().flixer_status().enqueue(new RetrofitCallBack<FlixerStatusModel>() {
            @Override
            protected void onSuccess(Response<FlixerStatusModel> response) {
                // A null body leaves the user on this screen with no message.
                if(response.body() == null) return;
                FlixerStatusModel flixerStatusModel = response.body();
                // "1" passes the body's status and reject reason, or -1 and "" when the body is
                // null; "-200" maps to -1; "-314" and "-315" pass through as the status itself.
                // Any other code is shown raw in a toast on CM's current activity.
                switch (flixerStatusModel.result_code){
                    case "1":
                        int status = -1;
                        String reason = "";
                        if(flixerStatusModel.body != null){
                            status = flixerStatusModel.body.status;
                            reason = flixerStatusModel.body.reject_reason;
                        }
                        moveFlixer(status, reason);
                        break;

                    case "-200":
                        moveFlixer(-1, "");
                        break;

                    case "-314":
                        moveFlixer(-314, "");
                        break;

                    case "-315":
                        moveFlixer(-315, "");
                        break;

                    default:
                        CommonUtil.CustomToast(com.drarolia.player.common.CM.get().activity, flixerStatusModel.result_code, Toast.LENGTH_LONG);
                        break;
                }
            }
        });
    }

    void moveFlixer(int status, String reason){

        // The checks run in order: non-empty ACCOUNT_ID, VERIFIED, IS_REG_PHONE, then an age of 19
        // from BIRTHDAY through CommonUtil.ageCheck. The first failing check shows its toast and
        // stops, so a user failing several sees only the first message.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))){
            CommonUtil.CustomToast(activity, activity.getString(R.string.please_sign_authentication), Toast.LENGTH_SHORT);
            return;
        }

        if (!CM.get().pref.getBoolean("VERIFIED", false)){
            CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
            return;
        }

        if (!CM.get().pref.getBoolean("IS_REG_PHONE", false)){
            CommonUtil.CustomToast(activity, activity.getString(R.string.phone_number_required), Toast.LENGTH_SHORT);
            return;
        }

        if (!CommonUtil.ageCheck(CM.get().pref.getString("BIRTHDAY", ""), 19)){
            CommonUtil.CustomToast(activity, activity.getString(R.string.only_nineteen_use), Toast.LENGTH_SHORT);
            return;
        }

        int nStatus;

        // A stored GRADE of 3 replaces the server status with 3; any other grade sends the status
        // from the server unchanged.
        if(CM.get().pref.getInt("GRADE", 0) == 3){
            nStatus = 3;
        }else {
            nStatus = status;
        }

        Intent intent = new Intent(activity, FlixerRecruitActivity.class);
        intent.putExtra("status", nStatus);
        intent.putExtra("reason", reason);
        startActivity(intent);
    }
}
