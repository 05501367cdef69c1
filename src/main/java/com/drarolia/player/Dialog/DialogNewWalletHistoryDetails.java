/*
 * Builds the detail dialog for one wallet transaction by filling a shared history-details layout,
 * then choosing which rows to show from the title, coinType, tx_status, tx_type and the
 * cold-wallet flag. The constructor formats every amount once from quantity and used_fee. It then
 * runs three stages in order: a branch on the title (with a tx_status switch for input and default
 * entries), a block of title-specific overrides, and a cold-wallet or hot-wallet block. Each later
 * stage may overwrite text or visibility set by an earlier one, so reordering the blocks changes
 * what the user sees. Click() wires the close icon and a copy action that puts txId on the
 * clipboard.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Model.WalletTransactionListModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.math.BigDecimal;

public class DialogNewWalletHistoryDetails extends Dialog {
    ImageView enterBreakdownCloseImage;
    TextView historyDetailsDateText;
    TextView historyDetailsTypeText;
    TextView historyDetailsExplainText;
    TextView historyDetailsAddressTitleText;
    TextView historyDetailsCoinText;
    TextView historyDetailsCoinTextBack;
    TextView historyDetailsExchangeCoinText;
    TextView historyDetailsExchangeCoinDetail;
    TextView historyDetailsExchangeFeeText;
    TextView historyDetailsExchangeFeeDetail;
    TextView historyDetailsAddressCopyText;
    RelativeLayout historyDetailsCopyLayout;
    LinearLayout historyDetailsCoinEthLayout;
    TextView historyDetailsCoinEthText;
    TextView historyDetailsCategoryCoinText;
    TextView historyDetailsExchangeResultText;
    TextView historyDetailsExchangeResultDetail;
    /**
     * Holds the transaction hash, or the destination address when the hash is empty. It is shown
     * in the address row and copied by the copy layout.
     */
    String txId;
    String title;
    Activity activity;
    /**
     * Selects the final adjustment block. When true, the raw coinType string becomes the unit
     * label.
     */
    boolean coldWallet;
    String coinType;
    /**
     * Passed to CommonUtil.dayCheck with the creation date to decide whether a status-1 withdraw
     * shows the extra result rows.
     */
    String limit = "2022.03";

    public DialogNewWalletHistoryDetails(Context context, WalletTransactionListModel.Transactions dataModel, String title, String coinType, boolean coldWallet) {
        super(context);
        // The context must be an Activity or the cast throws ClassCastException. The activity is
        // used for every string lookup and for the finishing check in show().
        activity = (Activity) context;
        this.coldWallet = coldWallet;
        this.title = title;
        this.coinType = coinType;
        // Uses the same layout as the mining dialog, so any row this constructor never sets keeps
        // the layout's default text and visibility.
        setContentView(R.layout.dialog_wallet_history_details);
        enterBreakdownCloseImage = findViewById(R.id.enter_breakdown_close_image);
        historyDetailsDateText = findViewById(R.id.history_details_date_text);
        historyDetailsTypeText = findViewById(R.id.history_details_type_text);
        historyDetailsExplainText = findViewById(R.id.history_details_explain_text);
        historyDetailsAddressTitleText = findViewById(R.id.history_details_address_title_text);
        historyDetailsCoinText = findViewById(R.id.history_details_coin_text);
        historyDetailsCoinTextBack = findViewById(R.id.history_details_coin_text_back);
        historyDetailsExchangeCoinText = findViewById(R.id.history_details_exchange_coin_text);
        historyDetailsExchangeCoinDetail = findViewById(R.id.history_details_exchange_coin_detail);
        historyDetailsExchangeFeeText = findViewById(R.id.history_details_exchange_fee_text);
        historyDetailsExchangeFeeDetail = findViewById(R.id.history_details_exchange_fee_detail);
        historyDetailsAddressCopyText = findViewById(R.id.history_details_address_copy_text);
        historyDetailsCopyLayout = findViewById(R.id.history_details_copy_layout);
        historyDetailsCoinEthLayout = findViewById(R.id.history_details_coin_eth_layout);
        historyDetailsCoinEthText = findViewById(R.id.history_details_coin_eth_text);
        historyDetailsCategoryCoinText = findViewById(R.id.history_details_category_coin_text);
        historyDetailsExchangeResultText = findViewById(R.id.history_details_exchange_result_text);
        historyDetailsExchangeResultDetail = findViewById(R.id.history_details_exchange_result_detail);
        BigDecimal quantity = new BigDecimal(dataModel.quantity);
        BigDecimal used_fee = new BigDecimal(dataModel.used_fee);

        // plus and minus are quantity plus and minus the fee. With quantity 100 and used_fee 5,
        // plus is 105 and minus is 95 before conversion.
        BigDecimal plus = quantity.add(used_fee);
        BigDecimal minus = quantity.subtract(used_fee);
        String quantity_plus = "+ " + CommonUtil.convertNumber(CommonStatic.WeyToEther(plus.toString(), 8));
        // quantity_minus is built from plus, so with the numbers above it reads "- " followed by
        // the converted 105.
        String quantity_minus = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(plus.toString(), 8));
        String quantity_plus_total = CommonUtil.convertNumber(CommonStatic.WeyToEther(minus.toString(), 8));
        // The *_total_output strings use quantity alone (100 in the example), and the used_fee
        // strings use the fee alone (5).
        String quantity_plus_total_output = "+ " +CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
        String quantity_minus_total_output = "- " + CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8));
        String used_fee_minus = CommonUtil.convertNumber(CommonStatic.WeyToEther(used_fee.toString(), 8));
        String used_fee_minus_output = "- " +CommonUtil.convertNumber(CommonStatic.WeyToEther(used_fee.toString(), 8));
        historyDetailsDateText.setText(CommonUtil.TimeMillisToDate(String.valueOf(dataModel.created), 2));
        historyDetailsTypeText.setText(title);
        historyDetailsCoinText.setText(quantity_plus);
        // The result rows start hidden; only the status-1 withdraw path below shows them again.
        historyDetailsExchangeResultText.setVisibility(View.GONE);
        historyDetailsExchangeResultDetail.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
        // to_address.
        if (TextUtils.isEmpty(dataModel.tx_hash)) {
            txId = dataModel.to_address;
        } else {
            txId = dataModel.tx_hash;
        }

        // title is matched against localized string resources, so the caller must pass exactly one
        // of these strings as resolved for the current locale. Any other text falls into the final
        // else branch.
        if (title.equals(activity.getString(R.string.convert_token_earn))) {
            historyDetailsExplainText.setText(activity.getString(R.string.content_detail));
            historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
            historyDetailsAddressTitleText.setText(activity.getString(R.string.convert_get_coin_detail));
        } else if (title.equals(activity.getString(R.string.storage_token_earn))) {
            historyDetailsExplainText.setText(activity.getString(R.string.storage_id));
            historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
            // The storage case clears the address row instead of leaving the layout's text.
            historyDetailsAddressTitleText.setText("");
        } else if (title.equals(activity.getString(R.string.creater_token_earn))) {
            historyDetailsExplainText.setText(activity.getString(R.string.content_detail));
            historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
            historyDetailsAddressTitleText.setText(activity.getString(R.string.video_get_coin_detail));
        } else if (title.equals(activity.getString(R.string.input_coin)) || title.equals(activity.getString(R.string.event_reward))) {
            historyDetailsAddressTitleText.setText(txId);
            if (coinType.equals(activity.getString(R.string.CFX))) {
            historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
            } else {
                historyDetailsCoinTextBack.setText(activity.getString(R.string.CFXT));
            }

            // A switch on a String throws NullPointerException when tx_status is null. Values
            // other than "1", "0" and "-1" match no case and keep the plus-sign total set earlier.
            switch (dataModel.tx_status) {
                case "1" :
                // Status "1" falls through to "0", so both show the copy text and the quantity
                // without the fee.
                case "0" :
                    historyDetailsAddressCopyText.setVisibility(View.VISIBLE);
                    historyDetailsCoinText.setText(quantity_plus_total_output);
                    break;
                // Status "-1" shows the contact-us row and puts a minus sign on the quantity
                // alone.
                case "-1" :
                    historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.content_detail));
                    historyDetailsExchangeCoinDetail.setText(activity.getString(R.string.detail_contact_us));
                    historyDetailsAddressCopyText.setVisibility(View.VISIBLE);
                    historyDetailsCoinText.setText(quantity_minus_total_output);
                    break;
            }

        } else {
            // Both strings are assigned in either coin branch below, so they are set before the
            // switch reads them.
            String minus_output_total_coin = null;
            String minus_output_fee = null;

            // This default amount is replaced in each of the three status cases below.
            historyDetailsCoinText.setText(quantity_plus_total_output);
            if (coinType.equals(activity.getString(R.string.CFX))) {
                minus_output_total_coin = CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8)) + " "+ activity.getString(R.string.CFX);
                minus_output_fee = CommonUtil.convertNumber(CommonStatic.WeyToEther(used_fee.toString(), 8)) + " "+ activity.getString(R.string.CFX);
                historyDetailsCoinTextBack.setText(activity.getString(R.string.CFX));
            } else {
                minus_output_total_coin = CommonUtil.convertNumber(CommonStatic.WeyToEther(quantity.toString(), 8)) + " "+ activity.getString(R.string.CFXT);
                minus_output_fee = CommonUtil.convertNumber(CommonStatic.WeyToEther(used_fee.toString(), 8)) + " "+ activity.getString(R.string.CFXT);
                historyDetailsCoinTextBack.setText(activity.getString(R.string.CFXT));
            }

            // All four exchange rows start visible here, and each status case then hides the ones
            // it does not need.
            historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
            historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);
            historyDetailsExchangeFeeText.setVisibility(View.VISIBLE);
            historyDetailsExchangeFeeDetail.setVisibility(View.VISIBLE);
            switch (dataModel.tx_status) {
                case "0" :
                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.apply_cfxt_amount));
                    historyDetailsExchangeCoinDetail.setText(minus_output_total_coin);
                    historyDetailsExchangeFeeDetail.setText(minus_output_fee);

                    historyDetailsAddressTitleText.setText(txId);
                    historyDetailsAddressCopyText.setVisibility(View.VISIBLE);

                    historyDetailsCoinText.setText(quantity_minus);

                    // Status "0" ends with only the requested-amount row, hiding the fee rows made
                    // visible just above and the secondary coin layout.
                    historyDetailsCoinEthLayout.setVisibility(View.GONE);
                    historyDetailsExchangeFeeDetail.setVisibility(View.GONE);
                    historyDetailsExchangeFeeText.setVisibility(View.GONE);

                    break;
                case "1" :
                    // tx_type must be non-null here. A confiscation hides every exchange and
                    // result row and shows quantity plus fee, labelled with CFXT, in the address
                    // row.
                    if (dataModel.tx_type.equals("confiscate")) {
                        historyDetailsExchangeCoinText.setText(activity.getString(R.string.confiscate));
                        String confiscateCoin = CommonUtil.convertNumber(CommonStatic.WeyToEther(plus.toString(), 8)) + " "+ activity.getString(R.string.CFXT);

                        historyDetailsExchangeCoinText.setVisibility(View.GONE);
                        historyDetailsExchangeCoinDetail.setVisibility(View.GONE);
                        historyDetailsExchangeFeeText.setVisibility(View.GONE);
                        historyDetailsExchangeFeeDetail.setVisibility(View.GONE);
                        historyDetailsExchangeResultText.setVisibility(View.GONE);
                        historyDetailsExchangeResultDetail.setVisibility(View.GONE);
                        historyDetailsExplainText.setText(activity.getString(R.string.confiscate));
                        historyDetailsAddressTitleText.setText(confiscateCoin);
                        historyDetailsCoinText.setText(quantity_minus);
                    } else {
                        historyDetailsExchangeCoinText.setText(activity.getString(R.string.apply_cfxt_amount));
                        // For a withdraw that CommonUtil.dayCheck accepts against limit and the
                        // creation date in format 5, the result rows show the quantity and the
                        // requested row shows quantity plus fee labelled CFXT. Otherwise the
                        // requested row shows only the quantity.
                        if (dataModel.tx_type.equals("withdraw") && CommonUtil.dayCheck(false, limit, CommonUtil.TimeMillisToDate(String.valueOf(dataModel.created), 5))) {
                            historyDetailsExchangeResultText.setVisibility(View.VISIBLE);
                            historyDetailsExchangeResultDetail.setVisibility(View.VISIBLE);
                            historyDetailsExchangeResultText.setText(activity.getString(R.string.input_personal_wallet_amount));
                            historyDetailsExchangeResultDetail.setText(minus_output_total_coin);
                            historyDetailsExchangeCoinDetail.setText(CommonUtil.convertNumber(CommonStatic.WeyToEther(plus.toString(), 8)) + " "+ activity.getString(R.string.CFXT));
                        } else {
                            historyDetailsExchangeCoinDetail.setText(minus_output_total_coin);
                        }

                        // A KLAY coin_id hides the result rows again, even if the withdraw branch
                        // just showed them. The isEmpty check keeps equals from running on a null
                        // coin_id.
                        if (!TextUtils.isEmpty(dataModel.coin_id)) {
                            if (dataModel.coin_id.equals("KLAY")) {
                                historyDetailsExchangeResultText.setVisibility(View.GONE);
                                historyDetailsExchangeResultDetail.setVisibility(View.GONE);
                            }
                        }
                        historyDetailsExchangeFeeDetail.setText(minus_output_fee);

                        historyDetailsAddressTitleText.setText(txId);
                        // Swapping the sign turns "+ 105" into "- 105" in the example, the same
                        // text as quantity_minus.
                        historyDetailsCoinText.setText(quantity_plus.replace("+", "-"));
                        historyDetailsAddressCopyText.setVisibility(View.VISIBLE);
                    }
                    break;
                case "-1" :
                    historyDetailsExchangeFeeText.setVisibility(View.GONE);
                    historyDetailsExchangeFeeDetail.setVisibility(View.GONE);

                    historyDetailsExchangeCoinText.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinDetail.setVisibility(View.VISIBLE);
                    historyDetailsExchangeCoinText.setText(activity.getString(R.string.content_detail));
                    historyDetailsExchangeCoinDetail.setText(activity.getString(R.string.detail_contact_us));

                    historyDetailsAddressCopyText.setVisibility(View.VISIBLE);
                    // Here coinType is compared with literal coin names rather than string
                    // resources. CFXT and KLAY show "- " with the quantity; any other coin shows
                    // "+ " with quantity plus fee.
                    if (coinType.equals("CFXT") || coinType.equals("KLAY")) {
                        historyDetailsCoinText.setText(quantity_minus_total_output);
                    }else {
                        historyDetailsCoinText.setText(quantity_plus);
                    }
                    break;
            }

        }


        // These title overrides run after the branch above and replace what it set. A completed
        // CFX withdraw hides all exchange rows and shows txId with the quantity.
        if (title.equals(activity.getString(R.string.withdraw_cfx_complete))) {
            historyDetailsExchangeCoinText.setVisibility(View.GONE);
            historyDetailsExchangeCoinDetail.setVisibility(View.GONE);
            historyDetailsExchangeFeeDetail.setVisibility(View.GONE);
            historyDetailsExchangeFeeText.setVisibility(View.GONE);
            historyDetailsAddressTitleText.setText(txId);
            historyDetailsCoinText.setText(quantity_plus_total_output);
        } else if (title.equals(activity.getString(R.string.deposit_cfxt_coin))) {
            historyDetailsCoinText.setText(quantity_plus_total_output);
            historyDetailsCategoryCoinText.setText(activity.getString(R.string.total_amount));
        } else if (title.equals(activity.getString(R.string.withdraw_cfxt_processing)) || title.equals(activity.getString(R.string.withdraw_cfxt_complete)) || title.equals(activity.getString(R.string.deposit_cfxt_coin)) || title.equals(activity.getString(R.string.withdraw_cfxt_fail))) {
            historyDetailsCategoryCoinText.setText(activity.getString(R.string.total_amount));
        }

        // The cold-wallet block runs last, so it has the final say on the amount, the unit and the
        // exchange rows.
        if (coldWallet) {
            String quantity_output_cal = null;
            String fee_output_cal = null;

            // KLAY hides the secondary coin layout. Any other coinType shows the fee there and
            // shows the amount as the quantity alone with a minus sign.
            if (coinType.equals(activity.getString(R.string.KLAY))) {
                // These amounts skip CommonUtil.convertNumber, so they show WeyToEther's output as
                // it is.
                quantity_output_cal = CommonStatic.WeyToEther(quantity.toString(), 8) + " "+ activity.getString(R.string.KLAY);
                historyDetailsCoinEthLayout.setVisibility(View.GONE);
            } else {
                quantity_output_cal = CommonStatic.WeyToEther(quantity.toString(), 8) + " "+ activity.getString(R.string.CFXT);
                historyDetailsCoinEthLayout.setVisibility(View.VISIBLE);
                historyDetailsCoinEthText.setText(used_fee_minus_output);
                historyDetailsCoinText.setText(quantity_minus_total_output);
            }
            historyDetailsExchangeCoinDetail.setText(quantity_output_cal);

            // The fee row is always labelled with the KLAY string, whatever coinType is.
            fee_output_cal = CommonStatic.WeyToEther(used_fee.toString(), 8) + " "+ activity.getString(R.string.KLAY);
            historyDetailsExchangeFeeDetail.setText(fee_output_cal);
            // The unit label becomes the raw coinType string, replacing the resource label set
            // earlier.
            historyDetailsCoinTextBack.setText(coinType);
            // Completed, failed and processing CFX withdraw titles each hide the secondary layout.
            // Failed and processing also hide exchange rows, and processing shows txId with the
            // plain quantity.
            if (title.equals(activity.getString(R.string.withdraw_cfx_complete))) {
                historyDetailsCoinEthLayout.setVisibility(View.GONE);
                historyDetailsCoinText.setText(quantity_plus_total_output);
            } else if (title.equals(activity.getString(R.string.withdraw_cfx_fail))){
                historyDetailsCoinEthLayout.setVisibility(View.GONE);
                historyDetailsExchangeCoinText.setVisibility(View.GONE);
                historyDetailsExchangeCoinDetail.setVisibility(View.GONE);
                historyDetailsExchangeFeeText.setVisibility(View.GONE);
            } else if (title.equals(activity.getString(R.string.withdraw_cfx_processing))){
                historyDetailsCoinEthLayout.setVisibility(View.GONE);
                historyDetailsCoinText.setText(quantity_plus_total_output);
                historyDetailsExchangeCoinText.setVisibility(View.GONE);
                historyDetailsExchangeCoinDetail.setVisibility(View.GONE);
                historyDetailsExchangeFeeText.setVisibility(View.GONE);
                historyDetailsAddressTitleText.setText(txId);
            }
        } else {
            // Outside a cold wallet, a processing CFXT withdraw re-shows the fee rows with the
            // withdraw_fee label and a fee labelled CFX, even if a status case hid them.
            if (title.equals(activity.getString(R.string.withdraw_cfxt_processing))) {
                historyDetailsExchangeFeeText.setVisibility(View.VISIBLE);
                historyDetailsExchangeFeeDetail.setVisibility(View.VISIBLE);
                historyDetailsExchangeFeeText.setText(activity.getString(R.string.withdraw_fee));
                String fee_output_cal = CommonStatic.WeyToEther(used_fee.toString(), 8) + " " + activity.getString(R.string.CFX);
                historyDetailsExchangeFeeDetail.setText(fee_output_cal);
            } else if (title.equals(activity.getString(R.string.withdraw_cfx_processing))) {
                historyDetailsCoinText.setText(quantity_plus_total_output);
                historyDetailsExchangeCoinText.setVisibility(View.GONE);
                historyDetailsExchangeCoinDetail.setVisibility(View.GONE);
                historyDetailsExchangeFeeText.setVisibility(View.GONE);
            }
        }
        // Listeners are attached only after every view has been looked up, because Click()
        // dereferences those fields.
        Click();
    }

    void Click() {
        enterBreakdownCloseImage.setOnClickListener(v -> {
            cancel();
        });
        // Copies txId, which may be the to_address fallback, under the clip label "label", then
        // confirms with a long custom toast.
        historyDetailsCopyLayout.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", txId);
            clipboard.setPrimaryClip(clip);
            CommonUtil.CustomToast(activity, activity.getString(R.string.copied_wallet_address) , Toast.LENGTH_LONG);
        });
    }

    @Override
    public void show() {
        // The dialog is shown only while the activity is not finishing, as in the mining dialog.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
