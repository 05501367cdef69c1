/*
 * Reads a private key from a single field, refuses blank input, and launches InputPasswordActivity
 * in RESET mode with the key as the "privateKey" extra. The launcher waits for that screen to
 * finish: RESULT_OK closes this one with RESULT_OK too. Any other result leaves this screen open
 * so the key can be entered again.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.commom.basic.BasicActivity;

/**
 * First step of resetting the wallet password: the personal wallet's private key. The new
 * password is set by InputPasswordActivity (RESET), which sends it with the key; its RESULT_OK is
 * passed back to the caller.
 */
public class InputPrivateKeyActivity extends BasicActivity {
    Activity activity;
    ImageView inputPrivateKeyCloseImage;
    EditText inputPrivateKeyEdit;
    TextView inputPrivateKeyConfirmText;

    /**
     * Registered at field initialization, as the result API requires. Only RESULT_OK is handled,
     * so backing out of the password step returns here.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_private_key);
        // A restored instance closes and restarts at IntroActivity instead of rebuilding the
        // screen.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "InputPrivateKeyActivity"));
        inputPrivateKeyCloseImage = findViewById(R.id.input_private_key_close_image);
        inputPrivateKeyEdit = findViewById(R.id.input_private_key_edit);
        inputPrivateKeyConfirmText = findViewById(R.id.input_private_key_confirm_text);

        inputPrivateKeyCloseImage.setOnClickListener(v -> close());
        inputPrivateKeyConfirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The key is trimmed of surrounding whitespace, so spaces-only input counts as
                // empty. Otherwise it is forwarded exactly as typed.
                String privateKey = inputPrivateKeyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(privateKey)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(activity, InputPasswordActivity.class);
                // The enum value travels as a Serializable extra, so the receiving screen must
                // read it back the same way.
                intent.putExtra("status", CommonEnum.PasswordStatus.RESET);
                intent.putExtra("privateKey", privateKey);
                launcher.launch(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    @Override
    protected void close() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onClick(View view) {
    }
}
