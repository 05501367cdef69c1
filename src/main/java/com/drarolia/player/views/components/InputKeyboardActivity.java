/*
 * Full-screen text input that opens with the keyboard showing, prefilled from the "message" and
 * "hint" extras, and returns the trimmed text to its caller. Send sets RESULT_OK with the text
 * under "message"; tapping the root outside the editor, or close, finishes without a result.
 */
package com.drarolia.player.views.components;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.databinding.ActivityInputKeyboardBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;

public class InputKeyboardActivity extends BasicActivity {

    private ActivityInputKeyboardBinding binding;

    private String message = "";
    private String hint = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInputKeyboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(!account.isLogin()) {
            close();
        }
        this.message = getIntent().getStringExtra("message");
        // A missing message becomes empty so the length call below cannot hit null; the hint may
        // stay null.
        if(this.message == null) this.message = "";
        this.hint = getIntent().getStringExtra("hint");
        initialization();
    }

    private void initialization() {
        setStatusBar(CommonEnum.StatusBar.Transparent);
        binding.send.setOnClickListener(this);
        binding.editor.requestFocus();
        binding.editor.setFocusableInTouchMode(true);
        binding.editor.setText(this.message);
        // Places the cursor after the prefilled text, for example at position 5 for "hello".
        binding.editor.setSelection(this.message.length());
        binding.getRoot().setOnClickListener(v -> close());

        binding.editor.setHint(hint);

        Glide.with(mContext)
                .load(account.getThumbnail())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profile);

        showKeyboard(binding.editor);
    }

    @Override
    protected void close() {
        // No result is set here, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.send) {
            Editable editor = binding.editor.getText();
            if(editor == null) return;
            String message = editor.toString().trim();
            // Whitespace-only input such as "  " trims to empty and leaves the screen open.
            if(message.length() <= 0) return;
            Intent intent = new Intent();
            intent.putExtra("message", message);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

}
