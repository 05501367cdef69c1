/*
 * Offers three identity document types for the country received from the previous screen and opens
 * KycInputInfoActivity for the chosen one. Each layout click passes a fixed string through getType
 * to get a CommonEnum.id value, which is sent with the country using request code 10. A RESULT_OK
 * reply is passed up by setting RESULT_OK and finishing. Back and close both leave with a
 * left-to-right slide, the reverse of the entry slide. Recreation from saved state finishes and
 * restarts IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;

public class SelectKycTypeActivity extends AppCompatActivity {

    ImageView selectKycTypeCloseImage;
    RelativeLayout selectKycTypeIdCardLayout, selectKycTypePassportLayout, selectKycTypeDriveLicenseLayout;
    Activity activity;
    String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_kyc_type);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            selectKycTypeCloseImage = findViewById(R.id.select_kyc_type_close_image);
            selectKycTypeIdCardLayout = findViewById(R.id.select_kyc_type_id_card_layout);
            selectKycTypePassportLayout = findViewById(R.id.select_kyc_type_passport_layout);
            selectKycTypeDriveLicenseLayout = findViewById(R.id.select_kyc_type_drive_license_layout);
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SelectKycTypeActivity"));
            // The country is forwarded exactly as received, and it is null if the extra is absent.
            country = getIntent().getStringExtra("country");
            Click();

        }
    }

    void Click() {
        // Close goes through onBackPressed so it gets the same exit animation as the Back key.
        selectKycTypeCloseImage.setOnClickListener(v -> onBackPressed());
        selectKycTypeIdCardLayout.setOnClickListener(v -> MoveKycInput("id"));
        selectKycTypePassportLayout.setOnClickListener(v -> MoveKycInput("passport"));
        selectKycTypeDriveLicenseLayout.setOnClickListener(v -> MoveKycInput("driver_license"));
    }

    void MoveKycInput(String type) {
        Intent i =  new Intent(activity, KycInputInfoActivity.class);
        // The enum value is sent rather than the string; as an enum it travels through the Intent
        // as a Serializable extra.
        i.putExtra("type", getType(type));
        i.putExtra("country", country);
        startActivityForResult(i, 10);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
    }

    /**
     * Any string other than "passport" or "driver_license" falls through to ID_card, so "id" and
     * an unknown value both give ID_card.
     */
    CommonEnum.id getType(String type) {
        switch (type) {
            case "passport":
                return CommonEnum.id.Passport;
            case "driver_license":
                return CommonEnum.id.Drive;
            case "id":
            default:
                return CommonEnum.id.ID_card;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super finishes the activity, so it replaces the
        // default exit animation.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with RESULT_OK passes success upward. A cancelled input screen leaves
        // the user here to pick another type.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
