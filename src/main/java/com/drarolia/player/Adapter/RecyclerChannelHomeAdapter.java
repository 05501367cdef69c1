/*
 * Feeds a RecyclerView for a channel's home screen. Row 0 is a header built from the channel, an
 * optional featured content and the viewer's manager permissions, and every later row shows one
 * entry of contentListModel.contents, shifted back by one. onCreateViewHolder picks the header or
 * thumbnail layout by view type, and onBindViewHolder fills it in. What a row shows depends on
 * each content's convert_status, storage_publish_status, violation counts and adult flag, checked
 * against the stored CHANNEL_ID, ACCOUNT_ID and RESTRICTED_MODE values. Click listeners set while
 * binding open the video, the adult-warning dialog, the appeal screen, the more menu, subscribe
 * and notify actions, and channel management.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.Model.ContentGetModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.ChannelHomeTopViewHolder;
import com.drarolia.player.ViewHolder.ThumbnailMediumLeftViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

/**
 * Holds references to the models passed in and reads them on every bind, so changes made to those
 * models show up the next time a row is bound.
 */
public class RecyclerChannelHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating strings, loading images with Glide and showing dialogs; the subscribe
     * click casts it to Activity, so it must be an Activity for that button to work.
     */
    Context context;
    /**
     * Supplies the list rows through contents, and a channels map keyed by channel_id that rows
     * use for their channel name and grade.
     */
    ContentListModel contentListModel;
    /**
     * Featured content for the header; it may be null, and then the header's featured block stays
     * hidden.
     */
    ContentGetModel contentGetModel;
    ChannelGetModel channelGetModel;
    /**
     * The channel whose home is shown; used for the header's manager check and for the notify and
     * subscribe actions.
     */
    String channelId;

    public RecyclerChannelHomeAdapter(Context context, ContentListModel contentListModel, String channelId, ChannelGetModel channelGetModel, ContentGetModel contentGetModel) {
        this.context = context;
        this.contentListModel = contentListModel;
        this.channelId = channelId;
        this.channelGetModel = channelGetModel;
        this.contentGetModel = contentGetModel;
    }

    /**
     * Returns the position itself, so every row has its own view type. Only position 0 gets type
     * 0, and a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 is the header layout and every other type is the thumbnail row. This matches the
        // position check in onBindViewHolder, which casts the holder to the matching class.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_channel_home_top, parent, false);
            return new ChannelHomeTopViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_thumbnail_medium_left, parent, false);
            return new ThumbnailMediumLeftViewHolder(view);
        }
    }

    /**
     * Position 0 binds the header from channelGetModel and contentGetModel. Any other position
     * binds contents.get(position - 1), so position 3 shows contents index 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (position == 0) {
            String top_img_url;

            ChannelHomeTopViewHolder topHolder = (ChannelHomeTopViewHolder) holder;

            // Manager permissions come from the managedList entry at the channel's managed index.
            // An update or delete permission counts only when its field is exactly "Y".
            boolean isManaged = CommonUtil.MyManagedChannel(channelId);
            boolean managedContentUpdate = false;
            boolean managedContentDelete = false;

            if (isManaged) {
                int myIndex = CommonUtil.MyManagedIndex(channelId);
                managedContentUpdate = CM.get().managedList.get(myIndex).permission_content_update.equals("Y");
                managedContentDelete = CM.get().managedList.get(myIndex).permission_content_delete.equals("Y");
            }

            // Final copies are needed because the more-menu lambda below captures them, and the
            // originals are assigned conditionally.
            final boolean managedContentUpdateGlobal = managedContentUpdate;
            final boolean managedContentDeleteGlobal = managedContentDelete;

            top_img_url = channelGetModel.channel.background_bucket_url + "/thumbs/l/"
                    + channelGetModel.channel.background_img;
            Glide.with(context).load(top_img_url).into(topHolder.channelHomeBigThumbnail);

            topHolder.channelHomeNicknameText.setText(channelGetModel.channel.channel_name);
            // The subscriber count goes through viewCountConvert, the same formatter used for view
            // counts below.
            topHolder.channelHomeSubscribersCount.setText(CommonUtil.viewCountConvert(channelGetModel.channel.subscriber_count));
            // Grade 0 hides the badge, and grades 1 to 3 each show their own drawable. Any other
            // grade leaves the badge as the layout set it.
            switch (channelGetModel.channel.grade) {
                case 0:
                    topHolder.channelHomePartnerIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    topHolder.channelHomePartnerIcon.setVisibility(View.VISIBLE);
                    topHolder.channelHomePartnerIcon.setImageResource(R.drawable.ic_channel_home_partner_badge);
                    break;
                case 2:
                    topHolder.channelHomePartnerIcon.setVisibility(View.VISIBLE);
                    topHolder.channelHomePartnerIcon.setImageResource(R.drawable.flixer_home_icon);
                    break;
                case 3:
                    topHolder.channelHomePartnerIcon.setVisibility(View.VISIBLE);
                    topHolder.channelHomePartnerIcon.setImageResource(R.drawable.mega_flixer_24);
                    break;
            }

            if (CM.get().pref.getString("CHANNEL_ID", "").equals(channelGetModel.channel.channel_id) &&
                    !CM.get().keep.getString("COPYRIGHT_COUNT", "").equals("0")) {
                topHolder.argueCountText.setVisibility(View.VISIBLE);
                topHolder.argueCountText.setText(Html.fromHtml(context.getString(R.string.upload_stop_video,
                        CM.get().keep.getString("COPYRIGHT_COUNT", ""))));
            }

            // The round profile thumbnail and the subscribe button state are both handed to
            // CommonStatic helpers, which receive the views they update.
            CommonStatic.ThumbnailCircleSettingAddress(context, channelGetModel.user.thumb_bucket_url, channelGetModel.user.thumb_img,
                    topHolder.channelHomeRoundThumbnail);
            CommonStatic.UserSubscribe(context, channelGetModel.channel.user_subscribe, topHolder.channelHomeSubscribesLinear,
                    topHolder.channelHomeSubscribesImage, topHolder.channelHomeSubscribesText, topHolder.channelHomeRoundNotifyImage,
                    channelGetModel.channel.allow_notify);

            /* 내 채널이면 */
            if (channelGetModel.user.account_id.equals(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                // Owners get the settings icon instead of the subscribe button; this runs after
                // UserSubscribe, so it wins over whatever that helper set on the button.
                topHolder.channelHomeSettingImage.setVisibility(View.VISIBLE);
                topHolder.channelHomeSubscribesLinear.setVisibility(View.GONE);
            }

            // With no contents the header switches to its empty-state texts and hides the "new"
            // label. The list below it then has zero rows, since getItemCount returns 1.
            if (contentListModel.contents.size() == 0) {
                topHolder.channelHomeEmptyTextOne.setText(context.getString(R.string.oh_uploaded_videos_yet));
                topHolder.channelHomeEmptyTextTwo.setText(context.getString(R.string.no_videos));
                topHolder.channelHomeTopNewText.setVisibility(View.GONE);
                topHolder.channelHomeTopEmptyLinear.setVisibility(View.VISIBLE);
            }

            // The featured block starts hidden and is shown only by the branches below. It stays
            // hidden when contentGetModel is null, and also for a violated content the viewer may
            // not see.
            topHolder.channelHomeTopMainRelative.setVisibility(View.GONE);
            if (contentGetModel != null) {
                boolean watchPossible = true;

                // RESTRICTED_MODE defaults to true, so when it was never stored, adult content
                // counts as not watchable.
                if (CM.get().pref.getBoolean("RESTRICTED_MODE", true) && contentGetModel.content.adult) {
                    watchPossible = false;
                }

                /* 저작권 침해가 있으면 */
                if (contentGetModel.content.copyright_violate_count != 0) {
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals(contentGetModel.content.account_id)) {
                        topHolder.channelHomeTopMainRelative.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopWarningText.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopImage.setVisibility(View.INVISIBLE);
                        topHolder.channelHomeTopTime.setVisibility(View.GONE);
                    }
                    /* 개인정보 침해가 있으면 */
                } else if (contentGetModel.content.privacy_violate_count != 0) {
                    // For a privacy block the owner sees the warning, with the more icon hidden.
                    // Managers see it only when they have both update and delete permissions,
                    // which is stricter than the list rows, where either permission is enough.
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals(contentGetModel.content.account_id)) {
                        /* 본인 콘텐츠이면 */
                        topHolder.channelHomeTopMainRelative.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopWarningText.setText(context.getString(R.string.stop_post_video));
                        topHolder.channelHomeTopWarningText.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopImage.setVisibility(View.INVISIBLE);
                        topHolder.channelHomeTopTime.setVisibility(View.GONE);
                        topHolder.channelHomeTopMoreImage.setVisibility(View.GONE);
                    } else if (isManaged && managedContentUpdate && managedContentDelete) {
                        /* 내 채널 매니저 이면서 콘텐츠 수정,삭제 권한이 둘 다 있으면 */
                        topHolder.channelHomeTopMainRelative.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopWarningText.setText(context.getString(R.string.stop_post_video));
                        topHolder.channelHomeTopWarningText.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopImage.setVisibility(View.INVISIBLE);
                        topHolder.channelHomeTopTime.setVisibility(View.GONE);
                        topHolder.channelHomeTopMoreImage.setVisibility(View.GONE);
                    }
                } else {
                    // With no violation the block is always shown, and the adult check only
                    // decides between the real thumbnail and title and the adult placeholder
                    // title.
                    topHolder.channelHomeTopMainRelative.setVisibility(View.VISIBLE);
                    if (watchPossible) {
                        CommonStatic.ThumbnailRoundedCornersAddress(context, contentGetModel.content.thumb_bucket_url, contentGetModel.content.thumb_img,
                                topHolder.channelHomeTopImage);
                        topHolder.channelHomeTopTitleText.setText(contentGetModel.content.title);
                        topHolder.channelHomeTopCountLayout.setVisibility(View.VISIBLE);
                        topHolder.channelHomeTopTime.setVisibility(View.VISIBLE);
                    } else {
                        topHolder.channelHomeTopTitleText.setText(context.getString(R.string.adult_video_title));
                        topHolder.channelHomeTopMoreImage.setVisibility(View.GONE);
                        topHolder.channelHomeTopCountLayout.setVisibility(View.GONE);
                        topHolder.channelHomeTopTime.setVisibility(View.GONE);
                    }
                }

                // A final copy of watchPossible is needed so the anonymous listener can capture
                // it.
                final boolean watchPossibleGlobal = watchPossible;
                topHolder.channelHomeTopImage.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Non-watchable content opens the adult dialog instead of the player; the
                        // channel grade is passed to the player as a string.
                        if (!watchPossibleGlobal) {
                            CommonUtil.WatchAdultDialog(context);
                        } else {
                            CommonStatic.MoveVideoFragment(contentGetModel.content.content_id, null,
                                    String.valueOf(channelGetModel.channel.grade), "");
                        }
                    }
                });

                topHolder.channelHomeTopWarningText.setOnClickListener(v -> {
                    // Tapping the warning opens the appeal screen only when the content's
                    // channel_id equals the stored CHANNEL_ID; otherwise the tap does nothing.
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentGetModel.content.channel_id)) {
                        CommonStatic.MoveArgue(context, contentGetModel.content.title, contentGetModel.content.content_id);
                    }
                });

                topHolder.channelHomeTopMoreImage.setOnClickListener(v -> {
                    if (contentGetModel.content.copyright_violate_count == 0) {
                        CommonStatic.GatherMore(context, contentGetModel.content,
                                "ChannelHomeFragment", "", isManaged, managedContentUpdateGlobal, managedContentDeleteGlobal);
                    } else {
                        CommonStatic.GatherMore(context, contentGetModel.content,
                                "ChannelHomeFragment", "report", isManaged, managedContentUpdateGlobal, managedContentDeleteGlobal);
                    }
                });

                // The duration and "views · time" text are set even when those views were hidden
                // above, so they are correct if a later step shows them.
                topHolder.channelHomeTopTime.setText(CommonUtil.VideoTime(contentGetModel.content.playtime));
                // For example, a converted count C and relative time T give the text "C · T".
                String view_count = CommonUtil.viewCountConvert(contentGetModel.content.view_count) + " · " +
                        CommonUtil.TimeChange(context, contentGetModel.content.created);
                topHolder.channelHomeTopCountText.setText(view_count);
            }

            // Notify and subscribe act on channelId rather than channelGetModel. Favorite is also
            // given the subscriber count view, so it can update that view in place.
            topHolder.channelHomeRoundNotifyImage.setOnClickListener(v -> {
                CommonStatic.ChannelNotify(context, channelId, topHolder.channelHomeRoundNotifyImage);
            });

            topHolder.channelHomeSubscribesLinear.setOnClickListener(v -> {
                CommonStatic.Favorite((Activity) context, channelId, topHolder.channelHomeSubscribesLinear,
                        topHolder.channelHomeSubscribesImage, topHolder.channelHomeSubscribesText,
                        topHolder.channelHomeSubscribersCount, topHolder.channelHomeRoundNotifyImage);
            });

            // Opens channel management with argument 0; the icon is visible only for the owner, as
            // set above.
            topHolder.channelHomeSettingImage.setOnClickListener(v -> CommonStatic.MoveChannelManageFragment(0));
        } else {
            ThumbnailMediumLeftViewHolder thumbnailHolder = (ThumbnailMediumLeftViewHolder) holder;

            // Permissions are worked out per row from the row's own channel_id, using the same "Y"
            // rule as the header.
            boolean isManaged = CommonUtil.MyManagedChannel(contentListModel.contents.get(position-1).channel_id);
            boolean managedContentUpdate = false;
            boolean managedContentDelete = false;

            if (isManaged) {
                int myIndex = CommonUtil.MyManagedIndex(contentListModel.contents.get(position-1).channel_id);
                managedContentUpdate = CM.get().managedList.get(myIndex).permission_content_update.equals("Y");
                managedContentDelete = CM.get().managedList.get(myIndex).permission_content_delete.equals("Y");
            }

            final boolean managedContentUpdateGlobal = managedContentUpdate;
            final boolean managedContentDeleteGlobal = managedContentDelete;

            // Same rule as the header: adult content is blocked unless RESTRICTED_MODE is stored
            // as false.
            boolean watchPossible = true;
            if (CM.get().pref.getBoolean("RESTRICTED_MODE", true) && contentListModel.contents.get(position-1).adult) {
                watchPossible = false;
            }

            // convert_status "F" shows the failure text, "N" shows the status view with its layout
            // text, and "Y" loads the thumbnail. In "F" and "N" the owning channel, or a manager
            // with update or delete permission, sees the status over an invisible thumbnail.
            // Anyone else gets the row and its more button hidden. Other values change nothing
            // here.
            switch (contentListModel.contents.get(position-1).convert_status) {
                case "F":
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.contents.get(position-1).channel_id)) {
                        thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                        thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else {
                        if (isManaged) {
                            if (managedContentUpdate || managedContentDelete) {
                                thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                                thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                                thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                            } else {
                                thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                                thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                            }
                        } else {
                            thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                    }
                    // The duration is hidden for both failed and pending conversions.
                    thumbnailHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.GONE);
                    break;

                case "N":
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.contents.get(position-1).channel_id)) {
                        thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else {
                        if (isManaged) {
                            if (managedContentUpdate || managedContentDelete) {
                                thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                                thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                            } else {
                                thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                                thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                            }
                        } else {
                            thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                    }
                    thumbnailHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.GONE);
                    break;

                case "Y":
                    thumbnailHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.VISIBLE);
                    if (watchPossible) {
                        // The thumbnail image is loaded only for watchable content; adult rows
                        // under restricted mode keep the layout's image.
                        CommonStatic.ThumbnailRoundedCornersAddress(context, contentListModel.contents.get(position-1).thumb_bucket_url,
                                contentListModel.contents.get(position-1).thumb_img, thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail);
                    }
                    // A missing storage_publish_status is written back into the shared model as
                    // "Y". The checks below and the click listeners, which read the same object,
                    // then treat it as published.
                    if (contentListModel.contents.get(position-1).storage_publish_status == null) {
                        contentListModel.contents.get(position-1).storage_publish_status = "Y";
                    }

                    // A converted but not yet published content follows the same owner, manager
                    // and other-viewer split, with the saving text.
                    if (contentListModel.contents.get(position-1).storage_publish_status.equals("N")) {

                        if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.contents.get(position-1).channel_id)) {
                            thumbnailHolder.recyclerVideoEncodingText.setText(context.getText(R.string.video_saving));
                            thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else {
                            if (isManaged) {
                                if (managedContentUpdate || managedContentDelete) {
                                    thumbnailHolder.recyclerVideoEncodingText.setText(context.getText(R.string.video_saving));
                                    thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                                    thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                                } else {
                                    thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                                    thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                                }
                            } else {
                                thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                                thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }

            if (contentListModel.contents.get(position-1).copyright_violate_count != 0) {
                /* 우리 채널이면 */
                if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.contents.get(position-1).channel_id)) {
                    thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_argue));
                    thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                    // The thumbnail is made invisible rather than gone, so the status text keeps
                    // the thumbnail's space.
                    thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                } else {
                    /* 남의 채널이면 피드에서 안보이게 한다 */
                    if (isManaged) {
                        if (managedContentUpdate || managedContentDelete) {
                            thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_argue));
                            thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else {
                            thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                    } else {
                        thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                        thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    }
                }
            } else if (contentListModel.contents.get(position-1).privacy_violate_count != 0) {
                /* 우리 채널이면 */
                if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.contents.get(position-1).channel_id)) {
                    // A privacy block uses stop_post_video, the same text the header uses for its
                    // privacy warning.
                    thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_video));
                    thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                    thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                } else {
                    if (isManaged) {
                        if (managedContentUpdate || managedContentDelete) {
                            thumbnailHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_video));
                            thumbnailHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else {
                            // Here only the row is hidden; the more button is handled once for all
                            // privacy cases just below.
                            thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                        }
                    } else {
                        thumbnailHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                    }
                }
                // The more button is hidden for every privacy-blocked row, whoever is viewing.
                thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
            }

            String title;
            // Watchable rows show their real title, nickname, detail and duration. The more button
            // comes back only when there is no privacy block.
            if (watchPossible) {
                title = contentListModel.contents.get(position-1).title;
                if (contentListModel.contents.get(position-1).privacy_violate_count == 0) {
                    thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.VISIBLE);
                }
                thumbnailHolder.recyclerThumbnailMediumLeftNicknameLayout.setVisibility(View.VISIBLE);
                thumbnailHolder.recyclerThumbnailMediumLeftDetailLayout.setVisibility(View.VISIBLE);
                thumbnailHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.VISIBLE);
            } else {
                // Non-watchable rows get the adult placeholder title, and their more button,
                // nickname, detail and duration are hidden.
                title = context.getString(R.string.adult_video_title);
                thumbnailHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                thumbnailHolder.recyclerThumbnailMediumLeftNicknameLayout.setVisibility(View.GONE);
                thumbnailHolder.recyclerThumbnailMediumLeftDetailLayout.setVisibility(View.GONE);
                thumbnailHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.GONE);
            }
            thumbnailHolder.recyclerThumbnailMediumLeftTitle.setText(title);
            // The duration text is set regardless of visibility, as in the header.
            thumbnailHolder.recyclerThumbnailMediumLeftTime.setText(CommonUtil.VideoTime(contentListModel.contents.get(position-1).playtime));

            // The row's channel is looked up in the channels map by the content's channel_id. If
            // that channel is the stored CHANNEL_ID, the nickname is hidden, since the viewer is
            // on their own channel.
            if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentListModel.channels.get(contentListModel.contents.get(position-1).channel_id).channel_id)) {
                thumbnailHolder.recyclerThumbnailMediumLeftNickname.setVisibility(View.GONE);
            } else {
                /*
                 * 매니저 로직 : 내 채널이 아닐 때
                 * 매니저가 아닌 사람은 닉네임 지우지 않음
                 * 엑스트라 유저여도 같은 채널 타인은 닉네임 보여야 함
                 */
                if (CommonUtil.MyManagedChannel(contentListModel.contents.get(position - 1).channel_id)) {
                    // The nickname is also hidden for rows from a channel the viewer manages. For
                    // anyone else it stays as the layout set it.
                    thumbnailHolder.recyclerThumbnailMediumLeftNickname.setVisibility(View.GONE);
                }
            }
            // The nickname text is filled in even when hidden, from the same channels map entry.
            thumbnailHolder.recyclerThumbnailMediumLeftNickname.setText(contentListModel.channels.get(contentListModel.contents.get(position-1).channel_id).channel_name);

            // Same "views · relative time" format as the header's featured content.
            String view_count = CommonUtil.viewCountConvert(contentListModel.contents.get(position-1).view_count) + " · " +
                    CommonUtil.TimeChange(context, contentListModel.contents.get(position-1).created);
            thumbnailHolder.recyclerThumbnailMediumLeftInformation.setText(view_count);

            /* 클릭 시점이 아닌 바인딩 시점의 콘텐츠를 사용 */
            final ContentModel contentModel = contentListModel.contents.get(position-1);
            // Captured with contentModel so the click decision uses the same watchability that was
            // shown when the row was bound.
            final boolean watchPossibleGlobal = watchPossible;
            thumbnailHolder.recyclerThumbnailMediumLeftRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    /* 저작권 Block 콘텐츠가 아니고 */
                    if (contentModel.copyright_violate_count == 0) {
                        /* 개인정보 Block 콘텐츠가 아니고 */
                        if (contentModel.privacy_violate_count != 0) {
                            return;
                        }

                        /* 스토리지 게시 전 콘텐츠가 아니고 */
                        if ("N".equals(contentModel.storage_publish_status)) {
                            return;
                        }

                        // Failed or pending conversions ignore taps on the row, even when the
                        // status text is visible.
                        if (contentModel.convert_status.equals("Y")) {
                            if (!watchPossibleGlobal) {
                                CommonUtil.WatchAdultDialog(context);
                            } else {
                                // The grade passed to the player comes from the channels map entry
                                // for this content's channel.
                                CommonStatic.MoveVideoFragment(contentModel.content_id, null,
                                        String.valueOf(contentListModel.channels.get(contentModel.channel_id).grade), "");
                            }
                        }
                    } else {
                        /* 우리 채널의 콘텐츠이면 이의신청 페이지로 */
                        if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                            CommonStatic.MoveArgue(context, contentModel.title, contentModel.content_id);
                        }
                    }
                }
            });

            thumbnailHolder.recyclerThumbnailMediumLeftMore.setOnClickListener(v -> {
                /* 트랜스코딩이 성공하고 스토리지 게시 전이 아닌 경우 */
                if (contentModel.convert_status.equals("Y") &&
                        !contentModel.storage_publish_status.equals("N")) {

                    /* 저작권 Block 콘텐츠가 아닌 경우 */
                    if (contentModel.copyright_violate_count == 0) {
                        /* 개인정보 Block 콘텐츠가 아닌 경우 */
                        if (contentModel.privacy_violate_count != 0) {
                            // Privacy-blocked content opens no menu; its more button is also
                            // hidden while binding.
                            return;
                        }
                        CommonStatic.GatherMore(context, contentModel,
                                "ChannelHomeFragment", "", isManaged, managedContentUpdateGlobal, managedContentDeleteGlobal);
                    } else {
                        /* 저작권 Block 콘텐츠의 경우 */
                        CommonStatic.GatherMore(context, contentModel,
                                "ChannelHomeFragment", "report", isManaged, managedContentUpdateGlobal, managedContentDeleteGlobal);
                    }
                } else {
                    /* 트랜스코딩 또는 스토리지 게시가 끝나지 않은 콘텐츠 */
                    CommonStatic.GatherMore(context, contentModel,
                            "ChannelHomeFragment", "convert", isManaged, managedContentUpdateGlobal, managedContentDeleteGlobal);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row more than the content count, for the header. Five contents give six rows, and an
        // empty list gives only the header.
        return contentListModel.contents.size() + 1;
    }

}
