/*
 * Shows a date picker for the birth date and, on Next, rejects an age under 14 with a toast.
 * Otherwise it forwards the sign-up extras to the next screen through a result launcher. onCreate
 * reads those extras once into fields so that Click can copy them into the new Intent. The
 * launcher's callback mirrors a successful result back to the caller.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Sign-up step before SignUpInputActivity: the birth date must make the user at least 14. The
 * sign-up extras are handed on as SignUpInputActivity reads them, and its RESULT_OK is passed back
 * (with the email for an email sign-up).
 */
public class BirthdayActivity extends BasicActivity {
    Activity activity;
    ImageView birthdayCloseImage;
    DatePicker birthdayDatePicker;
    TextView birthdayNextText;
    /**
     * Copied unchanged from the incoming intent. Any of these is null if the caller left it out,
     * and it is then passed on as null.
     */
    String snsType, token, email, password, name, photoUrl;
    /**
     * Only when this is true is the email put on the returned result.
     */
    boolean emailProcess;

    /**
     * Registered while the field is initialized, as the result API requires before the activity
     * starts. Any result other than RESULT_OK, such as a back press, leaves this screen open so
     * the date can be changed.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent();
            if (emailProcess) intent.putExtra("email", email);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        // A restored instance closes and restarts at IntroActivity, so the extras are only ever
        // read on a fresh launch.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "BirthdayActivity"));
        birthdayCloseImage = findViewById(R.id.birthday_close_image);
        birthdayDatePicker = findViewById(R.id.birthday_date_picker);
        birthdayNextText = findViewById(R.id.birthday_next_text);

        Intent intent = getIntent();
        snsType = intent.getStringExtra("snsType");
        token = intent.getStringExtra("token");
        emailProcess = intent.getBooleanExtra("emailProcess", false);
        email = intent.getStringExtra("email");
        password = intent.getStringExtra("password");
        name = intent.getStringExtra("name");
        photoUrl = intent.getStringExtra("photoUrl");

        // Opens at January 1, 14 years back, like SignUpInputActivity's default; no future dates.
        birthdayDatePicker.init(Calendar.getInstance().get(Calendar.YEAR) - 14, 0, 1, null);
        CommonStatic.SetDatePickerLimit(birthdayDatePicker, false);
        Click();
    }

    void Click() {
        birthdayCloseImage.setOnClickListener(v -> close());
        birthdayNextText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // yyyyMMdd, the form ageCheck reads.
                String birth = birthdayDatePicker.getYear() + String.format(Locale.US, "%02d%02d", birthdayDatePicker.getMonth() + 1, birthdayDatePicker.getDayOfMonth());
                // For example, picking 5 March 1990 yields "19900305", since getMonth is
                // zero-based. A date that ageCheck rejects stops here with a toast, and nothing is
                // launched.
                if (!CommonUtil.ageCheck(birth, 14)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.must_be_older_fifteen), Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(activity, SignUpInputActivity.class);
                // The SNS type is stored under "snsType" but forwarded under the key "type".
                intent.putExtra("type", snsType);
                intent.putExtra("token", token);
                intent.putExtra("email", email);
                intent.putExtra("password", password);
                intent.putExtra("name", name);
                intent.putExtra("photoUrl", photoUrl);
                launcher.launch(intent);
                // The slide is applied after launch so the next screen enters from the right.
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Left empty: each control here has its own listener set in Click.
     */
    @Override
    public void onClick(View view) {
    }
}
