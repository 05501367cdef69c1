/*
 * Shows a form for entering a coin amount, either to trade between CFX and CFXT (when marketId is
 * "CFX_CFXT") or to withdraw CFXT, and previews the fee and the amount left after the fee as the
 * user types. onCreate reads the amounts, fee percent, address and mode from intent extras into
 * string fields and relabels the screen for the chosen mode; Click and EditText then attach the
 * listeners. Each edit passes through the TextWatcher, which cleans the text and calls
 * UpdateAmount; UpdateAmount recomputes fee and result with BigDecimal, sets the input and minus
 * flags, and lets ButtonCheck recolor the button. The submit button reads the same flags and
 * fields, then opens the confirm screen through the result launcher; an OK result from that screen
 * closes this one too. A static listener field lets other screens finish this activity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Listener.TransferApplyListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TokenTransferApplyActivity extends AppCompatActivity implements TransferApplyListener {

    ImageView transferTokenCloseImage, tokenTransferTooltipFeeQuestionClose;
    TextView transferTokenTitle, transferTokenCancel, tokenTransferAmountAll, transferNoticeTitle, transferNoticeOne,
            transferNoticeThree, transferNoticeFour, transferNoticeFive, tokenTransferCoin, transferInputDetail, transferNoticeTwo,
            tokenTransferFeeTitle, tokenTransferTooltipFeeQuestionText, tokenTransferTooltipFeeQuestionTitle, tokenTransferFeeFront, tokenTransferFeeBack,
            transferExchangeText, transferTokenTitleDetail, transferTokenAmountTitle, transferTokenButton, transferTokenPossibleAmount;
    RelativeLayout transferTokenLayout, tokenTransferFeeLayout, tokenTransferFeeQuestionLayout;
    LinearLayout transferTokenNotice, transferNoticeTwoLayout, transferExchangeLayout, tokenTransferTooltipFeeQuestionLayout, transferTokenButtonLayout;
    CustomEditText tokenTransferAmount;


    Activity activity;
    /**
     * Amounts arrive as decimal strings and stay as strings; possibleAmount is the upper cap for
     * the input, minWithdraw the lower bound, sendFee a percent, and result is rewritten on each
     * edit and passed to the confirm screen.
     */
    String totalCoin, maxWithdraw, minWithdraw, possibleAmount, address, sendFee, result, marketId, process;
    /**
     * Set only by UpdateAmount when the input is within possibleAmount, so they are null until a
     * valid amount has been processed; the submit button only reads them once input is true.
     */
    String inputCoin, feeAmount;
    /**
     * Compared with marketId to pick the mode; the leading space in CFXT lets it be appended
     * straight after a number.
     */
    String CFX_CFXT = "CFX_CFXT";
    String CFXT = " CFXT";
    /**
     * input is true when the entered amount is at least minWithdraw; minus is true when the scaled
     * input string starts with a minus sign. Both are read by ButtonCheck and by the submit click.
     */
    boolean input, minus;

    /**
     * Points to the live instance so other screens can call ListenerTransferApply; cleared in
     * onDestroy only if it still refers to this instance.
     */
    public static TransferApplyListener transferApplyListener;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; when the confirm screen returns RESULT_OK, that result is forwarded to this
     * screen's caller and this screen closes.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    this.finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_transfer_apply);

        // On recreation the string fields are not restored from the bundle, so instead of showing
        // an empty form the screen finishes and restarts from IntroActivity.
        if (savedInstanceState == null) {
            transferTokenCloseImage = findViewById(R.id.transfer_token_close_image);
            transferTokenTitle = findViewById(R.id.transfer_token_title);
            transferTokenLayout = findViewById(R.id.transfer_token_layout);

            transferTokenPossibleAmount = findViewById(R.id.transfer_token_possible_amount);
            tokenTransferAmount = findViewById(R.id.token_transfer_amount);
            tokenTransferAmountAll = findViewById(R.id.token_transfer_amount_all);
            tokenTransferFeeTitle = findViewById(R.id.token_transfer_fee_title);
            tokenTransferFeeFront = findViewById(R.id.token_transfer_fee_front);
            tokenTransferFeeBack = findViewById(R.id.token_transfer_fee_back);
            tokenTransferCoin = findViewById(R.id.token_transfer_coin);

            transferTokenNotice = findViewById(R.id.transfer_token_notice);

            transferTokenCancel = findViewById(R.id.transfer_token_cancel);
            transferTokenButton = findViewById(R.id.transfer_token_button);
            transferTokenButtonLayout = findViewById(R.id.transfer_token_button_layout);
            transferTokenTitleDetail = findViewById(R.id.transfer_token_title_detail);
            transferTokenAmountTitle = findViewById(R.id.transfer_token_amount_title);

            transferNoticeTitle = findViewById(R.id.transfer_notice_title);
            transferNoticeOne = findViewById(R.id.transfer_notice_one);
            transferNoticeTwo = findViewById(R.id.transfer_notice_two);
            transferNoticeThree = findViewById(R.id.transfer_notice_three);
            transferNoticeFour = findViewById(R.id.transfer_notice_four);
            transferNoticeFive = findViewById(R.id.transfer_notice_five);

            transferExchangeLayout = findViewById(R.id.transfer_exchange_layout);
            tokenTransferFeeLayout = findViewById(R.id.token_transfer_fee_layout);
            transferInputDetail = findViewById(R.id.transfer_input_detail);
            transferExchangeText = findViewById(R.id.transfer_exchange_text);

            tokenTransferFeeQuestionLayout = findViewById(R.id.token_transfer_fee_question_layout);
            tokenTransferTooltipFeeQuestionLayout = findViewById(R.id.token_transfer_tooltip_fee_question_layout);
            tokenTransferTooltipFeeQuestionClose = findViewById(R.id.token_transfer_tooltip_fee_question_close);
            tokenTransferTooltipFeeQuestionText = findViewById(R.id.token_transfer_tooltip_fee_question_text);
            tokenTransferTooltipFeeQuestionTitle = findViewById(R.id.token_transfer_tooltip_fee_question_title);

            transferNoticeTwoLayout = findViewById(R.id.transfer_notice_two_layout);

            activity = this;

            transferApplyListener = this;

            getLifecycle().addObserver(new AppObserver(activity, "TokenTransferApplyActivity"));

            Intent intent = getIntent();
            totalCoin = intent.getStringExtra("totalCoin");
            maxWithdraw = intent.getStringExtra("maxWithdraw");
            minWithdraw = intent.getStringExtra("minWithdraw");
            possibleAmount = intent.getStringExtra("possibleAmount");
            sendFee = intent.getStringExtra("fee");
            address = intent.getStringExtra("address");
            marketId = intent.getStringExtra("marketId");
            process = intent.getStringExtra("process");

            // Long press does not open the text selection menu, so text reaches the field only
            // through typing and the input filter.
            tokenTransferAmount.setLongClickable(false);

            // Percent label for the tooltips, e.g. a fee extra of "0.5" becomes "0.5%".
            String fee = sendFee + "%";

            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.Primary);
            // Requires the marketId extra; CFX mode keeps the fee unit and button text from the
            // layout, while the other branch sets them explicitly.
            if (marketId.equals(CFX_CFXT)) {
                transferTokenLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

                transferTokenTitle.setText(activity.getString(R.string.trade_cfx_wallet));
                transferTokenTitleDetail.setText(activity.getString(R.string.apply_cfx_detail_title));
                transferTokenAmountTitle.setText(activity.getString(R.string.input_exchange_title));

                String originAmount = activity.getString(R.string.can_exchange_title) + CommonUtil.convertNumber(possibleAmount) + activity.getString(R.string.CFX);
                transferTokenPossibleAmount.setText(originAmount);

                tokenTransferAmount.setHint(activity.getString(R.string.apply_cfx_hint));

                transferInputDetail.setText(Html.fromHtml(activity.getString(R.string.minimum_send_not_dot, CommonUtil.convertNumber(minWithdraw))));

                tokenTransferFeeTitle.setText(activity.getString(R.string.coin_transfer_fee));

                transferExchangeText.setText(activity.getString(R.string.trade_cfx_result));

                transferNoticeTitle.setText(activity.getString(R.string.notice_cfx_trade));
                transferNoticeOne.setText(activity.getString(R.string.notice_cfx_one));
                transferNoticeThree.setText(activity.getString(R.string.notice_cfx_three));
                transferNoticeFour.setText(activity.getString(R.string.notice_cfx_four));
                transferNoticeFive.setText(activity.getString(R.string.notice_cfx_five));

                // The second notice line is used only in withdrawal mode, so its row is hidden
                // here and shown in the else branch.
                transferNoticeTwoLayout.setVisibility(View.GONE);

                tokenTransferTooltipFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.transfer_fee_tool_tip, fee)));

            } else {
                // Overrides the Primary status bar color set just before the mode check.
                CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.DarkPrimary);

                transferTokenLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimarydark));

                transferTokenTitle.setText(activity.getString(R.string.trade_personal_wallet));
                transferTokenTitleDetail.setText(activity.getString(R.string.apply_personal_detail_title));
                transferTokenAmountTitle.setText(activity.getString(R.string.input_deposit_amount));

                String originAmount = activity.getString(R.string.can_deposit_amount) + CommonUtil.convertNumber(possibleAmount) + activity.getString(R.string.CFXT);
                transferTokenPossibleAmount.setText(originAmount);

                tokenTransferAmount.setHint(activity.getString(R.string.apply_personal_hint));

                transferInputDetail.setText(Html.fromHtml(activity.getString(R.string.minimum_send_not_dot_CFXT, CommonUtil.convertNumber(minWithdraw))));

                tokenTransferFeeTitle.setText(activity.getString(R.string.except_trade_fee));

                transferExchangeText.setText(activity.getString(R.string.trade_result));
                tokenTransferFeeBack.setText(CFXT);

                transferNoticeTitle.setText(activity.getString(R.string.notice_personal_trade));
                transferNoticeOne.setText(activity.getString(R.string.notice_personal_one));
                transferNoticeTwo.setText(activity.getString(R.string.notice_personal_five));
                transferNoticeThree.setText(activity.getString(R.string.blockchain_network_delay));
                transferNoticeFour.setText(activity.getString(R.string.notice_personal_six));
                transferNoticeFive.setText(activity.getString(R.string.notice_personal_seven));

                transferTokenButton.setText(activity.getString(R.string.withdraw_cfxt_apply));

                transferNoticeTwoLayout.setVisibility(View.VISIBLE);

                tokenTransferTooltipFeeQuestionTitle.setText(activity.getString(R.string.notice_trade_fee_except));

                tokenTransferTooltipFeeQuestionText.setText(Html.fromHtml(activity.getString(R.string.consume_cfxt_fee, fee)));
            }

            Click();
            EditText();
        } else {
            finish();
            startActivity(new Intent(TokenTransferApplyActivity.this, IntroActivity.class));
        }
    }

    void Click() {
        // The close icon leaves without asking, while the cancel text goes through the
        // confirmation dialog in Close.
        transferTokenCloseImage.setOnClickListener(v -> onBackPressed());

        transferTokenCancel.setOnClickListener(v -> Close());

        tokenTransferAmountAll.setOnClickListener(v -> {
            // Setting the text fires the TextWatcher, so fee and result are recomputed exactly as
            // if the amount were typed; the cursor then moves to the end.
            tokenTransferAmount.setText(possibleAmount);
            tokenTransferAmount.setSelection(possibleAmount.length());
        });

        transferTokenButton.setOnClickListener(v -> {
            // A negative amount is ignored silently; an amount below the minimum shows a toast
            // instead of opening the confirm screen.
            if (minus) {
                return;
            }
            if (input) {
                // Passes the fee as the comma-grouped display string from UpdateAmount, the
                // percent separately, and inputCoin at 18 decimal places.
                Intent intent = new Intent(activity, TokenTransferConfirmActivity.class);
                intent.putExtra("totalCoin", totalCoin);
                intent.putExtra("result", result);
                intent.putExtra("fee", feeAmount);
                intent.putExtra("feePercent", sendFee);
                intent.putExtra("inputCoin", inputCoin);
                intent.putExtra("address", address);
                intent.putExtra("marketId", marketId);
                intent.putExtra("process", process);
                intent.putExtra("storage", false);
                launcher.launch(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            } else {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_balance), Toast.LENGTH_LONG);
            }
        });

        tokenTransferFeeQuestionLayout.setOnClickListener(v -> {
            // Only opens the tooltip; it is hidden again only by its close icon.
            if (tokenTransferTooltipFeeQuestionLayout.getVisibility() == View.GONE) {
                tokenTransferTooltipFeeQuestionLayout.setVisibility(View.VISIBLE);
            }
        });

        tokenTransferTooltipFeeQuestionClose.setOnClickListener(v -> tokenTransferTooltipFeeQuestionLayout.setVisibility(View.GONE));

        // The last notice line also works as a link to a FAQ entry.
        transferNoticeFive.setOnClickListener(v -> {
            Intent i = new Intent(activity, HelpFaqDetailActivity.class);
            i.putExtra("mainCode", "main1");
            i.putExtra("subCode", "main1_3");
            i.putExtra("subTitle", activity.getString(R.string.faq_coin_usage_title));
            i.putExtra("open", false);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        });
    }

    void EditText() {

        tokenTransferAmount.setFilters(new InputFilter[]{CommonUtil.NonDotFilter});
        tokenTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the preview to zero and clears input, so the submit button
                // shows the balance toast; minus keeps its last value.
                if (s.length() == 0) {
                    input = false;
                    result = "0";
                    String set = "0 " + activity.getString(R.string.CFXT);
                    tokenTransferFeeFront.setText(result);
                    tokenTransferCoin.setText(set);
                } else if (s.length() == 1 && s.toString().equals(".")) {
                    tokenTransferAmount.setText("");
                } else if (s.length() == 2 && s.toString().charAt(0) == '0' && s.toString().charAt(1) != '.') {
                    tokenTransferAmount.setText(s.toString().substring(1, 2));
                    tokenTransferAmount.setSelection(s.toString().substring(1, 2).length());
                } else {
                    //마지막 char 가 . 일 때
                    if (".".equals(String.valueOf(s.charAt(s.length() - 1)))) {
                        //. 에 대한 카운팅
                        int countDot = 0;
                        // Counts the dots so that a second trailing dot, as in "12..", is removed;
                        // "12." with one dot still goes to UpdateAmount, and BigDecimal parses it
                        // as 12.
                        for (int i = 0; i < s.length(); i++) {
                            if (String.valueOf(s.charAt(i)).equals(".")) {
                                countDot++;
                            }
                        }

                        if (countDot < 2) {
                            UpdateAmount(s);
                        } else {
                            tokenTransferAmount.setText(s.toString().substring(0, s.length() - 1));
                            tokenTransferAmount.setSelection(s.toString().substring(0, s.length() - 1).length());
                        }
                    } else {
                        // A dot inserted where one already exists is undone by cutting the
                        // just-inserted span start..start+count, e.g. typing "." at the front of
                        // "1.5" gives ".1.5", which is restored to "1.5".
                        if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                            tokenTransferAmount.setText(s.toString().substring(0, start) + s.toString().substring(start + count));
                            tokenTransferAmount.setSelection(start);
                            return;
                        }
                        // More than 8 fraction digits drops the final character, e.g.
                        // "0.123456789" becomes "0.12345678". The setText re-enters the watcher,
                        // which already runs UpdateAmount on the trimmed text, and s is shortened
                        // so the call below uses the same value.
                        if (s.toString().contains(".") && s.toString().substring(s.toString().indexOf(".") + 1).length() > 8) {
                            tokenTransferAmount.setText(s.toString().substring(0, s.length() - 1));
                            tokenTransferAmount.setSelection(s.toString().substring(0, s.length() - 1).length());
                            s = s.toString().substring(0, s.length() - 1);
                        }
                        UpdateAmount(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Example with sendFee "0.5" and input "100": 0.5 / 100 = 0.00500000 at scale 8, fee =
     * 0.50000000, result = 99.50000000, and input is true if minWithdraw is at most 100. If
     * possibleAmount were "80", the field is reset to "80", whose own watcher pass redoes the
     * figures for 80 before ButtonCheck runs here.
     */
    void UpdateAmount(CharSequence s) {
        // Grouping commas and up to 8 fraction digits with trailing zeros dropped, e.g. 0.50000000
        // prints as "0.5" and 1234.5 as "1,234.5".
        DecimalFormat decimalFormatCoin = new DecimalFormat("###,###.########");

        //edittext에 입력된 수량을 인수로 한 숫자 양을 구함
        BigDecimal inputCoin = new BigDecimal(s.toString());

        //최소 출금수량
        BigDecimal minWithdrawBigDecimal = new BigDecimal(minWithdraw);
        // minWithdraw, possibleAmount and sendFee must be parseable decimal strings, otherwise the
        // BigDecimal constructors throw on the first edit.
        BigDecimal possibleAmountBigDecimal = new BigDecimal(possibleAmount);

        //(입력수량 * fee %) / 100;
        BigDecimal fee = inputCoin.multiply((new BigDecimal(sendFee)).divide(BigDecimal.valueOf(100), 8, BigDecimal.ROUND_HALF_DOWN));

        //입력수량 - fee
        BigDecimal result = inputCoin.subtract(fee);

        //input 은 최소 출금수량 이상이어야 함.
        input = inputCoin.compareTo(minWithdrawBigDecimal) > -1;

        //입력한 수량이 출금 가능한 수량보다 높은지 판단
        if (inputCoin.compareTo(possibleAmountBigDecimal) > 0) {
            // An amount over the cap is replaced by the cap; the fields and flags below are then
            // updated by the nested watcher pass for the new text.
            tokenTransferAmount.setText(possibleAmount);
            tokenTransferAmount.setSelection(possibleAmount.length());
        } else {
            //입력된 수량을 설정, fee 를 적용한 수량의 value를 설정

            String set = CommonUtil.convertNumber(result.toString()) + " " + activity.getString(R.string.CFXT);
            // Fixed 18-decimal form sent to the confirm screen, e.g. 12.5 becomes
            // "12.500000000000000000"; the minus check below reads its first character.
            this.inputCoin = inputCoin.setScale(18, BigDecimal.ROUND_HALF_EVEN).toString();

            // Stored already formatted with grouping commas, so the confirm screen receives
            // display text rather than a plain number.
            this.feeAmount = decimalFormatCoin.format(fee);

            // Kept as the unformatted BigDecimal string, unlike the fee, and converted only for
            // the label.
            this.result = result.toString();
            tokenTransferFeeFront.setText(decimalFormatCoin.format(fee));
            tokenTransferCoin.setText(set);

            minus = String.valueOf(this.inputCoin.charAt(0)).equals("-");
        }
        ButtonCheck();
    }

    // 버튼 색 설정
    void ButtonCheck() {
        // Uses the same two flags as the submit click, so the highlighted color appears exactly
        // when pressing would open the confirm screen.
        if (input && !minus) {
            transferTokenButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            transferTokenButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

        } else {
            transferTokenButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            transferTokenButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        }
    }

    void Close() {

        // Asks before cancelling: the message depends on the mode, and the second line of the
        // dialog is not used.
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView first_text = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView second_text = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        second_text.setVisibility(View.GONE);

        if (marketId.equals(CFX_CFXT)) {
            first_text.setText(activity.getString(R.string.you_cancel_token));
        } else {
            first_text.setText(activity.getString(R.string.you_cancel_exchange));
        }

        cancel.setText(activity.getString(R.string.cancel));
        cancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        confirm.setText(activity.getString(R.string.confirm));
        confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

        // The single-click listener prevents a double tap from finishing twice and notifying the
        // previous screen twice.
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogDefault.cancel();

                finish();
                overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                // Notifies the previous screen through its static listener after finishing, so
                // that listener must be set while this screen is open.
                TokenTransferActivity.tokenTransferApplyListener.ListenerTokenTransferApply();
            }
        });

        dialogDefault.show();
    }

    @Override
    public void onBackPressed() {
        // Same reverse slide as the dialog's confirm button, so every way back animates the same
        // way.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points here, so a newer instance that has
        // already registered is not unset.
        if (transferApplyListener == this) {
            transferApplyListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void ListenerTransferApply() {
        // Lets other screens close this form through the static listener without a result.
        finish();
    }
}
