/*
 * Lists the viewers of a live stream and lets the signed-in user moderate the other viewers. Each
 * row shows a circular thumbnail and the account_name. Every row except the user's own gets a
 * "more" button, which opens a DialogBottomSheetDefault menu. The chosen label is mapped back to
 * userBlock, userUnblock or userBan. Each of these sends a request keyed by streamingId and the
 * account id. When result_code is "1" it shows a toast and calls the static
 * DialogBottomSheetChatUser.defaultListener so the sheet can react. arrayList and blockList are
 * parallel lists read by the same position.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetChatUser;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Model.LiveViewerGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerBottomSheetFragmentChatUserAdapter extends RecyclerView.Adapter<RecyclerBottomSheetFragmentChatUserAdapter.BottomSheetFragmentDefaultViewHolder>{

    Activity activity;
    ArrayList<LiveViewerGetModel.Body> arrayList;
    /**
     * Holds the current chat-block state for the viewer at the same index of arrayList. It needs
     * at least as many entries as arrayList, or onBindViewHolder throws IndexOutOfBoundsException.
     */
    ArrayList<Boolean> blockList;
    String streamingId;
    String myAccountId;

    public RecyclerBottomSheetFragmentChatUserAdapter(Activity activity, ArrayList<LiveViewerGetModel.Body> arrayList, ArrayList<Boolean> blockList, String streamingId) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.blockList = blockList;
        this.streamingId = streamingId;
        // The account id is read from preferences once, when the adapter is built. A later change
        // to ACCOUNT_ID is not seen until a new adapter is created.
        this.myAccountId = CM.get().pref.getString("ACCOUNT_ID", "");
    }


    @NotNull
    @Override
    public BottomSheetFragmentDefaultViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_default_dialog_text,parent,false);
        return new BottomSheetFragmentDefaultViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull BottomSheetFragmentDefaultViewHolder holder, int position) {
        LiveViewerGetModel.Body body = arrayList.get(position);
        // The block flag is captured at bind time. After a block or unblock, the menu keeps
        // offering the old choice until the row is bound again.
        boolean block = blockList.get(position);
        CommonStatic.ThumbnailCircleSettingAddress(activity, body.thumb_bucket_url, body.thumb_img, holder.circleImage);

        String nickName = body.account_name;

        holder.text.setText(nickName);

        // The signed-in user's own row hides the menu, so no moderation action can target that
        // account. Both branches set visibility because holders are recycled between rows.
        if(!myAccountId.equals(body.account_id)) holder.more.setVisibility(View.VISIBLE);
        else holder.more.setVisibility(View.GONE);

        holder.more.setOnClickListener(view -> {
            ArrayList<String> menuList = new ArrayList<>();
            // The first entry toggles with the block state. A blocked viewer gets the unlock label
            // and an unblocked one gets the lock label. The kick entry is always added second.
            if(block) menuList.add(activity.getString(R.string.user_chat_unlock));
            else menuList.add(activity.getString(R.string.user_chat_lock));
            menuList.add(activity.getString(R.string.user_live_out));
            String accountId = body.account_id;
            // The tapped label is dispatched by comparing it to the same string resources used to
            // build the menu. For example, the user_live_out text calls userBan(accountId). A
            // label matching none of the three does nothing.
            new DialogBottomSheetDefault(activity, menuList, "", string -> {
                if(string.equals(activity.getString(R.string.user_chat_lock))) userBlock(accountId);
                else if(string.equals(activity.getString(R.string.user_live_out))) userBan(accountId);
                else if(string.equals(activity.getString(R.string.user_chat_unlock))) userUnblock(accountId);
            }).show();
        });
    }

    /**
     * Asks the server to block this account's chat in the current stream. The callback runs only
     * on the success path of RetrofitCallBack.
     */
    void userBlock(String account_id) {
        RetrofitSender.getClient().live_block_chat(streamingId, account_id).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> r) {
                // An empty response body ends the callback without a toast or refresh.
                if (r.body() == null) return;
                try {
                    // The body is read once as a string. A missing result_code key or malformed
                    // JSON throws inside the try, and the error is only logged.
                    String result = r.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String result_code = jsonObject.get("result_code").toString();

                    // Any code other than "1" is ignored silently, so the user gets no feedback on
                    // a refused request.
                    if (result_code.equals("1")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.chat_is_ban), Toast.LENGTH_LONG);
                        // defaultListener is static and is called inside the try. If it is null,
                        // the NullPointerException is caught and logged after the toast has
                        // already shown.
                        DialogBottomSheetChatUser.defaultListener.defaultMethod();
                    }
                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }

    /**
     * Same flow as userBlock, but it lifts the chat block and shows the unban toast on result_code
     * "1".
     */
    void userUnblock(String accountId) {
        RetrofitSender.getClient().live_unblock_chat(streamingId, accountId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> r) {
                if (r.body() == null) return;
                try {
                    String result = r.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String result_code = jsonObject.get("result_code").toString();

                    if (result_code.equals("1")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.chat_is_unban), Toast.LENGTH_LONG);
                        DialogBottomSheetChatUser.defaultListener.defaultMethod();
                    }
                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }


    /**
     * Same flow as userBlock, but it removes the viewer from the live stream and shows the ban
     * toast on result_code "1".
     */
    void userBan(String accountId) {
        RetrofitSender.getClient().live_ban(streamingId, accountId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> r) {
                if (r.body() == null) return;
                try {
                    String result = r.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String result_code = jsonObject.get("result_code").toString();

                    if (result_code.equals("1")) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.do_live_ban), Toast.LENGTH_LONG);
                        DialogBottomSheetChatUser.defaultListener.defaultMethod();
                    }
                } catch (Exception e) {
                    Log.e("Drarolia", "Live block chat Exception" + e);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from arrayList only, which is why blockList must be at least this long.
        return arrayList.size();
    }

    class BottomSheetFragmentDefaultViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout totalLayout;
        ImageView circleImage;
        TextView manager;
        TextView text;
        ImageView more;

        public BottomSheetFragmentDefaultViewHolder(@NonNull View itemView) {
            super(itemView);

            totalLayout = itemView.findViewById(R.id.total_layout);
            circleImage = itemView.findViewById(R.id.circle_image);
            manager = itemView.findViewById(R.id.manager);
            text = itemView.findViewById(R.id.text);
            more = itemView.findViewById(R.id.more);
        }
    }
}
