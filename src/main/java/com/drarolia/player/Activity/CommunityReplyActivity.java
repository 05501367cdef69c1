/*
 * Shows the replies under one community comment and lets the user post a new reply or edit an
 * existing one. onCreate reads the parent comment and the list positions from the intent, and
 * ReplyRecycler then loads the replies and builds the adapter. Rows call back through the static
 * communityReplyListener to switch between new-reply and edit mode, to reload, or to patch a row
 * in place. The send button then runs PutReply or EditReply. After a successful post or edit, the
 * screen named by the className extra is told through its own static listener.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Adapter.RecyclerCommunityReplyAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityCommentModel;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Listener.CommunityReplyListener;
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

public class CommunityReplyActivity extends AppCompatActivity implements CommunityReplyListener {
    ActivityCommunityCommentBinding binding;
    Activity activity;

    /**
     * Adapter and backing list. The list is shared by the load, edit and listener paths, which
     * index it by adapter position.
     */
    RecyclerCommunityReplyAdapter recyclerCommunityCommentAdapter;
    ArrayList<CommunityCommentModel> commentModelArrayList;
    int pageSize = 20;
    /**
     * Zero makes ReplyRecycler rebuild the list and adapter. Any other value makes it append
     * instead. Every path shown here sets it to 0 before loading.
     */
    int start;

    int communityNum;
    int commentId;
    int preCommentId;

    /**
     * Positions of the parent comment on the opening screen. They are only passed on, unchanged,
     * to the adapter.
     */
    int parentPosition;
    int mainPosition;
    int mainListPosition;
    /**
     * Row index and comment id captured when a row asks to be edited (listener action 0).
     * EditReply copies them before sending.
     */
    int editPosition;

    boolean editMode;
    int editCommentId;
    /**
     * Static handle on the live instance so adapter rows and other screens can reach it. onDestroy
     * clears it only while it still points here, so a newer instance's registration is kept.
     */
    public static CommunityReplyListener communityReplyListener;
    CommunityCommentModel communityCommentModel;
    String accountId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community_comment);
        // A restored instance is dropped and the app restarts at IntroActivity. The early return
        // stops the rest of setup from running.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        communityReplyListener = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "CommunityReplyActivity"));

        parentPosition = getIntent().getIntExtra("parentPosition", 0);
        mainPosition = getIntent().getIntExtra("position", 0);
        mainListPosition = getIntent().getIntExtra("listPosition", 0);
        // The parent comment model must be in the intent: its fields are read right below, so a
        // missing extra throws here.
        communityCommentModel = (CommunityCommentModel) getIntent().getSerializableExtra("communityCommentModel");
        accountId = getIntent().getStringExtra("accountId");
        className = getIntent().getStringExtra("className");

        commentId = communityCommentModel.comment_id;
        communityNum = communityCommentModel.community_num;
        preCommentId = communityCommentModel.prev_comment_id;

        binding.communityCommentRecycler.setHasFixedSize(true);
        binding.communityCommentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.communityCommentFilterLayout.setVisibility(View.GONE);
        binding.view5.setVisibility(View.GONE);
        binding.communityCommentChannelName.setText(activity.getString(R.string.reply));

        // Both preference values default to an empty string when unset.
        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.communityCommentUserRoundImage);

        binding.communityCommentSwipeRefresh.setOnRefreshListener(this::Refresh);

        ReplyRecycler();
        Click();
    }

    void Click() {
        binding.communityCommentCloseImage.setOnClickListener(view -> Exit());

        binding.communityCommentAddBlack.setOnClickListener(view -> HideAddComment());

        // Empty input only shows a toast. Otherwise the input panel is hidden and editMode picks
        // between editing and posting.
        binding.communityCommentSendImage.setOnClickListener(view -> {
            if(TextUtils.isEmpty(binding.communityCommentEdit.getText().toString())) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                return;
            }
            HideAddComment();
            if(editMode)
                EditReply();
            else
                PutReply();
        });
    }

    void ReplyRecycler() {
        RetrofitCallBack<CommunityCommentListModel> retrofitCallBack = new RetrofitCallBack<CommunityCommentListModel>() {
            @Override
            protected void onSuccess(Response<CommunityCommentListModel> response) {
                binding.communityCommentLoading.setVisibility(View.GONE);
                binding.communityCommentSwipeRefresh.setRefreshing(false);
                if (response.body() == null)
                    return;
                CommunityCommentListModel communityCommentListModel = response.body();
                // A result_code other than 1 shows the server's error_message and leaves the list
                // as it was.
                if (Integer.parseInt(communityCommentListModel.result_code) == 1) {
                    if (binding.communityCommentRecycler.getVisibility() == View.GONE)
                        binding.communityCommentRecycler.setVisibility(View.VISIBLE);

                    // On a first load the server list becomes the backing list, with the parent
                    // comment inserted at index 0 and a null at index 1, so replies start at index
                    // 2. For example, 3 replies give a list of size 5. A new adapter is built on
                    // every first load.
                    if (start == 0) {
                        commentModelArrayList = communityCommentListModel.list;
                        commentModelArrayList.add(0, communityCommentModel);
                        commentModelArrayList.add(1, null);

                        recyclerCommunityCommentAdapter = new RecyclerCommunityReplyAdapter(new DiffCallbackCommunityCommentModel(), activity, parentPosition, mainPosition, mainListPosition, accountId, className);
                        binding.communityCommentRecycler.setAdapter(recyclerCommunityCommentAdapter);
                        binding.communityCommentRecycler.setItemAnimator(null);
                    } else
                        commentModelArrayList.addAll(communityCommentListModel.list);
                    // A shallow copy is submitted because ListAdapter ignores a list it already
                    // holds. Rows later changed in place are the same objects the adapter shows.
                    recyclerCommunityCommentAdapter.submitList(new ArrayList<>(commentModelArrayList));
                } else
                    CommonUtil.CustomToast(activity, communityCommentListModel.error_message, Toast.LENGTH_LONG);
            }
        };
        RetrofitSender.getClient().get_reply_community_list(communityNum, commentId).enqueue(retrofitCallBack);
    }

    /**
     * Posts the input text as a reply to commentId. On success it clears the input, reloads the
     * replies and notifies the opener picked by className. Each branch calls that screen's
     * listener with its own action code.
     */
    void PutReply() {
        RetrofitCallBack<ResponseBody> retrofitCallBack = new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String responseBodyCopy = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseBodyCopy);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {
                        binding.communityCommentEdit.setText("");
                        ReplyRecycler();

                        if (className.equals("CommunityCommentActivity"))
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0, 0, "", 0, 0);
                        else if (className.equals("DetailCommunityActivity"))
                            DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(1, 0, 0, 0, 0, "");
                        else if (className.equals("RecyclerCommunityCommentDetailAdapter")) {
                            // For this opener the list is also reset through Refresh, which hides
                            // it and shows the loader until the reload returns.
                            Refresh();
                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                        } else if (className.equals("MainActivity"))
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(1, 0, 0, "", 0, 0);
                        else if (className.equals("RecyclerCommunityCommentManagerAdapter"))
                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                    } else
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        RetrofitSender.getClient().put_comment_community(communityNum, binding.communityCommentEdit.getText().toString(), commentId).enqueue(retrofitCallBack);
    }

    /**
     * The text, row and comment id are copied before sending. If another edit starts while this
     * request is in flight, this response still updates the row it was sent for.
     */
    void EditReply() {
        final String sentText = binding.communityCommentEdit.getText().toString();
        final int sentPosition = editPosition;
        final int sentCommentId = editCommentId;
        RetrofitCallBack<ResponseBody> retrofitCallBack = new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null)
                        return;
                    String responseBodyCopy = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseBodyCopy);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {
                        // The local model is updated from the input text as it was when the edit
                        // was sent. Only the edited row is redrawn.
                        commentModelArrayList.get(sentPosition).comment = sentText;
                        recyclerCommunityCommentAdapter.notifyItemChanged(sentPosition);

                        if (className.equals("CommunityCommentActivity"))
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(5, 0, 0, "", 0, 0);
                        else if (className.equals("DetailCommunityActivity"))
                            DetailCommunityActivity.detailCommunityListener.ListenerDetailCommunity(1, 0, 0, 0, 0, "");
                        else if (className.equals("RecyclerCommunityCommentDetailAdapter")) {
                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                        } else if (className.equals("MainActivity"))
                            CommunityCommentActivity.communityCommentListener.ListenerCommunityComment(5, 0, 0, "", 0, 0);
                        else if (className.equals("RecyclerCommunityCommentManagerAdapter"))
                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                        // Edit mode and the input are cleared only if the user has not started
                        // another edit or changed the text since sending. For example, after
                        // tapping edit on another row, editCommentId differs and the new draft is
                        // kept.
                        if (editCommentId == sentCommentId && sentText.equals(binding.communityCommentEdit.getText().toString())) {
                            editMode = false;
                            binding.communityCommentEdit.setText("");
                        }
                    } else
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        RetrofitSender.getClient().edit_community(sentCommentId, sentText).enqueue(retrofitCallBack);
    }

    /**
     * Resets paging, then shows the spinner and loader in place of the list. onSuccess stops both,
     * but shows the list again only when result_code is 1.
     */
    void Refresh() {
        start = 0;
        binding.communityCommentSwipeRefresh.setRefreshing(true);
        binding.communityCommentRecycler.setVisibility(View.GONE);
        binding.communityCommentLoading.setVisibility(View.VISIBLE);
        ReplyRecycler();
    }

    /**
     * Forces the soft keyboard open and shows the input panel with focus on the text field.
     */
    void ShowComment() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.communityCommentEdit, 0);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        binding.communityCommentAddInputTotalLayout.setVisibility(View.VISIBLE);
        binding.communityCommentEdit.requestFocus();
    }

    void HideAddComment() {
        CommonUtil.KeyboardShowHide(activity, binding.communityCommentEdit, false);
        binding.communityCommentAddInputTotalLayout.setVisibility(View.GONE);
    }

    void Exit() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        Exit();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it is still this instance.
        if (communityReplyListener == this)
            communityReplyListener = null;
        super.onDestroy();
    }

    /**
     * Dispatches row requests by action code. 5 closes the screen. 0 enters edit mode with the
     * row's text. 2 starts a new reply. 1 reloads from the first page. 4 stores id as the row's
     * hided value. 3 parses text as like_me and stores both counts. Cases 3 and 4 index the loaded
     * list, where the parent is at 0.
     */
    @Override
    public void ListenerCommunityReply(int action, int position, int id, String text, int like_count, int unlike_count) {
        switch (action) {
            case 5:
                Exit();
                break;
            case 0:
                editMode = true;
                editPosition = position;
                editCommentId = id;
                binding.communityCommentEdit.setText(text);
                ShowComment();
                break;
            case 2:
                editMode = false;
                binding.communityCommentEdit.setText("");
                ShowComment();
                break;
            case 1:
                start = 0;
                ReplyRecycler();
                break;
            case 4:
                commentModelArrayList.get(position).hided = id;
                recyclerCommunityCommentAdapter.notifyItemChanged(position);
                break;
            case 3:
                commentModelArrayList.get(position).like_me = Integer.parseInt(text);
                commentModelArrayList.get(position).like_count = like_count;
                commentModelArrayList.get(position).unlike_count = unlike_count;
                recyclerCommunityCommentAdapter.notifyItemChanged(position);
                break;
        }
    }
}
