/*
 * Shows one playlist for editing and keeps it in sync with the server. PlaylistRecycler loads the
 * playlist header and then calls VideoRecycler. VideoRecycler pages the playlist's videos into a
 * drag-reorderable list, twenty at a time. The fields start and pageSize hold the paging state
 * shared by the scroll listener, RefreshPlayList and ListenerPlayListEdit, and every full reload
 * sets start back to 0 and detaches the old touch helper first. The user can delete the playlist,
 * replace its thumbnail with a gallery image, edit its text or add videos. After a server change
 * succeeds, the screen tells the channel playlist fragments to refresh through their static
 * listeners.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Adapter.RecyclerPlaylistEditVideoAdapter;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Fragment.ChannelPlaylistFragment;
import com.drarolia.player.Fragment.ChannelPlaylistManageFragment;
import com.drarolia.player.Listener.PlayListEditListener;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.PlaylistEditGetModel;
import com.drarolia.player.Model.PlaylistModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.ItemTouchHelperCallback;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityPlaylistEditBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Also receives numbered requests from other components through ListenerPlayListEdit, using the
 * same reload paths as its own buttons.
 */
public class PlaylistEditActivity extends AppCompatActivity implements PlayListEditListener {

    public static PlayListEditListener playListEditListener;
    Activity activity;
    ActivityPlaylistEditBinding binding;
    RecyclerPlaylistEditVideoAdapter recyclerPlaylistEditVideoAdapter;

    PlaylistModel playlistModel;
    ContentListModel contentGetModel;
    String playlistId, channelId;

    /**
     * Static, so it outlives this instance and others read it through isThumbChangePossible.
     * VideoRecycler sets it when the first page loads, and a successful upload in ThumbnailChange
     * sets it to false.
     */
    static private boolean thumbChangePossible;
    boolean deletePossible;

    /**
     * start is the offset of the next page requested from content_list. Example: the first load
     * asks for items 0 to 19, the next scroll trigger sets start to 20, and the one after sets it
     * to 40.
     */
    int start, pageSize = 20;

    DialogBottomSheetDefault dialogBottomSheetDefault;

    ItemTouchHelper.Callback callback;
    ItemTouchHelper helper;

    public static boolean isThumbChangePossible() {
        return thumbChangePossible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playlist_edit);

        // When the activity is rebuilt from saved state it finishes and restarts the app at
        // IntroActivity. It returns before the static listener is set or any request is sent.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        // Other components reach this screen through this static listener. It points at the latest
        // instance created until that instance is destroyed, and ListenerPlayListEdit dispatches
        // their requests.
        playListEditListener = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "PlaylistEditActivity"));

        Intent intent = getIntent();
        playlistId = intent.getStringExtra("playlistId");
        channelId = intent.getStringExtra("channelId");
        deletePossible = intent.getBooleanExtra("deletePossible", false);

        // The arrow's tag records which drawable it shows, and the click handler compares against
        // it. So the tag must start as the collapsed arrow to match the hidden description layout.
        binding.playlistEditArrow.setTag(R.drawable.small_down_arrow_svg);

        binding.playlistEditVideoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging trigger: fires once the last fully visible row passes start + 5. Example:
                // with start 0, reaching row 6 sets start to 20 and reloads. The next trigger then
                // needs a row past 25.
                int lastVisibleItemPosition = ((LinearLayoutManager) binding.playlistEditVideoRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // contentGetModel is set only after a non-empty first page, so an empty or
                // unloaded playlist never pages.
                if(contentGetModel != null && contentGetModel.contents != null) {
                    if(lastVisibleItemPosition > (start + 5)) {
                        start += pageSize;
                        // Paging goes through PlaylistRecycler, so each new page also re-fetches
                        // and redraws the header before VideoRecycler appends.
                        PlaylistRecycler();
                    }
                }
            }
        });

        // The more menu holds only the delete option, so it is shown only when the caller passed
        // deletePossible.
        if (deletePossible) {
            binding.playlistEditMore.setVisibility(View.VISIBLE);
        } else {
            binding.playlistEditMore.setVisibility(View.GONE);
        }

        PlaylistRecycler();
        Click();
    }

    void Click() {
        binding.playlistEditCloseImage.setOnClickListener(view -> onBackPressed());

        binding.playlistEditMore.setOnClickListener(view -> {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(activity.getString(R.string.delete));
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, arrayList, "", selected -> {

                if (selected.equals(activity.getString(R.string.delete))) {

                    RetrofitSender.getClient().playlist_delete(playlistId, channelId).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) return;

                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // get returns an Object, so this matches only when result_code
                                // arrives as the JSON string "1". A numeric 1 would be an Integer
                                // and take the error branch.
                                if (jsonObject.get("result_code").equals("1")) {
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.deleted), Toast.LENGTH_LONG);
                                    if(ChannelPlaylistManageFragment.channelPlaylistManageListener != null) {
                                        ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                                    }
                                    // The manage list is refreshed before closing, because this
                                    // playlist no longer exists.
                                    finish();
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // The sheet closes right after any choice, without waiting for the delete
                // response.
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });

        binding.playlistEditThumbnail.setOnClickListener(view -> GetImage());
        binding.playlistEditThumbImage.setOnClickListener(view -> GetImage());
        // Reads playlistModel, so it needs a successful header load first. It uses startActivity
        // rather than editLauncher, so returning from it triggers no reload here.
        binding.playlistEditPencil.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CreateNewPlaylistActivity.class);
            intent.putExtra("create", false);
            intent.putExtra("title", playlistModel.title);
            intent.putExtra("description", playlistModel.description);
            intent.putExtra("playlistId", playlistId);
            intent.putExtra("channelId", channelId);
            startActivity(intent);
        });
        // Goes through editLauncher, so a RESULT_OK from the video picker reloads the playlist and
        // notifies the fragments.
        binding.playlistEditAddVideo.setOnClickListener(view -> {
            Intent intent = new Intent(activity, SelectVideoActivity.class);
            intent.putExtra("playlistEdit", true);
            intent.putExtra("playlistId", playlistModel.playlist_id);
            intent.putExtra("channelId", channelId);
            editLauncher.launch(intent);
        });
        binding.playlistEditArrow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Expanding is skipped entirely when there is no description to show.
                if(TextUtils.isEmpty(playlistModel.description)) return;

                TransitionManager.beginDelayedTransition(binding.playlistEditVideoLayout);
                if ((int) binding.playlistEditArrow.getTag() == R.drawable.small_down_arrow_svg) {
                    binding.playlistEditArrow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_upper_arrow, null));
                    binding.playlistEditArrow.setTag(R.drawable.small_upper_arrow);
                    binding.playlistEditContentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.playlistEditArrow.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.small_down_arrow_svg, null));
                    binding.playlistEditArrow.setTag(R.drawable.small_down_arrow_svg);
                    binding.playlistEditContentLayout.setVisibility(View.GONE);
                }

                // On API 23 and above, any transition still running on the layout is ended 300 ms
                // after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> TransitionManager.endTransitions(binding.playlistEditVideoLayout), 300);
                }
            }
        });
    }

    /**
     * Fetches the playlist header, fills the title, description and count from it, and then loads
     * the videos at the current start. The channel name comes from shared preferences, not from
     * this response.
     */
    void PlaylistRecycler() {
        RetrofitSender.getClient().playlist_edit_get(playlistId).enqueue(new RetrofitCallBack<PlaylistEditGetModel>() {
            @Override
            protected void onSuccess(Response<PlaylistEditGetModel> response) {
                if (response.body() == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                    return;
                }

                PlaylistEditGetModel model = response.body();
                if (model.result_code == 1) {
                    playlistModel = model.playlist;
                    // The thumbnail is drawn only when both the bucket URL and the image name are
                    // present. The full URL is the bucket URL, then /thumbs/l/, then the image
                    // name, the same form used in the other URL comparisons.
                    if (!TextUtils.isEmpty(playlistModel.thumb_bucket_url) && !TextUtils.isEmpty(playlistModel.thumb_img)) {
                        Glide.with(activity).load(model.playlist.thumb_bucket_url + "/thumbs/l/" + model.playlist.thumb_img).into(binding.playlistEditThumbnail);
                    }

                    binding.playlistEditTitleText.setText(model.playlist.title);
                    binding.playlistEditChannelNameText.setText(CM.get().pref.getString("CHANNEL_NAME", ""));
                    binding.playlistEditContentText.setText(model.playlist.description);
                    binding.playlistEditCountText.setText(model.playlist.content_count);

                    VideoRecycler(model.playlist);
                } else {
                    CommonUtil.CustomToast(CM.get().activity, model.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Requests one page of the playlist's contents at offset start, with size pageSize. The
     * loading spinner is hidden on any response, including failures.
     */
    void VideoRecycler(PlaylistModel playlistModel) {
        RetrofitSender.getClient().content_list(null, "updated", "playlist_modify", null, null, playlistModel.playlist_id, start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                binding.playlistEditLoading.setVisibility(View.GONE);

                ContentListModel contentListModel = response.body();
                if (contentListModel == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.failed_receive_data), Toast.LENGTH_LONG);
                    return;
                }

                if (contentListModel.result_code == 1) {
                    boolean empty = false;

                    // A first page rebuilds the whole list with a new layout manager, adapter and
                    // touch helper. Callers that reset start detach the previous helper first, so
                    // only one helper drives the list.
                    if(start == 0) {
                        if(contentListModel.total_count != 0) { // 데이터가 있을 때
                            contentGetModel = contentListModel;

                            // 현재 썸네일이 첫 번째 컨텐츠의 썸네일과 같을 때 true
                            thumbChangePossible = ((playlistModel.thumb_bucket_url + "/thumbs/l/" + playlistModel.thumb_img).equals(contentListModel.contents.get(0).thumb_bucket_url + "/thumbs/l/" + contentListModel.contents.get(0).thumb_img));

                            binding.playlistEditEmptyLinear.setVisibility(View.GONE);
                        } else { // 데이터가 없을 때

                            // 컨텐츠가 없는데 썸네일이 있을 때 false
                            thumbChangePossible = TextUtils.isEmpty(playlistModel.thumb_bucket_url) || TextUtils.isEmpty(playlistModel.thumb_img);

                            binding.playlistEditEmptyLinear.setVisibility(View.VISIBLE);
                            empty = true;
                        }

                        binding.playlistEditVideoRecycler.setHasFixedSize(true);
                        binding.playlistEditVideoRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        // The empty flag tells the new adapter whether the playlist had no
                        // contents.
                        recyclerPlaylistEditVideoAdapter = new RecyclerPlaylistEditVideoAdapter(new DiffCallbackContentModel(), activity, playlistModel, contentListModel, "PlaylistEditActivity", playlistModel.playlist_id, playlistModel.channel_id, empty);
                        binding.playlistEditVideoRecycler.setAdapter(recyclerPlaylistEditVideoAdapter);

                        callback = new ItemTouchHelperCallback(recyclerPlaylistEditVideoAdapter);
                        helper = new ItemTouchHelper(callback);
                        helper.attachToRecyclerView(binding.playlistEditVideoRecycler);

                        // The adapter gets a fresh copy each time, so the list it holds is never
                        // the contentGetModel.contents list that later pages append to.
                        recyclerPlaylistEditVideoAdapter.submitList(new ArrayList<>(contentListModel.contents));
                    } else {
                        // Later pages are merged into the first page's model: their channels go
                        // into its map and their contents are appended. The whole accumulated list
                        // is then resubmitted.
                        contentGetModel.channels.putAll(contentListModel.channels);
                        contentGetModel.contents.addAll(contentListModel.contents);
                        recyclerPlaylistEditVideoAdapter.submitList(new ArrayList<>(contentGetModel.contents));
                    }
                } else {
                    CommonUtil.CustomToast(activity, contentListModel.error_message, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Opens the system picker for images; the result arrives in thumbnailLauncher.
     */
    void GetImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        thumbnailLauncher.launch(intent);
    }

    /**
     * Decodes the picked image, rotates it to its EXIF orientation and chooses what to upload: a
     * shrunk cache copy for large images, or the original media file for small ones.
     */
    ActivityResultLauncher<Intent> thumbnailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent data = result.getData();
        if (data == null) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            return;
        }

        Uri uri = data.getData();
        Bitmap bitmap;
        int width;
        int height;

        try {
            // A null uri or a failed decode both end here with a toast, before any upload.
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } catch (IOException | NullPointerException e) {
            CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
            return;
        }

        // If the path or EXIF read fails, the bitmap stays unrotated. The rotation only affects
        // the scaled branch, because small images upload the original file as it is.
        String realPath = GetFile.getPathFromURI(activity, uri);
        try {
            ExifInterface exif = new ExifInterface(realPath);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            bitmap = CommonStatic.rotateBitmap(bitmap, exifOrientation);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        Cursor c = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            c = activity.getContentResolver().query(uri, proj, null, null, null);
            // index ends as -1 when the cursor is null, lacks the DATA column or has no rows. Only
            // the small-image branch reads it.
            int index = c == null ? -1 : c.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && !c.moveToFirst()) index = -1;

            // Size is width plus height. Example: 3000x2000 gives 5000, so x = 5000 / 1200 = 4 and
            // the upload is 750x500. Between 1601 and 2399 the integer x is 1, so the image is
            // re-encoded at full size.
            int size = (width + height);
            // 큰 이미지는 축소한 뒤 캐시 파일로 저장해서 업로드
            if (size > 1600) {
                byte[] b;
                int d = 1200;
                int x = size / d;

                Bitmap bitmapImage = Bitmap.createScaledBitmap(bitmap, width / x, height / x, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument is ignored. The bytes go into a fixed
                // cache file name, and each large upload overwrites the previous one.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                b = baos.toByteArray();

                File file = new File(activity.getCacheDir(), "tempImage.jpg");
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(b);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                    return;
                }

                ThumbnailChange(file);
            } else {
                // Small images are uploaded from their MediaStore file path. Without a readable
                // path nothing is sent.
                String path = index >= 0 ? c.getString(index) : null;
                if (path == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                    return;
                }
                ThumbnailChange(new File(path));
            }
        } finally {
            // Runs on every return inside the try, including the early exits after failed writes
            // and missing paths.
            if (c != null) {
                c.close();
            }
        }
    });

    /**
     * Uploads the file as a multipart request with plain-text channel_id and playlist_id parts and
     * the image under thumb_img. Both ids come from the loaded playlistModel.
     */
    void ThumbnailChange(File file) {
        RequestBody channel_id = RequestBody.create(playlistModel.channel_id, MediaType.parse("text/plain"));
        RequestBody playlist_id = RequestBody.create(playlistModel.playlist_id, MediaType.parse("text/plain"));
        RequestBody updatedRequestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumb_img", file.getName(), updatedRequestFile);

        RetrofitSender.getClient().playlist_thumbnail_edit(channel_id, playlist_id, body).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;

                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.get("result_code").equals("1")) {
                        // After a manual upload, the thumbnail no longer follows the first video,
                        // so the flag drops to false.
                        thumbChangePossible = false;
                        // The new thumbnail is drawn from the URL the server returns, not from the
                        // local file.
                        String url = jsonObject.get("thumb_bucket_url").toString() + "/thumbs/l/" + jsonObject.get("thumb_img").toString();
                        Glide.with(activity).load(url).into(binding.playlistEditThumbnail);
                        CommonUtil.CustomToast(activity, activity.getString(R.string.set_changed), Toast.LENGTH_SHORT);
                        if(ChannelPlaylistManageFragment.channelPlaylistManageListener != null) {
                            ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
                        }
                        if(ChannelPlaylistFragment.channelPlaylistListener != null) {
                            ChannelPlaylistFragment.channelPlaylistListener.ListenerChannelPlaylist();
                        }
                    } else {
                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only RESULT_OK reloads; a cancelled picker leaves the list as it is.
     */
    ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(result.getResultCode() == Activity.RESULT_OK) {
            RefreshPlayList();
        }
    });

    /**
     * Full reload: it shows the spinner, goes back to the first page and detaches the old drag
     * helper before the new one is attached. The fragments are notified at once, without waiting
     * for the reload to finish.
     */
    void RefreshPlayList() {
        binding.playlistEditLoading.setVisibility(View.VISIBLE);
        start = 0;
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }

        PlaylistRecycler();

        if(ChannelPlaylistManageFragment.channelPlaylistManageListener != null) {
            ChannelPlaylistManageFragment.channelPlaylistManageListener.ListenerChannelPlaylistManage();
        }
        if(ChannelPlaylistFragment.channelPlaylistListener != null) {
            ChannelPlaylistFragment.channelPlaylistListener.ListenerChannelPlaylist();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit path through onBackPressed, including the close button and request 3, slides
        // out with the same animation.
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance's
        // registration survives this one's destruction.
        if (playListEditListener == this) {
            playListEditListener = null;
        }
    }

    @Override
    public void ListenerPlayListEdit(int type, String thumbUrl) { // 0 : reload videos, 1 : refresh playlist, 2 : thumbnail change, 3 : close
        switch (type) {
            case 0:
                // Reloads only the video list and keeps the current header. helper and
                // playlistModel are used without null checks, so a first page must already have
                // loaded.
                binding.playlistEditLoading.setVisibility(View.VISIBLE);
                start = 0;
                helper.attachToRecyclerView(null);

                VideoRecycler(playlistModel);
                break;

            case 1:
                RefreshPlayList();
                break;

            case 2:
                // Here thumbUrl carries the image URL to show.
                Glide.with(activity).load(thumbUrl).into(binding.playlistEditThumbnail);
                break;

            // Closes the screen through the same path as the close button. Type values other than
            // 0 to 3 are ignored.
            case 3:
                onBackPressed();
                break;
        }
    }
}
