/*
 * Shows the details of one wallet receipt, choosing which rows appear and how the amount is
 * labeled from type and, for type "1", from receipt.confirm. The constructor derives amount plus
 * fee and amount minus fee with BigDecimal, then formats them with CommonStatic.WeyToEther using 8
 * as its second argument. After the type-specific rows, it sets the transaction id row, which
 * copies receipt.txid to the clipboard on tap, and makes the amount row open that id in a browser.
 * show() is skipped while the activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Model.MarketReceiptModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class DialogWalletHistoryDetails extends Dialog {
    Activity activity;

    ImageView enterBreakdownCloseImage;

    TextView historyDetailsDateText;
    TextView historyDetailsTypeText;
    TextView historyDetailsExplainText;
    TextView historyDetailsAddressTitleText;
    TextView historyDetailsCoinText;
    TextView historyDetailsFeeText;
    TextView historyDetailsFaq;
    TextView historyDetailsExchangeCoinText;
    TextView historyDetailsExchangeCoinDetail;
    TextView historyDetailsExchangeFeeText;
    TextView historyDetailsExchangeFeeDetail;
    TextView historyDetailsCfxtHelpText;

    public DialogWalletHistoryDetails(Context context, MarketReceiptModel receipt, String type) {
        super(context);
        activity = (Activity) context;
        setContentView(R.layout.dialog_wallet_history_details);

        enterBreakdownCloseImage = findViewById(R.id.enter_breakdown_close_image);

        historyDetailsDateText = findViewById(R.id.history_details_date_text);
        historyDetailsTypeText = findViewById(R.id.history_details_type_text);
        historyDetailsExplainText = findViewById(R.id.history_details_explain_text);
        historyDetailsAddressTitleText = findViewById(R.id.history_details_address_title_text);
        historyDetailsCoinText = findViewById(R.id.history_details_coin_text);
        historyDetailsFeeText = findViewById(R.id.history_details_fee_text);
        historyDetailsFaq = findViewById(R.id.history_details_faq);
        historyDetailsExchangeCoinText = findViewById(R.id.history_details_exchange_coin_text);
        historyDetailsExchangeCoinDetail = findViewById(R.id.history_details_exchange_coin_detail);
        historyDetailsExchangeFeeText = findViewById(R.id.history_details_exchange_fee_text);
        historyDetailsExchangeFeeDetail = findViewById(R.id.history_details_exchange_fee_detail);
        historyDetailsCfxtHelpText = findViewById(R.id.history_details_cfxt_help_text);


        //------------------- 텍스트설정----------------------

        BigDecimal baseCoin_ = new BigDecimal(receipt.amount);
        // receipt.amount and receipt.fee must be decimal strings, because BigDecimal throws on
        // null or non-numeric text.
        BigDecimal baseFee_ = new BigDecimal(receipt.fee);
        // Gross total, amount plus fee: amount 900 and fee 100 give 1000, which is shown as the
        // signed headline for type "1".
        BigDecimal baseCoinFee_ = new BigDecimal(baseCoin_.add(baseFee_).toString());
        // Net amount, amount minus fee: with amount 900 and fee 100 this is 800, shown with the
        // CFXT label in the type "1" rows for confirm 0 and 1.
        BigDecimal baseCoinFeeBack_ = new BigDecimal(baseCoin_.subtract(baseFee_).toString());

        // The sign is prepended as text, so minusTotal and plusTotal differ only in their leading
        // character.
        String minusTotal = "- " + CommonStatic.WeyToEther(baseCoinFee_.toString(), 8);
        String plusTotal = "+ " + CommonStatic.WeyToEther(baseCoinFee_.toString(), 8);
        String cfxtAmount = CommonStatic.WeyToEther(baseCoinFeeBack_.toString(), 8) + activity.getString(R.string.CFXT);

        // receipt.created is passed as text together with the format code 2 to
        // CommonUtil.TimeMillisToDate.
        historyDetailsDateText.setText(CommonUtil.TimeMillisToDate(String.valueOf(receipt.created), 2));

        // Only "0" and "1" are handled; any other type leaves the rows as the layout defines them
        // and leaves the type text unset.
        switch (type) {
            // Type "0" shows the gross total and the fee in the exchange rows, while the headline
            // is receipt.amount alone with a plus sign and no space.
            case "0":
                historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);
                historyDetailsExchangeFeeText.setVisibility(View.VISIBLE);
                historyDetailsExchangeFeeDetail.setVisibility(View.VISIBLE);
                historyDetailsExplainText.setVisibility(View.GONE);
                historyDetailsAddressTitleText.setVisibility(View.GONE);

                historyDetailsExchangeCoinDetail.setText(CommonStatic.WeyToEther(baseCoinFee_.toString(), 8) + activity.getString(R.string.CFX));
                historyDetailsExchangeFeeDetail.setText(CommonStatic.WeyToEther(receipt.fee, 8) + activity.getString(R.string.CFX));

                historyDetailsTypeText.setText(R.string.search_category_one);
                historyDetailsCoinText.setText("+" + CommonStatic.WeyToEther(receipt.amount, 8));

                break;
            case "1":

                // receipt.confirm picks one of three layouts. For 0 and 1 the rows differ only in
                // whether the explain and transaction-id rows are visible, and -1 shows a
                // plus-signed gross amount with a remark row instead of the fee line; any other
                // value sets nothing in this case.
                if (receipt.confirm == 0) {
                    historyDetailsExplainText.setVisibility(View.GONE);
                    historyDetailsAddressTitleText.setVisibility(View.GONE);
                    historyDetailsFeeText.setVisibility(View.VISIBLE);
                    historyDetailsCfxtHelpText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);


                    historyDetailsTypeText.setText(R.string.trade_wait_token);
                    historyDetailsCoinText.setText(minusTotal);
                    // Html.fromHtml renders markup in the formatted resource string, with the
                    // converted fee inserted as its argument.
                    historyDetailsFeeText.setText(Html.fromHtml(activity.getString(R.string.detail_fee_CFXT, CommonStatic.WeyToEther(receipt.fee, 8))));

                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.withdrawal_coin_amount));
                    historyDetailsExchangeCoinDetail.setText(cfxtAmount);


                } else if (receipt.confirm == 1) {
                    historyDetailsExplainText.setVisibility(View.VISIBLE);
                    historyDetailsAddressTitleText.setVisibility(View.VISIBLE);
                    historyDetailsFeeText.setVisibility(View.VISIBLE);
                    historyDetailsCfxtHelpText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);

                    historyDetailsTypeText.setText(R.string.complete_withdrawal_coin);
                    historyDetailsCoinText.setText(minusTotal);
                    historyDetailsFeeText.setText(Html.fromHtml(activity.getString(R.string.detail_fee_CFXT, CommonStatic.WeyToEther(receipt.fee, 8))));

                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.withdrawal_coin_amount));
                    historyDetailsExchangeCoinDetail.setText(cfxtAmount);
                } else if (receipt.confirm == -1) {
                    historyDetailsExplainText.setVisibility(View.GONE);
                    historyDetailsAddressTitleText.setVisibility(View.GONE);
                    historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);
                    historyDetailsExchangeFeeText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeFeeDetail.setVisibility(View.VISIBLE);

                    historyDetailsTypeText.setText(R.string.deposit_reject);
                    // Here the gross total carries a plus sign, unlike the minus shown for confirm
                    // values 0 and 1.
                    historyDetailsCoinText.setText(plusTotal);

                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.apply_amount_token));
                    String cfxt = CommonStatic.WeyToEther(baseCoinFee_.toString(), 8) + activity.getString(R.string.CFXT);

                    historyDetailsExchangeCoinDetail.setText(cfxt);
                    historyDetailsExchangeFeeText.setText(activity.getString(R.string.remarks));
                    historyDetailsExchangeFeeDetail.setText(activity.getString(R.string.reject_trade_coin));
                }
                break;
        }

        // This is set after the switch for every type, so rows hidden above still hold the id text
        // and the copy listener.
        historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, receipt.txid)));
        historyDetailsAddressTitleText.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
            // The raw txid is copied, not the HTML-formatted label shown in the row.
            ClipData clip = ClipData.newPlainText("label", receipt.txid);
            clipboard.setPrimaryClip(clip);

            CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.copied_wallet_address), Toast.LENGTH_LONG);
        });

        // Tapping the amount fires ACTION_VIEW with the browsable category on a URL built from
        // receipt.txid; startActivity throws ActivityNotFoundException if nothing can handle it.
        historyDetailsCoinText.setOnClickListener(v -> {
            String url = "https://etherscan.io/" + "/tx/" + receipt.txid;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        });

        Click();
    }

    void Click() {
        // The close image is the dialog's own dismiss control; cancel() also triggers any cancel
        // listener the caller has set.
        enterBreakdownCloseImage.setOnClickListener(v -> cancel());
    }


    @Override
    public void show() {
        // Showing on a finishing activity can raise a window-token error, so the call is dropped
        // in that case.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
