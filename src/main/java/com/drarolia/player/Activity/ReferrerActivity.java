/*
 * Confirm trims the input, stops empty text with a toast, and otherwise calls Register. Register
 * treats only result_code 1 as success. On success it writes the preferences, then clears the
 * pending recommender state, then sets the result and closes. Any other code shows the server's
 * error_message and leaves the screen open for another try. A restored instance finishes and
 * restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Registers who invited this account (sns_recommend with the referrer's nickname). A recommender
 * link fills in the nickname it carried. Success stores REFERRER and REFERRER_NAME and returns
 * RESULT_OK with the name.
 */
public class ReferrerActivity extends BasicActivity {
    Activity activity;
    ImageView referrerCloseImage;
    EditText referrerNicknameEdit;
    TextView referrerConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrer);
        // A system-recreated instance is dropped for IntroActivity; the return skips all view
        // setup.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ReferrerActivity"));
        referrerCloseImage = findViewById(R.id.referrer_close_image);
        referrerNicknameEdit = findViewById(R.id.referrer_nickname_edit);
        referrerConfirmText = findViewById(R.id.referrer_confirm_text);

        // Needs both the link flag and a non-empty nickname; the field is only filled in, so the
        // user can still edit it before confirming.
        if (CM.get().recommendLink && !TextUtils.isEmpty(CM.get().recommendNickName))
            referrerNicknameEdit.setText(CM.get().recommendNickName);

        referrerCloseImage.setOnClickListener(v -> close());
        referrerConfirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Trimmed, so text of only spaces is stopped by the toast before any request.
                String name = referrerNicknameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                    return;
                }
                Register(name);
            }
        });
    }

    void Register(String name) {
        RetrofitSender.getClient().sns_recommend(name).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A null body ends silently, leaving the screen open with no message.
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Compared as text, so a numeric or string 1 both count; a missing result_code
                    // or error_message throws JSONException and shows the generic server error.
                    if (!object.get("result_code").toString().equals("1")) {
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                        return;
                    }
                    // Applied before EndRecommendProcess, which removes REFERRER_ID through the
                    // same editor and applies again.
                    CM.get().editor.putBoolean("REFERRER", true);
                    CM.get().editor.putString("REFERRER_NAME", name);
                    CM.get().editor.apply();
                    // The recommender link, if any, has done its work.
                    CommonStatic.EndRecommendProcess();
                    // The name extra carries the trimmed name the server accepted.
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(Activity.RESULT_OK, intent);
                    // The result is set before close calls finish, so the caller receives
                    // RESULT_OK and the name.
                    close();
                } catch (IOException | JSONException e) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onClick(View view) {
    }
}
