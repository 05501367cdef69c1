/*
 * Fills a wallet-history detail dialog from a caption, a fee, a date and a total, and picks the
 * explanatory line by comparing the caption with localized string resources. The constructor does
 * all the work. It binds the layout's views, hides the fee rows, then runs one branch of an
 * if-chain keyed on MainText. Only the two withdrawal captions show the fee rows and reformat
 * amounts through CommonStatic.WeyToEther and CommonUtil.convertNumber. The close image cancels
 * the dialog, and show() is skipped while the owning activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class DialogOtherHistoryDetails extends Dialog {
    Activity activity;

    ImageView enterBreakdownCloseImage;

    TextView historyDetailsDateText;
    TextView historyDetailsTypeText;
    TextView historyDetailsExplainText;
    TextView historyDetailsAddressTitleText;
    TextView historyDetailsCoinText;
    TextView historyDetailsCoinTextBack;
    TextView historyDetailsExchangeResultText;
    TextView historyDetailsExchangeResultDetail;
    TextView historyDetailsCategoryCoinText;

    public DialogOtherHistoryDetails(Context context, String MainText, String fee, String date, String totalAmount) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; the activity is
        // used for every string lookup and for the finishing check in show().
        activity = (Activity) context;
        setContentView(R.layout.dialog_wallet_history_details);

        enterBreakdownCloseImage = findViewById(R.id.enter_breakdown_close_image);

        historyDetailsDateText = findViewById(R.id.history_details_date_text);
        historyDetailsTypeText = findViewById(R.id.history_details_type_text);
        historyDetailsExplainText = findViewById(R.id.history_details_explain_text);
        historyDetailsAddressTitleText = findViewById(R.id.history_details_address_title_text);
        historyDetailsCoinText = findViewById(R.id.history_details_coin_text);
        historyDetailsCoinTextBack = findViewById(R.id.history_details_coin_text_back);
        historyDetailsExchangeResultText = findViewById(R.id.history_details_exchange_result_text);
        historyDetailsExchangeResultDetail = findViewById(R.id.history_details_exchange_result_detail);
        historyDetailsCategoryCoinText = findViewById(R.id.history_details_category_coin_text);


        // Shown as given, except for withdrawals where it is converted below
        String totalAmountText = totalAmount;
        // Holds the text for the address-title view, and every branch of the chain below assigns
        // it.
        String subText = "";

        historyDetailsTypeText.setText(MainText);
        historyDetailsDateText.setText(date);
        historyDetailsExplainText.setText(activity.getString(R.string.content_detail));

        // The fee rows start hidden so that every non-withdrawal caption leaves them out; only the
        // withdrawal branch turns them back on.
        historyDetailsExchangeResultText.setVisibility(View.GONE);
        historyDetailsExchangeResultDetail.setVisibility(View.GONE);

        // Captions are matched with equals against resource strings in the current locale, so
        // MainText must come from the same resources; a caption that matches none falls to the
        // final else, and a null MainText throws here.
        if (MainText.equals(activity.getString(R.string.agency_token_earn))) {
            subText = activity.getString(R.string.agency_dialog_detail);
        }else if (MainText.equals(activity.getString(R.string.creater_token_earn))) {
            subText = activity.getString(R.string.video_get_coin_detail);
        }else if (MainText.equals(activity.getString(R.string.storage_token_earn))) {
            subText = activity.getString(R.string.storage_dialog_detail);
        }else if (MainText.equals(activity.getString(R.string.event_reward))) {
            subText = activity.getString(R.string.referrer_dialog_detail);
        }else if (MainText.equals(activity.getString(R.string.withdraw_waiting)) ||
                MainText.equals(activity.getString(R.string.withdraw_complete))){
            historyDetailsExchangeResultText.setVisibility(View.VISIBLE);
            historyDetailsExchangeResultDetail.setVisibility(View.VISIBLE);
            historyDetailsExchangeResultText.setText(activity.getString(R.string.live_item_withdraw_fee));

            // In this branch fee and totalAmount must be plain decimal strings, because new
            // BigDecimal throws NumberFormatException on null, empty or non-numeric text and would
            // abort construction.
            BigDecimal wFee = new BigDecimal(fee);

            String feeText = CommonUtil.convertNumber(CommonStatic.WeyToEther(fee, 4));
            historyDetailsExchangeResultDetail.setText(feeText +" "+ activity.getString(R.string.CANDY));

            historyDetailsExplainText.setText(activity.getString(R.string.except_withdraw_cfxt_amount));
            historyDetailsCategoryCoinText.setText(activity.getString(R.string.total_amount));

            // The total is formatted with the same WeyToEther argument of 4 and the same
            // convertNumber step as the fee, so both rows read alike.
            totalAmountText = CommonUtil.convertNumber(CommonStatic.WeyToEther(totalAmount, 4));
            // 출금가능 CFXT
            BigDecimal cfxtAmount = new BigDecimal(totalAmount).subtract(wFee);
            // The withdrawable amount is subtracted in raw units before any conversion:
            // totalAmount 1000 and fee 100 give 900, which then goes through the same WeyToEther
            // and convertNumber steps as the total.
            subText = CommonUtil.convertNumber(CommonStatic.WeyToEther(cfxtAmount.toString(), 4))
                    +" "+ activity.getString(R.string.CFXT);

        }else {
            subText = activity.getString(R.string.convert_get_coin_detail);
        }

        historyDetailsAddressTitleText.setText(subText);
        historyDetailsCoinText.setText(totalAmountText);
        historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));

        // Listeners are attached last, after every view reference is bound.
        Click();
    }

    void Click() {
        enterBreakdownCloseImage.setOnClickListener(v -> cancel());
    }


    @Override
    public void show() {
        // Showing a dialog on a finishing activity can raise a window-token error, so in that case
        // the call is dropped.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
