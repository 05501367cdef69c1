/*
 * Loads the current channel with channel_get and shows its name, category, description and
 * background image. The loaded values are kept in fields so that the edit button can pass them,
 * along with the days left in the name-change window, to ChannelSettingsActivity. SetChannelData
 * runs when the view is created and again whenever the static listener callback fires. A global
 * layout listener keeps CM's keyboardHeight current.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.ChannelSettingsActivity;
import com.drarolia.player.Listener.ChannelSettingsListener;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentChannelSettingsBinding;

import retrofit2.Response;

public class ChannelSettingsFragment extends Fragment implements ChannelSettingsListener {
    FragmentChannelSettingsBinding binding;
    public static ChannelSettingsListener channelSettingsListener;
    Context context;
    /**
     * Whole days left in the name-change window; 0 until a load sets it.
     */
    long date;
    String name;
    String category;
    String description;
    String url;

    public static ChannelSettingsFragment newInstance() {
        ChannelSettingsFragment fragment = new ChannelSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_settings, container, false);
        channelSettingsListener = this;

        // Runs on every layout pass of the root, recomputing the keyboard height from the layout
        // and storing it on the shared CM instance.
        binding.channelSettingLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(binding.channelSettingLayout));

        SetChannelData();
        Click();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    void Click(){
        binding.channelSettingChannelEditButton.setOnClickListener(view -> {
            // Nothing to edit before the channel has loaded: the edit screen reads the name and
            // description with length().
            if (name == null) return;
            Intent intent = new Intent(context, ChannelSettingsActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("category", category);
            intent.putExtra("description", description);
            intent.putExtra("url", url);
            // The edit screen gets the values from the last successful load.
            intent.putExtra("date", date);
            startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    void SetChannelData() {
        // Called with null; fields and views are filled only when result_code is the string "1".
        RetrofitSender.getClient().channel_get(null).enqueue(new RetrofitCallBack<ChannelGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelGetModel> data) {
                // A reply after the screen has closed has no views left to fill.
                if(data.body() == null || !isAdded()) return;
                ChannelGetModel channelGetModel = data.body();
                if (channelGetModel.result_code.equals("1")) {
                    // Days remaining in the 90-day window since the channel name was last changed
                    long currentTimeStamp = System.currentTimeMillis() / 1000L;
                    long timeStamp =  channelGetModel.channel.name_changed_date;
                    // Times are in seconds, and 7776000 is 90 × 86400. Example: a change 10.5 days
                    // ago leaves 6868800 s, and 6868800 / 86400 truncates to 79. Less than one day
                    // left gives 1, not 0. Once the window has passed, date keeps its earlier
                    // value.
                    if(currentTimeStamp - timeStamp < 7776000) {
                        if((7776000) - (currentTimeStamp - timeStamp) < 86400) {
                            date = 1;
                        } else {
                            date = (int) (((7776000) - (currentTimeStamp - timeStamp)) / 86400);
                        }
                    }
                    name = channelGetModel.channel.channel_name;
                    category = CommonStatic.CodeCategory(context, channelGetModel.channel.category);
                    description = channelGetModel.channel.description;
                    // Bucket url + "/thumbs/l/" + image name; the same string is loaded here and
                    // passed to the edit screen.
                    url = channelGetModel.channel.background_bucket_url + "/thumbs/l/" + channelGetModel.channel.background_img;
                    Glide.with(context).load(url).into(binding.channelSettingChannelBackground);
                    binding.channelSettingChannelNameText.setText(name);
                    binding.channelSettingChannelCategoryText.setText(category);
                    binding.channelSettingChannelExplainText.setText(description);
                }
            }
        });
    }

    @Override
    public void ListenerChannelSettings() {
        // Refetches, so the shown and cached values follow the server's current data.
        SetChannelData();
    }
}
