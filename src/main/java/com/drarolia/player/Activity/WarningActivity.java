/*
 * Shows an account violation notice built from the status, startTime, endTime and reason extras
 * and decides how the user may leave it. CategorySet fills the texts for status "1", "2" or "3",
 * and for "2" and "3" hides the bottom close button and widens the main button. Leaving with
 * status "1" just finishes; any other status logs the user out through the server. Back does
 * nothing, so the buttons are the only way out.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WarningActivity extends AppCompatActivity {

    Activity activity;

    ImageView violationCloseImage;
    LinearLayout violationTopLayout;
    TextView violationTitle;
    ImageView violationImage;
    TextView violationContentCategory;
    TextView violationDate;
    TextView violationStopDate;
    LinearLayout violationLinearLayout;
    TextView violationButton;
    TextView violationBottomCloseButton;

    String status; //1 경고, 2 기간정지, 3 영구정지
    String startTime;
    String endTime;
    String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);

        // A recreated instance closes and restarts the app at IntroActivity instead of showing the
        // notice again.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        violationCloseImage = findViewById(R.id.violation_close_image);
        violationTopLayout = findViewById(R.id.violation_top_layout);
        violationTitle = findViewById(R.id.violation_title);
        violationImage = findViewById(R.id.violation_image);
        violationContentCategory = findViewById(R.id.violation_content_category);
        violationDate = findViewById(R.id.violation_date);
        violationStopDate = findViewById(R.id.violation_stop_date);
        violationLinearLayout = findViewById(R.id.violation_linear_layout);
        violationButton = findViewById(R.id.violation_button);
        violationBottomCloseButton = findViewById(R.id.violation_bottom_close_button);

        activity = WarningActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(WarningActivity.this, "WarningActivity"));

        // status must be present: CategorySet switches on it and PageOut calls equals on it, and
        // both throw on null.
        status = getIntent().getStringExtra("status");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        reason = getIntent().getStringExtra("reason");

        CategorySet();
        Click();
    }


    void CategorySet() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)violationButton.getLayoutParams();

        // Width 0 with weight 2 sizes the main button by its weight share of the parent
        // LinearLayout at its original height; applied only where the bottom close button is
        // hidden.
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(0, params.height);
        loginParams.weight = 2.0f;

        // A status other than "1", "2" or "3" matches no case and keeps the layout's default
        // texts.
        switch (status) {
            case "1":
                violationContentCategory.setText(Html.fromHtml(activity.getString(R.string.violation_detail_category, reason)));
                violationDate.setText(Html.fromHtml(activity.getString(R.string.violation_date, startTime)));
                break;

            case "2":
                violationTitle.setText(activity.getString(R.string.account_warning_notice_stop));
                violationContentCategory.setText(Html.fromHtml(activity.getString(R.string.violation_detail_category, reason)));
                violationDate.setText(Html.fromHtml(activity.getString(R.string.violation_date_two, startTime)));
                violationStopDate.setText(Html.fromHtml(activity.getString(R.string.violation_stop_date, endTime)));
                violationBottomCloseButton.setVisibility(View.GONE);
                violationButton.setLayoutParams(loginParams);
                break;

            case "3":
                violationTitle.setText(activity.getString(R.string.account_warning_notice_forever));
                violationContentCategory.setText(Html.fromHtml(activity.getString(R.string.violation_detail_category, reason)));
                // For a permanent stop only one date is shown: startTime goes into the stop-date
                // text and the date text is hidden.
                violationStopDate.setText(Html.fromHtml(activity.getString(R.string.violation_date_two, startTime)));
                violationDate.setVisibility(View.GONE);
                violationBottomCloseButton.setVisibility(View.GONE);
                violationButton.setLayoutParams(loginParams);
                break;
        }

    }


    void Click() {
        violationCloseImage.setOnClickListener(v -> PageOut());

        violationButton.setOnClickListener(v -> PageOut());

        // Visible only for status "1", since the other cases hide it, so WARNING_CLOSE is stored
        // only for warnings; apply writes it in the background.
        violationBottomCloseButton.setOnClickListener(v -> {
            CM.get().keepEdit.putBoolean("WARNING_CLOSE", true);
            CM.get().keepEdit.apply();

            PageOut();
        });

    }


    void PageOut() {
        if(status.equals("1")) {
            finish();

        } else {
            LogOut();
        }
    }

    void LogOut() {
        // Sends the stored refresh token and this device's id to the logout call; the screen stays
        // open until the server answers.
        RetrofitSender.getClient().user_logout(CM.get().pref.getString("REFRESH_TOKEN", ""),
                CommonUtil.getUuid(activity)).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                String result;

                try {
                    result = response.body().string();
                    final JSONObject jsonObject = new JSONObject(result);
                    // Either "1" or "-202" counts as logged out; get returns the stored value, so
                    // a code sent as a JSON number does not equal these strings.
                    if(jsonObject.get("result_code").equals("1") || jsonObject.get("result_code").equals("-202")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.logout_ok), Toast.LENGTH_SHORT);
                        CommonStatic.LogOut(false, "");

                    } else {
                        // On any other code the server's error_message is shown and the user stays
                        // here, where the buttons can try again.
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }

                } catch (IOException | JSONException e) {
                    // A body that cannot be read or is not JSON is only logged, and the screen
                    // stays open.
                    e.printStackTrace();
                }

            }
        });

    }

    // 뒤로가기로 화면을 닫지 않는다
    @Override
    public void onBackPressed() {
    }

}
