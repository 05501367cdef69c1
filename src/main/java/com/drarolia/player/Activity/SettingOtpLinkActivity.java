/*
 * Sets up an authenticator link for the signed-in account. It generates a key and an enrollment
 * URL from the stored email, shows the key as text and the URL as a QR code, and lets the user
 * copy the key. Next opens SettingOtpEnterActivity with the key, and a RESULT_OK from that screen
 * closes this one with RESULT_OK too. The key text view is the only place the generated key is
 * kept, so copying and Next both read it from there.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GoogleOTP;
import com.drarolia.player.common.OnSingleClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

public class SettingOtpLinkActivity extends AppCompatActivity {

    ImageView otpLinkCloseImage;
    ImageView otpLinkQr;
    TextView otpLinkQrText;
    LinearLayout otpLinkCopyLinear;
    TextView otpLinkCopyText;
    TextView otpLinkNext;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_otp_link);

        // Restored state: restart the app from the intro screen
        if(savedInstanceState != null) {
            finish();
            Intent intent = new Intent(SettingOtpLinkActivity.this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        otpLinkCloseImage = findViewById(R.id.otp_link_close_image);
        otpLinkQr = findViewById(R.id.otp_link_qr);
        otpLinkQrText = findViewById(R.id.otp_link_qr_text);
        otpLinkCopyLinear = findViewById(R.id.otp_link_copy_linear);
        otpLinkNext = findViewById(R.id.otp_link_next);
        otpLinkCopyText = findViewById(R.id.otp_link_copy_text);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        activity = this;

        getLifecycle().addObserver(new AppObserver(activity, "SettingOtpLinkActivity"));

        // The account label is "drarolia" plus the stored EMAIL, with the space already
        // URL-encoded as %20. With no EMAIL stored it is just "drarolia%20".
        String OtpText = "drarolia%20" + CM.get().pref.getString("EMAIL", "");
        // generate returns a map whose "encodedKey" and "url" entries are read below. It is called
        // on every fresh onCreate.
        HashMap<String, String> hash = GoogleOTP.generate(OtpText);

        // The displayed key is later read back from this view for the clipboard and for the entry
        // screen.
        otpLinkQrText.setText(hash.get("encodedKey"));

        Click();
        QrCode(hash.get("url"));
    }

    void Click() {
        otpLinkCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        otpLinkCopyText.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
            // The clipboard gets exactly the text currently in the key view.
            ClipData clip = ClipData.newPlainText("label", otpLinkQrText.getText().toString());

            clipboard.setPrimaryClip(clip);

            // The toast reuses the copied_wallet_address string resource.
            CommonUtil.CustomToast(activity, activity.getString(R.string.copied_wallet_address), Toast.LENGTH_LONG);
        });

        otpLinkNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
                intent.putExtra("type", "SettingOtpLinkActivity");
                // The entry screen sends this key together with the typed code when it links the
                // account.
                intent.putExtra("otpKey", otpLinkQrText.getText().toString());
                // Request code 0 is not checked in onActivityResult; only the result code matters.
                startActivityForResult(intent, 0);
            }
        });
    }

    void QrCode(String url) {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix bitMatrix;
        Bitmap bitmap;

        try {
            // QR code side is half the screen width
            int ScreenSize = (int) (CommonUtil.ScreenSize(activity).x * 0.5);

            bitMatrix = writer.encode(url,
                    BarcodeFormat.QR_CODE,
                    ScreenSize,
                    ScreenSize);

            // The BitMatrix is turned into a Bitmap the ImageView can display.
            bitmap = CommonUtil.toBitmap(bitMatrix);

            otpLinkQr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the stack trace is logged and the QR image stays empty, though
            // the key text is still shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation runs after the screen closes, both from the close icon and from the
        // back button.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled entry screen leaves this screen open, with the same key still shown, so the
        // user can try again.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
