/*
 * Shows a brief full-screen confirmation after a channel subscribe or unsubscribe, then closes
 * itself. The boolean chooses a blue star with the "subscribe completed" text or a gray star with
 * the "unsubscribe completed" text. The window is transparent and undimmed and fills the screen.
 * show() is skipped while the owning activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarolia.player.R;

public class DialogFavorite extends Dialog {

    Activity activity;
    TextView channelFavoriteBigRoundText;
    ImageView channelFavoriteBigRoundImage;

    /** 구독한 경우 BigRound **/

    public DialogFavorite(Context context, boolean channelFavorite) {
        super(context);

        activity = (Activity) context;

        setContentView(R.layout.dialog_favorite);

        /** 창 크기 조절 **/
        getWindow().setDimAmount(0f);
        // A dim amount of 0 plus a transparent background leave only the layout's own content
        // visible over the activity.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is set after setContentView so that the match-parent size applies to the
        // content window, making the dialog cover the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        /** 상태 바 Color 추가 **/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect. With
        // it, the status bar is painted white while the dialog is up.
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorWhite));

        channelFavoriteBigRoundText = findViewById(R.id.channel_favorite_big_round_text);
        channelFavoriteBigRoundImage = findViewById(R.id.channel_favorite_big_round_image);

        // 구독 완료일 때
        if(channelFavorite){
            channelFavoriteBigRoundImage.setImageResource(R.drawable.star_dialog_blue_icon_svg);
            channelFavoriteBigRoundText.setText(activity.getString(R.string.completed_subscribe));
        }else{
            channelFavoriteBigRoundImage.setImageResource(R.drawable.star_dialog_gray_icon_svg);
            channelFavoriteBigRoundText.setText(activity.getString(R.string.unsubscribe_completed));
        }


        // The 1000 ms timer starts at construction, not at show(). Any delay between building and
        // showing this dialog shortens how long it is visible. new Handler() binds to the
        // constructing thread's Looper, so construction must happen on a thread that has one.
        new Handler().postDelayed(() -> cancel(), 1000);
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
