/*
 * Explains a token transfer or withdrawal state to the user and, when a transfer is allowed, hands
 * off to TokenTransferApplyActivity. onCreate reads the state and amounts from the intent and
 * derives possibleAmount. A switch on the TokenState then fills in texts, button colours and
 * section visibility through setUI and setUIVisible. The button either closes the screen for
 * informational states or opens the apply screen through launcher, and that screen's RESULT_OK is
 * passed back to this screen's caller. Other screens can also close this one through the static
 * tokenTransferApplyListener, and back asks for confirmation only in the tradable Personal case.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Listener.TokenTransferApplyListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityTokenTransferBinding;

/**
 * Implements TokenTransferApplyListener so another screen can finish it through the static
 * reference.
 */
public class TokenTransferActivity extends AppCompatActivity implements TokenTransferApplyListener {

    /**
     * Static so other screens can close this one through ListenerTokenTransferApply. It points at
     * the latest instance from onCreate and is cleared in onDestroy while it still points at it.
     */
    public static TokenTransferApplyListener tokenTransferApplyListener;

    ActivityTokenTransferBinding binding;

    Activity activity;
    /**
     * Read from the intent. When false, it greys out the action button and makes it do nothing,
     * forces possibleAmount to totalCoin, and lets back close the screen without a dialog.
     */
    boolean tradePossible;
    /**
     * Screen state from the "check" extra; it drives the layout in onCreate and the button
     * behaviour in Click.
     */
    CommonEnum.TokenState check;
    String totalCoin;
    String minWithdraw;
    String maxWithdraw;
    String address;
    /**
     * Selects which amount becomes possibleAmount: "total", "min" or "max".
     */
    String tokenType;
    String period;
    /**
     * Whole-number amount shown to the user and passed on to the apply screen.
     */
    String possibleAmount;
    String marketId;
    String fee;
    String process;
    /**
     * Set only for Personal with tradePossible; it makes back show a cancel confirmation.
     */
    boolean withdrawCFXT;

    /**
     * Registered as a field initialiser so it exists before the activity starts, as the Activity
     * Result API requires. A RESULT_OK from the apply screen is forwarded to this screen's caller,
     * and this screen closes as well.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_token_transfer);
        // Recreation from saved state restarts the flow at IntroActivity instead of rebuilding
        // this screen without its intent data.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        // Registers this instance as the latest one for other screens to call.
        tokenTransferApplyListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "TokenTransferActivity"));

        Intent intent = getIntent();
        // Cast from a Serializable extra; it is expected to be a TokenState value.
        check = (CommonEnum.TokenState) intent.getSerializableExtra("check");

        totalCoin = intent.getStringExtra("totalCoin");
        minWithdraw = intent.getStringExtra("minWithdraw");
        maxWithdraw = intent.getStringExtra("maxWithdraw");
        fee = intent.getStringExtra("fee");
        tokenType = intent.getStringExtra("tokenType");
        address = intent.getStringExtra("address");
        period = intent.getStringExtra("period");
        tradePossible = intent.getBooleanExtra("tradePossible", false);
        marketId = intent.getStringExtra("marketId");
        process = intent.getStringExtra("process");

        // Other tokenType values leave possibleAmount unset at this point.
        switch (tokenType) {
            case "total":
                possibleAmount = totalCoin;
                break;
            case "min":
                possibleAmount = minWithdraw;
                break;
            case "max":
                possibleAmount = maxWithdraw;
                break;
        }

        // When trading is not possible, the screen always reports the full balance, whatever
        // tokenType chose.
        if (!tradePossible) {
            possibleAmount = totalCoin;
        }

        // 소수점 제거
        if (possibleAmount.contains(".")) {
            // Keeps the part before the first dot without rounding, so "1234.56" becomes "1234".
            int dotPoint = possibleAmount.indexOf(".");
            possibleAmount = possibleAmount.substring(0, dotPoint);
        }

        // Each branch sets its own texts first, then calls setUI for the image, title, notices and
        // button, then setUIVisible to choose which sections show.
        switch (check) {
            case Personal: {
                // Personal 일때 변경
                binding.transferTokenSmallTitle.setText(Html.fromHtml(activity.getString(R.string.trade_personal_cfxt_detail, CommonUtil.convertNumber(minWithdraw), CommonUtil.convertNumber(maxWithdraw), period)));
                String title;
                int buttonBackground;
                int buttonFont;
                if (tradePossible) {
                    withdrawCFXT = true;
                    // toString turns the formatted string into plain text with the amount filled
                    // in, dropping the HTML styling.
                    title = Html.fromHtml(activity.getString(R.string.trade_personal_possible, CommonUtil.convertNumber(possibleAmount))).toString();
                    buttonBackground = ContextCompat.getColor(activity, R.color.draroliaPrimary);
                    buttonFont = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
                } else {
                    title = Html.fromHtml(activity.getString(R.string.trade_personal_impossible, CommonUtil.convertNumber(possibleAmount))).toString();
                    buttonBackground = ContextCompat.getColor(activity, R.color.colorWhite);
                    buttonFont = ContextCompat.getColor(activity, R.color.draroliaFontGray);
                }
                // Set here because setUI leaves the content title untouched for Personal and CFX.
                binding.transferTokenContentTitle.setText(title);
                setUI(check, activity.getString(R.string.withdraw_cfxt_apply), buttonBackground, buttonFont);
                // Personal shows the small title, the notice and the third notice block, but not
                // the impossible title.
                setUIVisible(true, false, true);
                break;
            }
            case CFX: {
                // CFX 일때 변경
                String title;
                int buttonBackground;
                int buttonFont;
                if (tradePossible) {
                    // For CFX the small title is flattened to plain text while the content title
                    // keeps its HTML styling, which is the reverse of the Personal branch.
                    title = Html.fromHtml(activity.getString(R.string.trade_cfx_detail, CommonUtil.convertNumber(minWithdraw), CommonUtil.convertNumber(maxWithdraw), period)).toString();
                    binding.transferTokenContentTitle.setText(Html.fromHtml(activity.getString(R.string.token_exchange_possible, CommonUtil.convertNumber(possibleAmount))));
                    buttonBackground = ContextCompat.getColor(activity, R.color.draroliaPrimary);
                    buttonFont = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
                } else {
                    title = Html.fromHtml(activity.getString(R.string.trade_cfx_detail_impossible, CommonUtil.convertNumber(minWithdraw), CommonUtil.convertNumber(maxWithdraw), period)).toString();
                    binding.transferTokenContentTitle.setText(Html.fromHtml(activity.getString(R.string.trade_exchange_possible_fault_amount, CommonUtil.convertNumber(possibleAmount))));
                    buttonBackground = ContextCompat.getColor(activity, R.color.colorWhite);
                    buttonFont = ContextCompat.getColor(activity, R.color.draroliaFontGray);
                }
                binding.transferTokenSmallTitle.setText(title);
                setUI(check, activity.getString(R.string.transfer_apply), buttonBackground, buttonFont);
                // CFX shows only the small title and notice.
                setUIVisible(true, false, false);
                break;
            }
            // C_Lock shares the contact-us text with P_Fail and P_Lock below.
            case C_Lock: {
                // C_Lock 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.detail_contact_us));
                // In every informational state the button is primary-coloured, labelled confirm,
                // and only closes the screen.
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                setUIVisible(false, true, false);
                break;
            }
            case C_Period:
            case C_End:
                // C_Period, C_End 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.next_time_use_cfx_trade));
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                setUIVisible(false, true, false);
                break;
            case C_Send_Close:
            case C_Fail:
            case C_After_Open:
                // C_Send_Close, C_Fail, C_After_Open 일때 변경
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                // These three states show none of the optional sections; their texts come only
                // from the TokenState value through setUI.
                setUIVisible(false, false, false);
                break;
            case C_Processing:
                // C_Processing 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.exchange_complete_and));
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                setUIVisible(false, true, false);
                break;
            case P_Impossible:
            case P_Not_Period:
            case P_After_Open:
                // P_Impossible, P_Not_Period, P_After_Open 일때 변경
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                // Every P_ state shows the third notice block and no C_ state does. Here the
                // impossible title stays hidden.
                setUIVisible(false, false, true);
                break;
            case P_Fail:
            case P_Lock:
                // P_Fail, P_Lock 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.detail_contact_us));
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                // Shows the impossible title set above together with the third notice block.
                setUIVisible(false, true, true);
                break;
            case P_Period:
            case P_End:
                // P_Period, P_End 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.next_time_use_trade));
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                setUIVisible(false, true, true);
                break;
            case P_Processing:
                // P_Processing 일때 변경
                binding.transferTokenImpossibleTitle.setText(activity.getString(R.string.trade_complete_use));
                setUI(check, activity.getString(R.string.confirm), ContextCompat.getColor(activity, R.color.draroliaPrimary), ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                setUIVisible(false, true, true);
                break;
        }
        // Calls the wallet screen's listener with 0 and true when one is registered, and skips the
        // call otherwise.
        if (MainWalletActivity.mainWalletListener != null) {
            MainWalletActivity.mainWalletListener.ListenerMainWallet(0, true);
        }

        Click();
    }

    void Click() {
        binding.transferTokenCloseImage.setOnClickListener(view -> {
            // Routes the close icon through onBackPressed so it gets the same confirmation dialog
            // as the back key.
            onBackPressed();
        });
        binding.transferTokenButton.setOnClickListener(view -> {
            // Every P_ and C_ state just closes the screen.
            if (check.equals(CommonEnum.TokenState.P_Processing) || check.equals(CommonEnum.TokenState.P_Period) || check.equals(CommonEnum.TokenState.P_Fail) || check.equals(CommonEnum.TokenState.P_End) ||
                    check.equals(CommonEnum.TokenState.P_Lock) || check.equals(CommonEnum.TokenState.P_Not_Period) || check.equals(CommonEnum.TokenState.P_Impossible) || check.equals(CommonEnum.TokenState.P_After_Open) ||
                    check.equals(CommonEnum.TokenState.C_Processing) || check.equals(CommonEnum.TokenState.C_Period) || check.equals(CommonEnum.TokenState.C_Fail) || check.equals(CommonEnum.TokenState.C_End) ||
                    check.equals(CommonEnum.TokenState.C_Lock) || check.equals(CommonEnum.TokenState.C_After_Open) || check.equals(CommonEnum.TokenState.C_Send_Close)) {
                finish();
            } else if (check.equals(CommonEnum.TokenState.Personal) || check.equals(CommonEnum.TokenState.CFX)) {
                // The greyed-out button of a non-tradable Personal or CFX state does nothing.
                if (!tradePossible) {
                    return;
                }
                // Passes the amounts on, including the truncated possibleAmount; the result comes
                // back to launcher.
                Intent intent = new Intent(activity, TokenTransferApplyActivity.class);
                intent.putExtra("totalCoin", totalCoin);
                intent.putExtra("address", address);
                intent.putExtra("maxWithdraw", maxWithdraw);
                intent.putExtra("minWithdraw", minWithdraw);
                intent.putExtra("possibleAmount", possibleAmount);
                intent.putExtra("marketId", marketId);
                intent.putExtra("fee", fee);
                intent.putExtra("process", process);
                launcher.launch(intent);
                // Slides the new screen in from the right.
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            } else {
                // Any TokenState not covered above also closes the screen.
                finish();
            }
        });
    }

    void setUI(CommonEnum.TokenState state, String button, int buttonBackground, int buttonFont) {
        // The image, title and both notices come from resource ids supplied by the TokenState
        // value.
        binding.transferTokenImage.setImageResource(state.img());
        binding.transferTokenTitle.setText(activity.getString(state.title()));
        // Skipped for Personal and CFX so the amount text set in onCreate is kept.
        if (!state.equals(CommonEnum.TokenState.Personal) && !state.equals(CommonEnum.TokenState.CFX)) {
            binding.transferTokenContentTitle.setText(activity.getString(state.contentTitle()));
        }
        binding.transferTokenButton.setText(button);
        binding.transferTokenButton.setBackgroundColor(buttonBackground);
        binding.transferTokenButton.setTextColor(buttonFont);
        binding.transferTokenNoticeOne.setText(activity.getString(state.noticeOne()));
        binding.transferTokenNoticeTwo.setText(activity.getString(state.noticeTwo()));
    }

    /**
     * one controls the small title and the notice together, two controls the impossible title, and
     * three controls the third notice layout. Hidden views use GONE, so they take no space.
     */
    void setUIVisible(boolean one, boolean two, boolean three) {
        if (one) {
            binding.transferTokenSmallTitle.setVisibility(View.VISIBLE);
            binding.transferTokenNotice.setVisibility(View.VISIBLE);
        } else {
            binding.transferTokenSmallTitle.setVisibility(View.GONE);
            binding.transferTokenNotice.setVisibility(View.GONE);
        }
        if (two) {
            binding.transferTokenImpossibleTitle.setVisibility(View.VISIBLE);
        } else {
            binding.transferTokenImpossibleTitle.setVisibility(View.GONE);
        }
        if (three) {
            binding.transferTokenNoticeThreeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.transferTokenNoticeThreeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void ListenerTokenTransferApply() {
        // Called from another screen through the static reference to close this one.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's registration in place when an older instance is
        // destroyed later.
        if (tokenTransferApplyListener == this) {
            tokenTransferApplyListener = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Non-tradable states close straight away with no dialog.
        if (!tradePossible) {
            super.onBackPressed();
            return;
        }
        // Only a tradable Personal withdrawal asks before leaving; a tradable CFX screen goes back
        // directly.
        if (withdrawCFXT) {
            DialogDefault dialogDefault = new DialogDefault(activity);
            TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
            TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            firstText.setText(activity.getString(R.string.cancel_personal_wallet_withdraw));
            secondText.setVisibility(View.GONE);
            cancel.setText(activity.getString(R.string.cancel));
            cancel.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            confirm.setText(activity.getString(R.string.confirm));
            confirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            // Confirming closes the dialog first and then the screen.
            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    dialogDefault.cancel();
                    finish();
                }
            });

            // The screen stays open unless confirm is tapped.
            dialogDefault.show();
        } else {
            super.onBackPressed();
        }
    }
}
