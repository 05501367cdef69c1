/*
 * Lists the channels the user can upload to. The list holds the user's own channel, read from
 * shared preferences, and managed channels taken from ManagedModel.Body entries whose type selects
 * a role label. A marker shows on any row whose channel id equals the stored CHANNEL_ID. Tapping a
 * row shows its check mark, and 100 ms later the row's channel id goes to
 * BottomSheetDefaultListener and the dialog is cancelled.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Dialog.DialogBottomSheetUploadManager;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;

import java.util.ArrayList;

public class RecyclerBottomSheetUploadManagerAdapter extends RecyclerView.Adapter<RecyclerBottomSheetUploadManagerAdapter.BottomSheetUploadManagerViewHolder> {

    Context context;
    ArrayList<ManagedModel.Body> stringArrayList;

    BottomSheetDefaultListener bottomsheetDefaultListener;
    DialogBottomSheetUploadManager dialogBottomSheetUploadManager;


    public RecyclerBottomSheetUploadManagerAdapter(Context context, ArrayList<ManagedModel.Body> stringArrayList, BottomSheetDefaultListener bottomsheetDefaultListener, DialogBottomSheetUploadManager dialogBottomSheetUploadManager){

        this.context = context;
        this.stringArrayList = stringArrayList;
        this.bottomsheetDefaultListener = bottomsheetDefaultListener;
        this.dialogBottomSheetUploadManager = dialogBottomSheetUploadManager;
    }


    @NonNull
    @Override
    public BottomSheetUploadManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_upload_manager, parent, false);
        return new BottomSheetUploadManagerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BottomSheetUploadManagerViewHolder holder, int position) {

        // Both branches assign all five values before they are used below.
        String channelName, channelId, roleString, thumbnailUrl, thumbnail;
        ManagedModel.Body model = stringArrayList.get(position);

        // A null entry stands for the user's own channel
        if(model != null){
            channelName = stringArrayList.get(position).channel_name;
            // The id is turned into text so it can be compared with the CHANNEL_ID preference
            // string further down; an id of 42 becomes "42".
            channelId = String.valueOf(stringArrayList.get(position).channel_id);
            thumbnailUrl = stringArrayList.get(position).thumb_bucket_url;
            thumbnail = stringArrayList.get(position).thumb_img;

            // Switching on a String requires type to be non-null. Any value other than the four
            // listed falls back to the channel-manager label, so a type of "5" displays the same
            // as "1".
            switch (stringArrayList.get(position).type){
                case "1":
                    roleString = context.getString(R.string.channel_manager);
                    break;
                case "2":
                    roleString = context.getString(R.string.subtitle_manager);
                    break;
                case "3":
                    roleString = context.getString(R.string.video_edit_manager);
                    break;
                case "4":
                    roleString = context.getString(R.string.live_manager);
                    break;
                default:
                    roleString = context.getString(R.string.channel_manager);
            }
        } else {
            // Every preference read defaults to an empty string. With no CHANNEL_ID stored,
            // channelId is "" and matches the same "" default in the check below, so the marker
            // still shows.
            channelName = CM.get().pref.getString("CHANNEL_NAME","");
            channelId = CM.get().pref.getString("CHANNEL_ID","");
            roleString = context.getString(R.string.your_channel);
            thumbnailUrl = CM.get().pref.getString("THUMBNAIL_URL","");
            thumbnail = CM.get().pref.getString("THUMBNAIL", "");
        }

        // The thumbnail base URL, the image name and the target view are passed to
        // CommonStatic.ThumbnailCircleSettingAddress.
        CommonStatic.ThumbnailCircleSettingAddress(context, thumbnailUrl, thumbnail,holder.recyclerManagerProfileImage);
        holder.recyclerUploadManagerRole.setText(roleString);
        // The marker depends on the id alone, so a managed entry that carries the user's own
        // channel id is marked as well.
        if(channelId.equals(CM.get().pref.getString("CHANNEL_ID",""))){
            holder.recyclerManagerMyChannelImage.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerManagerMyChannelImage.setVisibility(View.GONE);
        }
        // Any id string is accepted here, since the value is only displayed.
        holder.recyclerUploadManagerChannel.setText(channelName);

        holder.recyclerUploadManagerLayout.setOnClickListener(view ->{

            // The check mark is never hidden again on rebind, but the sheet closes right after the
            // tap.
            holder.sheetUploadManagerCheckImage.setVisibility(View.VISIBLE);
            // The 100 ms delay lets the check mark be drawn before the sheet closes. The lambda
            // passes on the channelId captured when the row was bound. Handler() with no argument
            // uses the looper of the thread that makes it, which is the UI thread here.
            new Handler().postDelayed(() ->{
                bottomsheetDefaultListener.BottomSheetListener(channelId);
                dialogBottomSheetUploadManager.cancel();
            },100);


        });

    }

    @Override
    public int getItemCount() {
        // The null own-channel entry counts as a row like any other entry.
        return stringArrayList.size();
    }

    class BottomSheetUploadManagerViewHolder extends  RecyclerView.ViewHolder{
        RelativeLayout recyclerUploadManagerLayout;
        ImageView recyclerManagerProfileImage, recyclerManagerMyChannelImage, sheetUploadManagerCheckImage;
        TextView recyclerUploadManagerChannel, recyclerUploadManagerRole;


        public BottomSheetUploadManagerViewHolder(View itemView) {
            super(itemView);
            recyclerUploadManagerLayout = itemView.findViewById(R.id.recycler_upload_manager_layout);
            recyclerManagerProfileImage = itemView.findViewById(R.id.recycler_manager_profile_image);
            recyclerManagerMyChannelImage = itemView.findViewById(R.id.recycler_manager_my_channel_image);
            recyclerUploadManagerChannel = itemView.findViewById(R.id.recycler_upload_manager_channel);
            recyclerUploadManagerRole = itemView.findViewById(R.id.recycler_upload_manager_role);
            sheetUploadManagerCheckImage = itemView.findViewById(R.id.sheet_upload_manager_check_image);

        }
    }

}
