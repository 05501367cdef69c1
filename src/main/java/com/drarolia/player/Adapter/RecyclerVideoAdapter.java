/*
 * Drives the list under the video player: position 0 is a detail block for the video being
 * watched, and every later position is a thumbnail card for another content from contentListModel.
 * The first bind of position 0 wires the block's tap handlers through Click and then runs
 * viewHolderSetting. viewHolderSetting fills the block from contentGetModel and chooses the
 * playback source, session id and autoplay state on the static player held by VideoFragment. Likes
 * and watch-later toggles go to the server through RetrofitSender and change the views only when
 * the response carries result_code "1". The adapter publishes itself as the static
 * commentAdapterListener and as a preference listener, so comment counts, session ids, ads and
 * reward figures sent from elsewhere land on the kept content block; the preference listener is
 * dropped when the adapter leaves its RecyclerView.
 */
package com.drarolia.player.Adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SettingPreferencesActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Activity.VideoEditActivity;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne2;
import com.drarolia.player.Fragment.CommentPageFragment;
import com.drarolia.player.Fragment.LibraryLikeFragment;
import com.drarolia.player.Fragment.LibraryWatchLaterFragment;
import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Listener.CommentAdapterListener;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.ContentVideoGetModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.ContentViewHolder;
import com.drarolia.player.ViewHolder.ThumbnailBigViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.CustomVideoLayout;
import com.drarolia.player.common.OnCustomSingleClickListener;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.gift.GiftMainFragment;
import com.drarolia.player.views.gift.GiftUserByContent;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;
import com.drarolia.player.views.video.VideoController;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.robinhood.ticker.TickerView;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Each item's view type equals its position, so onCreateViewHolder builds a ContentViewHolder for
 * position 0 and a ThumbnailBigViewHolder for any other. As View.OnClickListener it handles only
 * the gift button; as GiftMainFragment.Listener it reacts to the gift sheet closing or asking for
 * settings.
 */
public class RecyclerVideoAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder>  implements CommentAdapterListener, View.OnClickListener, GiftMainFragment.Listener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Host activity used for resources, dialogs, toasts and every activity start; it is also the
     * scope of the share link listener.
     */
    private final Activity mActivity;

    /**
     * Id of the video on screen. It is sent with like and watch-later requests, put into the share
     * link and the edit intent, and compared in MoveVideo to tell a tap on the same video from a
     * tap on another.
     */
    String contentId;
    /**
     * Path and query prefix placed between a base host from CM and contentId when doSharedContent
     * builds the link and the fallback address.
     */
    String videoUrl = "video?contentId=";
    ContentListModel contentListModel;
    ContentVideoGetModel contentGetModel;
    FrameLayout videoPlayRepliesFrame;
    TextView videoAreaTitleText;
    TextView videoAreaNameText;
    CustomEditText videoCommentEdit;
    DataSource.Factory dataSourceFactory;

    /**
     * When true, the constructor fills viewCount, created and viewCountDecimal, and
     * viewHolderSetting skips both that work and the orientation reset; when false it is the other
     * way round. Either way the values are set before the title toggle reads them.
     */
    boolean fullscreen;
    /**
     * Mirrors whether this video is on the watch-later list. It starts from
     * model.content.watch_later and is flipped only after the server accepts a toggle; each
     * request sends its negation.
     */
    boolean watchLater;
    /**
     * Set during the first bind when CommonUtil.NetworkCheck returns 2 and STREAM_ONLY_WIFI is on;
     * viewHolderSetting then leaves the player unstarted.
     */
    boolean onlyWifi;
    /**
     * Guards the one-time setup of the position 0 block.
     */
    boolean oneStart;
    /**
     * True when the video's channel id matches the stored CHANNEL_ID; passed to
     * CommentPageFragment.
     */
    boolean myVideo;

    String contentTitle;
    String thumbImg;
    String incomeViewer;
    String minedCoin;
    String viewCount;
    /**
     * Expanded view count: viewCount with grouping separators plus the video_view_count text,
     * shown while the description is open.
     */
    String viewCountDecimal;
    String created;
    String channelId;
    String accountId;

    /**
     * Both comment count views are kept so ListenerCommentAdapter can update them after the bind.
     */
    TextView videoFirstCommentCountText;
    TextView videoCommentCountText;

    /**
     * The position 0 holder kept from its first bind. Listener and preference callbacks write to
     * it, and it stays null until that bind.
     */
    ContentViewHolder contentBlockViewHolder;
    /**
     * Companion ad container from the block, handed to VideoFragment's ad listener at setup and
     * again on listener type 4.
     */
    LinearLayout videoCompanionAdSlot;
    DecimalFormat decimalFormat;
    Animation animTransUp;
    Animation animReward;

    /**
     * Card width: screen width minus CommonUtil.getDp(mActivity, 32). It is set when a thumbnail
     * holder is created and read by Glide when a card is bound.
     */
    int screenX;
    /**
     * 16:9 height derived from screenX, with the integer division done first; see
     * onCreateViewHolder.
     */
    int videoHeight;

    /**
     * Static handle to the most recently constructed adapter, so other screens can call
     * ListenerCommentAdapter without holding the adapter; each new adapter replaces it.
     */
    public static CommentAdapterListener commentAdapterListener;
    /**
     * Session id for the chosen resolution. It is static so getContentSession works without an
     * instance, and it is written by viewHolderSetting and by listener type 2.
     */
    static String contentSession;

    /**
     * The diff callback goes to ListAdapter, which holds the ContentModel items given later
     * through submitList. The views and the data source factory come from the video screen and are
     * kept for the position 0 block.
     */
    public RecyclerVideoAdapter(DiffUtil.ItemCallback<ContentModel> diffCallback, Activity mActivity, String contentId, ContentListModel contentListModel, ContentVideoGetModel contentGetModel, FrameLayout videoPlayRepliesFrame, TextView videoAreaTitleText, TextView videoAreaNameText, CustomEditText videoCommentEdit, DataSource.Factory dataSourceFactory, boolean fullscreen) {
        super(diffCallback);
        this.mActivity = mActivity;
        this.contentId = contentId;
        this.contentListModel = contentListModel;
        this.contentGetModel = contentGetModel;
        this.videoPlayRepliesFrame = videoPlayRepliesFrame;
        this.videoAreaTitleText = videoAreaTitleText;
        this.videoAreaNameText = videoAreaNameText;
        this.videoCommentEdit = videoCommentEdit;
        this.dataSourceFactory = dataSourceFactory;
        this.fullscreen = fullscreen;
        // Grouping pattern without decimals; for example 1234567 formats as "1,234,567", with the
        // default locale's separator.
        decimalFormat = new DecimalFormat("###,###");

        // view_count must parse as an int here. With "1234567", viewCountDecimal becomes
        // "1,234,567" followed by the video_view_count string.
        if (this.fullscreen) {
            viewCount = contentGetModel.content.view_count;
            created = contentGetModel.content.created;
            viewCountDecimal = decimalFormat.format(Integer.parseInt(viewCount)) + mActivity.getString(R.string.video_view_count);
        }
        // Blink animation replayed on the reward text whenever SetRewardText is called with
        // animationCheck true.
        animReward = AnimationUtils.loadAnimation(mActivity, R.anim.anim_blink);
        commentAdapterListener = this;

        // contentGetModel and its channel must be non-null when the adapter is built.
        myVideo = contentGetModel.channel.channel_id.equals(CM.get().pref.getString("CHANNEL_ID", ""));

        // Pairs with the unregister in onDetachedFromRecyclerView. Until then, reward values
        // written to KEY_NOT_SEND_REWARD reach onSharedPreferenceChanged.
        CM.get().pref.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returns the session id stored by whichever adapter set it last, or null before any has been
     * set.
     */
    public static String getContentSession() {
        return contentSession;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After this, preference changes no longer update the reward text, although
        // commentAdapterListener still points to this adapter.
        CM.get().pref.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * viewType is the position (see getItemViewType), so only position 0 gets the detail layout.
     * Every thumbnail holder creation recomputes screenX and videoHeight.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_video_content, parent, false);
            return new ContentViewHolder(view);
        } else {
            // Example: with a 1080 pixel wide screen and getDp returning 96, screenX is 984.
            // Integer division gives 984 / 16 = 61, so videoHeight is 549 rather than 553.
            screenX = CommonUtil.ScreenSize(mActivity).x;
            screenX -= CommonUtil.getDp(mActivity, 32.0F);
            videoHeight = (screenX / 16) * 9;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_thumbnail_big_padding, parent, false);
            // The holder receives videoHeight so the card can be sized to it.
            return new ThumbnailBigViewHolder(view, videoHeight);
        }
    }

    /**
     * Returning the position makes every row a distinct view type, so RecyclerView keeps a
     * separate holder per position and does not hand the content block holder to a thumbnail
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Position 0 fills the detail block once. Other positions bind a card from getItem(position),
     * so the list item at index 0 is never shown as a card.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The content block is filled only on its first bind. Later rebinds of position 0 do
            // nothing, so state changed by clicks or network callbacks is not reset.
            // contentBlockViewHolder keeps that holder for listener and preference updates.
            if (!oneStart) {
                oneStart = true;
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentBlockViewHolder = contentViewHolder;
                videoCompanionAdSlot = contentViewHolder.videoCompanionAdSlot;
                // The tags record which drawable each image shows. The click handlers compare them
                // with drawable ids to choose between like, unlike and cancel, and between
                // expanding and collapsing the title, so the tags are set before Click attaches
                // those handlers.
                contentViewHolder.videoThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                contentViewHolder.videoThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
                contentViewHolder.videoTitleArrowImage.setTag(R.drawable.small_down_arrow_svg);

                videoCommentCountText = contentViewHolder.videoCommentCountText;
                videoFirstCommentCountText = contentViewHolder.videoFirstCommentCountText;

                // Both inner lists get their layout managers once here: the first scrolls
                // horizontally, and the manager list scrolls vertically and receives its adapter
                // later in viewHolderSetting.
                contentViewHolder.videoHorizontalRecycler.setHasFixedSize(true);
                contentViewHolder.videoHorizontalRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                contentViewHolder.videoManagerRecycler.setHasFixedSize(true);
                contentViewHolder.videoManagerRecycler.setLayoutManager(new LinearLayoutManager(mActivity));

                // AUTO_NEXT_VIDEO defaults to true, so the highlighted style is used unless it has
                // been turned off.
                if (CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true)) {
                    contentViewHolder.videoAutoPlayText.setTextColor(ContextCompat.getColor(mActivity, R.color.draroliaPrimary));
                    contentViewHolder.videoAutoPlayImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.repeat_blue_icon_svg, null));
                }

                // An empty ACCOUNT_ID means signed out; the add-comment avatar is hidden and the
                // prompt asks the user to log in.
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    contentViewHolder.videoAddCommentImage.setVisibility(View.GONE);
                    contentViewHolder.videoCommentTextView.setText(mActivity.getString(R.string.login_add_comment));
                }

                // VideoFragment.grade picks the badge and whether the gift row shows. "1", "2" and
                // "3" show a badge and the gift row, "0" hides both, and any other value leaves
                // the layout defaults. viewHolderSetting later sets the badge again from
                // model.channel.grade.
                switch (VideoFragment.grade) {
                    case "3":
                        contentViewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                        contentViewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.mega_flixer_12);
                        contentViewHolder.giftLinear.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        contentViewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                        contentViewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.flixer_thumb_icon);
                        contentViewHolder.giftLinear.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        contentViewHolder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                        contentViewHolder.videoChannelPartnerNickname.setImageResource(R.drawable.ic_video_list_partner_name);
                        contentViewHolder.giftLinear.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        contentViewHolder.videoChannelPartnerNickname.setVisibility(View.GONE);
                        contentViewHolder.giftLinear.setVisibility(View.GONE);
                        break;
                }

                // onlyWifi is set here before viewHolderSetting runs below, which is why the
                // player is not started in this case. The dialog's confirm button opens the
                // preference settings and closes the dialog.
                if (CommonUtil.NetworkCheck(mActivity) == 2 && CM.get().pref.getBoolean("STREAM_ONLY_WIFI", false)) {
                    onlyWifi = true;
                    VideoFragment.firstPlay = true;
                    DialogDefault dialogDefault = new DialogDefault(mActivity);
                    TextView title = dialogDefault.findViewById(R.id.dialog_default_first_text);
                    TextView description = dialogDefault.findViewById(R.id.dialog_default_second_text);
                    TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

                    title.setVisibility(View.GONE);
                    description.setText(mActivity.getString(R.string.only_wifi_moment_streaming_settings));
                    confirm.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            mActivity.startActivity(new Intent(mActivity, SettingPreferencesActivity.class));
                            dialogDefault.cancel();
                        }
                    });

                    dialogDefault.show();
                }

                // Click only attaches handlers. The fields they read at tap time, such as
                // channelId and created, are assigned by viewHolderSetting right after.
                Click(contentViewHolder);
                viewHolderSetting(contentViewHolder, contentGetModel);
            }
        } else {
            ThumbnailBigViewHolder thumbnailBigViewHolder = (ThumbnailBigViewHolder) holder;
            // Each card reads its content from the ListAdapter list, finds its channel by
            // channel_id and then that channel's user by account_id in contentListModel. The
            // channel must be present; a missing user falls back to the default avatar.
            final ContentModel contentModel = getItem(position);
            final ChannelModel channelModel = contentListModel.channels.get(contentModel.channel_id);
            final UserModel userModel = contentListModel.users.get(channelModel.account_id);

            // Grades 0 to 3 choose the badge; any other value leaves the icon unchanged.
            if (channelModel.grade == 0) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.GONE);
            } else if (channelModel.grade == 1) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.ic_main_partner_badge_name);
            } else if (channelModel.grade == 2) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon);
            } else if (channelModel.grade == 3) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.mega_flixer_12);
            }

            // Clear the placeholder image and background before loading the thumbnail
            if (!TextUtils.isEmpty(contentModel.thumb_bucket_url) && !TextUtils.isEmpty(contentModel.thumb_img)) {
                thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setImageResource(0);
                thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setBackgroundResource(0);
            }

            // Loads at half the card size. With screenX 984 and videoHeight 549, the request is
            // 492 by 274 pixels, because the casts drop the fraction.
            Glide.with(mActivity).load(contentModel.thumb_bucket_url + "/thumbs/l/" + contentModel.thumb_img).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail);
            thumbnailBigViewHolder.recyclerThumbnailBigTime.setText(CommonUtil.VideoTime(contentModel.playtime));
            // Both the thumbnail and the title row open the card's content through MoveVideo, with
            // the content's grade.
            thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MoveVideo(contentModel.content_id, String.valueOf(contentModel.grade));
                }
            });

            // The avatar uses the user's bucket and image when both are set, otherwise the default
            // circle image.
            if (userModel != null && !TextUtils.isEmpty(userModel.thumb_bucket_url) && !TextUtils.isEmpty(userModel.thumb_img)) {
                CommonStatic.ThumbnailCircleSettingAddress(mActivity, userModel.thumb_bucket_url, userModel.thumb_img, thumbnailBigViewHolder.recyclerThumbnailBigImageCircle);
            } else {
                CommonStatic.ThumbnailCircleSettingChat(mActivity, null, thumbnailBigViewHolder.recyclerThumbnailBigImageCircle);
            }

            // Tapping the avatar opens the channel of this card's content.
            thumbnailBigViewHolder.recyclerThumbnailBigImageCircle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    CommonStatic.MoveChannelFragment(channelModel.channel_id);
                }
            });

            thumbnailBigViewHolder.recyclerThumbnailBigTitleRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MoveVideo(contentModel.content_id, String.valueOf(contentModel.grade));
                }
            });

            thumbnailBigViewHolder.recyclerThumbnailBigTitle.setText(contentModel.title);

            // Signed-out users lose the more button; INVISIBLE keeps its space, so the title row
            // does not shift.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.INVISIBLE);
            }

            // Opens the shared more menu for this content, with "MainActivity" as the caller name.
            thumbnailBigViewHolder.recyclerThumbnailBigMore.setOnClickListener(v -> {
                CommonStatic.GatherMore(mActivity, contentModel, "MainActivity", null, false, false, false);
            });

            // Builds three texts: the converted view count and relative time joined by " · ", the
            // viewer revenue share such as the viewers_rate label followed by "30%", and the
            // watching count with its label.
            String information = CommonUtil.viewCountConvert(contentModel.view_count) + " · " + CommonUtil.TimeChange(mActivity, contentModel.created);
            String rewards = mActivity.getString(R.string.viewers_rate) + " " + contentModel.income_viewer + "%";
            String watching = mActivity.getString(R.string.watching) + " " + contentModel.view_current;

            thumbnailBigViewHolder.recyclerThumbnailBigNickname.setText(channelModel.channel_name);
            thumbnailBigViewHolder.recyclerThumbnailBigInformation.setText(information);
            thumbnailBigViewHolder.recyclerThumbnailBigRevenueText.setText(rewards);
            thumbnailBigViewHolder.recyclerThumbnailBigWatchingText.setText(watching);
        }
    }

    /**
     * Sends the like state to the server. thumbApi is "like", "unlike" or "none"; state 0 means
     * the thumb-up control was used and 1 the thumb-down one; cancelThumb means the active choice
     * is being removed. Images and tags change only on result_code "1"; otherwise error_message is
     * shown as a toast and the previous state stays.
     */
    void Thumb(String thumbApi, ContentViewHolder contentViewHolder, int state, boolean cancelThumb) {
        RetrofitSender.getClient().content_likes(contentId, thumbApi).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A missing body ends the callback without touching the views.
                if (response.body() == null) {
                    return;
                }

                try {
                    String responseString = response.body().string();
                    JSONObject object = new JSONObject(responseString);

                    // object.get returns the raw JSON value, so this matches only when result_code
                    // arrives as the string "1".
                    if (object.get("result_code").equals("1")) {
                        // Choosing one thumb resets the other to its plain drawable, so at most
                        // one appears active; cancelling resets only the one tapped.
                        if (state == 0) {
                            if (cancelThumb) {
                                contentViewHolder.videoThumbUpImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_up_svg, null));
                                contentViewHolder.videoThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                            } else {
                                contentViewHolder.videoThumbUpImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_up_activate_svg, null));
                                contentViewHolder.videoThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
                                contentViewHolder.videoThumbDownImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_down_svg, null));
                                contentViewHolder.videoThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
                            }
                        } else if (state == 1) {
                            if (cancelThumb) {
                                contentViewHolder.videoThumbDownImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_down_svg, null));
                                contentViewHolder.videoThumbDownImage.setTag(R.drawable.round_thumb_down_svg);
                            } else {
                                contentViewHolder.videoThumbDownImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_down_activate_svg, null));
                                contentViewHolder.videoThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
                                contentViewHolder.videoThumbUpImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_up_svg, null));
                                contentViewHolder.videoThumbUpImage.setTag(R.drawable.round_thumb_up_svg);
                            }
                        }

                        // Counts come from the response rather than being adjusted locally, so
                        // they show the server's totals.
                        contentViewHolder.videoThumbUpText.setText(object.get("like_count").toString());
                        contentViewHolder.videoThumbDownText.setText(object.get("unlike_count").toString());

                        // The like library screen reloads when its listener is registered.
                        if (LibraryLikeFragment.libraryLikeListener != null) {
                            LibraryLikeFragment.libraryLikeListener.ListenerLibraryLike();
                        }

                    } else {
                        CommonUtil.CustomToast(mActivity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Attaches every tap handler of the detail block once. The handlers read fields such as
     * channelId, viewCount and watchLater when tapped, not when attached.
     */
    void Click(ContentViewHolder contentViewHolder) {
        // Toggles the title by the arrow's tag. Expanding shows the description block, the full
        // title and the grouped count from viewCountDecimal. Collapsing returns to two title lines
        // and the shortened count from CommonUtil.viewCountConvert.
        contentViewHolder.videoTitleRelative.setOnClickListener(new OnCustomSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Animates the layout change of the bottom block.
                TransitionManager.beginDelayedTransition(contentViewHolder.videoBottomLinear);
                if ((int) contentViewHolder.videoTitleArrowImage.getTag() == R.drawable.small_down_arrow_svg) {
                    contentViewHolder.videoTitleArrowImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.small_upper_arrow, null));
                    contentViewHolder.videoTitleArrowImage.setTag(R.drawable.small_upper_arrow);
                    contentViewHolder.videoExplanationLinear.setVisibility(View.VISIBLE);
                    String information = viewCountDecimal + " · " + CommonUtil.TimeChange(mActivity, created);
                    contentViewHolder.videoViewCountText.setText(information);
                    contentViewHolder.videoTitleText.setMaxLines(Integer.MAX_VALUE);
                } else {
                    contentViewHolder.videoTitleArrowImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.small_down_arrow_svg, null));
                    contentViewHolder.videoTitleArrowImage.setTag(R.drawable.small_down_arrow_svg);
                    contentViewHolder.videoExplanationLinear.setVisibility(View.GONE);
                    String information = CommonUtil.viewCountConvert(viewCount) + " · " + CommonUtil.TimeChange(mActivity, created);
                    contentViewHolder.videoViewCountText.setText(information);
                    contentViewHolder.videoTitleText.setMaxLines(2);
                }

                // TransitionManager.endTransitions exists only from API 23, so older devices let
                // the transition run to its end instead of cutting it off after 300 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new Handler().postDelayed(() -> TransitionManager.endTransitions(contentViewHolder.videoBottomLinear), 300);
                }
            }
        });

        // Tags are shown with a leading "#" (see viewHolderSetting), so substring(1) strips it
        // before the search fragment is added over main_sub_frame and put on the back stack.
        contentViewHolder.videoTagGroup.setOnTagClickListener(tag -> {
            CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
            MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, SearchFragment.newInstance(tag.substring(1))).addToBackStack(SearchFragment.class.getName()).commit();
        });

        // Signed-out taps open sign in. Otherwise the current tag decides: a plain thumb sends
        // "like", and an active one sends "none" with cancelThumb. The toast appears at once,
        // before the server answers.
        contentViewHolder.videoThumbUpLinear.setOnClickListener(v -> {
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                mActivity.startActivity(new Intent(mActivity, SignActivity.class));
                return;
            }

            if ((int) contentViewHolder.videoThumbUpImage.getTag() == R.drawable.round_thumb_up_svg) {
                Thumb("like", contentViewHolder, 0, false);
                CommonUtil.CustomToast(mActivity, mActivity.getString(R.string.saved_the_video_like), Toast.LENGTH_SHORT);
            } else {
                Thumb("none", contentViewHolder, 0, true);
                CommonUtil.CustomToast(mActivity, mActivity.getString(R.string.deleted_the_video_like), Toast.LENGTH_SHORT);
            }

            // Runs at tap time, before the request finishes; Thumb triggers the same refresh again
            // on success.
            if (LibraryLikeFragment.libraryLikeListener != null) {
                LibraryLikeFragment.libraryLikeListener.ListenerLibraryLike();
            }
        });

        // Same flow for thumb-down: a plain thumb sends "unlike" with a toast, and an active one
        // sends "none" without a toast.
        contentViewHolder.videoThumbDownLinear.setOnClickListener(v -> {
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                mActivity.startActivity(new Intent(mActivity, SignActivity.class));
                return;
            }

            if ((int) contentViewHolder.videoThumbDownImage.getTag() == R.drawable.round_thumb_down_svg) {
                Thumb("unlike", contentViewHolder, 1, false);
                CommonUtil.CustomToast(mActivity, mActivity.getString(R.string.marked_dislike), Toast.LENGTH_SHORT);
            } else {
                Thumb("none", contentViewHolder, 1, true);
            }
        });

        // The first-comment row reuses the add-comment handler by simulating a tap on it.
        contentViewHolder.videoFirstCommentLinear.setOnClickListener(v -> contentViewHolder.videoAddCommentLinear.performClick());

        // Sends the opposite of watchLater. The flag, icon and toast change only after result_code
        // "1", so taps made before an answer arrives all send the same value.
        contentViewHolder.videoWatchLaterLinear.setOnClickListener(v -> {
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                mActivity.startActivity(new Intent(mActivity, SignActivity.class));
                return;
            }

            RetrofitSender.getClient().content_later(contentId, !watchLater).enqueue(new RetrofitCallBack<ResponseBody>() {
                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    if (response.body() == null) {
                        return;
                    }

                    try {
                        String responseString = response.body().string();
                        JSONObject object = new JSONObject(responseString);

                        if (object.get("result_code").equals("1")) {
                            if (watchLater) {
                                watchLater = false;
                                contentViewHolder.videoWatchLaterImage.setImageResource(R.drawable.watch_later_icon_svg);
                                CommonUtil.CustomToast(mActivity, mActivity.getString(R.string.deleted_video_list_watch), Toast.LENGTH_SHORT);
                            } else {
                                watchLater = true;
                                contentViewHolder.videoWatchLaterImage.setImageResource(R.drawable.watch_later_activate_icon_svg);
                                CommonUtil.CustomToast(mActivity, mActivity.getString(R.string.saved_video_list_watch), Toast.LENGTH_SHORT);
                            }

                            // Lets a registered watch-later library screen refresh.
                            if (LibraryWatchLaterFragment.watchLaterListener != null) {
                                LibraryWatchLaterFragment.watchLaterListener.ListenerWatchLater();
                            }

                        } else {
                            CommonUtil.CustomToast(mActivity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        contentViewHolder.videoShareLinear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                doSharedContent();
            }
        });

        // Passes AUTO_NEXT_VIDEO negated and the other three preferences unchanged, so only auto
        // play is toggled; the text and image views are handed over to show the new state.
        contentViewHolder.videoAutoPlayLinear.setOnClickListener(v -> CommonStatic.SettingOption(mActivity, !CM.get().pref.getBoolean("AUTO_NEXT_VIDEO", true), CM.get().pref.getBoolean("SHOW_MINING_ANIMATION", true), CM.get().pref.getBoolean("RESTRICTED_MODE", true), CM.get().pref.getBoolean("SAVE_HISTORY", true), contentViewHolder.videoAutoPlayText, contentViewHolder.videoAutoPlayImage, null, false, -1));
        // channelId is the field assigned by viewHolderSetting, read at tap time.
        contentViewHolder.videoChannelInfoRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
                CommonStatic.MoveChannelFragment(channelId);
            }
        });
        // Notification and subscription toggles are handled in CommonStatic, together with the
        // views they update.
        contentViewHolder.videoSubscribesNotifyImage.setOnClickListener(v -> CommonStatic.ChannelNotify(mActivity, channelId, contentViewHolder.videoSubscribesNotifyImage));
        contentViewHolder.videoSubscribesLinearButton.setOnClickListener(v -> CommonStatic.Favorite(mActivity, channelId, contentViewHolder.videoSubscribesLinearButton, contentViewHolder.videoSubscribesImageButton, contentViewHolder.videoSubscribesTextButton, contentViewHolder.videoChannelSubscribesText, contentViewHolder.videoSubscribesNotifyImage));
        // Shown only to signed-out users (see viewHolderSetting); it opens sign in.
        contentViewHolder.videoSignInRewardLayout.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, SignActivity.class)));
    }

    void viewHolderSetting(ContentViewHolder holder, ContentVideoGetModel model) {
        if (model == null) {
            return;
        }

        // Stored for the channel, comment, gift and edit handlers, which read them at tap time.
        channelId = model.channel.channel_id;
        accountId = model.user.account_id;

        // Skipped in fullscreen because the constructor already filled these from contentGetModel.
        if (!fullscreen) {
            viewCount = model.content.view_count;
            created = model.content.created;
            viewCountDecimal = decimalFormat.format(Integer.parseInt(viewCount)) + mActivity.getString(R.string.video_view_count);
        }

        // The add row needs sign-in and the list row does not; see MoveComment.
        holder.videoAddCommentLinear.setOnClickListener(v -> MoveComment(true));
        holder.videoCommentRelative.setOnClickListener(v -> MoveComment(false));

        holder.videoCommentCountText.setText(String.valueOf(model.content.comment_count));
        holder.videoFirstCommentCountText.setText(String.valueOf(model.content.comment_count));

        holder.giftLinear.setOnClickListener(this);

        // The confirm button broadcasts CLOSE_VIDEO and closes the dialog.
        if (model.content.copyright_violate_count != 0) {
            DialogDefaultOne2 dialogDefaultOne2 = new DialogDefaultOne2(mActivity);
            TextView title = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_text);
            TextView description = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_second_text);
            TextView confirm = dialogDefaultOne2.findViewById(R.id.dialog_default_one2_confirm);
            title.setText(mActivity.getString(R.string.report_video));
            description.setText(mActivity.getString(R.string.please_another_video));
            dialogDefaultOne2.show();
            confirm.setOnClickListener(v -> {
                BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO));
                dialogDefaultOne2.cancel();
            });
        } else {
            // Both static lists are emptied before CommonStatic.SettingQuality builds sources from
            // model, so entries from the previous video do not remain. The code after needs at
            // least one source, since it reads index 0.
            VideoFragment.mediaSession.clear();
            VideoFragment.mediaSources.clear();

            CommonStatic.SettingQuality(model, dataSourceFactory);
            String speed = CommonUtil.NetworkConnectionStrength(mActivity);

            // Any result that is not 1 to 10 digits counts as 0, which is treated below as a weak
            // connection.
            int speedNum = speed.matches("(^\\d{1,10}$)") ? Integer.parseInt(speed) : 0;

            // Skip 1080 when a lower source exists, and step down once more on a weak connection
            int position = 0;
            if (VideoFragment.mediaSources.get(position).getMediaItem().mediaId.equals("1080") && VideoFragment.mediaSources.size() > 1) {
                position = 1;
            }

            // Example: with three sources whose first mediaId is "1080" and speedNum 2, position
            // goes from 0 to 1 and then to 2. With a single source, the clamp below brings it back
            // to 0.
            if (speedNum < 4) {
                position += 1;
            }
            if (position > VideoFragment.mediaSources.size() - 1) {
                position = VideoFragment.mediaSources.size() - 1;
            }

            // Passes the chosen source index to VideoFragment as text.
            VideoFragment.videoFragmentListener.ListenerVideoFragment(31, String.valueOf(position), "", "");

            // advertises is passed as is, and the companion slot from the first bind receives the
            // ad for the chosen position.
            String adString = "";
            try {
                adString = model.advertises;
            } catch (IndexOutOfBoundsException e) {
            }

            VideoFragment.videoADListener.ListenerVideoAD(videoCompanionAdSlot, position, adString);
            // The session id is looked up in model.resolution by the chosen source's mediaId, so
            // that map needs an entry for it; getContentSession then returns it.
            contentSession = model.resolution.get(VideoFragment.mediaSources.get(position).getMediaItem().mediaId).session_id;
            // The chosen source's playback tag, as text, goes to the controller as the quality
            // label, so the tag must be non-null.
            String quality = VideoFragment.mediaSources.get(position).getMediaItem().playbackProperties.tag.toString();
            VideoController.exoControllerDataListener.ListenerExoControllerData(1, quality, "");
            // The second controller message is sent only while SEE_STORAGE_INFO in CM.get().keep
            // is false.
            if (!CM.get().keep.getBoolean("SEE_STORAGE_INFO", false)) {
                VideoController.exoControllerDataListener.ListenerExoControllerData(2, "0", "");
            }

            // prepare is skipped when CM.get().autoVideo is set.
            if (!CM.get().autoVideo) {
                VideoFragment.player.prepare();
            }

            // With onlyWifi the player is not started, and VideoFragment is told through its
            // listener.
            if (!onlyWifi) {
                VideoFragment.player.setPlayWhenReady(true);
            } else {
                VideoFragment.player.setPlayWhenReady(false);
                VideoFragment.videoFragmentListener.ListenerVideoFragment(9, "", "", "");
            }

            // When the signed-in account owns the video, the controller gets a message of type 3
            // with false.
            if (model.user.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                VideoController.exoControllerListener.ListenerExoController(3, false);
            }

            // The badge from model.channel.grade overrides the one chosen from VideoFragment.grade
            // in the first bind; this set uses a different drawable for grade 1.
            if (model.channel.grade == 0) {
                holder.videoChannelPartnerNickname.setVisibility(View.GONE);
            } else if (model.channel.grade == 1) {
                holder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                holder.videoChannelPartnerNickname.setImageResource(R.drawable.ic_video_partner_name);
            } else if (model.channel.grade == 2) {
                holder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                holder.videoChannelPartnerNickname.setImageResource(R.drawable.flixer_thumb_icon);
            } else if (model.channel.grade == 3) {
                holder.videoChannelPartnerNickname.setVisibility(View.VISIBLE);
                holder.videoChannelPartnerNickname.setImageResource(R.drawable.mega_flixer_12);
            }

            // With comments disabled, the entry and count views are hidden and a notice is shown;
            // MoveComment also refuses to open the list.
            if (!model.content.allow_comment) {
                holder.videoAddCommentLinear.setVisibility(View.GONE);
                holder.videoCommentText.setVisibility(View.GONE);
                holder.videoCommentCountText.setVisibility(View.GONE);
                holder.videoCommentNotCommentText.setVisibility(View.VISIBLE);
            }

            // The title is shared with VideoFragment and with the overlay title views above the
            // list.
            contentTitle = model.content.title;
            VideoFragment.contentTitle = contentTitle;
            // Medium thumbnail address: the bucket url followed directly by "thumbs/m/" and the
            // image name.
            thumbImg = model.content.thumb_bucket_url + "thumbs/m/" + model.content.thumb_img;
            incomeViewer = model.content.income_viewer;

            holder.videoTitleText.setText(contentTitle);
            videoAreaTitleText.setText(contentTitle);
            videoAreaNameText.setText(model.channel.channel_name);

            // Owners do not see a subscribe button on their own video.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals(model.user.account_id)) {
                holder.videoSubscribesLinearButton.setVisibility(View.GONE);
            } else {
                holder.videoSubscribesLinearButton.setVisibility(View.VISIBLE);
            }

            String information = CommonUtil.viewCountConvert(model.content.view_count) + " · " + CommonUtil.TimeChange(mActivity, model.content.created);
            String watching = mActivity.getString(R.string.watching) + " " + model.content.view_current;

            holder.videoViewCountText.setText(information);
            holder.videoWatchingCountText.setText(watching);

            // Signed out: the sign-in reward prompt replaces the balance, its coin spins 720
            // degrees every 2000 ms without end, and after layout the reward row turns vertical if
            // its text wraps. Signed in: the unsent reward and the total balance are shown through
            // SetRewardText and SetTotalText.
            if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                holder.videoSignInRewardLayout.setVisibility(View.VISIBLE);
                holder.videoTotalBalance.setVisibility(View.GONE);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.videoSignInCoin, "rotationY", 0, 720);
                objectAnimator.setDuration(2000);
                objectAnimator.setRepeatCount(Animation.INFINITE);
                objectAnimator.start();

                holder.videoWatchRewardText.post(() -> {
                    if (holder.videoWatchRewardText.getLineCount() > 1) {
                        holder.videoWatchRewardLayout.setOrientation(LinearLayout.VERTICAL);
                    } else {
                        holder.videoWatchRewardLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }
                });
            } else {
                holder.videoSignInRewardLayout.setVisibility(View.GONE);
                holder.videoTotalBalance.setVisibility(View.VISIBLE);
                SetRewardText(holder.videoWatchRewardText, model.balance.not_send_reward, false);
                SetTotalText(holder.notSendRewardText, model.balance.have_total_amouunt);
            }

            // A description of a single space counts as empty.
            if (TextUtils.isEmpty(model.content.description) || model.content.description.equals(" ")) {
                holder.videoDescriptionText.setVisibility(View.GONE);
            } else {
                holder.videoDescriptionText.setText(model.content.description);
            }

            // Only the active state is applied; otherwise the default icon stays.
            if (model.content.watch_later) {
                watchLater = true;
                holder.videoWatchLaterImage.setImageResource(R.drawable.watch_later_activate_icon_svg);
            }

            // Keywords are split on commas and each gets "#": "cat,dog" becomes "#cat" and "#dog".
            // Spaces are kept, so "cat, dog" gives "# dog".
            if (!TextUtils.isEmpty(model.content.keywords) && !model.content.keywords.equals(" ")) {
                String[] tags = model.content.keywords.split(",");
                List<String> ls = new LinkedList<>();
                for (String string : tags) {
                    ls.add("#" + string);
                }
                holder.videoTagGroup.setTags(ls);
            }
            // The date comes from CommonUtil.TimeMillisToDate with mode 0, and the category code
            // is converted to its label.
            holder.videoCreatedText.setText(CommonUtil.TimeMillisToDate(model.content.created, 0));
            holder.videoCategoryText.setText(CommonStatic.CodeCategory(mActivity, model.content.category));
            minedCoin = CommonStatic.WeyToEther(model.content.mined_coin, 0);
            // like_count and unlike_count are shown as given; Thumb later replaces them with the
            // server's counts.
            holder.videoThumbUpText.setText(model.content.like_count);
            holder.videoThumbDownText.setText(model.content.unlike_count);

            // The user's earlier choice sets the active drawable and tag, which the thumb handlers
            // then read. Any other user_like leaves the plain tags from the first bind.
            if (model.content.user_like.equals("like")) {
                holder.videoThumbUpImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_up_activate_svg, null));
                holder.videoThumbUpImage.setTag(R.drawable.round_thumb_up_activate_svg);
            } else if (model.content.user_like.equals("unlike")) {
                holder.videoThumbDownImage.setImageDrawable(ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.round_thumb_down_activate_svg, null));
                holder.videoThumbDownImage.setTag(R.drawable.round_thumb_down_activate_svg);
            }

            CommonStatic.ThumbnailCircleSettingAddress(mActivity, model.user.thumb_bucket_url, model.user.thumb_img, holder.videoChannelThumbnail);
            holder.videoChannelNickname.setText(model.channel.channel_name);
            holder.videoChannelSubscribesText.setText(CommonUtil.viewCountConvert(model.channel.subscriber_count));

            // The add-comment avatar shows the signed-in user's stored thumbnail.
            CommonStatic.ThumbnailCircleSettingAddress(mActivity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), holder.videoAddCommentImage);

            // The owner of the channel, or a manager whose permission_content_update is "Y", gets
            // the edit button. Everyone else gets the subscribe controls. Edit results come back
            // with REQUEST_VIDEO_EDIT.
            if (model.channel.channel_id.equals(CM.get().pref.getString("CHANNEL_ID", ""))) {
                holder.videoEditLinearButton.setVisibility(View.VISIBLE);
                holder.videoEditImage.setVisibility(View.GONE);
                holder.videoEditLinearButton.setOnClickListener(v -> {
                    BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.PAUSE_VIDEO));
                    Intent intent = new Intent(mActivity, VideoEditActivity.class);
                    intent.putExtra("className", "");
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("comment", model.content.allow_comment);
                    intent.putExtra("manager", CommonStatic.CheckManager(model.user.grade));
                    mActivity.startActivityForResult(intent, CM.get().REQUEST_VIDEO_EDIT);
                });
            } else if (CommonUtil.MyManagedChannel(model.channel.channel_id)) {
                // Uses the channelId field, which equals model.channel.channel_id assigned at the
                // start of this method.
                int index = CommonUtil.MyManagedIndex(channelId);
                if (CM.get().managedList.get(index).permission_content_update.equals("Y")) {
                    holder.videoEditLinearButton.setVisibility(View.VISIBLE);
                    holder.videoEditImage.setVisibility(View.GONE);
                    holder.videoEditLinearButton.setOnClickListener(v -> {
                        BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.PAUSE_VIDEO));
                        Intent intent = new Intent(mActivity, VideoEditActivity.class);
                        intent.putExtra("className", "");
                        intent.putExtra("contentId", contentId);
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("comment", model.content.allow_comment);
                        intent.putExtra("manager", CommonStatic.CheckManager(model.user.grade));
                        mActivity.startActivityForResult(intent, CM.get().REQUEST_VIDEO_EDIT);
                    });
                } else {
                    // Managers without content update permission get the same subscribe controls
                    // as ordinary viewers, built from the channel's subscription and notification
                    // state.
                    CommonStatic.UserSubscribe(mActivity, model.channel.user_subscribe, holder.videoSubscribesLinearButton, holder.videoSubscribesImageButton, holder.videoSubscribesTextButton, holder.videoSubscribesNotifyImage, model.channel.allow_notify);
                }
            } else {
                CommonStatic.UserSubscribe(mActivity, model.channel.user_subscribe, holder.videoSubscribesLinearButton, holder.videoSubscribesImageButton, holder.videoSubscribesTextButton, holder.videoSubscribesNotifyImage, model.channel.allow_notify);
            }

            // Outside fullscreen, the activity returns to user-chosen orientation 150 ms later.
            if (!fullscreen) {
                new Handler().postDelayed(() -> mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER), 150);
            }

            // Hidden first, so the manager list appears only when model.manager has entries.
            holder.videoManagerLayout.setVisibility(View.GONE);
            if (model.manager != null && model.manager.size() != 0) {
                holder.videoManagerLayout.setVisibility(View.VISIBLE);
                RecyclerVideoManagerAdapter recyclerVideoManagerAdapter = new RecyclerVideoManagerAdapter(mActivity, model.manager);
                holder.videoManagerRecycler.setAdapter(recyclerVideoManagerAdapter);
            }
        }
    }

    /**
     * Stops the current video through VideoFragment's listener, then opens the tapped content. The
     * featured video fragment opens when the tapped id equals the one playing, and the video
     * fragment otherwise.
     */
    void MoveVideo(String contentId_, String grade) {
        VideoFragment.videoFragmentListener.ListenerVideoFragment(22, "stop", "", "");

        if (contentId.equals(contentId_)) {
            CommonStatic.MoveFeaturedVideoFragment(contentId_, String.valueOf(grade));
        } else {
            CommonStatic.MoveVideoFragment(contentId_, null, String.valueOf(grade), "");
        }
    }

    /**
     * addComment is true for adding a comment, which needs sign-in; viewing does not. Comments open only
     * when the video allows them, and this reads contentGetModel from the constructor.
     */
    void MoveComment(boolean addComment) {
        if (addComment && CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            mActivity.startActivity(new Intent(mActivity, SignActivity.class));
            return;
        }

        if (contentGetModel.content.allow_comment) {
            videoPlayRepliesFrame.setVisibility(View.VISIBLE);
            // The comment page is added over video_replies_frame with slide animations and put on
            // the back stack, so Back removes it; the frame is made visible first.
            MainActivity.fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_up, R.anim.anim_translate_down, R.anim.anim_translate_up, R.anim.anim_translate_down).add(R.id.video_replies_frame, new CommentPageFragment(contentId, accountId, channelId, myVideo)).addToBackStack(CommentPageFragment.class.getName()).commit();
        }
    }

    /**
     * number must parse as a double. Values above zero are converted with 8 decimals and shown
     * bold in the primary colour; zero or less shows a fixed zero string. The posted check
     * switches the reward row to vertical when the text wraps and needs contentBlockViewHolder set.
     */
    public void SetRewardText(TextView rewardView, String number, boolean animationCheck) {
        String rewardText;
        // A positive number is converted by CommonStatic.WeyToEther with 8 decimals; "0", "-1" and
        // "0.0" all show "0.00000000".
        if (Double.parseDouble(number) > 0) {
            rewardText = CommonStatic.WeyToEther(number, 8);
            rewardView.setTextColor(ContextCompat.getColor(mActivity, R.color.draroliaPrimary));
            rewardView.setTypeface(null, Typeface.BOLD);
        } else {
            rewardText = "0.00000000";
            rewardView.setTextColor(ContextCompat.getColor(mActivity, R.color.draroliaFontBlack));
            rewardView.setTypeface(null, Typeface.NORMAL);
        }

        if (animationCheck) {
            rewardView.startAnimation(animReward);
        }

        rewardView.setText(rewardText);
        // The line count is known only after layout, so the check is posted to run once the new
        // text has been measured.
        rewardView.post(() -> {
            if (rewardView.getLineCount() > 1) {
                contentBlockViewHolder.videoWatchRewardLayout.setOrientation(LinearLayout.VERTICAL);
            } else {
                contentBlockViewHolder.videoWatchRewardLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        });
    }

    /**
     * Shows a balance with grouping and at most two decimals. The value is converted by WeyToEther
     * with 2 decimals, passed through BigDecimal and double, then formatted with "###,###.##", so
     * a converted "1234.50" shows as "1,234.5". Zero or less shows "0"; number must parse as a
     * double.
     */
    void SetTotalText(TickerView tickerTotal, String number) {
        String rewardText;
        if (Double.parseDouble(number) > 0) {
            BigDecimal bigDecimal = new BigDecimal(CommonStatic.WeyToEther(number, 2));
            rewardText = new DecimalFormat("###,###.##").format(Double.parseDouble(bigDecimal.toString()));
        } else {
            rewardText = "0";
        }
        tickerTotal.setText(rewardText);
    }

    /**
     * Entry point for events sent through commentAdapterListener. Type 0 adds count to the shown
     * comment total, type 2 replaces the session id, and type 4 reloads the companion ad for the
     * index in data1 with data2. Type 6 shows a new unsent reward with the blink, and type 7 shows
     * a new total and spins the total coin once. Other types are ignored.
     */
    @Override
    public void ListenerCommentAdapter(int listenerType, String data1, String data2, String data3, int count) {
        switch (listenerType) {
            case 0:
                // count is a change, not a total: with "12" displayed, 1 gives "13" and -1 gives
                // "11", and both count views get the same value. The displayed text must be an
                // integer.
                int beforeCount = Integer.parseInt(videoCommentCountText.getText().toString());
                count += beforeCount;
                videoCommentCountText.setText(String.valueOf(count));
                videoFirstCommentCountText.setText(String.valueOf(count));
                break;
            case 2:
                contentSession = data1;
                break;
            case 4:
                VideoFragment.videoADListener.ListenerVideoAD(videoCompanionAdSlot, Integer.parseInt(data1), data2);
                break;
            case 6:
                // An empty reward falls back to all zeros so SetRewardText can parse it.
                if (TextUtils.isEmpty(data1)) {
                    data1 = "0.00000000";
                }

                if (contentBlockViewHolder != null && contentBlockViewHolder.videoWatchRewardText != null) {
                    SetRewardText(contentBlockViewHolder.videoWatchRewardText, data1, true);
                }
                break;
            case 7:
                // An empty total is ignored rather than shown as zero.
                if (TextUtils.isEmpty(data1)) {
                    return;
                }

                // With no repeat count, the coin turns 720 degrees once over 2000 ms.
                if (contentBlockViewHolder != null && contentBlockViewHolder.notSendRewardText != null) {
                    SetTotalText(contentBlockViewHolder.notSendRewardText, data1);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentBlockViewHolder.videoTotalCoin, "rotationY", 0, 720);
                    objectAnimator.setDuration(2000);
                    objectAnimator.start();
                }
                break;
        }
    }

    /**
     * Shares a short link to mainNet plus videoUrl plus the content id, with mobileNet as the
     * Android fallback. The chooser opens only when the link builds; a failure does nothing.
     * Request code REQUEST_SHARE.
     */
    private void doSharedContent() {
        String title = contentGetModel.content.title;

        // The social preview image uses the large thumbnail path.
        Uri shareImage = Uri.parse(contentGetModel.content.thumb_bucket_url + "/thumbs/l/" + contentGetModel.content.thumb_img);
        String mainNet = CM.get().mainNet + videoUrl;
        String mobileNet = CM.get().mobileNet + videoUrl;

        Uri link = Uri.parse(mainNet + contentId);
        Uri storeUri = Uri.parse(mobileNet + contentId);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // The link carries the title and image for previews and a fallback for Android. The
        // listener is bound to mActivity, so Play services removes it when the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix(CM.get().linkUrl)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setFallbackUrl(storeUri).build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(title)
                        .setImageUrl(shareImage)
                        .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(mActivity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // The shared text is the short link alone.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, task.getResult().getShortLink().toString());
                            mActivity.startActivityForResult(Intent.createChooser(sendIntent, mActivity.getString(R.string.share)), CM.get().REQUEST_SHARE);
                        }
                    }
                });
    }

    /**
     * Opens the gift sheet for this video's channel. Signed-out users go to sign in; otherwise the
     * video is paused, and without IS_REG_PHONE a dialog offers to move to settings instead.
     * Otherwise the replies frame is shown and a GiftMainFragment is displayed with this adapter
     * as its listener, which then receives finished and doMoveToSettings.
     */
    private void showGiftFragment() {
        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            mActivity.startActivity(new Intent(mActivity, SignActivity.class));
            return;
        }

        BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.PAUSE_VIDEO));

        if (!CM.get().pref.getBoolean("IS_REG_PHONE", false)) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(mActivity.getString(R.string.gift_auth_dialog_title))
                    .setMessage(mActivity.getString(R.string.gift_auth_dialog_message))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        // Yes runs the video animation listener and broadcasts MOVE_SETTING, the
                        // same as doMoveToSettings.
                        CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
                        BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.MOVE_SETTING));
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        videoPlayRepliesFrame.setVisibility(View.VISIBLE);
        final GiftUserByContent gift = new GiftUserByContent(contentGetModel.channel.channel_name, contentId);
        GiftMainFragment giftMainFragment = new GiftMainFragment(gift, this);
        giftMainFragment.show(MainActivity.fragmentManager, giftMainFragment.getTag());
    }

    @Override
    public void onClick(View v) {
        // Only the gift row is routed here; viewHolderSetting registered this adapter as its
        // listener.
        if (v.getId() == R.id.gift_linear) {
            showGiftFragment();
        }
    }

    /**
     * After a gift is used, the comment list opens 200 ms later through MoveComment(false), which
     * needs no sign-in check.
     */
    @Override
    public void finished(boolean useGift) {
        if (useGift) {
            new Handler().postDelayed(() -> MoveComment(false), 200);
        }
    }

    /**
     * Called by the gift sheet; collapses the video through its animation listener and broadcasts
     * MOVE_SETTING.
     */
    @Override
    public void doMoveToSettings() {
        CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
        BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.MOVE_SETTING));
    }

    /**
     * Reacts only to KEY_NOT_SEND_REWARD, and a null key is skipped. The value is read again from
     * CM.get().pref rather than from the passed object, and an empty string becomes zeros before
     * display.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null && key.equals("KEY_NOT_SEND_REWARD")) {
            String reward = CM.get().pref.getString(key, "0");
            if (TextUtils.isEmpty(reward)) {
                reward = "0.00000000";
            }

            // The block exists only after the first bind of position 0; a change before that is
            // not shown.
            if (contentBlockViewHolder != null && contentBlockViewHolder.videoWatchRewardText != null) {
                SetRewardText(contentBlockViewHolder.videoWatchRewardText, reward, true);
            }
        }
    }
}
