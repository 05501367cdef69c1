/*
 * Lets the user pick videos from a channel's content list. Either one video is handed back to the
 * caller, or, in playlist-edit mode, a set of videos is saved to a playlist on the server.
 * onCreate reads the intent extras, fixes the query mode and sort from the playlistEdit flag, then
 * installs the scroll, pull-to-refresh and search listeners before the first Recycler call loads
 * page one. Recycler requests pageSize items starting at offset start and reads the shared fields
 * start, searchText, sort and mode when it builds the request. The first page replaces
 * contentGetModel and builds a new adapter, and later pages are appended to that model.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerSelectVideoAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivitySelectVideoBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SelectVideoActivity extends AppCompatActivity {
    ActivitySelectVideoBinding binding;
    Activity activity;
    RecyclerSelectVideoAdapter recyclerSelectVideoAdapter;

    String mode, channelId, playlistId, sort, searchText;
    /**
     * True when the caller opened this screen to edit an existing playlist. It selects the
     * completed button's behaviour and the query mode.
     */
    boolean playlistEdit;
    /**
     * Holds every page loaded since start was last reset to 0. It stays null until the first
     * successful page arrives.
     */
    ContentListModel contentGetModel;
    /**
     * Offset of the next page to request. A value of 0 makes the response replace the list instead
     * of being appended to it.
     */
    int start;
    /**
     * Number of items asked for in each request, and also the step by which start advances on
     * scroll.
     */
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_video);

        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = SelectVideoActivity.this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(SelectVideoActivity.this, "SelectVideoActivity"));

        Intent intent = getIntent();
        playlistEdit = intent.getBooleanExtra("playlistEdit", false);
        sort = intent.getStringExtra("sort");
        mode = intent.getStringExtra("mode");
        channelId = intent.getStringExtra("channelId");

        // In edit mode the query is limited to playlistId with mode playlist_editor. Otherwise
        // playlistId is empty and the results are sorted by creation.
        if(playlistEdit) {
            playlistId = intent.getStringExtra("playlistId");
            sort = "mode";
            mode = "playlist_editor";
        } else {
            playlistId = "";
            sort = "created";
            mode = "";
        }

        binding.selectVideoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Guards the cast below. The layout manager is set only once a non-empty first
                // page arrives, so scrolling before that returns here.
                if(binding.selectVideoRecycler.getLayoutManager() == null) {
                    return;
                }

                // findFirstVisibleItemPosition returns -1 when no row is shown, and -1 never
                // exceeds start + 5, so no page is loaded then.
                int firstItem = ((LinearLayoutManager)binding.selectVideoRecycler.getLayoutManager()).findFirstVisibleItemPosition();

                if(contentGetModel != null && contentGetModel.contents != null) {

                    // Loads the next page once the first visible row is more than five rows past
                    // the current offset. Example: with start 0, reaching first item 6 sets start
                    // to 20 and requests items 20 to 39. The next load then waits until the first
                    // visible row exceeds 25.
                    if(firstItem > start + 5) {
                        start += pageSize;
                        Recycler();
                    }
                }
            }
        });
        // Pull-to-refresh starts over from the first page. It shows the loader, hides the list and
        // resets the completed button to grey text on white.
        binding.selectVideoSwipeRefresh.setOnRefreshListener(() -> {
            binding.selectVideoLoading.setVisibility(View.VISIBLE);
            binding.selectVideoRecycler.setVisibility(View.GONE);
            binding.selectVideoSwipeRefresh.setRefreshing(true);

            binding.selectVideoCompletedButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            binding.selectVideoCompletedButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));

            // With start at 0, the response replaces contentGetModel and builds a new adapter
            // instead of appending.
            start = 0;
            Recycler();
        });
        binding.selectVideoSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.selectVideoSearchEdit.getText().length() == 0) {
                    binding.selectVideoXImage.setVisibility(View.GONE);
                    searchText = null;
                } else {
                    binding.selectVideoXImage.setVisibility(View.VISIBLE);
                    // searchText follows the field, and clearing the field drops the term from
                    // the next query.
                    searchText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A search runs only when a KeyEvent comes with the action. Calls with a null event do
        // nothing here.
        binding.selectVideoSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null) {
                // Resetting start makes the search results replace the current list. The query
                // uses whatever searchText the watcher last stored.
                start = 0;
                Recycler();

                binding.selectVideoCompletedButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
                binding.selectVideoCompletedButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));

                CommonUtil.KeyboardShowHide(activity, binding.selectVideoSearchEdit, false);
            }

            // Returning false lets the system still apply its default handling of the editor
            // action.
            return false;
        });

        Click();

        Recycler();
    }

    void Click() {
        binding.selectVideoCloseImage.setOnClickListener((view) -> {
            finish();
        });
        binding.selectVideoXImage.setOnClickListener((view) -> {
            binding.selectVideoSearchEdit.setText("");
        });
        binding.selectVideoCompletedButton.setOnClickListener((view) -> {
            if(!playlistEdit) {
                // In single-pick mode the chosen id is read from the adapter's static state rather
                // than from this activity.
                String contentId = RecyclerSelectVideoAdapter.getContentId();

                if(TextUtils.isEmpty(contentId)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_select_video), Toast.LENGTH_LONG);
                    return;
                } else if(contentId.equals("convert")) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.only_select_possible_convert), Toast.LENGTH_LONG);
                    return;
                } else if(contentId.equals("storage")) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.only_select_possible_storage), Toast.LENGTH_LONG);
                    return;
                }

                // The chosen id goes back to the launching screen under the key contentId, with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("contentId", contentId);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Without a playlist id there is nothing to update, so the tap is ignored.
                if(TextUtils.isEmpty(playlistId)) {
                    return;
                }

                // The selection comes as a space-separated string. Trimming first stops a leading
                // or trailing space from becoming an empty entry. Example: " a b " becomes "a b"
                // and then "a,b".
                String list = RecyclerSelectVideoAdapter.getVideoList().trim();
                list = list.replaceAll(" ", ",");

                Call<ResponseBody> call = RetrofitSender.getClient().playlist_put(playlistId, list, channelId);
                call.enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            // An empty body leaves the screen open and shows no message.
                            if(response.body() == null) {
                                return;
                            }

                            JSONObject json = new JSONObject(response.body().string());

                            // On success, resetVideoList runs before finishing and the caller gets
                            // RESULT_OK with no data. Any other result shows the server's
                            // error_message.
                            if(json.get("result_code").equals("1")) {
                                RecyclerSelectVideoAdapter.resetVideoList();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                CommonUtil.CustomToast(activity, json.get("error_message").toString(), Toast.LENGTH_LONG);
                            }
                        } catch (IOException | JSONException e) {
                            // Read and parse failures are only logged, and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    void Recycler() {
        // searchText is null while the field is empty, and the fifth argument is always null here.
        Call<ContentListModel> call = RetrofitSender.getClient().content_list(searchText, sort, mode, channelId, null, playlistId, start, pageSize);
        call.enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // Every response that reaches this callback hides the loader and stops the refresh
                // spinner, whatever its content.
                binding.selectVideoLoading.setVisibility(View.GONE);
                binding.selectVideoRecycler.setVisibility(View.VISIBLE);
                binding.selectVideoSwipeRefresh.setRefreshing(false);

                ContentListModel recyclerModel = response.body();
                if(recyclerModel == null){
                    CommonUtil.CustomToast(activity, activity.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                } else {
                    if(recyclerModel.result_code == 1) {
                        // start is read when the response arrives, not when the request was sent.
                        if (start == 0) {
                            contentGetModel = recyclerModel;

                            // A first page with no items shows the empty view in place of the
                            // list.
                            if(contentGetModel.contents.size() == 0) {
                                binding.selectVideoEmptyLinear.setVisibility(View.VISIBLE);
                                binding.selectVideoRecycler.setVisibility(View.GONE);
                            } else {
                                binding.selectVideoEmptyLinear.setVisibility(View.GONE);
                                binding.selectVideoRecycler.setVisibility(View.VISIBLE);

                                // The layout manager and adapter are recreated on every first-page
                                // load, so a refresh or a new search starts with a new adapter.
                                binding.selectVideoRecycler.setHasFixedSize(true);
                                binding.selectVideoRecycler.setLayoutManager(new LinearLayoutManager(activity));

                                // The adapter is given the count text view, the completed button
                                // and the playlistEdit flag.
                                recyclerSelectVideoAdapter = new RecyclerSelectVideoAdapter(new DiffCallbackContentModel(), activity, binding.selectVideoCountText, binding.selectVideoCompletedButton, "SelectVideoActivity", playlistEdit);
                                binding.selectVideoRecycler.setAdapter(recyclerSelectVideoAdapter);
                                // Submitting a copy means the adapter never holds the same list
                                // object that later pages append to.
                                recyclerSelectVideoAdapter.submitList(new ArrayList<>(recyclerModel.contents));
                            }
                        } else {
                            // Later pages merge their channel map into the first page's model and
                            // append their items. The whole accumulated list is then submitted
                            // again as a new copy.
                            contentGetModel.channels.putAll(recyclerModel.channels);
                            contentGetModel.contents.addAll(recyclerModel.contents);

                            recyclerSelectVideoAdapter.submitList(new ArrayList<>(contentGetModel.contents));
                        }
                    } else {
                        // A non-1 result_code shows the server's error message and leaves the
                        // current list unchanged.
                        CommonUtil.CustomToast(activity, recyclerModel.error_message, Toast.LENGTH_LONG);
                    }
                }
            }
        });
    }
}
