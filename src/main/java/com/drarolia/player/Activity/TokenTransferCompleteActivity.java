/*
 * Shows the completion screen after a CFX/CFXT exchange, a CFX send or a token withdrawal, filling
 * one shared layout from Intent extras. onCreate reads the extras and then switches on marketId to
 * decide which rows are visible and what labels, colours and numbers fill them. Click then wires
 * the close buttons and the fee tooltip toggles. Leaving the screen sets RESULT_OK and notifies
 * the hot and cold wallet fragments through their static listeners when they are set. A restored
 * instance is not rebuilt: it finishes and restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityTokenTransferCompleteBinding;

public class TokenTransferCompleteActivity extends AppCompatActivity {

    Activity activity;
    ActivityTokenTransferCompleteBinding binding;

    /**
     * Each field is filled from the Intent extra of the same name. Amounts stay as strings and go
     * through CommonUtil.convertNumber only for display. marketId must not be null, because both
     * the switch below and the equals calls in Click would throw a NullPointerException.
     */
    String marketId, totalCoin, inputCoin, speed, address, fee, result, feePercent;

    /**
     * The leading space makes this read as a unit suffix beside a number, for example "12.5"
     * followed by " CFXT".
     */
    String CFXT = " CFXT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_token_transfer_complete);
        // After a restore, such as after process death, the screen leaves for IntroActivity. The
        // return skips all extra handling. The layout was already inflated on the line above, but
        // it is never filled.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(TokenTransferCompleteActivity.this, IntroActivity.class));
            return;
        }

        activity = this;
        // Sets the default status bar colour. The CFXT_CFXT case overrides it with DarkPrimary, so
        // this call must stay before the switch.
        CommonUtil.StatusBarColor(TokenTransferCompleteActivity.this, CommonEnum.StatusBar.Primary);
        //라이프사이클 등록
        getLifecycle().addObserver( new AppObserver(activity, "TokenTransferCompleteActivity"));

        Intent intent = getIntent();
        fee = intent.getStringExtra("fee");
        feePercent = intent.getStringExtra("feePercent");
        address = intent.getStringExtra("address");
        marketId = intent.getStringExtra("marketId");
        totalCoin = intent.getStringExtra("totalCoin");
        inputCoin = intent.getStringExtra("inputCoin");
        speed = intent.getStringExtra("speed");
        result = intent.getStringExtra("result");

        // With feePercent "0.5" this gives "0.5%", which the exchange tooltips take as their
        // format argument. A missing extra would give "null%".
        String _feePercent = feePercent+"%";

        // Each case sets visibility only for the rows it names. Rows a case does not touch keep
        // whatever visibility the layout defines.
        switch (marketId) {

            //CFXT
            case "CFXT_CFXT":
                // Internal wallet transfer: the screen uses the dark background, and inputCoin,
                // fee and result each show with the CFXT suffix.
                binding.transferTokenTitleOne.setVisibility(View.VISIBLE);
                binding.transferTokenTitleOneLayout.setVisibility(View.VISIBLE);
                binding.transferTokenBottomCoinLayout.setVisibility(View.GONE);
                binding.transferTokenBottomText.setVisibility(View.VISIBLE);


                binding.transferTokenTitleZero.setVisibility(View.GONE);
                binding.transferTokenTitleZeroText.setVisibility(View.GONE);
                binding.transferTokenTotalTitle.setVisibility(View.GONE);
                binding.transferTokenTotalLayout.setVisibility(View.GONE);
                binding.transferTokenBottomTitle.setVisibility(View.GONE);
                CommonUtil.StatusBarColor(TokenTransferCompleteActivity.this, CommonEnum.StatusBar.DarkPrimary);
                binding.transferTokenLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                binding.transferTokenTitle.setText(activity.getString(R.string.trade_personal_complete));
                binding.transferTokenTitleDetail.setText(activity.getString(R.string.complete_deposit_detail));
                binding.transferTokenList.setText(activity.getString(R.string.deposit_history));
                binding.transferTokenTitleOne.setText(activity.getString(R.string.trade_personal_cfxt_amount_end));
                binding.transferInputToken.setText(CommonUtil.convertNumber(inputCoin));
                binding.transferInputTokenBack.setText(CFXT);
                binding.transferCompleteFeeText.setText(activity.getString(R.string.except_trade_fee));
                binding.transferTokenFeeBack.setText(CFXT);
                binding.transferTokenDecreaseTitle.setText(activity.getString(R.string.input_personal_wallet_amount));
                binding.transferTokenDecrease.setText(CommonUtil.convertNumber(result));
                binding.transferTokenDecreaseBack.setText(CFXT);
                binding.transferTokenFee.setText(CommonUtil.convertNumber(fee));
                binding.transferTokenFeeQuestionTitle.setText(activity.getString(R.string.notice_trade_fee_except));
                binding.transferTokenFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.consume_cfxt_fee, _feePercent)));

                break;

            case "CFX_CFXT":
                // CFX to CFXT exchange: result fills both the total row and the decrease row. The
                // total row is hidden a few lines below, so only the decrease row shows. The fee
                // is displayed exactly as passed.
                binding.transferTokenTitleOne.setVisibility(View.VISIBLE);
                binding.transferTokenTitleOneLayout.setVisibility(View.VISIBLE);
                binding.transferTokenBottomCoinLayout.setVisibility(View.VISIBLE);
                binding.transferTokenTotalTitle.setVisibility(View.GONE);
                binding.transferTokenTotalLayout.setVisibility(View.GONE);

                binding.transferTokenBottomText.setVisibility(View.GONE);
                binding.transferTokenTitleZero.setVisibility(View.GONE);
                binding.transferTokenTitleZeroText.setVisibility(View.GONE);
                binding.transferInputToken.setText(CommonUtil.convertNumber(inputCoin));
                binding.transferTokenFee.setText(fee);
                binding.transferTotalToken.setText(CommonUtil.convertNumber(result));
                binding.transferTokenDecrease.setText(CommonUtil.convertNumber(result));
                binding.transferTokenDecreaseBack.setText(CFXT);
                binding.transferTokenLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                binding.transferTokenTitle.setText(activity.getString(R.string.trade_cfx_complete));
                binding.transferTokenTitleDetail.setText(activity.getString(R.string.trade_cfx_complete_detail));
                binding.transferTokenList.setText(activity.getString(R.string.exchange_coin_amount_list));
                binding.transferTokenTitleOne.setText(activity.getString(R.string.amount_exchange_total_cfxt));
                binding.transferCompleteFeeText.setText(activity.getString(R.string.amount_exchange_fee));
                binding.transferTokenDecreaseTitle.setText(activity.getString(R.string.exchange_maybe_coin_cfxt_complete));
                binding.transferTokenBottomTitle.setText(activity.getString(R.string.exchange_maybe_coin_cfxt_complete));
                binding.transferTokenFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.transfer_fee_tool_tip, _feePercent)));

                break;

            case "CFX_CFX":

                // CFX send: the zero row shows the recipient address. The decrease row shows
                // totalCoin rather than result. The send tooltip takes the raw fee string as its
                // format argument.
                binding.transferTokenTitleZero.setVisibility(View.VISIBLE);
                binding.transferTokenTitleZeroText.setVisibility(View.VISIBLE);
                binding.transferTokenTotalTitle.setVisibility(View.GONE);
                binding.transferTokenTotalLayout.setVisibility(View.GONE);
                binding.transferTokenTitle.setText(activity.getString(R.string.complete_send_cfx));
                binding.transferTokenTitleDetail.setText(activity.getString(R.string.cfx_send_some_time));
                binding.transferTokenList.setText(activity.getString(R.string.transfer_content));
                binding.transferTokenTitleZero.setText(activity.getString(R.string.receive_people_address));
                binding.transferTokenTitleZeroText.setText(address);
                binding.transferTokenTitleOne.setText(activity.getString(R.string.send_cfx_amount));

                binding.transferInputToken.setText(CommonUtil.convertNumber(inputCoin));
                binding.transferCompleteFeeText.setText(activity.getString(R.string.send_fee));
                binding.transferTokenFee.setText(CommonUtil.convertNumber(fee));
                binding.transferTokenDecreaseTitle.setText(activity.getString(R.string.total_withdraw_coin_amount));
                binding.transferTokenDecrease.setText(CommonUtil.convertNumber(totalCoin));
                binding.transferTokenSendFeeQuestionTitle.setText(activity.getString(R.string.transfer_fee));
                binding.transferTokenSendFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.token_send_tool_tip, fee)));

                break;
            default:
                // Any other marketId is shown as a withdrawal. The unit suffix is chosen by
                // comparing marketId with the KLAY string resource.
                String fString = "";

                binding.transferTokenTitle.setText(activity.getString(R.string.complete_withdraw_cfxt));
                binding.transferTokenTitleDetail.setText(activity.getString(R.string.transfer_complete_klaytn_scope));
                binding.transferTokenFeeQuestionTitle.setText(activity.getString(R.string.transfer_fee));
                binding.transferTokenFeeQuestionText.setText(activity.getString(R.string.transfer_use_klay));



                // A marketId equal to the KLAY resource text gives " (" + that text + ")". Every
                // other value, including "storage", gets the CFXT resource label instead.
                if (marketId.equals(activity.getString(R.string.KLAY))) {
                    fString = " (" + activity.getString(R.string.KLAY) + ")";
                } else {
                    fString = " (" + activity.getString(R.string.CFXT) + ")";
                }


                binding.transferTokenSendFeeQuestionTitle.setText(activity.getString(R.string.complete_withdraw_cfxt));
                binding.transferTokenSendFeeQuestionText.setText(activity.getString(R.string.transfer_use_klay));

                binding.transferTokenList.setText(activity.getString(R.string.transfer_content));
                binding.transferTokenTitleZeroText.setText(marketId);
                // This later assignment replaces the title set a few lines above, so
                // except_withdraw_fee is the text that shows.
                binding.transferTokenSendFeeQuestionTitle.setText(activity.getString(R.string.except_withdraw_fee));

                // For "storage" the zero row's text is overwritten with drarolia_token_fee and the
                // title-one row is hidden. The check must run after marketId is written into that
                // row, or the override would be lost.
                if(marketId.equals("storage")) {
                    binding.transferTokenTitleZeroText.setText(activity.getString(R.string.drarolia_token_fee));
                    binding.transferTokenTitleOneLayout.setVisibility(View.GONE);
                    binding.transferTokenTitleOne.setVisibility(View.GONE);
                }
                // This text is still set for "storage" even though the row is hidden there.
                binding.transferTokenTitleOne.setText(activity.getString(R.string.incoming_address));

                binding.transferInputTokenBack.setText(address);
                binding.transferCompleteFeeText.setText(activity.getString(R.string.except_transfer_fee));

                binding.transferTokenFeeBack.setText("");
                binding.transferTokenFeeBack.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));

                binding.transferTokenDecreaseTitle.setText(activity.getString(R.string.minus_coin_amount));
                binding.transferTokenDecrease.setText(CommonUtil.convertNumber(inputCoin));
                binding.transferTokenDecreaseBack.setText(fString);

                // The KLAY suffix is appended whatever the marketId is, and the fee is not passed
                // through convertNumber.
                binding.transferTokenFee.setText(fee+" KLAY");


                // These visibility calls run after the storage check but leave the title-one row
                // untouched, so hiding that row for storage persists.
                binding.transferTokenTitleZero.setVisibility(View.VISIBLE);
                binding.transferTokenTitleZeroText.setVisibility(View.VISIBLE);
                binding.transferTokenTotalTitle.setVisibility(View.GONE);
                binding.transferTokenTotalLayout.setVisibility(View.GONE);

                break;
        }

        Click();
    }

    /**
     * Both the close image and the main button go through onBackPressed, so the result and the
     * wallet listener calls happen the same way on every exit.
     */
    void Click() {
        binding.transferTokenCloseImage.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.transferTokenButton.setOnClickListener(view -> {
            onBackPressed();
        });

        // Tapping the fee row opens one of two tooltip layouts. The two CFXT market ids open the
        // exchange fee tooltip and every other id opens the send fee tooltip, matching the texts
        // onCreate filled. The tap only opens a tooltip; closing is left to each tooltip's close
        // button.
        binding.transferCompleteFeeLayout.setOnClickListener(view -> {
            if(marketId.equals("CFX_CFXT") || marketId.equals("CFXT_CFXT")) {
                if(binding.transferTokenFeeQuestionLayout.getVisibility() == View.GONE) {
                    binding.transferTokenFeeQuestionLayout.setVisibility(View.VISIBLE);
                }
            }
            else {

                //send fee layout

                if(binding.transferTokenSendFeeQuestionLayout.getVisibility() == View.GONE) {
                    binding.transferTokenSendFeeQuestionLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.transferTokenFeeQuestionClose.setOnClickListener(view -> {
            //레이어 닫기
            binding.transferTokenFeeQuestionLayout.setVisibility(View.GONE);
        });

        binding.transferTokenSendFeeQuestionClose.setOnClickListener(view -> {
            binding.transferTokenSendFeeQuestionLayout.setVisibility(View.GONE);
        });
    }

    @Override
    public void onBackPressed() {

        // The result has to be set before super.onBackPressed finishes the activity, so this order
        // must stay.
        setResult(RESULT_OK);
        super.onBackPressed();
        // The listeners are static fields and are null when the fragment has not registered one,
        // hence the checks. The hot listener receives 0 and an empty string.
        if(HotWalletFragment.walletHotListener != null) {
            HotWalletFragment.walletHotListener.ListenerWalletHot(0, "");
        }

        if(ColdWalletFragment.walletColdListener != null) {
            ColdWalletFragment.walletColdListener.ListenerWalletCold();
        }
    }
}
