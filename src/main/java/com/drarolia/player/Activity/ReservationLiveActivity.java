/*
 * Collects the settings for a scheduled live broadcast, lets the user edit the title, content and
 * category, and pick a future start time, then uploads everything as one multipart request. The
 * broadcast options (openType, type, age, chat, password, count, donation) and an optional
 * thumbnail file arrive as intent extras. Each edit, category choice or time change updates a
 * field and reruns checkComplete, which gates the next button. Time picking is a two-step chain:
 * the date sheet stores yyyyMMdd in date and opens the time sheet, which turns date plus HHmm into
 * epoch seconds in resultStamp. A successful upload opens the completion screen, and its RESULT_OK
 * is passed back before this screen finishes.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogBottomSheetDate;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogBottomSheetTime;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityReservationLiveBinding;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ReservationLiveActivity extends AppCompatActivity {

    ActivityReservationLiveBinding binding;
    Activity activity;
    /**
     * Set only by checkComplete; the next button ignores taps while it is false.
     */
    boolean complete;
    String title, content, category, openType, type, age, chat, password, count, donation, defaultDate, defaultTime, date, time;
    boolean today;
    /**
     * Latest date the date picker allows, computed once in onCreate.
     */
    Calendar calMax;
    File thumbnail;
    /**
     * Chosen start time in epoch seconds; 0 means no time is set, which checkComplete treats as
     * incomplete.
     */
    long resultStamp = 0;

    /**
     * Result of the thumbnail screen: RESULT_OK closes this screen too, without setting a result
     * of its own.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    });
    //예약생방송 설정 후 완료창에서 확인버튼을 누르면 RESULT_OK 값을 받아 해당 Activity에서도 finish...
    ActivityResultLauncher<Intent> reserveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reservation_live);
        activity = ReservationLiveActivity.this;

        CommonUtil.StatusBarColor(activity, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ReservationLiveActivity"));

        Intent intent = getIntent();
        // May be null; in that case the next button routes to the thumbnail screen instead of
        // uploading.
        thumbnail = (File) intent.getSerializableExtra("file");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        category = intent.getStringExtra("category");
        openType = intent.getStringExtra("openType");
        type = intent.getStringExtra("type");
        age = intent.getStringExtra("age");
        chat = intent.getStringExtra("chat");
        password = intent.getStringExtra("password");
        count = intent.getStringExtra("count");
        donation = intent.getStringExtra("donation");

        binding.titleEdit.setText(title);
        binding.contentEdit.setText(content);
        binding.categoryText.setText(category);

        // Today's date and the current time in local time, e.g. "20240315" and "1430"; they seed
        // the date picker and are used when the user confirms without moving a picker.
        defaultDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().getTime());
        defaultTime = new SimpleDateFormat("HHmm", Locale.getDefault()).format(Calendar.getInstance().getTime());

        // Now plus one month minus one day, so starting on the 15th of a month the last selectable
        // day is the 14th of the next month.
        calMax = Calendar.getInstance();
        calMax.setTime(new Date());
        calMax.add(Calendar.MONTH, 1);
        calMax.add(Calendar.DATE, -1);

        // Both counters read length() directly, so the title and content extras must be non-null
        // at this point.
        setTitleCount();
        setContentCount();
        editText();
        click();
    }

    void click() {
        binding.close.setOnClickListener(view -> activityCancel());
        // The sheet opens with the current category preselected; the picked value replaces the
        // label and the field, then completeness is re-evaluated.
        binding.categoryLayout.setOnClickListener(view -> new DialogBottomSheetDefault(activity, CommonStatic.CategoryList(activity), binding.categoryText.getText().toString(), value -> {
            binding.categoryText.setText(value);
            category = value;
            checkComplete();
        }).show());
        binding.timeLayout.setOnClickListener(view -> showDateDialog());
        binding.timeRemoveImage.setOnClickListener(v -> {
            // Clearing the time resets resultStamp to 0, which makes checkComplete disable the
            // next button again.
            resultStamp = 0;
            binding.setTimeLayout.setVisibility(View.GONE);
            binding.timeSelectText.setVisibility(View.VISIBLE);
            checkComplete();
        });
        binding.next.setOnClickListener(view -> {
            if (!complete) {
                return;
            }
            if (thumbnail == null) {    //썸네일을 등록하지 않는 경우 이동
                Intent intent = new Intent(activity, SetLiveThumbnailActivity.class);
                // This path only opens the thumbnail screen; when that screen returns RESULT_OK,
                // launcher closes this one, and no upload is started from here.
                intent.putExtra("create", false);
                launcher.launch(intent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            } else {  //썸네일이 등록된 경우
                applyStreaming();
            }
        });
    }

    /**
     * Builds one text/plain part per setting plus the thumbnail part named "thumb", and sends them
     * with register_live. It needs a non-null thumbnail, and title, openType, type, age, chat,
     * count and donation are read without null checks.
     */
    void applyStreaming() {
        RequestBody fileBody = RequestBody.create(thumbnail, MediaType.parse("multipart/form-data"));
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("thumb", thumbnail.getName(), fileBody);
        RequestBody title = RequestBody.create(this.title, MediaType.parse("text/plain"));
        RequestBody content = RequestBody.create(TextUtils.isEmpty(this.content) ? "" : this.content, MediaType.parse("text/plain"));
        // The displayed category label is converted by CategoryChange with the "live" key before
        // it is sent.
        RequestBody category = RequestBody.create(CommonStatic.CategoryChange(activity, "live", this.category), MediaType.parse("text/plain"));
        RequestBody openType = RequestBody.create(this.openType, MediaType.parse("text/plain"));
        RequestBody type = RequestBody.create(this.type, MediaType.parse("text/plain"));
        RequestBody timestamp = RequestBody.create(String.valueOf(resultStamp), MediaType.parse("text/plain"));
        // Maps the age label to a number: the nineteen label gives 19, the fifteen label gives 15,
        // and any other label gives 0.
        RequestBody age = RequestBody.create(String.valueOf(this.age.equals(activity.getString(R.string.nineteen_limit)) ? 19 : this.age.equals(activity.getString(R.string.fifteen_limit)) ? 15 : 0), MediaType.parse("text/plain"));
        // Chat becomes "Y" only when the label equals the "use" string; donation below becomes "N"
        // only when it equals the "prohibition" string.
        RequestBody chat = RequestBody.create(this.chat.equals(activity.getString(R.string.use)) ? "Y" : "N", MediaType.parse("text/plain"));
        // An empty or missing password produces a null part rather than an empty one.
        RequestBody password = TextUtils.isEmpty(this.password) ? null : RequestBody.create(this.password, MediaType.parse("text/plain"));
        RequestBody chatLimit = RequestBody.create(this.count, MediaType.parse("text/plain"));
        RequestBody donation = RequestBody.create(this.donation.equals(activity.getString(R.string.prohibition)) ? "N" : "Y", MediaType.parse("text/plain"));
        // Always "Y", which marks this registration as a scheduled broadcast.
        RequestBody scheduling = RequestBody.create("Y", MediaType.parse("text/plain"));
        RetrofitSender.getClient().register_live(multipartBody, title, content, category, openType, type, timestamp, age, chat, password, chatLimit, donation, scheduling).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // With no body nothing happens, and the user stays on this screen.
                if (response.body() == null) {
                    return;
                }
                try {
                    // Only result_code 1 opens the completion screen; any other code leaves the
                    // screen as is, and parse errors are only logged.
                    int result = Integer.parseInt(new JSONObject(response.body().string()).get("result_code").toString());
                    if (result == 1) {
                        Intent intent = new Intent(activity, ReservationCompleteActivity.class);
                        reserveLauncher.launch(intent);
                    }
                } catch (IOException | JSONException ex) {
                    Log.e("DraroliaLog", "Streaming register parsing error " + ex);
                }
            }
        });
    }

    void showDateDialog() {
        // Opens the date sheet; nothing is shown if the layout lacks the confirm button or the
        // picker.
        DialogBottomSheetDate dialog = new DialogBottomSheetDate(activity);

        TextView confirm = dialog.findViewById(R.id.confirm);
        DatePicker picker = dialog.findViewById(R.id.sheet_birth_date_picker);

        if (confirm != null && picker != null) {
            confirm.setText(activity.getString(R.string.next));
            // The earliest selectable day is today and the latest is calMax.
            picker.setMinDate(new Date().getTime());
            picker.setMaxDate(calMax.getTime().getTime());
            // Clears any date from an earlier pick, so an unchanged picker falls back to
            // defaultDate on confirm.
            date = null;
            // DatePicker months are 0-based, so 1 is subtracted here and added back in the
            // listener; month index 2 and day 5 become "0305" after the year.
            picker.init(Integer.parseInt(defaultDate.substring(0, 4)), Integer.parseInt(defaultDate.substring(4, 6)) - 1, Integer.parseInt(defaultDate.substring(6, 8)),
                    (datePicker, year, monthOfYear, dayOfMonth) -> date = year + (String.format(Locale.getDefault(), "%02d", monthOfYear + 1)) + String.format(Locale.getDefault(), "%02d", dayOfMonth));

            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (TextUtils.isEmpty(date)) {
                        date = defaultDate;
                    }
                    // Opens the time sheet first and then closes this one, so the two sheets run
                    // one after the other.
                    today = date.equals(defaultDate);
                    showTimeDialog();
                    dialog.cancel();
                }
            });

            dialog.show();
        }
    }

    void showTimeDialog() {
        // The second step of the chain; it reads date, which the date sheet has just set.
        DialogBottomSheetTime dialog = new DialogBottomSheetTime(activity, 10);
        TextView confirm = dialog.findViewById(R.id.confirm);
        TimePicker picker = dialog.findViewById(R.id.time_picker);

        if (confirm != null && picker != null) {
            picker.setIs24HourView(true);

            // getHour and getMinute exist only from API 23. On older devices time keeps the
            // previous pick, or stays null and falls back to defaultTime on confirm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String h = String.valueOf(picker.getHour());
                // The minute gets a trailing "0", so minute 3 becomes "30" and 0 becomes "00".
                String m = String.valueOf(picker.getMinute()) + "0";
                if (h.length() == 1)
                    h = "0" + h;
                time = h + m;
            }

            // Each picker change repeats the same formatting, padding the hour, e.g. hour 9,
            // minute 4 gives "0940".
            picker.setOnTimeChangedListener((timePicker, h, m) -> {
                String hour = String.valueOf(h);
                String minute = String.valueOf(m) + "0";
                if (hour.length() == 1)
                    hour = "0" + hour;
                time = hour + minute;
            });

            confirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (TextUtils.isEmpty(time)) {
                        time = defaultTime;
                    }

                    String month = date.substring(4, 6);
                    String day = date.substring(6, 8);

                    String hour = time.substring(0, 2);
                    String minute = time.substring(2, 4);

                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());

                    long parsedTime;
                    long selectedTime;
                    // The current time in seconds, to match parsedTime.
                    long current = System.currentTimeMillis() / 1000;

                    try {
                        // Parsed in the device's default time zone, e.g. "202403151430" is 14:30
                        // local. On a parse failure parsedTime equals current, so the check below rejects
                        // it.
                        Date parse = format.parse(date + time);
                        if (parse != null) {
                            parsedTime = parse.getTime() / 1000;
                        } else {
                            parsedTime = current;
                        }
                    } catch (ParseException e) {
                        parsedTime = current;
                    }
                    selectedTime = parsedTime;

                    // A time that is not strictly later than now shows a toast and keeps the sheet
                    // open, leaving resultStamp unchanged.
                    if (selectedTime <= current) {
                        CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_time), Toast.LENGTH_LONG);
                        return;
                    }
                    resultStamp = selectedTime;

                    // The returned string is read as MMddHHmm: characters 0–2 month, 2–4 day, 4–6
                    // hour, 6–8 minute.
                    String utc9Time = CommonUtil.Utc9Time(resultStamp);
                    month = utc9Time.substring(0, 2);
                    day = utc9Time.substring(2, 4);
                    hour = utc9Time.substring(4, 6);
                    minute = utc9Time.substring(6, 8);

                    String englishTime = CommonUtil.convertMonth(Integer.parseInt(month)) + " " + day + " " + hour + ":" + minute + " (UTC+9)";
                    String koreanTime = month + "월 " + day + "일 " + hour + "시 " + minute + "분(UTC+9)";
                    // The label is Korean when the app language is "ko" and English otherwise.
                    String selectedDate = CM.get().lang.equals("ko") ? koreanTime : englishTime;

                    binding.timeText.setText(selectedDate);
                    binding.setTimeLayout.setVisibility(View.VISIBLE);
                    binding.timeSelectText.setVisibility(View.GONE);

                    checkComplete();
                    dialog.cancel();
                }
            });

            dialog.show();
        }
    }

    void editText() {
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Calling setText inside the watcher fires onTextChanged again with exactly 80
                // characters, which then passes the length check. Pasting 85 characters keeps the
                // first 80 and puts the cursor at the end.
                String text = charSequence.toString();
                if (text.length() > 80) {
                    text = text.substring(0, 80);
                    binding.titleEdit.setText(text);
                    binding.titleEdit.setSelection(80);
                }
                title = text;
                setTitleCount();
                checkComplete();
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
                // Same truncation as the title, with a 3000-character cap.
                String text = charSequence.toString();
                if (text.length() > 3000) {
                    text = text.substring(0, 3000);
                    binding.contentEdit.setText(text);
                    binding.contentEdit.setSelection(3000);
                }
                content = text;
                setContentCount();
                checkComplete();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    void setTitleCount() {
        // Shows the used length against the cap, e.g. "12/80".
        binding.titleCountText.setText(title.length() + "/80");
    }

    void setContentCount() {
        binding.contentCountText.setText(content.length() + "/3000");
    }

    void checkComplete() {
        // Next is enabled only with a non-empty title, a non-empty category and a picked start
        // time; content is optional.
        complete = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(category) && resultStamp != 0;
        if (complete) {
            binding.next.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            binding.next.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        } else {
            binding.next.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            binding.next.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the close button, returning RESULT_CANCELED.
        activityCancel();
    }

    void activityCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
