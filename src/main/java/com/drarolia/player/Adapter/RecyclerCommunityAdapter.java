/*
 * Binds community posts into a RecyclerView list, one row per post. Each row shows the writer
 * thumbnail, channel name, relative date, a status badge, like and dislike state with counts,
 * collapsible text and an optional image pager. The post's author, or a channel manager with
 * update or delete permission, can open a bottom-sheet menu that either launches the write screen
 * prefilled for editing or deletes the post on the server after a confirm dialog. Like and dislike
 * taps work out the new state and counts locally and send the state to the server. On success they
 * report the result through ChannelCommunityFragment's static listener rather than changing the
 * list here. The manager permission fields are shared by all rows and are rewritten on every bind.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.Activity.CommunityCommentActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Activity.WriteCommunityActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelCommunityFragment;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.CommunityViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * List adapter whose items are diffed by the supplied callback; every row uses the same layout and
 * holder type.
 */
public class RecyclerCommunityAdapter extends ListAdapter<CommunityModel, RecyclerView.ViewHolder> {

    /**
     * Used to start screens, resolve strings and show toasts and dialogs, so it must stay valid
     * while rows can be tapped.
     */
    Activity activity;
    /**
     * channelId drives the manager lookup, and className decides whether the menu gets items and
     * whether like results are reported. The other fields are only forwarded to the comment
     * screen.
     */
    String accountId, channelId, channelName, className;
    /**
     * Written in onBindViewHolder and read later when a menu opens, so they hold whatever the most
     * recent bind computed.
     */
    boolean communityEdit, communityDelete, channelManager;

    public RecyclerCommunityAdapter(@NonNull DiffUtil.ItemCallback<CommunityModel> diffCallback, Activity activity, String accountId, String channelId, String channelName, String className) {
        super(diffCallback);
        this.activity = activity;
        this.accountId = accountId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.className = className;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_community, parent, false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommunityModel communityModel = getItem(position);
        CommunityViewHolder communityViewHolder = (CommunityViewHolder) holder;
        // Mutable holder that the posted layout check can write and the content click listener can
        // read, since lambdas only capture effectively final locals.
        AtomicBoolean isEllipsized = new AtomicBoolean(false);
        int maxLines;
        // The collapsed line limit depends on whether images exist: 0 files gives 4 lines, 1 or
        // more gives 2, which leaves room for the pager.
        int imagesSize = communityModel.files.size();
        if (imagesSize == 0) {
            maxLines = 4;
        } else {
            maxLines = 2;
        }
        communityViewHolder.recyclerCommunityContentText.setMaxLines(maxLines);
        // Resets the fold label, because a recycled holder may come from a row that was left
        // expanded.
        communityViewHolder.recyclerCommunityViewFold.setVisibility(View.GONE);
        // The menu button is shown for the author by comparing the writer with the stored account
        // ID, which is empty when no one is signed in.
        if (communityModel.writer.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            communityViewHolder.recyclerCommunityMoreImage.setVisibility(View.VISIBLE);
        } else {
            communityViewHolder.recyclerCommunityMoreImage.setVisibility(View.GONE);
        }
        // -1 means the user does not manage this channel. For managers this branch overrides the
        // author check: the button shows if either permission is "Y" and hides if neither is, even
        // on the manager's own post.
        int managedIndex = CommonUtil.MyManagedIndex(channelId);
        if (managedIndex != -1) {
            channelManager = true;
            communityViewHolder.recyclerCommunityMoreImage.setVisibility(View.VISIBLE);
            communityEdit = CM.get().managedList.get(managedIndex).permission_community_update.equals("Y");
            communityDelete = CM.get().managedList.get(managedIndex).permission_community_delete.equals("Y");
            if (!communityEdit && !communityDelete) {
                communityViewHolder.recyclerCommunityMoreImage.setVisibility(View.GONE);
            }
        } else {
            channelManager = false;
        }
        communityViewHolder.recyclerCommunityTopLineLayout.setVisibility(View.GONE);
        CommonStatic.ThumbnailCircleSettingAddress(activity, communityModel.writer_info.thumb_bucket_url, communityModel.writer_info.thumb_img, communityViewHolder.recyclerCommunityThumbnailImage);
        communityViewHolder.recyclerCommunityChannelText.setText(communityModel.channel_info.channel_name);
        communityViewHolder.recyclerCommunityDateText.setText(CommonUtil.TimeChange(activity, communityModel.created));
        switch (communityModel.content_type) {
            case "normal":
                communityViewHolder.recyclerCommunityStatusText.setVisibility(View.GONE);
                break;
            case "notice":
                communityViewHolder.recyclerCommunityStatusText.setVisibility(View.VISIBLE);
                communityViewHolder.recyclerCommunityStatusText.setText(activity.getString(R.string.Notifications));
                communityViewHolder.recyclerCommunityStatusText.setBackgroundResource(R.drawable.shape_e12239_radius3);
                break;
            case "jab_opening":
                communityViewHolder.recyclerCommunityStatusText.setVisibility(View.VISIBLE);
                communityViewHolder.recyclerCommunityStatusText.setText(activity.getString(R.string.recruiting));
                communityViewHolder.recyclerCommunityStatusText.setBackgroundResource(R.drawable.shape_primary_radius3);
                break;
        }
        // like_me selects which thumb is highlighted: 0 neither, 1 up in blue, 2 down in blue.
        switch (communityModel.like_me) {
            case 0:
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank);
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank);
                break;
            case 1:
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_blue_blank);
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank);
                break;
            case 2:
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank);
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_blue_blank);
                break;
        }
        communityViewHolder.recyclerCommunityContentText.setText(communityModel.content);
        communityViewHolder.recyclerCommunityLikeCountText.setText(String.valueOf(communityModel.like_count));
        communityViewHolder.recyclerCommunityDislikeCountText.setText(String.valueOf(communityModel.unlike_count));
        communityViewHolder.recyclerCommunityCommentCountText.setText(String.valueOf(communityModel.comment_count));
        // Runs after layout so getLayout() can return a result. A positive ellipsis count on the
        // last visible line means text was cut, so "view more" is shown and tapping to expand is
        // enabled.
        communityViewHolder.recyclerCommunityContentText.post(() -> {
            try {
                if (communityViewHolder.recyclerCommunityContentText.getLayout().getEllipsisCount(communityViewHolder.recyclerCommunityContentText.getLineCount() - 1) > 0) {
                    isEllipsized.set(true);
                    communityViewHolder.recyclerCommunityViewMore.setVisibility(View.VISIBLE);
                } else {
                    isEllipsized.set(false);
                    communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                isEllipsized.set(false);
                communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
            }
        });
        // Items are only added when this adapter serves ChannelCommunityFragment; for any other
        // className the sheet opens with an empty list. Managers get items by permission, and the
        // author gets both.
        communityViewHolder.recyclerCommunityMoreImage.setOnClickListener(v -> {
            ArrayList<String> alMenuItems = new ArrayList<>();
            if (className.equals("ChannelCommunityFragment")) {
                if (channelManager) {
                    if (communityEdit) {
                        alMenuItems.add(activity.getString(R.string.modify));
                    }
                    if (communityDelete) {
                        alMenuItems.add(activity.getString(R.string.delete));
                    }
                } else {
                    alMenuItems.add(activity.getString(R.string.modify));
                    alMenuItems.add(activity.getString(R.string.delete));
                }
            }
            // The selected entry is matched against the same localized strings used to build the
            // list.
            final DialogBottomSheetDefault bottomSheetDialog = new DialogBottomSheetDefault(activity, alMenuItems, "", result -> {
                if (result.equals(activity.getString(R.string.modify))) {
                    Intent intent = new Intent(activity, WriteCommunityActivity.class);
                    // The edit flag plus post number, content and type let the write screen update
                    // this post; channelId is sent as a string.
                    intent.putExtra("edit", true);
                    intent.putExtra("communityNum", communityModel.community_num);
                    intent.putExtra("content", communityModel.content);
                    intent.putExtra("type", communityModel.content_type);
                    intent.putExtra("className", "RecyclerCommunityAdapter");
                    intent.putExtra("channelId", String.valueOf(communityModel.channel_id));
                    boolean fileExist = false;
                    if (communityModel.files.size() != 0) {
                        fileExist = true;
                        ArrayList<String> imgNameList = new ArrayList<>();
                        ArrayList<String> imgUrlList = new ArrayList<>();
                        for (int i = 0; i < communityModel.files.size(); i++) {
                            // Large-thumbnail URL built as bucket URL + "/thumbs/l/" + filename,
                            // e.g. bucket "B" and file "a.jpg" give "B/thumbs/l/a.jpg". The name
                            // and URL lists stay index-aligned.
                            String imgUrl = communityModel.files.get(i).thumb_bucket_url + "/thumbs/" + "l" + "/" + communityModel.files.get(i).filename;
                            imgNameList.add(communityModel.files.get(i).filename);
                            imgUrlList.add(imgUrl);
                        }
                        intent.putExtra("fileName", imgNameList);
                        intent.putExtra("fileUrl", imgUrlList);
                    }
                    // When there are no files, fileExist is false and the fileName and fileUrl
                    // extras are absent.
                    intent.putExtra("fileExist", fileExist);
                    activity.startActivity(intent);
                } else if (result.equals(activity.getString(R.string.delete))) {
                    final DialogDefault dialog = new DialogDefault(activity);
                    final TextView tvFirst = dialog.findViewById(R.id.dialog_default_first_text);
                    final TextView tvSecond = dialog.findViewById(R.id.dialog_default_second_text);
                    final TextView tvConfirm = dialog.findViewById(R.id.dialog_default_confirm);
                    tvSecond.setVisibility(View.GONE);
                    tvFirst.setText(activity.getString(R.string.really_want_delete_community));
                    tvConfirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The dialog is closed before the request is sent, so the outcome is
                            // shown only as a toast.
                            dialog.cancel();
                            RetrofitSender.getClient().delete_community(communityModel.community_num)
                                    .enqueue(new RetrofitCallBack<ResponseBody>() {
                                        @Override
                                        protected void onSuccess(Response<ResponseBody> response) {
                                            // A null body returns silently, with no toast.
                                            if (response.body() == null) {
                                                return;
                                            }
                                            try {
                                                String responseString = response.body().string();
                                                JSONObject jsonObject;
                                                jsonObject = new JSONObject(responseString);
                                                // A result_code other than 1 shows the server's
                                                // error_message. On 1, the fragment listener is
                                                // called with all zeros, which is the code this
                                                // adapter uses after a delete.
                                                if (Integer.parseInt(jsonObject.get("result_code").toString()) != 1) {
                                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                } else {
                                                    // The listener is null when no
                                                    // ChannelCommunityFragment has registered one, and
                                                    // then only the toast is shown.
                                                    if (ChannelCommunityFragment.channelCommunityListener != null)
                                                        ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(0, 0, 0, 0, 0);
                                                    CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_LONG);
                                                }
                                            } catch (IOException | JSONException ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    });
                    dialog.show();
                }
            });
            bottomSheetDialog.show();
        });
        // Toggles only when the text was cut. Maximum lines equal to the collapsed limit means
        // collapsed, so it expands to unlimited lines and swaps "view more" for "fold"; otherwise
        // it collapses back.
        communityViewHolder.recyclerCommunityContentLayout.setOnClickListener(v -> {
            if (!isEllipsized.get()) return;
            if (communityViewHolder.recyclerCommunityContentText.getMaxLines() == maxLines) {
                communityViewHolder.recyclerCommunityContentText.setMaxLines(Integer.MAX_VALUE);
                communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
                communityViewHolder.recyclerCommunityViewFold.setVisibility(View.VISIBLE);
            } else {
                communityViewHolder.recyclerCommunityContentText.setMaxLines(maxLines);
                communityViewHolder.recyclerCommunityViewMore.setVisibility(View.VISIBLE);
                communityViewHolder.recyclerCommunityViewFold.setVisibility(View.GONE);
            }
        });
        // Both the icon and the count text trigger the action. The position, like state and counts
        // passed in are the values the model held when the click happens, and position is the one
        // given at bind time.
        communityViewHolder.recyclerCommunityLikeImage.setOnClickListener(v -> SetLikeDisLike(position, communityModel.community_num, communityModel.like_me, true, communityModel.like_count, communityModel.unlike_count));
        communityViewHolder.recyclerCommunityLikeCountText.setOnClickListener(v -> SetLikeDisLike(position, communityModel.community_num, communityModel.like_me, true, communityModel.like_count, communityModel.unlike_count));
        communityViewHolder.recyclerCommunityDislikeImage.setOnClickListener(v -> SetLikeDisLike(position, communityModel.community_num, communityModel.like_me, false, communityModel.like_count, communityModel.unlike_count));
        communityViewHolder.recyclerCommunityDislikeCountText.setOnClickListener(v -> SetLikeDisLike(position, communityModel.community_num, communityModel.like_me, false, communityModel.like_count, communityModel.unlike_count));
        // The comment icon and the comment count both open the comment screen.
        communityViewHolder.recyclerCommunityCommentImage.setOnClickListener(v -> MoveCommunityComment(communityModel.community_num, communityModel.comment_count, position));
        communityViewHolder.recyclerCommunityCommentCountText.setOnClickListener(v -> MoveCommunityComment(communityModel.community_num, communityModel.comment_count, position));
        // Without images the pager and page counter are hidden, and the slider adapter from an
        // earlier bind stays attached but unseen.
        if (imagesSize == 0) {
            communityViewHolder.recyclerCommunityImageViewpager.setVisibility(View.GONE);
            communityViewHolder.recyclerCommunityImagePageText.setVisibility(View.GONE);
        } else {
            communityViewHolder.recyclerCommunityImageViewpager.setVisibility(View.VISIBLE);
            communityViewHolder.recyclerCommunityImagePageText.setVisibility(View.VISIBLE);
            // A new slider adapter is built on every bind from this post's files and counters.
            communityViewHolder.recyclerCommunityImageViewpager.setAdapter(new CommunitySliderAdapter(activity, communityModel.files, communityViewHolder.getBindingAdapterPosition(), 0, communityModel.community_num, communityModel.like_count, communityModel.unlike_count, communityModel.comment_count, communityModel.like_me, "RecyclerCommunityAdapter"));
            // Keeping 3 pages off screen and turning off clipping lets neighbouring pages be drawn
            // beside the current one.
            communityViewHolder.recyclerCommunityImageViewpager.setOffscreenPageLimit(3);
            communityViewHolder.recyclerCommunityImageViewpager.setClipToPadding(false);
            communityViewHolder.recyclerCommunityImageViewpager.setClipChildren(false);
            communityViewHolder.recyclerCommunityImageViewpager.setPageTransformer((page, pagePosition) -> {
                // Each page is shifted back by 24dp times its offset: a page at +1 moves 24dp
                // toward the centre, so neighbours peek in from the edges.
                float myOffset = pagePosition * -CommonUtil.getDp(activity, 24.0F);
                // The page's parent is the pager's internal RecyclerView, whose parent is the
                // ViewPager2.
                ViewPager2 viewPager2 = (ViewPager2) page.getParent().getParent();
                if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the shift is mirrored so neighbours still move
                    // toward the centre.
                    if (ViewCompat.getLayoutDirection(viewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.setTranslationX(-myOffset);
                    } else {
                        page.setTranslationX(myOffset);
                    }
                } else {
                    page.setTranslationY(myOffset);
                }
            });
            // The holder's previous callback is kept in the pager tag and removed first. Without
            // this, recycled holders would stack callbacks that write page counts for earlier
            // posts.
            Object oldPageCallback = communityViewHolder.recyclerCommunityImageViewpager.getTag();
            if (oldPageCallback instanceof ViewPager2.OnPageChangeCallback) {
                communityViewHolder.recyclerCommunityImageViewpager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldPageCallback);
            }
            ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Shows a one-based counter, e.g. the second of 5 images gives "2/5".
                    String strPage = (position + 1) + "/" + imagesSize;
                    communityViewHolder.recyclerCommunityImagePageText.setText(strPage);
                }
            };
            communityViewHolder.recyclerCommunityImageViewpager.setTag(pageCallback);
            communityViewHolder.recyclerCommunityImageViewpager.registerOnPageChangeCallback(pageCallback);
        }
    }

    // like_me: 0 = none, 1 = liked, 2 = disliked
    void SetLikeDisLike(int position, int communityNum, int oldLikeMe, boolean isLike, int likeCount, int dislikeCount) {
        // A user who is not signed in is sent to the sign-in screen, and no request is made.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            Intent intent = new Intent(activity, SignActivity.class);
            activity.startActivity(intent);
            return;
        }
        // Tapping the active button clears the state back to 0 and decrements that count. Tapping
        // the other button switches the state and moves one count across, e.g. state 1 with 10
        // likes and 3 dislikes, tap dislike: state 2, 9 likes, 4 dislikes.
        int likeMe = 0;
        switch (oldLikeMe) {
            case 0:
                if (isLike) {
                    likeMe = 1;
                    likeCount += 1;
                } else {
                    likeMe = 2;
                    dislikeCount += 1;
                }
                break;
            case 1:
                if (isLike) {
                    likeCount -= 1;
                } else {
                    likeMe = 2;
                    likeCount -= 1;
                    dislikeCount += 1;
                }
                break;
            case 2:
                if (isLike) {
                    likeMe = 1;
                    likeCount += 1;
                    dislikeCount -= 1;
                } else {
                    dislikeCount -= 1;
                }
                break;
        }
        final int finalLikeMe = likeMe;
        int finalLikeCount;
        // Counts are clamped at zero in case the counts the model held were already zero.
        if (likeCount < 0) finalLikeCount = 0;
        else finalLikeCount = likeCount;
        int finalDislikeCount;
        if (dislikeCount < 0) finalDislikeCount = 0;
        else finalDislikeCount = dislikeCount;
        // Only the new state is sent to the server; the counts are calculated locally and passed
        // on to the listener.
        RetrofitSender.getClient().get_community_like(communityNum, finalLikeMe)
                .enqueue(new RetrofitCallBack<AdultModel>() {
                    @Override
                    protected void onSuccess(Response<AdultModel> response) {
                        if (response.body() == null) {
                            return;
                        }
                        AdultModel data = response.body();
                        if (Integer.parseInt(data.result_code) != 1) {
                            CommonUtil.CustomToast(activity, data.error_message, Toast.LENGTH_LONG);
                        } else {
                            // Code 1 plus the bind-time position, new state and counts let the
                            // fragment update that row; other hosts get no update.
                            if (className.equals("ChannelCommunityFragment") && ChannelCommunityFragment.channelCommunityListener != null)
                                ChannelCommunityFragment.channelCommunityListener.ListenerChannelCommunity(1, position, finalLikeMe, finalLikeCount, finalDislikeCount);
                        }
                    }
                });
    }

    /**
     * Fills the extras from the adapter's own account, channel and class fields, with only the
     * post number, comment count and position coming from the row.
     */
    void MoveCommunityComment(int communityNum, int totalCount, int position) {
        Intent intentCommunityComment = new Intent(activity, CommunityCommentActivity.class);
        intentCommunityComment.putExtra("accountId", accountId);
        intentCommunityComment.putExtra("channelId", channelId);
        intentCommunityComment.putExtra("channelName", channelName);
        intentCommunityComment.putExtra("communityNum", communityNum);
        intentCommunityComment.putExtra("totalCount", totalCount);
        intentCommunityComment.putExtra("position", position);
        intentCommunityComment.putExtra("className", className);
        activity.startActivity(intentCommunityComment);
        // Must come right after startActivity to replace the default transition with a
        // right-to-left slide.
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Delegates to the base adapter, which returns RecyclerView.NO_ID unless stable IDs are
     * supplied.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
