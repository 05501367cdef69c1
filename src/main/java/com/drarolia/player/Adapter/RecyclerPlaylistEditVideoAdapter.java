/*
 * Shows a playlist's videos on its edit screen as draggable rows. A row can be removed from the
 * playlist through a bottom-sheet menu, and a finished drag is turned into one sort request. Each
 * drag step goes through onItemMove, which swaps the item in contentListModel.contents and records
 * where the drag began and ended. The sort is sent only later, when ListenerPlayListEdit is called
 * with type 0 and saveLevel 0, as the offset between those two positions. The constructor puts the
 * adapter in the static playListEditAdapterListener field, so the most recently built adapter is
 * the one that receives those calls. A successful delete or sort reports back through
 * PlaylistEditActivity.playListEditListener and refreshes the channel playlist fragments whose
 * listeners are set.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.PlaylistEditActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.ChannelPlaylistFragment;
import com.drarolia.player.Fragment.ChannelPlaylistManageFragment;
import com.drarolia.player.Listener.ItemTouchHelperListener;
import com.drarolia.player.Listener.PlayListEditAdapterListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.SelectVideoViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerPlaylistEditVideoAdapter extends ListAdapter<ContentModel, RecyclerView.ViewHolder> implements ItemTouchHelperListener, PlayListEditAdapterListener {
    // 리스너
    public static PlayListEditAdapterListener playListEditAdapterListener;

    // 뷰
    DialogBottomSheetDefault dialogBottomSheetDefault;

    // 객체
    Context context;
    /**
     * Read only for is_saved, which picks the list status passed when a row is opened.
     */
    PlaylistModel playlistModel;
    /**
     * Its contents list is what onItemMove swaps, so after a drag its first item is the one whose
     * thumbnail is offered as the new playlist thumbnail.
     */
    ContentListModel contentListModel;

    // 문자열
    String className;
    /**
     * The playlist and channel ids go with both the delete request and the sort request.
     */
    String playlistId;
    String channelId;
    /**
     * Id of the item picked up at the start of the current drag; it is the item the sort request
     * moves.
     */
    String moveContentId;

    // 정수
    int startPosition = -1;
    /**
     * With startPosition above, this is the first source and last target of the drag not yet
     * saved; -1 in either means no drag since the last successful sort.
     */
    int endPosition = -1;

    // 참거짓
    boolean empty;

    // 이미지뷰
    ImageView topThumbnail;

    /**
     * The context must be an Activity whose layout holds playlist_edit_thumbnail, because the
     * constructor casts it and looks that view up.
     */
    public RecyclerPlaylistEditVideoAdapter(DiffUtil.ItemCallback<ContentModel> diffCallback, Context context, PlaylistModel playlistModel, ContentListModel contentListModel, String className, String playlistId, String channelId, boolean empty) {
        super(diffCallback);

        // 클래스
        this.context = context;
        this.playlistModel = playlistModel;
        this.contentListModel = contentListModel;

        // 문자열
        this.className = className;
        this.playlistId = playlistId;
        this.channelId = channelId;

        // 참거짓
        this.empty = empty;

        // 이미지뷰: the edit screen's top thumbnail, which a thumbnail change (type 1) replaces
        topThumbnail = ((Activity) context).findViewById(R.id.playlist_edit_thumbnail);

        // 리스너
        playListEditAdapterListener = this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_select_video, parent, false);
        return new SelectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentModel contentModel = getItem(position);

        // 선언
        SelectVideoViewHolder selectVideoViewHolder = ((SelectVideoViewHolder) holder);

        // 뷰
        selectVideoViewHolder.selectVideoRadioButton.setVisibility(View.GONE);
        // The shared row layout carries a radio button for picking videos; here it is hidden and
        // the drag handle is shown instead.
        selectVideoViewHolder.recyclerSelectVideoDrag.setVisibility(View.VISIBLE);

        // 간단한 성인인증
        boolean showContent;
        // RESTRICTED_MODE defaults to true, so adult videos stay hidden unless the preference was
        // explicitly set to false.
        if(CM.get().pref.getBoolean("RESTRICTED_MODE", true) && contentModel.adult){
            showContent = false;
        }else{
            showContent = true;
        }

        // 상태 체크
        switch (contentModel.convert_status){
            // A convert_status other than Y, N or F matches no case, so the status text and
            // thumbnail keep whatever state the recycled holder had.
            case "Y":
                if(contentModel.storage_publish_status == null){
                    // A missing storage status is treated as published and written back into the
                    // model, so later binds see "Y".
                    contentModel.storage_publish_status = "Y";
                }

                // 저장 중 일 때
                if(contentModel.storage_publish_status.equals("N")){
                    selectVideoViewHolder.recyclerSelectVideoEncodingText.setText(context.getText(R.string.video_saving));
                    selectVideoViewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                    selectVideoViewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                }else{
                    selectVideoViewHolder.recyclerSelectVideoEncodingText.setVisibility(View.GONE);
                    selectVideoViewHolder.selectVideoThumbnail.setVisibility(View.VISIBLE);
                    // Clearing first stops a recycled holder from showing the previous row's image
                    // when the load below is skipped, which happens for hidden adult videos or
                    // when a thumbnail field holds the text "null".
                    Glide.with(context).clear(selectVideoViewHolder.selectVideoThumbnail);
                    if(!contentModel.thumb_bucket_url.equals("null") && !contentModel.thumb_img.equals("null")){
                        if(showContent){
                            CommonStatic.ThumbnailRoundedCornersAddress(context, contentModel.thumb_bucket_url, contentModel.thumb_img, selectVideoViewHolder.selectVideoThumbnail);
                        }
                    }
                }

                break;
            case "N":
                // 인코딩중
                selectVideoViewHolder.recyclerSelectVideoEncodingText.setText(context.getString(R.string.video_encoding));
                selectVideoViewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                selectVideoViewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                break;
            case "F":
                // 인코딩 실패
                selectVideoViewHolder.recyclerSelectVideoEncodingText.setText(context.getString(R.string.video_encoding_fail));
                selectVideoViewHolder.recyclerSelectVideoEncodingText.setVisibility(View.VISIBLE);
                selectVideoViewHolder.selectVideoThumbnail.setVisibility(View.INVISIBLE);
                break;
        }

        // 재생 시간
        String videoTime = CommonUtil.VideoTime(contentModel.playtime);
        selectVideoViewHolder.selectVideoTimeText.setText(videoTime);

        // 성인인증
        if(showContent){
            selectVideoViewHolder.selectVideoTitleText.setText(contentModel.title);
            selectVideoViewHolder.recyclerSelectVideoLeftDetailLayout.setVisibility(View.VISIBLE);
            selectVideoViewHolder.recyclerSelectVideoLeftMore.setVisibility(View.VISIBLE);
            selectVideoViewHolder.selectVideoTimeText.setVisibility(View.VISIBLE);
        }else {
            // Hidden adult rows get a fixed title and lose their details, menu button and
            // duration.
            selectVideoViewHolder.selectVideoTitleText.setText(context.getString(R.string.adult_video_title));
            selectVideoViewHolder.recyclerSelectVideoLeftDetailLayout.setVisibility(View.GONE);
            selectVideoViewHolder.recyclerSelectVideoLeftMore.setVisibility(View.GONE);
            selectVideoViewHolder.selectVideoTimeText.setVisibility(View.GONE);
        }

        // 조회수 / 시간
        String videoInformation = CommonUtil.viewCountConvert(contentModel.view_count) + " " + "·" + " " + CommonUtil.TimeChange(context, contentModel.created);
        selectVideoViewHolder.selectVideoDateText.setText(videoInformation);

        // 1depth more
        selectVideoViewHolder.recyclerSelectVideoLeftMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 삭제 목록
                ArrayList<String> removeTexts = new ArrayList<>();
                // The menu has one entry, and the callback compares the chosen label against this
                // same string to decide to delete.
                removeTexts.add(context.getString(R.string.removed_from_playlist_content));

                // 다이얼로그 바텀 시트
                dialogBottomSheetDefault = new DialogBottomSheetDefault(context, removeTexts, "", data -> {
                    // The dialog is closed after any choice, without waiting for the delete
                    // request, whose result arrives later in onSuccess.
                    if (data.equals(context.getString(R.string.removed_from_playlist_content))) {
                        // 재생 목록 동영상 삭제
                        RetrofitSender.getClient().playlist_content_delete(playlistId, contentModel.content_id, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try{
                                    // An empty body ends the callback without a message.
                                    if(response.body() == null) return;

                                    // 응답
                                    String responseString = response.body().string();
                                    JSONObject obj = new JSONObject(responseString);

                                    // ok 일 때
                                    if(obj.get("result_code").equals("1")){
                                        CommonUtil.CustomToast(context, context.getString(R.string.deleted), Toast.LENGTH_LONG);
                                        // Type 1 is sent to the edit activity only after the
                                        // server confirms the delete.
                                        if(PlaylistEditActivity.playListEditListener != null)
                                            PlaylistEditActivity.playListEditListener.ListenerPlayListEdit(1, "");

                                        if(ChannelPlaylistManageFragment.channelPlaylistManageListener != null){
                                            ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                                        }

                                        if(ChannelPlaylistFragment.channelPlaylistListener != null){
                                            ChannelPlaylistFragment.channelPlaylistListener.ListenerChannelPlaylist();
                                        }
                                    }else {
                                        CommonUtil.CustomToast(context, obj.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch (IOException | JSONException e) {
                                    // Read and parse errors are only printed, so the user sees no
                                    // message in that case.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    // 다이얼로그 종료
                    dialogBottomSheetDefault.cancel();
                });

                // 다이얼로그 출력
                dialogBottomSheetDefault.show();
            }
        });

        selectVideoViewHolder.selectVideoRelative.setOnClickListener(view -> {
            String listStatus;
            // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any
            // other text gives "no_saved".
            if(Boolean.parseBoolean(playlistModel.is_saved)) listStatus = "saved"; else listStatus = "no_saved";
            // The edit activity is told with type 3 before the video screen opens with the user's
            // GRADE, which is 0 when it was never stored.
            PlaylistEditActivity.playListEditListener.ListenerPlayListEdit(3, "");
            CommonStatic.MoveVideoFragment(contentModel.content_id, playlistId, String.valueOf(CM.get().pref.getInt("GRADE", 0)), listStatus);
        });
    }

    /**
     * Called once per step of a drag. startPosition and moveContentId are taken on the first step
     * of a drag, unless the same item is dragged on from where it was left, but endPosition on
     * every step. Dragging an item from 2 to 5 through 3 and 4 leaves them at 2 and 5. Both stay
     * -1 until a drag happens.
     */
    @Override
    public boolean onItemMove(int source_position, int target_position) {
        // 움직인 콘텐츠 아이디
        if(startPosition == -1 || source_position != endPosition){
            startPosition = source_position;
            // The id is read before the swap below, so it belongs to the item being dragged.
            moveContentId = contentListModel.contents.get(source_position).content_id;
        }

        // 포지션 저장
        endPosition = target_position;

        // 모델 위치 교환
        Collections.swap(contentListModel.contents, source_position, target_position);

        // 어댑터 위치 교환
        notifyItemMoved(source_position, target_position);

        // Collections.swap exchanges two items, which is the same as a one-row move only when the
        // positions are adjacent; a drag from 2 to 5 arrives here as the steps 2→3, 3→4 and 4→5.
        return true;
    }

    /**
     * The held row is tinted while it is being dragged.
     */
    @Override
    public void onSelected(SelectVideoViewHolder myViewHolder) {
        //선택되었다면
        myViewHolder.selectVideoRelative.setBackgroundColor(Color.parseColor("#e5e6e8"));
    }

    /**
     * When the drag ends, the row is reset to the app background colour.
     */
    @Override
    public void onClear(SelectVideoViewHolder myViewHolder) {
        //드래그 끝났으면
        myViewHolder.selectVideoRelative.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor));
    }

    /**
     * Type 0 saves the pending drag and uses only saveLevel; type 1 shows a new playlist thumbnail
     * and uses only thumbUrl; any other type does nothing.
     */
    @Override
    public void ListenerPlayListEdit(int type, int saveLevel, String thumbUrl) {
        switch (type){
            // 동영상의 위치를 이동하였을 때
            case 0:
                // 취소 했을 때
                if(startPosition == -1) return;
                // If either position is still -1, no drag has happened since the last successful
                // sort, so there is nothing to send.
                if(endPosition == -1) return;

                // 드래그 하였고, 수정 버튼을 눌렀을 때
                if(startPosition != endPosition){
                    // Only saveLevel 0 sends a request; any other value leaves both positions set,
                    // so a later call can still save this drag. The offset is end minus start, so
                    // moving an item from 2 to 5 sends 3 and moving it from 5 to 2 sends -3. An
                    // item dropped back where it began sends nothing.
                    if(saveLevel == 0){
                        // 오프셋 체크
                        int offset = endPosition - startPosition;

                        // 정렬 요청
                        RetrofitSender.getClient().playlist_sort(playlistId, moveContentId, "offset", offset, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try{
                                    if(response.body() == null) return;

                                    // 응답
                                    String responseString = response.body().string();
                                    JSONObject obj = new JSONObject(responseString);

                                    // ok 일 때
                                    if(obj.get("result_code").equals("1")){
                                        // 변수 초기화
                                        startPosition = -1;
                                        // The positions are reset only on success, so after a
                                        // failure the same drag can be sent again.
                                        endPosition = -1;

                                        // 썸네일 변경
                                        if(PlaylistEditActivity.isThumbChangePossible() && PlaylistEditActivity.playListEditListener != null){
                                            // After the swaps, item 0 is the new first video; the
                                            // large thumbnail path built from its bucket and image
                                            // name goes to the activity as type 2.
                                            String thumbUrl = contentListModel.contents.get(0).thumb_bucket_url + "/thumbs/l/" + contentListModel.contents.get(0).thumb_img;
                                            PlaylistEditActivity.playListEditListener.ListenerPlayListEdit(2, thumbUrl);
                                        }

                                        // The rows were only moved on screen: the list this adapter
                                        // binds from is reloaded in the new order.
                                        if(PlaylistEditActivity.playListEditListener != null){
                                            PlaylistEditActivity.playListEditListener.ListenerPlayListEdit(0, "");
                                        }

                                        if(ChannelPlaylistFragment.channelPlaylistListener != null){
                                            ChannelPlaylistFragment.channelPlaylistListener.ListenerChannelPlaylist();
                                        }

                                        if(ChannelPlaylistManageFragment.channelPlaylistManageListener != null){
                                            ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                                        }

                                    }else {
                                        // On a server error the positions are kept as they were.
                                        CommonUtil.CustomToast(context, obj.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }

                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                break;
            // 썸네일 변경했을 때
            case 1:
                // 썸네일 적용
                Glide.with(context).load(thumbUrl).into(topThumbnail);

                // 완료 메시지
                CommonUtil.CustomToast(context, context.getString(R.string.set_changed), Toast.LENGTH_SHORT);
                break;
        }
    }
}
