/*
 * Shows one page of a service guide: the tab index given to newInstance picks a description, a
 * link label and a Korean or English image, and tapping the link leads to the matching feature.
 * Stored preferences decide where a tap goes: ACCOUNT_ID decides whether sign-in appears,
 * CHANNEL_ID whether channel creation or the existing channel is shown, and IS_REG_PHONE whether
 * the wallet opens or an authentication dialog does. In tab 0, and in tab 1 for an existing
 * channel, the tap moves inside the app and then calls ServiceGuideActivity's static listener.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.CreateChannelGuideActivity;
import com.drarolia.player.Activity.MainWalletActivity;
import com.drarolia.player.Activity.ServiceGuideActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;

public class ServiceVideoFragment extends Fragment {
    Activity activity;
    ImageView serviceTabImage;
    TextView serviceTabText, serviceTabTextLink;
    /**
     * Left at 0 when no arguments are set, so such a fragment shows the first tab.
     */
    int tabNum;
    boolean lang;
    String grade;

    public static ServiceVideoFragment newInstance(int tabNum) {
        ServiceVideoFragment fragment = new ServiceVideoFragment();
        Bundle args = new Bundle();
        args.putInt("tabNum", tabNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_service_video, container, false);

        serviceTabImage = layout.findViewById(R.id.service_tab_image);
        serviceTabText = layout.findViewById(R.id.service_tab_text);
        serviceTabTextLink = layout.findViewById(R.id.service_tab_text_link);

        if (getArguments() != null)
            tabNum = getArguments().getInt("tabNum");

        // True only when CM.get().lang equals "ko"; any other value picks the _en images.
        lang = CM.get().lang.equals("ko");

        // A tabNum outside 0 to 3 leaves the texts and image as the layout defines them, and the
        // click handler then does nothing.
        switch (tabNum) {
            case 0:
                // activity is already set here because onAttach runs before onCreateView.
                serviceTabText.setText(activity.getString(R.string.introduce_drarolia_video_detail));
                serviceTabTextLink.setText(activity.getString(R.string.introduce_drarolia_video));

                if (lang)
                    serviceTabImage.setImageResource(R.drawable.service_tab_video_kr);
                else
                    serviceTabImage.setImageResource(R.drawable.service_tab_video_en);

                break;
            case 1:
                serviceTabText.setText(activity.getString(R.string.manage_your_channel_detail));
                serviceTabTextLink.setText(activity.getString(R.string.manage_your_channel));

                if (lang)
                    serviceTabImage.setImageResource(R.drawable.service_tab_channel_kr);
                else
                    serviceTabImage.setImageResource(R.drawable.service_tab_channel_en);

                break;
            case 2:
                serviceTabText.setText(activity.getString(R.string.use_wallet_coin_detail));
                serviceTabTextLink.setText(activity.getString(R.string.use_wallet_coin));

                if (lang)
                    serviceTabImage.setImageResource(R.drawable.service_tab_wallet_kr);
                else
                    serviceTabImage.setImageResource(R.drawable.service_tab_wallet_en);
                break;
            case 3:
                serviceTabText.setText(activity.getString(R.string.set_your_security_detail));
                serviceTabTextLink.setText(activity.getString(R.string.set_your_security));

                if (lang)
                    serviceTabImage.setImageResource(R.drawable.service_tab_security_kr);
                else
                    serviceTabImage.setImageResource(R.drawable.service_tab_security_en);

                break;
        }

        Click();

        return layout;
    }

    /**
     * tabNum and the preferences are read at tap time, not when the listener is set, so a sign-in
     * or channel creation made after the view was built changes the outcome.
     */
    void Click() {
        serviceTabTextLink.setOnClickListener(v -> {
            switch (tabNum) {
                case 0:
                    // grade is the stored GRADE as text only when ACCOUNT_ID is empty; with an
                    // account it is an empty string, so no account and GRADE 3 give "3".
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals(""))
                        grade = String.valueOf(CM.get().pref.getInt("GRADE", 0));
                    else
                        grade = "";

                    CommonStatic.MoveVideoFragment("1311", null, grade, "");
                    // Called after the move, through the static field serviceGuideListener of
                    // ServiceGuideActivity.
                    ServiceGuideActivity.serviceGuideListener.ListenerServiceGuide();
                    break;
                case 1:
                    // With no stored CHANNEL_ID the channel-creation guide opens with a
                    // right-to-left slide; otherwise that channel is shown and the guide listener
                    // is called.
                    if (CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                        startActivity(new Intent(activity, CreateChannelGuideActivity.class));
                        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                    } else {
                        CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
                        ServiceGuideActivity.serviceGuideListener.ListenerServiceGuide();
                    }

                    break;
                case 2:
                    // Three outcomes: no account opens sign-in, an account without IS_REG_PHONE
                    // gets the authentication dialog, and only an account with a registered phone
                    // reaches the wallet with a slide transition.
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        startActivity(new Intent(activity, SignActivity.class));
                    } else {
                        if (!CM.get().pref.getBoolean("IS_REG_PHONE", false))
                            CommonStatic.AuthenticateDialog(activity, "");
                        else {
                            startActivity(new Intent(activity, MainWalletActivity.class));
                            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                        }
                    }

                    break;
                case 3:
                    // Security is gated on ACCOUNT_ID: without one, sign-in opens.
                    if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        startActivity(new Intent(activity, SignActivity.class));
                    } else
                        CommonStatic.MoveSecurity(activity, false);

                    break;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast means this fragment can attach only to an Activity; the stored activity serves
        // the string lookups, the intents and the transition calls.
        activity = (Activity) context;
    }
}
