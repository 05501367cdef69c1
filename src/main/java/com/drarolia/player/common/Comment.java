/*
 * Sends new comments and edits to the server. When the response's result_code is "1", it refreshes
 * the affected screens through static listener fields on those screens. The caller's enum value
 * decides which listeners are called. Video comment and reply cases update the video adapter, the
 * comment page and the video fragment. Channel management and dashboard cases update those screens
 * instead. Both methods return at once and finish their work in the Retrofit callback. A null
 * body, a parse error or any other result code changes nothing on screen.
 */
package com.drarolia.player.common;

import com.drarolia.player.Activity.ChannelManageRepliesActivity;
import com.drarolia.player.Adapter.RecyclerVideoAdapter;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Fragment.CommentPageFragment;
import com.drarolia.player.Fragment.RepliesFragment;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.views.video.VideoFragment;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Comment {

    /**
     * The model is sent as it is through getClient(). The base value must match the screen that
     * sent it, because each case relies on that screen's listeners being set.
     */
    public static void sendComment(CommentSendModel model, CommonEnum.CommentBase base) {

        RetrofitSender.getClient().comment_put(model).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                if (response.body() == null) {
                    return;
                }

                try {
                    String str = response.body().string();
                    JSONObject obj = new JSONObject(str);
                    // True only when result_code is the string "1". A missing key throws
                    // JSONException, which the catch below logs.
                    boolean result = obj.get("result_code").equals("1");

                    if (result) {
                        switch (base) {
                            // All three static listeners must be set here, because none of them is
                            // null-checked.
                            case VideoComment:
                                RecyclerVideoAdapter.commentAdapterListener.ListenerCommentAdapter(0, "", "", "", 1);
                                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                                VideoFragment.videoFragmentListener.ListenerComment(false);
                                break;
                            case VideoReply:
                                CommentPageFragment.repliesPageListener.ListenerCommentPage(0, false);
                                // The replies list may not be open, so only its listener is
                                // null-checked. The comment page and video fragment listeners are
                                // required.
                                if (RepliesFragment.repliesFragmentListener != null)
                                    RepliesFragment.repliesFragmentListener.ListenerRepliesFragment(0, null, "", "");
                                VideoFragment.videoFragmentListener.ListenerComment(false);
                                break;
                            case ManageComment:
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerComment(false);
                                break;
                            case ManageReply:
                                // The server's comment_id for the new reply is passed, along with
                                // the sent text, to the replies activity's listener.
                                String id = obj.get("comment_id").toString();
                                if (ChannelManageRepliesActivity.channelManageRepliesListener != null)
                                    ChannelManageRepliesActivity.channelManageRepliesListener.ListenerComment(false, id, model.comment);
                                break;
                            // The dashboard listener is required. The comment management listener
                            // is optional and, when present, receives code 1.
                            case Dashboard:
                                ChannelDashboardFragment.channelDashboardListener.ListenerComment();
                                if (ChannelCommentManageFragment.channelManageCommentListener != null) {
                                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                                }
                                break;
                        }
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the edited text for comment id on videoId. As in sendComment, base chooses which
     * screens are notified.
     */
    public static void modifyComment(String id, String videoId, String comment, CommonEnum.CommentModifyBase base) {

        RetrofitSender.getClient().comment_modify(id, videoId, comment).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                if (response.body() == null) {
                    return;
                }

                try {
                    String str = response.body().string();
                    JSONObject obj = new JSONObject(str);
                    boolean result = obj.get("result_code").equals("1");

                    if (result) {
                        switch (base){
                            case Video:
                                // Passes true to the same listener to which sendComment's video
                                // cases pass false.
                                VideoFragment.videoFragmentListener.ListenerComment(true);
                                break;
                            case ManageComment:
                                // Both management listeners are required here with no null check,
                                // unlike the dashboard case below.
                                ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(1, 0, 0, "", false);
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerComment(true);
                                break;
                            case ManageReply:
                                if (ChannelManageRepliesActivity.channelManageRepliesListener != null)
                                    ChannelManageRepliesActivity.channelManageRepliesListener.ListenerComment(true, "", comment);
                                break;
                            case Dashboard:
                                ChannelDashboardFragment.channelDashboardListener.ListenerComment();
                                if (ChannelCommentManageFragment.channelManageCommentListener != null) {
                                    ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(1, "", "", "", 0, false);
                                }
                                break;
                        }
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
