/*
 * Shows subscribed channels as a selectable strip, reading and writing the selected channel id
 * kept in the static MainSubscriptionsFragment.channelId. Binding marks unread channels with a
 * dot, shows a badge for grades 1 to 3, loads the owner's thumbnail from channelListModel.users
 * and highlights the selected channel. A tap records the new selection and stamps the read time if
 * unset. It then redraws every row so only the new choice is highlighted, and finally notifies the
 * fragment's static listener.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Fragment.MainSubscriptionsFragment;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.SubscribeChannelViewHolder;
import com.drarolia.player.common.CommonStatic;

public class RecyclerSubscribeChannelAdapter extends ListAdapter<ChannelModel, SubscribeChannelViewHolder> {
    Context context;
    ChannelListModel channelListModel;

    public RecyclerSubscribeChannelAdapter(@NonNull DiffUtil.ItemCallback<ChannelModel> diffCallback, Context context,
                                           ChannelListModel channelListModel) {
        super(diffCallback);

        this.context = context;
        this.channelListModel = channelListModel;
    }

    @NonNull
    @Override
    public SubscribeChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_subscribe_channel, parent, false);

        return new SubscribeChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeChannelViewHolder holder, int position) {
        ChannelModel channel = getItem(position);

        // An empty or null last_read is normalized to "0" on the model itself. The equals calls
        // below therefore never see null, and the value stays "0" for later binds.
        if (TextUtils.isEmpty(channel.last_read)) {
            channel.last_read = "0";
        }

        // "0" means the channel was never read, so the dot is shown. INVISIBLE, unlike GONE, keeps
        // the dot's space in the layout.
        if (channel.last_read.equals("0")) {
            holder.recyclerSubscribeChannelDot.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerSubscribeChannelDot.setVisibility(View.INVISIBLE);
        }

        if (channel.grade == 1) {
            holder.recyclerSubscribeChannelGrade.setVisibility(View.VISIBLE);
            holder.recyclerSubscribeChannelGrade.setImageResource(R.drawable.ic_main_partner_badge_name);
        } else if (channel.grade == 2) {
            holder.recyclerSubscribeChannelGrade.setVisibility(View.VISIBLE);
            holder.recyclerSubscribeChannelGrade.setImageResource(R.drawable.flixer_thumb_icon);
        } else if (channel.grade == 3) {
            holder.recyclerSubscribeChannelGrade.setVisibility(View.VISIBLE);
            holder.recyclerSubscribeChannelGrade.setImageResource(R.drawable.mega_flixer_12);
        } else {
            holder.recyclerSubscribeChannelGrade.setVisibility(View.GONE);
        }

        // A channel whose account_id has no entry in users gets no thumbnail call here, so the
        // image view is left untouched.
        if (channelListModel.users.get(channel.account_id) != null) {
            UserModel user = channelListModel.users.get(channel.account_id);

            CommonStatic.ThumbnailCircleSettingAddress(context, user.thumb_bucket_url, user.thumb_img,
                    holder.subscribeChannelImage);
        }

        // The selected row gets the gradient ring, the backgroundColor fill and the black font
        // colour. Every other row clears the ring with resource 0 and resets both colours, which
        // rebound holders need.
        if (channel.channel_id.equals(MainSubscriptionsFragment.channelId)) {
            holder.subscribeChannelBackground.setBackgroundResource(R.drawable.shape_oval_gradient_9594ff);
            holder.subscribeChannelLinear.setBackgroundColor(ContextCompat.getColor(context,  R.color.backgroundColor));
            holder.subscribeChannelText.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        } else {
            holder.subscribeChannelBackground.setBackgroundResource(0);
            holder.subscribeChannelLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.subscribeChannelText.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
        }

        holder.subscribeChannelText.setText(channel.channel_name);

        // The selection is written before notifyDataSetChanged, so the rebinds compare against the
        // new id. A stored "0" becomes the current epoch second (for example, 5,000 ms gives "5"),
        // which hides the dot on the redraw.
        holder.subscribeChannelLinear.setOnClickListener(v -> {
            MainSubscriptionsFragment.channelId = channel.channel_id;
            channel.is_read = false;

            if (channel.last_read.equals("0")) {
                channel.last_read = String.valueOf(System.currentTimeMillis() / 1000);
            }

            notifyDataSetChanged();

            // The fragment's listener runs last, after the selection and read time are stored, so
            // it sees the updated state.
            MainSubscriptionsFragment.subscribeChannelListener.ListenerSubscribeChannel(1);
        });
    }
}
