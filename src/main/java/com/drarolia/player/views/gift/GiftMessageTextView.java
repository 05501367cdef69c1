/*
 * Renders a gift announcement. drawText formats the amount with its symbol and substitutes it for
 * the {{coin_amount}} placeholder of a string template. The amount is painted on a rounded
 * background whose color depends on the amount's tier, and the rest of the text is gray.
 */
package com.drarolia.player.views.gift;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarolia.player.R;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.views.components.RoundedBackgroundSpan;

public class GiftMessageTextView extends AppCompatTextView {
    private final Context mContext;

    public GiftMessageTextView(Context context) {
        super(context);
        mContext = context;
    }

    public GiftMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public GiftMessageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Tiers are 1–50, 51–100, 101–300, 301–1000 and 1001–10000; zero, negatives and values above
     * 10000 take the last color. For example, "300" gives gift_300_less_than. count must parse as
     * an int, so a decimal string throws NumberFormatException.
     */
    private int selectImpactColor(String count) {
        int amount = Integer.parseInt(count);
        if (0 < amount && amount <= 50) return mContext.getResources().getColor(R.color.gift_50_less_than);
        else if (50 < amount && amount <= 100) return mContext.getResources().getColor(R.color.gift_100_less_than);
        else if (100 < amount && amount <= 300) return mContext.getResources().getColor(R.color.gift_300_less_than);
        else if (300 < amount && amount <= 1000) return mContext.getResources().getColor(R.color.gift_1000_less_than);
        else if (1000 < amount && amount <= 10000) return mContext.getResources().getColor(R.color.gift_10000_less_than);
        return mContext.getResources().getColor(R.color.gift_100000_less_than);
    }

    public void drawText(String symbol, String count) {
        int color = selectImpactColor(count);
        // The same count string feeds both the tier choice and the displayed amount, so the two
        // always agree.
        final String amount = String.format("%s %s", new ExDecimal(count).toCurrency(), symbol);
        String output = mContext.getString(R.string.gift_comment_top_message);
        output = output.replace("{{coin_amount}}", amount);
        SpannableString spannableString = new SpannableString(output);
        // The spans assume the placeholder opens the template: the first amount.length characters
        // get the rounded background and the remainder gets gray.
        spannableString.setSpan(new RoundedBackgroundSpan(color, mContext.getResources().getColor(R.color.colorWhite)), 0, amount.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.draroliaFontGray)), amount.length(), output.length(), 0);
        setText(spannableString);
    }
}
