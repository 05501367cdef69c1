/*
 * Drives a live-stream screen's list. Position 0 is a header for the current broadcast (title,
 * description, channel, likes, subscribe, chat and share), built from the models passed to the
 * constructor. Every later position shows a large video thumbnail for a ContentModel item, with
 * its channel and owner looked up in ContentListModel. The adapter puts itself in a static
 * LiveDataListener field so other code can push a new viewer count or toggle the header's
 * description. The header's views are cached in fields when it is bound, so those calls do nothing
 * until position 0 has been bound. Like taps go to the server through Retrofit, and the header and
 * liveStatus change only after the server returns a result_code of "1".
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Listener.LiveDataListener;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.LiveChannelModel;
import com.drarolia.player.Model.LiveInfo;
import com.drarolia.player.Model.LiveUserModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.ThumbnailBigViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomVideoLayout;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.video.VideoFragment;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RecyclerLiveAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder> implements LiveDataListener {

    Activity activity;
    /**
     * Usable thumbnail width (screen width less 32dp) and its 16:9 height, in pixels. They are
     * written in onCreateViewHolder when a thumbnail holder is made and read in onBindViewHolder
     * to size Glide requests, so both stay 0 until the first thumbnail holder exists.
     */
    int screenX, videoHeight;
    LiveInfo liveStatus;
    LiveUserModel liveUserModel;
    LiveChannelModel liveChannelModel;
    ContentListModel contentListModel;
    Animation animTransUp;

    /**
     * Static handle for callers outside the list. The constructor overwrites it, so if two
     * adapters are alive, the last one constructed receives the calls.
     */
    public static LiveDataListener liveDataListener;
    /**
     * Header views copied here at bind time so ListenerLiveData, liveUI and expandedLayout can
     * reach them later; they are null until position 0 is bound.
     */
    TextView liveViewCountText;
    ImageView liveTitleArrowImage;
    LinearLayout liveBottomLinear, liveExplanationLinear;
    /**
     * Path segment placed between the host base and the streaming id in shared links.
     */
    String linkUrl = "video/live/";

    public RecyclerLiveAdapter(@NonNull DiffUtil.ItemCallback<ContentModel> diffCallback, Activity activity, LiveInfo liveStatus, LiveUserModel liveUserModel, LiveChannelModel liveChannelModel, ContentListModel contentListModel) {
        super(diffCallback);
        this.activity = activity;
        this.liveStatus = liveStatus;
        this.liveUserModel = liveUserModel;
        this.liveChannelModel = liveChannelModel;
        this.contentListModel = contentListModel;

        liveDataListener = this;

        animTransUp = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_up);
        animTransUp.setFillAfter(true); // 애니메이션 끝난후 적용
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // VideoFragment.onDestroy sets the list's adapter to null, so the static reference is
        // dropped together with the screen.
        if (liveDataListener == this) liveDataListener = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never reused at another position.
        // Type 0 means the header and any other value a thumbnail, which is how onCreateViewHolder
        // chooses the layout.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_live_content, parent, false);
            return new ContentLiveViewHolder(view);
        } else {
            screenX = CommonUtil.ScreenSize(activity).x;
            screenX = screenX - CommonUtil.getDp(activity, 32f);
            // Example: if the 32dp offset comes to 96 px on a 1080 px screen, screenX is 984.
            // Integer division then gives 984 / 16 = 61 and 61 * 9 = 549, slightly under the exact
            // 553.5.
            videoHeight = screenX / 16 * 9;

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_thumbnail_big_padding, parent, false);
            return new ThumbnailBigViewHolder(view, videoHeight);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header never reads getItem(0); it uses only the constructor's models and the chat
        // count held by VideoFragment.
        if (position == 0) {
            ContentLiveViewHolder liveHolder = (ContentLiveViewHolder) holder;

            // Each bind resets the tag to the down arrow. expandedLayout compares this tag, not
            // the drawable, to decide which way to toggle.
            liveHolder.liveTitleArrowImage.setTag(R.drawable.small_down_arrow_svg);

            liveViewCountText = liveHolder.liveViewCountText;
            liveTitleArrowImage = liveHolder.liveTitleArrowImage;
            liveBottomLinear = liveHolder.liveBottomLinear;
            liveExplanationLinear = liveHolder.liveExplanationLinear;

            setCount(liveHolder.liveViewCountText, VideoFragment.getChatCount());
            liveHolder.liveTitleText.setText(liveStatus.title);
            liveHolder.liveDescriptionText.setText(liveStatus.description);
            CommonStatic.ThumbnailCircleSettingAddress(activity, liveUserModel.thumb_bucket_url, liveUserModel.thumb_img, liveHolder.liveChannelThumbnail);
            liveHolder.liveChannelNickname.setText(liveChannelModel.channel_name);
            liveHolder.liveChannelSubscribesText.setText(String.valueOf(liveChannelModel.subscriber_count));
            VideoFragment.videoFragmentListener.ListenerVideoFragment(13, liveStatus.title, liveUserModel.name, "");

            //Live Content Setting
            liveHolder.liveCreatedText.setText(CommonUtil.TimeMillisToDate(liveStatus.streaming_scheduled_at, 2));
            liveHolder.liveCategoryText.setText(CommonStatic.CodeCategory(activity, liveStatus.streaming_category));
            liveHolder.liveLikeCountText.setText(String.valueOf(liveStatus.like_count));
            setLikeDislikeUI(liveHolder, String.valueOf(liveStatus.user_like));

            // A missing account id gives an empty string, so this only hides the button when the
            // stored id equals the streamer's account_id; otherwise the subscribe controls are
            // drawn from the channel's state.
            if(CM.get().pref.getString("ACCOUNT_ID", "").equals(liveUserModel.account_id)) liveHolder.liveSubscribesLinearButton.setVisibility(View.GONE);
            else {
                liveHolder.liveSubscribesLinearButton.setVisibility(View.VISIBLE);
                // Boolean.parseBoolean is true only for "true" in any letter case; null or any
                // other text gives false.
                boolean subscribe = Boolean.parseBoolean(liveChannelModel.user_subscribe);
                boolean notify = Boolean.parseBoolean(liveChannelModel.allow_notify);
                CommonStatic.UserSubscribe(activity, subscribe, liveHolder.liveSubscribesLinearButton, liveHolder.liveSubscribesImageButton, liveHolder.liveSubscribesTextButton, liveHolder.liveSubscribesNotifyImage, notify);
            }

            liveHolder.liveTitleRelative.setOnClickListener(view -> expandedLayout());

            liveHolder.liveChannelInfoRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
                    CommonStatic.MoveChannelFragment(String.valueOf(liveChannelModel.channel_id));
                }
            });

            // user_like is read when the tap happens, not at bind time. After setLikeDislikeUI
            // stores the new state, the next tap therefore sends the opposite value.
            liveHolder.liveLikeLayout.setOnClickListener(view -> setLikeDislike(liveHolder, liveStatus.streaming_id, String.valueOf(liveStatus.user_like)));

            liveHolder.liveChatLinear.setOnClickListener(view -> VideoFragment.videoFragmentListener.ListenerVideoFragment(12, "", "", ""));

            liveHolder.liveSubscribesLinearButton.setOnClickListener(view -> CommonStatic.Favorite(activity, liveChannelModel.channel_id,
                    liveHolder.liveSubscribesLinearButton, liveHolder.liveSubscribesImageButton, liveHolder.liveSubscribesTextButton,
                    liveHolder.liveChannelSubscribesText, liveHolder.liveSubscribesNotifyImage));

            liveHolder.liveSubscribesNotifyImage.setOnClickListener(view -> CommonStatic.ChannelNotify(activity, liveChannelModel.channel_id, liveHolder.liveSubscribesNotifyImage));

            liveHolder.liveShareLinear.setOnClickListener(view -> {
                // The shared target uses mainNet, and the Android fallback uses mobileNet, both
                // ending in the streaming id. If the short link cannot be built, no chooser opens
                // and nothing is reported.
                String link = CM.get().mainNet + linkUrl + liveStatus.streaming_id;
                String fallback = CM.get().mobileNet + linkUrl + liveStatus.streaming_id;
                Uri linkUri = Uri.parse(link);
                Uri fallbackUri = Uri.parse(fallback);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(linkUri)
                        .setDomainUriPrefix(CM.get().linkUrl)
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder()
                                        .setFallbackUrl(fallbackUri)
                                        .build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(activity, task -> {
                            if(task.isSuccessful()){
                                sendIntent.putExtra(Intent.EXTRA_TEXT, task.getResult().getShortLink().toString());
                                Intent intent = Intent.createChooser(sendIntent,activity.getString(R.string.share));
                                activity.startActivityForResult(intent, CM.get().REQUEST_SHARE);
                            }
                        });
            });
        } else {
            ThumbnailBigViewHolder thumbnailHolder = (ThumbnailBigViewHolder) holder;

            final ContentModel contentModel = getItem(position);
            // The channel is found by the content's channel_id, then its owner by the channel's
            // account_id; both are expected to be present in contentListModel.
            ChannelModel channelModel = contentListModel.channels.get(contentModel.channel_id);
            UserModel profileModel = contentListModel.users.get(channelModel.account_id);

            //파트너 인증
            if(channelModel.grade == 0) {
                // Grade 0 hides the badge, and 1, 2 and 3 each show their own drawable; any other
                // grade leaves the badge view's visibility and image as they were.
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.GONE);
            } else if(channelModel.grade == 1) {
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.ic_main_partner_badge_name);
            } else if(channelModel.grade == 2) {
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon);
            } else if(channelModel.grade == 3) {
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.mega_flixer_12);
            }

            //리사이클러뷰 재활용시 남은 이미지 지워주기 위한 코드
            if(!TextUtils.isEmpty(contentModel.thumb_bucket_url) && !TextUtils.isEmpty(contentModel.thumb_img)) {
                thumbnailHolder.recyclerThumbnailBigImageThumbnail.setImageResource(0);
                thumbnailHolder.recyclerThumbnailBigImageThumbnail.setBackgroundResource(0);
            }

            // The URL is the bucket base, then /thumbs/l/, then the image name. Glide is asked for
            // half the holder's size: 984 x 549 becomes 492 x 274, because the int cast truncates
            // 274.5.
            Glide.with(activity).load(contentModel.thumb_bucket_url + "/thumbs/l/" + contentModel.thumb_img).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(thumbnailHolder.recyclerThumbnailBigImageThumbnail);
            thumbnailHolder.recyclerThumbnailBigTime.setText(CommonUtil.VideoTime(contentModel.playtime));
            // The image, the channel circle and the title area all open the same video through
            // MoveVideoFragment.
            thumbnailHolder.recyclerThumbnailBigImageThumbnail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MoveVideoFragment(contentModel.content_id, String.valueOf(contentModel.grade), liveStatus.streaming_key);
                }
            });

            // 채널 이미지
            CommonStatic.ThumbnailCircleSettingAddress(activity, profileModel.thumb_bucket_url, profileModel.thumb_img, thumbnailHolder.recyclerThumbnailBigImageCircle);
            thumbnailHolder.recyclerThumbnailBigImageCircle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MoveVideoFragment(contentModel.content_id, String.valueOf(contentModel.grade), liveStatus.streaming_key);
                }
            });

            thumbnailHolder.recyclerThumbnailBigTitleRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MoveVideoFragment(contentModel.content_id, String.valueOf(contentModel.grade), liveStatus.streaming_key);
                }
            });

            thumbnailHolder.recyclerThumbnailBigTitle.setText(contentModel.title);

            // With no stored account id the more button is made invisible; its click handler is
            // still attached on the next line.
            if(CM.get().pref.getString("ACCOUNT_ID", "").equals("")) thumbnailHolder.recyclerThumbnailBigMore.setVisibility(View.INVISIBLE);
            thumbnailHolder.recyclerThumbnailBigMore.setOnClickListener(view -> CommonStatic.GatherMore(activity, contentModel, "MainActivity", null, false, false, false));

            // Builds an info line of the form "<count> · <time>", a revenue line ending in % from
            // income_viewer, and a watching line from view_current.
            String converCount = CommonUtil.viewCountConvert(contentModel.view_count);
            String timeChange = CommonUtil.TimeChange(activity, contentModel.created);
            String text = converCount + " · " + timeChange;
            String rate = activity.getString(R.string.viewers_rate) + " " + contentModel.income_viewer + "%";
            String viewers = activity.getString(R.string.watching) + " " + contentModel.view_current;
            thumbnailHolder.recyclerThumbnailBigNickname.setText(channelModel.channel_name);
            thumbnailHolder.recyclerThumbnailBigInformation.setText(text);
            thumbnailHolder.recyclerThumbnailBigRevenueText.setText(rate);
            thumbnailHolder.recyclerThumbnailBigWatchingText.setText(viewers);
        }
    }

    /**
     * Looks up each header view once by id, so binding and the listener methods can use the fields
     * directly.
     */
    static class ContentLiveViewHolder extends RecyclerView.ViewHolder {

        LinearLayout liveInfoLayout, liveChatLinear, liveShareLinear;
        ImageView liveTitleArrowImage;
        TextView liveTitleText, liveDescriptionText, liveCategoryText;
        ImageView liveChannelThumbnail;
        TextView liveChannelNickname;
        RelativeLayout liveTitleRelative;
        LinearLayout liveBottomLinear, liveExplanationLinear;
        TextView liveChannelSubscribesText;
        RelativeLayout liveChannelInfoRelative;
        LinearLayout liveSubscribesLinearButton;
        ImageView liveSubscribesImageButton;
        TextView liveSubscribesTextButton;
        ImageView liveSubscribesNotifyImage;
        LinearLayout liveEditLinearButton;
        ImageView liveEditImage;

        TextView liveCreatedText, liveViewCountText;
        LinearLayout liveLikeLayout;
        ImageView liveLikeImage;
        TextView liveLikeCountText;

        ContentLiveViewHolder(View view) {
            super(view);

            liveInfoLayout = view.findViewById(R.id.live_info_layout);
            liveChatLinear = view.findViewById(R.id.live_chat_linear);
            liveShareLinear = view.findViewById(R.id.live_share_linear);
            liveTitleArrowImage = view.findViewById(R.id.live_title_arrow_image);
            liveTitleText = view.findViewById(R.id.live_title_text);
            liveDescriptionText = view.findViewById(R.id.live_description_text);
            liveCategoryText = view.findViewById(R.id.live_category_text);
            liveChannelThumbnail = view.findViewById(R.id.live_channel_thumbnail);
            liveChannelNickname = view.findViewById(R.id.live_channel_nickname);
            liveTitleRelative = view.findViewById(R.id.live_title_relative);
            liveBottomLinear = view.findViewById(R.id.live_bottom_linear);
            liveExplanationLinear = view.findViewById(R.id.live_explanation_linear);
            liveChannelSubscribesText = view.findViewById(R.id.live_channel_subscribes_text);
            liveChannelInfoRelative = view.findViewById(R.id.live_channel_info_relative);
            liveSubscribesLinearButton = view.findViewById(R.id.live_subscribes_linear_button);
            liveSubscribesImageButton = view.findViewById(R.id.live_subscribes_image_button);
            liveSubscribesTextButton = view.findViewById(R.id.live_subscribes_text_button);
            liveSubscribesNotifyImage = view.findViewById(R.id.live_subscribes_notify_image);
            liveEditLinearButton = view.findViewById(R.id.live_edit_linear_button);
            liveEditImage = view.findViewById(R.id.live_edit_image);

            liveCreatedText = view.findViewById(R.id.live_created_text);
            liveViewCountText = view.findViewById(R.id.live_view_count_text);
            liveLikeLayout = view.findViewById(R.id.live_like_layout);
            liveLikeImage = view.findViewById(R.id.live_like_image);
            liveLikeCountText = view.findViewById(R.id.live_like_count_text);
        }
    }

    // 동영상 프래그먼트로 이동
    void MoveVideoFragment (String content_id, String grade, String stream){
        CommonStatic.MoveVideoFragment(content_id, null, grade, "");
    }

    /**
     * Used at bind time with VideoFragment's count and by ListenerLiveData for later updates; the
     * text is the count, a space, then the view_count string.
     */
    void setCount(TextView textView, String chatCount) {
        String text = chatCount + " " + activity.getString(R.string.view_count);
        textView.setText(text);
    }

    /**
     * Returns early until the header has been bound. Otherwise it animates the change inside
     * liveBottomLinear and flips between the down arrow with the explanation hidden and the up
     * arrow with it shown. It records the new arrow in the tag for the next call.
     */
    void expandedLayout() {
        if(liveBottomLinear == null || liveTitleArrowImage == null || liveExplanationLinear == null) return;
        TransitionManager.beginDelayedTransition(liveBottomLinear);
        if ((int)liveTitleArrowImage.getTag() == R.drawable.small_down_arrow_svg) {
            liveTitleArrowImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_upper_arrow, null));
            liveTitleArrowImage.setTag(R.drawable.small_upper_arrow);
            liveExplanationLinear.setVisibility(View.VISIBLE);
        } else {
            liveTitleArrowImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_down_arrow_svg, null));
            liveTitleArrowImage.setTag(R.drawable.small_down_arrow_svg);
            liveExplanationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the opposite of the current state: "1" becomes "0", and anything else becomes "1",
     * so 0 or an unknown value requests a like. A missing body, another result code or a parse
     * failure leaves the UI and liveStatus unchanged; only the parse failure is logged.
     */
    void setLikeDislike(final ContentLiveViewHolder contentLiveViewHolder, String streamingId, final String userLike) {
        String setLike = "1";
        if(userLike.equals("1")) setLike = "0";

        final String finalSetLike = setLike;

        Call<ResponseBody> call = RetrofitSender.getClient().live_like(streamingId, finalSetLike);
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String returnCode = jsonObject.get("result_code").toString();
                    if(!returnCode.equals("1")) return;

                    // Only adding a like shows a toast; removing one is silent.
                    if(finalSetLike.equals("1")) CommonUtil.CustomToast(activity, activity.getString(R.string.select_like_live), Toast.LENGTH_SHORT);

                    setLikeDislikeUI(contentLiveViewHolder, finalSetLike);
                    setLikeDislikeCount(contentLiveViewHolder, finalSetLike);
                } catch (Exception e) {
                    Log.e("Drarolia", "Live like Exception" + e);
                }
            }
        });
    }

    /**
     * Stores the state back into liveStatus before drawing; Integer.parseInt throws on non-numeric
     * text. Only "0" and "1" change the icon; other values are stored but draw nothing new.
     */
    void setLikeDislikeUI(final ContentLiveViewHolder holder, String setLike) {
        liveStatus.user_like = Integer.parseInt(setLike);
        switch (setLike) {
            case "0":
                holder.liveLikeImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.round_thumb_up_svg, null));
                break;
            case "1":
                holder.liveLikeImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.round_thumb_up_activate_svg, null));
                break;
            default:
                break;
        }
    }

    /**
     * Adjusts the held count by one instead of refetching it, so the number shown is the bind-time
     * count plus this screen's own successful taps.
     */
    void setLikeDislikeCount(final ContentLiveViewHolder holder, String setLike) {
        switch (setLike) {
            case "0":
                liveStatus.like_count--;
                break;
            case "1":
                liveStatus.like_count++;
                break;
            default:
                break;
        }
        holder.liveLikeCountText.setText(String.valueOf(liveStatus.like_count));
    }

    @Override
    public void ListenerLiveData(String chatCount) {
        if(liveViewCountText == null) return;
        setCount(liveViewCountText, chatCount);
    }

    @Override
    public void liveUI() {
        expandedLayout();
    }
}
