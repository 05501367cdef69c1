/*
 * Binds the chat messages of a live room into one row layout that holds every message kind, and
 * shows only the section that matches the message's action ("notice", "system_message",
 * "system_message_not_back", "donation_candy", or anything else as a normal chat). Each bind
 * compares the viewer's account id, read from preferences at construction, with the streamer's id
 * and the author's id to decide whether a more button appears and which menu entries it offers.
 * Picking an entry goes through setMore to chatDelete, userBan, userBlock or userUnblock, which
 * each send a request for streamingId and react to the reply's result_code. Some outcomes are
 * pushed to static listeners on VideoFragment or LiveStreamingActivity. The screen flag selects
 * white-text string and icon variants.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.LiveStreamingActivity;
import com.drarolia.player.Activity.TermsPolityActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Model.Chatting;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.video.VideoFragment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class RecyclerLiveChatAdapter extends ListAdapter<Chatting, RecyclerView.ViewHolder> {
    Activity activity;

    /**
     * When true, rows use the white-text string and icon variants, and notice rows are collapsed
     * instead of shown.
     */
    boolean screen;
    /**
     * Read once in the constructor, with an empty string as the default, so a later account change
     * is not seen by an existing adapter.
     */
    String myAccountId;
    String streamingId;
    String streamingAccountId;
    /**
     * Chooses whether LiveStreamingActivity or VideoFragment answers the is-blocked check in
     * getChatBlockMenu.
     */
    boolean streaming;

    public RecyclerLiveChatAdapter(@NonNull DiffUtil.ItemCallback<Chatting> diffCallback, Activity activity, boolean screen, String streamingId, String streamingAccountId, boolean streaming) {
        super(diffCallback);
        this.activity = activity;
        this.screen = screen;
        this.streamingId = streamingId;
        this.streamingAccountId = streamingAccountId;
        this.streaming = streaming;
        myAccountId = CM.get().pref.getString("ACCOUNT_ID", "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_chat, parent, false);
        return new LiveChatViewHolder(view);
    }

    /**
     * One inflated layout carries all five sections (normal, donation, system, system-not-back and
     * notice), and binding only toggles their visibility.
     */
    static class LiveChatViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout normalChat, donationChat;
        ImageView chatRoundImage, chatMore, donationImage, donationMore;
        TextView chatManager, chatName, donationMessage, donationAmount, systemMessageText, systemDetailMessageText, systemMessageTextNotBack;
        ConstraintLayout donationLayout, systemMessageLayout, systemMessageNotBackLayout, noticeLayout;
        RelativeLayout chatNoticeLayout;
        ImageView chatNoticeRoundImage;
        TextView chatNoticeDetailText;

        public LiveChatViewHolder(@NonNull View itemView) {
            super(itemView);
            normalChat = itemView.findViewById(R.id.normal_chat);
            chatRoundImage = itemView.findViewById(R.id.chat_round_image);
            chatManager = itemView.findViewById(R.id.chat_manager);
            chatName = itemView.findViewById(R.id.chat_name);
            chatMore = itemView.findViewById(R.id.chat_more);

            donationChat = itemView.findViewById(R.id.donation_chat);
            donationLayout = itemView.findViewById(R.id.donation_layout);
            donationAmount = itemView.findViewById(R.id.donation_amount);
            donationMessage = itemView.findViewById(R.id.donation_message);
            donationImage = itemView.findViewById(R.id.donation_image);
            donationMore = itemView.findViewById(R.id.donation_more);

            systemMessageLayout = itemView.findViewById(R.id.system_message_layout);
            systemMessageText = itemView.findViewById(R.id.system_message_text);
            systemDetailMessageText = itemView.findViewById(R.id.system_detail_message_text);

            systemMessageNotBackLayout = itemView.findViewById(R.id.system_message_not_back_layout);
            systemMessageTextNotBack = itemView.findViewById(R.id.system_message_text_not_back);

            noticeLayout = itemView.findViewById(R.id.notice_layout);
            chatNoticeLayout = itemView.findViewById(R.id.chat_notice_layout);
            chatNoticeRoundImage = itemView.findViewById(R.id.chat_notice_round_image);
            chatNoticeDetailText = itemView.findViewById(R.id.chat_notice_detail_text);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveChatViewHolder viewHolder = (LiveChatViewHolder) holder;
        // Every action branch below sets the visibility of all five sections itself, so none
        // depends on state left by an earlier bind.
        Chatting chatContent = getItem(position);

        // message type setting
        if (chatContent.action.equals("notice")) {
            // A notice row shows only the notice section, then returns before any name, avatar or
            // menu binding.
            viewHolder.normalChat.setVisibility(View.GONE);
            viewHolder.donationChat.setVisibility(View.GONE);
            viewHolder.systemMessageLayout.setVisibility(View.GONE);
            viewHolder.systemMessageNotBackLayout.setVisibility(View.GONE);
            viewHolder.noticeLayout.setVisibility(View.VISIBLE);

            if (screen) {
                viewHolder.noticeLayout.setVisibility(View.GONE);
                // Zero width and height layout params make the whole row item take no space, not
                // just the hidden section.
                viewHolder.noticeLayout.setLayoutParams(new RecyclerView.LayoutParams(0,0));
            } else {
                // Tapping the notice detail opens TermsPolityActivity with type "rules".
                viewHolder.chatNoticeDetailText.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, TermsPolityActivity.class);
                    intent.putExtra("type", "rules");
                    activity.startActivity(intent);
                });
            }

            return;
        }

        // The message becomes the main line, and account_name is reused as the detail line under
        // it.
        if (chatContent.action.equals("system_message")) {
            viewHolder.normalChat.setVisibility(View.GONE);
            viewHolder.donationChat.setVisibility(View.GONE);
            viewHolder.systemMessageLayout.setVisibility(View.VISIBLE);
            viewHolder.systemMessageNotBackLayout.setVisibility(View.GONE);
            viewHolder.noticeLayout.setVisibility(View.GONE);
            viewHolder.systemMessageText.setText(chatContent.message);
            viewHolder.systemDetailMessageText.setText(chatContent.account_name);
            return;
        }

        // Same as system_message, but it uses the other layout and shows only the message text.
        if (chatContent.action.equals("system_message_not_back")) {
            viewHolder.normalChat.setVisibility(View.GONE);
            viewHolder.donationChat.setVisibility(View.GONE);
            viewHolder.systemMessageLayout.setVisibility(View.GONE);
            viewHolder.noticeLayout.setVisibility(View.GONE);
            viewHolder.systemMessageNotBackLayout.setVisibility(View.VISIBLE);

            viewHolder.systemMessageTextNotBack.setText(chatContent.message);
            return;
        }

        // donation message setting
        if (chatContent.action.equals("donation_candy")) {
            // The button is hidden first and is shown only in the nested case below. A streamer
            // viewing their own donation therefore gets no button.
            viewHolder.donationMore.setVisibility(View.GONE);
            // more button only for the streamer on another user's donation
            if (myAccountId.equals(streamingAccountId)) {
                if (!myAccountId.equals(chatContent.account_id)) {
                    viewHolder.donationMore.setVisibility(View.VISIBLE);
                }
            }

            viewHolder.normalChat.setVisibility(View.GONE);
            viewHolder.donationChat.setVisibility(View.VISIBLE);
            viewHolder.systemMessageLayout.setVisibility(View.GONE);
            viewHolder.systemMessageNotBackLayout.setVisibility(View.GONE);
            viewHolder.noticeLayout.setVisibility(View.GONE);

            // The raw amount string is converted to display units with the Essence unit before it
            // is put in the text.
            String donationWey = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, chatContent.amount);
            // The sender's name is HTML-escaped before it goes into the live_donation HTML
            // template, so markup in a name shows as literal text. The converted amount is
            // inserted as is.
            viewHolder.donationAmount.setText(Html.fromHtml(activity.getString(R.string.live_donation, TextUtils.htmlEncode(chatContent.account_name), donationWey)));
            viewHolder.donationMessage.setText(chatContent.message);

            // compareLiveItem maps the amount to a donation tier, and that tier supplies the chat
            // background.
            CommonEnum.LiveItemDonation liveItemDonation = CommonUtil.compareLiveItem(chatContent.amount);
            viewHolder.donationLayout.setBackgroundResource(liveItemDonation.getChatBackground());

            // The list is built at click time, so the block or unblock label reflects the block
            // state when the menu opens, not when the row was bound.
            viewHolder.donationMore.setOnClickListener(v -> {

                ArrayList<String> list = new ArrayList<>();
                list.add(activity.getString(R.string.user_ban));
                list.add(getChatBlockMenu(chatContent.account_id));

                setMore(viewHolder, chatContent, list);
            });

            // Without a thumbnail, donationImage is left untouched and no image is loaded.
            if (TextUtils.isEmpty(chatContent.thumbnail)) return;
            CommonStatic.ThumbnailCircleSettingChat(activity, chatContent.thumbnail, viewHolder.donationImage);
            return;
        }

        // normal message setting
        viewHolder.normalChat.setVisibility(View.VISIBLE);
        // Any action that is not matched above falls through to here and is drawn as a normal chat
        // line.
        viewHolder.donationChat.setVisibility(View.GONE);
        viewHolder.systemMessageLayout.setVisibility(View.GONE);
        viewHolder.systemMessageNotBackLayout.setVisibility(View.GONE);
        viewHolder.noticeLayout.setVisibility(View.GONE);

        // room chat round image setting
        CommonStatic.ThumbnailCircleSettingChat(activity, chatContent.thumbnail, viewHolder.chatRoundImage);

        // A deleted message is recognised by its text equalling the delete_chat_message string,
        // which is also the text chatDelete writes into the model after a successful delete.
        boolean isDeleteMessage = chatContent.message.equals(activity.getString(R.string.delete_chat_message));
        boolean isStreamingAccountIdSame = streamingAccountId.equals(chatContent.account_id);
        String chatNickName = TextUtils.htmlEncode(chatContent.account_name);
        // Spaces become non-breaking spaces after escaping, so Html.fromHtml does not collapse
        // runs of spaces. For example, "a  b" keeps both spaces.
        String chatMessage = TextUtils.htmlEncode(chatContent.message).replace(" ", "\u00A0");

        // room chat nickname and chat message content setting
        Spanned spanNickNameContent;
        // The template choices override one another in order: the base choice depends on screen, a
        // streamer message replaces it, and a deleted message replaces both. A deleted streamer
        // message uses streamer_deleted whatever the screen flag.
        if (screen) {
            spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_content_white, chatNickName, chatMessage));
        }
        else {
            spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_content, chatNickName, chatMessage));
        }
        // streamer chat
        if (isStreamingAccountIdSame) {
            if (screen) {
                spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_streamer_screen, chatNickName, chatMessage));
            } else {
                spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_streamer, chatNickName, chatMessage));
            }
        }
        // delete message re setting
        if (isDeleteMessage) {
            if (screen) {
                spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_content_deleted_white, chatNickName, chatMessage));
            } else {
                spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_content_deleted, chatNickName, chatMessage));
            }
            if (isStreamingAccountIdSame) {
                spanNickNameContent = Html.fromHtml(activity.getString(R.string.chatting_nickname_streamer_deleted, chatNickName, chatMessage));
            }
        }
        viewHolder.chatName.setText(spanNickNameContent);

        // manager mark setting
        viewHolder.chatManager.setVisibility(View.GONE);
        // An empty level leaves the badge hidden. Any other value must parse as an int, or
        // parseInt throws. A level of 3 shows the manager badge.
        if (!TextUtils.isEmpty(chatContent.level)) {
            String level = chatContent.level;
            // level 3 is a manager
            if (Integer.parseInt(level) == 3) {
                viewHolder.chatManager.setVisibility(View.VISIBLE);
            } else viewHolder.chatManager.setVisibility(View.GONE);
        }

        // more menu setting
        viewHolder.chatMore.setVisibility(View.GONE);
        // The streamer gets the button on every normal row, and any viewer gets it on their own
        // messages.
        if (myAccountId.equals(streamingAccountId) || myAccountId.equals(chatContent.account_id)) {
            viewHolder.chatMore.setVisibility(View.VISIBLE);
        }
        // no need delete menu contain case
        if (myAccountId.equals(chatContent.account_id)) {
            // A viewer's own deleted message hides the button again. The streamer still sees it on
            // other users' deleted messages, where the menu then holds only ban and block.
            viewHolder.chatMore.setVisibility(View.VISIBLE);
            if (isDeleteMessage) viewHolder.chatMore.setVisibility(View.GONE);
        }

        // more icon setting
        int more_drawable;
        if (screen) {
            more_drawable = R.drawable.dot_more_white;
        } else {
            more_drawable = R.drawable.more_dot_gray_24;
        }
        viewHolder.chatMore.setImageResource(more_drawable);

        // select menu action
        viewHolder.chatMore.setOnClickListener(v -> {

            // Delete is offered to the author or the streamer unless the message is already
            // deleted. Ban and block or unblock are offered only when the streamer looks at
            // someone else's message.
            ArrayList<String> list = new ArrayList<>();
            if (myAccountId.equals(chatContent.account_id) || myAccountId.equals(streamingAccountId)) {
                if (!isDeleteMessage) {
                    list.add(activity.getString(R.string.delete));
                }
            }
            if (myAccountId.equals(streamingAccountId)) {
                // streaming user chatting case:no need block
                if (!myAccountId.equals(chatContent.account_id)) {
                    list.add(activity.getString(R.string.user_ban));
                    list.add(getChatBlockMenu(chatContent.account_id));
                }
            }

            setMore(viewHolder, chatContent, list);
        });
    }

    /**
     * Opens a bottom sheet with the given labels and an empty title. The chosen label is mapped
     * back to an action by comparing it with the same string resources used to build the list.
     */
    void setMore(LiveChatViewHolder viewHolder, Chatting chatContent, ArrayList<String> list) {
        // click more button and can select delete block

        // set select menu
        DialogBottomSheetDefault dbsd = new DialogBottomSheetDefault(activity, list, "", selected -> {
            if (selected.equals(activity.getString(R.string.delete))) {
                chatDelete(viewHolder, chatContent);
            } else if (selected.equals(activity.getString(R.string.user_ban))) {
                userBan(chatContent);
            } else if (selected.equals(activity.getString(R.string.user_block))) {
                userBlock(chatContent);
            } else if (selected.equals(activity.getString(R.string.user_block_disable))) {
                userUnblock(chatContent.account_id);
            }
        });

        // show of dialog setting
        dbsd.setOnShowListener(dialog -> {
            // After expanding the sheet, code 8 with "show" is sent to the video fragment listener
            // if one is registered. The dismiss listener sends "hide" with the same code.
            CommonStatic.DialogExpanded(dialog);
            if (VideoFragment.videoFragmentListener == null) return;
            VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "show", "", "");
        });
        dbsd.show();

        // dismiss of dialog setting
        dbsd.setOnDismissListener(dialog -> {
            if (VideoFragment.videoFragmentListener == null) return;
            VideoFragment.videoFragmentListener.ListenerVideoFragment(8, "hide", "", "");
        });
    }

    /**
     * Returns the unblock label when the account is already blocked, otherwise the block label.
     * setMore maps these labels back to userUnblock and userBlock.
     */
    String getChatBlockMenu(String accountId) {
        boolean isBlock;
        if (streaming) isBlock = LiveStreamingActivity.isBlock(accountId);
        else isBlock = VideoFragment.isBlock(accountId);

        String block = activity.getString(R.string.user_block);
        if (isBlock) block = activity.getString(R.string.user_block_disable);

        return block;
    }

    /**
     * Asks the server to delete the message with chatContent.seq in this stream. On result_code
     * "1" it rewrites the model's message to the deleted text, so later binds render it as
     * deleted, and redraws the name line on the holder at once. Any other code toasts the server's
     * error_message. Missing JSON keys or a bad body throw, and the exception is caught and only
     * logged.
     */
    void chatDelete(LiveChatViewHolder liveChatViewHolder, Chatting chatContent) {

        Call<ResponseBody> res = RetrofitSender.getClient().live_delete_chat(streamingId, chatContent.seq);
        res.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // A null body ends the call with no message to the user.
                if (response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject jsonObj = new JSONObject(result);
                    String resultCode = jsonObj.get("result_code").toString();
                    if (resultCode.equals("1")) {
                        chatContent.message = activity.getString(R.string.delete_chat_message);
                        // This follows the same precedence as onBindViewHolder: the
                        // screen-dependent deleted template, or streamer_deleted for the
                        // streamer's own message.
                        int deletedRes = screen ? R.string.chatting_nickname_content_deleted_white : R.string.chatting_nickname_content_deleted;
                        if (streamingAccountId.equals(chatContent.account_id)) deletedRes = R.string.chatting_nickname_streamer_deleted;
                        liveChatViewHolder.chatName.setText(Html.fromHtml(activity.getString(deletedRes, TextUtils.htmlEncode(chatContent.account_name), TextUtils.htmlEncode(chatContent.message).replace(" ", "\u00A0"))));

                        // Computed when the reply arrives, so it can be RecyclerView.NO_POSITION
                        // if the holder is no longer bound. That value is still passed to both
                        // listeners.
                        int position = liveChatViewHolder.getBindingAdapterPosition();

                        // video chat listener
                        if (VideoFragment.videoChatListener != null)
                            VideoFragment.videoChatListener.ListenerVideoChat(1, null, position);

                        // streaming chat listener
                        if (LiveStreamingActivity.streamingListener != null)
                            LiveStreamingActivity.streamingListener.writeChat(1, null, position);
                        
                    } else {
                        String errorMessage = jsonObj.get("error_message").toString();
                        CommonUtil.CustomToast(activity, errorMessage, Toast.LENGTH_LONG);
                    }

                } catch (Exception e) {
                    Log.e("Drarolia", "Live delete chat Exception" + e);
                }
            }
        });
    }

    /**
     * Bans the author from this stream. Only a result_code other than "1" gives feedback, a toast
     * of error_message. Success changes nothing on screen.
     */
    void userBan(Chatting chatContent) {

        Call<ResponseBody> res = RetrofitSender.getClient().live_ban(streamingId, chatContent.account_id);
        res.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject jsonObj = new JSONObject(result);
                    String resultCode = jsonObj.get("result_code").toString();
                    if (!resultCode.equals("1")) {
                        String errorMessage = jsonObj.get("error_message").toString();
                        CommonUtil.CustomToast(activity, errorMessage, Toast.LENGTH_LONG);
                    }

                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }

    /**
     * On result_code "1" it toasts chat_is_ban and notifies the video chat listener with change
     * code 1 and the account id. Any other code returns silently.
     */
    void userBlock(Chatting chatContent) {
        String accountId = chatContent.account_id;

        Call<ResponseBody> res = RetrofitSender.getClient().live_block_chat(streamingId, accountId);
        res.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject jsonObj = new JSONObject(result);
                    String resultCode = jsonObj.get("result_code").toString();
                    if (!resultCode.equals("1")) {
                        return;
                    }

                    CommonUtil.CustomToast(activity, activity.getString(R.string.chat_is_ban), Toast.LENGTH_LONG);
                    // video chat listener
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerChatChange(1, accountId);
                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }

    /**
     * This mirrors userBlock: success toasts chat_is_unban and notifies the video chat listener
     * with change code 0. Any other code returns silently.
     */
    void userUnblock(String accountId) {
        Call<ResponseBody> res = RetrofitSender.getClient().live_unblock_chat(streamingId, accountId);
        res.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject jsonObj = new JSONObject(result);
                    String resultCode = jsonObj.get("result_code").toString();
                    if (!resultCode.equals("1")) {
                        return;
                    }

                    CommonUtil.CustomToast(activity, activity.getString(R.string.chat_is_unban), Toast.LENGTH_LONG);
                    // video chat listener
                    if (VideoFragment.videoChatListener != null)
                        VideoFragment.videoChatListener.ListenerChatChange(0, accountId);
                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView pools holders by type,
     * so a holder is only rebound to an item at the same position index. onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
