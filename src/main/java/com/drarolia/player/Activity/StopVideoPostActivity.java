package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

public class StopVideoPostActivity extends AppCompatActivity {

    ImageView videoStopCloseImage,videoStopImage;
    LinearLayout videoStopTopLayout,videoStopLinearLayout;
    TextView videoStopTitle,videoStopVideoName,videoStopReason,videoStopDate,videoStopObjectionDate,videoForeverCloseButton,videoMoveChannelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_video_post);
        // A recreated instance is not restored; it finishes and restarts the app from
        // IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        videoStopCloseImage = findViewById(R.id.video_stop_close_image);
        videoStopTopLayout = findViewById(R.id.video_stop_top_layout);
        videoStopTitle = findViewById(R.id.video_stop_title);
        videoStopImage = findViewById(R.id.video_stop_image);
        videoStopVideoName = findViewById(R.id.video_stop_video_name);
        videoStopReason = findViewById(R.id.video_stop_reason);
        videoStopDate = findViewById(R.id.video_stop_date);
        videoStopObjectionDate = findViewById(R.id.video_stop_objection_date);
        videoStopLinearLayout = findViewById(R.id.video_stop_linear_layout);
        videoForeverCloseButton = findViewById(R.id.video_forever_close_button);
        videoMoveChannelButton = findViewById(R.id.video_move_channel_button);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(StopVideoPostActivity.this,"StopVideoPostActivity"));

        TextSetting();
        Click();
    }

    /**
     * Each label is a string resource with format arguments, rendered through Html.fromHtml so its
     * markup shows as styling; the arguments are fixed Korean literals rather than values read
     * from the intent.
     */
    void TextSetting(){
        videoStopVideoName.setText(Html.fromHtml(getString(R.string.copyright_video_name,"동영상 제목","겟수")));
        videoStopReason.setText(Html.fromHtml(getString(R.string.copyright_reason,"권리침해 유형")));
        videoStopDate.setText(Html.fromHtml(getString(R.string.copyright_date,"게시 중단")));
        videoStopObjectionDate.setText(Html.fromHtml(getString(R.string.copyright_objection_date,"반론 기간")));
    }

    void Click(){
        videoStopCloseImage.setOnClickListener(view -> {
            finish();
        });
        videoForeverCloseButton.setOnClickListener(view -> {
            // Written through the shared editor in CM; apply saves the flag without blocking
            // before the screen closes.
            CM.get().keepEdit.putBoolean("COPYRIGHT_CLOSE", true);
            CM.get().keepEdit.apply();
            finish();
        });
        videoMoveChannelButton.setOnClickListener(view -> {
            // An unset CHANNEL_ID yields an empty string, which is passed on as is.
            CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID",""));
            finish();
        });
    }
}
