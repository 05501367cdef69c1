/*
 * Shows one help FAQ category. It reads mainCode, subCode, subTitle and open from the launching
 * intent and shows subTitle as the heading. It then asks the server for that category's FAQs in
 * the current language, and on result_code 1 fills the recycler with them. If the activity is
 * restored from saved state it skips all of this, restarts at IntroActivity and finishes. The
 * close image and the back key both leave with a left-to-right slide animation.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerHelpFaqAdapter;
import com.drarolia.player.Model.FaqListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import retrofit2.Response;

public class HelpFaqDetailActivity extends AppCompatActivity {

    ImageView helpCenterDetailCloseImage;
    TextView helpCenterDetailText;
    RecyclerView helpCenterDetailRecycler;

    Activity activity;

    boolean open;

    String mainCode;
    String subCode;
    String subTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_detail);
        // A non-null saved state means the system is recreating this screen, so it starts
        // IntroActivity instead of rebuilding from the old extras; the return skips every step
        // below.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        helpCenterDetailCloseImage = findViewById(R.id.help_center_detail_close_image);
        helpCenterDetailText = findViewById(R.id.help_center_detail_text);
        helpCenterDetailRecycler = findViewById(R.id.help_center_detail_recycler);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "HelpFaqDetailActivity"));

        Intent intent = getIntent();
        // getExtras() must be non-null here or this throws. A missing string key gives null and a
        // missing "open" gives false.
        mainCode = intent.getExtras().getString("mainCode");
        subCode = intent.getExtras().getString("subCode");
        subTitle = intent.getExtras().getString("subTitle");
        // Kept only to pass unchanged to the adapter once the list arrives.
        open = intent.getExtras().getBoolean("open");

        helpCenterDetailText.setText(subTitle);

        Click();
        FaqList();

    }

    void Click() {
        // Close goes through onBackPressed, so this path and the back key share the same exit
        // animation.
        helpCenterDetailCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() has finished the activity, so the slide applies to this
        // exit.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    void FaqList() {
        // The call is asynchronous and the recycler stays empty until it returns. A result_code
        // other than 1 leaves the recycler empty and shows no message.
        RetrofitSender.getClient().faq_list(CM.get().lang, mainCode, subCode).enqueue(new RetrofitCallBack<FaqListModel>() {
            @Override
            protected void onSuccess(Response<FaqListModel> response) {
                FaqListModel faqListModel = response.body();
                if (faqListModel.result_code == 1) {
                    // The layout manager and adapter are set only on success, so a failed load
                    // leaves the recycler without either.
                    helpCenterDetailRecycler.setHasFixedSize(true);
                    helpCenterDetailRecycler.setLayoutManager(new LinearLayoutManager(activity));

                    RecyclerHelpFaqAdapter recyclerHelpFaqAdapter = new RecyclerHelpFaqAdapter(activity, null, faqListModel.faqs, open);
                    helpCenterDetailRecycler.setAdapter(recyclerHelpFaqAdapter);

                }
            }
        });
    }

}
