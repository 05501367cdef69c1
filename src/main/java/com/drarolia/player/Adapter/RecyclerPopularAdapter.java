package com.drarolia.player.Adapter;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.ThumbnailBigViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

public class RecyclerPopularAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder> {
    Activity activity;
    ContentListModel contentListModel;
    String className;
    /**
     * Screen width and the matching 16:9 card height; both are refreshed whenever a view holder is
     * created and are read when binding to size the cards and thumbnail loads.
     */
    int screenX;
    int videoHeight;

    public RecyclerPopularAdapter(DiffUtil.ItemCallback<ContentModel> diffCallback, Activity activity, ContentListModel contentListModel, String className) {
        super(diffCallback);
        this.activity = activity;
        this.contentListModel = contentListModel;
        this.className = className;
    }

    /**
     * Returning the position gives every position its own view type, so a holder is reused only
     * for the same position, and onCreateViewHolder runs once for each distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 화면 크기
        Point point = CommonUtil.ScreenSize(activity);

        screenX = point.x;
        // The division comes first and is integer division: a width of 1080 gives 1080 / 16 = 67,
        // then 67 × 9 = 603.
        videoHeight = point.x / 16 * 9;

        // 뷰홀더 할당
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_thumbnail_big, parent, false);
        return new ThumbnailBigViewHolder(view, videoHeight);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentModel contentModel = getItem(position);
        ChannelModel channelModel = contentListModel.channels.get(contentModel.channel_id);
        // The uploader is found through the channel's account_id; if it is missing, only the
        // profile picture below is skipped.
        UserModel userModel = contentListModel.users.get(channelModel.account_id);

        // 선언
        ThumbnailBigViewHolder thumbnailBigViewHolder = ((ThumbnailBigViewHolder) holder);

        // Every bind starts with everything visible, because the branches below only hide parts,
        // and a holder can be bound again after its status changes.
        thumbnailBigViewHolder.recyclerThumbnailBigRelative.setVisibility(View.VISIBLE);
        thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setVisibility(View.VISIBLE);
        thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.VISIBLE);
        thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setVisibility(View.GONE);

        // 인코딩 처리
        switch (contentModel.convert_status){
            case "Y":
                // 썸네일
                Glide.with(activity).load(contentModel.thumb_bucket_url + "/thumbs/l/" + contentModel.thumb_img).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail);

                if(contentModel.storage_publish_status == null){
                    // A missing storage status is treated as published and written back into the
                    // model.
                    contentModel.storage_publish_status = "Y";
                }

                // 저장 중 일 때
                if(contentModel.storage_publish_status.equals("N")){
                    // Only the owning channel sees the saving text; for every other viewer the
                    // card and its menu are hidden.
                    if(CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)){
                        thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setText(activity.getText(R.string.video_saving));
                        thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setVisibility(View.VISIBLE);
                        thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setVisibility(View.INVISIBLE);
                    }else {
                        thumbnailBigViewHolder.recyclerThumbnailBigRelative.setVisibility(View.GONE);
                        thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.GONE);
                    }
                }

                break;
            case "N":
                // 인코딩중
                if(CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)){
                    thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setVisibility(View.VISIBLE);
                    thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setVisibility(View.INVISIBLE);
                }else {
                    thumbnailBigViewHolder.recyclerThumbnailBigRelative.setVisibility(View.GONE);
                    thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.GONE);
                }
                break;
            case "F":
                // 인코딩 실패
                // 자신의 채널일 경우에만 노출, 이외에는 숨김
                if(CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)){
                    thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setText(activity.getString(R.string.video_encoding_fail));
                    thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setVisibility(View.VISIBLE);
                    thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setVisibility(View.INVISIBLE);
                }else {
                    thumbnailBigViewHolder.recyclerThumbnailBigRelative.setVisibility(View.GONE);
                    thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.GONE);
                }
                break;
        }

        // 재생 시간
        if(contentModel.playtime != null){
            String videoTime = CommonUtil.VideoTime(contentModel.playtime);
            thumbnailBigViewHolder.recyclerThumbnailBigTime.setText(videoTime);
        }

        // 저작권 신고
        if(contentModel.copyright_violate_count !=  0){
            // 자신의 채널일 경우에만 노출, 이외에는 숨김
            if(CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)){
                // This block runs after the status switch, so for a reported video its dispute
                // text replaces any encoding or saving text, and other viewers get the card
                // hidden.
                thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setText(activity.getString(R.string.stop_post_argue));
                thumbnailBigViewHolder.recyclerThumbnailBigEncodingText.setVisibility(View.VISIBLE);
                thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setVisibility(View.INVISIBLE);
            }else {
                thumbnailBigViewHolder.recyclerThumbnailBigRelative.setVisibility(View.GONE);
                thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.GONE);
            }
        }

        // 그레이드
        if(channelModel.grade == 0){
            // Grades 1 to 3 each pick their own badge; any grade above 3 leaves the badge as it
            // was.
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.GONE);
        }else if(channelModel.grade == 1){
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.ic_main_partner_badge_name);
        }else if(channelModel.grade == 2){
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon);
        }else if(channelModel.grade == 3){
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
            thumbnailBigViewHolder.recyclerThumbnailPartnerNameIcon.setImageResource(R.drawable.mega_flixer_12);
        }

        // 로그아웃 시
        if(CM.get().pref.getString("ACCOUNT_ID", "").equals("")){
            // An empty ACCOUNT_ID means no one is signed in, and then the more button is hidden in
            // every case.
            thumbnailBigViewHolder.recyclerThumbnailBigMore.setVisibility(View.GONE);
        }

        // 타이틀
        thumbnailBigViewHolder.recyclerThumbnailBigTitle.setText(contentModel.title);

        // 프로파일 라운드 처리
        if(userModel != null && !TextUtils.isEmpty(userModel.thumb_bucket_url) && !TextUtils.isEmpty(userModel.thumb_img)){
            CommonStatic.ThumbnailCircleSettingAddress(activity, userModel.thumb_bucket_url, userModel.thumb_img, thumbnailBigViewHolder.recyclerThumbnailBigImageCircle);
        }

        // 닉네임
        thumbnailBigViewHolder.recyclerThumbnailBigNickname.setText(channelModel.channel_name);

        // 조회수 / 시간
        String videoInformation = CommonUtil.viewCountConvert(contentModel.view_count) + " " + "·" + " " + CommonUtil.TimeChange(activity, contentModel.created);
        thumbnailBigViewHolder.recyclerThumbnailBigInformation.setText(videoInformation);

        // 수익률
        String revenueText = activity.getString(R.string.viewers_rate) + " " + contentModel.income_viewer + "%";
        // income_viewer is shown as it is, followed by a percent sign.
        thumbnailBigViewHolder.recyclerThumbnailBigRevenueText.setText(revenueText);

        // The thumbnail opens the video only for an unreported video that is not still being saved
        // and has finished encoding. A reported video opens the dispute screen, but only for its
        // owner. Every other tap does nothing.
        OnSingleClickListener thumbnailClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 신고 없음
                if(contentModel.copyright_violate_count == 0){
                    // 저장 완료
                    if(!"N".equals(contentModel.storage_publish_status)){
                        // 인코딩 완료
                        if(contentModel.convert_status.equals("Y")){
                            // The channel's grade is passed here, while a tap on the title passes
                            // the video's own grade.
                            CommonStatic.MoveVideoFragment(contentModel.content_id, null, String.valueOf(channelModel.grade), "");
                        }

                    }
                }else {
                    if(CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)){
                        CommonStatic.MoveArgue(activity, contentModel.title, contentModel.content_id);
                    }
                }
            }
        };
        // The wrapper set below replaces this listener and calls straight through to it, so both
        // go through the same checks.
        thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setOnClickListener(thumbnailClickListener);

        // 더 보기
        thumbnailBigViewHolder.recyclerThumbnailBigMore.setOnClickListener(view -> {
            if(contentModel.copyright_violate_count == 0){
                // A reported video opens the more menu in its "report" mode.
                CommonStatic.GatherMore(activity, contentModel, className, null, false, false, false);
            }else {
                CommonStatic.GatherMore(activity, contentModel, className, "report", false, false, false);
            }
        });

        // 썸네일 클릭 이벤트
        thumbnailBigViewHolder.recyclerThumbnailBigImageThumbnail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                thumbnailClickListener.onSingleClick(v);
            }
        });

        // 채널 프로필 클릭 이벤트
        thumbnailBigViewHolder.recyclerThumbnailBigImageCircle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.MoveChannelFragment(channelModel.channel_id);
            }
        });

        // 제목 클릭 이벤트
        thumbnailBigViewHolder.recyclerThumbnailBigTitleRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The title opens the video without the report, storage and encoding checks that a
                // tap on the thumbnail makes.
                CommonStatic.MoveVideoFragment(contentModel.content_id, null, String.valueOf(contentModel.grade), "");
            }
        });

        // 더 보기
        thumbnailBigViewHolder.recyclerThumbnailBigMore.setOnClickListener(view -> CommonStatic.GatherMore(activity, contentModel, className, contentModel.copyright_violate_count == 0 ? null : "report", false, false, false));
    }
}
