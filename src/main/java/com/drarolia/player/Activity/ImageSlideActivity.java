/*
 * Shows a swipeable full-screen pager of image paths from the intent, with like, dislike and
 * comment controls for the post numbered communityNum. Starting counts and the user's like state
 * also come from the intent. Likes and comments are sent to the server, and only after result_code
 * 1 do the local counts and views change and the opening screen (named by the className extra) get
 * notified through that screen's static listener. The activity publishes itself in the static
 * imageSlideListener so pages can call ListenerImageSlide to toggle the overlays; onDestroy clears
 * it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.Adapter.ImageSliderAdapter;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Listener.ImageSlideListener;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityImageSlideBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ImageSlideActivity extends AppCompatActivity implements ImageSlideListener {

    ActivityImageSlideBinding binding;

    Activity activity;
    /**
     * Its size sets the offscreen limit and the total in the "n/total" counter, so it must be
     * non-null.
     */
    ArrayList<String> imageList;
    /**
     * Both values are only passed on to MainActivity's listener.
     */
    int position, listPosition;
    /**
     * Set in onCreate to the running instance and cleared in onDestroy only while it still points
     * here, so an older instance being destroyed cannot wipe a newer one's registration.
     */
    public static ImageSlideListener imageSlideListener;
    /**
     * likeMe is 0 for none, 1 for liked and 2 for disliked; SetLikeMeImage maps each value to a
     * pair of icons.
     */
    int communityNum, likeCount, dislikeCount, commentCount, likeMe, imageIndex;
    /**
     * Chooses which caller to notify after a change. An unmatched name notifies nobody, and a null
     * one makes equals throw.
     */
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_slide);
        // A restore from saved state restarts at IntroActivity, as the help screen does, and skips
        // all setup.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        // Published before the adapter is built so the pages can reach this activity.
        imageSlideListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.Black);
        getLifecycle().addObserver(new AppObserver(activity,"ImageSlideActivity"));

        imageList = getIntent().getStringArrayListExtra("imageList");//이미지 경로 저장된 리스트
        position = getIntent().getIntExtra("position",0);//리사이클러뷰에서 선택된 항목의 position
        listPosition = getIntent().getIntExtra("listPosition",0);//메인 리스트에 선택된 값
        communityNum = getIntent().getIntExtra("communityNum",0);//선택된 정보글 번호
        likeCount = getIntent().getIntExtra("likeCount",0);//선택된 좋아요 카운팅 값
        dislikeCount = getIntent().getIntExtra("dislikeCount",0);//선택된 싫어요 카운팅 값
        commentCount = getIntent().getIntExtra("commentCount",0);//댓글 카운팅 값
        likeMe = getIntent().getIntExtra("likeMe",0);//좋아요 선택 값
        className = getIntent().getStringExtra("className");
        imageIndex = getIntent().getIntExtra("imageIndex",0);

        // A limit equal to the list size keeps every page alive. The list must not be empty,
        // because ViewPager2 rejects a limit of 0.
        binding.imageSlideViewpager.setOffscreenPageLimit(imageList.size());//사이즈
        ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(activity, imageList);
        binding.imageSlideViewpager.setAdapter(imageSliderAdapter);

        //좋아요 관련 디자인 설정
        SetLikeMeCount();
        // The round user image comes from the THUMBNAIL_URL and THUMBNAIL preferences, each read
        // as empty when unset.
        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.imageSlideUserRoundImage);
        SetLikeMeImage();//좋아요 이미지 설정

        // Runs 100 ms after the adapter is attached. The counter is set here as well because
        // setCurrentItem(0) on the first page fires no page change.
        new Handler().postDelayed(() -> {
            binding.imageSlideViewpager.setCurrentItem(imageIndex);
            SetSlideCountText(imageIndex);
        }, 100);

        binding.imageSlideViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages are zero-based, and SetSlideCountText adds 1 for display.
                SetSlideCountText(position);
            }
        });

        Click();

    }

    void Click() {
        binding.imageSlideCloseImage.setOnClickListener(view -> finish());

        // The like icon and its count both send 1, and the dislike icon and its count both send 2.
        binding.imageSlideLikeImage.setOnClickListener(view -> {
            ChangeLikeMe(1);
        });
        binding.imageSlideLikeCountText.setOnClickListener(view -> {
            ChangeLikeMe(1);
        });

        binding.imageSlideDislikeImage.setOnClickListener(view -> {
            ChangeLikeMe(2);
        });
        binding.imageSlideDislikeCountText.setOnClickListener(view -> {
            ChangeLikeMe(2);
        });

        binding.imageSlideAddBlack.setOnClickListener(view -> {
            // Tapping the dark backdrop discards the draft before closing the input.
            binding.imageSlideEdit.setText("");
            HideAddComment();
        });

        binding.imageSlideCommentImage.setOnClickListener(view -> ShowComment());

        binding.imageSlideCommentCountText.setOnClickListener(view -> ShowComment());

        binding.imageSlideSendImage.setOnClickListener(view -> {
            //전송
            if (TextUtils.isEmpty(binding.imageSlideEdit.getText().toString())) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                return;
            }
            // The input is hidden, but the text stays because PutComment reads it from the field.
            // It is cleared only on success, so a failed send keeps the draft.
            HideAddComment();
            PutComment();

        });

    }

    //--------------------------------------------------------------------------------------------------
    //업로드 댓글

    void PutComment() {
        // The reply is parsed by hand as JSON: result_code 1 means success, and anything else
        // shows error_message as a toast.
        RetrofitSender.getClient().put_comment_community(communityNum, binding.imageSlideEdit.getText().toString(), 0).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A missing body is ignored without any message.
                    if (response.body() == null) return;
                    String result_data = response.body().string();
                    JSONObject jsonObject = new JSONObject(result_data);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {
                        //성공
                        binding.imageSlideEdit.setText("");
                        // The count is bumped locally, so 4 shows as 5. The caller is then
                        // notified: RecyclerMainAdapter gets type 1 with position and
                        // listPosition, the two other known names get fixed arguments, and any
                        // other name gets nothing.
                        commentCount += 1;
                        binding.imageSlideCommentCountText.setText(String.valueOf(commentCount));

                        //정보글 전체 리스트 댓글 증가시 업데이트 해주기 위함
                        if (className.equals("RecyclerCommunityAdapter"))
                            ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                        else if (className.equals("DetailCommunityActivity"))
                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                        else if (className.equals("RecyclerMainAdapter"))
                            MainActivity.mainVideoListener.ListenerMainVideo(1, position, listPosition, 0, 0, 0);
                    } else
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                } catch (IOException | JSONException e) {
                    // Covers a failed body read or malformed JSON, including a missing key. The
                    // error is only logged and the screen is left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------

    //댓글 창 열기
    void ShowComment() {
        // An empty ACCOUNT_ID preference is treated as signed out, so the sign-in screen opens
        // instead of the input.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            startActivity(new Intent(activity, SignActivity.class));
            return;
        }

        binding.imageSlideEdit.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.imageSlideEdit, 0);
        // The forced show keeps the keyboard up until HideAddComment closes it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        binding.imageSlideAddInputTotalLayout.setVisibility(View.VISIBLE);
        binding.imageSlideEdit.requestFocus();

    }

    //댓글 창 닫기
    void HideAddComment() {
        // Closes the keyboard first, then hides the input bar.
        CommonUtil.KeyboardShowHide(activity, binding.imageSlideEdit, false);
        binding.imageSlideAddInputTotalLayout.setVisibility(View.GONE);
    }

    //좋아요
    void ChangeLikeMe(int _likeMe) {
        // Uses the same signed-out check as ShowComment.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            startActivity(new Intent(activity, SignActivity.class));
            return;
        }

        // likeMe is 0 for none, 1 for liked and 2 for disliked. Pressing the active button clears
        // it, and pressing the other button switches. For example, with likeMe 1, likes 5 and
        // dislikes 2, pressing dislike gives likes 4, dislikes 3 and likeMe 2. The new state is
        // computed before the request, and the fields and views change only when the server returns 1.
        int oldLikeMe = likeMe, oldLikeCount = likeCount, oldDislikeCount = dislikeCount;
        switch (likeMe) {
            case 0://미선택
                likeMe = _likeMe;
                if (likeMe == 1)
                    likeCount++;//좋아요 누르기
                else
                    dislikeCount++;
                break;
            case 1://좋아요 선택 상태
                likeCount--;//총 좋아요수 줄이기
                if (_likeMe == 1)//좋아요 상태에서 좋아요 버튼 누를경우
                    likeMe = 0;
                else {//좋아요 상태에서 싫어요 버튼 누를경우
                    dislikeCount++;
                    likeMe = 2;
                }
                break;
            case 2://싫어요 선택 상태
                dislikeCount--;//총 싫어요수 줄이기
                if (_likeMe == 1) {//싫어요 상태에서 좋아요 버튼 누를경우
                    likeCount++;
                    likeMe = 1;
                } else//싫어요 상태에서 싫어요 버튼 누를경우
                    likeMe = 0;
                break;

        }

        // Clamping stops a count from going below 0 when the starting extras disagree; for example
        // likeMe 1 with likeCount 0 would otherwise become -1.
        if (likeCount < 0)
            likeCount = 0;
        if (dislikeCount < 0)
            dislikeCount = 0;
        // The fields are put back right after the new values are copied to finals. Two quick taps
        // before a reply therefore both start from the old state, and the last reply with code 1
        // wins.
        final int newLikeMe = likeMe, newLikeCount = likeCount, newDislikeCount = dislikeCount;
        likeMe = oldLikeMe;
        likeCount = oldLikeCount;
        dislikeCount = oldDislikeCount;

        RetrofitSender.getClient().get_community_like(communityNum, newLikeMe).enqueue(new RetrofitCallBack<AdultModel>() {
            @Override
            protected void onSuccess(Response<AdultModel> response) {
                if (response.body() == null) return;
                AdultModel model = response.body();
                // result_code arrives here as a string and is parsed before the comparison.
                if (Integer.parseInt(model.result_code) == 1) {
                    likeMe = newLikeMe;
                    likeCount = newLikeCount;
                    dislikeCount = newDislikeCount;
                    SetLikeMeImage();//좋아요 선택 이미지 변경
                    SetLikeMeCount();//좋아요 싫어요 카운뱅

                    //정보글 전체 리스트 좋아요 변경시 업데이트 해주기 위함
                    if (className.equals("RecyclerCommunityAdapter"))
                        ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                    else if (className.equals("DetailCommunityActivity"))
                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                    else if (className.equals("RecyclerMainAdapter"))
                        MainActivity.mainVideoListener.ListenerMainVideo(0, position, listPosition, likeCount, dislikeCount, likeMe);
                } else
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);

            }
        });

    }

    //좋아요 선택 상태에 따른 이미지 설정
    void SetLikeMeImage() {
        // A likeMe outside 0 to 2 leaves both icons as they were.
        switch (likeMe) {
            case 0://미선택
                binding.imageSlideLikeImage.setImageResource(R.drawable.thumb_up_white);
                binding.imageSlideDislikeImage.setImageResource(R.drawable.thumb_down_white);
                break;
            case 1://좋아요
                binding.imageSlideLikeImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
                binding.imageSlideDislikeImage.setImageResource(R.drawable.thumb_down_white);
                break;
            case 2://싫어요
                binding.imageSlideLikeImage.setImageResource(R.drawable.thumb_up_white);
                binding.imageSlideDislikeImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
                break;
        }
    }

    //좋아요 싫어요 카운트 갱신
    void SetLikeMeCount() {
        binding.imageSlideLikeCountText.setText(String.valueOf(likeCount));
        binding.imageSlideDislikeCountText.setText(String.valueOf(dislikeCount));
        // The comment count is refreshed here too, so one call in onCreate sets all three
        // counters.
        binding.imageSlideCommentCountText.setText(String.valueOf(commentCount));
    }

    //현재 이미지 번호 / 전체 이미지 수 표시
    void SetSlideCountText(int position) {
        // The addition happens before the string join, so index 2 of 5 shows "3/5" and not "21/5".
        String slideText = position + 1 + "/" + imageList.size();
        binding.imageSlideText.setText(slideText);
    }

    @Override
    protected void onDestroy() {
        if (imageSlideListener == this)
            imageSlideListener = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment bar without clearing its text or calling
        // HideAddComment. Only a second press leaves the screen.
        if (binding.imageSlideAddInputTotalLayout.getVisibility() == View.VISIBLE)
            binding.imageSlideAddInputTotalLayout.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    @Override
    public void ListenerImageSlide(int _type) {
        // Type 0 toggles the top and bottom bars together, following the top bar's current state.
        // Other types do nothing.
        if (_type == 0) {//이미지 슬라이드의 세부내용 가리기
            if (binding.imageSlideTopLayout.getVisibility() == View.VISIBLE) {
                binding.imageSlideTopLayout.setVisibility(View.GONE);
                binding.imageSlideBottomLayout.setVisibility(View.GONE);
            } else {
                binding.imageSlideTopLayout.setVisibility(View.VISIBLE);
                binding.imageSlideBottomLayout.setVisibility(View.VISIBLE);
            }

        }
    }
}
