/*
 * Lists playlists under a header row, for several screens told apart by the className string, and
 * lets the user open, save, edit or delete each playlist. Position 0 is always the header built
 * from totalCount, and every later position binds one PlaylistModel from the submitted list. For
 * each row, edit and delete rights are worked out from the managed-channel permissions and the
 * stored CHANNEL_ID, then read by the row click and by the bottom-sheet menu. Menu choices call
 * the playlist_delete endpoint, open PlaylistEditActivity, or toggle the saved state through
 * CommonStatic.PlaylistSave.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.PlaylistEditActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.ChannelPlaylistManageFragment;
import com.drarolia.player.Fragment.PlaylistDetailsFragment;
import com.drarolia.player.Fragment.SearchFragment;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.CommonTopViewHolder;
import com.drarolia.player.ViewHolder.ThumbnailMediumPlayListLeftViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerPlaylistAdapter extends ListAdapter<PlaylistModel, RecyclerView.ViewHolder> {
    /**
     * Holds the most recently opened menu so its item callback can cancel it; each More tap
     * replaces it.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    Activity activity;
    /**
     * Count shown in the header; zero switches the header to the empty message on most screens.
     */
    int totalCount;
    /**
     * Simple class name of the hosting screen, compared against literal names to choose header,
     * click and menu behaviour.
     */
    String className;
    boolean search;
    String channelId;

    public RecyclerPlaylistAdapter(DiffUtil.ItemCallback<PlaylistModel> diffCallback,
                                   Activity activity, int totalCount,
                                   String className, boolean search, String channelId) {
        super(diffCallback);

        this.activity = activity;
        this.totalCount = totalCount;
        this.className = className;
        this.search = search;
        this.channelId = channelId;
    }

    /**
     * Returning the position gives each row its own view type, so only position 0 maps to the
     * header layout and a holder is reused only at the position it was created for. The list's
     * first element is covered by the header row and is never read through getItem.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_top_view, parent, false);
            return new CommonTopViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_thumbnail_medium_playlist_left, parent, false);
            return new ThumbnailMediumPlayListLeftViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            CommonTopViewHolder topViewHolder = (CommonTopViewHolder) holder;

            // The manage screen leaves the header untouched; other screens with a nonzero count
            // show the title and count.
            if (!className.equals("ChannelPlaylistManageFragment")) {
                // With zero playlists the empty message is shown, except on
                // LibraryPlayListFragment where the header stays blank.
                if (totalCount != 0) {
                    topViewHolder.topViewTitleText.setVisibility(View.VISIBLE);
                    topViewHolder.topViewTitleText.setText(R.string.playlists);

                    topViewHolder.topViewCountText.setVisibility(View.VISIBLE);
                    topViewHolder.topViewCountText.setText(String.valueOf(totalCount));
                } else {
                    // 재생목록이 없음
                    if (!className.equals("LibraryPlayListFragment")) {
                        topViewHolder.topViewEmptyLinear.setVisibility(View.VISIBLE);
                        topViewHolder.topViewEmptyTextOne.setText(activity.getString(R.string.do_not_save_playlist));
                        topViewHolder.topViewEmptyTextTwo.setText(activity.getString(R.string.no_playlist_video));
                    }
                }
            }
        } else {
            // One-element arrays let the click lambdas read flags set later in this method; they
            // are recomputed on every bind and start as false.
            final boolean[] possibleEdit = {false};
            final boolean[] possibleDelete = {false};

            final PlaylistModel playlistModel = getItem(position);

            ThumbnailMediumPlayListLeftViewHolder recyclerThumbnailMediumPlaylistLeftViewHolder = (ThumbnailMediumPlayListLeftViewHolder) holder;
            // For a channel the user manages, rights come from that channel's entry in
            // CM.get().managedList, each granted only when its flag is exactly "Y".
            if (CommonUtil.MyManagedChannel(channelId)) {
                int mangedIndex = CommonUtil.MyManagedIndex(channelId);
                String playlistUpdate = CM.get().managedList.get(mangedIndex).permission_playlist_update;
                possibleEdit[0] = playlistUpdate.equals("Y");

                String playlistDelete = CM.get().managedList.get(mangedIndex).permission_playlist_delete;
                possibleDelete[0] = playlistDelete.equals("Y");
            }

            // 채널 아이디가 내 채널 아이디와 같거나, 운영 권한에 의한 권한이 있는 경우 수정, 삭제 가능.
            if ((!TextUtils.isEmpty(channelId) && channelId.equals(CM.get().pref.getString("CHANNEL_ID", ""))) || possibleEdit[0]) {
                possibleEdit[0] = true;
            }

            if ((!TextUtils.isEmpty(channelId) && channelId.equals(CM.get().pref.getString("CHANNEL_ID", ""))) || possibleDelete[0]) {
                possibleDelete[0] = true;
            }

            // Without both an image name and a bucket URL nothing is loaded and the view's current
            // image is centred unscaled; otherwise the rounded thumbnail is fetched.
            if (TextUtils.isEmpty(playlistModel.thumb_img) || TextUtils.isEmpty(playlistModel.thumb_bucket_url)) {
                recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftImageThumbnail.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                CommonStatic.ThumbnailRoundedCornersAddress(activity, playlistModel.thumb_bucket_url, playlistModel.thumb_img, recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftImageThumbnail);
            }
            recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftCount.setText(playlistModel.content_count);
            recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftTitle.setText(playlistModel.title);
            recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftInformation.setText(CommonUtil.TimeChange(activity, playlistModel.modified));

            recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftLinear.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // On the manage screen a tap opens the editor directly, passing whether delete
                    // is allowed; every other screen opens the details fragment instead.
                    if (className.equals("ChannelPlaylistManageFragment")) {
                        Intent intent = new Intent(activity, PlaylistEditActivity.class);
                        intent.putExtra("playlistId", playlistModel.playlist_id);
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("deletePossible", possibleDelete[0]);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    } else {
                        // When the list sits in search results, SearchFragment is notified with
                        // code 3 before navigating.
                        if (search) {
                            // 검색 페이지에서 온 경우
                            SearchFragment.searchListener.ListenerSearch(3, "");
                        }

                        if (className.equals("ChannelPlaylistManageFragment")) {
                            if (ChannelManageFragment.channelSettingListener != null) {
                                ChannelManageFragment.channelSettingListener.ListenerChannelManage(1, 0, "");
                            }
                        }

                        // The details fragment is added over main_sub_frame and put on the back
                        // stack so Back returns to this list; if commit throws
                        // IllegalStateException, as it does once the activity state is saved, the
                        // same transaction is retried with commitAllowingStateLoss.
                        try {
                            MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, PlaylistDetailsFragment.newInstance(playlistModel.playlist_id, playlistModel.channel_id)).addToBackStack(PlaylistDetailsFragment.class.getName()).commit();
                        } catch (IllegalStateException e) {
                            MainActivity.fragmentManager.beginTransaction().add(R.id.main_sub_frame, PlaylistDetailsFragment.newInstance(playlistModel.playlist_id, playlistModel.channel_id)).addToBackStack(PlaylistDetailsFragment.class.getName()).commitAllowingStateLoss();
                        }
                    }
                }
            });

            recyclerThumbnailMediumPlaylistLeftViewHolder.thumbnailMediumPlaylistLeftMore.setOnClickListener(v -> {
                ArrayList<String> moreArrayList = new ArrayList<>();
                // is_saved is a string parsed with Boolean.parseBoolean, so only "true" in any
                // letter case counts as saved, and null or other text offers the save option.
                if (Boolean.parseBoolean(playlistModel.is_saved)) {
                    moreArrayList.add(activity.getString(R.string.remove_from_playlist));
                } else {
                    moreArrayList.add(activity.getString(R.string.save_to_playlist));
                }

                // Modify appears only on the channel playlist screen with edit rights; delete
                // appears there or on the manage screen with delete rights.
                if (className.equals("ChannelPlaylistFragment") && possibleEdit[0]) {
                    moreArrayList.add(activity.getString(R.string.modify));
                }

                if ((className.equals("ChannelPlaylistManageFragment") || className.equals("ChannelPlaylistFragment")) && possibleDelete[0]) {
                    moreArrayList.add(activity.getString(R.string.delete));
                }

                // The callback tells choices apart by comparing label text, so each menu entry
                // needs a distinct string.
                dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, moreArrayList, "", item -> {
                    if (item.equals(activity.getString(R.string.delete))) {
                        RetrofitSender.getClient().playlist_delete(playlistModel.playlist_id, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    String body = response.body().string();
                                    JSONObject jsonObject = new JSONObject(body);
                                    // The check matches only when result_code is the JSON string
                                    // "1"; a numeric 1 is read as an Integer, which never equals
                                    // the string, and goes to the branch reading error_message.
                                    if (jsonObject.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_LONG);

                                        // After a successful delete the manage screen is notified
                                        // through its static listener, but only when one is
                                        // registered.
                                        if (ChannelPlaylistManageFragment.channelPlaylistManageListener == null) {
                                            return;
                                        }
                                        ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                                    } else {
                                        String message = jsonObject.get("error_message").toString();
                                        CommonUtil.CustomToast(activity, message, Toast.LENGTH_LONG);
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (item.equals(activity.getString(R.string.modify))) {
                        Intent intent = new Intent(activity, PlaylistEditActivity.class);
                        intent.putExtra("playlistId", playlistModel.playlist_id);
                        intent.putExtra("channelId", channelId);
                        intent.putExtra("deletePossible", possibleDelete[0]);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    } else {
                        // Any other choice is save or remove; the label decides the new state,
                        // which is written to the model before the request so the next menu for
                        // this row offers the opposite action.
                        boolean isSave = item.equals(activity.getString(R.string.save_to_playlist));
                        playlistModel.is_saved = String.valueOf(isSave);
                        CommonStatic.PlaylistSave(activity, playlistModel.playlist_id, isSave);
                    }
                    // The menu is cancelled after every choice, including delete, whose response
                    // arrives later.
                    dialogBottomSheetDefault.cancel();
                });
                dialogBottomSheetDefault.show();
            });
        }
    }
}
