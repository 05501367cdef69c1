/*
 * Shows a channel's information tab, filling the introduction, category, subscriber, content and
 * playlist counts, creation date and total views from the model passed in at creation. Through the
 * static channelInformationListener, other screens can later replace the introduction and category
 * text without a refetch.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Listener.ChannelInformationListener;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelInformationBinding;

public class ChannelInformationFragment extends Fragment implements ChannelInformationListener {

    /**
     * Set to this instance in onCreateView.
     */
    public static ChannelInformationListener channelInformationListener;
    FragmentChannelInformationBinding binding;
    Context context;
    ChannelGetModel channelGetModel;

    /**
     * The model travels as a parcelable argument and must have channel filled, because
     * onCreateView reads its fields without a null check.
     */
    public static ChannelInformationFragment newInstance(ChannelGetModel channelGetModel) {
        ChannelInformationFragment fragment = new ChannelInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable("channelGetModel", channelGetModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_information, container, false);

        channelInformationListener = this;
        if (getArguments() != null) {
            channelGetModel = getArguments().getParcelable("channelGetModel");
        }

        binding.channelInformationIntroductionText.setText(channelGetModel.channel.description);
        // The stored category is a code, turned into display text through
        // CommonStatic.CodeCategory using the context set in onAttach.
        binding.channelInformationCategoryText.setText(CommonStatic.CodeCategory(context, channelGetModel.channel.category));
        // The subscriber count is formatted through viewCountConvert, while the content and
        // playlist counts are set as they come.
        binding.channelInformationSubscribersText.setText(CommonUtil.viewCountConvert(channelGetModel.channel.subscriber_count));
        binding.channelInformationContentText.setText(channelGetModel.channel.content_count);
        binding.channelInformationPlaylistCount.setText(channelGetModel.channel.playlist_count);

        binding.channelInformationCreationText.setText(CommonUtil.TimeMillisToDate(String.valueOf(channelGetModel.channel.created), 0));

        binding.channelInformationViewsText.setText(channelGetModel.channel.total_view_count);


        MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void ListenerChannelInformation(String introduction, String category) {
        binding.channelInformationIntroductionText.setText(introduction);
        binding.channelInformationCategoryText.setText(category);
    }
}
