/*
 * Feeds a RecyclerView with a header row at position 0 and a medium left-thumbnail row for every
 * later position. Video items come from the list submitted to this ListAdapter, while channel
 * details and totals come from the ContentListModel given at construction. The className string
 * picks, per screen, which header title, count, sort button or empty message appears, and how rows
 * show or hide their more button, nickname and badge. Each row's visibility is set in a fixed
 * order (reset, conversion status, report counts, badge, login, adult filter, screen rules), so
 * later steps override earlier ones. Taps open the video or an argue or adult dialog, and the more
 * button opens CommonStatic.GatherMore with the row's channel permissions.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogWatchedDeleteAll;
import com.drarolia.player.Fragment.ChannelVideoManageFragment;
import com.drarolia.player.Fragment.ChannelVideosFragment;
import com.drarolia.player.Fragment.MainSubscriptionsFragment;
import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.CommonTopViewHolder;
import com.drarolia.player.ViewHolder.ThumbnailMediumLeftViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;

public class RecyclerThumbnailMiddleAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder> {

    /**
     * Used for string lookups, dialogs and image loading in every bound row and in every
     * navigation and menu call.
     */
    Context context;
    /**
     * Supplies header totals and the channel lookup by channel_id; the rows themselves come from
     * the submitted list, not from this model's contents.
     */
    ContentListModel contentListModel;
    /**
     * Kept in a field so the selection callback can cancel the sheet it belongs to; the callback
     * only runs after this field has been assigned.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * Screen name passed in as type, compared by exact string equality everywhere in binding to
     * choose header and row behaviour.
     */
    String className;
    String playlistId;
    /**
     * Current sort label: preselected in the sort sheet and forwarded unchanged whenever a video
     * is opened.
     */
    String videoSort;

    /**
     * playlistId and videoSort are only stored here and later forwarded to the sort sheet and
     * MoveVideoFragment; nothing checks them for null.
     */
    public RecyclerThumbnailMiddleAdapter(@NonNull DiffUtil.ItemCallback<ContentModel> diffCallback, Context context, ContentListModel contentListModel, String type, String playlistId, String videoSort) {
        super(diffCallback);
        this.context = context;
        this.contentListModel = contentListModel;
        className = type;
        this.playlistId = playlistId;
        this.videoSort = videoSort;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 only arises for position 0, because getItemViewType returns the position
        // itself; every other value inflates the thumbnail row.
        if (viewType == 0) {
            View topView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_top_view, parent, false);
            return new CommonTopViewHolder(topView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_thumbnail_medium_left, parent, false);
            return new ThumbnailMediumLeftViewHolder(view);
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder created for position 3
     * (type 3) is only reused for position 3; onCreateViewHolder only distinguishes 0 from
     * non-zero.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Position 0 is always the header; later positions bind getItem(position) directly, so element
     * 0 of the submitted list is never drawn as a video row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Header content depends on total_count from the constructor model, not on the list size;
        // a count of 0 only ever shows the channel empty state.
        if (position == 0) {
            CommonTopViewHolder commonTopViewHolder = (CommonTopViewHolder) viewHolder;

            // 영상
            if (contentListModel.total_count != 0) {

                // 최근시청
                if (className.equals("LibraryWatchedFragment")) {
                    commonTopViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewTitleText.setText(R.string.videos);
                    commonTopViewHolder.topViewCountText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewCountText.setText(String.valueOf(contentListModel.total_count));

                    // 전체삭제
                    commonTopViewHolder.topViewRightText.setVisibility(View.VISIBLE);
                    // Each header bind attaches a fresh listener; the delete-all dialog handles
                    // the action itself.
                    commonTopViewHolder.topViewRightText.setOnClickListener(v -> new DialogWatchedDeleteAll(context).show());
                }

                // 나중에 시청, 좋아요 표시, 채널(바로가기), 플레이리스트(컨텐츠), 검색
                else if (className.equals("LibraryWatchLaterFragment") || className.equals("LibraryLikeFragment") || className.equals("ChannelVideosFragment") || className.equals("PlaylistDetailsFragment") || className.equals("SearchVideosFragment")) {
                    commonTopViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewTitleText.setText(R.string.videos);

                    // The search screen shows the title without a count; the other four also show
                    // total_count as plain digits, e.g. 12 becomes "12".
                    if (!className.equals("SearchVideosFragment")) {
                        commonTopViewHolder.topViewCountText.setVisibility(View.VISIBLE);
                        commonTopViewHolder.topViewCountText.setText(String.valueOf(contentListModel.total_count));
                    }

                    // 최신순, 인기순 sort(채널에서만 표시)
                    if (className.equals("ChannelVideosFragment")) {
                        commonTopViewHolder.topViewSortVideo.setVisibility(View.VISIBLE);
                    }

                    // 최신순, 인기순 sort
                    ArrayList<String> sortList = new ArrayList<>();
                    sortList.add(context.getString(R.string.sort_video_created));
                    sortList.add(context.getString(R.string.sort_video_popular));

                    // The listener is attached on all five screens, but the sort view is only made
                    // visible above for ChannelVideosFragment.
                    commonTopViewHolder.topViewSortVideo.setOnClickListener(v -> {
                        // Choosing the created label sends 0 and the popular label sends 1 to the
                        // channel videos listener; on any other screen a choice only closes the
                        // sheet.
                        dialogBottomSheetDefault = new DialogBottomSheetDefault(context, sortList, videoSort, text -> {

                            if (text.equals(context.getString(R.string.sort_video_created))) {
                                // 채널
                                if (className.equals("ChannelVideosFragment"))
                                    ChannelVideosFragment.channelVideosListener.ListenerChannelVideos(0);   // 최신순
                            } else if (text.equals(context.getString(R.string.sort_video_popular))) {
                                // 채널
                                if (className.equals("ChannelVideosFragment"))
                                    ChannelVideosFragment.channelVideosListener.ListenerChannelVideos(1);   // 인기순
                            }
                            // Runs for either label, so the sheet closes after every selection.
                            dialogBottomSheetDefault.cancel();
                        });
                        dialogBottomSheetDefault.show();
                    });
                }

                // 메인 - 채널홈
                else if (className.equals("ChannelHomeFragment")) {
                    commonTopViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewTitleText.setText(R.string.latest_videos);
                }

                // 구독 - 최신영상
                else if (className.equals("MainSubscriptionsFragment")) {
                    commonTopViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewTitleText.setText(R.string.latest_videos);

                    commonTopViewHolder.topViewRightText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewRightText.setText(R.string.view_channel);
                    // With no channel id the link is hidden again right after being shown, while
                    // its click listener is still set.
                    if (MainSubscriptionsFragment.channelId == null)
                        commonTopViewHolder.topViewRightText.setVisibility(View.GONE);
                    commonTopViewHolder.topViewRightText.setOnClickListener(v -> {
                        // 채널홈
                        CommonStatic.MoveChannelFragment(MainSubscriptionsFragment.channelId);
                    });

                }

                // 채널관리 - 최근업로드한 영상
                else if (className.equals("ChannelDashboardFragment")) {
                    commonTopViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewTitleText.setText(context.getString(R.string.recently_uploaded_video));
                }

                // 채널관리 - 미디어 관리
                else if (className.equals("ChannelVideoManageFragment")) {
                    // Passes code 1 and the total to the manage screen's static listener, skipped
                    // while that listener is null; this screen sets no header views of its own.
                    if (ChannelVideoManageFragment.channelVideoManageListener != null)
                        ChannelVideoManageFragment.channelVideoManageListener.ListenerChannelVideoManage(1, contentListModel.total_count);
                }

            } else {
                // 채널 - 데이터 없을때 표시
                if (className.equals("ChannelVideosFragment")) {
                    // Only the channel videos screen has an empty state; every other screen leaves
                    // the header untouched when total_count is 0.
                    commonTopViewHolder.topViewEmptyLinear.setVisibility(View.VISIBLE);
                    commonTopViewHolder.topViewEmptyTextOne.setText(context.getString(R.string.oh_uploaded_videos_yet));
                    commonTopViewHolder.topViewEmptyTextTwo.setText(context.getString(R.string.no_videos));
                }
            }

        } else {
            ContentModel contentModel = getItem(position);

            // 컨텐츠 채널 정보
            ChannelModel contentChannelModel = contentListModel.channels.get(contentModel.channel_id);

            // The cast holds because every non-zero position is created as a
            // ThumbnailMediumLeftViewHolder.
            ThumbnailMediumLeftViewHolder thumbnailMediumLeftViewHolder = (ThumbnailMediumLeftViewHolder) viewHolder;

            // A holder may be rebound to another item after a new list, so start from the shown state.
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.VISIBLE);
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.VISIBLE);
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.VISIBLE);
            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.GONE);
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNickname.setVisibility(View.VISIBLE);

            // manage 권한체크(내 채널일경우)
            boolean myManagedChannel = CommonUtil.MyManagedChannel(contentModel.channel_id);
            // Both flags stay false unless the channel is one the user manages; then they come
            // from that managed entry's permission strings, where only "Y" grants the right.
            boolean permissionContentUpdate;
            boolean permissionContentDelete;
            if (myManagedChannel) {
                int myManagedIndex = CommonUtil.MyManagedIndex(contentModel.channel_id);
                // The index is only looked up after MyManagedChannel confirmed the channel, and it
                // indexes CM's managedList.
                permissionContentUpdate = CM.get().managedList.get(myManagedIndex).permission_content_update.equals("Y");
                permissionContentDelete = CM.get().managedList.get(myManagedIndex).permission_content_delete.equals("Y");
            } else {
                permissionContentDelete = false;
                permissionContentUpdate = false;
            }

            // 건전모드, 성인영상 필터
            boolean watchPossible = !(CM.get().pref.getBoolean("RESTRICTED_MODE", true) && contentModel.adult);

            // RESTRICTED_MODE defaults to true, so with the preference unset an adult item gives
            // watchPossible false; only an explicit false lets it through. The switch handles
            // statuses Y, N and F; any other value keeps the reset state from above.
            switch (contentModel.convert_status) {
                case "Y":
                    // Blocked adult rows get no thumbnail request.
                    if (watchPossible) {
                        CommonStatic.ThumbnailRoundedCornersAddress(context, contentModel.thumb_bucket_url, contentModel.thumb_img, thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail);
                    }

                    // Defaulting a missing status to "Y" writes into the model itself, which the
                    // click and more-button handlers later read; without it the equals("N") call
                    // here and at the more button would dereference null.
                    if (contentModel.storage_publish_status == null) contentModel.storage_publish_status = "Y";

                    // Unpublished video: the own channel and managers with update or delete rights
                    // see the saving label over a hidden thumbnail; everyone else has the tap area
                    // and more button hidden.
                    if (contentModel.storage_publish_status.equals("N")) {

                        // 내 채널
                        if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getText(R.string.video_saving));
                            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else if (myManagedChannel) {

                            // 미디어 or 영상 편집 권한 있음
                            if (permissionContentUpdate || permissionContentDelete) {
                                thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getText(R.string.video_saving));
                                thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                            } else {
                                // 콘텐츠 정보 숨김
                                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                            }
                        } else {
                            // 콘텐츠 정보 숨김
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                        // Runs last in this block, so it alone decides the more button: hidden on
                        // the dashboard and manage screens, shown elsewhere even when the branches
                        // above hid it.
                        if (className.equals("ChannelDashboardFragment") || className.equals("ChannelVideoManageFragment")) {
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        } else {
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                // Still converting: same visibility rules as unpublished, but no text is set here,
                // so the label keeps whatever text it already holds.
                case "N":
                    // 내 채널일 경우 "인코딩중" 으로 노출
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else if (myManagedChannel) {
                        // 미디어 or 영상 편집 권한 있음
                        if (permissionContentUpdate || permissionContentDelete) {
                            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else {
                            // 콘텐츠 정보 숨김
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                    } else {
                        // 콘텐츠 정보 숨김
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    }
                    // As in case Y, the screen name decides the more button last.
                    if (className.equals("ChannelDashboardFragment") || className.equals("ChannelVideoManageFragment")) {
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    } else {
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.VISIBLE);
                    }
                    break;

                // Conversion failed: same rules as N, with the failure text set explicitly.
                case "F":

                    // 내 채널일 경우 "인코딩 실패" 로 노출
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else if (myManagedChannel) {
                        // 미디어 or 영상 편집 권한 있음
                        if (permissionContentUpdate || permissionContentDelete) {
                            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                            thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                        } else {
                            // 콘텐츠 정보 숨김
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                        }
                    } else {
                        // 콘텐츠 정보 숨김
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    }
                    if (className.equals("ChannelDashboardFragment") || className.equals("ChannelVideoManageFragment")) {
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    } else {
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.VISIBLE);
                    }

                    break;
            }

            // 영상 길이
            if (contentModel.playtime != null) {
                // Formatted by CommonUtil.VideoTime; skipped when the model has no playtime.
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftTime.setText(CommonUtil.VideoTime(contentModel.playtime));
            }

            // 저작권 신고
            if (contentModel.copyright_violate_count != 0) {

                // 내 채널, 이의 제기 가능
                if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                    thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_argue));
                    thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                    thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                } else if (myManagedChannel) {
                    // 미디어 or 영상 편집 권한 있음
                    if (permissionContentUpdate || permissionContentDelete) {
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_argue));
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else {
                        // 콘텐츠 정보 숨김
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                    }
                } else {
                    // 콘텐츠 정보 숨김
                    thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                    thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                }
            }

            // 사생활 침해 신고
            else if (contentModel.privacy_violate_count != 0) {

                // 내 채널
                if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id)) {
                    thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_video));
                    thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                    thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                } else if (myManagedChannel) {
                    // 미디어 or 영상 편집 권한 있음
                    if (permissionContentUpdate || permissionContentDelete) {
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setText(context.getString(R.string.stop_post_video));
                        thumbnailMediumLeftViewHolder.recyclerVideoEncodingText.setVisibility(View.VISIBLE);
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftImageThumbnail.setVisibility(View.INVISIBLE);
                    } else {
                        // 콘텐츠 정보 숨김
                        thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                    }
                } else {
                    // 콘텐츠 정보 숨김
                    thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setVisibility(View.GONE);
                }
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
            }

            // 채널 파트너 아이콘(없음, 파트너, 플릭서, 메가플릭서), 채널, 플레이리스트 화면에서는 표시 안함
            if (!className.equals("ChannelVideosFragment") && !className.equals("PlaylistDetailsFragment") || className.equals("ChannelDashboardFragment")) {
                // The badge condition reads (not ChannelVideos and not PlaylistDetails) or
                // ChannelDashboard, so the dashboard passes either way. Grade 0 hides the badge;
                // 1, 2 and 3 pick the partner, flixer and mega flixer images; any other grade
                // leaves the badge as it was.
                if (contentChannelModel.grade == 0) {
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setVisibility(View.GONE);
                } else if (contentChannelModel.grade == 1) {
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setVisibility(View.VISIBLE);
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setImageResource(R.drawable.ic_video_partner_badge_name);
                } else if (contentChannelModel.grade == 2) {
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setVisibility(View.VISIBLE);
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon);
                } else if (contentChannelModel.grade == 3) {
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setVisibility(View.VISIBLE);
                    thumbnailMediumLeftViewHolder.channelHomePartnerNameIcon.setImageResource(R.drawable.mega_flixer_12);

                }
            }

            // 로그인 안했을때 더보기 버튼 안보이게
            if (CM.get().pref.getString("ACCOUNT_ID", "").equals(""))
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);

            // An empty ACCOUNT_ID, checked just above, hides the more button before this point.
            // Blocked adult rows get a placeholder title and lose the more button, nickname,
            // details and time; watchable rows show these again, which undoes hiding left by a
            // previous item in a rebound holder.
            String title;
            if (watchPossible) {
                title = contentModel.title;
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNicknameLayout.setVisibility(View.VISIBLE);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftDetailLayout.setVisibility(View.VISIBLE);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.VISIBLE);

            } else {
                title = context.getString(R.string.adult_video_title);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setVisibility(View.GONE);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNicknameLayout.setVisibility(View.GONE);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftDetailLayout.setVisibility(View.GONE);
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftTime.setVisibility(View.GONE);
            }

            // 대시보드, 관리에서는 닉네임 가림
            if (className.equals("ChannelDashboardFragment") || className.equals("ChannelVideoManageFragment"))
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNicknameLayout.setVisibility(View.GONE);

            // The title is set after the screen rule above, which only touches the nickname
            // layout.
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftTitle.setText(title);

            //  채널>컨텐츠 화면, 내 채널이면 닉네임 hide
            if (className.equals("ChannelVideosFragment") && CM.get().pref.getString("CHANNEL_ID", "").equals(contentChannelModel.channel_id))
                thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNickname.setVisibility(View.GONE);

            // Set even when the nickname view is hidden, so it is correct if the holder is later
            // shown.
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftNickname.setText(contentChannelModel.channel_name);

            // Joined as views, a spaced middle dot, then the relative time from created, e.g. a
            // converted count followed by " · " and the time text.
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftInformation.setText(CommonUtil.viewCountConvert(contentModel.view_count) + " · " + CommonUtil.TimeChange(context, contentModel.created));

            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftRelative.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (contentModel.copyright_violate_count != 0) {

                        // 내 채널, 이의 제기 가능
                        if (CM.get().pref.getString("CHANNEL_ID", "").equals(contentModel.channel_id))
                            CommonStatic.MoveArgue(context, contentModel.title, contentModel.content_id);
                        return;
                    }

                    // Privacy-reported rows ignore taps entirely.
                    if (contentModel.privacy_violate_count != 0)
                        return;

                    // A null status is treated as published here, matching the "Y" default written
                    // at bind time for rows whose convert_status is Y.
                    if ("N".equals(contentModel.storage_publish_status))
                        return;

                    // 영상 컨텐츠
                    if (contentModel.convert_status.equals("Y")) {

                        // Reached only for converted videos; rows with status N or F fall through
                        // with no action. A blocked adult row opens the adult dialog instead of
                        // the video.
                        if (!watchPossible) {
                            CommonUtil.WatchAdultDialog(context);
                            return;
                        }

                        // On the search screen, listener code 3 with empty text is sent before
                        // navigating.
                        if (className.equals("SearchVideosFragment"))
                            SearchFragment.searchListener.ListenerSearch(3, "");    // 키보드 down
                        // The channel grade is sent as a string together with the adapter's
                        // playlistId and videoSort.
                        CommonStatic.MoveVideoFragment(contentModel.content_id, playlistId, String.valueOf(contentChannelModel.grade), videoSort);
                    }
                }
            });

            // 컨텐츠 모달 메뉴
            thumbnailMediumLeftViewHolder.recyclerThumbnailMediumLeftMore.setOnClickListener(v -> {

                if (contentModel.convert_status.equals("Y") && !contentModel.storage_publish_status.equals("N")) {

                    // 저작권 신고
                    if (contentModel.copyright_violate_count != 0)
                        CommonStatic.GatherMore(context, contentModel, className, "report", myManagedChannel, permissionContentUpdate, permissionContentDelete);

                        // 사생활 침해 신고
                    else if (contentModel.privacy_violate_count != 0)
                        return;

                    else
                        CommonStatic.GatherMore(context, contentModel, className, "", myManagedChannel, permissionContentUpdate, permissionContentDelete);
                } else {
                    // 대시보드, 관리에서는 인코딩 메뉴 안보임
                    if (!className.equals("ChannelDashboardFragment") && !className.equals("ChannelVideoManageFragment"))
                        CommonStatic.GatherMore(context, contentModel, className, "convert", myManagedChannel, permissionContentUpdate, permissionContentDelete);
                }
            });
        }
    }
}
