/*
 * Drives a playlist screen. onCreate inflates the layout, binds the views, tints the status bar
 * white and attaches a lifecycle observer, then calls Click and Recycler, both of which need the
 * views already bound. The close icon ends the screen. The new-playlist text opens
 * CreateNewPlaylistActivity on top of this screen, and the button opens SelectVideoActivity the
 * same way. A recreated instance is discarded and the app restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class AddPlaylistActivity extends AppCompatActivity {

    ImageView addPlaylistCloseImage;
    TextView addPlaylistCountText,addPlaylistNewPlaylistText;
    RecyclerView addPlaylistRecycler;
    Button addPlaylistButton;
    /**
     * Set to this activity in onCreate; the listeners use it as the Intent context.
     */
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist);
        // A non-null bundle means Android is rebuilding this screen from saved state, so it
        // finishes and starts IntroActivity instead of restoring, returning before any view is
        // bound.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this,IntroActivity.class));
            return;
        }

        addPlaylistCloseImage = findViewById(R.id.add_playlist_close_image);
        addPlaylistCountText = findViewById(R.id.add_playlist_count_text);
        addPlaylistNewPlaylistText = findViewById(R.id.add_playlist_new_playlist_text);
        addPlaylistRecycler = findViewById(R.id.add_playlist_recycler);
        addPlaylistButton = findViewById(R.id.add_playlist_button);
        activity = AddPlaylistActivity.this;

        CommonUtil.StatusBarColor(AddPlaylistActivity.this, CommonEnum.StatusBar.White);
        // The observer gets this screen's name so it can tell which screen raised lifecycle
        // events.
        getLifecycle().addObserver(new AppObserver(activity,"AddPlaylistActivity"));

        Click();
        Recycler();
    }

    void Click(){
        addPlaylistCloseImage.setOnClickListener(v ->{
            finish();
        });

        addPlaylistNewPlaylistText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The current screen is not finished, so pressing back from the new screen returns
                // here.
                Intent intent = new Intent(activity,CreateNewPlaylistActivity.class);
                startActivity(intent);
            }
        });

        addPlaylistButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity,SelectVideoActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    void Recycler(){
        // Lets RecyclerView skip re-measuring itself when adapter contents change, since the
        // list's size does not depend on them.
        addPlaylistRecycler.setHasFixedSize(true);
        addPlaylistRecycler.setLayoutManager(new LinearLayoutManager(AddPlaylistActivity.this));

        ArrayList<String> data = new ArrayList<String>();
        data.add("test");
        data.add("test");
        data.add("test");
        data.add("test");
        data.add("test");
        data.add("test");

    }
}
