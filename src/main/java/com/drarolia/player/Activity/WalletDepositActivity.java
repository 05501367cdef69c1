/*
 * Shows a wallet deposit address for the wallet kind passed in the launching intent. onCreate
 * reads the "address" and "type" extras and fills the title, labels and warnings from string
 * resources that the kind supplies. It then switches between two layouts with isVisibleUI, puts
 * the address in one of two text views, draws a QR code for COLD, and wires the tap handlers in
 * Click. Click and QrCode both read the address and type fields, so they must run after onCreate
 * has read the extras.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityWalletDepositBinding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class WalletDepositActivity extends AppCompatActivity {

    ActivityWalletDepositBinding binding;
    Activity activity;
    String address;
    /**
     * onCreate replaces this with the "type" extra, so the HOT default only holds before onCreate
     * runs.
     */
    CommonEnum.Wallet type = CommonEnum.Wallet.HOT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_deposit);

        // When the system recreates this screen from saved state, it is not restored: it closes
        // and starts IntroActivity instead. The return skips the rest of setup.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "WalletDepositActivity"));

        Intent intent = getIntent();
        address = intent.getStringExtra("address");
        type = (CommonEnum.Wallet)intent.getSerializableExtra("type");

        // Indices 0 to 4 of type.getData() hold string resource ids, cast to int. The title and
        // detail texts are parsed as HTML; the other three are plain.
        binding.walletDepositTitle.setText(Html.fromHtml(activity.getString((int)type.getData().get(0))));
        binding.walletDepositAccountText.setText(activity.getString((int)type.getData().get(1)));
        binding.walletWarnOne.setText(activity.getString((int)type.getData().get(2)));
        binding.walletWarnTwo.setText(activity.getString((int)type.getData().get(3)));
        binding.walletDetailText.setText(Html.fromHtml(activity.getString((int)type.getData().get(4))));
        // Which layout shows comes from type.getVisible(). The COLD check below separately decides
        // which text view receives the address.
        isVisibleUI(type.getVisible());

        if(type == CommonEnum.Wallet.COLD) {
            binding.walletDepositAddressText.setText(address);
            QrCode();
        }
        else {
            binding.walletDepositCfxAddressText.setText(address);
        }

        Click();
    }

    void Click(){
        binding.walletDepositCloseImage.setOnClickListener(v-> finish());

        // Tapping copies the address with the clip label "label" and shows a toast for every
        // wallet kind. Only HOT also opens the explanatory dialog.
        binding.walletDepositAddressRelative.setOnClickListener(v->{
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", address);
            clipboard.setPrimaryClip(clip);
            CommonUtil.CustomToast(activity, activity.getString(R.string.copied_wallet_address), Toast.LENGTH_LONG);

            if(type == CommonEnum.Wallet.HOT) {
                DialogDefaultOne dialog = new DialogDefaultOne(activity);
                TextView textView = dialog.findViewById(R.id.dialog_default_one_text);
                // Both dialog text views are filled before show(), and the second line is made
                // visible explicitly.
                TextView textView2 = dialog.findViewById(R.id.dialog_default_one_two);
                textView.setText(Html.fromHtml(activity.getString(R.string.wallet_deposit_detail)));
                textView2.setText(activity.getString(R.string.other_coin_address_missing));
                textView2.setVisibility(View.VISIBLE);
                dialog.show();
            }
        });
    }

    /**
     * When visible is true, the QR image, plain address text and third warning are shown and the
     * Cfx address layout is hidden. When false, the reverse applies.
     */
    void isVisibleUI(boolean visible){
        if(visible){
            binding.walletDepositCfxAddressLayout.setVisibility(View.GONE);
            binding.walletDepositQr.setVisibility(View.VISIBLE);
            binding.walletDepositAddressText.setVisibility(View.VISIBLE);
            binding.walletWarnThreeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.walletDepositCfxAddressLayout.setVisibility(View.VISIBLE);
            binding.walletDepositQr.setVisibility(View.GONE);
            binding.walletDepositAddressText.setVisibility(View.GONE);
            binding.walletWarnThreeLayout.setVisibility(View.GONE);
        }
    }

    void QrCode(){
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // The QR code is a square half the screen width. For example, a 1080-pixel-wide screen
            // gives 540 by 540.
            int size = (int)(CommonUtil.ScreenSize(activity).x * 0.5);
            BitMatrix bitMatrix = writer.encode(address, BarcodeFormat.QR_CODE, size, size);

            Bitmap bitmap = CommonUtil.toBitmap(bitMatrix);
            binding.walletDepositQr.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
