/*
 * Collects the details of a new video before it is uploaded; no request is made here. The tab
 * pager is built at once with the file uri, and its pages share CM.get().contentPutModel.
 * UploadVideoListener, reached through the static videoUploadListener, switches the confirm icon
 * and stores the manager list. The confirm icon requires a title and a selected category,
 * normalises description and keywords, and returns RESULT_OK with the manager list. Leaving goes
 * through a cancel dialog and then notifies MainActivity.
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
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Adapter.VideoUploadEditTabPagerAdapter;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.VideoUploadEditAdvancedFragment;
import com.drarolia.player.Fragment.VideoUploadEditBasicFragment;
import com.drarolia.player.Listener.VideoUploadListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;

public class VideoUploadActivity extends AppCompatActivity implements VideoUploadListener {
    Activity activity;
    ImageView uploadEditVideoCloseImage, uploadEditVideoConfirmImage;
    ViewPager uploadEditVideoViewPager;
    TabLayout uploadEditVideoTabLayout;
    String uri, managerList, channelId;
    /**
     * exit is set only by the cancel dialog and lets onBackPressed really leave. manager defaults
     * to false here when the extra is missing.
     */
    boolean manager, exit, megaFlixer, firstMove;
    int agent;
    public static VideoUploadListener videoUploadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_edit_video);

        // A recreated instance is not rebuilt; it closes and restarts from IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(VideoUploadActivity.this, IntroActivity.class));
        } else {
            uploadEditVideoCloseImage = findViewById(R.id.upload_edit_video_close_image);
            uploadEditVideoConfirmImage = findViewById(R.id.upload_edit_video_confirm_image);
            uploadEditVideoTabLayout = findViewById(R.id.upload_edit_video_tab_layout);
            uploadEditVideoViewPager = findViewById(R.id.upload_edit_video_view_pager);

            /* 변수 초기화 */
            activity = this;
            videoUploadListener = this;

            CommonUtil.StatusBarColor(VideoUploadActivity.this, CommonEnum.StatusBar.White);

            /* LifeCycle */
            getLifecycle().addObserver(new AppObserver(activity, "VideoUploadActivity"));

            /* 데이터 받기 */
            Intent intent = getIntent();
            uri = intent.getStringExtra("uri");
            manager = intent.getBooleanExtra("manager", false);
            channelId = intent.getStringExtra("channelId");
            // The confirm icon starts grey until a page reports code 1.
            uploadEditVideoConfirmImage.setImageResource(R.drawable.ic_check_gray_icon);

            megaFlixer = CM.get().pref.getInt("GRADE", 0) == 3;
            agent = CM.get().pref.getInt("AGENCY", 0);

            Click();
            TabLayout();
        }
    }

    void Click() {
        uploadEditVideoCloseImage.setOnClickListener(v -> UploadDialogShow());

        uploadEditVideoConfirmImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (CM.get().contentPutModel.title == null || CM.get().contentPutModel.title.equals("")) {
                    // A missing title selects the first tab before telling the basic fragment with
                    // code 0.
                    uploadEditVideoTabLayout.getTabAt(0).select();
                    VideoUploadEditBasicFragment.videoBasicEditListener.ListenerVideoBasicEdit(0);
                } else { // Advanced Fragment 로 이동
                    // The category still holds the "not selected" label, so the second tab is
                    // selected, a toast is shown and the advanced fragment is told with code 1.
                    if (CM.get().contentPutModel.category.equals(getString(R.string.not_selected))) {
                        uploadEditVideoTabLayout.getTabAt(1).select();
                        CommonUtil.CustomToast(activity, getString(R.string.select_category), Toast.LENGTH_SHORT);
                        VideoUploadEditAdvancedFragment.advancedFragmentListener.ListenerAdvancedFragment(1, null);
                    } else {
                        if (CM.get().contentPutModel.description == null) {
                            CM.get().contentPutModel.description = " ";
                        }
                        if (CM.get().contentPutModel.keywords == null || CM.get().contentPutModel.keywords.equals("")) {
                            CM.get().contentPutModel.keywords = " ";
                        } else {
                            // Spaces become commas after trimming, so " cat dog " is returned as
                            // "cat,dog"; an empty value becomes a single space.
                            CM.get().contentPutModel.keywords = CM.get().contentPutModel.keywords.trim().replaceAll(" ", ",");
                        }

                        // Only the manager list travels in the result intent; the other details
                        // stay in the shared model. This path finishes directly and never notifies
                        // MainActivity.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("managerList", managerList);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            }
        });
    }

    void TabLayout() {
        VideoUploadEditTabPagerAdapter adapter = new VideoUploadEditTabPagerAdapter(getSupportFragmentManager(), uploadEditVideoTabLayout.getTabCount(),
                "VideoUploadActivity", channelId, uri, megaFlixer, manager, false, agent, 1);
        uploadEditVideoViewPager.setAdapter(adapter);
        uploadEditVideoViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uploadEditVideoTabLayout));

        uploadEditVideoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                uploadEditVideoViewPager.setCurrentItem(tab.getPosition());
                // Only the first tab selection notifies the basic fragment with code 1.
                if (!firstMove) {
                    firstMove = true;
                    VideoUploadEditBasicFragment.videoBasicEditListener.ListenerVideoBasicEdit(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only opens the dialog. After it is confirmed, exit is true, the
        // default back handling runs and MainActivity receives code 15.
        if (exit) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
            MainActivity.mainProcessListener.ListenerMainProcess(15, "", "");
        } else {
            UploadDialogShow();
        }
    }

    void UploadDialogShow() {
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView dialogFirst = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView dialogSecond = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView dialogConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        dialogFirst.setText(getString(R.string.cancel_video_upload_title));
        dialogSecond.setText(getString(R.string.cancel_video_upload_content));
        dialogConfirm.setText(getString(R.string.upload_cancel));
        dialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));

        dialogConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogDefault.cancel();
                // exit must be set before onBackPressed(), otherwise the dialog would open again.
                exit = true;
                onBackPressed();
                CommonUtil.CustomToast(activity, getString(R.string.canceld_video_upload), Toast.LENGTH_LONG);
            }
        });
        dialogDefault.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared manager selection is emptied whichever way the screen ends.
        if (CM.get().setManagerList != null) {
            CM.get().setManagerList.clear();
        }

        // Cleared only while it still refers to this instance.
        if (videoUploadListener == this) {
            videoUploadListener = null;
        }
    }

    @Override
    public void UploadVideoListener(int num, String text) {
        // Code 0 greys the icon, code 1 turns it blue and code 2 stores the manager list; other
        // codes are ignored.
        switch (num){
            case 0:
                uploadEditVideoConfirmImage.setImageResource(R.drawable.ic_check_gray_icon);
                break;
            case 1:
                uploadEditVideoConfirmImage.setImageResource(R.drawable.check_blue_icon_svg);
                break;
            case 2:
                managerList = text;
        }
    }
}
