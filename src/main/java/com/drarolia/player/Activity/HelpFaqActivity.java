/*
 * Loads FAQ categories for the current language and lists them. onCreate wires the close button,
 * then FaqCategory requests the categories using CM's lang. On result code 1 the RecyclerView gets
 * a linear layout and a RecyclerHelpFaqAdapter over the returned category list. Leaving slides
 * left to right, matching the entry slide used by HelpCenterActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerHelpFaqAdapter;
import com.drarolia.player.Model.FaqCategoryModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import retrofit2.Response;

public class HelpFaqActivity extends AppCompatActivity {
    Activity activity;

    ImageView helpCenterCloseImage;
    RecyclerView helpCenterRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_faq);

        // A re-created instance restarts at IntroActivity, and the return skips the view setup and
        // the request.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        helpCenterCloseImage = findViewById(R.id.help_center_close_image);
        helpCenterRecycler = findViewById(R.id.help_center_recycler);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "HelpFaqActivity"));

        Click();

        FaqCategory();
    }

    void Click(){

        helpCenterCloseImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Close goes through onBackPressed to reuse the slide-out animation.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    void FaqCategory(){
        RetrofitSender.getClient().faq_category(CM.get().lang).enqueue(new RetrofitCallBack<FaqCategoryModel>() {
            @Override
            protected void onSuccess(Response<FaqCategoryModel> response) {
                FaqCategoryModel faqCategoryModel = response.body();
                // Only result code 1 fills the list; any other code leaves the RecyclerView empty
                // with no message.
                if(faqCategoryModel.result_code == 1){

                    // The layout manager and adapter are attached only when the reply arrives, so
                    // the list shows nothing until then; setHasFixedSize tells RecyclerView that
                    // item changes do not resize the view.
                    helpCenterRecycler.setHasFixedSize(true);
                    helpCenterRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    RecyclerHelpFaqAdapter recyclerHelpFaqAdapter = new RecyclerHelpFaqAdapter(activity, faqCategoryModel.category, null, false);
                    helpCenterRecycler.setAdapter(recyclerHelpFaqAdapter);

                }
            }
        });
    }
}
