/*
 * Welcome screen in the account-linking flow that shows the signed-in user's name, photo and
 * email, taken from intent extras, and offers to connect the accounts. The connect button opens
 * EmailLinkPasswordActivity for a result, passing the email, the id token and a type fixed to
 * "google". When that screen finishes with RESULT_OK, this one also returns RESULT_OK and closes,
 * so the whole chain unwinds back to whoever started it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CustomTextView;
import com.drarolia.player.common.OnSingleClickListener;

public class EmailLinkActivity extends AppCompatActivity {
    Activity activity;
    ImageView emailLinkClose;
    TextView emailLinkHelloText;
    ImageView emailLinkUserImage;
    TextView emailLinkNickname;
    CustomTextView emailLinkEmail;
    TextView emailLinkConnect;

    String photoUrl, email, name, type, idToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_link);

        // A non-null saved state means the system recreated this screen. Instead of restoring it,
        // the screen closes and starts IntroActivity so the flow begins again.
        if (savedInstanceState != null) {
            finish();

            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        emailLinkClose = findViewById(R.id.email_link_close);
        emailLinkHelloText = findViewById(R.id.email_link_hello_text);
        emailLinkUserImage = findViewById(R.id.email_link_user_image);
        emailLinkNickname = findViewById(R.id.email_link_nickname);
        emailLinkEmail = findViewById(R.id.email_link_email);
        emailLinkConnect = findViewById(R.id.email_link_connect);

        Intent intent = getIntent();
        // getExtras() is read without a null check, so the launcher must supply extras. photoUrl
        // may be absent, and the image is only loaded when it is present.
        photoUrl = intent.getExtras().getString("photoUrl");
        email = intent.getExtras().getString("email");
        name = intent.getExtras().getString("name");
        type = intent.getExtras().getString("type");
        idToken = intent.getExtras().getString("idToken");

        activity = this;

        getLifecycle().addObserver(new AppObserver(this.activity, "EmailLinkActivity"));

        // The greeting string is formatted with the name and parsed as HTML, so any markup in the
        // resource is shown as styling.
        emailLinkHelloText.setText(Html.fromHtml(getString(R.string.nim_hello, name)));

        if (photoUrl != null) {
            Glide.with(this).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(emailLinkUserImage);
        }

        emailLinkNickname.setText(name);
        emailLinkEmail.setText(email);
        Click();
    }

    void Click() {
        emailLinkClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        emailLinkConnect.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent emailLinkPasswordIntent = new Intent(activity, EmailLinkPasswordActivity.class);
                emailLinkPasswordIntent.putExtra("email", email);
                // The type sent onward is fixed as "google" rather than taken from the type extra
                // read above.
                emailLinkPasswordIntent.putExtra("type", "google");
                emailLinkPasswordIntent.putExtra("idToken", idToken);
                startActivityForResult(emailLinkPasswordIntent, 0);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-back animation after the default back handling; the close button also
        // goes through here.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is passed up; any other result leaves this screen open so the user can
        // try again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
