/*
 * Confirms a wallet that was just created, loaded or upgraded, shows its address and lets the user
 * copy the address to the clipboard. On opening, it tells the hot-wallet, cold-wallet and
 * main-profile screens to refresh through their static listeners. The close button, the confirm
 * button and Back all go through MoveBack. For a newly created wallet, MoveBack shows a
 * private-key reminder dialog before leaving; otherwise it finishes with RESULT_OK and a slide
 * animation.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ColdWalletFragment;
import com.drarolia.player.Fragment.HotWalletFragment;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityCreateWalletCompleteBinding;

public class CreateWalletCompleteActivity extends AppCompatActivity {

    ActivityCreateWalletCompleteBinding binding;

    Activity activity;

    /**
     * Set from the "create" extra and used for the title choice and for whether leaving needs the
     * reminder dialog.
     */
    boolean createWallet;
    boolean upgrade;

    String wallet;

    /**
     * True while the reminder dialog is open, so repeated taps cannot stack a second dialog.
     */
    boolean showDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_wallet_complete);

        // Recreation from saved state sends the user to IntroActivity instead of rebuilding this
        // screen.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = CreateWalletCompleteActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "CreateWalletCompleteActivity"));

        Intent intent = getIntent();
        createWallet = intent.getBooleanExtra("create", false);
        wallet = intent.getStringExtra("wallet");
        upgrade = intent.getBooleanExtra("upgrade", false);

        binding.createCompleteWalletAddress.setText(wallet);

        // The listeners fire as soon as the screen opens, not on confirm, so the screens behind it
        // refresh while this one is shown; null checks skip screens that have no listener
        // registered.
        if (HotWalletFragment.walletHotListener != null) {
            HotWalletFragment.walletHotListener.ListenerWalletHot(0, "");
        }

        if (ColdWalletFragment.walletColdListener != null) {
            ColdWalletFragment.walletColdListener.ListenerWalletCold();
        }

        if (MainProfileFragment.mainProfileListener != null) {
            MainProfileFragment.mainProfileListener.ListenerMainProfile(5);
        }

        // This block sets the title and bottom text from upgrade alone, and the block below can
        // override them.
        if (upgrade) {
            binding.createCompleteTitle.setText(activity.getText(R.string.complete_create_new_wallet));
            binding.createCompleteBottomText.setVisibility(View.VISIBLE);
        } else {
            binding.createCompleteTitle.setText(activity.getText(R.string.complete_create_wallet));
            binding.createCompleteBottomText.setVisibility(View.GONE);
        }

        // createWallet wins over upgrade but leaves the bottom text as the block above set it. For
        // example, create and upgrade both true give the plain "complete" title with the bottom
        // text visible, while both false give the "load complete" title with it hidden.
        if (createWallet) {
            binding.createCompleteTitle.setText(activity.getString(R.string.complete_create_wallet));

        } else if (upgrade) {
            binding.createCompleteTitle.setText(activity.getText(R.string.complete_create_new_wallet));
            binding.createCompleteBottomText.setVisibility(View.VISIBLE);
        } else {
            binding.createCompleteTitle.setText(activity.getText(R.string.load_complete_wallet));
            binding.createCompleteBottomText.setVisibility(View.GONE);
        }

        Click();
    }

    void Click() {
        binding.createCompleteCloseImage.setOnClickListener(v -> MoveBack());

        binding.createCompleteConfirm.setOnClickListener(v -> MoveBack());

        binding.createCompleteWalletCopyLayout.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
            // The address is put on the clipboard as plain text under the fixed label "label".
            ClipData clip = ClipData.newPlainText("label", wallet);
            clipboard.setPrimaryClip(clip);

            CommonUtil.CustomToast(activity, activity.getString(R.string.copied_wallet_address), Toast.LENGTH_LONG);
        });

    }

    /**
     * Single exit path shared by both buttons and Back.
     */
    void MoveBack() {
        if (createWallet) {

            CheckCopy();
        } else {

            ActivityFinish();
        }
    }

    /**
     * Shows the reminder at most once at a time. "Go to save" only closes the dialog and keeps
     * this screen, while "already saved" finishes the activity.
     */
    void CheckCopy() {

        if (!showDialog) {
            showDialog = true;
            DialogDefault dialogDefault = new DialogDefault(activity);
            TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
            TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

            firstText.setText(Html.fromHtml(activity.getString(R.string.do_you_save_private_key)));
            secondText.setText(Html.fromHtml(activity.getString(R.string.must_save_your_private_key)));
            cancel.setText(activity.getString(R.string.already_save_key));
            confirm.setText(activity.getString(R.string.go_to_save_key));
            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dialogDefault.cancel();
                }
            });

            cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ActivityFinish();
                    dialogDefault.cancel();
                }
            });

            // cancel() in both buttons triggers this listener, and so does dismissing the dialog
            // by outside touch or Back, so the flag is cleared on every close path.
            dialogDefault.setOnCancelListener(dialog -> showDialog = false);

            dialogDefault.show();
        }


    }

    /**
     * The animation override comes right after finish so that it applies to this activity's exit.
     */
    void ActivityFinish() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Back behaves like the close and confirm buttons and shows the key dialog only when
     * createWallet is set.
     */
    @Override
    public void onBackPressed() {
        MoveBack();
    }

}
