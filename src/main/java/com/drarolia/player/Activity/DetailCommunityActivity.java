/*
 * Shows one community post received through the intent: its header, a paged image slider, like and
 * dislike buttons, and a comment list loaded page by page from the server. onCreate fills the view
 * from the CommunityModel, then CommentRecycler loads the first page, and a scroll listener moves
 * start forward by pageSize to append later pages. Comment rows call back through the static
 * detailCommunityListener; kind 3 opens the input panel and sets editMode, which decides whether
 * the send button runs AddComment or EditComment. A change the server accepts is copied into the
 * local models and passed on to the static listeners of ChannelDashboardFragment and
 * ChannelCommentManageFragment.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.Adapter.CommunitySliderAdapter;
import com.drarolia.player.Adapter.RecyclerCommunityCommentAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityCommentModel;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Listener.DetailCommunityListener;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.Model.CommunityCommentListModel;
import com.drarolia.player.Model.CommunityCommentModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityDetailCommunityBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DetailCommunityActivity extends AppCompatActivity implements DetailCommunityListener {
    ActivityDetailCommunityBinding binding;
    Activity activity;
    /**
     * Comments shown in the recycler. The first page puts a null at index 0 as a header row, so
     * the server's i-th comment sits at index i+1. Positions that come back from the adapter index
     * this list directly.
     */
    ArrayList<CommunityCommentModel> commentModelArrayList;
    RecyclerCommunityCommentAdapter recyclerCommunityCommentAdapter;
    /**
     * start is the offset of the most recently requested comment page; it moves in steps of
     * pageSize. communityPosition is this post's position in the calling screen's list, and it is
     * sent back with like updates.
     */
    int start, pageSize = 20, communityPosition;
    /**
     * Set only by ListenerDetailCommunity kind 3 in edit mode and read by EditComment.
     * editPosition is the list index to patch and commentId is the server id to send.
     */
    int editPosition, commentId;

    /**
     * True while the input panel is editing an existing comment. The send button reads it to pick
     * EditComment over AddComment.
     */
    boolean editMode;


    /**
     * Static hook that the comment adapter and other screens use to reach this activity. onCreate
     * assigns it, so it points at the most recently created instance.
     */
    public static DetailCommunityListener detailCommunityListener;

    CommunityModel communityModel;
    String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_community);

        // A restored instance does not rebuild itself. It finishes, restarts the app at
        // IntroActivity, and returns before any field or listener below is set, so
        // detailCommunityListener is not assigned on this path.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, IntroActivity.class);
            this.finish();
            startActivity(intent);
            return;
        }

        activity = this;
        detailCommunityListener = this;

        CommonUtil.StatusBarColor(DetailCommunityActivity.this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "DetailCommunityActivity"));

        communityPosition = getIntent().getIntExtra("position", 0);
        // The post model must be present: it is dereferenced below without a null check, so a
        // missing extra ends in a NullPointerException.
        communityModel = (CommunityModel) getIntent().getSerializableExtra("communityModel");
        accountId = getIntent().getStringExtra("accountId");

        binding.detailCommunityRecycler.setHasFixedSize(true);
        binding.detailCommunityRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // The comment input shows the signed-in user's own avatar, read from preferences rather
        // than from the post.
        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.detailCommunityUserRoundImage);


        //If the saved account id matches the community writer's id, show the modify/delete menu.
        if (!TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", "")) && communityModel.writer_info.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            binding.detailCommunityMoreImage.setVisibility(View.VISIBLE);

        } else {
            binding.detailCommunityMoreImage.setVisibility(View.GONE);
        }

        // Captured once here. The page-change callback uses it for the "current/total" label.
        int imageCount = communityModel.files.size();
        CommonStatic.ThumbnailCircleSettingAddress(activity, communityModel.writer_info.thumb_bucket_url, communityModel.writer_info.thumb_img, binding.detailCommunityThumbnailImage);
        binding.detailCommunityChannelText.setText(communityModel.channel_info.channel_name);
        binding.detailCommunityDateText.setText(CommonUtil.TimeChange(activity, communityModel.created));

        //community status badge
        switch (communityModel.content_type) {
            case "normal":
                binding.detailCommunityStatusText.setVisibility(View.GONE);
                break;
            case "jab_opening":
                binding.detailCommunityStatusText.setText(activity.getString(R.string.recruiting));
                binding.detailCommunityStatusText.setBackgroundResource(R.drawable.shape_primary_radius3);
                break;
            case "notice":
                binding.detailCommunityStatusText.setText(activity.getString(R.string.Notifications));
                binding.detailCommunityStatusText.setBackgroundResource(R.drawable.shape_e12239_radius3);
                break;
        }

        //like / dislike state
        SetImageThumbs(communityModel.like_me);

        binding.detailCommunityContentText.setText(communityModel.content);
        binding.detailCommunityLikeCountText.setText(String.valueOf(communityModel.like_count));
        binding.detailCommunityDislikeCountText.setText(String.valueOf(communityModel.unlike_count));

        //community content images
        if (imageCount == 0) {
            binding.detailCommunityImageViewpager.setVisibility(View.GONE);
            binding.detailCommunityImagePageText.setVisibility(View.GONE);

        } else {
            binding.detailCommunityImageViewpager.setVisibility(View.VISIBLE);
            binding.detailCommunityImagePageText.setVisibility(View.VISIBLE);

            // The three counts and like_me passed here are the values at the time of opening.
            // Later like changes on this screen update communityModel, but they are not pushed
            // into this adapter.
            binding.detailCommunityImageViewpager.setAdapter(new CommunitySliderAdapter(activity, communityModel.files, 0, 0, communityModel.community_num, communityModel.like_count, communityModel.unlike_count, communityModel.comment_count, communityModel.like_me, "DetailCommunityActivity"));
            binding.detailCommunityImageViewpager.setOffscreenPageLimit(3);
            binding.detailCommunityImageViewpager.setClipToPadding(false);
            binding.detailCommunityImageViewpager.setClipChildren(false);
            // Each page moves by position times -24dp. The page to the right (position 1) shifts
            // 24dp left, and because clipping is turned off above, the next and previous pages
            // peek in at the edges. RTL layouts flip the sign, and a vertical pager moves pages on
            // Y.
            binding.detailCommunityImageViewpager.setPageTransformer((page, position) -> {
                float pageTranslationOffset = 24;
                ViewPager2 viewPager2 = (ViewPager2) page.getParent().getParent();
                float offset = position * -CommonUtil.getDp(activity, pageTranslationOffset);
                if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(viewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.setTranslationX(-offset);
                    } else {
                        page.setTranslationX(offset);
                    }
                } else {
                    page.setTranslationY(offset);
                }
            });

            binding.detailCommunityImageViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // position is zero-based, so the second of five images reads "2/5".
                    binding.detailCommunityImagePageText.setText((position + 1) + "/" + imageCount);
                }
            });
        }


        //paging
        binding.detailCommunityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // A new page is requested once the last fully visible row is more than 5 past
                // start. Tracing it: with start 0, a fully visible row 6 sets start to 20 and
                // fetches; the next fetch needs a row above 25. Because start moves before the
                // response arrives, one threshold fires one request.
                int lastVisible = ((LinearLayoutManager) binding.detailCommunityRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                // commentModelArrayList stays null until the first page succeeds, so paging stays
                // off while the first load is pending or has failed.
                if (commentModelArrayList != null && lastVisible > start + 5) {
                    start = start + pageSize;
                    CommentRecycler();
                }

            }
        });

        // The first load uses start 0, the field's default, which builds the adapter.
        CommentRecycler();

        Click();
    }

    void Click() {
        binding.detailCommunityCloseImage.setOnClickListener(v -> {
            Exit();
        });

        // The author-only menu. Its visibility was set in onCreate by comparing the stored
        // ACCOUNT_ID with the writer's account id.
        binding.detailCommunityMoreImage.setOnClickListener(v -> {
            //select menu

            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(activity.getString(R.string.modify));
            stringArrayList.add(activity.getString(R.string.delete));

            // The chosen item is matched by its displayed string, so the strings compared here
            // must stay the same resources that were added to the list.
            new DialogBottomSheetDefault(activity, stringArrayList, "", value -> {

                if (value.equals(activity.getString(R.string.modify))) {

                    Intent intent = new Intent(activity, WriteCommunityActivity.class);
                    intent.putExtra("edit", true);
                    intent.putExtra("communityNum", communityModel.community_num);
                    intent.putExtra("content", communityModel.content);
                    intent.putExtra("type", communityModel.content_type);
                    intent.putExtra("className", "DetailCommunityActivity");
                    intent.putExtra("channelId", String.valueOf(communityModel.channel_id));

                    boolean fileExist;
                    // WriteCommunityActivity gets fileName and fileUrl only when the post has
                    // files; fileExist tells it whether to look for them.
                    if (communityModel.files.size() == 0) {
                        fileExist = false;
                    } else {
                        fileExist = true;

                        ArrayList<String> fileName = new ArrayList<>();
                        ArrayList<String> fileUrl = new ArrayList<>();
                        for (int i = 0; i < communityModel.files.size(); i++) {
                            // Each large thumbnail URL is the bucket URL + "/thumbs/l/" +
                            // filename. fileName and fileUrl are filled in the same order, so
                            // index i in one matches index i in the other.
                            String url = communityModel.files.get(i).thumb_bucket_url + "/thumbs/l/" + communityModel.files.get(i).filename;
                            fileName.add(communityModel.files.get(i).filename);
                            fileUrl.add(url);
                        }
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("fileUrl", fileUrl);
                    }
                    intent.putExtra("fileExist", fileExist);
                    activity.startActivity(intent);

                } else if (value.equals(activity.getString(R.string.delete))) {
                    //delete community
                    DialogDefault dialogDefault = new DialogDefault(activity);
                    TextView first = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView second = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);
                    second.setVisibility(View.GONE);
                    first.setText(activity.getString(R.string.really_want_delete_community));
                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The dialog closes before the request, so a slow delete leaves no
                            // dialog open.
                            dialogDefault.cancel();

                            RetrofitSender.getClient().delete_community(communityModel.community_num).enqueue(new RetrofitCallBack<>() {
                                @Override
                                protected void onSuccess(Response<ResponseBody> response) {
                                    if (response.body() == null) return;

                                    try {
                                        String string = response.body().string();
                                        JSONObject jsonObject = new JSONObject(string);
                                        // A result_code other than 1 is a server-side failure. Its
                                        // error_message is shown and the screen stays open.
                                        if (Integer.parseInt(jsonObject.get("result_code").toString()) != 1) {
                                            CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                        } else {

                                            // Only after a confirmed delete are the other screens
                                            // told to refresh and this screen closed.
                                            if (ChannelDashboardFragment.channelDashboardListener != null) {
                                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                                            }

                                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                                            CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_LONG);

                                            Exit();

                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });


                        }
                    });

                    dialogDefault.show();
                }

            }).show();

        });


        // The icon and the count text both toggle the like. They pass the current state and
        // counts, and SetLikeDisLike works out the next values.
        binding.detailCommunityLikeImage.setOnClickListener(v -> {
            SetLikeDisLike(communityModel.like_me, true, communityModel.like_count, communityModel.unlike_count);
        });

        binding.detailCommunityLikeCountText.setOnClickListener(v -> {
            SetLikeDisLike(communityModel.like_me, true, communityModel.like_count, communityModel.unlike_count);
        });


        // The dislike controls pass like=false and otherwise follow the same path as the like
        // controls.
        binding.detailCommunityDislikeImage.setOnClickListener(v -> {
            SetLikeDisLike(communityModel.like_me, false, communityModel.like_count, communityModel.unlike_count);
        });

        binding.detailCommunityDislikeCountText.setOnClickListener(v -> {
            SetLikeDisLike(communityModel.like_me, false, communityModel.like_count, communityModel.unlike_count);
        });


        // Tapping the overlay around the input cancels it. The text is cleared first, so a later
        // new comment starts empty. editMode is not reset here.
        binding.detailCommunityAddInputTotalLayout.setOnClickListener(v -> {
            //discard the unsent comment text
            binding.detailCommunityEdit.setText("");
            HideAddComment();
        });


        //send a new comment or save the edited one
        binding.detailCommunitySendImage.setOnClickListener(v -> {
            // editMode is set only through ListenerDetailCommunity kind 3, so the panel's mode
            // always comes from the row that opened it.
            if (editMode) {
                EditComment();
            } else {
                AddComment();
            }
        });
    }

    /**
     * Fetches pageSize comments from offset start. For start 0 it replaces the whole list, adds
     * the null header at index 0 and builds a new adapter. For any other start it appends to the
     * existing list.
     */
    void CommentRecycler() {
        RetrofitSender.getClient().get_comment_community_list(communityModel.community_num, start, pageSize).enqueue(new RetrofitCallBack<>() {
            @Override
            protected void onSuccess(Response<CommunityCommentListModel> response) {
                if (response.body() == null) return;

                CommunityCommentListModel communityCommentListModel = response.body();

                // result_code arrives as a string and is parsed. Any value other than 1 shows the
                // server's error_message and leaves the list unchanged.
                if (Integer.parseInt(communityCommentListModel.result_code) != 1) {
                    CommonUtil.CustomToast(activity, communityCommentListModel.error_message, Toast.LENGTH_LONG);
                } else {

                    if (start == 0) {
                        // The list object from the response becomes the activity's list, and the
                        // header null is inserted into it in place.
                        commentModelArrayList = communityCommentListModel.list;
                        commentModelArrayList.add(0, null);

                        recyclerCommunityCommentAdapter = new RecyclerCommunityCommentAdapter(new DiffCallbackCommunityCommentModel(), activity, accountId, "DetailCommunityActivity", 0, 0);
                        binding.detailCommunityRecycler.setAdapter(recyclerCommunityCommentAdapter);

                        //diff util tip : itemAnimator null
                        binding.detailCommunityRecycler.setItemAnimator(null);

                    } else {
                        commentModelArrayList.addAll(communityCommentListModel.list);
                    }

                    // The adapter is handed a new ArrayList copy, so later changes to
                    // commentModelArrayList do not alter the list it already holds.
                    recyclerCommunityCommentAdapter.submitList(new ArrayList<>(commentModelArrayList));
                }
            }
        });
    }

    /**
     * Posts the input text as a new comment on this post. On success it refreshes the other
     * screens and reloads the comments from the first page, which rebuilds the adapter, so the new
     * comment shows in server order.
     */
    void AddComment() {
        RetrofitSender.getClient().put_comment_community(communityModel.community_num, binding.detailCommunityEdit.getText().toString(), 0).enqueue(new RetrofitCallBack<>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String string = response.body().string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) != 1) {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    } else {

                        if (ChannelDashboardFragment.channelDashboardListener != null) {
                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                        }

                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);

                        // The comment list reloads from offset 0.
                        start = 0;
                        CommentRecycler();

                    }

                    // The input is cleared and hidden after both a success and a server error
                    // code. A null body or a parse exception leaves the text and panel as they
                    // are.
                    binding.detailCommunityEdit.setText("");
                    HideAddComment();

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //modify a comment
    void EditComment() {
        // Sends the edited text for commentId. On success it patches only the local row at
        // editPosition instead of reloading the list.
        RetrofitSender.getClient().edit_community(commentId, binding.detailCommunityEdit.getText().toString()).enqueue(new RetrofitCallBack<>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String string = response.body().string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (Integer.parseInt(jsonObject.get("result_code").toString()) != 1) {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    } else {
                        if (ChannelDashboardFragment.channelDashboardListener != null) {
                            ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", true);
                        }

                        ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);

                        commentModelArrayList.get(editPosition).comment = binding.detailCommunityEdit.getText().toString();
                        recyclerCommunityCommentAdapter.notifyItemChanged(editPosition);
                        // editMode goes back to false only on success. After a server error it
                        // stays true, so the next send from the panel is still an edit.
                        editMode = false;
                    }

                    binding.detailCommunityEdit.setText("");
                    HideAddComment();

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * like_me 0 means no reaction, 1 liked and 2 disliked; the matching icon turns blue. Any other
     * value leaves both icons as they were.
     */
    void SetImageThumbs(int likeMe) {
        switch (likeMe) {
            case 0:
                binding.detailCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank);
                binding.detailCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank);
                break;
            case 2:
                binding.detailCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank);
                binding.detailCommunityDislikeImage.setImageResource(R.drawable.thumb_down_blue_blank);
                break;
            case 1:
                binding.detailCommunityLikeImage.setImageResource(R.drawable.thumb_up_blue_blank);
                binding.detailCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank);
                break;
        }
    }

    /**
     * Works out the next reaction and counts without changing anything; the change is applied only
     * after the server accepts it. Example: state 1 with counts 10/3 and a tap on dislike gives
     * state 2 with 9/4. Tapping the active button again clears it: state 2 with 10/4 and a tap on
     * dislike gives state 0 with 10/3. An unknown state becomes 0 with the counts unchanged.
     */
    void SetLikeDisLike(int likeMe, boolean like, int likeCount, int unlikeCount) {
        switch (likeMe) {
            case 0:
                if (!like) {
                    likeMe = 2;
                    unlikeCount = unlikeCount + 1;
                } else {
                    likeMe = 1;
                    likeCount = likeCount + 1;
                }
                break;
            case 1:
                if (like) {
                    likeMe = 0;
                    likeCount = likeCount - 1;
                } else {
                    likeMe = 2;
                    likeCount = likeCount - 1;
                    unlikeCount = unlikeCount + 1;
                }
                break;
            case 2:
                if (like) {
                    likeMe = 1;
                    likeCount = likeCount + 1;
                    unlikeCount = unlikeCount - 1;
                } else {
                    likeMe = 0;
                    unlikeCount = unlikeCount - 1;
                }
                break;
            default:
                likeMe = 0;
                break;
        }

        likeDislikeApi(likeMe, likeCount, unlikeCount);
    }

    /**
     * Sends the new reaction state. The counts shown afterwards are the ones computed in
     * SetLikeDisLike, not values from the response. On success they are written into
     * communityModel, so the next tap starts from the confirmed state.
     */
    void likeDislikeApi(int finalLikeMe, int finalLikeCount, int finalUnlikeCount) {
        RetrofitSender.getClient().get_community_like(communityModel.community_num, finalLikeMe).enqueue(new RetrofitCallBack<>() {
            @Override
            protected void onSuccess(Response<AdultModel> response) {
                if (response.body() == null) return;

                AdultModel model = response.body();

                if (Integer.parseInt(model.result_code) != 1) {
                    CommonUtil.CustomToast(activity, model.error_message, Toast.LENGTH_LONG);

                } else {
                    communityModel.like_count = finalLikeCount;
                    communityModel.unlike_count = finalUnlikeCount;
                    communityModel.like_me = finalLikeMe;
                    binding.detailCommunityLikeCountText.setText(String.valueOf(finalLikeCount));
                    binding.detailCommunityDislikeCountText.setText(String.valueOf(finalUnlikeCount));
                    SetImageThumbs(finalLikeMe);

                    //pass the new like state to the channel management screen
                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(3, String.valueOf(finalLikeCount), String.valueOf(finalUnlikeCount), String.valueOf(finalLikeMe), communityPosition, false);

                }
            }
        });
    }

    //show the keyboard for comment input
    void ShowComment() {
        // The keyboard is asked for twice, once through showSoftInput and once with a forced
        // toggle. After that the panel is shown and the field takes focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.detailCommunityEdit, 0);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        binding.detailCommunityAddInputTotalLayout.setVisibility(View.VISIBLE);
        binding.detailCommunityEdit.requestFocus();

    }

    /**
     * Hides the keyboard and the input panel. It leaves the text and editMode as they are, so
     * callers clear the text themselves.
     */
    void HideAddComment() {
        CommonUtil.KeyboardShowHide(activity, binding.detailCommunityEdit, false);
        binding.detailCommunityAddInputTotalLayout.setVisibility(View.GONE);
    }

    /**
     * Every exit path calls this: the close button, back, a successful delete and listener kind 2.
     * Each one closes with the slide-out animation.
     */
    void Exit() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        Exit();
    }

    @Override
    public void ListenerDetailCommunity(int kind, int commentPosition, int data, int unlikeCount, int likeMe, String comment) {
        switch (kind) {
            case 0:
                // For kind 0, data carries the like count.
                commentModelArrayList.get(commentPosition).like_count = data;
                commentModelArrayList.get(commentPosition).unlike_count = unlikeCount;
                commentModelArrayList.get(commentPosition).like_me = likeMe;
                // Only the changed row is redrawn, through the adapter's notification rather than
                // a new submitList.
                recyclerCommunityCommentAdapter.notifyItemChanged(commentPosition);

                // Index 0 is the null header, so in practice only the first two comments (indexes
                // 1 and 2) trigger the refresh of the channel management screen.
                if (commentPosition < 3) {
                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "", "", "", 0, false);
                }
                break;
            case 1:
                // Kind 1 reloads the comments from the first page, the same path AddComment takes
                // after a successful post.
                start = 0;
                CommentRecycler();
                break;

            case 2:
                Exit();
                break;

            case 3:
                // For kind 3, likeMe 0 opens an empty input for a new comment. Any other value
                // opens edit mode, with data as the comment id and comment as the starting
                // text.
                switch (likeMe) {
                    case 0:
                        editMode = false;
                        binding.detailCommunityEdit.setText("");
                        break;
                    default:
                        editMode = true;
                        editPosition = commentPosition;
                        commentId = data;
                        binding.detailCommunityEdit.setText(comment);
                        break;
                }

                // Both branches open the panel after setting its text, so the keyboard appears
                // over either an empty field or the text being edited.
                ShowComment();
                break;

            case 4:
                // For kind 4, data is the hidden flag.
                commentModelArrayList.get(commentPosition).hided = data;
                // Only this row is redrawn after its hided flag changes.
                recyclerCommunityCommentAdapter.notifyItemChanged(commentPosition);
                break;

        }
    }
}
