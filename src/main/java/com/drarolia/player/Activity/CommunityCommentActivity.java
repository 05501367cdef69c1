/*
 * Shows the comments of one community post page by page and lets the user write a new comment or
 * edit one already listed. CommentRecycler fetches a page at the offset in start: offset 0
 * replaces the list, any other offset appends to it, and the adapter always receives a copy. Row
 * actions come back through ListenerCommunityComment, which this activity exposes in a static
 * field, and either patch a row in place or reset start and reload. After a new comment is posted,
 * the screen named in the className extra is told through its own static listener.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerCommunityCommentAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityCommentModel;
import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Listener.CommunityCommentListener;
import com.drarolia.player.Model.CommunityCommentListModel;
import com.drarolia.player.Model.CommunityCommentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityCommunityCommentBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CommunityCommentActivity extends AppCompatActivity implements CommunityCommentListener {
    /**
     * 채널 타임라인 댓글
     */
    ActivityCommunityCommentBinding binding;
    Activity activity;

    String accountId;
    String channelName;
    String channelId;
    /**
     * Post number sent with every list and post request.
     */
    int communityNum;
    /**
     * Both come from the caller and are passed on unchanged to the adapter and to the caller's
     * listener.
     */
    int position;
    int listPosition;
    /**
     * Count shown in the header. It is seeded from the intent and only changed locally on add or
     * delete, never re-read from a list response.
     */
    int totalCount;
    /**
     * Name of the opening screen; it picks the adapter's page class and which listener PutComment
     * notifies.
     */
    String className;

    /**
     * Offset of the next page to request; reset to 0 whenever the whole list must be reloaded.
     */
    int start;
    int pageSize = 20;

    /**
     * Row index and server comment id saved when a row asks to be edited; EditComment uses them
     * after the send button is pressed.
     */
    int editPosition;
    int editCommentId;
    boolean editMode;

    RecyclerCommunityCommentAdapter recyclerCommunityCommentAdapter;
    ArrayList<CommunityCommentModel> commentModelArrayList;

    /**
     * Set to the current instance in onCreate so other classes can reach ListenerCommunityComment;
     * a newer instance replaces it.
     */
    public static CommunityCommentListener communityCommentListener;

    /**
     * Compared case-sensitively with the value of action 1: only exactly "ADD" or "delete" change
     * the count.
     */
    final String ADD = "ADD";
    final String DELETE = "delete";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_comment);
        // A restored instance is closed and IntroActivity is started instead of rebuilding the
        // list.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }else{
            activity = this;
            communityCommentListener = this;

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

            getLifecycle().addObserver(new AppObserver(activity, "CommunityCommentActivity"));

            accountId = getIntent().getStringExtra("accountId");
            channelId = getIntent().getStringExtra("channelId");
            channelName = getIntent().getStringExtra("channelName");
            communityNum = getIntent().getIntExtra("communityNum", 0);
            totalCount = getIntent().getIntExtra("totalCount", 0);
            position = getIntent().getIntExtra("position", 0);
            listPosition = getIntent().getIntExtra("listPosition", 0);
            className = getIntent().getStringExtra("className");

            binding.communityCommentRecycler.setHasFixedSize(true);
            binding.communityCommentRecycler.setLayoutManager(new LinearLayoutManager(activity));

            binding.communityCommentChannelName.setText(channelName);
            binding.communityCommentCountText.setText(String.valueOf(totalCount));

            CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.communityCommentUserRoundImage);

            binding.communityCommentSwipeRefresh.setOnRefreshListener(this::Refresh);

            //무한스크롤
            binding.communityCommentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.communityCommentRecycler.getLayoutManager());
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (commentModelArrayList != null && lastVisibleItemPosition > start + 5) {
                        start += pageSize;
                        CommentRecycler();
                    }
                }
            });

            CommentRecycler();

            EditText();

            Click();
        }
    }

    void Click() {
        binding.communityCommentCloseImage.setOnClickListener(v -> Exit());

        binding.communityCommentAddBlack.setOnClickListener(v -> HideAddComment());

        // The input bar is hidden before sending. The field is not cleared here; each request
        // reads the text and clears it only on success.
        binding.communityCommentSendImage.setOnClickListener(v -> {
            if(TextUtils.isEmpty(binding.communityCommentEdit.getText().toString())){
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
            }else{
                HideAddComment();
                if(editMode)
                    EditComment();
                else
                    PutComment();
            }
        });
    }


    void EditText(){
        binding.communityCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    void CommentRecycler(){
        // Stops the refresh spinner and hides loading before looking at the body, so an empty or
        // failed response still ends loading. The list is made visible again only when result_code
        // is 1.
        RetrofitSender.getClient().get_comment_community_list(communityNum, start, pageSize).enqueue(new RetrofitCallBack<CommunityCommentListModel>() {
            @Override
            protected void onSuccess(Response<CommunityCommentListModel> response) {
                binding.communityCommentSwipeRefresh.setRefreshing(false);
                binding.communityCommentLoading.setVisibility(View.GONE);
                if (response.body() == null)
                    return;
                CommunityCommentListModel model = response.body();
                if(Integer.parseInt(model.result_code) == 1){
                    binding.communityCommentRecycler.setVisibility(View.VISIBLE);
                    // First page: the server list becomes the working list with a null row at
                    // index 0 and a new adapter is built, so row positions are one higher than
                    // server order.
                    if(start == 0){
                        commentModelArrayList = model.list;
                        commentModelArrayList.add(0, null);
                        String pageClass = "MainActivity";
                        if(className.equals("ChannelCommunityFragment"))
                            pageClass = "CommunityCommentActivity";

                        recyclerCommunityCommentAdapter = new RecyclerCommunityCommentAdapter(new DiffCallbackCommunityCommentModel(),activity, accountId, pageClass, position, listPosition);
                        binding.communityCommentRecycler.setAdapter(recyclerCommunityCommentAdapter);
                        // With no item animator, notifyItemChanged redraws a row without the
                        // default change animation.
                        binding.communityCommentRecycler.setItemAnimator(null);
                    }else{
                        commentModelArrayList.addAll(model.list);
                    }
                    // A copy is submitted so later changes to commentModelArrayList do not alter
                    // the list the adapter already holds.
                    recyclerCommunityCommentAdapter.submitList(new ArrayList<>(commentModelArrayList));
                }else
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Pull-to-refresh hides the list behind the loading view and reloads from offset 0;
     * CommentRecycler undoes both.
     */
    void Refresh(){
        start = 0;
        binding.communityCommentSwipeRefresh.setRefreshing(true);
        binding.communityCommentRecycler.setVisibility(View.GONE);
        binding.communityCommentLoading.setVisibility(View.VISIBLE);
        CommentRecycler();
    }



    /**
     * Posts the field's text to the current post. On success it clears the field, raises and shows
     * totalCount, reloads from offset 0 and notifies the opening screen: the channel fragment with
     * action 2 or the main screen with action 1, both with the stored positions. Any other
     * className notifies no one.
     */
    void PutComment(){
        RetrofitSender.getClient().put_comment_community(communityNum,binding.communityCommentEdit.getText().toString(),0).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String re = response.body().string();
                    JSONObject object = new JSONObject(re);
                    int result = Integer.parseInt(object.get("result_code").toString());
                    if (result != 1) {
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }else {
                        binding.communityCommentEdit.setText("");
                        totalCount++;
                        binding.communityCommentCountText.setText(String.valueOf(totalCount));
                        start = 0;
                        CommentRecycler();

                        if(className.equals("ChannelCommunityFragment"))
                            ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(2, position, 0, 0, 0);
                        else if(className.equals("RecyclerMainAdapter"))
                            MainActivity.mainVideoListener.ListenerMainVideo(1, position, listPosition, 0, 0, 0);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success the row at editPosition gets the text, read from the field before it is cleared,
     * and edit mode ends. On failure edit mode and the text stay, so the user can send again.
     */
    void EditComment(){
        RetrofitSender.getClient().edit_community(editCommentId,binding.communityCommentEdit.getText().toString()).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String re = response.body().string();
                    JSONObject object = new JSONObject(re);
                    int result = Integer.parseInt(object.get("result_code").toString());
                    if (result != 1) {
                        CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }else {
                        commentModelArrayList.get(editPosition).comment = binding.communityCommentEdit.getText().toString();
                        recyclerCommunityCommentAdapter.notifyItemChanged(editPosition);
                        editMode = false;
                        binding.communityCommentEdit.setText("");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the soft keyboard, shows the input bar and focuses the field; both edit and reply use
     * it.
     */
    void ShowComment() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.communityCommentEdit, 0);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        binding.communityCommentAddInputTotalLayout.setVisibility(View.VISIBLE);
        binding.communityCommentEdit.requestFocus();
    }

    /**
     * Closes the keyboard and the input bar without touching the typed text or editMode.
     */
    void HideAddComment() {
        CommonUtil.KeyboardShowHide(activity, binding.communityCommentEdit, false);
        binding.communityCommentAddInputTotalLayout.setVisibility(View.GONE);
    }

    void Exit(){
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open input bar; only a second press leaves the screen.
        if (binding.communityCommentAddInputTotalLayout.getVisibility() == View.VISIBLE)
            binding.communityCommentAddInputTotalLayout.setVisibility(View.GONE);
        else
            Exit();
    }

    @Override
    public void ListenerCommunityComment(int action, int position, int param, String value, int likeCount, int unLikeCount) {
        switch (action){
            case 0:     // 수정
                editMode = true;
                editPosition = position;
                editCommentId = param;
                binding.communityCommentEdit.setText(value);
                ShowComment();
                break;

            case 3:     // 숨김 상태 변경
                commentModelArrayList.get(position).hided = param;
                recyclerCommunityCommentAdapter.notifyItemChanged(position);
                break;

            case 2:     // 답글
                // Reply leaves edit mode and opens an empty input, so the send button posts
                // through PutComment.
                editMode = false;
                binding.communityCommentEdit.setText("");
                ShowComment();
                break;

            case 4:
                // value holds like_me as a number in text; both counts are written to the row
                // before it is redrawn.
                commentModelArrayList.get(position).like_me = Integer.parseInt(value);
                commentModelArrayList.get(position).like_count = likeCount;
                commentModelArrayList.get(position).unlike_count = unLikeCount;
                recyclerCommunityCommentAdapter.notifyItemChanged(position);
                break;

            case 5:
                // Reloads from offset 0 without changing totalCount.
                start = 0;
                CommentRecycler();
                break;

            case 1:     // 새로고침
                start = 0;
                CommentRecycler();
                // Example: with totalCount 7 and value "delete" the header shows 6; any other
                // value reloads but keeps 7.
                switch (value) {
                    case ADD:
                        totalCount++;
                        break;
                    case DELETE:
                        totalCount--;
                        break;
                }
                binding.communityCommentCountText.setText(String.valueOf(totalCount));
                break;
        }
    }
}
