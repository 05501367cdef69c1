/*
 * Shows the result screen after a storage-agreement verification. The boolean "verify" extra picks
 * the success or the failure title, texts and image. Both the close image and the confirm button
 * simply finish the screen. A recreated instance skips all of this and restarts from
 * IntroActivity, and an AppObserver tagged with the class name is attached to the lifecycle.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class StorageAgreeActivity extends AppCompatActivity {
    Activity activity; //현재 액티비티

    ImageView storageAgreeCloseImage; //화면 종료 이미지
    TextView storageAgreeTitle; //약관 이용 동의 제목
    ImageView storageAgreeImage; //성공, 실패 이미지
    TextView storageAgreeContentText; //약관 이용 동의 가운데 텍스트
    TextView storageAgreeDetailText; //약관 이용 동의 가운데 상세 텍스트
    TextView storageAgreeButton; //확인 버튼

    boolean verifySuccess; //verify 성공여부

    @Override
    protected void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_storage_agree);

        //화면 복원 시 인트로부터 다시 시작
        if (savedInstanceBundle != null) {
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        storageAgreeCloseImage = findViewById(R.id.storage_agree_close_image);
        storageAgreeTitle = findViewById(R.id.storage_agree_title);
        storageAgreeImage = findViewById(R.id.storage_agree_image);
        storageAgreeContentText = findViewById(R.id.storage_agree_content_text);
        storageAgreeDetailText = findViewById(R.id.storage_agree_detail_text);
        storageAgreeButton = findViewById(R.id.storage_agree_button);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White); //statusBar color

        getLifecycle().addObserver(new AppObserver(activity, "StorageAgreeActivity"));

        // The extra defaults to false, so an intent without "verify" shows the failure texts and
        // image.
        verifySuccess = getIntent().getBooleanExtra("verify", false); //성공, 실패 구분

        //verify 성공시 화면
        if(verifySuccess) {
            storageAgreeTitle.setText(activity.getString(R.string.storage_agree_complete));
            storageAgreeContentText.setText(activity.getString(R.string.thank_you_agree_storage));
            storageAgreeDetailText.setText(activity.getString(R.string.storage_open_notice_you));

            storageAgreeImage.setImageResource(R.drawable.storage_agree_complete);
        } else { //verify 실패시 화면
            storageAgreeTitle.setText(activity.getString(R.string.email_verify_fail));
            storageAgreeContentText.setText(activity.getString(R.string.email_time_over));
            storageAgreeDetailText.setText(activity.getString(R.string.need_email_verify));

            storageAgreeImage.setImageResource(R.drawable.storage_agree_fail);
        }

        Click();
    }

    /**
     * Both listeners only finish this activity; no result is set for the caller.
     */
    void Click() {

        //종료 버튼
        storageAgreeCloseImage.setOnClickListener(v -> {
            finish();
        });

        //확인 누를시
        storageAgreeButton.setOnClickListener(v -> {
            finish();
        });

    }

}
