/*
 * Builds a dialog that shows one mining transaction. It fills in the date, the caller's title, a
 * fixed explanation, a message formatted with the token name, and the quantity plus fee with a
 * plus sign. The close icon cancels the dialog.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarolia.player.Model.NewTransactionModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class DialogMiningHistoryDetails extends Dialog {
    ImageView enterBreakdownCloseImage;
    TextView historyDetailsDateText;
    TextView historyDetailsTypeText;
    TextView historyDetailsExplainText;
    TextView historyDetailsAddressTitleText;
    TextView historyDetailsCoinText;
    TextView historyDetailsCoinTextBack;
    Activity activity;

    public DialogMiningHistoryDetails(Context context, NewTransactionModel dataModel, String title, String tokenName) {
        super(context);
        // The context is cast to Activity, so any other Context throws ClassCastException. The
        // activity is kept for string lookups and for the finishing check in show().
        activity = (Activity) context;
        setContentView(R.layout.dialog_wallet_history_details);
        enterBreakdownCloseImage = findViewById(R.id.enter_breakdown_close_image);
        historyDetailsDateText = findViewById(R.id.history_details_date_text);
        historyDetailsTypeText = findViewById(R.id.history_details_type_text);
        historyDetailsExplainText = findViewById(R.id.history_details_explain_text);
        historyDetailsAddressTitleText = findViewById(R.id.history_details_address_title_text);
        historyDetailsCoinText = findViewById(R.id.history_details_coin_text);
        historyDetailsCoinTextBack = findViewById(R.id.history_details_coin_text_back);
        BigDecimal quantity = new BigDecimal(dataModel.quantity);
        BigDecimal used_fee = new BigDecimal(dataModel.used_fee);

        // The amount shown is quantity plus fee, always with a plus sign. For example, quantity
        // 100 and used_fee 5 give 105, which CommonStatic.WeyToEther and CommonUtil.convertNumber
        // then reformat.
        BigDecimal total = quantity.add(used_fee);
        String plus = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(total.toString(), 8));
        historyDetailsDateText.setText(CommonUtil.TimeMillisToDate(String.valueOf(dataModel.created), 2));
        historyDetailsTypeText.setText(title);
        historyDetailsExplainText.setText(activity.getString(R.string.content_detail));
        // The string resource is filled with tokenName and then parsed as HTML, so any markup in
        // the resource is rendered as styling instead of literal tags.
        historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.watch_mining_over_ten, tokenName)));
        historyDetailsCoinText.setText(plus);
        historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
        Click();
    }

    void Click() {
        enterBreakdownCloseImage.setOnClickListener(v -> {
            cancel();
        });
    }

    @Override
    public void show() {
        // The dialog is shown only while the activity is not finishing, because a dialog window
        // cannot attach to an activity that is being torn down.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
