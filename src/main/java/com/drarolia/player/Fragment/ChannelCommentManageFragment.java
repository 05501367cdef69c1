/*
 * Shows a paged list of comments on a channel's videos or on its community posts, and an overlay
 * box for replying to or editing a comment. onCreateView wires scroll paging, pull-to-refresh and
 * the tab buttons, then loads the first page of video comments. SelectButton and RefreshList reset
 * the offset `start` to 0 and pick one of two loaders by `communityShow`; each loader replaces the
 * list when `start` is 0 and appends to it otherwise. Other classes drive the fragment through the
 * static `channelManageCommentListener`, using integer action codes and a send callback. `context`
 * is set in onAttach, which must run before any of this.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerCommentManageAdapter;
import com.drarolia.player.Adapter.RecyclerCommunityManageAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackCommentModel;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityModel;
import com.drarolia.player.Listener.ChannelManageCommentListener;
import com.drarolia.player.Model.ChannelCommentGetModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Model.CommunityListModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.Comment;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelCommentManageBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ChannelCommentManageFragment extends Fragment implements ChannelManageCommentListener {
    /**
     * Tab choice passed to SelectButton, which turns it into the `communityShow` flag.
     */
    enum Type{
        Video,Community;
    }

    /**
     * Set to the most recently created view's fragment in onCreateView, so a later instance
     * replaces an earlier one as the callback target.
     */
    static public ChannelManageCommentListener channelManageCommentListener;
    Context context;
    FragmentChannelCommentManageBinding binding;

    /**
     * Rows per request; `start` is the offset of the latest page asked for and advances by this
     * amount.
     */
    int pageSize = 20;
    int start;
    ChannelCommentGetModel channelCommentGetModel;
    ArrayList<CommunityModel> communityModelArrayList;
    /**
     * False by default, so the first load at onCreateView is the video-comment list.
     */
    boolean communityShow;
    RecyclerCommentManageAdapter recyclerCommentAdapter;
    RecyclerCommunityManageAdapter recyclerCommunityManageAdapter;
    String accountId;
    String channelId;
    /**
     * Set by action code 0 and read by the send button to choose between modifying a comment and
     * sending a new one.
     */
    boolean editComment;
    boolean community;
    public static ChannelCommentManageFragment newInstance() {
        ChannelCommentManageFragment fragment = new ChannelCommentManageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores this fragment in the static listener here rather than in the constructor, so
        // callbacks only arrive once `binding` exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_comment_manage, container, false);
        channelManageCommentListener = this;

        accountId = CM.get().pref.getString("ACCOUNT_ID","");
        channelId = CM.get().pref.getString("CHANNEL_ID","");
        binding.channelCommentManageRecycler.setHasFixedSize(false);
        binding.channelCommentManageRecycler.setLayoutManager(new LinearLayoutManager(context));

        CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL",""), CM.get().pref.getString("THUMBNAIL",""), binding.channelCommentManageRoundImage);

        // Only GRADE 2 or 3 shows the video/community selector; a missing value falls back to 0
        // and hides it.
        community = CM.get().pref.getInt("GRADE", 0) == 2 || CM.get().pref.getInt("GRADE", 0) == 3;
        if(community){
            binding.channelCommentManageSelectLayout.setVisibility(View.VISIBLE);
        }else {
            binding.channelCommentManageSelectLayout.setVisibility(View.GONE);
        }

        binding.channelCommentManageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(binding.channelCommentManageRecycler.getLayoutManager()==null) return;
                // Paging trigger: with `start` at 0, a first visible row past 5 (say 6) moves
                // `start` to 20 and fetches the next page; the next fetch then needs a first
                // visible row past 25.
                int pos = ((LinearLayoutManager) binding.channelCommentManageRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if(communityShow){
                    // The null checks keep paging from starting before the first page of the
                    // current tab has loaded.
                    if(communityModelArrayList != null && pos > (start + 5)){
                        start+=pageSize;
                        CommunityCommentManageRecycler();
                    }
                }else {
                    if(channelCommentGetModel != null && channelCommentGetModel.comments != null && pos > (start + 5)){
                        start+=pageSize;
                        CommentManageRecycler();
                    }
                }
            }
        });
        // Repeats RefreshList's visibility changes, then reloads the current tab and notifies the
        // dashboard only if a dashboard listener is registered.
        binding.channelCommentManageRefresh.setOnRefreshListener(() -> {
            binding.channelManageLoading.setVisibility(View.VISIBLE);
            binding.channelCommentManageRecycler.setVisibility(View.GONE);
            binding.channelCommentManageRefresh.setRefreshing(true);
            RefreshList();
            if(ChannelDashboardFragment.channelDashboardListener== null) return;
            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1,0,0, "", false);

        });
        CommentManageRecycler();
        EditText();
        Click();



        return binding.getRoot();
    }
    void Click(){
        binding.channelCommentManageBlack.setOnClickListener(v -> CloseComment());

        binding.channelCommentManageVideoButton.setOnClickListener(v -> SelectButton(Type.Video));

        binding.channelCommentManageCommunityButton.setOnClickListener(v -> SelectButton(Type.Community));
        // Does nothing until some text is typed; TextUtils.isEmpty also covers `replyText` being
        // null before the first keystroke.
        binding.channelCommentManageSendImage.setOnClickListener(v -> {
            if(TextUtils.isEmpty(replyText)) return;
            if(editComment){
                Comment.modifyComment(replyContentId, replyId, replyText, CommonEnum.CommentModifyBase.ManageComment);
            }else {
                Comment.sendComment(new CommentSendModel(replyContentId, replyText, replyId), CommonEnum.CommentBase.ManageComment);
            }

        });
    }

    void EditText(){
        binding.channelCommentManageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps `replyText` in step with the field, including the empty string written
                // when ListenerComment clears it.
                replyText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void CommentManageRecycler(){
        // Offset and tab are captured so a response can be matched against the state at request
        // time.
        final int requestStart = start;
        final boolean requestCommunity = communityShow;
        RetrofitSender.getClient().channel_comment_get(start, pageSize).enqueue(new RetrofitCallBack<ChannelCommentGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelCommentGetModel> response) {
                // Drops stale responses: if a refresh reset `start` from 20 to 0, or the tab
                // changed, before this reply arrived, it would otherwise be merged into the wrong
                // list.
                if(requestStart != start || requestCommunity != communityShow) return;
                binding.channelManageLoading.setVisibility(View.GONE);
                binding.channelCommentManageRecycler.setVisibility(View.VISIBLE);
                binding.channelCommentManageRefresh.setRefreshing(false);

                if(response.body()== null){
                    binding.channelCommentZeroLayout.setVisibility(View.VISIBLE);
                    binding.channelCommentManageRecycler.setVisibility(View.GONE);
                    return;
                }

                ChannelCommentGetModel channelCommentGetModel = response.body();

                // Here the result code is compared as the string "1"; any other code shows the
                // server's error message and leaves the list as it was.
                if(!channelCommentGetModel.result_code.equals("1")){
                    CommonUtil.CustomToast(context, channelCommentGetModel.error_message,Toast.LENGTH_LONG);
                    return;
                }

                // A first page replaces the stored model and builds a new adapter from it; an
                // empty first page shows the zero layout instead and creates no adapter.
                if(start == 0){
                    ChannelCommentManageFragment.this.channelCommentGetModel = channelCommentGetModel;
                    if(channelCommentGetModel.comments.size()==0){
                        binding.channelCommentZeroLayout.setVisibility(View.VISIBLE);
                        binding.channelCommentManageRecycler.setVisibility(View.GONE);
                    }else {
                        binding.channelCommentZeroLayout.setVisibility(View.GONE);
                        binding.channelCommentManageRecycler.setVisibility(View.VISIBLE);
                        // The adapter gets the comment model and its `contents` and `users` maps,
                        // so later pages have to merge into those same maps.
                        recyclerCommentAdapter = new RecyclerCommentManageAdapter(new DiffCallbackCommentModel(),(Activity)context, channelCommentGetModel, channelCommentGetModel.contents, channelCommentGetModel.users);
                        binding.channelCommentManageRecycler.setAdapter(recyclerCommentAdapter);

                        recyclerCommentAdapter.submitList(new ArrayList<>(channelCommentGetModel.comments));
                    }
                }else {
                    // Later pages are merged into the model kept from the first page, the user and
                    // content maps by key and the comments by appending, then a copy of the whole
                    // list is submitted.
                    ChannelCommentManageFragment.this.channelCommentGetModel.users.putAll(channelCommentGetModel.users);
                    ChannelCommentManageFragment.this.channelCommentGetModel.contents.putAll(channelCommentGetModel.contents);
                    ChannelCommentManageFragment.this.channelCommentGetModel.comments.addAll(channelCommentGetModel.comments);
                    recyclerCommentAdapter.submitList(new ArrayList<>(ChannelCommentManageFragment.this.channelCommentGetModel.comments));
                }
            }
        });
    }

    void CommunityCommentManageRecycler(){
        // `channelId` must hold a decimal integer, since Integer.parseInt throws on anything else.
        // Unlike the video loader, this one does not check whether the response matches the
        // current offset or tab.
        RetrofitSender.getClient().channel_community_manage_list(Integer.parseInt(channelId),start,pageSize).enqueue(new RetrofitCallBack<CommunityListModel>() {
            @Override
            protected void onSuccess(Response<CommunityListModel> response) {
                binding.channelManageLoading.setVisibility(View.GONE);
                binding.channelCommentManageRefresh.setRefreshing(false);

                if(response.body()==null){
                    binding.channelCommentZeroLayout.setVisibility(View.VISIBLE);
                    return;
                }

                CommunityListModel communityListModel = response.body();

                // This model's result code is an int; any value other than 1 hides the list and
                // shows the error message.
                if(communityListModel.result_code != 1){
                    binding.channelCommentZeroLayout.setVisibility(View.VISIBLE);
                    binding.channelCommentManageRecycler.setVisibility(View.GONE);
                    CommonUtil.CustomToast(context,communityListModel.error_message,Toast.LENGTH_LONG);
                    return;
                }
                binding.channelCommentManageRecycler.setVisibility(View.VISIBLE);
                if(start == 0){
                    // The first page's list becomes the stored list; action code 3 and later pages
                    // change this same list by index.
                    communityModelArrayList = communityListModel.list;
                    if(communityListModel.list.size()==0){
                        binding.channelCommentZeroLayout.setVisibility(View.VISIBLE);
                        binding.channelCommentManageRecycler.setVisibility(View.GONE);
                    }else {
                        binding.channelCommentZeroLayout.setVisibility(View.GONE);
                        binding.channelCommentManageRecycler.setVisibility(View.VISIBLE);
                        recyclerCommunityManageAdapter = new RecyclerCommunityManageAdapter(new DiffCallbackCommunityModel(),(Activity)context, accountId);
                        binding.channelCommentManageRecycler.setAdapter(recyclerCommunityManageAdapter);
                        recyclerCommunityManageAdapter.submitList(new ArrayList<>(communityModelArrayList));
                    }
                }else {
                    communityModelArrayList.addAll(communityListModel.list);
                    // A new ArrayList is passed so the list handed to the adapter is separate from
                    // the stored one that keeps growing.
                    recyclerCommunityManageAdapter.submitList(new ArrayList<>(communityModelArrayList));
                }
            }
        });
    }
    /**
     * Resets paging to offset 0 and reloads whichever tab `communityShow` selects, with the
     * loading view shown until the response arrives.
     */
    void RefreshList(){
        binding.channelManageLoading.setVisibility(View.VISIBLE);
        binding.channelCommentManageRecycler.setVisibility(View.GONE);
        binding.channelCommentManageRefresh.setRefreshing(true);
        start = 0;
        if(communityShow){
            CommunityCommentManageRecycler();
        }else {
            CommentManageRecycler();
        }
    }
    /**
     * Both buttons are first reset to the unselected look, and then only the chosen one is
     * highlighted.
     */
    void SelectButton(Type type){
        binding.channelCommentManageVideoButton.setBackgroundResource(R.drawable.shape_whitegray_left_radius6);
        binding.channelCommentManageVideoButton.setTextColor(ContextCompat.getColor(context,R.color.draroliaLightGray));

        binding.channelCommentManageCommunityButton.setBackgroundResource(R.drawable.shape_whitegray_right_radius6);
        binding.channelCommentManageCommunityButton.setTextColor(ContextCompat.getColor(context,R.color.draroliaLightGray));

        switch (type){
            case Video: {
                binding.channelCommentManageVideoButton.setBackgroundResource(R.drawable.shape_black_left_radius6);
                binding.channelCommentManageVideoButton.setTextColor(ContextCompat.getColor(context,R.color.draroliaFontBlack));
                binding.channelCommentManageTitleText.setText(context.getString(R.string.video_comment));
                // The flag is set before RefreshList at the end of this method, because
                // RefreshList reads it to pick the loader.
                communityShow = false;
            }
            break;
            case Community: {
                binding.channelCommentManageCommunityButton.setBackgroundResource(R.drawable.shape_black_right_radius6);
                binding.channelCommentManageCommunityButton.setTextColor(ContextCompat.getColor(context,R.color.draroliaFontBlack));
                binding.channelCommentManageTitleText.setText(context.getString(R.string.post_comment));
                communityShow = true;
            }
            break;
        }
        RefreshList();
    }
    /**
     * Hides the overlay and the keyboard; it does not clear the typed text or the stored reply
     * target.
     */
    void CloseComment(){
        binding.channelCommentManageLinear.setVisibility(View.GONE);
        binding.channelCommentManageBlack.setVisibility(View.GONE);
        CommonUtil.KeyboardShowHide(context,binding.channelCommentManageEdit,false);

    }
    String replyId;
    String replyContentId;
    String replyText;
    int replyIndex;
    /**
     * Stores the target content, reply id and list position that the send button and
     * ListenerComment use later, then shows the overlay.
     */
    void OpenComment(String contentId, String replyId, int index){
        replyContentId = contentId;
        this.replyId = replyId;
        replyIndex = index;
        binding.channelCommentManageLinear.setVisibility(View.VISIBLE);
        binding.channelCommentManageBlack.setVisibility(View.VISIBLE);
        binding.channelCommentManageEdit.setFocusableInTouchMode(true);
        binding.channelCommentManageEdit.requestFocus();
        // The keyboard is shown 100 ms later, after the field has been made visible and given
        // focus, rather than in the same pass.
        new Handler().postDelayed(() -> {
            CommonUtil.KeyboardShowHide(context, binding.channelCommentManageEdit, true);
        },100);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The stored context is used for views, resources and toasts, and is cast to Activity when
        // adapters are created.
        this.context = context;
    }

    @Override
    public void ListenerChannelManageComment(int type, String value1, String value2, String value3,int index, boolean editComment) {
        switch (type){
            case 0: {
                // Only code 0 copies the flag into the field, so the send button keeps the last
                // value given with this code.
                this.editComment = editComment;
                if(editComment)
                {
                    binding.channelCommentManageEdit.setText(value3);
                }
                OpenComment(value1, value2, index);
            }
            break;
            case 1: {
                // Without braces only the thumbnail refresh depends on editComment;
                // CommentManageRecycler runs in every case 1 call, from offset 0.
                if(editComment)
                CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL",""), CM.get().pref.getString("THUMBNAIL",""), binding.channelCommentManageRoundImage);
                start = 0;
                CommentManageRecycler();
            }
            break;
            case 2: {
                start = 0;
                if (communityShow) {
                    CommunityCommentManageRecycler();
                } else {
                    CommentManageRecycler();
                }
          }
            break;
            case 3: {
                // value1, value2 and value3 must be decimal integers. The change is written into
                // the stored list at `index`, and only that row is redrawn, with no reload.
                int likeCount = Integer.parseInt(value1);
                int dislikeCount = Integer.parseInt(value2);
                int me = Integer.parseInt(value3);
                communityModelArrayList.get(index).like_count = likeCount;
                communityModelArrayList.get(index).unlike_count = dislikeCount;
                communityModelArrayList.get(index).like_me = me;
                recyclerCommunityManageAdapter.notifyItemChanged(index);
            }
            break;
            case 4: {
                start = 0;
                // This reads the `editComment` parameter: true reloads community posts and false
                // reloads video comments, whichever tab is showing.
                if(editComment){
                    CommunityCommentManageRecycler();
                }else {
                    CommentManageRecycler();
                }
            }
            break;
            case 5: {
                // The parameter chooses the tab: true selects Community and false selects Video,
                // and either one resets and reloads the list through SelectButton.
                if(editComment){
                    SelectButton(Type.Community);
                }else {
                    SelectButton(Type.Video);
                }
            }
            break;
        }
    }

    @Override
    public void ListenerComment(boolean isSend) {
        CloseComment();
        String text ;
        int type ;
        if(!isSend){
            text = "plus";
            type = 1;
        }else {
            text = replyText;
            CommonUtil.KeyboardShowHide(context,binding.channelCommentManageEdit,false);
            type = 2;
        }
        RecyclerCommentManageAdapter.channelCommentManageAdapterListener.ListenerChannelCommentManageAdapter(type,text,"","",replyIndex);
        // Clearing the field also empties `replyText` through the TextWatcher, so the send button
        // does nothing until new text is typed.
        binding.channelCommentManageEdit.setText("");
    }
}
