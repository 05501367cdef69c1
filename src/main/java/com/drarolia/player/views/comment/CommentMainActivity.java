/*
 * Hosts the comment screens. It reads content_id from the launching intent and adds
 * CommentFragmentFirst to the container. The container is pushed down by a fifth of the screen
 * height, and a tap on the root, outside the sheet, closes the activity.
 */
package com.drarolia.player.views.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.databinding.ActivityCommentMainBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;

public class CommentMainActivity extends BasicActivity {

    private ActivityCommentMainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ContentId 가져오기
        final String content_id = getIntent().getStringExtra("content_id");

        initialization();

        // 첫번째 프래그먼트 전환
        final CommentFragmentFirst fragment = new CommentFragmentFirst(content_id);

        mFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }

    /**
     * Left empty; the activity is closed through onClick instead.
     */
    @Override
    protected void close() {
    }

    private void initialization() {
        setStatusBar(CommonEnum.StatusBar.Transparent);

        binding.getRoot().setOnClickListener(this);

        // Posted so it runs after the first layout pass. The top margin is a fifth of the screen
        // height in integer math: 2400 px gives 2400 / 10 * 2 = 480.
        binding.container.post(() -> {
            // 전체화면의 20%
            final int y = mScreenSize.y / 10 * 2;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, y, 0, 0);

            binding.container.setLayoutParams(lp);
        });
    }

    @Override
    public void onClick(View view) {
        // Only the root registers this listener, so any tap that reaches it finishes the activity.
        finish();
    }
}
