/*
 * Shows the user's hot wallet CFX and CFXT balances and starts the send, convert and withdraw
 * flows from them. GetHotWalletInfo loads the wallets and SetWalletAmount stores display strings
 * and plain totals in fields. Each button then follows its own request chain. CFX send goes
 * moveMarket, GetMarketInfo, cfxMarketInfo. CFX to CFXT goes moveMarket, CheckMarket,
 * GetMarketInfo, cfxtMarketInfo. CFXT withdrawal goes CheckMarket, GetColdWithdrawInfo. Every
 * chain ends in a screen launch or an error. The totals, the market fields written by CheckMarket
 * and coldAddress from ListenerWalletHot are shared state, so the balances must load before a flow
 * reads them.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.MainWalletActivity;
import com.drarolia.player.Activity.TokenTransferActivity;
import com.drarolia.player.Activity.WalletDepositActivity;
import com.drarolia.player.Activity.WalletListActivity;
import com.drarolia.player.Activity.WalletWithdrawalActivity;
import com.drarolia.player.Listener.WalletHotListener;
import com.drarolia.player.Model.HotWalletInfoModel;
import com.drarolia.player.Model.MarketInfoModel;
import com.drarolia.player.Model.MarketRuleModel;
import com.drarolia.player.Model.MarketWithdrawGasModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.FragmentHotWalletBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

// 핫 지갑 보유 Fragment
public class HotWalletFragment extends Fragment implements WalletHotListener {
    /**
     * Static handle that other screens use to reach the visible instance. onCreateView sets it,
     * and onDestroyView clears it only while it still points here.
     */
    public static WalletHotListener walletHotListener;

    /**
     * Set in onAttach, which runs before onCreateView, so every context use and Activity cast in
     * this class depends on that order.
     */
    Context context;
    FragmentHotWalletBinding binding;
    /**
     * Menu text with a background span on its leading characters, rebuilt on each onCreateView.
     */
    SpannableStringBuilder builder;

    /**
     * The arguments Bundle is empty; it is attached only so getArguments() returns non-null.
     */
    public static HotWalletFragment newInstance(){
        HotWalletFragment fragment = new HotWalletFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_wallet, container, false);

        // Registered before the first request, so a ListenerWalletHot call that arrives while the
        // view exists reaches this instance.
        walletHotListener = this;

        // 메뉴 텍스트 앞부분 백그라운드 설정
        builder = new SpannableStringBuilder(context.getString(R.string.platform_wallet_menu));
        // The highlight covers characters 0 to 8 of the localized string when the language value
        // is "ko" and 0 to 16 otherwise, so changing the string resource can shift or overrun the
        // span.
        if(CM.get().lang.equals("ko")){ //한국
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#e4e3ff")), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#e4e3ff")), 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.hotWalletMenuText.setText(builder);

        // 핫월렛 tooltip margin 설정
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left 15dp, top 46dp plus 60dp (106dp), right 32dp, each converted from dp by getDp. The
        // BELOW rule then places the tooltip under the sub title view.
        params.setMargins(CommonUtil.getDp((Activity) context,15), (CommonUtil.getDp((Activity) context,46) + CommonUtil.getDp((Activity) context,60)), CommonUtil.getDp((Activity) context,32), 0);
        params.addRule(RelativeLayout.BELOW, R.id.hot_wallet_sub_title);
        binding.hotWalletTooltipLayout.setLayoutParams(params);

        // Starts the balance request before the listeners are wired; until it returns, the address
        // and total fields are null, which the click guards check.
        GetHotWalletInfo();
        Click();

        return binding.getRoot();
    }

    /**
     * Wires the buttons. The three transfer buttons enter the request chains; the others toggle
     * the tooltip, refresh, open the mining list or signal the main wallet activity.
     */
    void Click() {
        // CFX 입금
        binding.hotWalletReceiveCfx.setOnClickListener(v -> {
            // The address is filled only by a successful wallet response with a CFX entry, so a
            // tap before that does nothing.
            if(TextUtils.isEmpty(addressCFX))
                return;

            Intent intent = new Intent(context, WalletDepositActivity.class);
            intent.putExtra("address", addressCFX);
            intent.putExtra("type", CommonEnum.Wallet.HOT);
            startActivity(intent);
        });
        // CFX 송금
        binding.hotWalletSendCfx.setOnClickListener(v -> {
            moveMarket(true);
        });
        // CFX > CFXT 전환
        binding.hotWalletTransferCfx.setOnClickListener(v -> {
            moveMarket(false);
        });
        // CFXT 출금
        binding.hotWalletWithdrawCfxt.setOnClickListener(v -> {
            // Skips the KYC, security and balance checks in moveMarket and goes straight to the
            // market check with the CFXT withdrawal type.
            ShowLoading(false);
            CheckMarket(CFXT_CFXT);
        });

        // 새로고침
        binding.hotWalletRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hides all four amount views and the asset layout and shows the spinner.
                // GetHotWalletInfo's success path reverses this, and SetWalletAmount shows the
                // amounts again.
                binding.hotWalletCfxAssetAmountFront.setVisibility(View.INVISIBLE);
                binding.hotWalletCfxAssetAmountBack.setVisibility(View.INVISIBLE);
                binding.hotWalletCfxtAssetAmountFront.setVisibility(View.INVISIBLE);
                binding.hotWalletCfxtAssetAmountBack.setVisibility(View.INVISIBLE);

                binding.hotWalletAssetLayout.setVisibility(View.INVISIBLE);
                binding.hotWalletLoading.setVisibility(View.VISIBLE);

                GetHotWalletInfo();
            }
        });

        // 시청 토큰 채굴 목록
        binding.hotWalletPlatformList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 나의 지갑 - 시청토큰 채굴 클릭
                Calendar cal = Calendar.getInstance();
                // Start is six days back and end is today, so the list covers seven calendar days,
                // for example the 10th through the 16th.
                cal.add(Calendar.DATE, - 6);

                Calendar cal2 = Calendar.getInstance();
                cal2.add(Calendar.DATE, 0);

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                String start = format.format(cal.getTime());
                String end = format.format(cal2.getTime());

                Intent intent = new Intent(context, WalletListActivity.class);
                intent.putExtra("coldWallet", false);
                intent.putExtra("mining", true);
                intent.putExtra("coinType", "CFX");
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("date", 4);
                intent.putExtra("category", context.getString(R.string.watching_token_earn));
                intent.putExtra("hotType", "mining");
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        // 정산 대기 TS 금액 클릭
        binding.hotWalletWaitAmountLayout.setOnClickListener(v -> {
            // The two tooltip handlers only switch between VISIBLE and GONE; a tooltip set
            // INVISIBLE elsewhere would not react to either one.
            if (binding.hotWalletTooltipLayout.getVisibility() == View.GONE)
                binding.hotWalletTooltipLayout.setVisibility(View.VISIBLE);
        });

        // 정산 대기 TS 금액 닫기
        binding.hotWalletTooltipClose.setOnClickListener(v -> {
            if (binding.hotWalletTooltipLayout.getVisibility() == View.VISIBLE)
                binding.hotWalletTooltipLayout.setVisibility(View.GONE);
        });

        // 정산 대기 TS 금액 - 물음표 클릭
        binding.hotWalletQuestion.setOnClickListener(v -> {
            MainWalletActivity.mainWalletListener.ListenerMainWallet(1, false);
        });
    }

    /**
     * Deposit addresses from the last successful wallet response; addressCFXT is passed on as the
     * target of the CFX to CFXT screens.
     */
    String addressCFX, addressCFXT;
    /**
     * Front holds the grouped integer part plus a dot when there are decimals, and back holds the
     * decimal digits. The totals are the same number without commas, ready for BigDecimal.
     */
    String cfxFront, cfxBack, cfxtFront, cfxtBack, totalCFXAmount, totalCFXTAmount;

    // KYC, pin, 출금 비밀번호 체크 후 마켓 조회
    void moveMarket(boolean send) {
        // Checks run in order (KYC status 1, then both PIN and wallet password flags, then a
        // loaded CFX total), and the first failure shows its prompt and stops the flow.
        if(CM.get().pref.getInt("KYC_STATUS", 0) != 1) {
            CommonStatic.showKYC((Activity) context);
            return;
        }

        if(!CM.get().pref.getBoolean("PIN",false) || !CM.get().pref.getBoolean("WALLET_PASSWORD",false)) {
            CommonStatic.showSecurityPassword((Activity) context);
            return;
        }

        // Blocks the flow until SetWalletAmount has run for CFX, because cfxMarketInfo and
        // cfxtMarketInfo build a BigDecimal from this value.
        if(TextUtils.isEmpty(totalCFXAmount))
            return;

        // Signals the main wallet activity with flag false before the request. The error branches
        // later send true.
        ShowLoading(false);

        // Sending skips the market availability check and asks for the rules directly. Converting
        // first asks CheckMarket, which stores the market fields and then fetches the rules.
        if(send)
            GetMarketInfo(CFX_CFX);
        else
            CheckMarket(CFX_CFXT);
    }

    /**
     * Market type keys sent to the server and compared by equals to pick the response handler.
     */
    String CFX_CFX = "CFX_CFX";      // CFX 내부 송금
    String CFX_CFXT = "CFX_CFXT";    // CFXT 전환 (CFX → CFXT)
    String CFXT_CFXT = "CFXT_CFXT";  // CFXT 출금

    // 핫 월렛 정보 조회
    void GetHotWalletInfo() {
        // Only a body with result_code "1" updates addresses, preferences and amounts. Any other
        // code shows the common wallet error.
        RetrofitSender.getClient()
                .wallet_info()
                .enqueue(new RetrofitCallBack<HotWalletInfoModel>() {
                    @Override
                    protected void onSuccess(Response<HotWalletInfoModel> response) {
                        // A null body returns before the loading view is hidden, so a refresh that
                        // gets no body keeps showing the spinner.
                        if (response.body() == null)
                            return;

                        HotWalletInfoModel model = response.body();
                        String result_code = model.result_code;

                        // Reveals the asset area for any non-null body, including error codes.
                        binding.hotWalletAssetLayout.setVisibility(View.VISIBLE);
                        binding.hotWalletLoading.setVisibility(View.GONE);

                        switch (result_code) {
                            case "1": //성공
                                // A wallet whose coin_id is neither CFX nor CFXT still reaches
                                // SetWalletAmount, which renders it in the CFXT views.
                                for (int i = 0; i < model.wallets.size(); i++) {
                                    if (model.wallets.get(i).coin_id.equals("CFX")) {
                                        // CFX 입금 주소 값
                                        addressCFX = model.wallets.get(i).address;

                                        // 정산 대기 보상 값이 비어 있으면 기본값 설정
                                        if(TextUtils.isEmpty(model.wallets.get(i).reward.balance))
                                            model.wallets.get(i).reward.balance = "0";
                                        // An empty reward balance becomes "0" before conversion,
                                        // so the split and parseLong below receive digits. The
                                        // withdrawable amount gets a fixed default instead.
                                        if(TextUtils.isEmpty(model.wallets.get(i).reward.withdrawal_possible_amount))
                                            model.wallets.get(i).reward.withdrawal_possible_amount = "10000000000000000000";

                                        // CFX 최소 단위 > Ether 단위 변환(8자리)
                                        DecimalFormat df2 = new DecimalFormat("###,###.##################");   // 18자리, Ether 단위

                                        // 18자리 -> 8자리
                                        String[] cfxSplit = CommonStatic.WeyToEther(String.valueOf(model.wallets.get(i).reward.balance), 8).split("\\.");

                                        String strCFX;
                                        // Formats the pending reward the same way as
                                        // SetWalletAmount, grouping only the integer part; for
                                        // example "1234.5" becomes "1,234.5".
                                        if(cfxSplit.length == 1) {
                                            //소수점 없음
                                            strCFX = df2.format(Long.parseLong(cfxSplit[0]));
                                        } else {
                                           //소수점 있음
                                            strCFX = df2.format(Long.parseLong(cfxSplit[0])) + "." + cfxSplit[1];
                                        }

                                        // 정산 대기, CFX
                                        binding.hotWalletWaitAmount.setText(Html.fromHtml(context.getString(R.string.reward_wait_amount, strCFX)));

                                        // tooltip
                                        binding.hotWalletTooltipText.setText(Html.fromHtml(context.getString(R.string.video_reward_not_direct_wallet, CM.get().stayReward)));

                                        // Raw balances are stored under HOT_CFX and HOT_CFXT for
                                        // other screens. apply() writes them asynchronously.
                                        CM.get().editor.putString("HOT_CFX", model.wallets.get(i).balance);
                                    } else if (model.wallets.get(i).coin_id.equals("CFXT")) {
                                        addressCFXT = model.wallets.get(i).address;

                                        CM.get().editor.putString("HOT_CFXT", model.wallets.get(i).balance);
                                    }
                                    // Runs once per wallet entry, including entries that matched
                                    // neither coin and changed nothing.
                                    CM.get().editor.apply();

                                    // Receives the raw balance string; the conversion to 8
                                    // decimals happens inside SetWalletAmount.
                                    SetWalletAmount(model.wallets.get(i).coin_id, model.wallets.get(i).balance);
                                }
                                break;

                            default:
                                CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");
                                break;
                        }
                    }
                });
    }

    /**
     * Converts a balance with WeyToEther at 8 digits and splits it at the dot. It then sets the
     * front and back display strings and the plain total for the coin, and finally shows all four
     * amount views.
     */
    void SetWalletAmount(String coinId, String tokenBalance) {
        DecimalFormat df2 = new DecimalFormat("###,###.##################");   // 18자리

        String strCfx, strCfxt, strTotal;

        // 18자리 -> 8자리
        String[] split = CommonStatic.WeyToEther(tokenBalance, 8).split("\\.");

        // Any coinId other than "CFX" is treated as CFXT.
        if(coinId.equals("CFX")) {
            if(split.length == 1) {
                //소수점 없음
                strCfx = df2.format(Long.parseLong(split[0]));
                cfxFront = strCfx;
                cfxBack = "";
            } else {
                //소수점 있음, 두번 째 값
                strCfx = df2.format(Long.parseLong(split[0])) + ".";
                // For "1234.5", split gives ["1234","5"], so front is "1,234." and back is "5".
                // The grouping comes from the "###,###" pattern on the parsed long.
                cfxFront = strCfx;
                cfxBack = split[1];
            }

            // Rebuilds "1,234.5" and strips the commas, giving "1234.5", the form that BigDecimal
            // needs in the market handlers.
            strTotal = cfxFront + cfxBack;
            if(strTotal.contains(","))
                strTotal = strTotal.replaceAll(",", "");

            totalCFXAmount = strTotal.trim();

            // CFX
            binding.hotWalletCfxAssetAmountFront.setText(cfxFront);
            binding.hotWalletCfxAssetAmountBack.setText(cfxBack);
        } else {
            // Same formatting as the CFX branch, kept in the CFXT fields.
            if(split.length == 1) {
                //첫 번째 값
                strCfxt = df2.format(Long.parseLong(split[0]));
                cfxtFront = strCfxt;
                cfxtBack = "";
            } else {
                //두번 째 값
                strCfxt = df2.format(Long.parseLong(split[0])) + ".";
                cfxtFront = strCfxt;
                cfxtBack = split[1];
            }

            strTotal = cfxtFront + cfxtBack;
            if(strTotal.contains(","))
                strTotal = strTotal.replaceAll(",", "");

            totalCFXTAmount = strTotal.trim();

            // CFXT
            binding.hotWalletCfxtAssetAmountFront.setText(cfxtFront);
            binding.hotWalletCfxtAssetAmountBack.setText(cfxtBack);
        }

        // All four views are shown even when only one coin has been set so far, so the other pair
        // keeps its previous text.
        binding.hotWalletCfxAssetAmountFront.setVisibility(View.VISIBLE);
        binding.hotWalletCfxAssetAmountBack.setVisibility(View.VISIBLE);
        binding.hotWalletCfxtAssetAmountFront.setVisibility(View.VISIBLE);
        binding.hotWalletCfxtAssetAmountBack.setVisibility(View.VISIBLE);
    }

    // 거래 가능 여부 조회
    String marketId, marketFrom, marketTo, marketStatus, marketStartAt, marketFinishAt;

    /**
     * Asks whether the market is open and stores its id, endpoints, status and time window in
     * fields. Code "1" continues to the rule request for CFX_CFXT, or to the cold withdrawal info
     * for any other type. Other codes end the flow with a loading signal.
     */
    void CheckMarket(String marketType) {
        RetrofitSender.getClient()
                .wallet_market(marketType)
                .enqueue(new RetrofitCallBack<MarketInfoModel>() {
                    @Override
                    protected void onSuccess(Response<MarketInfoModel> response) {
                        if(response.body() == null)
                            return;

                        MarketInfoModel model = response.body();
                        String result_code = model.result_code;

                        switch (result_code) {
                            case "1":   //정상, Market ID 내려옴
                                // These fields outlive the request; marketFinishAt is later passed
                                // to MoveTokenTransfer as the period for both the convert and
                                // withdraw screens.
                                marketId = model.market.market_id;
                                marketFrom = model.market.from;
                                marketTo = model.market.to;
                                marketStatus = model.market.market_status;
                                marketStartAt = model.market.start_at;
                                marketFinishAt = model.market.finish_at;

                                // Only CFX_CFXT and CFXT_CFXT reach this method; the send flow
                                // calls GetMarketInfo directly.
                                if(marketType.equals(CFX_CFXT))
                                    GetMarketInfo(marketType);
                                else {
                                    // CFXT 출금 - coldWallet CFXT 최소, 최대 출금 가능 여부 판단
                                    coldMarket = true;
                                    GetColdWithdrawInfo();
                                }

                                break;

                            // Code -710 sends the loading signal with true and no error dialog,
                            // unlike the default branch.
                            case "-710":
                                ShowLoading(true);
                                break;

                            default:
                                CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");
                                ShowLoading(true);
                                break;
                        }
                    }
                });
    }

    // 화면 이동을 위한 마켓 정보 가져오기 - 출금
    void GetMarketInfo(String marketType) {
        // Dispatches the rule response by the market type it was asked with. A type other than the
        // two CFX keys gets no handling, and a null body leaves loading as it was.
        RetrofitSender.getClient()
                .wallet_market_rule(marketType)
                .enqueue(new RetrofitCallBack<MarketRuleModel>() {
                    @Override
                    protected void onSuccess(Response<MarketRuleModel> response) {
                        if (response.body() == null)
                            return;

                        MarketRuleModel model = response.body();

                        if(marketType.equals(CFX_CFX))
                            cfxMarketInfo(model);
                        else if(marketType.equals(CFX_CFXT))
                            cfxtMarketInfo(model);
                    }
                });
    }

    // Min, Max 값 받아오고, 화면 전환 - 출금 CFX → CFX
    void cfxMarketInfo(MarketRuleModel model) {
        // Handles the CFX send rules. Code "1" opens the withdrawal screen with the limits, -710
        // or -711 open the transfer screen in the send-closed state, and -720 prompts for address
        // creation.
        String result_code = model.result_code;

        switch (result_code) {
            case "1":   //CFX 출금 주소 입력

                String marketId = model.rule.market_id;

                // Min, max and fee all go through WeyToEther at 8 digits; cfxtMarketInfo leaves
                // the fee unconverted.
                String withdrawMin = CommonStatic.WeyToEther(model.rule.min_amount, 8);
                String withdrawMax = CommonStatic.WeyToEther(model.rule.max_amount, 8);
                String withdrawFee = CommonStatic.WeyToEther(model.rule.fee, 8);

                // 출금 가능 금액
                BigDecimal balance = new BigDecimal(totalCFXAmount);
                // The max passed on is the smaller of balance and limit. With balance 5 and limit
                // 3, compareTo is positive and max becomes "3"; with balance 2, it becomes "2".
                BigDecimal max = new BigDecimal(withdrawMax);

                // 체크 - 매번 최대 값 세팅하기 위해서.
                if(balance.compareTo(max) > 0){
                    //보유 금액이 출금 한도를 초과하면 한도로 설정
                    withdrawMax = max.toString();
                } else
                    withdrawMax = balance.toString(); //아니면 보유 금액으로 설정

                // This path does not go through MoveTokenTransfer, so it has no isAdded check and
                // leaves coldInfo and coldMarket as they were.
                Intent intent = new Intent(context, WalletWithdrawalActivity.class);
                intent.putExtra("marketId", marketId);
                intent.putExtra("min", withdrawMin);
                intent.putExtra("max", withdrawMax);
                intent.putExtra("fee", withdrawFee);
                startActivity(intent);
                break;

            case "-710":    //예외 처리
            case "-711":

                // The market id argument is the CFX_CFXT key, and the stored marketFinishAt is not
                // passed (the period is null).
                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.C_Send_Close, totalCFXAmount, "0", "0", "0", "total", addressCFXT, null, false);
                break;

            case "-720":    //주소 생성 후 이용 가능
                ShowLoading(true);

                // After the loading signal, the shared address-creation prompt is shown.
                CommonStatic.AfterPublish((Activity) context);
                break;

            default:
                CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");
                ShowLoading(true);
                break;
        }
    }

    // Min, Max 값 받아오고, 화면 전환 - 송금 CFX → CFXT
    void cfxtMarketInfo(MarketRuleModel model) {
        String result_code = model.result_code;

        switch (result_code) {
            case "1":   //CFXT 출금 주소 입력
                // Maps each rule result code to a TokenState for the transfer screen. Only code
                // "1" carries real limits; the others pass "0" limits, type "total" and trading
                // disabled.
                String withdrawMin = CommonStatic.WeyToEther(model.rule.min_amount, 8);
                String withdrawMax = CommonStatic.WeyToEther(model.rule.max_amount, 8);
                // The fee is forwarded as the server sent it, without the 8-digit conversion
                // applied to min and max.
                String withdrawFee = model.rule.fee;

                // 출금 가능 금액
                BigDecimal balanceTo = new BigDecimal(totalCFXAmount);
                // Limits and balance are compared as BigDecimal, so scale differences such as
                // "3.0" and "3" do not affect the outcome.
                BigDecimal maxTo = new BigDecimal(withdrawMax);
                BigDecimal minTo = new BigDecimal(withdrawMin);

                // TokenTransfer
                String tokenType;
                boolean transToken;

                // 충전 가능 최소 금액
                if(minTo.compareTo(balanceTo) > 0){
                    // A balance under the minimum disables the transfer. For example, min 10 and
                    // balance 5 give "min" and false.
                    tokenType = "min";
                    transToken = false;
                } else {
                    tokenType = "total";
                    transToken = true;
                }

                // 충전 가능 금액 [가지고 있는 금액 > 충전 가능 금액]
                if (transToken && maxTo.compareTo(balanceTo) < 0){
                    // When the balance passes the minimum but exceeds the maximum, the type
                    // becomes "max"; min 1, max 3 and balance 5 give "max" with trading still
                    // enabled.
                    tokenType = "max";
                }

                // The screen receives the unclamped balance with the limits and the chosen type,
                // plus the finish time saved by CheckMarket.
                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.CFX, totalCFXAmount, withdrawMin, withdrawMax, withdrawFee, tokenType, addressCFXT, marketFinishAt, transToken);
                break;

            case "-700":    //정상, 거래 대기중
            case "-701":

                // Pending codes -700 and -701 open the screen in the C_Lock state.
                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.C_Lock, totalCFXAmount, "0", "0", "0", "total", addressCFXT, marketFinishAt, false);
                break;

            case "-710":    //예외 처리
            case "-711":

                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.C_Fail, totalCFXAmount, "0", "0", "0", "total", addressCFXT, marketFinishAt, false);
                break;

            case "-714":    //거래 종료
                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.C_End, totalCFXAmount, "0", "0", "0", "total", addressCFXT, marketFinishAt, false);
                break;

            case "-719":    //거래 가능 기간 아님
                MoveTokenTransfer(CFX_CFXT, CommonEnum.TokenState.C_Period, totalCFXAmount, "0", "0", "0", "total", addressCFXT, marketFinishAt, false);
                break;

            case "-720":    //주소 생성 후 이용 가능

                ShowLoading(true);

                CommonStatic.AfterPublish((Activity) context);
                break;

            default:
                CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");

                ShowLoading(true);
                break;
        }
    }

    // 화면 이동 공통
    void MoveTokenTransfer(String marketId, CommonEnum.TokenState check, String totalCoin,  String minWithdraw, String maxWithdraw, String fee, String tokenType, String address, String period, boolean coldTrading){
        // Skips launching when the fragment is no longer attached to its activity, since a
        // response can arrive after it has been detached.
        if(!isAdded())
            return;

        // Both cold flags are reset on every launch, including the convert path that never set
        // them.
        coldInfo = false;
        coldMarket = false;

        // Stays "0" when the date parse throws NumberFormatException, so the screen gets "[0]".
        String periodString = "0";

        // TimeMillisToDate is called with style 2 on the period string. Other exception types
        // propagate.
        try {
            // 거래 가능 기간 파싱
            periodString = CommonUtil.TimeMillisToDate(period, 2);
        } catch (NumberFormatException e) {
        }
        // The text is always wrapped in square brackets, for example "[0]" on failure.
        periodString = "[" + periodString + "]";

        // The "process" extra tells the transfer screen which screen started it.
        Intent intent = new Intent(context, TokenTransferActivity.class);
        intent.putExtra("check", check);
        intent.putExtra("marketId", marketId);
        intent.putExtra("totalCoin", totalCoin);
        intent.putExtra("minWithdraw", minWithdraw);
        intent.putExtra("maxWithdraw", maxWithdraw);
        intent.putExtra("fee", fee);
        intent.putExtra("tokenType", tokenType);
        intent.putExtra("address", address);
        intent.putExtra("period", periodString);
        intent.putExtra("tradePossible", coldTrading);
        intent.putExtra("process", "HotWalletFragment");
        startActivity(intent);
    }

    /**
     * coldInfo and coldMarket are set during the CFXT withdrawal chain and cleared by
     * MoveTokenTransfer.
     */
    boolean coldInfo, coldMarket;
    /**
     * Filled only through ListenerWalletHot type 1, and used as the target address of every CFXT
     * withdrawal screen.
     */
    String coldAddress; // 메인 지갑 CFXT 입금 주소

    // 출금(핫월렛 전용) - min, max 및 fee 값 받아오기
    void GetColdWithdrawInfo() {
        // Fetches the CFXT withdrawal gas rules. It maps the result codes to the P_ TokenState
        // values, using the CFXT total and the main wallet address, just as cfxtMarketInfo does
        // for CFX.
        RetrofitSender.getClient()
                .hot_wallet_gas(CFXT_CFXT)
                .enqueue(new RetrofitCallBack<MarketWithdrawGasModel>() {
                    @Override
                    protected void onSuccess(Response<MarketWithdrawGasModel> response) {
                        if (response.body() == null)
                            return;

                        MarketWithdrawGasModel model = response.body();

                        String result_code = model.result_code;
                        switch (result_code) {
                            case "1":   //정상적으로 내려옴, CFXT 콜드 지갑 밑 Fee 값 받음
                                // Set before MoveTokenTransfer, which clears it right away when
                                // the screen launches.
                                coldInfo = true;

                                String withdrawMin = CommonStatic.WeyToEther(model.rule.min_amount, 8);
                                String withdrawMax = CommonStatic.WeyToEther(model.rule.max_amount, 8);
                                String withdrawFee = model.rule.fee;

                                // 출금 가능 금액
                                BigDecimal balanceTo = new BigDecimal(totalCFXTAmount);
                                // The same min/total/max choice as cfxtMarketInfo, applied to the
                                // CFXT balance. With min 1, max 3 and balance 2, the type is
                                // "total" and trading is enabled.
                                BigDecimal maxTo = new BigDecimal(withdrawMax);
                                BigDecimal minTo = new BigDecimal(withdrawMin);

                                // TokenTransfer
                                String tokenType;
                                boolean transToken;

                                // 충전 가능 최소 금액
                                if(minTo.compareTo(balanceTo) > 0){
                                    tokenType = "min";
                                    transToken = false;
                                } else {
                                    tokenType = "total";
                                    transToken = true;
                                }

                                // 충전 가능 금액 [가지고 있는 금액 > 충전 가능 금액]
                                if (transToken && maxTo.compareTo(balanceTo) < 0){
                                    tokenType = "max";
                                }

                                // coldAddress is null here unless the main wallet activity has
                                // already sent it through ListenerWalletHot.
                                MoveTokenTransfer(CFXT_CFXT, CommonEnum.TokenState.Personal, totalCFXTAmount, withdrawMin, withdrawMax, withdrawFee, tokenType, coldAddress, marketFinishAt, transToken);
                                break;

                            case "-700":    //정상, 거래 대기중
                            case "-701":
                                coldInfo = true;

                                MoveTokenTransfer(CFXT_CFXT, CommonEnum.TokenState.P_Lock, totalCFXTAmount, "0", "0", "0", "total",  coldAddress, marketFinishAt, false);
                                break;

                            case "-710":    //예외 처리
                            case "-711":
                                coldInfo = true;

                                MoveTokenTransfer(CFXT_CFXT, CommonEnum.TokenState.P_Impossible, totalCFXTAmount, "0", "0", "0", "total",  coldAddress, marketFinishAt, false);
                                break;

                            case "-714":    //거래 종료
                                coldInfo = true;

                                MoveTokenTransfer(CFXT_CFXT, CommonEnum.TokenState.P_End, totalCFXTAmount, "0", "0", "0", "total",  coldAddress, marketFinishAt, false);
                                break;

                            case "-719":    //거래 가능 기간 아님
                                coldInfo = true;

                                MoveTokenTransfer(CFXT_CFXT, CommonEnum.TokenState.P_Period, totalCFXTAmount, "0", "0", "0", "total",  coldAddress, marketFinishAt, false);
                                break;

                            case "-720":    //주소 생성 후 이용 가능
                                ShowLoading(true);

                                CommonStatic.AfterPublish((Activity) context);
                                break;

                            // -721 only shows a long toast asking the user to create the personal
                            // wallet first, with no screen change.
                            case "-721":
                                ShowLoading(true);

                                CommonUtil.CustomToast(context, context.getString(R.string.personal_wallet_make_after_use), Toast.LENGTH_LONG);
                                break;

                            default:
                                // Only this branch clears coldInfo without launching a screen.
                                coldInfo = false;

                                CommonStatic.WalletCommonError((Activity) context, result_code, model.error_message, "");

                                ShowLoading(true);
                                break;
                        }
                    }
                });
    }

    /**
     * Forwards the flag to the main wallet activity's listener as message type 0, and does nothing
     * when that listener is null.
     */
    void ShowLoading(boolean status){
        if( MainWalletActivity.mainWalletListener != null)
            MainWalletActivity.mainWalletListener.ListenerMainWallet(0, status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the static handle only when it is still this instance, so a newer fragment's
        // registration is kept.
        if (walletHotListener == this)
            walletHotListener = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Stored for the Activity casts and intents. The fragment never sets it back to null.
        this.context = context;
    }

    @Override
    public void ListenerWalletHot(int type, String address) {
        // Type 0 reloads the balances and type 1 stores the address used by CFXT withdrawals. Any
        // other type is ignored.
        switch (type) {
            case 0:         //핫월렛 보유 자산 새로 고침
                GetHotWalletInfo();
                break;

            case 1:         //메인 월렛 CFXT_CFXT 주소값 송신
                coldAddress = address;
                break;
        }
    }
}
