/*
 * Lets the user edit a video that is already uploaded. It fetches the content's current data,
 * rebuilds the shared CM.get().contentPutModel from it and only then creates the tab pager. While
 * the pager is open, EditVideoListener is reached through the static videoEditListener; it
 * switches the confirm icon and stores the agency share and the manager list. The confirm icon
 * checks and normalises the shared model and posts it to the server. After a successful save the
 * result is RESULT_OK, the screen closes without the cancel dialog, and the channel screen named
 * by the className extra is told to refresh.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drarolia.player.Adapter.VideoUploadEditTabPagerAdapter;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelHomeFragment;
import com.drarolia.player.Fragment.ChannelVideoManageFragment;
import com.drarolia.player.Fragment.ChannelVideosFragment;
import com.drarolia.player.Fragment.VideoUploadEditBasicFragment;
import com.drarolia.player.Listener.VideoEditListener;
import com.drarolia.player.Model.ContentGetModel;
import com.drarolia.player.Model.ContentPutModel;
import com.drarolia.player.Model.ManagerPutModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class VideoEditActivity extends AppCompatActivity implements VideoEditListener {
    Activity activity;
    String contentId, className;
    String channelId, managerList;
    ImageView uploadEditVideoCloseImage, uploadEditVideoConfirmImage;
    TextView uploadEditVideoTopText;
    ViewPager uploadEditVideoViewPager;
    TabLayout uploadEditVideoTabLayout;
    /**
     * allowComment comes from the "comment" extra and defaults to true; it is copied into the
     * rebuilt model on load. manager also defaults to true and is only passed on to the pager
     * adapter.
     */
    boolean allowComment, manager;
    int agent;
    boolean megaFlixer;
    /**
     * Static so other screens can call back into the current edit screen; it is set in onCreate
     * and cleared in onDestroy.
     */
    public static VideoEditListener videoEditListener;
    /**
     * getManager is true when the loaded video already has managers and is read once when the
     * adapter is built. sendProcess lets onBackPressed skip the cancel dialog after a save.
     * firstMove makes the first tab selection notify the basic fragment only once.
     */
    boolean getManager, sendProcess = false, firstMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_edit_video);

        // A recreated instance never rebuilds this screen; it closes and starts again from
        // IntroActivity, so the rest of onCreate runs only on a fresh launch.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(VideoEditActivity.this, IntroActivity.class));
        } else {
            uploadEditVideoCloseImage = findViewById(R.id.upload_edit_video_close_image);
            uploadEditVideoTopText = findViewById(R.id.upload_edit_video_top_text);
            uploadEditVideoConfirmImage = findViewById(R.id.upload_edit_video_confirm_image);
            uploadEditVideoTabLayout = findViewById(R.id.upload_edit_video_tab_layout);
            uploadEditVideoViewPager = findViewById(R.id.upload_edit_video_view_pager);

            /* 변수 초기화 */
            activity = this;
            // Registered before any request starts, so callbacks that arrive while the pager is
            // being built find this instance.
            videoEditListener = this;

            CommonUtil.StatusBarColor(VideoEditActivity.this, CommonEnum.StatusBar.White);

            /* LifeCycle */
            getLifecycle().addObserver(new AppObserver(activity, "VideoEditActivity"));

            /* 데이터 받기 */
            Intent intent = getIntent();
            contentId = intent.getStringExtra("contentId");
            className = intent.getStringExtra("className");
            allowComment = intent.getBooleanExtra("comment", true);
            manager = intent.getBooleanExtra("manager", true);
            channelId = intent.getStringExtra("channelId");
            uploadEditVideoTopText.setText(getString(R.string.edit_video));
            // The grade check also decides, in EditVideoListener case 2, whether the agency share
            // is taken from the caller or forced to "0".
            megaFlixer = CM.get().pref.getInt("GRADE", 0) == 3;
            agent = CM.get().pref.getInt("AGENCY", 0);

            // The click handlers are attached before the load finishes; the confirm handler itself
            // returns early until TabLayout() has set an adapter.
            Click();
            GetContentData();
        }
    }

    void Click() {
        uploadEditVideoCloseImage.setOnClickListener(v -> onBackPressed());

        uploadEditVideoConfirmImage.setOnClickListener(v -> {
            // The tabs exist only after this video's data loaded; until then nothing is sent.
            if (uploadEditVideoViewPager.getAdapter() == null) {
                return;
            }
            // An empty title sends nothing and only tells the basic fragment with code 0.
            if (CM.get().contentPutModel.title == null || CM.get().contentPutModel.title.equals("")) {
                VideoUploadEditBasicFragment.videoBasicEditListener.ListenerVideoBasicEdit(0);
            } else {
                // Only a null description becomes a single space; an empty string is sent
                // unchanged.
                if (CM.get().contentPutModel.description == null) {
                    CM.get().contentPutModel.description = " ";
                }
                // Keywords are trimmed and each single space becomes a comma, so " cat dog " is
                // sent as "cat,dog". An empty value is sent as one space. The rewritten value
                // stays in the shared model, so a second press after a failed request leaves
                // "cat,dog" unchanged.
                if (CM.get().contentPutModel.keywords == null || CM.get().contentPutModel.keywords.equals("")) {
                    CM.get().contentPutModel.keywords = " ";
                } else {
                    CM.get().contentPutModel.keywords = CM.get().contentPutModel.keywords.trim().replaceAll(" ", ",");
                }

                // A category that already contains "vd_" is sent as it is. Any other value is
                // converted through CommonStatic.CategoryChange for the "video" type.
                String category = CM.get().contentPutModel.category.contains("vd_") ?
                        CM.get().contentPutModel.category : CommonStatic.CategoryChange(activity, "video", CM.get().contentPutModel.category);
                // The manager flag is "Y" only when EditVideoListener case 3 has stored a
                // non-empty managerList.
                String setManager = TextUtils.isEmpty(managerList) ? "N" : "Y";

                RetrofitSender.getClient().content_video_post(contentId, CM.get().contentPutModel.title, CM.get().contentPutModel.description,
                        category, CM.get().contentPutModel.keywords, CM.get().contentPutModel.playtime, CM.get().contentPutModel.lang,
                        CM.get().contentPutModel.adult, CM.get().contentPutModel.allow_comment, CM.get().contentPutModel.oversea, setManager, managerList,
                        "N").enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // get() returns the raw JSON value, so this matches only when
                            // result_code arrives as the string "1".
                            if (jsonObject.get("result_code").equals("1")) {
                                CommonUtil.CustomToast(activity, getString(R.string.video_edit_complete), Toast.LENGTH_SHORT);
                                setResult(RESULT_OK);
                                // This must be set before onBackPressed(), otherwise the back
                                // handler would show the cancel dialog instead of closing.
                                sendProcess = true;
                                onBackPressed();

                                // The channel home listener is called for both channel screens.
                                // The videos listener is called only when it is registered.
                                if (className.equals("ChannelHomeFragment") || className.equals("ChannelVideosFragment")) {
                                    ChannelHomeFragment.channelHomeListener.ListenerHomeChannel(0, null);
                                    if (ChannelVideosFragment.channelVideosListener != null)
                                        ChannelVideosFragment.channelVideosListener.ListenerChannelVideos(0);
                                }

                                if (className.equals("ChannelVideoManageFragment") && ChannelVideoManageFragment.channelVideoManageListener != null) {
                                    ChannelVideoManageFragment.channelVideoManageListener.ListenerChannelVideoManage(0, 0);
                                }

                            } else {
                                CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    void TabLayout() {
        // The tab count is read from the layout's TabLayout. This screen passes an empty uri and
        // the getManager value found during the load.
        VideoUploadEditTabPagerAdapter adapter = new VideoUploadEditTabPagerAdapter(getSupportFragmentManager(), uploadEditVideoTabLayout.getTabCount(),
                "VideoEditActivity", channelId, "", megaFlixer, manager, getManager, agent, 1);
        uploadEditVideoViewPager.setAdapter(adapter);
        // This keeps the selected tab in step with swipes, and the tab-selected listener below
        // moves the pager when a tab is tapped.
        uploadEditVideoViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uploadEditVideoTabLayout));

        uploadEditVideoTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                uploadEditVideoViewPager.setCurrentItem(tab.getPosition());
                // Only the first selection notifies the basic fragment with code 1; later tab
                // changes just move the pager.
                if (!firstMove){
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
        // After a save the screen closes directly; otherwise the user must confirm that the edit
        // is abandoned.
        if (sendProcess) {
            finish();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
        } else {
            DialogDefault dialogDefault = new DialogDefault(activity);
            TextView first = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView second = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView dialogConfirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            first.setText(getString(R.string.cancel_video_upload_title));
            second.setText(getString(R.string.cancel_video_edit_content));
            dialogConfirm.setText(getString(R.string.edit_cancel));
            dialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));

            dialogConfirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialogDefault.cancel();
                    finish();
                    overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                    CommonUtil.CustomToast(activity, getString(R.string.canceld_video_edit), Toast.LENGTH_LONG);
                }
            });

            dialogDefault.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so a newer edit screen that has
        // already registered keeps its listener.
        if (videoEditListener == this) {
            videoEditListener = null;
        }

        // The shared manager selection is emptied so that the next upload or edit screen starts
        // without it.
        if (CM.get().setManagerList != null) {
            CM.get().setManagerList.clear();
        }
    }

    void GetContentData() {
        RetrofitSender.getClient().content_info(contentId).enqueue(new RetrofitCallBack<ContentGetModel>() {
            @Override
            protected void onSuccess(Response<ContentGetModel> response) {
                ContentGetModel body = response.body();
                // On any code other than "1" the model is not rebuilt and no tabs are created, so
                // the confirm icon stays inert.
                if (body.result_code.equals("1")) {
                    // The model is replaced, not updated, so nothing from an earlier screen
                    // carries over. The comment setting comes from the intent, not from the
                    // server.
                    CM.get().contentPutModel = new ContentPutModel
                            (body.content.category, CM.get().lang,
                                    body.content.adult,
                                    allowComment, body.content.oversea,
                                    body.content.income_creator,
                                    body.content.income_viewer,
                                    body.content.income_down_provider,
                                    body.content.income_agency
                            );
                    CM.get().contentPutModel.title = body.content.title;
                    CM.get().contentPutModel.description = body.content.description;
                    CM.get().contentPutModel.keywords = body.content.keywords;
                    CM.get().contentPutModel.playtime = body.content.playtime;
                    CM.get().contentPutModel.thumb_img_name = body.content.thumb_img;
                    CM.get().contentPutModel.thumb_bucket_url = body.content.thumb_bucket_url;
                    getManager = false;

                    if (!TextUtils.isEmpty(body.content.manager_seq)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<ManagerPutModel>>(){}.getType();
                        // manager_seq holds a JSON array of managers. Each parsed entry is marked
                        // checked, and getManager becomes true only when at least one entry
                        // exists.
                        CM.get().setManagerList = gson.fromJson(body.content.manager_seq, type);
                        for (int i = 0; i < CM.get().setManagerList.size(); i++) {
                            CM.get().setManagerList.get(i).checked = true;
                        }
                        if (CM.get().setManagerList.size() > 0) {
                            getManager = true;
                        }
                    }
                    // Built last so the adapter receives the final getManager value.
                    TabLayout();
                } else {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void EditVideoListener(int num, String text) {
        // Code 0 greys the confirm icon and code 1 turns it blue; neither changes whether a press
        // is sent. Code 2 sets the agency share, code 3 stores the manager list, and other codes
        // are ignored.
        switch (num){
            case 0:
                uploadEditVideoConfirmImage.setImageResource(R.drawable.ic_check_gray_icon);
                break;
            case 1:
                uploadEditVideoConfirmImage.setImageResource(R.drawable.check_blue_icon_svg);
                break;
            case 2:
                if (megaFlixer){
                    CM.get().contentPutModel.income_agency = text;
                } else {
                    CM.get().contentPutModel.income_agency = "0";
                }
                break;
            case 3:
                managerList = text;
                break;
        }
    }
}
