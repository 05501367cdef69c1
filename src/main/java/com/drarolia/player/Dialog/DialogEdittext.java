/*
 * Builds a dialog that either sets a live-room password or clears it, depending on the setPassword
 * flag. The constructor picks the texts and input type and pre-fills the old password when
 * clearing. It then attaches a text watcher that recolours the confirm button and wires both
 * buttons. When doStreaming is false, the confirm button hands the typed value straight back
 * through dataBooleanListener. When it is true, the value goes to the server through
 * RetrofitSender, and the listener is called only after a success code, or with ("", false) on a
 * parse or read error.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarolia.player.Listener.DataBooleanListener;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DialogEdittext extends Dialog {

    Activity activity;
    String beforePassword;
    String streamingId;
    DataBooleanListener dataBooleanListener;
    /**
     * True selects set mode, with a 6–12 character rule and a masked field. False selects clear
     * mode, with a visible field pre-filled with beforePassword.
     */
    boolean setPassword; // 패스워드 설정하기
    /**
     * When true, confirm calls the server; when false, confirm only returns the typed text to the
     * caller, and no request is made.
     */
    boolean doStreaming;

    TextView title, content, confirm, cancel;
    TextInputEditText passwordEdit;

    /**
     * The context must be an Activity because of the cast below. streamingId is used only in the
     * server calls. dataBooleanListener receives (password, true) on success and ("", false) on
     * cancel or error.
     */
    public DialogEdittext(Context context, String streamingId, String beforePassword, boolean setPassword, boolean doStreaming, DataBooleanListener dataBooleanListener) {
        super(context);

        activity = (Activity) context;
        this.streamingId = streamingId;
        this.beforePassword = beforePassword;
        this.setPassword = setPassword;
        this.doStreaming = doStreaming;
        this.dataBooleanListener = dataBooleanListener;

        /** 타이틀 제거 및 투명 배경 **/
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /** 레이아웃 지정 **/
        setContentView(R.layout.dialog_edittext);

        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        passwordEdit = findViewById(R.id.password_edit);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);

        /** 비밀번호 설정하기 **/
        if(setPassword){
            title.setText(activity.getString(R.string.set_live_room_password));
            content.setText(activity.getString(R.string.must_need_live_password));
            confirm.setText(activity.getString(R.string.setting));
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{ /** 비밀번호 삭제하기 **/
            title.setText(activity.getString(R.string.clear_live_room_password));
            content.setText(activity.getString(R.string.you_want_clear_password));
            confirm.setText(activity.getString(R.string.clear));
            // The pre-fill happens before editText() attaches the watcher, so no onTextChanged
            // fires for it. That is why checkConfirm is called by hand on the next lines to colour
            // the button for the initial text.
            passwordEdit.setText(beforePassword);
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            checkConfirm(beforePassword);
        }

        editText();
        click();
    }

    void click(){
        cancel.setOnClickListener(v -> {
            // The caller is told about a cancel before the dialog closes. Closing from outside or
            // with the back key goes through cancel() without this call, so the listener is not
            // notified in that case.
            dataBooleanListener.complete("", false);
            cancel();
        });

        confirm.setOnClickListener(v -> {
            // With an empty field the tap is ignored. The dialog stays open and the listener is
            // not called.
            if(passwordEdit.getText() == null || TextUtils.isEmpty(passwordEdit.getText().toString())) return;
            String password = passwordEdit.getText().toString();

            if(setPassword){ // 설정하기 버튼 눌렀을 때
                // The length rule applies only in set mode. For example, "abc12" (5 chars) or a
                // 13-char value shows the toast and keeps the dialog open, while "abc123" passes.
                // In clear mode, any non-empty text goes on.
                if(password.length() < 6 || password.length() > 12){
                    CommonUtil.CustomToast(activity, activity.getString(R.string.at_least_more_six_length), Toast.LENGTH_LONG);
                    return;
                }
            }

            // Without streaming, the dialog accepts the text locally and closes. In clear mode
            // this skips any comparison with beforePassword.
            if(!doStreaming){ // 단순 입력값
                dataBooleanListener.complete(password, true);
                cancel();
            }else{ // 서버와 통신
                if(setPassword){ // 패스워드 설정
                    setPassword(password);
                }else{ // 패스워드 삭제
                    deletePassword(password);
                }
            }
        });
    }

    void editText(){
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button colour is re-evaluated on every edit from the current text, so it
                // always reflects the field's latest contents.
                checkConfirm(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                
            }
        });
    }

    /**
     * Sends streamingId and the new password to the server. On success (code 1) it returns the
     * password to the caller and closes. Code -1023 shows a toast and leaves the dialog open for
     * another attempt.
     */
    void setPassword(String password){
        RetrofitSender.getClient().set_live_password(streamingId, password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A null body returns silently. The dialog stays open and the listener is not
                // called.
                if(response.body() == null) return;

                try {
                    String res = response.body().string();

                    JSONObject jsonObject = new JSONObject(res);

                    // result_code is read as a string and parsed to int. Codes other than -1023
                    // and 1 fall through with no toast, and the dialog stays open.
                    switch (Integer.parseInt(jsonObject.get("result_code").toString())){
                        case -1023: // 패스워드 이미 등록 됨.
                            CommonUtil.CustomToast(activity, activity.getString(R.string.already_set_live_password), Toast.LENGTH_LONG);
                            break;
                        case 1: // 설정 완료
                            dataBooleanListener.complete(password, true); // 패스워드 설정 완료
                            cancel();
                            break;
                    }
                }  catch (JSONException | IOException e) {
                    // A body that cannot be read or parsed is treated as a failure: the error
                    // toast is shown, the caller gets ("", false), and the dialog closes.
                    Log.e("DraroliaLog", "Set live password error " + e);
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                    dataBooleanListener.complete("", false);
                    cancel();
                }
            }
        });
    }

    /**
     * Sends the current and new password for the stream. Only when result_code equals the string
     * "1" does it return the new password and close. Every other outcome, including exceptions, is
     * only logged, and the dialog stays open.
     */
    void editPassword(String currentPassword, String password){
        RetrofitSender.getClient().edit_live_password(streamingId, currentPassword, password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if(response.body() == null) return;
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.get("result_code").equals("1")){ // 비밀번호 변경 성공
                        dataBooleanListener.complete(password, true);
                        cancel();
                    }
                } catch (Exception e) {
                    Log.e("DraroliaLog", "Edit live password error " + e);
                }
            }
        });
    }

    /**
     * Sends the typed text as the password to remove. The server, not the client, checks it
     * against the stored one: -1022 shows a wrong-password toast and keeps the dialog open, and 1
     * returns the text and closes.
     */
    void deletePassword(String password){
        RetrofitSender.getClient().delete_live_password(streamingId, password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if(response.body() == null) return;

                try {
                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    switch (Integer.parseInt(jsonObject.get("result_code").toString())){
                        case -1022: // 비밀번호 틀렸을 때
                            CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                            break;
                        case 1: // 비밀번호 삭제 성공
                            dataBooleanListener.complete(password, true);
                            cancel();
                            break;
                    }
                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Delete live password error " + e);
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                    dataBooleanListener.complete("", false);
                    cancel();
                }
            }
        });
    }

    /** 확인 버튼 컬러 업데이트 **/
    void checkConfirm(String password){
        // The button turns to the primary colour only for non-empty text. In set mode, the text
        // also needs at least 6 chars. In clear mode, it must equal beforePassword. For example,
        // with beforePassword "1234": "1234" becomes primary and "123" becomes black. This is
        // visual only, since confirm applies its own checks.
        int resultColor;
        if(!TextUtils.isEmpty(password)){
            if((setPassword || password.equals(beforePassword)) && (!setPassword || password.length() >= 6)) resultColor = R.color.draroliaPrimary;
            else resultColor = R.color.draroliaFontBlack;
        }else{
            resultColor = R.color.draroliaFontBlack;
        }
        confirm.setTextColor(ContextCompat.getColor(activity, resultColor));
    }


    @Override
    public void show() {
        // When the activity is finishing, the dialog is never shown, so none of the listener paths
        // can run.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
