/*
 * Runs the channel owner's dashboard screen. It loads the channel header, the optional main video,
 * the five newest contents and a short comment list, each over Retrofit. Image picks for the
 * profile thumbnail or the channel background follow one path: PermissionCheck, then thumbLauncher
 * or backLauncher, then SetImage, which may shrink the image, and finally ThumbnailChange or
 * BackgroundChange uploads it. Other screens reach this fragment through the static
 * channelDashboardListener, whose process codes pick an action, such as opening the bottom comment
 * editor. The editor's mode lives in shared fields (postType, commentEdit, reply ids and
 * replyText) that the send button reads.
 */
package com.drarolia.player.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SelectVideoActivity;
import com.drarolia.player.Adapter.ChannelManageFragment;
import com.drarolia.player.Adapter.RecyclerCommentAdapter;
import com.drarolia.player.Adapter.RecyclerCommunityCommentManagerAdapter;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.DiffCallback.DiffCallbackCommentModel;
import com.drarolia.player.DiffCallback.DiffCallbackCommunityCommentModel;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.ChannelDashboardListener;
import com.drarolia.player.Model.ChannelCommentGetModel;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Model.CommunityCommentListModel;
import com.drarolia.player.Model.CommunityCommentModel;
import com.drarolia.player.Model.ContentGetModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.Comment;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.databinding.FragmentChannelDashboardBinding;
import com.drarolia.player.views.commom.basic.BasicFragment;
import com.gun0912.tedpermission.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements ChannelDashboardListener, so other components can drive this screen through
 * ListenerChannelDashboard and ListenerComment without holding a reference to the fragment.
 */
public class ChannelDashboardFragment extends BasicFragment implements ChannelDashboardListener {
    /**
     * Assigned in onCreateView, so it points at the fragment whose view was created most recently;
     * callers use this static to reach the live dashboard.
     */
    public static ChannelDashboardListener channelDashboardListener;
    /**
     * Set in onAttach and used by every network callback for toasts, Glide and resources, so those
     * callbacks rely on the fragment having been attached first.
     */
    Context context;
    private Activity mActivity;
    FragmentChannelDashboardBinding binding;
    String channelId, accountId;
    ChannelGetModel channelGetModel;
    ChannelCommentGetModel channelCommentGetModel;
    //썸네일 변경, 백그라운드 변경 구분 플래그
    int THUMBNAIL_CHANGE = 10, BACKGROUND_CHANGE = 20, commentCount;
    /**
     * mainVideo decides whether the "disable main video" option is offered. mainViolate blocks
     * picking a new main video. commentPost tells which list (content comments or board posts) is
     * showing. commentEdit and postType are set by process codes 3 and 5 and choose what the send
     * button does.
     */
    boolean mainVideo, watchPossible, mainViolate, commentPost, commentEdit, postType;
    /**
     * contentId is the current main video's id for MoveMainVideo. replyText mirrors the editor
     * text through the TextWatcher. replyContentId and replyId are the content and parent comment
     * ids for a content comment.
     */
    String contentId, replyText, replyContentId, replyId;
    /**
     * The board comment id recorded by process code 5 and sent by CommunityCommentEditSend.
     */
    int communityCommentId;


    /**
     * Attaches an empty arguments Bundle; the fragment reads its channel and account ids from
     * preferences instead of from arguments.
     */
    public static ChannelDashboardFragment newInstance() {
        ChannelDashboardFragment channelDashboardFragment = new ChannelDashboardFragment();
        Bundle args = new Bundle();
        channelDashboardFragment.setArguments(args);
        return channelDashboardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated through DataBindingUtil, so every view below is reached through the generated
        // binding fields.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_channel_dashboard, viewGroup, false);
        // Registered before any request is started, so callbacks arriving later from other screens
        // find this instance.
        channelDashboardListener = this;

        // Both ids fall back to an empty string when the preference is missing; channelId is sent
        // unchanged in the channel and content requests.
        channelId = CM.get().pref.getString("CHANNEL_ID", "");
        accountId = CM.get().pref.getString("ACCOUNT_ID", "");

        // Passing false means no "main video set/disabled" toast for this first load; only
        // SetMainVideo passes true.
        SettingData(false);
        ContentListRecycler();
        CommentListRecycler();

        EditText();
        Click();

        return binding.getRoot();
    }

    /**
     * Wires every tap on the dashboard. Most taps either open the gallery through PermissionCheck
     * with a change flag, or forward a code to ChannelManageFragment.channelSettingListener. That
     * listener must already be set, because these lambdas call it without a null check.
     */
    @SuppressLint("SetTextI18n")
    void Click() {
        //갤러리에서 백그라운드 이미지 설정
        binding.channelDashboardCameraImage.setOnClickListener(v -> PermissionCheck(BACKGROUND_CHANGE));
        // The profile image is wired to the thumbnail flag here and again further down; the
        // listener set last is the one that stays.
        binding.channelDashboardProfileImage.setOnClickListener(v -> PermissionCheck(THUMBNAIL_CHANGE));

        //설정탭의 채널 이름으로
        binding.channelDashboardChannelName.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 4, ""));
        // The channel name, the edit icon and the user name text all forward the same code pair
        // (0, 4) to the channel manage listener.
        binding.channelDashboardNameEdit.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 4, ""));
        binding.channelDashboardNameText.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 4, ""));

        //메인 비디오 콘텐츠 영상보기로
        binding.channelDashboardBigThumbnail.setOnClickListener(v -> MoveMainVideo());
        binding.channelDashboardTitle.setOnClickListener(v -> MoveMainVideo());
        binding.channelDashboardCountLayout.setOnClickListener(v -> MoveMainVideo());

        //전체보기 맨 아래 리사이클러
        binding.channelDashboardVideoViewAll.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 1, ""));
        // Forwards (0, 2) to the manage listener. If the comment manage screen's listener exists,
        // it then sends code 5 with commentPost, so that screen can show the same list kind as
        // this dashboard.
        binding.channelDashboardCommentViewAll.setOnClickListener(v -> {
            ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 2, "");
            // The comment manage listener is static and may not be set yet; in that case only the
            // tab switch happens.
            if (ChannelCommentManageFragment.channelManageCommentListener == null) return;
            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(5, "", "", "", 0, commentPost);
        });

        //갤러리에서 썸네일 이미지 설정, 프로필 이미지
        binding.channelDashboardAccountProfileImage.setOnClickListener(v -> PermissionCheck(THUMBNAIL_CHANGE));
        binding.channelDashboardProfileImage.setOnClickListener(v -> PermissionCheck(THUMBNAIL_CHANGE));
        binding.channelDashboardTopBackground.setOnClickListener(v -> PermissionCheck(BACKGROUND_CHANGE));
        binding.channelDashboardCameraImage.setOnClickListener(v -> PermissionCheck(BACKGROUND_CHANGE));

        //메인 비디오 변경
        binding.channelDashboardMoreImage.setOnClickListener(v -> {
            // The "set" entry is always present. The "disable" entry is added only while a main
            // video is shown, so the sheet has either one or two options.
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(context.getString(R.string.set_channel_main_video));
            if (mainVideo) stringArrayList.add(context.getString(R.string.disable_channel_main_video));

            // The empty third argument means no option is pre-marked. The selection is matched by
            // comparing against the same localized strings.
            new DialogBottomSheetDefault(context, stringArrayList, "", selectemString -> {
                // Choosing "disable" sends id 0, the value the server's content_main also uses for
                // "no main video" when SettingData reads it back.
                if (selectemString.equals(context.getString(R.string.set_channel_main_video))) SelectMainVideo();
                else if(selectemString.equals(context.getString(R.string.disable_channel_main_video))) SetMainVideo(0);
            }).show();
        });

        // The video count area forwards (0, 1), the same code as the video "view all" link, and
        // the playlist area forwards (0, 3).
        binding.channelDashboardVideoLayout.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 1, ""));
        binding.channelDashboardPlaylistLayout.setOnClickListener(v -> ChannelManageFragment.channelSettingListener.ListenerChannelManage(0, 3, ""));

        //메인 비디오가 없을 때 메인 비디오 선택으로.
        binding.channelDashboardNoVideo.setOnClickListener(v -> SelectMainVideo());

        //댓글 입력창 닫기
        binding.channelDashboardCommentManageBlack.setOnClickListener(v -> CloseComment());

        // The send button has no mode of its own. It acts on replyText and on the postType and
        // commentEdit flags left by the last ListenerChannelDashboard call with code 3 or 5.
        binding.channelDashboardCommentManageSendImage.setOnClickListener(v -> {
            // replyText is null before any typing and "" after CloseComment, so both cases end
            // here without a request.
            if (TextUtils.isEmpty(replyText)) return;
            // The limit is counted in Java chars: 1000 passes, 1001 shows the toast and sends
            // nothing.
            if (replyText.length() > 1000) {
                CommonUtil.CustomToast(context, context.getString(R.string.maximum_1000_characters), Toast.LENGTH_SHORT);
                return;
            }

            // For a board post (postType true), only the edit path exists; with commentEdit false
            // a tap sends nothing.
            if (postType) {
                if (commentEdit) CommunityCommentEditSend(); // 커뮤니티 수정
            }else{
                // For content comments, an edit modifies comment replyId on replyContentId, while
                // a new comment builds a CommentSendModel with the same two ids; both are tagged
                // with the Dashboard base.
                if (commentEdit) Comment.modifyComment(replyContentId, replyId, replyText, CommonEnum.CommentModifyBase.Dashboard);
                else Comment.sendComment(new CommentSendModel(replyContentId, replyText, replyId), CommonEnum.CommentBase.Dashboard);
            }
        });

        //리스트 타입
        binding.channelDashboardSortLayout.setOnClickListener(v -> {
            // The two options are the content comment list and the board post list; the current
            // label is passed so the sheet can mark it.
            ArrayList<String> stringArrayList = new ArrayList<>();
            stringArrayList.add(context.getString(R.string.content));
            stringArrayList.add(context.getString(R.string.board_content));

            // Picking an option sets commentPost before reloading. Later refreshes, such as the
            // one in ThumbnailChange or the one for code 1, read commentPost to know which list to
            // load.
            new DialogBottomSheetDefault(context, stringArrayList, binding.channelDashboardSortText.getText().toString(), selectedStr -> {
                if (selectedStr.equals(context.getString(R.string.content))) {
                    commentPost = false;
                    binding.channelDashboardSortText.setText(context.getString(R.string.content));
                    CommentListRecycler();
                } else if (selectedStr.equals(context.getString(R.string.board_content))) {
                    commentPost = true;
                    binding.channelDashboardSortText.setText(context.getString(R.string.board_content));
                    CommunityCommentManageRecycler();
                }
            }).show();

        });
    }

    /**
     * Closes the editor and reloads the content comment list, whatever commentPost currently says.
     */
    @Override
    public void ListenerComment() {
        CloseComment();
        CommentListRecycler();
    }

    /**
     * Keeps replyText in step with the editor. Because setText also fires onTextChanged, prefilled
     * text from codes 3 and 5 and the clearing in CloseComment both update replyText.
     */
    void EditText() {
        //댓글 입력 EditText listener
        binding.channelDashboardCommentManageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on each change, so the send button never reads the view
                // directly.
                replyText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * process is compared only with THUMBNAIL_CHANGE; any other value, BACKGROUND_CHANGE included,
     * opens the background launcher.
     */
    void PermissionCheck(int process) {
        phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // An ACTION_PICK intent with the image content type opens a gallery picker; its
                // result returns through thumbLauncher or backLauncher into SetImage.
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType(MediaStore.Images.Media.CONTENT_TYPE);
                if (process == THUMBNAIL_CHANGE) thumbLauncher.launch(i);
                else backLauncher.launch(i);
            }

            // When the permission is refused, no picker is opened and only a long toast is shown.
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(context, context.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        });
    }

    //채널과 메인 비디오에 대한 데이터 셋팅
    @SuppressLint("SetTextI18n")
    void SettingData(boolean changeMainVideo) {
        // Loads the channel, then, if a main video is set, loads that content as a second request.
        // Each outcome ends in setMainVideo or in a manage-listener call, except for a null
        // content body, which only shows a toast.
        RetrofitSender.getClient().channel_get(channelId).enqueue(new RetrofitCallBack<ChannelGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelGetModel> response) {
                // Stored in the field so other code can read the latest channel data after the
                // callback.
                channelGetModel = response.body();

                // A null body is treated like a failure: a toast, then the (2, 0) code that
                // setMainVideo also sends when it finishes.
                if (channelGetModel == null) {
                    CommonUtil.CustomToast(context, context.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                    ChannelManageFragment.channelSettingListener.ListenerChannelManage(2, 0, "");
                    return;
                }

                // result_code is compared as a string, so the header is filled only for the exact
                // value "1"; any other code shows the server's error_message.
                if (channelGetModel.result_code.equals("1")) {
                    //유저와 채널 구분
                    String processURL = channelGetModel.channel.background_bucket_url + "/thumbs/l/" + channelGetModel.channel.background_img;
                    Glide.with(context).load(processURL).into(binding.channelDashboardTopBackground);
                    CommonStatic.ThumbnailCircleSettingAddress(context, channelGetModel.user.thumb_bucket_url, channelGetModel.user.thumb_img, binding.channelDashboardAccountProfileImage);
                    binding.channelDashboardChannelName.setText(channelGetModel.channel.channel_name);
                    binding.channelDashboardNameText.setText(channelGetModel.user.name);

                    // Each count goes through setTextCount, which turns a "0" into a dash
                    // placeholder instead of a number.
                    setTextCount(binding.channelDashboardSubscriberCount, channelGetModel.channel.subscriber_count);
                    setTextCount(binding.channelDashboardVideoCount, channelGetModel.channel.content_count);
                    setTextCount(binding.channelDashboardPlaylistCount, channelGetModel.channel.playlist_count);
                    setTextCount(binding.channelDashboardViewCount, channelGetModel.channel.total_view_count);

                    // content_main of "0" means no main video, so the view goes straight to the
                    // empty state without a second request.
                    if (!channelGetModel.channel.content_main.equals("0")) {
                        RetrofitSender.getClient().content_info(channelGetModel.channel.content_main).enqueue(new RetrofitCallBack<ContentGetModel>() {
                            @Override
                            protected void onSuccess(Response<ContentGetModel> response) {
                                ContentGetModel contentGetModel = response.body();

                                if (contentGetModel == null) {
                                    CommonUtil.CustomToast(context, context.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                                    return;
                                }

                                if (contentGetModel.result_code.equals("1")) {
                                    contentId = contentGetModel.content.content_id;
                                    // RESTRICTED_MODE defaults to true. So, for example, with the
                                    // preference missing and adult true the video is not
                                    // watchable, while turning restricted mode off makes any
                                    // content watchable.
                                    watchPossible = (!CM.get().pref.getBoolean("RESTRICTED_MODE", true) || !contentGetModel.content.adult);

                                    // watchPossible and contentId are set before setMainVideo
                                    // runs, because that method and MoveMainVideo read them.
                                    setMainVideo(contentGetModel, changeMainVideo);
                                } else setMainVideo(null, changeMainVideo);
                            }
                        });
                    } else setMainVideo(null, changeMainVideo);
                } else {
                    CommonUtil.CustomToast(context, channelGetModel.error_message, Toast.LENGTH_LONG);
                    ChannelManageFragment.channelSettingListener.ListenerChannelManage(2, 0, "");
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    void setMainVideo(ContentGetModel contentGetModel, boolean changeMainVideo) {
        // The null state clears contentId and watchPossible, so taps on the thumbnail or title do
        // nothing until a new main video loads.
        if (contentGetModel == null) {
            mainVideo = false;
            binding.channelDashboardBigThumbnail.setImageDrawable(null);
            binding.channelDashboardNoVideo.setVisibility(View.VISIBLE);
            binding.channelDashboardTime.setVisibility(View.GONE);
            binding.channelDashboardCountLayout.setVisibility(View.INVISIBLE);
            binding.channelDashboardTitle.setText(context.getString(R.string.show_your_main_video));
            contentId = null;
            watchPossible = false;
            // The "disabled" toast appears only after an explicit change; the first load passes
            // false and stays silent.
            if (changeMainVideo) CommonUtil.CustomToast(context, context.getString(R.string.disable_main_video), Toast.LENGTH_LONG);
        } else {
            mainVideo = true;

            //심의 시 처리
            if (contentGetModel.content.copyright_violate_count != 0) {
                // The violation details are shown only when the stored account id equals the
                // content's owner; other viewers get no view changes from either branch.
                if (CM.get().pref.getString("ACCOUNT_ID", "").equals(contentGetModel.content.account_id)) {
                    binding.channelDashboardTime.setVisibility(View.VISIBLE);
                    binding.channelDashboardCountLayout.setVisibility(View.VISIBLE);
                    binding.channelDashboardNoVideo.setText(context.getString(R.string.stop_post_argue));
                }
            } else if (contentGetModel.content.privacy_violate_count != 0) {
                // Setting mainViolate makes SelectMainVideo return at once, and for the owner the
                // more icon is hidden, so neither path can replace the main video.
                mainViolate = true;

                if (CM.get().pref.getString("ACCOUNT_ID", "").equals(contentGetModel.content.account_id)) {
                    binding.channelDashboardTime.setVisibility(View.VISIBLE);
                    binding.channelDashboardCountLayout.setVisibility(View.VISIBLE);
                    binding.channelDashboardNoVideo.setText(context.getString(R.string.stop_post_video));
                    binding.channelDashboardMoreImage.setVisibility(View.GONE);
                }
            } else {
                // Clears the flag a previous privacy hold may have set, so picking a main video
                // works again.
                mainViolate = false;
                binding.channelDashboardNoVideo.setVisibility(View.GONE);

                // Uses the watchPossible value that SettingData computed just before this call.
                if (watchPossible) {
                    CommonStatic.ThumbnailRoundedCornersAddress(context, contentGetModel.content.thumb_bucket_url, contentGetModel.content.thumb_img, binding.channelDashboardBigThumbnail);
                    binding.channelDashboardTime.setText(CommonUtil.VideoTime(contentGetModel.content.playtime));

                    // For example, view_count "120" and income_viewer "35" give "120 · 35% · "
                    // followed by the text TimeChange returns for created.
                    String countAll = contentGetModel.content.view_count + " · " + contentGetModel.content.income_viewer + "% · " + CommonUtil.TimeChange(context, contentGetModel.content.created);
                    binding.channelDashboardCountText.setText(countAll);
                    binding.channelDashboardTitle.setText(contentGetModel.content.title);
                    binding.channelDashboardCountLayout.setVisibility(View.VISIBLE);
                    binding.channelDashboardMoreImage.setVisibility(View.VISIBLE);
                    binding.channelDashboardTime.setVisibility(View.VISIBLE);
                } else {
                    // The thumbnail gets a rounded gray background and the empty icon instead of
                    // the real image, and the more icon and duration are hidden.
                    binding.channelDashboardBigThumbnail.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_9c9ca3_radius6));
                    binding.channelDashboardBigThumbnail.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.empty_big_icon, null));
                    binding.channelDashboardTitle.setText(context.getString(R.string.adult_video_title));
                    binding.channelDashboardCountLayout.setVisibility(View.INVISIBLE);
                    binding.channelDashboardMoreImage.setVisibility(View.GONE);
                    binding.channelDashboardTime.setVisibility(View.GONE);
                }
            }

            if (changeMainVideo) CommonUtil.CustomToast(context, context.getString(R.string.complete_set_main_video), Toast.LENGTH_LONG);
        }

        // Sent on every path through this method, whether or not a video was found.
        ChannelManageFragment.channelSettingListener.ListenerChannelManage(2, 0, "");
    }

    /**
     * A value of exactly "0" shows "- -" in light gray; anything else is formatted by
     * viewCountConvert in the primary color. A null value would throw here, because equals is
     * called on it.
     */
    void setTextCount(TextView t, String value) {
        if (value.equals("0")) {
            t.setText("- -");
            t.setTextColor(ContextCompat.getColor(context, R.color.draroliaLightGray));
        } else {
            t.setText(CommonUtil.viewCountConvert(value));
            t.setTextColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
        }
    }

    //채널 콘텐츠 목록 가져오기
    void ContentListRecycler() {
        // Lists this channel's contents ordered by "created"; the other arguments are passed
        // through unchanged.
        RetrofitSender.getClient().content_list(null, "created", "all", channelId, null, null, 0, 5).enqueue(new RetrofitCallBack<ContentListModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                ContentListModel body = response.body();

                // A null body shows the empty layout like a zero result, but the "view all" label
                // is left as it was.
                if (body == null) {
                    binding.channelManageVideoZeroLayout.setVisibility(View.VISIBLE);
                    binding.channelDashboardVideoRecycler.setVisibility(View.GONE);
                    return;
                }

                // Here result_code is compared as an int, unlike the string comparison used for
                // the channel response.
                if (body.result_code == 1) {
                    if (body.contents.size() == 0) {
                        binding.channelManageVideoZeroLayout.setVisibility(View.VISIBLE);
                        binding.channelDashboardVideoRecycler.setVisibility(View.GONE);
                    } else {
                        binding.channelManageVideoZeroLayout.setVisibility(View.GONE);
                        binding.channelDashboardVideoRecycler.setVisibility(View.VISIBLE);

                        // A new LinearLayoutManager and adapter are made on every reload, so a
                        // refresh through code 2 rebuilds the list instead of diffing against the
                        // old one.
                        binding.channelDashboardVideoRecycler.setHasFixedSize(true);
                        binding.channelDashboardVideoRecycler.setLayoutManager(new LinearLayoutManager(context));
                        // An empty model is inserted at position 0 before the list goes to the
                        // adapter. The count below leaves it out, so 3 returned contents show as
                        // "(3)", while an empty result shows "(0)".
                        body.contents.add(0, new ContentModel());


                        RecyclerThumbnailMiddleAdapter Adapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, body, "ChannelDashboardFragment", null, "created");
                        binding.channelDashboardVideoRecycler.setAdapter(Adapter);
                        Adapter.submitList(new ArrayList<>(body.contents));
                    }
                    // Runs for both the empty and the filled case, so the label always shows the
                    // count without the inserted model.
                    String viewAll = context.getString(R.string.view_all) + " (" + (body.contents.isEmpty() ? 0 : body.contents.size() - 1) + ")";
                    binding.channelDashboardVideoViewAll.setText(viewAll);
                } else CommonUtil.CustomToast(context, body.error_message, Toast.LENGTH_LONG);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    void CommentListRecycler() {
        // Loads the content comments with the arguments 0 and 5. commentCount takes the server's
        // total_count, not the size of the returned list.
        RetrofitSender.getClient().channel_comment_get(0, 5).enqueue(new RetrofitCallBack<ChannelCommentGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelCommentGetModel> response) {
                ChannelCommentGetModel channelCommentGetModel = response.body();

                if (channelCommentGetModel == null) {
                    CommonUtil.CustomToast(context, context.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                    return;
                }

                if (channelCommentGetModel.result_code.equals("1")) {
                    // The zero check uses total_count, so an empty page with a non-zero total
                    // would still show the list views.
                    commentCount = channelCommentGetModel.total_count;

                    if (commentCount == 0) {
                        binding.channelManageCommentZeroLayout.setVisibility(View.VISIBLE);
                        binding.channelDashboardCommentRecycler.setVisibility(View.GONE);
                        binding.channelDashboardCommentTitle.setVisibility(View.GONE);
                    } else {
                        binding.channelManageCommentZeroLayout.setVisibility(View.GONE);
                        binding.channelDashboardCommentRecycler.setVisibility(View.VISIBLE);
                        binding.channelDashboardCommentTitle.setVisibility(View.VISIBLE);

                        // The field is replaced only when comments exist. After a reload that
                        // returns zero, it still holds the previous response.
                        ChannelDashboardFragment.this.channelCommentGetModel = channelCommentGetModel;
                        binding.channelDashboardCommentRecycler.setHasFixedSize(false);
                        binding.channelDashboardCommentRecycler.setLayoutManager(new LinearLayoutManager(context));

                        // The adapter gets the whole response, plus its contents and users lists,
                        // next to the comments submitted below, so each row can look up its
                        // content and author. It casts context to Activity.
                        RecyclerCommentAdapter adapter = new RecyclerCommentAdapter(new DiffCallbackCommentModel(), (Activity) context, ChannelDashboardFragment.this.channelCommentGetModel, ChannelDashboardFragment.this.channelCommentGetModel.contents, ChannelDashboardFragment.this.channelCommentGetModel.users);
                        binding.channelDashboardCommentRecycler.setAdapter(adapter);
                        // A fresh ArrayList copy is submitted so the ListAdapter diffs against a
                        // list that the response object cannot change later.
                        adapter.submitList(new ArrayList<>(ChannelDashboardFragment.this.channelCommentGetModel.comments));
                    }

                    // The comment link always reads "view more" and shows no count, unlike the
                    // video link.
                    binding.channelDashboardCommentViewAll.setText(context.getString(R.string.view_more));
                } else CommonUtil.CustomToast(context, channelCommentGetModel.error_message, Toast.LENGTH_LONG);
            }
        });
    }

    void CommunityCommentManageRecycler() {
        // channelId is parsed to an int for this call, so a channel id that is not a number throws
        // before any request is made.
        RetrofitSender.getClient().channel_community_dash_manage_list(Integer.parseInt(channelId)).enqueue(new RetrofitCallBack<CommunityCommentListModel>() {
            @Override
            protected void onSuccess(Response<CommunityCommentListModel> response) {

                // A null body returns without any change or toast, and the previously shown list
                // stays.
                if (response.body() == null) return;

                CommunityCommentListModel model = response.body();

                // result_code arrives as a string and is parsed to an int, so "1" and "01" both
                // pass.
                if (Integer.parseInt(model.result_code) == 1) {

                    if(model.list.size() == 0){
                        binding.channelManageCommentZeroLayout.setVisibility(View.VISIBLE);
                        binding.channelDashboardCommentRecycler.setVisibility(View.GONE);
                        binding.channelDashboardCommentTitle.setVisibility(View.GONE);
                    }else{
                        binding.channelManageCommentZeroLayout.setVisibility(View.GONE);
                        binding.channelDashboardCommentRecycler.setVisibility(View.VISIBLE);
                        binding.channelDashboardCommentTitle.setVisibility(View.VISIBLE);

                        List<CommunityCommentModel> list = new ArrayList<>();

                        // Shows at most five posts from the front of the list: 8 returned gives 5
                        // rows, 3 returned gives 3.
                        int Size = Math.min(model.list.size(), 5);
                        for(int i=0; i<Size; i++){
                            list.add(model.list.get(i));
                        }

                        // This adapter takes no models besides the list. It replaces whichever
                        // adapter CommentListRecycler had set on the same RecyclerView.
                        RecyclerCommunityCommentManagerAdapter RecyclerCommunityCommentManagerAdapter = new RecyclerCommunityCommentManagerAdapter(new DiffCallbackCommunityCommentModel(), (Activity) context);
                        binding.channelDashboardCommentRecycler.setAdapter(RecyclerCommunityCommentManagerAdapter);
                        RecyclerCommunityCommentManagerAdapter.submitList(new ArrayList<>(list));
                        // Item animations are turned off for this list only; the content comment
                        // adapter keeps the default animator.
                        binding.channelDashboardCommentRecycler.setItemAnimator(null);
                    }
                } else CommonUtil.CustomToast(context, model.error_message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Opens the main video, or shows the adult dialog when watchPossible is false.
     */
    void MoveMainVideo() {
        // contentId is null when there is no main video and before SettingData has finished, so
        // early taps do nothing.
        if (TextUtils.isEmpty(contentId)) return;

        // The GRADE preference, default 0, is turned into a string and passed with the content id.
        if (watchPossible) {
            //썸네일 클릭시 영상이 보이도록 조치
            CommonStatic.MoveVideoFragment(contentId, null, String.valueOf(CM.get().pref.getInt("GRADE", 0)), "");
        } else CommonUtil.WatchAdultDialog(context);
    }

    /**
     * The picker returns its choice through mainVideoLauncher, which passes the chosen id to
     * SetMainVideo.
     */
    void SelectMainVideo() {
        // Stays blocked while the current main video is on a privacy hold; setMainVideo clears the
        // flag only for content without violations.
        if (mainViolate) return;

        // playlistEdit false and the channel id are the extras SelectVideoActivity receives for
        // this selection.
        Intent intent = new Intent(context, SelectVideoActivity.class);
        intent.putExtra("playlistEdit", false);
        intent.putExtra("channelId", channelId);
        mainVideoLauncher.launch(intent);
    }

    /**
     * Hides the editor, its dim overlay and the keyboard. It does not reset commentEdit or
     * postType; the next code 3 or 5 overwrites them.
     */
    void CloseComment() {
        // Clearing the text also sets replyText to "" through the TextWatcher, so a send tap after
        // closing sends nothing.
        binding.channelDashboardCommentManageEdit.setText("");
        binding.channelDashboardCommentManageLinear.setVisibility(View.GONE);
        binding.channelDashboardCommentManageBlack.setVisibility(View.GONE);
        CommonUtil.KeyboardShowHide(context, binding.channelDashboardCommentManageEdit, false);
    }

    /**
     * Left empty; the taps are handled by the lambdas set in Click.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is stored as well, while the callbacks use context, which they cast to
        // Activity for the comment adapters.
        this.context = context;
        this.mActivity = getActivity();
    }

    //썸네일 이미지 설정
    void ThumbnailChange(File file) {

        // The file is sent as a multipart part named "thumb_img", with its own file name.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part SentFile = MultipartBody.Part.createFormData("thumb_img", file.getName(), requestBody);

        // On success it updates the stored thumbnail, redraws the profile image, and refreshes
        // whichever comment list is showing and the comment manage screen if it exists. It also
        // sends code 5 to MainActivity.
        RetrofitSender.getClient().user_thumb(SentFile).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {

                    // A null body ends the callback silently, with no toast.
                    if (response.body() == null) return;


                    // The body is read as a string once, parsed as JSON, and not read again.
                    String str_value = response.body().string();
                    JSONObject json = new JSONObject(str_value);

                    // JSONObject.get returns the raw value, so this matches only when result_code
                    // is the JSON string "1"; a numeric 1 would be an Integer and not match.
                    if (json.get("result_code").equals("1")) {
                        // Only the image name is saved; the avatar is rebuilt from it and the
                        // THUMBNAIL_URL preference, which this response does not change.
                        CM.get().editor.putString("THUMBNAIL", json.get("thumb_img").toString());
                        CM.get().editor.apply();

                        CommonUtil.CustomToast(context, getString(R.string.changed_profile_image), Toast.LENGTH_SHORT);

                        CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.channelDashboardAccountProfileImage);

                        // Uses commentPost, so the refresh matches the list picked in the sort
                        // sheet.
                        if (commentPost) CommunityCommentManageRecycler();
                        else CommentListRecycler();
                        // The listener is static and may be null if that screen has not been
                        // created, so it is checked first.
                        if (ChannelCommentManageFragment.channelManageCommentListener != null)
                            ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, true);
                        // mainProcessListener is called without a null check, so it must have been
                        // set by MainActivity.
                        MainActivity.mainProcessListener.ListenerMainProcess(5, null, null);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //백그라운드 이미지 설정
    void BackgroundChange(File file) {

        // Uses the part name "background_img"; the upload itself works like ThumbnailChange.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part SentFile = MultipartBody.Part.createFormData("background_img", file.getName(), requestBody);

        // On a "1" result it reloads the whole header through SettingData(false) rather than
        // drawing the new image directly; any other result does nothing visible.
        RetrofitSender.getClient().channel_background_edit(SentFile).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String str_value = response.body().string();
                    JSONObject json = new JSONObject(str_value);

                    if (json.get("result_code").equals("1")) SettingData(false);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //메인 비디오 세팅 통신
    void SetMainVideo(int video) {
        // The id goes to content_main; 0 comes from the disable option and any other value from
        // mainVideoLauncher.
        RetrofitSender.getClient().content_main(video).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {

                    // A null body returns before SettingData, so the screen keeps its old main
                    // video.
                    if (response.body() == null) return;

                    // The body string is parsed once; result_code decides between reloading and
                    // showing error_message.
                    String str_value = response.body().string();
                    JSONObject json = new JSONObject(str_value);

                    if (json.get("result_code").equals("1")) //메인 채널의 videoId값 SettingData를 통해서 셋팅.
                        SettingData(true);
                    else CommonUtil.CustomToast(context, json.get("error_message").toString(), Toast.LENGTH_LONG);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //영상을 셋팅하기 위해, 영상 목록과 관련한 가져오기
    ActivityResultLauncher<Intent> mainVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled picker returns a result other than RESULT_OK and leaves the main
                // video unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();

                    // A result without data shows "can not load video" instead of throwing in the
                    // parse below.
                    if (intent == null) {
                        CommonUtil.CustomToast(context, context.getString(R.string.can_not_load_video), Toast.LENGTH_SHORT);
                        return;
                    }

                    // The "contentId" extra must be a decimal string; a missing or non-numeric
                    // value throws here.
                    SetMainVideo(Integer.parseInt(intent.getStringExtra("contentId")));
                }
            });


    //이미지 가져오기 위한 launcher
    ActivityResultLauncher<Intent> thumbLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // thumbLauncher and backLauncher differ only in the flag they pass to SetImage.
                // Like every launcher here, they are registered as field initializers, because
                // registerForActivityResult must be called before the fragment is created.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    if (data == null) {
                        CommonUtil.CustomToast(context, context.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }

                    // true sends the processed file to ThumbnailChange.
                    SetImage(data, true);
                }
            });

    /**
     * Same handling as thumbLauncher, but passes false, so the file goes to BackgroundChange.
     */
    ActivityResultLauncher<Intent> backLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    if (data == null) {
                        CommonUtil.CustomToast(context, context.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                        return;
                    }

                    SetImage(data, false);
                }
            });

    /**
     * Checks the picked image's MIME type, rejects GIFs, decodes the bitmap and applies its EXIF
     * rotation, then uploads either the original file or a shrunken copy. Only images whose width
     * plus height is over 1600 are rewritten.
     */
    @SuppressLint("Range")
    void SetImage(Intent data, boolean isThumbnail) {

        // An empty or null MIME type from the content resolver stops here with a toast.
        String mimeType = context.getContentResolver().getType(data.getData());

        if (TextUtils.isEmpty(mimeType)) {
            CommonUtil.CustomToast(context, context.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            return;
        }

        // Takes the text after the last "/", so "image/gif" becomes "gif" and is refused;
        // "image/png" passes.
        if (mimeType.substring(mimeType.lastIndexOf("/") + 1).equals("gif")) {
            CommonUtil.CustomToast(context, context.getString(R.string.not_supported_file_format), Toast.LENGTH_SHORT);
        } else {
            // If decoding fails, width and height stay 0, their sum is not over 1600, and the
            // original file path is uploaded.
            int width = 0, height = 0;
            String imagePath;
            Uri uri = data.getData();

            Bitmap bitmap = null;

            try {
                // The decode is caught together with NullPointerException, so a failed load shows
                // the toast and carries on with bitmap still null.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } catch (IOException | NullPointerException ignored) {
                CommonUtil.CustomToast(context, context.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            }

            // The file path comes from GetFile and is needed only for reading EXIF; any
            // IOException or NullPointerException while reading it is printed and skipped.
            imagePath = GetFile.getPathFromURI(context, uri);
            ExifInterface ei;

            try {
                // Reads TAG_ORIENTATION, default ORIENTATION_UNDEFINED, and rotates the bitmap to
                // match. The rotated bitmap is used only by the resize branch.
                ei = new ExifInterface(imagePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                bitmap = CommonStatic.rotateBitmap(bitmap, orientation);
            } catch (IOException | NullPointerException ex) {
                ex.printStackTrace();
            }

            // Kept outside the try so the finally block can close it whichever branch or catch
            // runs.
            Cursor cursor = null;

            try {
                String[] proj = {MediaStore.Images.Media.DATA};

                // Asks only for the DATA column. A null cursor throws a NullPointerException at
                // the next call and ends in the not-found toast.
                cursor = context.getContentResolver().query(uri, proj, null, null, null);

                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing, which the catch below also turns into the not-found toast.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();

                //CONTENT_URI형식이므로 file객체로 만들기 위해서 uri경로인 /data/ ~~ 따로 저장
                if ((width + height) > 1600) {
                    // The divisor is 1200 while the threshold is 1600. For example, 4000×3000
                    // gives 7000/1200 = 5 and a 800×600 copy, while 1000×700 gives 1700/1200 = 1
                    // and keeps its size.
                    int byteLimit = 1200;

                    // Integer division, so the scale factor is always a whole number of at least 1
                    // once the sum is over 1600.
                    int imageSize = (width + height) / byteLimit;
                    int newWidth = width / imageSize;
                    int newHeight = height / imageSize;

                    // The bitmap scaled here is the one rotated from EXIF above, so the uploaded
                    // copy keeps the corrected orientation.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);


                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The scaled bitmap is encoded as PNG with quality 100, so the uploaded file
                    // has PNG content even though it is named tempImage.jpg.
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] byteArray = baos.toByteArray();

                    // Uses one fixed name in the cache directory, so each resize overwrites the
                    // file from the previous one.
                    File croppedImageFile = new File(context.getCacheDir(), "tempImage.jpg");

                    try {
                        FileOutputStream fos = new FileOutputStream(croppedImageFile);
                        fos.write(byteArray);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (isThumbnail) ThumbnailChange(croppedImageFile);
                    else BackgroundChange(croppedImageFile);

                } else {
                    // Images of 1600 or less are uploaded from the original file path in
                    // MediaStore's DATA column, without the EXIF rotation.
                    File file = new File(cursor.getString(column_index));
                    if (isThumbnail) ThumbnailChange(file);
                    else BackgroundChange(file);
                }
            } catch (NullPointerException | IllegalArgumentException e) {
                // Ends without uploading; no server call is made on this path.
                CommonUtil.CustomToast(context, context.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            } finally {
                // Closed in finally, so the cursor is released after success or either caught
                // exception.
                if (cursor != null) cursor.close();
            }
        }
    }

    /**
     * Left empty; this fragment releases nothing extra when closing.
     */
    @Override
    protected void close() {

    }

    /**
     * Entry point for other screens. process picks the action: 0 sets the main video, 1 refreshes
     * comments, 2 reloads contents, 3 and 5 open the editor, 4 renames the channel. The unused
     * parameters are ignored for each code, and unknown codes do nothing.
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void ListenerChannelDashboard(int process, int videoId, int communityCommentId, String text, boolean boo) {
        switch (process) { //기본 셋팅
            case 0:
                SetMainVideo(videoId);
                break;
            case 1:
                // With boo false, the content comment list reloads whatever commentPost says. With
                // boo true, only the board list reloads, and only while it is showing; boo true
                // with commentPost false does nothing.
                if (boo) {
                    if (commentPost) CommunityCommentManageRecycler();
                }else CommentListRecycler();
                break;
            case 2:
                ContentListRecycler();
                break;
            case 3:
                // boo decides edit versus new comment; postType false sends the later tap down the
                // content comment path.
                commentEdit = boo;
                postType = false;
                // videoId is the content id and communityCommentId the parent comment id. Both are
                // kept as strings for the send and modify calls.
                replyContentId = String.valueOf(videoId);
                replyId = String.valueOf(communityCommentId);

                CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.channelDashboardCommentManageRoundImage);
                // text carries the text placed in the field, which is the existing text
                // when editing.
                binding.channelDashboardCommentManageEdit.setText(text);
                binding.channelDashboardCommentManageLinear.setVisibility(View.VISIBLE);
                binding.channelDashboardCommentManageBlack.setVisibility(View.VISIBLE);
                binding.channelDashboardCommentManageEdit.setFocusableInTouchMode(true);
                binding.channelDashboardCommentManageEdit.requestFocus();

                //딜레이를 조금 줘야 소프트키 팝업이 됨.
                new Handler().postDelayed(() -> CommonUtil.KeyboardShowHide(context, binding.channelDashboardCommentManageEdit, true), 100);
                break;
            // Here text is the new channel name.
            case 4: binding.channelDashboardChannelName.setText(text);
                break;
            case 5:
                // Only the board comment id is recorded; replyContentId and replyId keep their
                // last values, because the board edit path does not read them.
                this.communityCommentId = communityCommentId;
                commentEdit = boo;
                postType = true;

                // Same editor setup as code 3, but with postType true, so a send tap goes to
                // CommunityCommentEditSend when boo was true.
                CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.channelDashboardCommentManageRoundImage);
                binding.channelDashboardCommentManageEdit.setText(text);
                binding.channelDashboardCommentManageLinear.setVisibility(View.VISIBLE);
                binding.channelDashboardCommentManageBlack.setVisibility(View.VISIBLE);
                binding.channelDashboardCommentManageEdit.setFocusableInTouchMode(true);
                binding.channelDashboardCommentManageEdit.requestFocus();

                //딜레이를 조금 줘야 소프트키 팝업이 됨.
                new Handler().postDelayed(() -> CommonUtil.KeyboardShowHide(context, binding.channelDashboardCommentManageEdit, true), 100);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the board comment id from code 5 with the current replyText.
     */
    void CommunityCommentEditSend(){
        RetrofitSender.getClient().edit_community(communityCommentId, replyText).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    String str_value = response.body().string();
                    JSONObject json = new JSONObject(str_value);

                    // The value is turned into a string before parsing, so result_code as the JSON
                    // string "1" or the number 1 both count as success.
                    if(Integer.parseInt(json.get("result_code").toString()) == 1){
                        binding.channelDashboardCommentManageEdit.setText("");

                        // The extra setText("") above leaves nothing for CloseComment to clear;
                        // CloseComment still hides the views and the keyboard.
                        CloseComment();

                        CommunityCommentManageRecycler();

                        // Code 4 tells the comment manage screen, if it exists, that a board
                        // comment changed; the local list is reloaded just before.
                        if(ChannelCommentManageFragment.channelManageCommentListener != null) ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(4, "", "", "", 0, true);
                    } else CommonUtil.CustomToast(context, json.get("error_message").toString(), Toast.LENGTH_LONG);

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
