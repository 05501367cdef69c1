/*
 * Drives account termination. On creation it asks the server for the user's storages and records
 * whether any is "activated", while the screen waits for the user to tick an agreement checkbox.
 * Pressing the button while unticked only marks the checkbox red. While ticked, it opens a
 * confirmation dialog whose confirm action either deletes directly for SNS sign-ins or hands over
 * to PasswordEnterActivity. The checkBox flag is the state that CheckBox toggles and the button
 * reads.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Model.StorageListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TerminationActivity extends AppCompatActivity {
    Activity activity; //현재 액티비티

    ImageView terminationCloseImage;
    ImageView terminationCheckbox; //checkbox
    TextView terminationButton;
    TextView terminationCheckboxText;

    /**
     * False means unticked; only CheckBox changes it.
     */
    boolean checkBox;

    /**
     * Starts false and is set to true by the storage_list reply when any storage is activated;
     * nothing here resets it.
     */
    boolean storage; //스토리지 보유 여부

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_termination);

        //화면 복원 시 인트로부터 다시 시작
        if (savedInstanceBundle != null) {
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        terminationCloseImage = findViewById(R.id.termination_close_image);
        terminationCheckbox = findViewById(R.id.termination_checkbox);
        terminationButton = findViewById(R.id.termination_button);
        terminationCheckboxText = findViewById(R.id.termination_checkbox_text);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White); //statusBar color

        activity = this;
        getLifecycle().addObserver(new AppObserver(activity, "TerminationActivity"));

        RetrofitSender.getClient().storage_list().enqueue(new RetrofitCallBack<StorageListModel>() {
            @Override
            protected void onSuccess(Response<StorageListModel> response) {
                // A null body is ignored without a message, leaving storage false.
                if (response.body() == null) return;

                StorageListModel model = response.body();

                if (model.result_code == 1) {

                    // The loop checks every entry and never clears the flag, so one activated
                    // entry is enough; for example, statuses ["a", "activated"] end with storage
                    // true.
                    for(int i = 0; i < model.storages.size(); i++) { //보유 중인 storage가 있는지 확인
                        if(model.storages.get(i).status.equals("activated")) { //활성화된 스토리지인 경우
                            storage = true; //스토리지 보유 판별
                        }
                    }

                } else {
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_SHORT);
                }
            }
        });


        Click();
    }

    void Click() {

        //종료 버튼
        terminationCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The checkbox image and its text share one toggle, so tapping either flips the same
        // state.
        terminationCheckbox.setOnClickListener(v -> { //체크박스
            CheckBox();
        });

        terminationCheckboxText.setOnClickListener(v -> { //체크박스텍스트
            CheckBox();
        });

        terminationButton.setOnClickListener(new OnSingleClickListener() { //삭제 버튼
            @Override
            public void onSingleClick(View v) {
                // The red icon is only a hint and no dialog opens; the next toggle replaces it
                // with the blue or gray icon.
                if(!checkBox) { //체크박스 미체크

                    terminationCheckbox.setImageResource(R.drawable.select_check_red_icon_svg);

                } else { //체크박스 체크

                    //dialog
                    DialogDefault dialogDefault = new DialogDefault(activity);

                    // The dialog's own views are looked up by id, so DialogDefault needs its
                    // layout set by construction for these lookups to return views.
                    TextView dialogDefaultFirstText = dialogDefault.findViewById(R.id.dialog_default_first_text); //첫번째 문구
                    TextView dialogDefaultSecondText = dialogDefault.findViewById(R.id.dialog_default_second_text); //두번째 문구
                    TextView dialogDefaultConfirmText = dialogDefault.findViewById(R.id.dialog_default_confirm); //확인 버튼 문구

                    dialogDefaultFirstText.setText(activity.getString(R.string.delete_account));
                    dialogDefaultSecondText.setText(activity.getString(R.string.terminated_possible_recover));
                    dialogDefaultConfirmText.setOnClickListener(new OnSingleClickListener() { //확인 버튼
                        @Override
                        public void onSingleClick(View v) {
                            //SIGN_WITH_SNS == true -> password 입력 필요 X
                            if(CM.get().pref.getBoolean("SIGN_WITH_SNS", false)) {
                                RetrofitSender.getClient().remove_email_delete(CM.get().lang).enqueue(new RetrofitCallBack<ResponseBody>() {
                                    @Override
                                    protected void onSuccess(Response<ResponseBody> response) {
                                        try {
                                            // The body is read as a raw string and parsed with
                                            // org.json. result_code is compared with the strings
                                            // "1" and "-305", so it matches only when sent as a
                                            // JSON string. "1" opens TerminationSendActivity,
                                            // "-305" shows a fixed resource message, and any other
                                            // code shows the server's error_message.
                                            String str = response.body().string();
                                            JSONObject jsonObject = new JSONObject(str);
                                            if (jsonObject.get("result_code").equals("1")) { //성공
                                                Intent intent = new Intent(activity, TerminationSendActivity.class);
                                                startActivity(intent);
                                            } else if (jsonObject.get("result_code").equals("-305")) {
                                                CommonUtil.CustomToast(activity, activity.getString(R.string.storage_terminate_deleted), Toast.LENGTH_LONG);
                                            } else { //실패
                                                CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                            }
                                        } catch (IOException | JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            else { //SIGN_WITH_SNS != true -> password 입력 필요
                                Intent intent = new Intent(activity, PasswordEnterActivity.class);
                                intent.putExtra("type", "TerminationActivity");
                                startActivity(intent);
                            }
                            // The dialog is cancelled right after the request is enqueued or the
                            // password screen is started, so it never waits for the server reply.
                            dialogDefault.cancel();
                        }
                    });
                    dialogDefault.show();
                }
            }
        });

    }

    /**
     * Flips checkBox and restyles both views to match. Ticked gives the blue icon, the primary
     * background and white text; unticked gives the gray icon, the shape background and gray text.
     */
    void CheckBox() { //checkBox, checkBoxText 눌렀을때 동작

        if(checkBox) { // true checkBox
            checkBox = false;

            terminationCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);
            terminationButton.setBackgroundResource(R.drawable.shape_ffffff_top_ececf2);
            terminationButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

        } else { //false checkBox
            checkBox = true;

            terminationCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);
            terminationButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            terminationButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        }
    }

}
