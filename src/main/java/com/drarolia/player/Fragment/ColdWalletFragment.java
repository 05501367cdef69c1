/*
 * Shows the user's cold (personal) wallet: it loads the wallet from the server, displays its CFXT
 * and KLAY balances, and opens the screens for creating, receiving, sending, listing and moving
 * funds to storage. GetColdWallet is the central loader. It runs on view creation, on the refresh
 * and retry buttons, and whenever another screen calls ListenerWalletCold through the static
 * walletColdListener. Its result sets the shared flags coldImpossible and coldWalletExist and the
 * fields coldAddress, totalCFXT and totalKLAY, which every click handler in Click reads before
 * acting. Wallet creation can pass through a PIN, then an OTP, then a password-reset screen,
 * driven by two activity-result launchers.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.MainWalletActivity;
import com.drarolia.player.Activity.ProtectWalletActivity;
import com.drarolia.player.Activity.SelectWalletActivity;
import com.drarolia.player.Activity.SettingOtpEnterActivity;
import com.drarolia.player.Activity.SettingPinActivity;
import com.drarolia.player.Activity.TradeMarketWithdrawActivity;
import com.drarolia.player.Activity.WalletDepositActivity;
import com.drarolia.player.Activity.WalletListActivity;
import com.drarolia.player.Activity.WalletWithdrawalPersonalActivity;
import com.drarolia.player.Listener.WalletColdListener;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.StakingModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.FragmentColdWalletBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class ColdWalletFragment extends Fragment implements WalletColdListener {

    public ColdWalletFragment() {

    }

    /**
     * Inflated in onCreateView; every network callback writes to it, so it is only valid while the
     * view exists.
     */
    FragmentColdWalletBinding binding;

    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when the view is built
     * and the listeners are wired.
     */
    Context context;
    /**
     * One counterclockwise turn around the view's centre every 500 ms, repeating until
     * GetColdWallet clears it from the retry icon.
     */
    RotateAnimation rotate;
    SpannableStringBuilder builder;

    /**
     * True when the server reported -799 or -804; most actions then only show the can-not-use
     * toast.
     */
    boolean coldImpossible;
    /**
     * Guards the storage button while its staking request is pending, so repeated taps send only
     * one request.
     */
    boolean storageMove;
    boolean coldWalletExist;

    /**
     * Address of the first wallet in the server list; empty until a load returns at least one
     * wallet.
     */
    String coldAddress;
    /**
     * Integer part (grouped with commas, plus a trailing dot when there is a fraction) and
     * fractional digits of each balance, shown in separate text views.
     */
    String cfxtFront, cfxtBack, klayFront, klayBack;
    String password;

    /**
     * Display strings made of front + back, so they may contain grouping commas; callers strip the
     * commas before parsing or passing them on.
     */
    String totalCFXT, totalKLAY;

    /**
     * Static so other screens can ask this fragment to reload; it is reassigned to the newest
     * instance in onCreateView.
     */
    public static WalletColdListener walletColdListener;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static ColdWalletFragment newInstance() {
        ColdWalletFragment fragment = new ColdWalletFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cold_wallet, container, false);

        walletColdListener = this;
        rotate = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setRepeatCount(RotateAnimation.INFINITE);

        // Highlights the leading words of the menu label: 4 characters for Korean, 15 otherwise.
        // The localized string must be at least that long, or setSpan throws.
        builder = new SpannableStringBuilder(context.getString(R.string.personal_wallet_menu));

        if (CM.get().lang.equals("ko")) {
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#fbdbb7")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#fbdbb7")), 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.coldWalletMenuText.setText(builder);

        GetColdWallet();

        Click();

        return binding.getRoot();
    }

    /**
     * Wires every button; each handler reads the flags set by the last GetColdWallet response.
     */
    void Click() {
        binding.coldWalletMakeWallet.setOnClickListener(view -> {
            if (coldImpossible) {
                CommonUtil.CustomToast(context, context.getString(R.string.can_not_use_trade), Toast.LENGTH_LONG);
                return;
            }
            // Stops here when KYC is incomplete; completeKYC decides what the user sees.
            if (!CommonStatic.completeKYC((Activity) context))
                return;

            RetrofitSender.getClient().check_adult().enqueue(new RetrofitCallBack<AdultModel>() {
                @Override
                protected void onSuccess(Response<AdultModel> response) {
                    if (response.body() == null) return;
                    AdultModel model = response.body();

                    try {
                        String responseValue = model.result_code;

                        // Result "1" allows creation. A stored wallet password goes straight to
                        // wallet selection. If only a PIN exists, the PIN is confirmed first,
                        // which leads to the OTP (if enabled) and then a password reset. With
                        // neither, the password is created for the first time.
                        if (responseValue.equals("1")) {    // 지갑 생성 가능
                            if (CM.get().pref.getBoolean("WALLET_PASSWORD", false)) {
                                startActivity(new Intent(context, SelectWalletActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                            } else {
                                if (CM.get().pref.getBoolean("PIN", false)) {
                                    movePin();
                                } else {
                                    Intent intent = new Intent(context, ProtectWalletActivity.class);
                                    intent.putExtra("first", true);
                                    intent.putExtra("specialUser", false);
                                    intent.putExtra("status", CommonEnum.PasswordStatus.CREATE);
                                    startActivity(intent);
                                }
                            }
                        }
                        else if (responseValue.equals("-804")) {    // 19세 이상 사용자 안내
                            CommonUtil.CustomToast(context, context.getString(R.string.possible_over_nineteen), Toast.LENGTH_LONG);
                        } else {
                            CommonStatic.WalletCommonError((Activity) context, responseValue, model.error_message, "");
                        }
                    } catch (Exception e) {
                        Log.e("DraroliaLog", "Cold Wallet Adult Check Exception" + e);
                    }
                }
            });
        });

        binding.coldWalletReceiveCfxtEth.setOnClickListener(view -> {
            if (coldImpossible) {
                CommonUtil.CustomToast(context, context.getString(R.string.can_not_use_trade), Toast.LENGTH_SHORT);
                return;
            }

            // A wallet must exist before it can receive, so an empty address means none has been
            // created yet.
            if (TextUtils.isEmpty(coldAddress)) {
                CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after), Toast.LENGTH_LONG);
                return;
            }
            Intent intent = new Intent(context, WalletDepositActivity.class);
            intent.putExtra("address", coldAddress);
            intent.putExtra("type", CommonEnum.Wallet.COLD);
            startActivity(intent);
        });

        binding.coldWalletSendCoin.setOnClickListener(view -> {
            if (coldImpossible) {
                CommonUtil.CustomToast(context, context.getString(R.string.can_not_use_trade), Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(coldAddress)) {
                CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after), Toast.LENGTH_LONG);
                return;
            }
            // coldWalletExist becomes true only in the same response that fills totalCFXT and
            // totalKLAY, so the totals are set past this point.
            if (!coldWalletExist) return;

            // Reassigns the fields without commas so the withdrawal screen gets plain numbers;
            // stripping again later changes nothing.
            totalCFXT = totalCFXT.replaceAll(",", "");
            totalKLAY = totalKLAY.replaceAll(",", "");

            Intent intent = new Intent(context, WalletWithdrawalPersonalActivity.class);
            intent.putExtra("storage", false);
            intent.putExtra("CFXT", totalCFXT);
            intent.putExtra("KLAY", totalKLAY);
            intent.putExtra("address", coldAddress);
            startActivity(intent);
        });

        binding.coldWalletRefresh.setOnClickListener(view -> {
            // Hides the amounts and shows the spinner; the next GetColdWallet response makes the
            // asset layout visible again.
            binding.coldWalletCfxAssetAmountFront.setVisibility(View.INVISIBLE);
            binding.coldWalletCfxAssetAmountBack.setVisibility(View.INVISIBLE);
            binding.coldWalletEthAssetAmountFront.setVisibility(View.INVISIBLE);
            binding.coldWalletEthAssetAmountBack.setVisibility(View.INVISIBLE);
            binding.coldWalletAssetLayout.setVisibility(View.INVISIBLE);
            binding.coldWalletLoading.setVisibility(View.VISIBLE);
            GetColdWallet();
        });

        binding.coldWalletPersonalList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (coldImpossible) {
                    CommonUtil.CustomToast(context, context.getString(R.string.can_not_use_trade), Toast.LENGTH_SHORT);
                    return;
                }
                if (!coldWalletExist) {
                    CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after), Toast.LENGTH_LONG);
                    return;
                }
                // Builds a seven-day range counting today: start is six days back and end is
                // today, both as yyyy-MM-dd in the default locale.
                Calendar calendarA = Calendar.getInstance();
                calendarA.add(Calendar.DATE, -6);

                Calendar calendarB = Calendar.getInstance();
                calendarB.add(Calendar.DATE, 0);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                String start = dateFormat.format(calendarA.getTime());
                String end = dateFormat.format(calendarB.getTime());

                Intent intent = new Intent(context, WalletListActivity.class);
                intent.putExtra("coldWallet", true);
                intent.putExtra("mining", false);
                intent.putExtra("coinType", "CFXT");
                intent.putExtra("txType", "deposit");
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("date", 4);
                intent.putExtra("category", context.getString(R.string.input_coin));
                intent.putExtra("hotType", "list");
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        binding.coldWalletSendStorage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Ignores taps while an earlier storage request has not finished.
                if (storageMove) return;

                if (coldImpossible) {
                    CommonUtil.CustomToast(context, context.getString(R.string.can_not_use_trade), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(coldAddress)) {
                    CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after), Toast.LENGTH_LONG);
                    return;
                }
                // The main wallet screen is told (0, false) before the request, and (0, true) on
                // each failure path below.
                if(MainWalletActivity.mainWalletListener != null)
                    MainWalletActivity.mainWalletListener.ListenerMainWallet(0, false);

                // Set before enqueueing. It is cleared on the null-body, low-balance and error
                // paths, and by MoveStorage on success.
                storageMove = true;

                RetrofitSender.getClient().get_storage_staking("storage").enqueue(new RetrofitCallBack<StakingModel>() {
                    @Override
                    protected void onSuccess(Response<StakingModel> response) {
                        if (response.body() == null) {
                            storageMove = false;
                            if(MainWalletActivity.mainWalletListener != null)
                                MainWalletActivity.mainWalletListener.ListenerMainWallet(0, true);
                            return;
                        }
                        StakingModel model = response.body();

                        String responseValue = model.result_code;

                        if (responseValue.equals("1")) {
                            String stakingAmount = model.storage.amount, stakingFee = model.storage.fee;
                            // coldAddress is only set in the response that also calls SettingCoin,
                            // so the totals exist by the time this handler passes its address
                            // check.
                            String cfxtTotal = totalCFXT.replaceAll(",", "");
                            String klayTotal = totalKLAY.replaceAll(",", "");

                            // Compares the stripped CFXT total with the staking amount converted
                            // by WeyToEther(…, 8). For example, a balance of 50 against a required
                            // 100 gives compareTo < 0, so the move is refused.
                            BigDecimal cfxtBd = new BigDecimal(cfxtTotal), storageBd = new BigDecimal(CommonStatic.WeyToEther(stakingAmount, 8));
                            if (cfxtBd.compareTo(storageBd) < 0) {
                                storageMove = false;
                                CommonUtil.CustomToast(context, context.getString(R.string.cfxt_balance_low), Toast.LENGTH_LONG);
                                if(MainWalletActivity.mainWalletListener != null)
                                    MainWalletActivity.mainWalletListener.ListenerMainWallet(0, true);
                                return;
                            }
                            MoveStorage(cfxtTotal, klayTotal, stakingAmount, stakingFee);
                        } else {
                            storageMove = false;
                            CommonStatic.WalletCommonError((Activity) context, responseValue, model.error_message, "");
                            if(MainWalletActivity.mainWalletListener != null)
                                MainWalletActivity.mainWalletListener.ListenerMainWallet(0, true);
                        }
                    }
                });
            }
        });

        binding.coldWalletMakeWalletFail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hides the create button and spins the retry icon; the icon stops when the reload
                // response arrives.
                binding.coldWalletMakeWallet.setVisibility(View.GONE);
                binding.coldWalletFailRefresh.startAnimation(rotate);
                GetColdWallet();
            }
        });

        binding.coldWalletWithdrawMarket.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only needs an address; unlike the other actions it does not check
                // coldImpossible.
                if (TextUtils.isEmpty(coldAddress)) {
                    CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after), Toast.LENGTH_SHORT);
                    return;
                }
                startActivity(new Intent(context, TradeMarketWithdrawActivity.class));
            }
        });

        binding.coldWalletQuestion.setOnClickListener(view -> MainWalletActivity.mainWalletListener.ListenerMainWallet(1, false));
    }

    /**
     * Fetches the wallet and switches on result_code. "1" picks the empty or filled layout
     * depending on whether the wallet list is empty. "-799" and "-804" mark the wallet as
     * unusable, and only -799 shows the retry button. Any other code reports the error. A null
     * body returns early and leaves the loading views as they were.
     */
    void GetColdWallet() {
        RetrofitSender.getClient().get_cold_wallet().enqueue(new RetrofitCallBack<ColdWalletModel>() {
            @Override
            protected void onSuccess(Response<ColdWalletModel> response) {
                if (response.body() == null) return;
                ColdWalletModel model = response.body();

                String result_code = model.result_code;

                binding.coldWalletAssetLayout.setVisibility(View.VISIBLE);
                binding.coldWalletLoading.setVisibility(View.GONE);
                binding.coldWalletFailRefresh.clearAnimation();

                switch (result_code) {
                    case "1":
                        coldImpossible = false;
                        // A non-empty list means a wallet exists; the boolean is stored under
                        // COLD_WALLET for other screens.
                        boolean coldWallet = !(model.wallets.size() == 0);
                        CM.get().editor.putBoolean("COLD_WALLET", coldWallet);
                        if (model.wallets.size() == 0) {
                            coldWalletExist = false;
                            binding.coldWalletMakeWalletFail.setVisibility(View.GONE);
                            binding.coldWalletMakeWallet.setVisibility(View.VISIBLE);
                            binding.coldWalletMainEmptyLayout.setVisibility(View.VISIBLE);
                            binding.coldWalletMainLayout.setVisibility(View.GONE);
                        } else {
                            coldWalletExist = true;
                            // Only the first wallet is used; any further entries are ignored.
                            coldAddress = model.wallets.get(0).address;
                            // Sends the address to the hot wallet screen, with code 1, when that
                            // screen has registered its listener.
                            if (HotWalletFragment.walletHotListener != null)
                                HotWalletFragment.walletHotListener.ListenerWalletHot(1, coldAddress);
                            binding.coldWalletMainEmptyLayout.setVisibility(View.GONE);
                            binding.coldWalletMainLayout.setVisibility(View.VISIBLE);
                            binding.coldWalletCfxAssetAmountFront.setVisibility(View.VISIBLE);
                            binding.coldWalletCfxAssetAmountBack.setVisibility(View.VISIBLE);
                            binding.coldWalletEthAssetAmountFront.setVisibility(View.VISIBLE);
                            binding.coldWalletEthAssetAmountBack.setVisibility(View.VISIBLE);
                            // Fills the display strings and totals before the raw balances are
                            // cached under COLD_CFXT and COLD_KLAY.
                            SettingCoin(model.wallets.get(0).balance.cfxt, model.wallets.get(0).balance.klay);

                            CM.get().editor.putString("COLD_CFXT", model.wallets.get(0).balance.cfxt);
                            CM.get().editor.putString("COLD_KLAY", model.wallets.get(0).balance.klay);
                        }
                        break;
                    case "-799":
                        coldWalletExist = false;
                        coldImpossible = true;
                        binding.coldWalletMainEmptyLayout.setVisibility(View.VISIBLE);
                        binding.coldWalletMainLayout.setVisibility(View.GONE);
                        binding.coldWalletMakeWalletFail.setVisibility(View.VISIBLE);
                        binding.coldWalletMakeWallet.setVisibility(View.GONE);
                        break;
                    case "-804":
                        coldWalletExist = false;
                        coldImpossible = true;
                        binding.coldWalletMainEmptyLayout.setVisibility(View.VISIBLE);
                        binding.coldWalletMainLayout.setVisibility(View.GONE);
                        break;
                    default:
                        // coldImpossible is cleared so the buttons stay active after a generic
                        // failure; only the two codes above block them.
                        coldImpossible = false;
                        CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");
                        CM.get().editor.putBoolean("COLD_WALLET", false);
                        Log.e("DraroliaLog", "Cold Wallet Load fail");
                        break;
                }

                // Writes every preference change made in this response in one asynchronous apply.
                CM.get().editor.apply();
            }
        });
    }

    /**
     * Splits each converted balance at the dot and groups the integer part. For example, a
     * converted "1234567.5" gives front "1,234,567." and back "5", so the total is "1,234,567.5".
     * A value without a dot gives back "". Long.parseLong throws if the integer part is not a
     * valid long.
     */
    void SettingCoin(String wallet_cfxt, String wallet_klay) {
        // Grouping pattern with no fixed decimals; it is only applied to the whole-number part, so
        // the fraction keeps its digits as converted.
        DecimalFormat df = new DecimalFormat("###,###.##################");
        String[] coldCfxt = CommonStatic.WeyToEther(wallet_cfxt, 8).split("\\.");
        if (coldCfxt.length == 1) {
            cfxtFront = df.format(Long.parseLong(coldCfxt[0]));
            cfxtBack = "";
        } else {
            cfxtFront = df.format(Long.parseLong(coldCfxt[0])) + ".";
            cfxtBack = coldCfxt[1];
        }
        String[] coldKlay = CommonStatic.WeyToEther(wallet_klay, 8).split("\\.");
        if (coldKlay.length == 1) {
            klayFront = df.format(Long.parseLong(coldKlay[0]));
            klayBack = "";
        } else {
            klayFront = df.format(Long.parseLong(coldKlay[0])) + ".";
            klayBack = coldKlay[1];
        }

        totalCFXT = cfxtFront + cfxtBack;
        totalKLAY = klayFront + klayBack;

        binding.coldWalletCfxAssetAmountFront.setText(cfxtFront);
        binding.coldWalletCfxAssetAmountBack.setText(cfxtBack);
        binding.coldWalletEthAssetAmountFront.setText(klayFront);
        binding.coldWalletEthAssetAmountBack.setText(klayBack);
    }

    /**
     * Success end of the storage flow. It clears the in-flight flag and opens the withdrawal
     * screen in storage mode, with the literal address "storage" and the converted amount and fee.
     */
    void MoveStorage(String cfxtTotal, String klayTotal, String stakingAmount, String stakingFee) {
        storageMove = false;
        Intent intent = new Intent(context, WalletWithdrawalPersonalActivity.class);
        intent.putExtra("storage", true);
        intent.putExtra("CFXT", cfxtTotal);
        intent.putExtra("KLAY", klayTotal);
        intent.putExtra("address", "storage");
        intent.putExtra("storageAmount", CommonStatic.WeyToEther(stakingAmount, 8));
        intent.putExtra("storageFee", CommonStatic.WeyToEther(stakingFee, 8));
        startActivity(intent);
    }

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. A result with no data intent is ignored, so a cancel without extras ends the
     * chain.
     */
    ActivityResultLauncher<Intent> launcherPIN = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) return;
        Intent data = result.getData();
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                // Keeps the confirmed PIN value, then continues to OTP when OTP is enabled,
                // otherwise straight to the password reset.
                password = data.getStringExtra("password");
                if (CM.get().pref.getBoolean("OTP", false))
                    moveOTP();
                else
                    setPassword();
                break;
            case Activity.RESULT_CANCELED:
                // The PIN screen reports which step to reopen through the "retry" extra.
                retry(data.getStringExtra("retry"));
                break;
        }
    });

    /**
     * After a successful OTP the flow ends at the password reset; a cancel reopens whichever step
     * the extra names.
     */
    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) return;
        Intent data = result.getData();
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                setPassword();
                break;
            case Activity.RESULT_CANCELED:
                retry(data.getStringExtra("retry"));
                break;
        }
    });

    /**
     * Opens PIN confirmation; its result arrives in launcherPIN.
     */
    void movePin() {
        Intent intent = new Intent(context, SettingPinActivity.class);
        intent.putExtra("type", "MainProfileFragment");
        intent.putExtra("status", CommonEnum.PinStatus.CONFIRM);
        launcherPIN.launch(intent);
    }

    void moveOTP() {
        Intent intent = new Intent(context, SettingOtpEnterActivity.class);
        intent.putExtra("type", "MainProfileFragment");
        launcherOTP.launch(intent);
    }

    /**
     * Opens the password screen in reset mode, not first-time creation, because the user already
     * passed the PIN check.
     */
    void setPassword() {
        Intent intent = new Intent(context, ProtectWalletActivity.class);
        intent.putExtra("first", false);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.RESET);
        startActivity(intent);
    }

    /**
     * "PIN" reopens PIN entry; any other value reopens OTP entry.
     */
    void retry(String retry) {
        if (retry.equals("PIN"))
            movePin();
        else
            moveOTP();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Lets other screens trigger a reload through the static listener.
     */
    @Override
    public void ListenerWalletCold() {
        GetColdWallet();
    }
}
