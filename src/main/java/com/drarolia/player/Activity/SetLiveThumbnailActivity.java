/*
 * Lets the user choose a thumbnail image for a live broadcast from the gallery, the camera, or an
 * existing thumbnail downloaded from a URL passed in the launching intent, and unlocks the
 * reservation button once an image file is held. The `complete` flag and `file` field are shared
 * by the launcher callbacks, the download thread's UI-thread post and the reservation click
 * handler, and whichever image path sets them first wins over the download. When `create` is true,
 * a reservation tap always passes through the agreement dialog, preceded by a checkbox dialog
 * unless a stored flag says otherwise, and then starts LiveStreamingActivity with the file and, if
 * `exist`, the carried-over broadcast details. Otherwise it opens ReservationCompleteActivity and
 * returns RESULT_OK to the caller.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultCheckBox;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivitySetLiveThumbnailBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SetLiveThumbnailActivity extends BasicActivity {
    ActivitySetLiveThumbnailBinding binding;
    Activity activity;
    /**
     * Gallery result: the picked content is resolved into a File through GetFile. A null intent
     * shows a toast, a null file leaves the screen unchanged, and any result other than RESULT_OK
     * does nothing.
     */
    ActivityResultLauncher<Intent> backLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                return;
            }
            File file = GetFile.getImageFile(activity, data);
            if (file == null) return;
            setBackground(file, data, false);
        }
    });
    /**
     * Camera result: the bitmap returned in the "data" extra is written to a file, and
     * setBackground is called with camera=true so it displays that same bitmap.
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                return;
            }
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = GetFile.convertBitmapToFile(activity, bitmap);
            if (file == null) return;
            setBackground(file, data, true);
        }
    });

    /**
     * complete gates the reservation button and is set only together with a non-null file; check
     * is the checkbox state toggled in notifyData and saved on confirm.
     */
    boolean create, complete, exist, check;
    File file;
    /**
     * Broadcast details are read from the launching intent only when exist is true and are
     * forwarded to LiveStreamingActivity in agreeDialog; thumb is the URL of an existing
     * thumbnail.
     */
    String title, content, test, donation, category, type, count, age, chat, thumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_live_thumbnail);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "SetLiveThumbnailActivity"));
        // create selects the reservation button label and whether a tap goes live or only
        // completes a reservation.
        create = getIntent().getBooleanExtra("create", false);
        exist = getIntent().getBooleanExtra("exist", false);
        if (exist) {
            title = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            test = getIntent().getStringExtra("test");
            donation = getIntent().getStringExtra("donation");
            category = getIntent().getStringExtra("category");
            type = getIntent().getStringExtra("type");
            count = getIntent().getStringExtra("count");
            age = getIntent().getStringExtra("age");
            chat = getIntent().getStringExtra("chat");
            thumb = getIntent().getStringExtra("thumb");
            // The download runs on a background thread and reports back through
            // setBeforeThumbnail, so an image the user picks meanwhile takes priority.
            getFileFromURL(thumb);
        }
        String reservation;
        if (create) {
            reservation = activity.getString(R.string.do_live_reservation);
        } else {
            reservation = activity.getString(R.string.live_reservation);
        }
        binding.reservation.setText(reservation);
        // Html.fromHtml renders any markup contained in the string resource.
        binding.centerText.setText(Html.fromHtml(activity.getString(R.string.preview_upload_image)));
        click();
    }
    void click(){
        binding.backImage.setOnClickListener(v -> activityClose());
        // Image and camera permissions are requested before the source sheet is offered; a denial
        // only shows a toast.
        binding.thumbnailLayout.setOnClickListener(view -> phoneUtils.doRequestImageAndCameraPermission(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                showDialogBottom();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        }));
        binding.reservation.setOnClickListener(view -> {
            // Taps are ignored until an image file is held.
            if (!complete) return;
            if (create) {
                //약관 동의를 했으면
                boolean agree = CM.get().keep.getBoolean("AGREE_LIVE_NOTIFY", false);
                // When the stored flag is true the checkbox dialog is skipped and the agreement
                // dialog opens directly; otherwise notifyData shows the checkbox dialog first.
                if (agree) {
                    agreeDialog();
                } else {
                    notifyData();
                }
            } else {
                Intent intent = new Intent(activity, ReservationCompleteActivity.class);
                startActivity(intent);
                // The result is set after the completion screen is started and before this screen
                // closes, so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                activityClose();
            }
        });
    }

    void showDialogBottom(){
        // The callback compares the selected label text against the gallery label, so any value
        // other than that label falls into the camera branch.
        ArrayList options = new ArrayList<>();
        options.add(activity.getString(R.string.select_from_gallery));
        options.add(activity.getString(R.string.select_from_camera));
        DialogBottomSheetDefault sheetDialog = new DialogBottomSheetDefault(activity, options, "", selected -> {
            if (selected.equals(activity.getString(R.string.select_from_gallery))) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("vnd.android.cursor.dir/image");
                backLauncher.launch(pickIntent);
            } else {
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The capture intent is launched only if some app can handle it; otherwise the
                // choice does nothing.
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    cameraLauncher.launch(cameraIntent);
                }
            }
        });
        sheetDialog.show();
    }

    void notifyData() {
        DialogDefaultCheckBox dialogDefaultCheckBox = new DialogDefaultCheckBox(activity);
        LinearLayout checkLayout = dialogDefaultCheckBox.findViewById(R.id.check_box_layout);
        ImageView checkBox = dialogDefaultCheckBox.findViewById(R.id.checkbox);
        TextView confirm = dialogDefaultCheckBox.findViewById(R.id.confirm);
        TextView cancel = dialogDefaultCheckBox.findViewById(R.id.cancel);
        checkLayout.setOnClickListener(v -> {
            // check is a field, so its state carries over if this dialog is opened again within
            // the same activity.
            check = !check;
            if (check) {
                checkBox.setImageResource(R.drawable.select_check_blue_icon_svg);
            } else {
                checkBox.setImageResource(R.drawable.select_check_gray_icon_svg);
            }
        });
        cancel.setOnClickListener(view -> dialogDefaultCheckBox.cancel());
        confirm.setOnClickListener(view -> {
            // The stored value is whatever the checkbox shows at confirm; storing true makes later
            // taps skip this dialog. apply writes asynchronously.
            CM.get().keepEdit.putBoolean("AGREE_LIVE_NOTIFY", check);
            CM.get().keepEdit.apply();
            dialogDefaultCheckBox.cancel();
            agreeDialog();
        });
        dialogDefaultCheckBox.show();
    }

    void agreeDialog(){
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView first = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView second = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView cancel = dialogDefault.findViewById(R.id.dialog_default_cancel);
        TextView confirm = dialogDefault.findViewById(R.id.dialog_default_confirm);

        first.setText(activity.getString(R.string.clean_live_agree));
        second.setText(activity.getString(R.string.illegal_live_forever_stop_criminal_charges));
        cancel.setText(activity.getString(R.string.do_not_agree));
        confirm.setText(activity.getString(R.string.do_agree));

        // Declining closes the whole screen, not just the dialog, and the chosen image is
        // discarded.
        cancel.setOnClickListener(view -> {
            dialogDefault.cancel();
            finish();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
        });

        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {
                dialogDefault.cancel();
                Intent intent = new Intent(activity, LiveStreamingActivity.class);
                if (exist) {
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    intent.putExtra("test", test);
                    intent.putExtra("donation", donation);
                    // Only the category is converted through CommonStatic.CodeCategory; the other
                    // details are forwarded as received.
                    intent.putExtra("category", CommonStatic.CodeCategory(activity, category));
                    intent.putExtra("type", type);
                    intent.putExtra("count", count);
                    intent.putExtra("age", age);
                    intent.putExtra("chat", chat);
                    intent.putExtra("exist", true);
                }
                // Reaching here requires complete, so file is the downloaded, gallery or camera
                // image and is never null; File is passed as a Serializable extra.
                intent.putExtra("file", file);
                startActivity(intent);
                activityClose();
            }
        });
        dialogDefault.show();
    }

    /**
     * Called from the download thread. The fields and view changes are posted to the UI thread,
     * and are skipped if an image was already chosen. A null bitmap or failed file conversion
     * leaves the button locked.
     */
    void setBeforeThumbnail(Bitmap bitmap) {
        if (bitmap == null) return;
        File file = GetFile.convertBitmapToFile(activity, bitmap);
        if (file == null) return;
        runOnUiThread(() -> {
            if (complete) return;
            this.file = file;
            complete = true;
            // The custom target only calls the default setResource, so this behaves like loading
            // the bitmap straight into the ImageView.
            Glide.with(activity)
                    .asBitmap()
                    .load(bitmap)
                    .into(new BitmapImageViewTarget(binding.thumbnail) {
                        @Override protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });
            binding.uploadContentLayout.setVisibility(View.GONE);
            binding.camera.setVisibility(View.VISIBLE);
            binding.reservation.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            binding.reservation.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            String mainText = activity.getString(R.string.selected_image_do_streaming);
            if (create) mainText = activity.getString(R.string.selected_image_do_live_streaming);
            binding.mainText.setText(mainText);
        });
    }

    void setBackground(File imageFile, Intent data, boolean camera) {
        // Runs on the UI thread from the launcher callbacks; setting complete here also makes a
        // later download result be dropped.
        complete = true;
        file = imageFile;
        binding.uploadContentLayout.setVisibility(View.GONE);
        binding.camera.setVisibility(View.VISIBLE);
        if (camera) {
            // For camera results the bitmap is read again from the intent extra rather than from
            // the saved file.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            Glide.with(activity).asBitmap().load(bitmap).into(binding.thumbnail);
        } else {
            // Gallery results display the original content URI, while file holds the converted
            // copy.
            Glide.with(activity).load(data.getData()).into(binding.thumbnail);
        }
        binding.reservation.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        binding.reservation.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
        String mainText = activity.getString(R.string.selected_image_do_streaming);
        if (create) mainText = activity.getString(R.string.selected_image_do_live_streaming);
        binding.mainText.setText(mainText);
    }

    void getFileFromURL(String path) {
        // A null or empty path means there is no existing thumbnail, so nothing is downloaded and
        // the button stays locked until the user picks an image.
        if (TextUtils.isEmpty(path)) return;
        new Thread(() -> {
            Bitmap bitmap;
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                URL url = new URL(path);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                // decodeStream returns null for data that is not a decodable image, which
                // setBeforeThumbnail ignores.
                bitmap = BitmapFactory.decodeStream(input);
                setBeforeThumbnail(bitmap);
            } catch (IOException e) {
                // Network failures are reported as a null bitmap, leaving the screen unchanged.
                setBeforeThumbnail(null);
            } finally {
                // The stream and connection are released in finally on both the success and the
                // failure paths; errors while closing are ignored.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * Close path with the left-to-right slide animation, used by back, the back image and after
     * navigating onward.
     */
    void activityClose(){
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
    @Override public void onBackPressed() {
        activityClose();
    }
    /**
     * Left empty; this screen wires its clicks in click() instead.
     */
    @Override
    protected void close() {

    }

    @Override
    public void onClick(View v) {

    }
}
