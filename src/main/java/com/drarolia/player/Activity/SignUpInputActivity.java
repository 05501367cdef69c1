/*
 * Collects the profile details a new account needs and submits them. onCreate reads the photo,
 * name, account type, token, email and password from the launching intent, then pre-fills the
 * nickname, a default birth date fourteen years back and the device's country; Click then wires
 * the pickers and the submit button. The pickers write into shared fields (mYear, month, day,
 * birth, sendCountry) that the submit handler reads when it builds the request. An "email" type
 * runs a chain of three requests (sign-up token, email sign-up, login); any other type sends one
 * social sign-up request and then logs in through CommonStatic.GoogleLogin.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogCountry;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.Model.JoinSendModel;
import com.drarolia.player.Model.LoginModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpInputActivity extends BasicActivity {
    /**
     * Set to this activity in onCreate and used as the context inside listeners and callbacks,
     * where this would mean the anonymous object.
     */
    Activity activity;
    ImageView signUpInputCloseImage,signUpInputCircleImage;
    CustomEditText signUpInputNicknameEdit;
    TextView signUpInputGenderText;
    TextView signUpInputBirthText;
    TextView signUpInputCountryText;
    TextView signUpInputCompletedText;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * Built with the Korean locale; only its current year is read, to seed the default birth year.
     */
    Calendar calendar = new GregorianCalendar(Locale.KOREA);
    /**
     * Birth date state shared by the date picker and the submit handler; month is 1-based (1 =
     * January). The default year is the current year minus 14, so if the calendar reads year Y the
     * screen starts at January 1 of Y-14.
     */
    int mYear = calendar.get(Calendar.YEAR)-14; int month = 1; int day = 1;
    /**
     * Formatted birth date used only for display; the request sends a separate yyyyMMdd string
     * built from mYear, month and day.
     */
    String birth;
    /**
     * Values from the launching intent, except sendCountry, which holds the lowercase country code
     * sent to the server while the text view shows its display name.
     */
    String photoUrl,name,type,email,password,token,sendCountry;
    /**
     * Empty override of the BasicActivity hook; clicks on this screen go through the listeners
     * that Click installs.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Empty override; closing goes through the close image listener instead.
     */
    @Override
    protected void close() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_input);
        // When the system recreates this screen from saved state, the intent data and field values
        // are not rebuilt here, so it finishes and restarts the app from IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        signUpInputCloseImage = findViewById(R.id.sign_up_input_close_image);
        signUpInputCircleImage = findViewById(R.id.sign_up_input_circle_image);
        signUpInputNicknameEdit = findViewById(R.id.sign_up_input_nickname_edit);
        signUpInputGenderText = findViewById(R.id.sign_up_input_gender_text);
        signUpInputBirthText = findViewById(R.id.sign_up_input_birth_text);
        signUpInputCountryText = findViewById(R.id.sign_up_input_country_text);
        signUpInputCompletedText = findViewById(R.id.sign_up_input_completed_text);
        activity = this;
        // Registers the shared lifecycle observer, tagged with this screen's name.
        getLifecycle().addObserver(new AppObserver(activity,"SignUpInputActivity"));

        Intent intent = getIntent();
        // Every extra is read without a null check on getExtras(), so the launching screen must
        // pass a bundle; type must also be present because equals is called on it below.
        photoUrl = intent.getExtras().getString("photoUrl");
        name = intent.getExtras().getString("name");
        type = intent.getExtras().getString("type");
        token = intent.getExtras().getString("token");
        email = intent.getExtras().getString("email");
        password = intent.getExtras().getString("password");

        // Attaches the shared emoticon filter to the nickname field.
        signUpInputNicknameEdit.setFilters(new InputFilter[]{CommonUtil.EmoticonFilter});

        // Without a photo URL the image view keeps its layout default; a given photo is cropped to
        // a circle by Glide.
        if (photoUrl != null){
            Glide.with(this).load(photoUrl)
                    .apply(RequestOptions.circleCropTransform()).into(signUpInputCircleImage);
        }

        // Email sign-ups have no name, so the nickname is pre-filled from the part of the address
        // before "@", e.g. "mina@host" gives "mina"; other types use the name passed in.
        if (type.equals("email")){
            signUpInputNicknameEdit.setText(email.substring(0, email.indexOf("@")));
        }else {
            signUpInputNicknameEdit.setText(name);
        }

        // Korean shows year, month and day with their string-resource units; other languages use
        // "month-word day, year", with MonthToWord given "01", the zero-padded January code.
        if (CM.get().lang.equals("ko")){
            birth = mYear + getString(R.string.year) + " " + 1 + getString(R.string.month) + " " + 1 + getString(R.string.day);
        }else {
            birth = CommonStatic.MonthToWord("01") + " " + 1 + ", " + mYear;
        }
        signUpInputBirthText.setText(birth);


        // Shows the country name mapped from the device locale's lowercase country code, while the
        // next line keeps the code itself for the request.
        signUpInputCountryText.setText(CommonStatic.AbbreviationCountry(Locale.getDefault().getCountry().toLowerCase()));
        sendCountry = Locale.getDefault().getCountry().toLowerCase();

        Click();
    }
    /**
     * Installs every listener on the screen; called once from onCreate after the views are bound.
     */
    void Click(){
        signUpInputCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Builds the three gender labels from string resources, the same resources the submit
        // handler matches the chosen text against.
        signUpInputGenderText.setOnClickListener(view -> {
            ArrayList<String> array = new ArrayList<>();
            array.add(activity.getString(R.string.male));
            array.add(activity.getString(R.string.female));
            array.add(activity.getString(R.string.other));
            // Kept in a field because the listener created in its own constructor call must reach
            // the dialog to cancel it; the current label is passed along with the options.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, array, signUpInputGenderText.getText().toString(), new BottomSheetDefaultListener() {
                @Override
                public void BottomSheetListener(String text) {
                    // The chosen label becomes the view text, which is the only place the gender
                    // choice is kept.
                    signUpInputGenderText.setText(text);
                    dialogBottomSheetDefault.cancel();
                }
            });
            dialogBottomSheetDefault.show();
        });

        signUpInputBirthText.setOnClickListener(view -> {
            DialogBottomSheetBirth dialogBottomSheetBirth = new DialogBottomSheetBirth(activity);
            // The picker lives in the bottom sheet's layout, so it is looked up on the dialog, not
            // on this activity.
            DatePicker date = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_date_picker);
            // DatePicker months are zero-based, so 0 means January; the picker opens at January 1
            // of the current mYear, and every change updates the shared date fields at once.
            date.init(mYear, 0, 1, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker datePicker, int dYear, int monthOfYear, int dayOfMonth) {
                    mYear = dYear;
                    // Converts back to the 1-based month, e.g. April arrives as 3 and is stored as
                    // 4.
                    month = monthOfYear + 1;
                    day = dayOfMonth;
                    if (CM.get().lang.equals("ko")){
                        birth = mYear + getString(R.string.year) + " " + month + getString(R.string.month) + " " + day + getString(R.string.day);
                    }else {
                        // MonthToWord receives a two-digit month, e.g. month 4 becomes "04".
                        birth = CommonStatic.MonthToWord(String.format(Locale.getDefault(),"%02d",month)) + " " + day + ", " + mYear;
                    }
                    signUpInputBirthText.setText(birth);
                }
            });
            dialogBottomSheetBirth.show();
        });

        signUpInputCountryText.setOnClickListener(view -> {
            // The dialog returns a display name; CountryAbbreviation turns it back into the code
            // kept in sendCountry.
            DialogCountry dialogCountry = new DialogCountry(activity, country -> {
                signUpInputCountryText.setText(country);
                sendCountry = CommonStatic.CountryAbbreviation(country);
            });
            dialogCountry.show();
        });

        signUpInputCompletedText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty nickname stops submission: the field takes focus, the keyboard opens
                // and no request is sent.
                if (signUpInputNicknameEdit.getText().toString().length() == 0){
                    signUpInputNicknameEdit.setFocusableInTouchMode(true);
                    signUpInputNicknameEdit.requestFocus();
                    CommonUtil.KeyboardShowHide(activity, signUpInputNicknameEdit, true);
                }else {
                    // Maps the visible label to the server's gender value; if the text matches
                    // none of the three labels, for example when nothing was picked, gender stays
                    // null.
                    String gender = null;
                    if (signUpInputGenderText.getText().toString().equals(getString(R.string.male))){
                        gender = "man";
                    }else if (signUpInputGenderText.getText().toString().equals(getString(R.string.female))){
                        gender = "women";
                    }else if (signUpInputGenderText.getText().toString().equals(getString(R.string.other))){
                        gender = "unknown";
                    }

                    // Year followed by two-digit month and day, e.g. month 4 and day 7 append
                    // "0407". Locale.US keeps the digits ASCII whatever the device locale.
                    String sendBirth = String.valueOf(mYear) + String.format(Locale.US,"%02d",month) + String.format(Locale.US,"%02d",day);
                    if (type.equals("email")){
                        // First request of the email chain fetches a sign-up token that both the
                        // sign-up and the login after it reuse.
                        RetrofitSender.getClient().get_signup_token().enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    // A missing body ends the chain with the generic server error
                                    // toast.
                                    if (response.body() == null) {
                                        CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                        return;
                                    }
                                    String body = response.body().string();
                                    JSONObject jsonObject = new JSONObject(body);
                                    // Read from the "token" key; a missing key throws
                                    // JSONException and lands in the catch below.
                                    String signUpToken = jsonObject.get("token").toString();
                                    JoinSendModel joinSendModel = new JoinSendModel("android",
                                            email,
                                            password,
                                            signUpInputNicknameEdit.getText().toString(),
                                            sendBirth,
                                            sendCountry,
                                            CM.get().lang,
                                            signUpToken);
                                    // Sends the device type, credentials, nickname, birthday,
                                    // country code, app language and the sign-up token.
                                    RetrofitSender.getClient().email_sign_up(joinSendModel).enqueue(new RetrofitCallBack<ResponseBody>() {
                                        @Override
                                        protected void onSuccess(Response<ResponseBody> response) {
                                            try {
                                                if (response.body() == null) {
                                                    CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                                    return;
                                                }
                                                String body = response.body().string();
                                                JSONObject jsonObject = new JSONObject(body);

                                                // Only a result_code equal to the string "1" goes on
                                                // to log in; any other code shows the server's
                                                // error_message.
                                                if (jsonObject.get("result_code").equals("1")) {
                                                    JSONObject json = new JSONObject();
                                                    json.put("email", email);
                                                    json.put("password", password);
                                                    json.put("device_type", "android");
                                                    json.put("device_uuid", CommonUtil.getUuid(activity));
                                                    // Logs in with the same email and password, this
                                                    // device's UUID and the sign-up token.
                                                    RetrofitSender.getClient().login(email,
                                                            password,
                                                            "android",
                                                            CommonUtil.getUuid(activity),signUpToken).enqueue(new RetrofitCallBack<LoginModel>() {
                                                        @Override
                                                        protected void onSuccess(Response<LoginModel> response) {
                                                            LoginModel loginModel = response.body();
                                                            // Even without a login body the screen reports
                                                            // RESULT_OK and closes, so the caller treats the
                                                            // sign-up as done.
                                                            if (loginModel == null) {
                                                                setResult(RESULT_OK);
                                                                finish();
                                                                return;
                                                            }
                                                            // Stores the login data under the sign-up type
                                                            // before the screen reports success.
                                                            CommonStatic.SaveLoginData(activity, loginModel, type, false);
                                                            setResult(RESULT_OK);
                                                            finish();
                                                            // Opens the email confirmation screen with type
                                                            // "signUp" once this screen has finished.
                                                            Intent intent = new Intent(activity, SignUpEmailSendActivity.class);
                                                            intent.putExtra("type","signUp");
                                                            startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    CommonUtil.CustomToast(CM.get().activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                }
                                            } catch (IOException | JSONException e) {
                                                CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                            }
                                        }
                                    });
                                } catch (IOException | JSONException e) {
                                    // Read or parse errors in the token step are logged and shown
                                    // as the generic server error.
                                    Log.e(TAG, e.getMessage());
                                    CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                }
                            }

                            // A network failure of the token request shows the same generic error
                            // and leaves the screen open for another try.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable e) {
                                CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                            }
                        });

                    }else {
                        // Social path: one request with the nickname, gender, birthday, country
                        // code, language, the sign-up type and the identity token passed in.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name",signUpInputNicknameEdit.getText().toString());
                            jsonObject.put("gender",gender);
                            jsonObject.put("birthday",sendBirth);
                            jsonObject.put("country",sendCountry);
                            jsonObject.put("lang",CM.get().lang);
                            jsonObject.put("sns_type",type);
                            jsonObject.put("id_token",token);
                            jsonObject.put("device_type","android");

                            // The SNS path also sends the mapped gender, unlike the email path.
                            RetrofitSender.getClient().sns_sign_up(signUpInputNicknameEdit.getText().toString(),gender,sendBirth,sendCountry,CM.get().lang,type,token,"android").enqueue(new RetrofitCallBack<ResponseBody>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    try {
                                        if (response.body() == null) {
                                            CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                            return;
                                        }
                                        String body = response.body().string();
                                        JSONObject jsonObject = new JSONObject(body);

                                        // Result "1" logs in through CommonStatic.GoogleLogin with
                                        // the identity token and email; "-233" shows the message
                                        // that the social account has no email; any other code
                                        // shows the server's error_message.
                                        if (jsonObject.get("result_code").equals("1")){
                                            CommonStatic.GoogleLogin(activity,token,email,null);
                                        }else if (jsonObject.get("result_code").equals("-233")){
                                            CommonUtil.CustomToast(activity,activity.getString(R.string.sns_account_dose_not_have_email),Toast.LENGTH_SHORT);
                                        }else {
                                            CommonUtil.CustomToast(activity,jsonObject.get("error_message").toString(),Toast.LENGTH_LONG);
                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                        CommonUtil.CustomToast(mContext, getString(R.string.error_server_message), Toast.LENGTH_LONG);
                                    }
                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }



}
