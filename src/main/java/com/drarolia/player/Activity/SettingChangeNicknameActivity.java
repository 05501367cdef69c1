/*
 * Lets the user change their nickname, with a cooldown measured from the last change stored in
 * preferences. onCreate loads the saved name and the time of the last change, decides whether
 * editing is allowed, and stores that decision in the click flag before it wires up listeners
 * through Click and EditText. Pressing the button runs two chained server calls: a duplicate
 * check, then, only when that returns result code "1", a user_modify request. The request carries
 * the new name plus the stored gender, birthday, country and language. On success the new name and
 * the current epoch second are written back to preferences, and the activity finishes with
 * RESULT_OK.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SettingChangeNicknameActivity extends AppCompatActivity {

    /**
     * Held so the network callbacks can build toasts and read strings through the activity
     * context.
     */
    Activity activity;

    TextView changeNicknameCountText;
    ImageView changeNicknameCloseImage;
    CustomEditText changeNicknameChangeEdit;
    Button changeNicknameButton;
    TextView changeNicknameAlreadyUse;
    TextView changeNicknameDDay;
    /**
     * Upper bound shown in the "length/maxLength" counter and enforced by the text watcher.
     */
    int maxLength = 30;
    /**
     * Gate read by the change button; it is set once in onCreate and is true only when the
     * cooldown has passed.
     */
    boolean click;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_change_nickname);

        // A non-null bundle means the system recreated this screen. Instead of restoring its
        // state, the activity closes itself and restarts from IntroActivity.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this , IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this, "SettingChangeNicknameActivity"));

        changeNicknameCountText = findViewById(R.id.change_nickname_count_text);
        changeNicknameCloseImage = findViewById(R.id.change_nickname_close_image);
        changeNicknameChangeEdit = findViewById(R.id.change_nickname_change_edit);
        changeNicknameButton = findViewById(R.id.change_nickname_button);
        changeNicknameAlreadyUse = findViewById(R.id.change_nickname_already_use);
        changeNicknameDDay = findViewById(R.id.change_nickname_d_day);

        // The counter starts at the saved name's length, e.g. a 5-character name shows "5/30";
        // with no saved name it shows "0/30".
        String count = CM.get().pref.getString("ACCOUNT_NAME","").length() + "/" + maxLength;
        changeNicknameChangeEdit.setText(CM.get().pref.getString("ACCOUNT_NAME",""));
        changeNicknameCountText.setText(count);

        // Seconds elapsed since the last change. The preference holds epoch seconds as an int, and
        // a missing value of 0 makes the difference large enough to allow a change.
        long date = System.currentTimeMillis()/1000 - CM.get().pref.getInt("ACCOUNT_NAME_CHANGED_DATE", 0);

        // Inside the 2629800-second window the field cannot be edited, the button is greyed out,
        // and the remaining days are shown.
        if(date < 2629800) {
            changeNicknameChangeEdit.setClickable(false);
            changeNicknameChangeEdit.setFocusable(false);
            long d_day = 2629800 - date;
            int dDayResult;
            // Less than one full day left still reads as 1 rather than 0. Otherwise whole days are
            // truncated, e.g. 200000 seconds left gives 2.
            if(d_day < 60*60*24) {
                dDayResult = 1;
            } else {
                dDayResult = (int) (d_day / (60 * 60 * 24));
            }
            changeNicknameDDay.setVisibility(View.VISIBLE);
            changeNicknameDDay.setText(Html.fromHtml(activity.getString(R.string.can_change_nickname_d_day, dDayResult)));
            changeNicknameButton.setTextColor(ContextCompat.getColor(this, R.color.draroliaFontGray));
            changeNicknameButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            click = false;
        } else {
            click = true;
        }

        // Listeners are attached only after click is decided, because the button handler reads it.
        Click();
        EditText();

    }

    void Click() {
        // 닫기
        changeNicknameCloseImage.setOnClickListener(v -> finish());

        // 변경하기
        changeNicknameButton.setOnClickListener(v -> {
            // If the text is null or the cooldown blocks the change, the tap ends without any
            // feedback.
            if(changeNicknameChangeEdit.getText() == null)
                return;

            if(!click)
                return;

            // Leading and trailing spaces are trimmed before both the length check and the server
            // request, so "  ab " counts as 2 characters.
            final String inputNickName = changeNicknameChangeEdit.getText().toString().trim();
            if(inputNickName.length() < 2) {
                changeNicknameAlreadyUse.setText(getString(R.string.nickname_minimum));
                changeNicknameAlreadyUse.setVisibility(View.VISIBLE);
            } else {
                // The duplicate check runs asynchronously. The modify call is only queued from its
                // success callback, so the two requests always run in order.
                RetrofitSender.getClient().duplicate_check(inputNickName).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if (response.body() == null) return;
                            String output = response.body().string();
                            JSONObject jObject = new JSONObject(output);

                            // The name counts as free only when result_code equals the string "1";
                            // any other value shows the already-used message.
                            if (jObject.get("result_code").equals("1")) {

                                try {
                                    JSONObject param = new JSONObject();
                                    param.put("name", inputNickName);
                                    param.put("gender", CommonStatic.GenderSend(CM.get().pref.getInt("GENDER", 0)));
                                    param.put("birthday", CM.get().pref.getString("BIRTHDAY", ""));
                                    param.put("country", CM.get().pref.getString("COUNTRY", ""));
                                    param.put("lang", CM.get().pref.getString("LANGUAGE", ""));

                                    // Sends the new name along with the other profile fields, read
                                    // again from preferences, so the request carries the values
                                    // currently stored on the device.
                                    RetrofitSender.getClient().user_modify(
                                            inputNickName,
                                            CommonStatic.GenderSend(CM.get().pref.getInt("GENDER", 0)),
                                            CM.get().pref.getString("BIRTHDAY", ""),
                                            CM.get().pref.getString("COUNTRY", ""),
                                            CM.get().pref.getString("LANGUAGE", ""))
                                            .enqueue(new RetrofitCallBack<ResponseBody>() {
                                                @Override
                                                protected void onSuccess(Response<ResponseBody> response) {
                                                    try {
                                                        if (response.body() == null) return;
                                                        String output = response.body().string();
                                                        JSONObject jObject = new JSONObject(output);
                                                        if (jObject.get("result_code").equals("1")) {
                                                            // Storing the current epoch second restarts the
                                                            // cooldown window the next time this screen opens.
                                                            CM.get().editor.putString("ACCOUNT_NAME", inputNickName);
                                                            CM.get().editor.putInt("ACCOUNT_NAME_CHANGED_DATE", (int) (System.currentTimeMillis() / 1000));
                                                            CM.get().editor.apply();

                                                            CommonUtil.CustomToast(activity, activity.getString(R.string.nickname_has_been_changed), Toast.LENGTH_LONG);
                                                            // RESULT_OK tells the calling screen that the name
                                                            // changed.
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        } else if (jObject.get("result_code").equals("-312")) {
                                                            CommonUtil.CustomToast(activity, activity.getString(R.string.cannot_change_nickname_30_day), Toast.LENGTH_LONG);
                                                        } else {
                                                            CommonUtil.CustomToast(activity, jObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                        }
                                                    } catch (IOException | JSONException e) {
                                                        // Read and parse failures are only logged, and the
                                                        // user sees no message.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                changeNicknameAlreadyUse.setText(getString(R.string.already_use_nickname));
                                changeNicknameAlreadyUse.setVisibility(View.VISIBLE);
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    void EditText() {
        // The emoticon filter applies to every change of the text, including the setText call in
        // the watcher below.
        changeNicknameChangeEdit.setFilters(new InputFilter[] {CommonUtil.EmoticonFilter});
        changeNicknameChangeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Past maxLength, the text is cut back to its first 30 characters and the cursor
                // moves to the end. That setText fires this watcher again, which then updates the
                // counter to "30/30".
                int length = charSequence.toString().length();
                if (length <= maxLength) {
                    String count = length + "/" + maxLength;
                    changeNicknameCountText.setText(count);
                } else {
                    changeNicknameChangeEdit.setText(charSequence.toString().substring(0, 30));
                    changeNicknameChangeEdit.setSelection(30);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
