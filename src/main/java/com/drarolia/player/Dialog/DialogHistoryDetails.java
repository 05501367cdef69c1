/*
 * Fills a detail dialog for one wallet transaction from a TransactionModel. The model's type
 * string selects which labels, amounts and extra rows appear. The timestamp argument plays three
 * roles. For mining rewards it is the text shown in the address row. For the transfer, exchange
 * and etc types, "minus" or "plus" picks the direction. For event rewards it is the detail text.
 * Amounts pass through CommonStatic.WeyToEther with a second argument of 8. Tapping the address
 * row copies the txid for every type except mining, and the close image cancels the dialog.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Model.TransactionModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class DialogHistoryDetails extends Dialog {

    Activity activity;
    /**
     * Type value that marks a mining reward. It is compared both in the click handler and in the
     * layout branch below.
     */
    String mine = "mine";

    TextView historyDetailsDateText, historyDetailsTypeText, historyDetailsExplainText,
            historyDetailsAddressTitleText, historyDetailsCoinText, historyDetailsTitleText,
            historyDetailsCoinTitleText, historyDetailsCoinFeeText, historyDetailsCoinTitleBackText,
            historyDetailsHelpText;
    LinearLayout historyDetailsCoinLayout;
    ImageView enterBreakdownCloseImage;

    /**
     * historyModel.type must be non-null, since every branch calls equals on it. For the transfer,
     * exchange and etc types, timestamp must also be non-null.
     */
    public DialogHistoryDetails(Context context, TransactionModel historyModel, String timestamp) {
        super(context);

        activity = (Activity) context;

        setContentView(R.layout.dialog_history_details);

        /** 초기화 **/
        enterBreakdownCloseImage = findViewById(R.id.enter_breakdown_close_image);
        historyDetailsDateText = findViewById(R.id.history_details_date_text);
        historyDetailsTypeText = findViewById(R.id.history_details_type_text);
        historyDetailsExplainText = findViewById(R.id.history_details_explain_text);
        historyDetailsAddressTitleText = findViewById(R.id.history_details_address_title_text);
        historyDetailsCoinText = findViewById(R.id.history_details_coin_text);
        historyDetailsTitleText = findViewById(R.id.history_details_title_text);
        historyDetailsCoinTitleText = findViewById(R.id.history_details_coin_title_text);
        historyDetailsCoinLayout = findViewById(R.id.history_details_coin_layout);
        historyDetailsCoinFeeText = findViewById(R.id.history_details_coin_fee_text);
        historyDetailsCoinTitleBackText = findViewById(R.id.history_details_coin_title_back_text);
        historyDetailsHelpText = findViewById(R.id.history_details_help_text);
        
        // The date row is filled for every type, including types that match none of the branches
        // below.
        historyDetailsDateText.setText(CommonUtil.TimeMillisToDate(historyModel.created, 2));

        /**  주소 입력 **/
        historyDetailsAddressTitleText.setOnClickListener(view -> {
            // For mining rows the address field holds the timestamp rather than a txid, so tapping
            // it copies nothing.
            if(!historyModel.type.equals(mine)){ // 내 지갑주소가 아닌 경우(입출금)
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the txid is placed on the clipboard, as plain text labelled "label", not
                // the formatted HTML string shown in the row.
                ClipData clip = ClipData.newPlainText("label", historyModel.txid);
                clipboard.setPrimaryClip(clip);
                // The toast uses the activity held by CM.get(), not this dialog's activity field,
                // so it appears on whichever activity CM currently holds.
                CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.copied_wallet_address), Toast.LENGTH_LONG);
            }
        });

        /** 출금인 경우 출금코인 토탈 & 토탈 + 수수료 **/
        BigDecimal value = new BigDecimal(historyModel.value);
        // value and fee are parsed with BigDecimal(String), so a null field throws
        // NullPointerException and a non-numeric one throws NumberFormatException before any
        // branch runs.
        BigDecimal fee = new BigDecimal(historyModel.fee);

        // total is value + fee in exact decimal arithmetic. For example, value "100" and fee "5"
        // become "105", and the text is "- " + WeyToEther("105", 8). It is built for every type
        // but shown only for transfer or exchange with "minus". Note that its prefix includes a
        // space, unlike the "-" used elsewhere.
        String total =  "- " + CommonStatic.WeyToEther(new BigDecimal(value.add(fee).toString()).toString(), 8);

        // Mining rows put the timestamp in the address row and a remarks label in the explain row.
        if(historyModel.type.equals(mine)){ // 채광 보상
            historyDetailsTypeText.setText(R.string.mining);
            historyDetailsExplainText.setText(R.string.remarks);
            historyDetailsAddressTitleText.setText(timestamp);
            historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));
        }else{
            // For a transfer, "minus" shows the fee row and the fee-inclusive total, and "plus"
            // shows only the value. Any other timestamp leaves the type and amount texts at the
            // layout's defaults.
            if(historyModel.type.equals("transfer")){ // 레거시 입출금
                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));

                if(timestamp.equals("minus")){ // 레거시 입금(출금) 설정
                    historyDetailsCoinFeeText.setVisibility(View.VISIBLE);
                    historyDetailsCoinFeeText.setText(Html.fromHtml(activity.getString(R.string.detail_fee, CommonStatic.WeyToEther(historyModel.fee, 8))));

                    historyDetailsTypeText.setText(R.string.withdrawal);
                    historyDetailsCoinText.setText(total);
                }else if(timestamp.equals("plus")){
                    historyDetailsTypeText.setText(R.string.deposit);
                    historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));
                }
            }else if(historyModel.type.equals("receive")){ // Receive
                historyDetailsTypeText.setText(R.string.deposit);
                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));
                historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));
            }else if(historyModel.type.equals("send")){ // Send
                historyDetailsTypeText.setText(R.string.withdrawal);
                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));
                historyDetailsCoinText.setText(("-" + CommonStatic.WeyToEther(historyModel.value, 8)));
            }else if(historyModel.type.equals("reclaim")){
                historyDetailsTypeText.setText(R.string.reclaimed_violation); // 위약금 환수 상태 설정
                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));
                historyDetailsCoinText.setText(("-" + CommonStatic.WeyToEther(historyModel.value, 8)));
            }else if(historyModel.type.equals("exchange")){ // 환전 설정
                historyDetailsCoinLayout.setVisibility(View.VISIBLE);
                historyDetailsTitleText.setVisibility(View.VISIBLE);

                historyDetailsCoinFeeText.setVisibility(View.VISIBLE);
                historyDetailsCoinFeeText.setText(Html.fromHtml(activity.getString(R.string.detail_fee, CommonStatic.WeyToEther(historyModel.fee, 8))));

                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));

                if(timestamp.equals("minus")){ // 내 코인 -> Cfxt 출금
                    historyDetailsTitleText.setText(activity.getString(R.string.except_amount_cfxt_withdraw));
                    historyDetailsCoinTitleText.setText(CommonStatic.WeyToEther(historyModel.value, 8));
                    historyDetailsCoinText.setText(total);

                    historyDetailsTypeText.setText(R.string.token_exchange);
                    historyDetailsHelpText.setVisibility(View.VISIBLE);
                }else if(timestamp.equals("plus")){ // Cfxt -> 내 코인 입금
                    historyDetailsCoinTitleBackText.setVisibility(View.GONE);
                    historyDetailsTitleText.setText(activity.getString(R.string.content_detail));
                    historyDetailsCoinTitleText.setText(R.string.detail_contact_us);
                    historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));

                    historyDetailsTypeText.setText(R.string.exchange_reject);
                    historyDetailsCoinFeeText.setVisibility(View.GONE);
                }
            }else if(historyModel.type.equals("event")){ // 이벤트 보상 설정
                historyDetailsTypeText.setText(R.string.event_reward);

                historyDetailsTitleText.setText(R.string.content_detail);
                historyDetailsCoinFeeText.setText(timestamp);

                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));
                historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));
            } else if(historyModel.type.equals("etc")) {
                historyDetailsAddressTitleText.setText(Html.fromHtml(activity.getString(R.string.address_copy, historyModel.txid)));

                if(timestamp.equals("minus")) { // 타 지갑 cfxt 코인 출금(입금에 따른 출금)
                    historyDetailsTypeText.setText(R.string.etc_token_out);
                    historyDetailsCoinText.setText(("-" + CommonStatic.WeyToEther(historyModel.value, 8)));
                }else if(timestamp.equals("plus")){ // 타 지갑 cfxt 코인 입금
                    historyDetailsTypeText.setText(R.string.etc_token_in);
                    historyDetailsCoinText.setText(("+" + CommonStatic.WeyToEther(historyModel.value, 8)));
                }
            }
        }

        Click();
    }

    /**
     * The close image is the only in-layout way to dismiss.
     */
    void Click(){
        enterBreakdownCloseImage.setOnClickListener(v -> cancel());
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
