/*
 * Shows a screen for choosing the next video. It has a search box whose clear icon appears only
 * while text is present, a close icon that finishes the screen, and a next button that opens the
 * playlist-creation screen with a slide transition. onCreate restores no saved state: a recreated
 * instance finishes itself and restarts from the intro screen. Click and Recycler run after the
 * view lookups because they set listeners and a layout manager on those fields.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;

public class SelectNextVideoActivity extends AppCompatActivity {
    ImageView selectNextVideoCloseImage, selectNextVideoXImage;
    TextView selectNextVideoTopText, selectNextVideoCountText;
    RelativeLayout selectNextVideoSearchRelative, selectNextVideoMiddleRelative;
    RecyclerView selectNextVideoRecycler;
    Button selectNextVideoNextButton;
    EditText selectNextVideoSearchEdit;

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_next_video);

        // A non-null bundle means the system is recreating this activity, for example after a
        // configuration change or process death. Instead of restoring, the activity closes and
        // restarts at the intro screen, and the return skips all view setup below.
        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        selectNextVideoCloseImage = findViewById(R.id.select_next_video_close_image);
        selectNextVideoTopText = findViewById(R.id.select_next_video_top_text);
        selectNextVideoSearchEdit = findViewById(R.id.select_next_video_search_edit);
        selectNextVideoXImage = findViewById(R.id.select_next_video_x_image);
        selectNextVideoSearchRelative = findViewById(R.id.select_next_video_search_relative);
        selectNextVideoCountText = findViewById(R.id.select_next_video_count_text);
        selectNextVideoMiddleRelative = findViewById(R.id.select_next_video_middle_relative);
        selectNextVideoRecycler = findViewById(R.id.select_next_video_recycler);
        selectNextVideoNextButton = findViewById(R.id.select_next_video_next_button);

        // The anonymous listeners below refer to this field to reach the activity, because inside
        // them `this` is the listener object.
        activity = SelectNextVideoActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        // Attaches an observer to this activity's lifecycle and tags it with the screen's name.
        getLifecycle().addObserver(new AppObserver(activity, "SelectNextVideoActivity"));

        selectNextVideoSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear icon and any text shows it, so the icon's
                // visibility follows every edit.
                if(selectNextVideoSearchEdit.getText().length() == 0) {
                    selectNextVideoXImage.setVisibility(View.GONE);
                } else {
                    selectNextVideoXImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Click();

        Recycler();
    }

    void Click() {
        selectNextVideoCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selectNextVideoXImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which hides this icon
                // again.
                selectNextVideoSearchEdit.setText("");
            }
        });

        // This button uses OnSingleClickListener, unlike the close and clear icons, so its work
        // goes in onSingleClick rather than onClick.
        selectNextVideoNextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, CreateNewPlaylistActivity.class);
                activity.startActivity(intent);
                // Called right after startActivity so that the slide animation applies to this
                // transition and not to a later one.
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    void Recycler() {
        // Declares that item changes never resize the RecyclerView itself.
        selectNextVideoRecycler.setHasFixedSize(true);
        // LinearLayoutManager with only a context lays the rows out vertically.
        selectNextVideoRecycler.setLayoutManager(new LinearLayoutManager(SelectNextVideoActivity.this));

        ArrayList<Object> arrayList = new ArrayList<>();
        arrayList.add("test");
        arrayList.add("test");
        arrayList.add("test");
        arrayList.add("test");
        arrayList.add("test");
        arrayList.add("test");
    }
}
