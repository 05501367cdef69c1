/*
 * Lets the user create a new playlist or edit an existing one, with the mode chosen by the
 * "create" intent extra. onCreate sets up the screen for that mode, then EditText attaches
 * watchers and Click attaches the button handlers. The watchers keep playlistTitle and
 * playlistDescription in step with the two text boxes, capping them at 100 and 3000 characters.
 * The click handlers read those fields and send them with Retrofit. On success, a create returns
 * RESULT_OK to the caller; an edit notifies any registered playlist listeners and closes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Fragment.ChannelPlaylistFragment;
import com.drarolia.player.Fragment.ChannelPlaylistManageFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityCreateNewPlaylistBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CreateNewPlaylistActivity extends AppCompatActivity {

    /**
     * View binding for the layout; it is set before the saved-state check, so it exists even when
     * onCreate returns early.
     */
    ActivityCreateNewPlaylistBinding binding;

    /**
     * Holds this activity as a Context for the anonymous listeners and network callbacks below.
     */
    Activity activity;
    String channelId;

    /**
     * Set from the "create" extra; true gives create mode, and false or a missing extra gives edit
     * mode.
     */
    boolean createPlaylist;

    /**
     * Filled from the intent in edit mode and then overwritten by the title watcher on each
     * change; both click handlers read it, not the text box.
     */
    String playlistTitle;
    String playlistDescription;
    String playlistId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new_playlist);

        // When the activity is recreated from saved state, the form is not restored: the activity
        // closes and IntroActivity is started instead.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = CreateNewPlaylistActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(activity, "CreateNewPlaylistActivity"));


        // channelId is read in both modes, but only the edit request sends it.
        Intent intent = getIntent();
        createPlaylist = intent.getBooleanExtra("create", false);
        channelId = intent.getStringExtra("channelId");

        // In create mode the edit icon is hidden, so the only submit path is the bottom button.
        if (createPlaylist) {
            binding.createNewPlaylistTitle.setText(activity.getString(R.string.create_new_playlist));

            binding.createNewPlaylistEditImage.setVisibility(View.GONE);
            binding.createNewPlaylistSecondText.setVisibility(View.VISIBLE);
            binding.createNewPlaylistBottomText.setVisibility(View.VISIBLE);
            binding.createNewPlaylistBottomLayout.setVisibility(View.VISIBLE);
            binding.createNewPlaylistButton.setText(activity.getString(R.string.create));
        } else {

            // The title and description extras must not be null here, because their lengths are
            // read directly a few lines below.
            playlistTitle = intent.getStringExtra("title");
            playlistDescription = intent.getStringExtra("description");
            playlistId = intent.getStringExtra("playlistId");

            binding.createNewPlaylistTitle.setText(activity.getString(R.string.edit_playlist));

            binding.createNewPlaylistEditImage.setVisibility(View.VISIBLE);
            binding.createNewPlaylistSecondText.setVisibility(View.INVISIBLE);
            binding.createNewPlaylistBottomText.setVisibility(View.GONE);
            binding.createNewPlaylistBottomLayout.setVisibility(View.GONE);
            binding.createNewPlaylistButton.setText(activity.getString(R.string.modify));

            // Filling the boxes here does not reach the watchers, because EditText attaches them
            // only after this block. So the counters are written by hand below, and the button
            // keeps its layout colours for the prefilled title.
            binding.createNewPlaylistEdit.setText(playlistTitle);
            binding.createNewPlaylistDescriptionEdit.setText(playlistDescription);

            // Replaces the second text's layout params with full width, wrapped height and a 34dp
            // top margin; any rules set in the layout file for that view are dropped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int margin = CommonUtil.getDp(activity, 34.0F);
            layoutParams.setMargins(0, margin, 0, 0);
            binding.createNewPlaylistSecondText.setLayoutParams(layoutParams);

            // Counter text in "length/limit" form, for example a 12-character title shows
            // "12/100".
            String titleText = playlistTitle.length() + "/" + 100;
            String descriptionText = playlistDescription.length() + "/" + 3000;

            binding.createNewPlaylistCountText.setText(titleText);
            binding.createNewPlaylistDescriptionCountText.setText(descriptionText);
        }

        EditText();

        Click();

    }

    /**
     * Attaches every click handler; it is called once from onCreate after the watchers exist.
     */
    void Click() {

        binding.createNewPlaylistCloseImage.setOnClickListener(v -> finish());

        binding.createNewPlaylistButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // A blank title stops the request silently, even though the button only changes
                // colour when the text is empty.
                if (TextUtils.isEmpty(playlistTitle)) return;

                String title = playlistTitle.trim();
                // A missing description is sent as an empty string, and both values are trimmed of
                // surrounding whitespace.
                String desc = TextUtils.isEmpty(playlistDescription) ? "" : playlistDescription.trim();

                RetrofitSender.getClient().playlist_create(title, desc).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {

                        try {
                            // An empty body ends the callback with no message to the user.
                            if (response.body() == null) return;

                            String res = response.body().string();
                            JSONObject object = new JSONObject(res);

                            // The JSON value must be the string "1"; a numeric 1 would be an
                            // Integer, fail equals and take the error branch.
                            if (object.get("result_code").equals("1")) {

                                // RESULT_OK tells the launching screen that a playlist was
                                // created.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // If "error_message" is absent, get throws a JSONException, which
                                // the catch below only logs.
                                CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);

                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });


        binding.createNewPlaylistEditImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (TextUtils.isEmpty(playlistTitle)) return;

                String title = playlistTitle.trim();
                String desc = TextUtils.isEmpty(playlistDescription) ? "" : playlistDescription.trim();

                // The edit request also carries playlistId and channelId from the intent.
                RetrofitSender.getClient().playlist_edit(playlistId, title, desc, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {

                        try {
                            if (response.body() == null) return;

                            String res = response.body().string();
                            JSONObject object = new JSONObject(res);

                            if (object.get("result_code").equals("1")) {

                                CommonUtil.CustomToast(activity, activity.getString(R.string.playlist_edited), Toast.LENGTH_SHORT);

                                // Each listener is a static field that is null unless its screen
                                // registered one, so every call is guarded and any missing screen
                                // is skipped.
                                if (PlaylistEditActivity.playListEditListener != null)
                                    PlaylistEditActivity.playListEditListener.ListenerPlayListEdit(1, "");

                                if (ChannelPlaylistManageFragment.channelPlaylistManageListener != null) {
                                    ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                                }

                                if (ChannelPlaylistFragment.channelPlaylistListener != null) {
                                    ChannelPlaylistFragment.channelPlaylistListener.ListenerChannelPlaylist();
                                }

                                // Finishes without setResult, so the caller hears of the change
                                // only through the listeners above.
                                finish();

                            } else {
                                CommonUtil.CustomToast(activity, object.get("error_message").toString(), Toast.LENGTH_LONG);
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


            }
        });
    }

    /**
     * Attaches the two text watchers that keep the title and description fields, counters and
     * button colour current.
     */
    void EditText() {

        binding.createNewPlaylistEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Longer text, for example 120 pasted characters, is cut to 100 and the cursor is
                // placed at the end. That setText fires this method again with 100 characters, and
                // the second call updates the counter and the field, so this call returns early.
                if (s.toString().length() > 100) {
                    binding.createNewPlaylistEdit.setText(s.toString().substring(0, 100));
                    binding.createNewPlaylistEdit.setSelection(100);
                    return;
                } else if (s.length() == 0) {
                    binding.createNewPlaylistButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                    binding.createNewPlaylistButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
                } else {
                    binding.createNewPlaylistButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                    binding.createNewPlaylistButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                }

                String text = s.length() + "/" + 100;
                binding.createNewPlaylistCountText.setText(text);

                playlistTitle = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.createNewPlaylistDescriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Works like the title cap at 3000 characters; the nested call from setText
                // refreshes the counter and field. This watcher does not change the button colour.
                if (s.length() > 3000) {
                    binding.createNewPlaylistDescriptionEdit.setText(s.toString().subSequence(0, 3000));
                    binding.createNewPlaylistDescriptionEdit.setSelection(3000);
                    return;
                } else {
                    String text = s.length() + "/" + 3000;
                    binding.createNewPlaylistDescriptionCountText.setText(text);
                }

                playlistDescription = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
