package com.drarolia.player.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarolia.player.Activity.SettingContactUsActivity;
import com.drarolia.player.Activity.WriteCommunityActivity;
import com.drarolia.player.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One attached picture in a row of attachments: a square thumbnail of the picked image, scaled
 * down when decoded, with a remove button in its corner. On creation it hands itself, the
 * thumbnail and the remove button to the screen named by className (type 0), which keeps them
 * under the given index.
 */
public class UploadImage extends FrameLayout {

    private static final int SIZE_DP = 72;
    private static final int MARGIN_DP = 8;
    private static final int CLOSE_DP = 24;

    public UploadImage(Activity activity, Uri uri, int index, String className) {
        super(activity);
        int size = dp(SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginEnd(dp(MARGIN_DP));
        setLayoutParams(params);

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(decodeScaled(activity, uri, size));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(activity);
        close.setImageResource(R.drawable.ic_round_delete_circle);
        addView(close, new LayoutParams(dp(CLOSE_DP), dp(CLOSE_DP), Gravity.TOP | Gravity.END));

        if (className.equals("WriteCommunityActivity")) {
            WriteCommunityActivity.writeCommunityListener.ListenerWriteCommunity(0, index, this, image, close);
        } else if (className.equals("SettingContactUsActivity")) {
            SettingContactUsActivity.contactUsListener.ListenerContactUs(0, index, this, image, close);
        }
    }

    /**
     * Decodes the image at the largest power-of-two reduction that still covers size px on its
     * shorter side; null if it cannot be read.
     */
    private static Bitmap decodeScaled(Activity activity, Uri uri, int size) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= size) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
