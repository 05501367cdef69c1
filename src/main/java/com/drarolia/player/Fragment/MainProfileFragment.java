/*
 * Builds the profile tab of the main screen: the account header, a KYC prompt, a two-tab wallet
 * balance card, the latest notice, an auto-scrolling event banner and a menu that comes in four
 * layout variants. onCreateView picks the menu variant from CHANNEL_ID and the live flags, then
 * fires the notice, user-info, hot-wallet and cold-wallet requests. Their callbacks fill fields
 * such as hotCFX or coldError and redraw the card for whichever tab coldWallet selects. Menu
 * clicks open other activities, several through ActivityResultLaunchers whose results update this
 * view or continue a chain; the wallet path runs checkWallet, then moveWallet, then PIN, OTP and
 * password screens when needed, before MainWalletActivity opens. Other screens reach the fragment
 * through the static mainProfileListener and the integer flags of ListenerMainProfile.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.Activity.ConfirmWalletActivity;
import com.drarolia.player.Activity.CreateChannelGuideActivity;
import com.drarolia.player.Activity.FlixerDetailActivity;
import com.drarolia.player.Activity.HelpCenterActivity;
import com.drarolia.player.Activity.HelpFaqDetailActivity;
import com.drarolia.player.Activity.ItemManagerActivity;
import com.drarolia.player.Activity.KycProcessingActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.MainWalletActivity;
import com.drarolia.player.Activity.NoticeActivity;
import com.drarolia.player.Activity.NoticeDetailActivity;
import com.drarolia.player.Activity.ProtectWalletActivity;
import com.drarolia.player.Activity.ServiceGuideActivity;
import com.drarolia.player.Activity.SettingAccountActivity;
import com.drarolia.player.Activity.SettingActivity;
import com.drarolia.player.Activity.SettingOtpEnterActivity;
import com.drarolia.player.Activity.SettingPinActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Activity.SignInActivity;
import com.drarolia.player.Activity.StartKycActivity;
import com.drarolia.player.Activity.StorageApplyActivity;
import com.drarolia.player.Activity.StorageMyInfoActivity;
import com.drarolia.player.Adapter.EventBannerSliderAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetNotVerify;
import com.drarolia.player.Listener.MainProfileListener;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.HotWalletInfoModel;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.Model.LoginModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.constant.Kyc;
import com.drarolia.player.databinding.FragmentProfileBinding;
import com.drarolia.player.views.commom.extension.MainFragment;
import com.drarolia.player.views.dialog.KycRejectedDialog;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements MainProfileListener so that outside code can ask it to redraw parts of the view; the
 * instance registers itself in onCreateView.
 */
public class MainProfileFragment extends MainFragment implements MainProfileListener {

    /**
     * Points at the fragment whose view was created last; it is set in onCreateView and never
     * cleared in this class, so callers act on that instance.
     */
    public static MainProfileListener mainProfileListener;

    /**
     * Host activity captured in onAttach; every string, intent and dot view here is built from it,
     * so it must not be used before attachment.
     */
    Activity activity;

    private FragmentProfileBinding binding;
    /**
     * Indicator dot views in banner order; onPageSelected restyles each one by its index.
     */
    private ArrayList<View> banners = new ArrayList<>();
    /**
     * hotCFX, hotCFXT, coldCFXT and coldKLAY hold balances already passed through WeyToEther,
     * which SetCoinAmount formats. noticeNum is the id of the shown notice and stays null until
     * SetNotice succeeds. pin keeps the value returned by the PIN screen.
     */
    String hotCFX, hotCFXT, coldCFXT, coldKLAY, noticeNum, pin;
    /**
     * hotError and coldError record whether the last fetch for each wallet failed. coldWallet is
     * true while the personal tab is selected, and coldWalletExist is true when the cold wallet
     * list was non-empty. storage picks the storage menu label; possibleLive and liveCreator come
     * from WATCH_LIVE and IS_LIVE.
     */
    boolean hotError, coldError, coldWallet, storage, coldWalletExist, possibleLive, liveCreator;
    String channelName;
    /**
     * bannerSize is the banner count. addSize is the offset added to pager positions in
     * onPageSelected; it starts at 1 and becomes size - 3 when there are more than two banners.
     */
    int bannerSize, addSize = 1;

    /**
     * Bound to the looper of the thread that creates the fragment; moveBanner removes and re-posts
     * autoRunnable on it.
     */
    Handler autoHandler = new Handler();
    /**
     * Advances the banner pager one page. The page change triggers onPageSelected, which calls
     * moveBanner(true) and schedules the next step, so scrolling continues until moveBanner(false)
     * removes it.
     */
    Runnable autoRunnable = () -> binding.profileEventViewpager.setCurrentItem(binding.profileEventViewpager.getCurrentItem() + 1);

    /**
     * Stores the storage flag in the arguments bundle so it survives fragment recreation;
     * onCreateView reads it back.
     */
    public static MainProfileFragment newInstance(boolean storage) {
        MainProfileFragment mainProfileFragment = new MainProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("storage", storage);
        mainProfileFragment.setArguments(bundle);
        return mainProfileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // Registered before any request starts so that callbacks and other screens can reach this
        // instance.
        mainProfileListener = this;

        // Sends code 21 with "GONE" to the main activity's listener, and only when one is
        // registered.
        if (MainActivity.mainProcessListener != null) {
            MainActivity.mainProcessListener.ListenerMainProcess(21, "GONE", "");
        }

        // Pull-to-refresh re-fetches user info with flag true, so a successful reply rebuilds the
        // whole layout, and ProfileLayout also stops the spinner.
        binding.profileSwipeRefresh.setOnRefreshListener(() -> ProfileInfoRefresh(true));

        // Without arguments, storage keeps its default of false.
        if (getArguments() != null) {
            storage = getArguments().getBoolean("storage");
        }
        // Only the exact value "Y" counts; a missing key reads as "" and gives false. liveCreator
        // being true forces possibleLive to true.
        possibleLive = CM.get().pref.getString("WATCH_LIVE", "").equals("Y");
        liveCreator = CM.get().pref.getString("IS_LIVE", "").equals("Y");
        if (liveCreator) {
            possibleLive = true;
        }

        // Exactly one of four menu layouts stays visible. No channel with live gives
        // profileNoneMenuLayout, no channel without live gives profileNonItemNoneMenuLayout, a
        // channel with live gives profileExistMenuLayout, and a channel without live gives
        // profileNonItemExistMenuLayout. Only the non-NonItem variants carry the item entry wired
        // in Click.
        if (TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_ID", ""))) {
            binding.profileNoneMenuLayout.setVisibility(View.VISIBLE);
            binding.profileExistMenuLayout.setVisibility(View.GONE);
            binding.profileNonItemNoneMenuLayout.setVisibility(View.GONE);
            binding.profileNonItemExistMenuLayout.setVisibility(View.GONE);
            if (!possibleLive) {
                binding.profileNonItemNoneMenuLayout.setVisibility(View.VISIBLE);
                binding.profileNoneMenuLayout.setVisibility(View.GONE);
            }
        } else {
            binding.profileNoneMenuLayout.setVisibility(View.GONE);
            binding.profileExistMenuLayout.setVisibility(View.VISIBLE);
            binding.profileNonItemNoneMenuLayout.setVisibility(View.GONE);
            binding.profileNonItemExistMenuLayout.setVisibility(View.GONE);
            if (!possibleLive) {
                binding.profileNonItemExistMenuLayout.setVisibility(View.VISIBLE);
                binding.profileExistMenuLayout.setVisibility(View.GONE);
            }
        }

        // Each of the four menu variants has its own storage entry, so all four labels and icons
        // are set together. ListenerMainProfile case 2 repeats the true branch when storage is
        // turned on later.
        if (storage) {
            binding.profileMenuNoneStorageText.setText(activity.getString(R.string.storage_management_short));
            binding.profileMenuStorageText.setText(activity.getString(R.string.storage_management_short));
            binding.profileNonItemMenuStorageText.setText(activity.getString(R.string.storage_management_short));
            binding.profileNonItemMenuNoneStorageText.setText(activity.getString(R.string.storage_management_short));
            binding.profileMenuNoneStorageImage.setImageResource(R.drawable.menu_storage);
            binding.profileMenuStorageImage.setImageResource(R.drawable.menu_storage);
            binding.profileNonItemMenuNoneStorageImage.setImageResource(R.drawable.menu_storage);
            binding.profileNonItemMenuStorageImage.setImageResource(R.drawable.menu_storage);
        } else {
            binding.profileMenuNoneStorageText.setText(activity.getString(R.string.do_apply_storage_short));
            binding.profileMenuStorageText.setText(activity.getString(R.string.do_apply_storage_short));
            binding.profileNonItemMenuStorageText.setText(activity.getString(R.string.do_apply_storage_short));
            binding.profileNonItemMenuNoneStorageText.setText(activity.getString(R.string.do_apply_storage_short));
            binding.profileMenuNoneStorageImage.setImageResource(R.drawable.menu_storage_apply);
            binding.profileMenuStorageImage.setImageResource(R.drawable.menu_storage_apply);
            binding.profileNonItemMenuNoneStorageImage.setImageResource(R.drawable.menu_storage_apply);
            binding.profileNonItemMenuStorageImage.setImageResource(R.drawable.menu_storage_apply);
        }

        // SetNotice and the fetches started by ProfileLayout run asynchronously. Click only wires
        // listeners, so the views work as soon as this returns, and the callbacks fill them in
        // later.
        SetNotice();
        ProfileLayout();
        ProfileInfoRefresh(false);
        Click();

        return binding.getRoot();
    }

    /**
     * Redraws the header, KYC button and wallet card from the account and CM.get().pref, starts
     * both wallet fetches when signed in, and may show the KYC rejection dialog or the
     * not-verified bottom sheet. It runs on create, after a successful refresh with flag true, and
     * from ListenerMainProfile case 1.
     */
    void ProfileLayout() {
        // Hides the no-wallet link and stops any refresh spinner; SetError shows the link again
        // once the cold fetch reports that no wallet exists.
        binding.profileWalletNoExistText.setVisibility(View.GONE);
        binding.profileSwipeRefresh.setRefreshing(false);

        // None keeps the button's existing text, while Progress and Rejected swap in their own
        // labels; Complete hides the button.
        switch (account.getKycStatus()) {
            case None:
                binding.profileKycVerification.setVisibility(View.VISIBLE);
                break;
            case Progress:
                binding.profileKycVerification.setVisibility(View.VISIBLE);
                binding.profileKycVerification.setText(activity.getString(R.string.authenticating_progress));
                break;
            case Complete:
                binding.profileKycVerification.setVisibility(View.GONE);
                break;
            case Rejected:
                binding.profileKycVerification.setVisibility(View.VISIBLE);
                binding.profileKycVerification.setText(activity.getString(R.string.authenticating_reject));
                break;
        }

        // Signed-in users see the amount area and trigger both fetches, whose callbacks decide
        // through coldWallet which balances reach the screen. Signed-out users get the sign-in
        // prompts and no KYC button, whatever the switch above chose.
        if (account.isLogin()) {
            binding.profileWalletNoneText.setVisibility(View.GONE);
            binding.profileWalletAmountLayout.setVisibility(View.VISIBLE);
            binding.profileSignLinear.setVisibility(View.GONE);
            GetHotWallet();
            GetColdWallet();
        } else {
            binding.profileWalletNoneText.setVisibility(View.VISIBLE);
            binding.profileWalletAmountLayout.setVisibility(View.GONE);
            binding.profileKycVerification.setVisibility(View.GONE);
            binding.profileSignLinear.setVisibility(View.VISIBLE);
        }

        if (account.isLogin()) {
            // current comes from the same getCurrentTimeStamp that stamps NOT_REWARD_TIME on
            // cancel, so both sides of the comparison below share one clock.
            int current = getCurrentTimeStamp();

            // 본인인증 거부 팝업 표시
            if (KycRejectedDialog.IsShow()) {
                doShowRejectedKYCDialog();

            } else if (CM.get().keep.getInt("NOT_REWARD_TIME", 0) < current - 60 * 60 * 24 && !account.isRegsiterPhone() && account.getKycStatus() == Kyc.None && account.isKorea()) {
                DialogBottomSheetNotVerify bottomSheet = new DialogBottomSheetNotVerify(activity, true);
                bottomSheet.setOnShowListener(CommonStatic::DialogExpanded);
                bottomSheet.show();

                // Only a cancel records the time; if the sheet is dismissed without cancelling,
                // NOT_REWARD_TIME stays unchanged and the sheet can return on the next layout
                // pass.
                bottomSheet.setOnCancelListener(dialog -> {
                    CM.get().keepEdit.putInt("NOT_REWARD_TIME", getCurrentTimeStamp());
                    CM.get().keepEdit.apply();
                });
            }

            // Both branches load the thumbnail and account name. A channel owner also gets the
            // name moved down by a top margin and the channel name line under it.
            if (!account.isChannel()) {
                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.profileThumbImage);
                binding.profileNameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
            } else {
                CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.profileThumbImage);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.profileNameText.getLayoutParams();
                // 13 goes into the layout params as raw pixels, not through CommonUtil.getDp like
                // the dot sizes.
                lp.topMargin = 13;
                binding.profileNameText.setLayoutParams(lp);
                binding.profileNameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
                binding.profileSmallNameLayout.setVisibility(View.VISIBLE);

                // 필릭서 등급에 따른 아이콘
                if (CM.get().pref.getInt("GRADE", 0) == 0) {
                    binding.flixerProfileIcon.setVisibility(View.GONE);
                } else if (CM.get().pref.getInt("GRADE", 0) == 1) {
                    binding.flixerProfileIcon.setVisibility(View.VISIBLE);
                    binding.flixerProfileIcon.setImageResource(R.drawable.ic_video_partner_name);
                } else if (CM.get().pref.getInt("GRADE", 0) == 2) {
                    binding.flixerProfileIcon.setVisibility(View.VISIBLE);
                    binding.flixerProfileIcon.setImageResource(R.drawable.flixer_thumb_icon);
                } else if (CM.get().pref.getInt("GRADE", 0) == 3) {
                    binding.flixerProfileIcon.setVisibility(View.VISIBLE);
                    binding.flixerProfileIcon.setImageResource(R.drawable.mega_flixer_12);
                }

                // Names longer than 28 characters are cut to 25 plus "...", so a 30-character name
                // shows as 28 characters, while a name of exactly 28 stays whole.
                // ListenerMainProfile case 0 applies the same rule.
                if (CM.get().pref.getString("CHANNEL_NAME", "").length() > 28) {
                    channelName = CM.get().pref.getString("CHANNEL_NAME", "");
                    channelName = channelName.substring(0, 25) + "...";
                    binding.profileSmallNameText.setText(channelName);
                } else {
                    binding.profileSmallNameText.setText(CM.get().pref.getString("CHANNEL_NAME", ""));
                }
            }
        }
    }

    /**
     * Wires every clickable view each time the view is created. Each menu action is attached to
     * both the live and the NonItem copy of a layout, because only one copy is visible at a time.
     * Most use OnSingleClickListener, while the notice list, sign-in and item entries use plain
     * lambdas.
     */
    void Click() {
        binding.profileThumbImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileNameRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileKycVerification.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Signed-out users are sent to login. Signed-in users need a verified email before
                // any KYC screen opens.
                if (!account.isLogin()) {
                    startLoginActivity();
                } else {
                    if (!account.isVerifiedEmail()) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Routes by status: None starts KYC, Progress shows the processing screen,
                    // Rejected reopens the rejection dialog, and Complete does nothing.
                    switch (account.getKycStatus()) {
                        case None:
                            startActivity(new Intent(activity, StartKycActivity.class));
                            break;
                        case Progress:
                            startActivity(new Intent(activity, KycProcessingActivity.class));
                            break;
                        case Rejected:
                            doShowRejectedKYCDialog();
                            break;
                        case Complete:
                        default:
                            break;
                    }
                }
            }
        });

        // With no CHANNEL_ID, the creation guide opens through createChannelLauncher so that a
        // successful result can swap the menu layout; otherwise the user's channel opens directly.
        binding.profileMenuNoneCreateChannelLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                    createChannelLauncher.launch(new Intent(activity, CreateChannelGuideActivity.class));
                    activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                } else {
                    CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
                }
            }
        });

        // Same routing for the NonItem copy of the no-channel menu.
        binding.profileNonItemMenuNoneCreateChannelLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                    createChannelLauncher.launch(new Intent(activity, CreateChannelGuideActivity.class));
                    activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                } else {
                    CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
                }
            }
        });

        // The wallet card and each wallet menu entry go through the sign-in and verification gates
        // in checkWallet rather than opening the wallet directly.
        binding.profileWalletLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileMenuNoneWalletLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileNonItemMenuNoneWalletLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileMenuNoneAccountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileMenuNoneAccountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileNonItemMenuNoneAccountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileMenuNoneSettingLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingApp();
            }
        });

        binding.profileNonItemMenuNoneSettingLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingApp();
            }
        });

        // MoveStorage reads the storage flag at click time, so a later ListenerMainProfile case 2
        // changes which screen this opens.
        binding.profileMenuNoneStorageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveStorage();
            }
        });

        binding.profileNonItemMenuNoneStorageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveStorage();
            }
        });

        binding.profileMenuNoneFlixerLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveFlixerDetail();
            }
        });

        binding.profileNonItemMenuNoneFlixerLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveFlixerDetail();
            }
        });

        binding.profileMenuNoneContactLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveHelpCenter();
            }
        });

        binding.profileNonItemMenuNoneContactLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveHelpCenter();
            }
        });

        binding.profileMenuNoneServiceInfoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveServiceGuide();
            }
        });

        binding.profileNonItemMenuNoneServiceInfoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveServiceGuide();
            }
        });

        // These entries sit in the channel layouts and pass the stored CHANNEL_ID straight through
        // without checking it.
        binding.profileMenuMyChannelLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
            }
        });

        binding.profileNonItemMenuMyChannelLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
            }
        });

        binding.profileMenuManageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.MoveChannelManageFragment(0);
            }
        });

        binding.profileNonItemMenuManageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.MoveChannelManageFragment(0);
            }
        });

        binding.profileMenuWalletLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileNonItemMenuWalletLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileMenuAccountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileNonItemMenuAccountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingAccountActivity();
            }
        });

        binding.profileMenuStorageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveStorage();
            }
        });

        binding.profileNonItemMenuStorageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveStorage();
            }
        });

        binding.profileMenuSettingLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingApp();
            }
        });

        binding.profileNonItemMenuSettingLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveSettingApp();
            }
        });

        binding.profileMenuFlixerLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveFlixerDetail();
            }
        });

        binding.profileNonItemMenuFlixerLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveFlixerDetail();
            }
        });

        binding.profileMenuContactLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveHelpCenter();
            }
        });

        binding.profileNonItemMenuContactLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveHelpCenter();
            }
        });

        binding.profileMenuServiceInfoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveServiceGuide();
            }
        });

        binding.profileNonItemMenuServiceInfoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MoveServiceGuide();
            }
        });

        // noticeNum is null until SetNotice succeeds, and TextUtils.isEmpty treats null as empty,
        // so taps before then, or after a failed fetch, do nothing.
        binding.profileNoticeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.isEmpty(noticeNum)) {
                    return;
                }
                Intent intent = new Intent(activity, NoticeDetailActivity.class);
                intent.putExtra("noticeNum", noticeNum);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        // The two tab buttons only swap coldWallet and redraw from values already fetched; no
        // request is made.
        binding.profileWalletDraroliaButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setWalletUI(false);
            }
        });

        binding.profileWalletPersonalButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setWalletUI(true);
            }
        });

        // Tapping the amounts goes through checkWallet, while the no-wallet link below calls
        // moveWallet directly, without checkWallet's gates.
        binding.profileWalletAmountLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkWallet();
            }
        });

        binding.profileWalletNoExistText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                moveWallet();
            }
        });

        binding.profileNoticeViewAll.setOnClickListener(v ->{
            startActivity(new Intent(activity, NoticeActivity.class));
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });

        // Both sign-in prompts open SignActivity and have no result handling here.
        binding.profileSignLinear.setOnClickListener(v -> startActivity(new Intent(activity, SignActivity.class)));
        binding.profileWalletNoneText.setOnClickListener(v -> startActivity(new Intent(activity, SignActivity.class)));
        // Both item entries fetch the live wallet first, and moveItem opens the item screen only
        // when that request succeeds.
        binding.profileMenuItemLayout.setOnClickListener(v -> moveItem());
        binding.profileMenuNoneItemLayout.setOnClickListener(v -> moveItem());
    }

    /**
     * Requests the home notice for CM.get().lang. On result code "1" with a non-empty notices
     * value, it shows the notice title and keeps notice_num for the notice click; any other result
     * code shows error_message as a toast.
     */
    void SetNotice() {
        RetrofitSender.getClient().notice_home(CM.get().lang).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A null body ends silently, leaving the notice text and noticeNum untouched.
                    if (response.body() == null) {
                        return;
                    }
                    String result = response.body().string();
                    JSONObject json_data = new JSONObject(result);
                    // notices is parsed before result_code is checked, so a reply whose notices
                    // value is missing or is not a JSON object ends in the catch below, with no
                    // toast.
                    JSONObject json_notice = new JSONObject(json_data.get("notices").toString());

                    if (json_data.get("result_code").equals("1") && !json_data.get("notices").toString().equals("")) {
                        binding.profileNoticeText.setText(json_notice.get("title").toString());
                        noticeNum = json_notice.get("notice_num").toString();
                    } else {
                        CommonUtil.CustomToast(activity, json_data.get("error_message").toString(), Toast.LENGTH_LONG);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true shows the personal (cold) wallet tab and false the Drarolia (hot) tab. Signed-out
     * users are ignored. The coldWallet flag set here decides which balances the wallet callbacks
     * redraw and which tab moveWallet opens.
     */
    void setWalletUI(boolean type) {
        if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
            return;
        }

        // The selected tab's button gets white bold text and the other gets #99ffffff in normal
        // weight; both coin icons switch together.
        if (type) {
            coldWallet = true;
            binding.profileWalletLayout.setBackgroundResource(R.drawable.profile_personal_background);
            binding.profileWalletDraroliaButton.setTextColor(Color.parseColor("#99ffffff"));
            binding.profileWalletPersonalButton.setTextColor(Color.parseColor("#ffffff"));
            binding.profileWalletDraroliaButton.setTypeface(null, Typeface.NORMAL);
            binding.profileWalletPersonalButton.setTypeface(null, Typeface.BOLD);
            binding.profileWalletFirstSymbol.setImageResource(R.drawable.klay_logo_flat_white);
            binding.profileWalletSecondSymbol.setImageResource(R.drawable.klay_logo_flat_white);
            // Redraws from the cached cold values and error flag, so the card shows the last cold
            // fetch without a new request.
            SetCoinAmount(coldWallet);
            SetError(coldError);
        } else {
            coldWallet = false;
            binding.profileWalletLayout.setBackgroundResource(R.drawable.profile_drarolia_background);
            binding.profileWalletDraroliaButton.setTextColor(Color.parseColor("#ffffff"));
            binding.profileWalletPersonalButton.setTextColor(Color.parseColor("#99ffffff"));
            binding.profileWalletDraroliaButton.setTypeface(null, Typeface.BOLD);
            binding.profileWalletPersonalButton.setTypeface(null, Typeface.NORMAL);
            binding.profileWalletFirstSymbol.setImageResource(R.drawable.logo_flat_white);
            binding.profileWalletSecondSymbol.setImageResource(R.drawable.logo_flat_white);
            SetCoinAmount(coldWallet);
            SetError(hotError);
        }
    }

    /**
     * Builds the banner pager from CM.get().bannerEventList. It picks the ko or en image and link
     * for each banner, adds one indicator dot for each, and registers a page callback that maps
     * pager positions back to banner indexes and restarts auto-scroll. A null or empty list hides
     * the banner and dot rows.
     */
    void SetEventBanner() {
        if (CM.get().bannerEventList == null || CM.get().bannerEventList.size() == 0) {
            binding.profileEventLayout.setVisibility(View.GONE);
            binding.profileEventDotLayout.setVisibility(View.GONE);
            return;
        }

        binding.profileEventLayout.setVisibility(View.VISIBLE);
        binding.profileEventDotLayout.setVisibility(View.VISIBLE);

        int size = CM.get().bannerEventList.size();
        bannerSize = size;
        // With more than two banners, addSize becomes size - 3, so 5 banners give 2. With one or
        // two banners it keeps its previous value, which starts at 1.
        if (size > 2) {
            size = size - 3;
            addSize = size;
        }

        ArrayList<String> image = new ArrayList<>();
        ArrayList<String> link = new ArrayList<>();
        for (int i = 0; i < bannerSize; i++) {
            // Only "ko" selects the Korean fields; every other language uses the English ones.
            if (CM.get().lang.equals("ko")) {
                image.add(CM.get().bannerEventList.get(i).image_app_ko);
                link.add(CM.get().bannerEventList.get(i).app_link_ko);
            } else {
                image.add(CM.get().bannerEventList.get(i).image_app_en);
                link.add(CM.get().bannerEventList.get(i).app_link_en);
            }

            // The first dot starts selected, and the last gets no right margin.
            boolean isSelected = i == 0;
            boolean isLast = i == this.bannerSize - 1;
            View view = createDot(isSelected, isLast);
            banners.add(view);
            binding.profileEventDotLayout.addView(view);
        }

        if (image.size() == 0 || link.size() == 0)
            return;

        // The index starts at 1/size. With a single banner, the index and dots are hidden while
        // the pager still shows that banner.
        setBannerIndex(1, image.size());
        if (image.size() < 2) {
            binding.profileEventIndexText.setVisibility(View.GONE);
            binding.profileEventDotLayout.setVisibility(View.GONE);
        } else {
            binding.profileEventIndexText.setVisibility(View.VISIBLE);
            binding.profileEventDotLayout.setVisibility(View.VISIBLE);
        }
        // The adapter receives bannerSize along with both lists. setCurrentItem jumps without
        // animation, and onPageSelected converts whatever position results into a banner index.
        binding.profileEventViewpager.setAdapter(new EventBannerSliderAdapter(activity, bannerSize, image, link, "MainProfileFragment"));
        binding.profileEventViewpager.setOffscreenPageLimit(bannerSize);
        binding.profileEventViewpager.setCurrentItem(1073741823, false);

        // Turning off clipping lets neighbouring pages draw into the pager's padding.
        binding.profileEventViewpager.setClipToPadding(false);
        binding.profileEventViewpager.setClipChildren(false);

        binding.profileEventViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps the pager position to a banner: with 5 banners addSize is 2, so position 8
                // gives (8 + 2) % 5 = 0 and the index reads 1/5.
                position = (position + addSize) % bannerSize;
                setBannerIndex(position + 1, bannerSize);

                // Every dot is restyled on each page change, so the dot at position becomes wide
                // and highlighted and the others become narrow.
                for (int j = 0; j < banners.size(); j++) {
                    boolean isLast = j == banners.size() - 1;
                    boolean isSelected = j == position;
                    banners.get(j).setBackgroundResource(getDrawable(isSelected));
                    banners.get(j).setLayoutParams(getParams(isSelected, isLast));
                }

                // Each selection, manual or automatic, resets the 2500 ms timer, so a swipe delays
                // the next automatic step.
                moveBanner(true);
            }
        });
    }

    /**
     * Selected dots use the primary rounded shape and the others use the gray oval; together with
     * getWidth, this draws the active dot at 12dp by 6dp and the rest at 6dp by 6dp.
     */
    int getDrawable(boolean isSelected) {
        if (isSelected) {
            return R.drawable.shape_primary_radius3;
        } else {
            return R.drawable.shape_oval_whitegray;
        }
    }

    View createDot(boolean isSelected, boolean isLast) {
        View view = new View(activity);
        view.setBackgroundResource(getDrawable(isSelected));
        view.setLayoutParams(getParams(isSelected, isLast));
        return view;
    }

    /**
     * Dots are 6dp tall, with width from getWidth. Every dot except the last gets a 4dp right
     * margin, so spacing appears only between dots.
     */
    LinearLayout.LayoutParams getParams(boolean isSelected, boolean isLast) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWidth(isSelected), CommonUtil.getDp(activity, 6));
        if (!isLast) {
            params.rightMargin = CommonUtil.getDp(activity, 4);
        }
        return params;
    }

    int getWidth(boolean isSelected) {
        if (isSelected) {
            return CommonUtil.getDp(activity, 12);
        } else {
            return CommonUtil.getDp(activity, 6);
        }
    }

    /**
     * Formats current/max, such as 3/5, and colors only the character at index 0 with
     * draroliaFontBlack.
     */
    void setBannerIndex(int current, int max) {
        String text = current + "/" + max;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.draroliaFontBlack)), 0, 1, 0);
        binding.profileEventIndexText.setText(span);
    }

    /**
     * Fetches the "candy" live wallet, caches buy_quantity and receive_quantity as FLEX and
     * RECEIVE_FLEX, and passes the same values plus liveCreator to ItemManagerActivity. A null
     * body or any other result code leaves the user where they are, with no message.
     */
    void moveItem() {
        RetrofitSender.getClient().live_get_wallet("candy").enqueue(new RetrofitCallBack<LiveWallet>() {
            @Override
            protected void onSuccess(Response<LiveWallet> response) {
                LiveWallet response_data = response.body();
                if (response_data == null)
                    return;

                if (response_data.result_code.equals("1")) {
                    String liveFlex = response_data.body.buy_quantity;
                    String liveReceiveFlex = response_data.body.receive_quantity;
                    CM.get().editor.putString("FLEX", response_data.body.buy_quantity);
                    CM.get().editor.putString("RECEIVE_FLEX", response_data.body.receive_quantity);
                    CM.get().editor.apply();

                    Intent intent = new Intent(activity, ItemManagerActivity.class);
                    intent.putExtra("liveItem", liveFlex);
                    intent.putExtra("receiveLiveItem", liveReceiveFlex);
                    intent.putExtra("liveCreator", liveCreator);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                }
            }
        });
    }

    /**
     * A pending step is removed before a new one is posted, so repeated calls never stack timers.
     * With fewer than two banners both steps are skipped, so there is no auto-scroll.
     */
    void moveBanner(boolean isStart) {
        if (bannerSize < 2)
            return;

        autoHandler.removeCallbacks(autoRunnable);
        if (isStart)
            autoHandler.postDelayed(autoRunnable, 2500);
    }

    /**
     * storage true opens the storage info screen with the slide animation; false opens the
     * application screen without it.
     */
    void MoveStorage() {
        if (storage) {
            startActivity(new Intent(activity, StorageMyInfoActivity.class));
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        } else {
            startActivity(new Intent(activity, StorageApplyActivity.class));
        }
    }

    /**
     * Signed-in users go through userModifyLauncher so that the name and thumbnail refresh on
     * return; others go to SignInActivity. The slide transition applies in both cases.
     */
    void MoveSettingAccountActivity() {
        if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            userModifyLauncher.launch(new Intent(activity, SettingAccountActivity.class));
        } else {
            startActivity(new Intent(activity, SignInActivity.class));
        }

        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    void MoveSettingApp() {
        startActivity(new Intent(activity, SettingActivity.class));
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Opens without the slide transition that most other menu actions use.
     */
    void MoveFlixerDetail() {
        startActivity(new Intent(activity, FlixerDetailActivity.class));
    }

    void MoveHelpCenter() {
        Intent intent = new Intent(activity, HelpCenterActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Uses webViewLoadLauncher because the guide can return a type extra that asks for a follow-up
     * screen.
     */
    void MoveServiceGuide() {
        Intent intent = new Intent(activity, ServiceGuideActivity.class);
        webViewLoadLauncher.launch(intent);
    }

    /**
     * Reloads user info when an ACCOUNT_ID is stored; flag true also rebuilds ProfileLayout, which
     * restarts both wallet fetches. Without an account, only the spinner is stopped.
     */
    void ProfileInfoRefresh(boolean flag) {
        if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            RetrofitSender.getClient().user_info().enqueue(new RetrofitCallBack<LoginModel>() {
                @Override
                protected void onSuccess(Response<LoginModel> response) {
                    // A null body only stops the spinner, and nothing is logged out.
                    if (response.body() == null) {
                        binding.profileSwipeRefresh.setRefreshing(false);
                        return;
                    }
                    LoginModel loginModel = response.body();
                    // result_code is compared as an int here, while the wallet and notice replies
                    // compare it as a string.
                    if (loginModel.result_code == 1) {
                        try {
                            // The reply's token fields are replaced by the stored ACCESS_TOKEN and
                            // REFRESH_TOKEN before SaveLoginData receives the model together with
                            // ACCOUNT_TYPE.
                            loginModel.access_token = CM.get().pref.getString("ACCESS_TOKEN", "");
                            loginModel.refresh_token = CM.get().pref.getString("REFRESH_TOKEN", "");
                        } catch (Exception e) {
                            Log.e("DraroliaLog", "MainProfile token Exception error " + e);
                        }

                        CommonStatic.SaveLoginData(activity, loginModel, CM.get().pref.getString("ACCOUNT_TYPE", ""), true);
                        // With flag false, the caller is onCreateView, which has already run
                        // ProfileLayout, so only the name and thumbnail are refreshed below.
                        if (flag) {
                            ProfileLayout();
                        }

                        // The name and thumbnail are read back from the prefs after SaveLoginData,
                        // and then code 5 goes to the main activity's listener.
                        binding.profileNameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
                        CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.profileThumbImage);
                        MainActivity.mainProcessListener.ListenerMainProcess(5, null, null);
                    } else {
                        // Any result code other than 1 is handled as an expired session: a toast,
                        // then LogOut(false, "").
                        CommonUtil.CustomToast(activity, activity.getString(R.string.expired_token), Toast.LENGTH_LONG);
                        CommonStatic.LogOut(false, "");
                    }
                }
            });
        } else {
            binding.profileSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Gates the wallet in order, and the first matching rule wins. No ACCOUNT_ID opens
     * SignActivity, an unverified email gives a toast, and a registered phone proceeds to
     * moveWallet. A kr country without a phone shows the verification sheet, and anyone else gets
     * the pin_before_set_kyc toast.
     */
    void checkWallet() {
        if (CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            startActivity(new Intent(activity, SignActivity.class));
        } else if (!CM.get().pref.getBoolean("VERIFIED", false)) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.need_verify_email), Toast.LENGTH_SHORT);
        } else if (CM.get().pref.getBoolean("IS_REG_PHONE", false)) {
            moveWallet();
        } else if (CM.get().pref.getString("COUNTRY", "").equals("kr")) {
            // Unlike the copy of this sheet in ProfileLayout, no cancel listener is set, so
            // NOT_REWARD_TIME is not touched.
            DialogBottomSheetNotVerify bottomSheet = new DialogBottomSheetNotVerify(this.activity, true);
            bottomSheet.setOnShowListener(CommonStatic::DialogExpanded);
            bottomSheet.show();

        } else {
            CommonUtil.CustomToast(activity, activity.getString(R.string.pin_before_set_kyc), Toast.LENGTH_LONG);
        }
    }

    /**
     * Two setup steps are enforced first, and only when the PIN pref is true: a missing wallet
     * password opens ProtectWalletActivity, and a cold wallet that GetColdWallet marked as not new
     * opens the upgrade confirmation. Otherwise, MainWalletActivity opens on the tab that matches
     * coldWallet.
     */
    void moveWallet() {
        if (CM.get().pref.getBoolean("PIN", false)) {
            if (!CM.get().pref.getBoolean("WALLET_PASSWORD", false)) {
                // setPassword(false) uses a plain startActivity, so finishing the password screen
                // does not come back here; the launcher path through setPassword(true) does.
                setPassword(false);
                return;
            } else if (CM.get().pref.getBoolean("COLD_WALLET", false) && !CM.get().pref.getBoolean("NEW_WALLET", false)) {
                changeWallet();
                return;
            }
        }

        // Tab index for MainWalletActivity: 1 for the personal wallet, 0 for the Drarolia wallet.
        int index = coldWallet ? 1 : 0;
        Intent intent = new Intent(activity, MainWalletActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Fetches hot balances. Raw CFX and CFXT balances are cached under HOT_CFX and HOT_CFXT for
     * ListenerMainProfile case 3, and converted copies are kept in fields. Other coin ids are
     * ignored, and a coin missing from the list keeps its previous field value.
     */
    void GetHotWallet() {
        RetrofitSender.getClient().wallet_info().enqueue(new RetrofitCallBack<HotWalletInfoModel>() {
            @Override
            protected void onSuccess(Response<HotWalletInfoModel> response) {
                // A null body marks the error but returns before SetError, so the card keeps
                // whatever it was showing.
                if (response.body() == null) {
                    hotError = true;
                    return;
                }
                HotWalletInfoModel hotWalletInfoModel = response.body();
                if (hotWalletInfoModel.result_code.equals("1")) {
                    hotError = false;
                    for (int i = 0; i < hotWalletInfoModel.wallets.size(); i++) {
                        if (hotWalletInfoModel.wallets.get(i).coin_id.equals("CFX")) {
                            CM.get().editor.putString("HOT_CFX", hotWalletInfoModel.wallets.get(i).balance);
                            hotCFX = CommonStatic.WeyToEther(hotWalletInfoModel.wallets.get(i).balance, 4);
                        } else if (hotWalletInfoModel.wallets.get(i).coin_id.equals("CFXT")) {
                            CM.get().editor.putString("HOT_CFXT", hotWalletInfoModel.wallets.get(i).balance);
                            hotCFXT = CommonStatic.WeyToEther(hotWalletInfoModel.wallets.get(i).balance, 4);
                        }
                    }
                    CM.get().editor.apply();
                } else {
                    // A failed result zeroes both fields, and SetError(true) below hides the
                    // amounts on the hot tab.
                    hotError = true;
                    hotCFX = "0";
                    hotCFXT = "0";
                }
                // On the personal tab the hot balances are still cached, but they must not
                // overwrite the cold amounts or error banner on screen.
                if (coldWallet) {
                    return;
                }

                SetError(hotError);
                SetCoinAmount(false);
            }
        });
    }

    /**
     * Fetches the cold wallet and uses only the first entry. Its cfxt and klay balances are cached
     * raw and converted; COLD_WALLET records whether any entry exists, and NEW_WALLET whether that
     * entry's status is non-zero. These two flags steer moveWallet.
     */
    void GetColdWallet() {
        RetrofitSender.getClient().get_cold_wallet().enqueue(new RetrofitCallBack<ColdWalletModel>() {
            @Override
            protected void onSuccess(Response<ColdWalletModel> response) {
                // A null body returns before COLD_WALLET and NEW_WALLET are written, so moveWallet
                // keeps their previous values.
                if (response.body() == null) {
                    coldError = true;
                    coldWalletExist = false;
                    return;
                }
                boolean isExist = false;
                boolean isUpdate = false;
                ColdWalletModel coldWalletModel = response.body();
                if (coldWalletModel.result_code.equals("1")) {
                    coldError = false;
                    // An empty list is a success with no wallet: the amounts are zeroed, and
                    // coldWalletExist false makes SetError show the no-wallet link on the personal
                    // tab.
                    if (coldWalletModel.wallets.size() == 0) {
                        coldWalletExist = false;
                        coldCFXT = "0";
                        coldKLAY = "0";
                    } else {
                        coldWalletExist = true;
                        coldCFXT = CommonStatic.WeyToEther(coldWalletModel.wallets.get(0).balance.cfxt, 4);
                        coldKLAY = CommonStatic.WeyToEther(coldWalletModel.wallets.get(0).balance.klay, 4);
                        CM.get().editor.putString("COLD_CFXT", coldWalletModel.wallets.get(0).balance.cfxt);
                        CM.get().editor.putString("COLD_KLAY", coldWalletModel.wallets.get(0).balance.klay);
                        CM.get().editor.apply();
                    }
                    isExist = coldWalletModel.wallets.size() != 0;
                    if (isExist) {
                        isUpdate = coldWalletModel.wallets.get(0).status != 0;
                    }
                } else {
                    coldWalletExist = false;
                    coldError = true;
                    coldCFXT = "0";
                    coldKLAY = "0";
                }
                // Both flags are written on every non-null reply, so a failed result code resets
                // them to false.
                CM.get().editor.putBoolean("COLD_WALLET", isExist);
                CM.get().editor.putBoolean("NEW_WALLET", isUpdate);
                CM.get().editor.apply();

                // The amounts are redrawn only when a wallet exists and the personal tab is
                // selected. SetError then settles what is visible; on the hot tab nothing on
                // screen changes.
                if (isExist && coldWallet) {
                    SetCoinAmount(true);
                }
                if (coldWallet) {
                    SetError(coldError);
                }
            }
        });
    }

    /**
     * Writes the two amounts and unit labels for one tab. The ###,### pattern with
     * RoundingMode.DOWN drops the fraction, so "1234.9876" shows as 1,234. An empty or null value
     * leaves that text as it was, but the units are always reset.
     */
    void SetCoinAmount(boolean isCold) {
        DecimalFormat df = new DecimalFormat("###,###");
        df.setRoundingMode(RoundingMode.DOWN);

        if (isCold) {
            if (!TextUtils.isEmpty(coldCFXT)) {
                binding.profileWalletFirstText.setText(df.format(Double.parseDouble(coldCFXT)));
            }

            if (!TextUtils.isEmpty(coldKLAY)) {
                binding.profileWalletSecondText.setText(df.format(Double.parseDouble(coldKLAY)));
            }
            binding.profileWalletFirstUnit.setText(activity.getString(R.string.CFXT));
            binding.profileWalletSecondUnit.setText(activity.getString(R.string.KLAY));
        } else {
            if (!TextUtils.isEmpty(hotCFX)) {
                binding.profileWalletFirstText.setText(df.format(Double.parseDouble(hotCFX)));
            }

            if (!TextUtils.isEmpty(hotCFXT)) {
                binding.profileWalletSecondText.setText(df.format(Double.parseDouble(hotCFXT)));
            }
            binding.profileWalletFirstUnit.setText(activity.getString(R.string.CFX));
            binding.profileWalletSecondUnit.setText(activity.getString(R.string.CFXT));
        }
    }

    /**
     * error true shows the error text in place of the amounts. Otherwise the amounts show, except
     * on the personal tab with no cold wallet, where the no-wallet link replaces them.
     */
    void SetError(boolean error) {
        if (error) {
            binding.profileWalletErrorText.setVisibility(View.VISIBLE);
            binding.profileWalletAmountLayout.setVisibility(View.GONE);
        } else {
            binding.profileWalletErrorText.setVisibility(View.GONE);
            binding.profileWalletAmountLayout.setVisibility(View.VISIBLE);
            if (!coldWalletExist && coldWallet) {
                binding.profileWalletNoExistText.setVisibility(View.VISIBLE);
                binding.profileWalletAmountLayout.setVisibility(View.GONE);
            }
            // The "no wallet" link belongs only to the personal tab, so it is hidden whenever the
            // Drarolia tab is active.
            if (!coldWallet) {
                binding.profileWalletNoExistText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created. On RESULT_OK the no-channel layouts are hidden and the
     * channel layout that matches possibleLive is shown, and then code 4 goes to the main
     * activity; any other result changes nothing.
     */
    ActivityResultLauncher<Intent> createChannelLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    binding.profileNoneMenuLayout.setVisibility(View.GONE);
                    binding.profileNonItemNoneMenuLayout.setVisibility(View.GONE);
                    if (possibleLive) {
                        binding.profileExistMenuLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.profileNonItemExistMenuLayout.setVisibility(View.VISIBLE);
                    }
                    MainActivity.mainProcessListener.ListenerMainProcess(4, null, null);
                }
            });

    /**
     * On RESULT_OK, the header name and thumbnail are reloaded from the prefs and code 5 is sent
     * to the main activity.
     */
    ActivityResultLauncher<Intent> userModifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    binding.profileNameText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
                    CommonStatic.ThumbnailCircleSettingAddress(activity, CM.get().pref.getString("THUMBNAIL_URL", ""), CM.get().pref.getString("THUMBNAIL", ""), binding.profileThumbImage);
                    MainActivity.mainProcessListener.ListenerMainProcess(5, null, null);
                }
            });

    /**
     * Reads the type extra returned by the service guide. flixer opens FlixerDetailActivity, kyc
     * opens the FAQ detail at mainCode main5 and subCode main5_4, and channel creates or opens the
     * channel like the menu entry. Missing data, a missing type or any other value does nothing.
     */
    ActivityResultLauncher<Intent> webViewLoadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null)
                        return;
                    if (data.getStringExtra("type") == null)
                        return;
                    String tag = data.getStringExtra("type");
                    switch (tag) {
                        case "flixer":
                            startActivity(new Intent(activity, FlixerDetailActivity.class));
                            break;
                        case "kyc":
                            Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
                            intent.putExtra("mainCode", "main5");
                            intent.putExtra("subCode", "main5_4");
                            intent.putExtra("subTitle", activity.getString(R.string.security_and_verify));
                            intent.putExtra("open", false);
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            break;
                        case "channel":
                            if (CM.get().pref.getString("CHANNEL_ID", "").equals("")) {
                                createChannelLauncher.launch(new Intent(activity, CreateChannelGuideActivity.class));
                                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            } else {
                                CommonStatic.MoveChannelFragment(CM.get().pref.getString("CHANNEL_ID", ""));
                            }
                            break;
                    }
                }
            });

    /**
     * Reopens the screen named by the retry extra: exactly "PIN" restarts the PIN screen, and any
     * other value opens the OTP screen.
     */
    void retry(String type) {
        if (type.equals("PIN")) {
            MovePin();
        } else {
            MoveOTP();
        }
    }

    /**
     * Asks for PIN confirmation, tagged with this fragment; the answer arrives in launcherPIN.
     */
    void MovePin() {
        Intent intent = new Intent(activity, SettingPinActivity.class);
        intent.putExtra("type", "MainProfileFragment");
        intent.putExtra("status", CommonEnum.PinStatus.CONFIRM);
        launcherPIN.launch(intent);
    }

    void MoveOTP() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        intent.putExtra("type", "MainProfileFragment");
        launcherOTP.launch(intent);
    }

    /**
     * Opens ProtectWalletActivity in RESET mode. true routes it through launcherPassword so that
     * RESULT_OK calls moveWallet again; false starts it with no result.
     */
    void setPassword(boolean isFromWallet) {
        Intent intent = new Intent(activity, ProtectWalletActivity.class);
        intent.putExtra("first", false);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.RESET);

        if (isFromWallet) {
            launcherPassword.launch(intent);
        } else startActivity(intent);
    }

    /**
     * Starts the personal wallet upgrade with empty password and pin extras and no result
     * handling.
     */
    void changeWallet() {
        Intent confirmIntent = new Intent(activity, ConfirmWalletActivity.class);
        confirmIntent.putExtra("personalType", true);
        confirmIntent.putExtra("upgrade", true);
        confirmIntent.putExtra("password", "");
        confirmIntent.putExtra("pin", "");
        startActivity(confirmIntent);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * A result without data is ignored. RESULT_OK keeps the pin and continues to OTP when the OTP
     * pref is true, or straight to the password screen otherwise; RESULT_CANCELED retries the
     * screen named by the retry extra. The full chain runs PIN, then OTP if enabled, then
     * password, then moveWallet.
     */
    ActivityResultLauncher<Intent> launcherPIN = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null) {
                    return;
                }

                Intent data = result.getData();
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        pin = data.getStringExtra("pin");
                        if (CM.get().pref.getBoolean("OTP", false)) {
                            MoveOTP();
                        } else {
                            setPassword(true);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        retry(data.getStringExtra("retry"));
                        break;
                }
            });

    /**
     * RESULT_OK moves on to the password screen. RESULT_CANCELED with data retries, so a cancel
     * whose retry extra is PIN returns to the PIN step.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() == null) {
                    return;
                }

                Intent data = result.getData();
                switch (result.getResultCode()) {
                    case Activity.RESULT_OK:
                        setPassword(true);
                        break;
                    case Activity.RESULT_CANCELED:
                        retry(data.getStringExtra("retry"));
                        break;
                }
            });

    /**
     * Ends the chain: a confirmed password re-enters moveWallet, which checks the PIN and wallet
     * flags again before opening the wallet.
     */
    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    moveWallet();
                }
            });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so activity is set before any view code here uses it.
        activity = (Activity) context;
    }

    /**
     * Other code drives the fragment through mainProfileListener with these flags; any value other
     * than 0 to 5 is ignored.
     */
    @Override
    public void ListenerMainProfile(int flag) {
        switch (flag) {
            case 0:
                // Applies the 28-character channel name rule again after the name changes.
                if (CM.get().pref.getString("CHANNEL_NAME", "").length() > 28) {
                    channelName = CM.get().pref.getString("CHANNEL_NAME", "");
                    channelName = channelName.substring(0, 25) + "...";

                    binding.profileSmallNameText.setText(channelName);
                } else {
                    binding.profileSmallNameText.setText(CM.get().pref.getString("CHANNEL_NAME", ""));
                }
                break;
            case 1:
                ProfileLayout();
                break;
            case 2:
                // Turns storage on and relabels all four storage entries, so later storage taps
                // open the info screen.
                storage = true;
                binding.profileMenuNoneStorageText.setText(activity.getString(R.string.storage_management_short));
                binding.profileMenuStorageText.setText(activity.getString(R.string.storage_management_short));
                binding.profileNonItemMenuStorageText.setText(activity.getString(R.string.storage_management_short));
                binding.profileNonItemMenuNoneStorageText.setText(activity.getString(R.string.storage_management_short));
                binding.profileMenuNoneStorageImage.setImageResource(R.drawable.menu_storage);
                binding.profileMenuStorageImage.setImageResource(R.drawable.menu_storage);
                binding.profileNonItemMenuNoneStorageImage.setImageResource(R.drawable.menu_storage);
                binding.profileNonItemMenuStorageImage.setImageResource(R.drawable.menu_storage);
                break;
            case 3:
                // Reloads balances from the raw values that GetHotWallet and GetColdWallet cached,
                // converts them again, and redraws the current tab without a request; the error
                // flags are left as they were.
                hotCFX = CommonStatic.WeyToEther(CM.get().pref.getString("HOT_CFX", ""), 4);
                hotCFXT = CommonStatic.WeyToEther(CM.get().pref.getString("HOT_CFXT", ""), 4);
                coldCFXT = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_CFXT", ""), 4);
                coldKLAY = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_KLAY", ""), 4);
                SetCoinAmount(coldWallet);
                break;
            case 4:
                // Stops auto-scroll; onResume starts it again.
                moveBanner(false);
                break;
            case 5:
                // Re-fetches user info; its callback runs later, after the tab reset below has
                // already happened.
                ProfileInfoRefresh(true);
                // Resets to the Drarolia tab after the refresh is queued.
                setWalletUI(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is resumed; onPause removes the pending step.
        moveBanner(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        moveBanner(false);
    }
}
