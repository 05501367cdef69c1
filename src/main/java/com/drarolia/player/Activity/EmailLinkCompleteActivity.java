/*
 * Final step of account linking: it tells the user the email account is now connected and then
 * signs them in. Both the close button and the main button call CommonStatic.GoogleLogin with the
 * id token and email from the intent, so leaving this screen either way performs the same login.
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

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.OnSingleClickListener;

public class EmailLinkCompleteActivity extends AppCompatActivity {

    Activity activity;
    ImageView linkCompleteClose;
    TextView linkCompleteText1;
    ImageView linkCompleteLock;
    TextView linkCompleteText2;
    TextView linkCompleteText3;
    TextView linkCompleteButton;
    String email;
    String idToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_link_complete);

        // When the system recreates this screen, it closes and restarts at IntroActivity rather
        // than rebuilding from saved state.
        if (savedInstanceState != null) {
            finish();

            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }

        linkCompleteClose = findViewById(R.id.link_complete_close);
        linkCompleteText1 = findViewById(R.id.link_complete_text1);
        linkCompleteLock = findViewById(R.id.link_complete_lock);
        linkCompleteText2 = findViewById(R.id.link_complete_text2);
        linkCompleteText3 = findViewById(R.id.link_complete_text3);
        linkCompleteButton = findViewById(R.id.link_complete_button);

        activity = this;

        getLifecycle().addObserver(new AppObserver(this.activity, "EmailLinkCompleteActivity"));

        Intent intent = getIntent();
        email = intent.getExtras().getString("email");
        // The token is read under "id_token", the key EmailLinkPasswordActivity uses when it
        // starts this screen.
        idToken = intent.getExtras().getString("id_token");

        // The message is formatted with the email and parsed as HTML.
        linkCompleteText3.setText(Html.fromHtml(getString(R.string.forward_easily_account, email)));

        Click();
    }

    void Click() {
        // Closing does not simply finish: it runs the same login as the main button, with null as
        // the last argument.
        linkCompleteClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.GoogleLogin(activity, idToken, email, null);
            }
        });

        linkCompleteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CommonStatic.GoogleLogin(activity, idToken, email, null);
            }
        });
    }
}
