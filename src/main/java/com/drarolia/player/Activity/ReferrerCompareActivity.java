/*
 * onCreate reads the link extra once, and that one value feeds both the QR image and the clipboard
 * copy. The account name shown comes from ACCOUNT_NAME in preferences, or empty text when that key
 * is unset. QrCode sizes the code from the screen width and encodes it with ZXing; an encoding
 * failure leaves the image view empty.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityReferrerCompareBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * My referral: the nickname a friend enters as referrer, and the short link ("link" extra) as a QR
 * code and a copy button.
 */
public class ReferrerCompareActivity extends BasicActivity {
    Activity activity;
    ActivityReferrerCompareBinding binding;
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrer_compare);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ReferrerCompareActivity"));
        // Read with no default, so link is null when the extra is absent.
        link = getIntent().getStringExtra("link");

        binding.referrerRecommendAccountText.setText(CM.get().pref.getString("ACCOUNT_NAME", ""));
        QrCode(link);

        binding.referrerRecommendCloseImage.setOnClickListener(v -> close());
        // Every tap copies again, as the other copy buttons do.
        binding.referrerRecommendLinkCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
            // The clip's label is fixed; pasting yields only the link text.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", link));
            CommonUtil.CustomToast(activity, activity.getString(R.string.copied_link), Toast.LENGTH_LONG);
        });
    }

    /** QR code half the screen wide. */
    void QrCode(String url) {
        // Half the screen width in pixels, cut to an int: a 1080-pixel-wide screen gives a 540 by
        // 540 code, and 1081 also gives 540.
        int size = (int) (CommonUtil.ScreenSize(activity).x * 0.5);
        try {
            // encode returns a square BitMatrix of that size, which CommonUtil.toBitmap turns into
            // the bitmap shown.
            binding.referrerRecommendQr.setImageBitmap(CommonUtil.toBitmap(new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size)));
        } catch (WriterException e) {
            // Only the stack trace is printed; the QR view keeps no image.
            e.printStackTrace();
        }
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onClick(View view) {
    }
}
