/*
 * Lets the user pick a country for identity verification and passes it on to the document-type
 * screen. The picker's selected name code goes as the "country" extra to SelectKycTypeActivity,
 * which is started with request code 10. When that screen returns RESULT_OK, this one also sets
 * RESULT_OK and finishes, so a success unwinds back to this screen's caller. On recreation from
 * saved state, it finishes and restarts IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

public class SelectKycNationActivity extends BasicActivity {

    ImageView selectKycCloseImage;
    RelativeLayout selectKycNationLayout;
    CountryCodePicker selectKycNation;
    TextView selectKycConfirmButton;
    String selectCountry;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_kycnation);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            selectKycCloseImage = findViewById(R.id.select_kyc_close_image);
            selectKycNationLayout = findViewById(R.id.select_kyc_nation_layout);
            selectKycNation = findViewById(R.id.select_kyc_nation);
            selectKycConfirmButton = findViewById(R.id.select_kyc_confirm_button);
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SelectKycNationActivity"));
            // The default locale's country is lowercased, so for example "US" becomes "us".
            selectCountry = Locale.getDefault().getCountry().toLowerCase();
            // Both views share this activity's onClick, which tells them apart by view id.
            selectKycCloseImage.setOnClickListener(this);
            selectKycConfirmButton.setOnClickListener(this);
        }
    }


    @Override
    protected void close() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_kyc_close_image:
                close();
                break;
            case R.id.select_kyc_confirm_button:
                selectKycNation.getSelectedCountryNameCode();
                Intent i =  new Intent(activity, SelectKycTypeActivity.class);
                // The name code comes from the picker at the moment of the tap, not from the
                // locale value stored above.
                i.putExtra("country", selectKycNation.getSelectedCountryNameCode());
                // Request code 10 is the value onActivityResult checks for.
                startActivityForResult(i, 10);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
               break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves this screen open, so the user can choose another
        // country.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
