/*
 * Shows a text field limited to 15 characters with a live "n/15" counter, plus a close button. It
 * also reads the creator and viewer shares from the intent and sets the agency share from the
 * megaFlixer flag.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;

public class VideoUploadPresetActivity extends AppCompatActivity {

    Activity activity;
    ImageView uploadPresetClose;
    TextView uploadPresetCount, uploadPresetButton;
    CustomEditText uploadPresetEdit;
    boolean megaFlixer;
    String incomeCreator, incomeViewer, incomeAgency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_upload_preset);

        uploadPresetClose = findViewById(R.id.upload_preset_close);
        uploadPresetCount = findViewById(R.id.upload_preset_count);
        uploadPresetEdit = findViewById(R.id.upload_preset_edit);
        uploadPresetButton = findViewById(R.id.upload_preset_button);

        /* 변수 초기화 */
        activity = this;

        /* LifeCycle */
        getLifecycle().addObserver(new AppObserver(activity, "VideoUploadPresetActivity"));

        /* 데이터 받기 */
        Intent intent = getIntent();
        incomeCreator = intent.getStringExtra("income_creator");
        incomeViewer = intent.getStringExtra("income_viewer");
        megaFlixer = intent.getBooleanExtra("megaFlixer", false);
        // The agency share is "15" when the flag is set and "0" otherwise.
        if (megaFlixer) {
            incomeAgency = "15";
        } else {
            incomeAgency = "0";
        }

        Click();
        EditText();
    }

    void Click(){
        uploadPresetClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    void EditText(){
        uploadPresetEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Longer input is cut to its first 15 characters. Calling setText runs this
                // listener again with length 15, and that inner pass updates the counter to
                // "15/15". For example, 20 typed characters keep the first 15 with the cursor at
                // the end.
                if (s.length() > 15) {
                    uploadPresetEdit.setText(s.toString().substring(0, 15));
                    uploadPresetEdit.setSelection(15);
                } else {
                    uploadPresetCount.setText((s.length() + "/15"));
                    uploadPresetEdit.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
