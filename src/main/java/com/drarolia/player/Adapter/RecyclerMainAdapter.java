/*
 * Feeds the main home list by mixing video thumbnail rows with one shorts carousel at position 1
 * and up to three community post rows at positions 2, 9 and 19. getItemViewType picks the row kind
 * from the position and from whether the matching communityList slot (0, 1 or 2) holds a post, and
 * onCreateViewHolder and onBindViewHolder follow that choice. Hiding a community post nulls its
 * slot and re-notifies the position, so that row is redrawn as a video row. The shorts feed is
 * requested from the constructor, cached in shortsContents and pushed to the shorts row whichever
 * of the reply and the row comes second. Like and dislike taps compute the new counts locally and,
 * after the server returns result code 1, hand them to MainActivity.mainVideoListener rather than
 * changing the row here.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.CommunityCommentActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.MainBannerModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.CommunityViewHolder;
import com.drarolia.player.ViewHolder.ThumbnailBigViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicListAdapter;
import com.drarolia.player.views.shorts.ShortsMainCollectionView;
import com.drarolia.player.views.shorts.ShortsPlayerActivity;
import com.drarolia.player.views.shorts.models.ShortsContentModel;
import com.drarolia.player.views.shorts.models.ShortsHomeModel;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

/**
 * Video rows bind getItem(position) at their own adapter position, so list entries at positions
 * taken by the shorts row or a shown community row are not drawn as videos; the carousel reports
 * taps through onClick.
 */
public class RecyclerMainAdapter extends BasicListAdapter<ContentModel, RecyclerView.ViewHolder>
        implements ShortsMainCollectionView.ShortsMainCollectionViewListener {

    private final boolean isShortsUse = true;
    /**
     * Source of the channels and users maps that video rows look up by channel_id and then by the
     * channel's account_id.
     */
    private ContentListModel contentListModel;
    private ArrayList<ChannelModel> channelModels;
    private Map<String, UserModel> users;
    private ArrayList<MainBannerModel> mainBannerModels;
    /**
     * Recomputed from the screen width each time a holder is created; videoHeight is the 16:9
     * height used for video holders and to size the Glide decode.
     */
    private int screenX, videoHeight;
    /**
     * Slots 0, 1 and 2 back the community rows at positions 2, 9 and 19; a null slot means that
     * row was closed and is shown as a video row, and a list with fewer than three entries makes
     * the missing positions video rows too.
     */
    private ArrayList<CommunityModel> communityList;
    /**
     * Most recently created shorts holder, kept so a feed reply that arrives later can reload it;
     * null until position 1 is first created.
     */
    private ShortsMainCollectionView shortsMainCollectionView;
    /**
     * Last feed with non-null contents from api_shorts_home, replayed into the shorts row on every
     * bind; null until such a reply arrives.
     */
    private ArrayList<ShortsContentModel> shortsContents;

    private enum ViewType {
        /**
         * These ids are what getItemViewType returns and onCreateViewHolder compares; any id other
         * than Shorts or Community falls through to a video holder.
         */
        Video(0), Shorts(1), Community(3);

        private final int _value;

        ViewType(int value) {
            _value = value;
        }

        public int id() {
            return _value;
        }
    }

    /**
     * Stores the lists as given and fires the shorts request at once, before any row exists; the
     * reply is cached for the shorts row to pick up when it is created.
     */
    public RecyclerMainAdapter(DiffUtil.ItemCallback<ContentModel> callback, final Activity activity, ContentListModel contentListModel, ArrayList<ChannelModel> channelModels, Map<String, UserModel> users, ArrayList<MainBannerModel> mainBannerModels, ArrayList<CommunityModel> communityList) {
        super(callback, activity);
        this.contentListModel = contentListModel;
        this.channelModels = channelModels;
        this.users = users;
        this.mainBannerModels = mainBannerModels;
        this.communityList = communityList;

        doRequestShortContents();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width and height are taken here, per holder, rather than once; with a 1080 px wide
        // screen, 1080 / 16 is 67 in integer division, so videoHeight = 67 * 9 = 603.
        screenX = CommonUtil.ScreenSize(mActivity).x;
        videoHeight = (screenX / 16) * 9;

        // Community and Shorts get their own layouts; every other type, including Video's id 0,
        // gets a big thumbnail holder sized to videoHeight.
        if (viewType == ViewType.Community.id()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_community, parent, false);
            return new CommunityViewHolder(view);
        } else if (viewType == ViewType.Shorts.id()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_shorts_main_collection_view, parent, false);
            // Assigns the field and returns the same holder, so the reply handler in
            // doRequestShortContents can reload it directly.
            return this.shortsMainCollectionView = new ShortsMainCollectionView(view, mActivity, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_thumbnail_big, parent, false);
            return new ThumbnailBigViewHolder(view, videoHeight);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThumbnailBigViewHolder) {
            ThumbnailBigViewHolder thumbnailBigViewHolder = (ThumbnailBigViewHolder) holder;
            // The video is the list item at this same adapter position; its channel comes from
            // contentListModel by channel_id, and the uploader by the channel's account_id, which
            // may be absent and is handled below.
            ContentModel contentModel = this.getItem(position);
            ChannelModel channelModel = contentListModel.channels.get(contentModel.channel_id);
            UserModel userModel = contentListModel.users.get(channelModel.account_id);

            // Grade 0 hides the badge beside the channel name; grades 1, 2 and 3 make it visible
            // and each show their own badge image.
            if (channelModel.grade == 0) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.GONE);

            } else if (channelModel.grade == 1) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.ic_main_partner_badge_name); //partner 뱃지

            } else if (channelModel.grade == 2) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon); //FLiXER 뱃지

            } else if (channelModel.grade == 3) {
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.mega_flixer_12); //MEGA FLiXER 뱃지
            }

            // Loads the large thumbnail from bucket + "/thumbs/l/" + file name, decoded at half
            // the row size; for 1080 x 603 that is 540 x 301 after the casts truncate.
            Glide.with(mActivity)
                    .load(contentModel.thumb_bucket_url + "/thumbs/l/" + contentModel.thumb_img)
                    .override((int) (screenX * 0.5), (int) (videoHeight * 0.5))
                    .into(thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail);
            thumbnailBigViewHolder.recyclerThumbnailBigTime.setText(CommonUtil.VideoTime(contentModel.playtime));
            // The thumbnail and the title area both open the same video, passing the content grade
            // as a string.
            thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    CommonStatic.MoveVideoFragment(contentModel.content_id, null, String.valueOf(contentModel.grade), "");
                }
            });

            // The avatar is only loaded when both the bucket URL and the file name are non-empty;
            // otherwise the gray circle is shown.
            if (userModel != null) {
                if(!TextUtils.isEmpty(userModel.thumb_bucket_url) && !TextUtils.isEmpty(userModel.thumb_img))
                        CommonStatic.ThumbnailCircleSettingAddress(
                                mActivity,
                                userModel.thumb_bucket_url,
                                userModel.thumb_img,
                                thumbnailBigViewHolder.recyclerThumbnailBigImageCircle
                        );
                else CommonStatic.ThumbnailCircleSettingChat(mActivity, null, thumbnailBigViewHolder.recyclerThumbnailBigImageCircle);
            } else {
                CommonStatic.ThumbnailCircleSettingChat(mActivity, null, thumbnailBigViewHolder.recyclerThumbnailBigImageCircle);
            }

            // Tapping the avatar opens the channel with this video's channel_id.
            thumbnailBigViewHolder.recyclerThumbnailBigImageCircle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick( View v ) {

                    CommonStatic.MoveChannelFragment(channelModel.channel_id);
                }
            });

            thumbnailBigViewHolder.recyclerThumbnailBigTitleRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick( View v ) {
                    CommonStatic.MoveVideoFragment(contentModel.content_id, null, String.valueOf(contentModel.grade), "");
                }
            });

            thumbnailBigViewHolder.recyclerThumbnailBigTitle.setText(contentModel.title);
            // Signed-out users, with an empty ACCOUNT_ID preference, get the more button hidden
            // while it still keeps its space in the layout.
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.INVISIBLE);
            }
            // Hands this content to CommonStatic.GatherMore with "MainActivity" as the caller name
            // and the three flags false.
            thumbnailBigViewHolder.recyclerThumbnailBigMore.setOnClickListener(v ->
                    CommonStatic.GatherMore(
                            mActivity,
                            contentModel,
                            "MainActivity",
                            null, false, false, false
                    ));

            // Builds the text lines: converted view count and relative age joined by " · ", the
            // viewers rate as a percentage, and the current watcher count, the last two prefixed
            // by string resources.
            String information = CommonUtil.viewCountConvert(contentModel.view_count) + " · " + CommonUtil.TimeChange(mActivity, contentModel.created);
            String revenueText = mActivity.getString(R.string.viewers_rate) + " " + contentModel.income_viewer + "%";
            String watchingText = mActivity.getString(R.string.watching) + " " + contentModel.view_current;

            thumbnailBigViewHolder.recyclerThumbnailBigNickname.setText(channelModel.channel_name); //닉네임
            thumbnailBigViewHolder.recyclerThumbnailBigInformation.setText(information); //조회수, 날짜
            thumbnailBigViewHolder.recyclerThumbnailBigRevenueText.setText(revenueText); //수익률
            thumbnailBigViewHolder.recyclerThumbnailBigWatchingText.setText(watchingText); //Watching 명

        } else if (holder instanceof CommunityViewHolder) {
            CommunityViewHolder communityViewHolder = (CommunityViewHolder) holder;

            // Per-bind flag written by the layout check below and read by the content tap handler;
            // an AtomicBoolean because the lambdas can only capture effectively final locals.
            final AtomicBoolean isExpandable = new AtomicBoolean(false);

            // Header views are reset on each bind, because a recycled community holder keeps
            // whatever state the previous post set.
            communityViewHolder.recyclerCommunityCloseImage.setVisibility(View.VISIBLE);
            communityViewHolder.recyclerCommunityMoreImage.setVisibility(View.GONE);
            communityViewHolder.recyclerCommunityTopFirstView.setVisibility(View.GONE);

            final int index;

            // Maps the adapter position to its communityList slot, matching getItemViewType: 2
            // gives 0, 9 gives 1, 19 gives 2, and any other position also falls back to slot 0.
            if (position == 9) {
                index = 1;
            } else if (position == 19) {
                index = 2;
            } else {
                index = 0;
            }

            // getItemViewType only returns Community for a non-null slot, so this branch binds a
            // post that was present when the row type was chosen.
            CommunityModel communityModel = communityList.get(index);

            // Number of attached images; it decides the line limit, whether the pager shows, and
            // the total in the page counter.
            int image_count = communityModel.files.size(); //이미지 유무

            //이미지 유무에 따라 텍스트 라인수 최대 지정
            int content_maxLine = image_count == 0 ? 4 : 2;

            //텍스트 라인수 최대 지정
            communityViewHolder.recyclerCommunityContentText.setMaxLines(content_maxLine);
            // Fold starts hidden on every bind; whether view more shows is decided after layout by
            // the posted check below.
            communityViewHolder.recyclerCommunityViewFold.setVisibility(View.GONE);

            //커뮤터티 섬네일 이미지
            CommonStatic.ThumbnailCircleSettingAddress(
                    mActivity,
                    communityModel.writer_info.thumb_bucket_url,
                    communityModel.writer_info.thumb_img,
                    communityViewHolder.recyclerCommunityThumbnailImage
            );

            communityViewHolder.recyclerCommunityChannelText.setText(communityModel.channel_info.channel_name); //채널명
            communityViewHolder.recyclerCommunityDateText.setText(CommonUtil.TimeChange(mActivity, communityModel.created)); //날짜

            // "normal" hides the status label; notice and recruiting show it with their text and
            // background.
            switch (communityModel.content_type) {
                case "normal":
                    communityViewHolder.recyclerCommunityStatusText.setVisibility(View.GONE);
                    break;

                case "notice":
                    communityViewHolder.recyclerCommunityStatusText.setVisibility(View.VISIBLE);
                    communityViewHolder.recyclerCommunityStatusText.setText(mActivity.getString(R.string.Notifications));
                    communityViewHolder.recyclerCommunityStatusText.setBackgroundResource(R.drawable.shape_e12239_radius3);
                    break;

                case "jab_opening":
                    communityViewHolder.recyclerCommunityStatusText.setVisibility(View.VISIBLE);
                    communityViewHolder.recyclerCommunityStatusText.setText(mActivity.getString(R.string.recruiting));
                    communityViewHolder.recyclerCommunityStatusText.setBackgroundResource(R.drawable.shape_primary_radius3);
                    break;

                default:
                    break;
            }

            SetImageThumbs(communityViewHolder, communityModel.like_me); //좋아요, 싫어요 버튼

            communityViewHolder.recyclerCommunityContentText.setText(communityModel.content); //커뮤니티 내용


            communityViewHolder.recyclerCommunityLikeCountText.setText(String.valueOf(communityModel.like_count)); //좋아요 카운트
            communityViewHolder.recyclerCommunityDislikeCountText.setText(String.valueOf(communityModel.unlike_count)); //싫어요 카운트
            communityViewHolder.recyclerCommunityCommentCountText.setText(String.valueOf(communityModel.comment_count)); //댓글 카운트


            // Posted so it runs after the TextView has laid out the text under its max lines; only
            // then does the last visible line report an ellipsis count. A positive count means
            // text was cut, so view more shows and the content tap may expand it.
            communityViewHolder.recyclerCommunityContentText.post(() -> {
                try {
                    if (communityViewHolder.recyclerCommunityContentText.getLayout()
                            .getEllipsisCount(
                                    communityViewHolder.recyclerCommunityContentText.getLineCount() - 1)
                            > 0) {

                        isExpandable.set(true);
                        communityViewHolder.recyclerCommunityViewMore.setVisibility(View.VISIBLE);
                    } else {
                        isExpandable.set(false);
                        communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    // getLayout can still be null when the post runs before layout; the row is
                    // then treated as not expandable.
                    isExpandable.set(false);
                    communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
                }
            });

            //클릭 이벤트
            communityViewHolder.recyclerCommunityInfoLayout.setOnClickListener(v -> CommonStatic.MoveChannelFragment(String.valueOf(communityModel.channel_id))
            );

            // Signed-in close asks the server to hide the post; only on result code 1 is the slot
            // for the holder's current position nulled and the row redrawn, other codes toast
            // error_message, and a null body does nothing.
            communityViewHolder.recyclerCommunityCloseImage.setOnClickListener(view -> RetrofitSender.getClient().hide_community(communityModel.community_num).enqueue(new RetrofitCallBack<AdultModel>() {
                @Override
                protected void onSuccess(Response<AdultModel> response) {
                    if (response.body() == null)
                        return;

                    AdultModel adultModel = response.body();
                    int resultCode = Integer.parseInt(adultModel.result_code);
                    // Read when the reply arrives rather than at bind time, so a row that moved
                    // meanwhile still nulls the slot for where it sits now; a position other than
                    // 2, 9 or 19 nulls nothing but is still re-notified.
                    int finalPosition = communityViewHolder.getBindingAdapterPosition();

                    if (resultCode == 1) {
                        switch (finalPosition) {
                            case 2:
                                communityList.set(0, null);
                                break;

                            case 9:
                                communityList.set(1, null);
                                break;

                            case 19:
                                communityList.set(2, null);
                                break;

                            default:
                                break;
                        }

                        notifyItemChanged(finalPosition);
                    } else
                        CommonUtil.CustomToast(mActivity, adultModel.error_message, Toast.LENGTH_LONG);
                }
            }));

            // Setting the slot to null makes getItemViewType report a video row for this position
            // from then on. The position is read at click time because the holder may have moved
            // since it was bound. Signed in, the hide above is sent instead, so it is not replaced.
            if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", "")))
            communityViewHolder.recyclerCommunityCloseImage.setOnClickListener(view -> {
                int finalPosition = communityViewHolder.getBindingAdapterPosition();

                switch (finalPosition) {
                    case 2:
                        communityList.set(0, null);
                        break;

                    case 9:
                        communityList.set(1, null);
                        break;

                    case 19:
                        communityList.set(2, null);
                        break;

                    default:
                        break;
                }

                notifyItemChanged(finalPosition);
            });

            // 더보기 클릭
            communityViewHolder.recyclerCommunityContentLayout.setOnClickListener(v -> {
                // Taps do nothing until the layout check found cut text. Comparing the current max
                // lines with content_maxLine tells collapsed from expanded: collapsed grows to
                // Integer.MAX_VALUE and shows fold, expanded returns to 4 lines (2 when images
                // exist) and shows view more.
                if (!isExpandable.get())
                    return;

                if (communityViewHolder.recyclerCommunityContentText.getMaxLines() == content_maxLine) {
                    communityViewHolder.recyclerCommunityContentText.setMaxLines(Integer.MAX_VALUE); //연장
                    communityViewHolder.recyclerCommunityViewMore.setVisibility(View.GONE);
                    communityViewHolder.recyclerCommunityViewFold.setVisibility(View.VISIBLE);
                } else {
                    communityViewHolder.recyclerCommunityContentText.setMaxLines(content_maxLine); //최대 라인
                    communityViewHolder.recyclerCommunityViewMore.setVisibility(View.VISIBLE);
                    communityViewHolder.recyclerCommunityViewFold.setVisibility(View.GONE);
                }
            });

            //리뷰 좋아요
            communityViewHolder.recyclerCommunityLikeImage.setOnClickListener(v ->
                    SetLikeDisLike(
                            communityViewHolder.getBindingAdapterPosition(),
                            index,
                            communityModel.community_num,
                            communityModel.like_me,
                            true,
                            communityModel.like_count,
                            communityModel.unlike_count
                    ));

            // Icon and count text share one action for like and for dislike; each passes the
            // position at tap time, the slot index, and the like state and counts read from
            // communityModel when the row was bound.
            communityViewHolder.recyclerCommunityLikeCountText.setOnClickListener(v ->
                    SetLikeDisLike(
                            communityViewHolder.getBindingAdapterPosition(),
                            index,
                            communityModel.community_num,
                            communityModel.like_me,
                            true,
                            communityModel.like_count,
                            communityModel.unlike_count
                    ));

            //리뷰 싫어요
            communityViewHolder.recyclerCommunityDislikeImage.setOnClickListener(v ->
                    SetLikeDisLike(
                            communityViewHolder.getBindingAdapterPosition(),
                            index,
                            communityModel.community_num,
                            communityModel.like_me,
                            false,
                            communityModel.like_count,
                            communityModel.unlike_count
                    ));

            communityViewHolder.recyclerCommunityDislikeCountText.setOnClickListener(v ->
                    SetLikeDisLike(
                            communityViewHolder.getBindingAdapterPosition(),
                            index,
                            communityModel.community_num,
                            communityModel.like_me,
                            false,
                            communityModel.like_count,
                            communityModel.unlike_count
                    ));

            //댓글
            communityViewHolder.recyclerCommunityCommentImage.setOnClickListener(v ->
                    MoveCommunityComment(
                            communityModel,
                            communityViewHolder.getBindingAdapterPosition(),
                            index
                    ));

            // Comment icon and count both open the comment screen with the position at tap time
            // and the slot index.
            communityViewHolder.recyclerCommunityCommentCountText.setOnClickListener(v ->
                    MoveCommunityComment(
                            communityModel,
                            communityViewHolder.getBindingAdapterPosition(),
                            index
                    ));

            // With no files the pager and its page counter are hidden; otherwise a new
            // CommunitySliderAdapter is built on every bind with the post's counts and the
            // position at bind time.
            if (image_count == 0) {
                communityViewHolder.recyclerCommunityImageViewpager.setVisibility(View.GONE);
                communityViewHolder.recyclerCommunityImagePageText.setVisibility(View.GONE);
            } else {
                communityViewHolder.recyclerCommunityImageViewpager.setVisibility(View.VISIBLE);
                communityViewHolder.recyclerCommunityImagePageText.setVisibility(View.VISIBLE);

                communityViewHolder.recyclerCommunityImageViewpager.setAdapter(new CommunitySliderAdapter(mActivity, communityModel.files,
                        communityViewHolder.getBindingAdapterPosition(), index, communityModel.community_num, communityModel.like_count,
                        communityModel.unlike_count, communityModel.comment_count, communityModel.like_me,
                        "RecyclerMainAdapter"));
                // Keeps up to three pages on each side built and lets them draw outside the
                // pager's padding and bounds, so the translation below can place neighbouring
                // pages beside the current one.
                communityViewHolder.recyclerCommunityImageViewpager.setOffscreenPageLimit(3);
                communityViewHolder.recyclerCommunityImageViewpager.setClipToPadding(false);
                communityViewHolder.recyclerCommunityImageViewpager.setClipChildren(false);

                //페이지 이동시 효과주기
                communityViewHolder.recyclerCommunityImageViewpager.setPageTransformer((page, position1) -> {
                    // The page sits inside ViewPager2's inner RecyclerView, so its grandparent is
                    // the pager. Each page shifts by its position times 24 dp: position 1 moves 24
                    // dp back (left in LTR, right in RTL, up when vertical), position -1 moves 24
                    // dp the other way, and the current page at 0 stays put.
                    ViewPager2 viewPager2 = (ViewPager2) page.getParent().getParent();
                    float offset = position1 * -CommonUtil.getDp(mActivity, 24);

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

                //이미지 페이지 변경전 콜백
                Object oldPageCallback = communityViewHolder.recyclerCommunityImageViewpager.getTag();
                // The callback from an earlier bind of this holder is kept in the pager's tag;
                // removing it first stops an old post's callback from writing its image total into
                // this row, and the new callback is tagged for the next bind.
                if (oldPageCallback instanceof ViewPager2.OnPageChangeCallback) {
                    communityViewHolder.recyclerCommunityImageViewpager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldPageCallback);
                }
                ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Shows the 1-based page out of the image total; the second of three
                        // images reads 2/3.
                        String pageInfoText = position + 1 + "/" + image_count;
                        communityViewHolder.recyclerCommunityImagePageText.setText(pageInfoText);
                    }
                };
                communityViewHolder.recyclerCommunityImageViewpager.setTag(pageCallback);
                communityViewHolder.recyclerCommunityImageViewpager.registerOnPageChangeCallback(pageCallback);
            }
        } else if (holder instanceof ShortsMainCollectionView) {
            // A reply that came before the row was created fills it in here.
            if (shortsContents != null) ((ShortsMainCollectionView) holder).reload(shortsContents);
        }
    }

    //좋아요 싫어요 view 설정
    void SetLikeDisLike(int position, int listPosition, int community_num, int like_me, boolean isLike, int likeCount, int dislikeCount) {
        // Signed-out users are sent to SignActivity and nothing is sent. Otherwise the new state
        // comes from the current like_me and which button was hit: tapping the active choice
        // clears it to 0 and takes one off its count, tapping the other choice moves one from the
        // old count to the new. For example like_me 1 with 10 likes and 3 dislikes, tapping
        // dislike, gives 9 and 4 with state 2.
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            //비회원일경우
            Intent intent = new Intent(mActivity, SignActivity.class);
            mActivity.startActivity(intent);

        } else {
            //회원일 경우
            int likeMe = 0;

            // An unknown like_me leaves both counts as passed and sends state 0; a like tap in
            // case 1 and a dislike tap in case 2 keep likeMe at its initial 0, which is the
            // cleared state.
            switch (like_me) {
                case 0:
                    if (isLike) {
                        //좋아요 클릭
                        likeCount++;
                        likeMe = 1;
                    } else {
                        //싫어요 클릭
                        dislikeCount++;
                        likeMe = 2;
                    }
                    break;

                case 1:
                    if (isLike) {
                        //기존 상태 좋아요 누름
                        likeCount--;
                    } else {
                        //싫어요 클릭
                        likeCount--;
                        dislikeCount++;
                        likeMe = 2;
                    }

                    break;

                case 2:
                    if(isLike) {
                        likeCount++;
                        dislikeCount--;
                        likeMe = 1;
                    } else {
                        dislikeCount--;
                    }
                    break;
            }

            //좋아요 API
            likeDislikeApi(position, listPosition, community_num, likeMe, likeCount, dislikeCount);
        }
    }

    //좋아요, 싫어요 API 호출
    void likeDislikeApi(int position, int index, int community_num, int likeMe, int likeCount, int dislikeCount) {
        // Sends only the post number and the new state; after result code 1 the counts go to
        // MainActivity.mainVideoListener with first argument 0, the row position and the slot
        // index, so the row is updated there, not here. A null body is ignored and other codes
        // toast error_message.
        RetrofitSender.getClient().get_community_like(community_num, likeMe).enqueue(new RetrofitCallBack<AdultModel>() {
            @Override
            protected void onSuccess(Response<AdultModel> response) {
                if (response.body() == null)
                    return;

                AdultModel communityLikeModel = response.body();
                int resultCode = Integer.parseInt(communityLikeModel.result_code);

                if (resultCode == 1) {
                    MainActivity.mainVideoListener.ListenerMainVideo(0, position, index, likeCount, dislikeCount, likeMe);
                } else {
                    CommonUtil.CustomToast(mActivity, communityLikeModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    void SetImageThumbs(CommunityViewHolder communityViewHolder, int likeMe) {
        // Sets both thumb icons from like_me: 0 both gray, 1 up blue, 2 down blue; any other value
        // leaves the icons as they were.
        switch (likeMe) {
            case 0:
                //비회원, 회원(미선택)
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank); //좋아요
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank); //싫어요
                break;

            case 1:
                //좋아요 선택
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_blue_blank); //좋아요
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_gray_blank); //싫어요
                break;

            case 2:
                //싫어요 선택
                communityViewHolder.recyclerCommunityLikeImage.setImageResource(R.drawable.thumb_up_gray_blank); //좋아요;
                communityViewHolder.recyclerCommunityDislikeImage.setImageResource(R.drawable.thumb_down_blue_blank); //싫어요
                break;
        }
    }

    void MoveCommunityComment(CommunityModel communityModel, int position, int index) {
        // Opens the comment screen with the writer, channel, post number and comment total, plus
        // the row position, the slot index and this class name, then plays the right-to-left
        // slide.
        Intent intent = new Intent(mActivity, CommunityCommentActivity.class);
        intent.putExtra("accountId", String.valueOf(communityModel.writer_info.account_id));
        intent.putExtra("channelId", communityModel.channel_id);
        intent.putExtra("channelName", communityModel.writer_info.name);
        intent.putExtra("communityNum", communityModel.community_num);
        intent.putExtra("totalCount", communityModel.comment_count);
        intent.putExtra("position", position);
        intent.putExtra("listPosition", index);
        intent.putExtra("className", "RecyclerMainAdapter");

        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(
                R.anim.slide_right_to_left_enter,
                R.anim.slide_right_to_left_exit
        );
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is always the shorts row. Positions 2, 9 and 19 map through Ints.indexOf to
        // slots 0, 1 and 2 and are community rows only while that slot holds a post; a null slot,
        // or a list too short to have it, gives a video row, as does every other position.
        if(position == 1) {
            return ViewType.Shorts.id();
        } else if(position == 2 || position == 9 || position == 19) {
            int index = Ints.indexOf(new int[]{2, 9, 19}, position);

            try {
                return communityList.get(index) == null ? ViewType.Video.id() : ViewType.Community.id();
            } catch (IndexOutOfBoundsException e) {
                return ViewType.Video.id();
            }
        } else {
            return ViewType.Video.id();
        }
    }

    public void doRequestShortContents() {
        // Requests the shorts feed for the account's country.
        RetrofitSender.getClient().api_shorts_home(account.getCountry()).enqueue(new RetrofitCallBack<ShortsHomeModel>() {
            @Override
            protected void onSuccess(Response<ShortsHomeModel> response) {
                // The result is kept for a shorts row not created yet: the request starts in the
                // constructor, so a fast reply can arrive before the list has laid out position 1.
                if(response.body() != null) {
                    ArrayList<ShortsContentModel> contents = response.body().contents;
                    // A reply without contents leaves any earlier cache and the shorts row as they
                    // were.
                    if (contents == null)
                        return;

                    shortsContents = contents;
                    if (shortsMainCollectionView != null) shortsMainCollectionView.reload(contents);
                }
            }
        });
    }

    @Override
    public void onClick(ShortsContentModel shortsContentModel) {
        // Called by the carousel when an item is tapped; the close broadcast goes out first, then
        // the player starts for a result with request code 10 and the tapped item under the
        // "Shorts" extra.
        BroadCaster.getInstance().doSend(mContext, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO)); // 동영상 닫기

        Intent intent = new Intent(mActivity, ShortsPlayerActivity.class);
        intent.putExtra("Shorts", shortsContentModel);
        mActivity.startActivityForResult(intent, 10);
    }
}
