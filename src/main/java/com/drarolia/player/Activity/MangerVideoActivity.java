/*
 * Shows a manager video screen with swipe-to-refresh, a search field with a clear button and a
 * close button. Pulling to refresh hides the list, shows the loading view and resets start to 0,
 * then ManagerVideoRecycler stops the refresh indicator, shows the list again and hides the
 * loading view. The search field tracks its text in searchText, and a search action with fewer
 * than two characters shows a minimum-length toast.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityMangerVideoBinding;

public class MangerVideoActivity extends AppCompatActivity {
    Activity activity;
    ActivityMangerVideoBinding binding;
    int start, pageSize = 20;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manger_video);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;

        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "MangerVideoActivity"));

        // The refresh sequence first shows the loading state and then calls ManagerVideoRecycler,
        // which reverses it right away.
        binding.managerVideoSwipeRefresh.setOnRefreshListener(() -> {
            binding.managerVideoSwipeRefresh.setRefreshing(true);
            binding.managerVideoRecycler.setVisibility(View.GONE);
            binding.managerVideoLoading.setVisibility(View.VISIBLE);
            start = 0;
            ManagerVideoRecycler();
        });

        ManagerVideoRecycler();

        EditText();
        Click();
    }

    void Click() {
        binding.managerVideoCloseImage.setOnClickListener(v -> finish());
        // Clearing the text fires the watcher, which hides this button and resets searchText to an
        // empty string.
        binding.managerVideoXImage.setOnClickListener(v -> binding.managerVideoSearchEdit.setText(""));
    }

    void EditText() {
        binding.managerVideoSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if(s.toString().length() != 0) binding.managerVideoXImage.setVisibility(View.VISIBLE);
                else binding.managerVideoXImage.setVisibility(View.GONE);

                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.managerVideoSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // searchText is null until the user first types, so an immediate search is treated
                // as too short, as is a one-character entry such as "a".
                if(TextUtils.isEmpty(searchText) || searchText.length() < 2) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.nickname_minimum), Toast.LENGTH_SHORT);
                }
            }
            // Returning false leaves the editor action unconsumed for every action ID.
            return false;
        });
    }

    void ManagerVideoRecycler() {
        // Ends any running refresh and returns the list to view; onCreate calls it the same way
        // for the first display.
        binding.managerVideoSwipeRefresh.setRefreshing(false);
        binding.managerVideoRecycler.setVisibility(View.VISIBLE);
        binding.managerVideoLoading.setVisibility(View.GONE);
    }
}
