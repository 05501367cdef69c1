/*
 * Lets the user pick a list category and a date range, then hands them back to the caller as an
 * activity result. Intent extras seed the fields: a period other than -1 goes through settingDay,
 * while -1 means explicit start and end strings are parsed and shown. startDate and endDate carry
 * compact digit-only dates for the result, while the two date TextViews show dotted dates. Preset
 * periods, the two-step calendar sheets and the reset button all write these same shared fields,
 * and the search button returns them only when category and both dates are non-empty.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityLiveItemFilterBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LiveItemFilterActivity extends AppCompatActivity {

    Activity activity;
    ActivityLiveItemFilterBinding binding;

    CommonEnum.LiveItemList type;
    /**
     * Number of days for a preset (0, 7, 30, 90, 365), or -1 for a custom range; convertDate turns
     * it into the label text.
     */
    int datePeriod;

    /**
     * Compact yyyyMMdd strings that are returned as the "start" and "end" extras; the screen shows
     * the dotted form instead.
     */
    String startDate, endDate;
    String category, defaultCategory;
    /**
     * True only after the refund category is picked; every category pick and the reset button
     * clear it first.
     */
    boolean refund;
    /**
     * Earliest date either picker allows: two years back and then one day forward, so today plus
     * the past two years minus a day are selectable.
     */
    Calendar calMin;
    String calStart; // 시작날짜
    String calEnd; // 끝나는 날짜
    /**
     * Captured once in onCreate in yyyy.MM.dd form; setCalendarDate reads its year, month and day
     * by fixed character positions, so the pattern and this string must stay in step.
     */
    String today;
    SimpleDateFormat format;
    SimpleDateFormat customFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_item_filter);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White); // 상태바 색깔 변경
        getLifecycle().addObserver(new AppObserver(activity, "LiveItemFilterActivity"));

        // 액티비티 호출 시 각 조건 받음
        type = (CommonEnum.LiveItemList) getIntent().getSerializableExtra("type");
        this.category = getIntent().getStringExtra("category");
        // An absent extra means the 7-day preset; -1 tells the code below to use the "start" and
        // "end" extras instead.
        this.datePeriod = getIntent().getIntExtra("datePeriod", 7);
        this.startDate = getIntent().getStringExtra("start");
        this.endDate = getIntent().getStringExtra("end");

        format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()); // 화면용 데이터 형식
        customFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()); // 전달용 데이터 형식
        today = format.format(Calendar.getInstance().getTime()); // Calendar 사용시 초기 날짜값 기본 설정하기 위함

        // 달력에서 선택할 최소 날짜 설정하기 위함 (현재부터 2년 전)
        calMin = Calendar.getInstance();
        calMin.setTime(new Date());
        calMin.add(Calendar.YEAR, -2);
        calMin.add(Calendar.DAY_OF_MONTH, +1);

        // 초기화 시 사용할 기본 유형 카테고리
        this.defaultCategory = this.category;
        // For refill lists, reset restores the refill label rather than whatever category the
        // caller passed in.
        if(type == CommonEnum.LiveItemList.Refill)
            this.defaultCategory = activity.getString(R.string.refill_list);

        // 기간 설정 조건이 있을 경우
        if(this.datePeriod != -1) {
            settingDay(this.datePeriod);
        } else {
            try {
                // Text that customFormat cannot parse throws ParseException, and the catch below
                // falls back to the 7-day preset.
                Date _startDate = customFormat.parse(startDate);
                Date _endDate = customFormat.parse(endDate);

                if(_startDate == null || _endDate == null) {
                    this.datePeriod = 7;
                    settingDay(this.datePeriod); // 오류가 발생할 경우는 7일로 기본 설정하기 위함
                } else {
                    String start = format.format(_startDate);
                    String end = format.format(_endDate);

                    Date time = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(time);

                    // Only the displayed text is converted here; startDate and endDate keep the
                    // caller's compact strings for the result.
                    binding.startDate.setText(start);
                    binding.endDate.setText(end);
                }
            } catch (ParseException e) {
                this.datePeriod = 7;
                settingDay(this.datePeriod); // 오류가 발생할 경우는 7일로 기본 설정하기 위함
            }
        }

        // Must run after type is read from the intent, because the title and arrow depend on it.
        setTitle();

        // 유형은 각각 카테고리
        binding.typeText.setText(this.category);

        // 기간은 한글로 친절하게 보여줌
        binding.dateText.setText(convertDate(this.datePeriod));

        Click();
    }

    void Click() {
        binding.close.setOnClickListener(v -> finish());

        binding.typeLayout.setOnClickListener(v -> {
            // Only refill lists let the category change; setTitle also hides the arrow for every
            // other type.
            if(type == CommonEnum.LiveItemList.Refill) { // 유형은 재인출내역에만 해당
                ArrayList<String> typeList = getTypes();

                new DialogBottomSheetDefault(activity, typeList, binding.typeText.getText().toString(), category -> {
                    // Cleared before matching, so only the refund branch below leaves it true.
                    refund = false;

                    // 카테고리 선택에 따라 페이지 타입에도 영향을 끼칠 수 있음 (재인출이 고유하게 환불 유형이 있기 때문)
                    if(category.equals(activity.getString(R.string.refill_list))) {
                        type = CommonEnum.LiveItemList.Refill; // 재인출
                    }else if(category.equals(activity.getString(R.string.refund_list))) {
                        type = CommonEnum.LiveItemList.Refill; // 재인출
                        refund = true; // 환불
                    }else if(category.equals(activity.getString(R.string.all))) {
                        type = CommonEnum.LiveItemList.Refill; // 재인출
                    }else if(category.equals(activity.getString(R.string.take_list))) {
                        type = CommonEnum.LiveItemList.Receive; // 수신내역
                    }else if(category.equals(activity.getString(R.string.translate_list))) {
                        type = CommonEnum.LiveItemList.Translate; // 송금내역
                    }else if(category.equals(activity.getString(R.string.donation_list))) {
                        type = CommonEnum.LiveItemList.Donation; // 송신내역
                    }

                    // Inside a lambda, this still means the activity, so this writes the field
                    // while the lambda parameter of the same name supplies the value.
                    this.category = category; // category 데이터 업데이트

                    binding.typeText.setText(category);
                }).show();
            }
        });

        binding.selectDateLayout.setOnClickListener(v -> {
            ArrayList<String> dates = getDates();

            // The current label is passed so the sheet can match it against the offered entries.
            new DialogBottomSheetDefault(activity, dates, binding.dateText.getText().toString(), key -> {
                // 바텀시트 팝업에서 선택된 값에 따라 기간 변경
                if(key.equals(activity.getString(R.string.today))) {
                    // Each preset label maps to the day count that settingDay and convertDate both
                    // understand.
                    settingDay(0);
                }else if(key.equals(activity.getString(R.string.recent_7))) {
                    settingDay(7);
                }else if(key.equals(activity.getString(R.string.recent_1month))) {
                    settingDay(30);
                }else if(key.equals(activity.getString(R.string.recent_3month))) {
                    settingDay(90);
                }else if(key.equals(activity.getString(R.string.recent_1year))) {
                    settingDay(365);
                }else {
                    // 기간 설정일 경우는 달력이 열리고 버튼 누르도록 유도하기 위함
                    setCalendarDate();
                    // Set after setCalendarDate returns, and the sheets only show without
                    // blocking, so the period is -1 even if the user dismisses them; startDate and
                    // endDate keep their old values until a range is confirmed.
                    datePeriod = -1;
                }

                // 선택된 기간값을 한글로 치환해서 보여줌
                binding.dateText.setText(key);
            }).show();
        });

        // 시작날짜/끝나는 날짜 클릭 시 달력 열기
        binding.startDate.setOnClickListener(v -> setCalendarDate());
        binding.endDate.setOnClickListener(v -> setCalendarDate());

        // Puts category, refund, label and range back to their starting defaults.
        binding.resetButton.setOnClickListener(v -> {
            // 각 타입별 기본값으로 설정
            category = defaultCategory;
            refund = false;

            // 선택된 기본 데이터값을 한글로 치환해서 보여줌
            binding.typeText.setText(category);
            binding.dateText.setText(activity.getString(R.string.recent_7));

            // 7일로 셋팅
            settingDay(7);
        });

        // If the category or either date is empty, the click does nothing and shows no message.
        binding.searchButton.setOnClickListener(v -> {
            // 조건체크
            if(!TextUtils.isEmpty(category)) {
                if(!TextUtils.isEmpty(startDate)) {
                    if(!TextUtils.isEmpty(endDate)) {
                        Intent intent = new Intent();

                        // 새롭게 선택된 조건 모두 전달함
                        intent.putExtra("type", type);
                        intent.putExtra("refund", refund);
                        intent.putExtra("category", category);
                        intent.putExtra("start", startDate);
                        intent.putExtra("end", endDate);
                        // Lets the caller tell a preset (its day count) from a custom range (-1).
                        intent.putExtra("period", datePeriod);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    // 리스트 타입에 따라 다른 타이틀 보여줘야 함
    void setTitle() {
        String title = "";
        int visible = View.GONE;
        // The default branch covers Refill and any other non-listed value, and it is the only one
        // that shows the type arrow.
        switch (type) {
            default:
                title = activity.getString(R.string.item_refill_list);
                visible = View.VISIBLE;
                break;
            case Donation:
                title = activity.getString(R.string.send_item_list);
                break;
            case Receive:
                title = activity.getString(R.string.receive_donation_list);
                break;
            case Translate:
                title = activity.getString(R.string.transfer_cfxt_list);
                break;
        }

        binding.titleText.setText(title);
        binding.typeArrowImage.setVisibility(visible);
    }

    // 0/7/30/90/365일 셋팅
    void settingDay(int day) {
        // Stored first so convertDate and the search result see the same period that the dates
        // below are built from.
        this.datePeriod = day; // 기간 값 업데이트

        SimpleDateFormat detailSDF = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Date time = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        // 기간을 셋팅해주기 위한 과정
        switch (day) {
            // Start is moved back one day less than the period so the range includes today; for 7,
            // start is six days before today, giving seven days in total.
            case 0:
                cal.add(Calendar.DAY_OF_MONTH, 0);
                break;
            case 7:
                cal.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 30:
                cal.add(Calendar.DAY_OF_MONTH, -29);
                break;
            case 90:
                cal.add(Calendar.DAY_OF_MONTH, -89);
                break;
            // One year back plus one day likewise gives a 365- or 366-day inclusive span ending
            // today.
            case 365:
                cal.add(Calendar.YEAR, -1);
                cal.add(Calendar.DAY_OF_MONTH, +1);
                break;
        }

        // A day count with no case here leaves cal at today, so start equals end.
        String start = detailSDF.format(cal.getTime());
        // End always comes from a fresh Calendar, so it is today whatever the period.
        String end = detailSDF.format(Calendar.getInstance().getTime());
        // Removing the dots turns yyyy.MM.dd into the compact yyyyMMdd form used for the result.
        startDate = start.replaceAll("\\.", ""); // { .(마침표) } 값 제거해서 시작날짜  가공
        endDate = end.replaceAll("\\.", ""); // { .(마침표) } 값 제거해서 끝나는 날짜 가공
        binding.startDate.setText(start);
        binding.endDate.setText(end);
    }

    /**
     * Opens a start-date sheet whose confirm button opens a second end-date sheet; only that
     * second confirm writes startDate and endDate, after checking the order.
     */
    void setCalendarDate() {
        // 시작날짜 선택
        calStart = null;
        DialogBottomSheetBirth dialogBottomSheetBirth = new DialogBottomSheetBirth(activity);

        TextView confirmText = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_confirm_text);
        TextView titleText = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_title_text);
        DatePicker datePicker = dialogBottomSheetBirth.findViewById(R.id.sheet_birth_date_picker);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(activity.getString(R.string.start_day));
        confirmText.setText(activity.getString(R.string.next));

        // The picker allows only dates from calMin up to now.
        datePicker.setMinDate(calMin.getTime().getTime()); // 최소 선택 날짜, 현재부터 2년 전
        datePicker.setMaxDate(new Date().getTime());    // 최대 선택 날짜, 현재

        // Month is reduced by one because DatePicker months are zero-based; the listener fires
        // only when the date changes, which is why calStart may still be null on confirm.
        datePicker.init(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, Integer.parseInt(today.substring(8, 10)), (view, year, monthOfYear, dayOfMonth) -> {
            String _sYear = year + ".";
            // Zero padding keeps month and day at two digits, so the dotted date is fixed width;
            // for example monthOfYear 2 becomes "03.".
            String _sMonth = String.format(Locale.getDefault(), "%02d", monthOfYear + 1) + ".";
            String _sDay = String.format(Locale.getDefault(), "%02d", dayOfMonth);

            // 시작날짜 저장
            calStart = _sYear + _sMonth + _sDay;
        });

        // 다음 클릭시, 끝나는날 선택 가능하도록
        confirmText.setOnClickListener(v -> {
            if (TextUtils.isEmpty(calStart)) // 시작날짜를 선택하지 않았다면 현재 날짜 넣어줌
                calStart = format.format(Calendar.getInstance().getTime());

            // The first sheet is hidden but still referenced, so the back button on the second
            // sheet can show it again with calStart unchanged.
            dialogBottomSheetBirth.cancel();

            // 끝나는 날 선택
            calEnd = null;
            DialogBottomSheetBirth dialogBirth2 = new DialogBottomSheetBirth(activity);

            TextView confirmText2 = dialogBirth2.findViewById(R.id.sheet_birth_confirm_text);
            TextView beforeText = dialogBirth2.findViewById(R.id.sheet_birth_before_text);
            TextView titleText2 = dialogBirth2.findViewById(R.id.sheet_birth_title_text);

            beforeText.setVisibility(View.VISIBLE);
            titleText2.setVisibility(View.VISIBLE);
            titleText2.setText(activity.getString(R.string.end_day));
            beforeText.setText(activity.getString(R.string.before));

            DatePicker datePicker2 = dialogBirth2.findViewById(R.id.sheet_birth_date_picker);

            datePicker2.setMinDate(calMin.getTime().getTime()); // 최소 선택 날짜, 현재부터 2년 전
            datePicker2.setMaxDate(new Date().getTime());    // 최대 선택 날짜, 현재

            datePicker2.init(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, Integer.parseInt(today.substring(8, 10)), (view, year, monthOfYear, dayOfMonth) -> {
                String _sYear = year + ".";
                String _sMonth = String.format(Locale.getDefault(), "%02d", monthOfYear + 1) + ".";
                String _sDay = String.format(Locale.getDefault(), "%02d", dayOfMonth);
                // 끝나는 날 저장
                calEnd = _sYear + _sMonth + _sDay;
            });

            // The second sheet stays open until a valid order is confirmed or the back button is
            // pressed.
            confirmText2.setOnClickListener(v2 -> {
                if (TextUtils.isEmpty(calEnd)) // 선택하지 않으면 오늘 날짜로 될 수 있도록
                    calEnd = format.format(Calendar.getInstance().getTime());

                // 끝나는 날이 시작날보다 이전이면 적용하지 않고 안내함
                if (Integer.parseInt(calStart.replaceAll("\\.", "")) <= Integer.parseInt(calEnd.replaceAll("\\.", ""))) {
                    // The fields change only here, after the check, so a rejected range leaves the
                    // earlier dates in place.
                    startDate = calStart.replaceAll("\\.", "");
                    endDate = calEnd.replaceAll("\\.", "");

                    // 선택된 값으로 업데이트 해줌
                    binding.startDate.setText(calStart);
                    binding.endDate.setText(calEnd);
                    dialogBirth2.cancel();
                } else
                    CommonUtil.CustomToast(activity, activity.getString(R.string.check_date), Toast.LENGTH_SHORT);
            });

            // Goes back to the start-date sheet, which still shows the earlier choice because the
            // same dialog instance is reused.
            beforeText.setOnClickListener(v2 -> {
                dialogBirth2.cancel();
                dialogBottomSheetBirth.show();
            });

            dialogBirth2.show();
        });

        dialogBottomSheetBirth.show();
    }

    // 화면을 위한 날짜 설정
    String convertDate(int day) {
        // Starts from the custom-range label, which stays for -1 and any day count without a case.
        String dateText = activity.getString(R.string.recent_set);
        switch(day) {
            case 0:
                dateText = activity.getString(R.string.today);
                break;
            case 7:
                dateText = activity.getString(R.string.recent_7);
                break;
            case 30:
                dateText = activity.getString(R.string.recent_1month);
                break;
            case 90:
                dateText = activity.getString(R.string.recent_3month);
                break;
            case 365:
                dateText = activity.getString(R.string.recent_1year);
                break;
        }
        return dateText;
    }

    /**
     * Builds the options for the type sheet; refill lists get both the refill and refund entries,
     * and each other type gets only its own entry.
     */
    ArrayList<String> getTypes() {
        ArrayList<String> typeList = new ArrayList<>();

        // 기본 타입 + 바꿀 수 있는 타입
        switch (type) {
            case Refill: // 재인출내역
                typeList.add(activity.getString(R.string.refill_list));
                typeList.add(activity.getString(R.string.refund_list));
                break;
            case Donation: // 송신내역
                typeList.add(activity.getString(R.string.donation_list));
                break;
            case Receive: // 수신내역
                typeList.add(activity.getString(R.string.take_list));
                break;
            case Translate: // 송금내역
                typeList.add(activity.getString(R.string.translate_list));
                break;
        }

        return typeList;
    }

    ArrayList<String> getDates() {
        ArrayList<String> dateList = new ArrayList<>();

        // 기본 기간 + 바꿀 수 있는 기간
        switch (type) {
            case Refill:
            case Receive:
            case Donation:
                dateList.add(activity.getString(R.string.recent_7)); // 7일부터 시작
                break;
        }

        dateList.add(activity.getString(R.string.recent_1month));
        dateList.add(activity.getString(R.string.recent_3month));
        dateList.add(activity.getString(R.string.recent_1year));
        // Always last; picking it sends the date sheet handler to its else branch, which opens the
        // calendar.
        dateList.add(activity.getString(R.string.recent_set));

        return dateList;
    }
}
