/*
 * Lets the user edit a live stream that is already scheduled, or cancel it. onCreate fills the
 * form from the intent extras, shows the saved start time in UTC+9 and loads the current
 * thumbnail, then click() and editText() wire up the controls. Picking a time runs two chained
 * bottom sheets, date then time, and the time sheet's confirm step turns the shared date and time
 * strings into resultStamp. Saving sends the fields to apply_live and cancelling calls
 * delete_live; on success both refresh ChannelLiveManageFragment through its static listener
 * before finishing.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarolia.player.Dialog.DialogBottomSheetDate;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetTime;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Fragment.ChannelLiveManageFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.GetFile;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityReservationEditLiveBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ReservationEditLiveActivity extends BasicActivity {

    Activity activity;
    ActivityReservationEditLiveBinding binding;

    /**
     * Seeded from the intent extras in onCreate and sent by editStreaming; title, content and
     * category are overwritten by the form's listeners on the way.
     */
    String thumbnail;
    String donation;
    String age;
    String chat;
    String category;
    /**
     * Holds the stamp extra at first, parsed in onCreate; the time dialog later reuses it for an
     * HHmm string.
     */
    String time;
    /**
     * Picked day as yyyyMMdd, written by the date dialog and read by the time dialog's confirm
     * step.
     */
    String date;
    String streamingId;
    String title;
    String content;
    String limitCount;
    /**
     * Last thumbnail image stored by setBackground, from either the downloaded current image or a
     * gallery pick.
     */
    File file;

    /**
     * Today's date and time at creation, in the device's zone, used as picker start and fallback
     * values.
     */
    String defaultDate, defaultTime;

    Calendar calMax; // 최대 날짜

    /**
     * Chosen start time in epoch seconds; it stays 0 until the time dialog is confirmed, and
     * editStreaming sends whatever it holds.
     */
    long resultStamp = 0;

    /**
     * Left empty; clicks are wired per view in click().
     */
    @Override
    public void onClick(View view) {}

    @Override
    protected void close() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reservation_edit_live);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ReservationEditLiveActivity"));

        streamingId = getIntent().getStringExtra("streamingId");
        thumbnail = getIntent().getStringExtra("thumbnail");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        donation = getIntent().getStringExtra("donation");
        limitCount = getIntent().getStringExtra("limitCount");
        age = getIntent().getStringExtra("age");
        chat = getIntent().getStringExtra("chat");
        category = getIntent().getStringExtra("category");
        time = getIntent().getStringExtra("time");

        defaultDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        defaultTime = new SimpleDateFormat("HHmm", Locale.getDefault()).format(Calendar.getInstance().getTime());

        // Latest selectable day is one month ahead minus one day, so from the 10th of a month the
        // date picker stops at the 9th of the next.
        calMax = Calendar.getInstance();
        calMax.setTime(new Date());
        calMax.add(Calendar.MONTH, 1);
        calMax.add(Calendar.DATE, -1);

        // The watchers are only added later in editText(), so these initial values skip the 80 and
        // 3000 character caps. The title and content extras must be non-null, because the count
        // methods call length() on them, and the time extra must parse as a long.
        binding.titleEdit.setText(title);
        binding.contentEdit.setText(content);
        binding.categoryText.setText(CommonStatic.CodeCategory(activity, category));
        // The label reads the stored stamp as MMddHHmm in UTC+9.
        String result = CommonUtil.Utc9Time(Long.parseLong(time));
        // The fixed substring positions rely on Utc9Time returning at least eight digits in
        // MMddHHmm order.
        String month = result.substring(0,2);
        String day = result.substring(2,4);
        String hour = result.substring(4,6);
        String minute = result.substring(6,8);

        String monthName = CommonUtil.convertMonth(Integer.parseInt(month));
        String engContent = monthName+" "+day+" "+hour+":"+minute+"(UTC+9)";

        // A Korean UI gets the month-day-hour-minute wording; every other language keeps the
        // month-name form built above.
        if(CM.get().lang.equals("ko")){
            engContent = month+"월 "+day+"일 "+hour+"시 "+minute+"분(UTC+9)";
        }
        binding.broadcastTimeText.setText(engContent);


        setTitleCount();
        setContentCount();

        // Downloads the current thumbnail as a bitmap and copies it into a temporary file, so file
        // holds a local copy even if the user never picks a new image.
        Glide.with(activity)
                .asBitmap()
                .load(thumbnail)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        File file = GetFile.getFileFromBitmap(activity, resource, "tempThumbnail");
                        // If the bitmap cannot be written, the camera placeholder stays visible
                        // and file is left unchanged.
                        if(file == null) return;
                        setBackground(file, Uri.fromFile(file));
                    }

                });


        editText();
        click();
    }

    void click(){
        binding.backImage.setOnClickListener(v->{
            activityClose();
        });

        // Opens the system image picker only after the image permission is granted; the result
        // comes back in backLauncher.
        binding.thumbnailLayout.setOnClickListener(v->{
            phoneUtils.doRequestImagePermission(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent photoIntent = new Intent(Intent.ACTION_PICK);
                    photoIntent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
                    backLauncher.launch(photoIntent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
                }
            });
        });

        binding.categoryLayout.setOnClickListener(v->{
            // The sheet lists the categories with the current label preselected; the chosen label
            // goes on screen, while category stores the value CategoryChange maps it to for
            // "live".
            DialogBottomSheetDefault dialog = new DialogBottomSheetDefault(activity,
                    CommonStatic.CategoryList(activity),
                    binding.categoryText.getText().toString(),
                    selected -> {
                        binding.categoryText.setText(selected);
                        category = CommonStatic.CategoryChange(activity, "live", selected);
                    }
            );
            dialog.show();
        });

        binding.timeLayout.setOnClickListener(v->{
            showDateDialog();
        });

        // Cancelling first asks for confirmation in a one-line dialog, and deleteStreaming runs
        // only from its confirm button.
        binding.stop.setOnClickListener(v->{
            DialogDefault dialogDefault = new DialogDefault(activity);
            TextView descriptionFirst = dialogDefault.findViewById(R.id.dialog_default_first_text);
            TextView descriptionSecond = dialogDefault.findViewById(R.id.dialog_default_second_text);
            TextView descriptionThird = dialogDefault.findViewById(R.id.dialog_default_third_text);
            TextView btnNext = dialogDefault.findViewById(R.id.dialog_default_confirm);

            descriptionFirst.setText(activity.getString(R.string.really_cancel_live_streaming));

            descriptionSecond.setVisibility(View.GONE);
            descriptionThird.setVisibility(View.GONE);

            btnNext.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    deleteStreaming();
                }
            });
            dialogDefault.show();
        });

        // Saves straight away with the current field values; no client-side checks run here.
        binding.confirm.setOnClickListener(v->{
            editStreaming();
        });
    }

    void editText(){
        binding.titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                // Pasting past 80 characters cuts the text and sets it back, which calls this
                // watcher again with exactly 80 characters, so the second pass skips the cut. The
                // cursor is then moved to the end, since setText would otherwise leave it at the
                // start.
                if (str.length() > 80) {
                    str = str.substring(0, 80);
                    binding.titleEdit.setText(str);
                    binding.titleEdit.setSelection(80);
                }

                title = str;
                setTitleCount();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        binding.contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                // The same cap applies to the description at 3000 characters; pasting 3010
                // characters keeps the first 3000.
                if (str.length() > 3000) {
                    str = str.substring(0, 3000);
                    binding.contentEdit.setText(str);
                    binding.contentEdit.setSelection(3000);
                }

                content = str;
                setContentCount();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }

    void editStreaming(){
        // The arguments are matched to apply_live by position, so their order matters; resultStamp
        // is sent as epoch seconds in text form.
        RetrofitSender.getClient().apply_live(
                streamingId,
                title,
                content,
                category,
                donation,
                limitCount,
                age,
                chat,
                String.valueOf(resultStamp),
                "Y"
        ).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A missing body, or any result_code other than 1, leaves the screen open with
                    // no message; only read and parse failures are logged.
                    if (response.body() == null) return;
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int result_code = Integer.parseInt(jsonObject.get("result_code").toString());
                    if (result_code != 1) return;

                    // Static listener shared with the live list; it is null when that fragment has
                    // not set it, so the check avoids a crash.
                    if(ChannelLiveManageFragment.refreshListener != null)
                        ChannelLiveManageFragment.refreshListener.refresh();

                    finish();
                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Live info edit error " + e);
                }
            }
        });
    }

    void deleteStreaming(){
        RetrofitSender.getClient().delete_live(
                streamingId
        ).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject data = new JSONObject(response.body().string());
                    int code = Integer.parseInt(data.get("result_code").toString());

                    // This result code gets its own message and keeps the screen open, so the
                    // stream is not reported as cancelled.
                    if (code == -317) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.disconnect_obs_after_live_close), Toast.LENGTH_SHORT);
                        return;
                    }

                    if (code != 1) {
                        return;
                    }

                    if(ChannelLiveManageFragment.refreshListener != null)
                        ChannelLiveManageFragment.refreshListener.refresh();


                    // The confirmation toast is shown before finish() so it outlives the closing
                    // screen.
                    CommonUtil.CustomToast(activity, activity.getString(R.string.complete_live_cancel), Toast.LENGTH_SHORT);
                    finish();

                } catch (IOException | JSONException e) {
                    Log.e("DraroliaLog", "Comment Delete Json Exception " + e);
                }
            }
        });
    }

    void showDateDialog(){
        DialogBottomSheetDate dialog = new DialogBottomSheetDate(activity);
        TextView mTvNext = dialog.findViewById(R.id.confirm);
        DatePicker datePicker = dialog.findViewById(R.id.sheet_birth_date_picker);

        if (mTvNext == null || datePicker == null) {
            return;
        }

        mTvNext.setText(activity.getString(R.string.next));
        // Limits the picker to the range from today through calMax, so past days and days beyond
        // that range cannot be chosen.
        datePicker.setMinDate(new Date().getTime());
        datePicker.setMaxDate(calMax.getTime().getTime());

        // Seeds date from the picker's current values before init, so pressing next without
        // touching the picker still yields a day; month index 2 and day 7 append 03 and 07 to the
        // year.
        int month = datePicker.getMonth() + 1;

        String monthS = String.valueOf(month);

        if (month < 10) {
            monthS = "0" + monthS;
        }

        date = datePicker.getYear() + monthS + String.format(Locale.getDefault(), "%02d", datePicker.getDayOfMonth());

        // init takes a zero-based month, hence the minus one on defaultDate's month; its listener
        // pads the one-based month and the day to two digits each.
        datePicker.init(
                Integer.parseInt(defaultDate.substring(0,4)),
                Integer.parseInt(defaultDate.substring(4,6))-1,
                Integer.parseInt(defaultDate.substring(6,8)),
                (view, year, monthOfYear, dayOfMonth) -> {
                    String pickedDate = String.valueOf(year);
                    pickedDate += String.format(Locale.getDefault(), "%02d", monthOfYear + 1);
                    pickedDate += String.format(Locale.getDefault(), "%02d", dayOfMonth);

                    date = pickedDate;
                }
        );

        mTvNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Falls back to today if date is still empty; the time sheet must open only after
                // date is set, because its confirm step reads date by substring.
                if (TextUtils.isEmpty(date)) {
                    date = defaultDate;
                }
                showTimeDialog();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    void showTimeDialog(){
        DialogBottomSheetTime dialog = new DialogBottomSheetTime(activity, 10);
        TextView mTvNext = dialog.findViewById(R.id.confirm);
        TimePicker timePicker = dialog.findViewById(R.id.time_picker);

        if (mTvNext == null || timePicker == null) {
            return;
        }

        timePicker.setIs24HourView(true);
        // getHour and getMinute need API 23, so below that level time keeps its earlier value
        // until the picker changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String hour = String.valueOf(timePicker.getHour());
            // Appends a zero to the picker's minute value, so a reported 3 becomes "30"; with a
            // single-digit value and the padded hour, time is four characters in HHmm form.
            String minute = String.valueOf(timePicker.getMinute()) + "0";
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            time = hour + minute;
        }

        timePicker.setOnTimeChangedListener((timePicker1, hour, minute) -> {
            String h = String.valueOf(hour);
            String m = String.valueOf(minute) + "0";

            if( h.length() == 1 ) {
                h = "0" + h;
            }

            time = h + m;
        });

        mTvNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.isEmpty(time)) {
                    time = defaultTime;
                }

                String month = date.substring(4,6);
                String day = date.substring(6,8);
                String hour = time.substring(0,2);
                String minutes = time.substring(2,4);

                // The pattern parses in the device's default time zone, so the stamp stands for
                // the device-local wall time; the label below then shows it in UTC+9, so 14:30
                // picked on a device set to UTC reads 23:30.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());

                long currentUnixStamp = System.currentTimeMillis()/1000;

                try {
                    Date mDate = sdf.parse(date + hour + minutes);
                    // If parsing fails or yields null, the stamp falls back to the current time in
                    // seconds.
                    resultStamp = currentUnixStamp;
                    if(mDate != null){
                        resultStamp = mDate.getTime()/1000;
                    }

                } catch (ParseException e) {
                    resultStamp = currentUnixStamp;
                }

                // Takes month, day, hour and minute again from the stamp, so the label shows UTC+9
                // values rather than the picked local ones.
                String utc9Time = CommonUtil.Utc9Time(resultStamp);
                month = utc9Time.substring(0, 2);
                day = utc9Time.substring(2, 4);
                hour = utc9Time.substring(4, 6);
                minutes = utc9Time.substring(6, 8);

                String monthName = CommonUtil.convertMonth(Integer.parseInt(month));
                String engContent = monthName+" "+day+" "+hour+":"+minutes+"(UTC+9)";

                // Both forms show the stamp in UTC+9 and carry the UTC+9 label.
                if(CM.get().lang.equals("ko")){
                    engContent = month+"월 "+day+"일 "+hour+"시 "+minutes+"분(UTC+9)";
                }
                binding.broadcastTimeText.setText(engContent);

                dialog.cancel();
            }
        });

        dialog.show();
    }

    void setTitleCount() {
        // The counter shows the current length against the 80 cap, for example "12/80".
        binding.titleCountText.setText(title.length() + "/" + 80);
    }

    void setContentCount() {
        binding.contentCountText.setText(content.length() + "/" + 3000);
    }

    /**
     * Stores the file for later use and replaces the camera placeholder with the image.
     */
    void setBackground(File imageFile, Uri uri) {
        file = imageFile;
        binding.camera.setVisibility(View.GONE);
        Glide.with(activity)
                .load(uri)
                .into(binding.thumbnail);
    }

    /**
     * Registered as a field initializer so that it exists before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> backLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick is ignored without a message, while a result that carries no
                // data shows a not-found toast.
                if (result.getResultCode() != Activity.RESULT_OK) return;
                Intent intent = result.getData();

                if (intent == null) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_found), Toast.LENGTH_SHORT);
                    return;
                }

                // An image that GetFile cannot turn into a file is ignored, and the previous
                // thumbnail stays.
                File file = GetFile.getImageFile(activity, intent);
                if (file == null) {
                    return;
                }

                // The picked content Uri is shown directly, while file keeps the local copy.
                setBackground(file, intent.getData());
            }
    );

    /**
     * Finishes with a slide animation; the back button goes through the same path, so both ways
     * out look alike.
     */
    void activityClose(){
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    @Override
    public void onBackPressed() {
        activityClose();
    }
}
