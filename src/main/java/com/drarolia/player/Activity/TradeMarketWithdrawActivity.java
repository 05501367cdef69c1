/*
 * Shows an information page about token swapping, with an image in Korean or English. The "more"
 * link opens a fixed FAQ entry, and the confirm button opens the swap URL held by CM in an
 * external viewer. A restored instance is closed and the app restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityTradeMarketWithdrawBinding;

public class TradeMarketWithdrawActivity extends AppCompatActivity {

    ActivityTradeMarketWithdrawBinding binding;
    Activity activity;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_market_withdraw);

        // On restore, the screen is neither rebuilt nor wired; it finishes and goes back to
        // IntroActivity.
        if(savedInstanceState != null) {
            // 액티비티가 셋팅되었을때 인텐트 처리
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        }else {
            activity = this;
            CommonUtil.StatusBarColor(this , CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity , "TradeMarketWithdrawActivity"));

            // Only the exact language "ko" gets the Korean image; every other value falls back to
            // English.
            if(CM.get().lang.equals("ko")) binding.tradeMarketSwapImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.token_swap_detail_kr, null));
            else binding.tradeMarketSwapImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.token_swap_detail_en, null));

            Click();
        }
    }

    void Click() {
        binding.tradeMarketCloseImage.setOnClickListener(v -> finish());

        binding.selectWalletNoticeMore.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
                // Fixed category and entry codes select which FAQ detail page is shown.
                intent.putExtra("mainCode", "main1");
                intent.putExtra("subCode", "main1_3");
                intent.putExtra("subTitle", activity.getString(R.string.faq_coin_usage_title));
                intent.putExtra("open", false);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });

        binding.tradeMarketConfirmButton.setOnClickListener(v -> {
            // Hands CM's swapUrl to any app that can view it. startActivity throws
            // ActivityNotFoundException if no app can handle the URI.
            startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse(CM.get().swapUrl)));
        });
    }
}
