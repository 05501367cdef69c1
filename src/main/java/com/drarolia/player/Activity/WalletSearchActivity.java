/*
 * Lets the user build a filter for a wallet transaction search and returns it to the calling
 * screen as result extras. The className extra chooses the mode: "HotWalletFragment" gives the
 * platform wallet, and any other value gives the personal (cold) wallet, which changes the coin,
 * category and period choices. Bottom sheet pickers, and a two-step start/end date dialog, write
 * the chosen labels and dates into the bound views. The search button reads those views back and
 * maps the labels to request codes. SettingDay and SettingCalendarDate share the
 * startDate/endDate, today and setDateNum fields, and the search handler reads setDateNum when it
 * builds the result.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogBottomSheetBirth;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityWalletSearchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WalletSearchActivity extends AppCompatActivity {

    Activity activity;
    ActivityWalletSearchBinding binding;

    /**
     * Code values sent back as txType or hotType. The search handler picks among them based on the
     * category label shown on screen.
     */
    String DEPOSIT = "deposit";
    String WITHDRAW = "withdraw";
    String STORAGE = "storage";
    String AGENCY = "agency";
    String CONVERT = "convert";
    String CHANNEL = "channel";
    String LIST = "list";
    String OTHER = "other";
    String MINING = "mining";
    String RECOMMEND = "recommend";

    /**
     * format and today hold the "yyyy.MM.dd" form. SettingCalendarDate reads the year, month and
     * day of today from fixed positions 0-4, 5-7 and 8-10.
     */
    SimpleDateFormat format;
    Date date;
    Calendar cal;
    String day, today;

    /**
     * Lower bounds for the date pickers. calMin sits one year back plus one day, and calRewardMin
     * sits 29 days back, which gives a 30-day window that includes today.
     */
    Date dateMin, dateRewardMin;
    Calendar calMin, calRewardMin;

    /**
     * Kept as fields so each selection callback can cancel the sheet that opened it.
     */
    DialogBottomSheetDefault selectDateDialogBottomSheetDefault;
    DialogBottomSheetDefault selectCoinDialogBottomSheetDefault;
    DialogBottomSheetDefault dialogBottomSheetDefault;

    /**
     * startDate and endDate first hold the display strings from the intent. While a custom range
     * is being picked they hold compact yyyyMMdd digits, and they are turned back into dotted form
     * once the end date is accepted. startSort and endSort are the dash-separated forms that get
     * returned.
     */
    String setDate, startDate, endDate, startSort, endSort;
    /**
     * Period code from SettingDay (1 to 7), or -1 for a custom range. It stays 0 if the user
     * searches with the period from the intent untouched.
     */
    int setDateNum;
    /**
     * Set only by the start picker's change listener, so confirm can tell whether the picker was
     * moved.
     */
    boolean setStartDate;

    String className;
    String coinType;
    String category;
    String datePeriod;
    boolean agency;

    boolean coldWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_search);
        // A non-null state means the activity was recreated. The intent-driven filter state is not
        // rebuilt, so it closes and restarts from the intro screen.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        this.getLifecycle().addObserver(new AppObserver(activity, "WalletSearchActivity"));

        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        coinType = intent.getStringExtra("coinType");
        category = intent.getStringExtra("category");
        datePeriod = intent.getStringExtra("datePeriod");
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        agency = intent.getBooleanExtra("agency", false);


        // className and coinType must be present, because equals is called on both here and in
        // resetFilter. In hot mode, datePeriod is compared the same way.
        if (className.equals("HotWalletFragment")) {
            binding.walletSelectTitle.setText(activity.getString(R.string.platform_wallet));
            coldWallet = false;
            resetFilter(false);
        } else {
            binding.walletSelectTitle.setText(activity.getString(R.string.personal_wallet));
            coldWallet = true;
            resetFilter(true);
        }

        // The picker bounds are worked out once here. Both date dialogs reuse them for the rest of
        // the activity's life.
        dateMin = new Date();
        calMin = Calendar.getInstance();
        calMin.setTime(dateMin);
        calMin.add(Calendar.YEAR, -1);
        calMin.add(Calendar.DAY_OF_MONTH, +1);

        dateRewardMin = new Date();
        calRewardMin = Calendar.getInstance();
        calRewardMin.setTime(dateRewardMin);
        calRewardMin.add(Calendar.DATE, -29);

        format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        today = format.format(Calendar.getInstance().getTime());

        // Shows the range passed in. The search handler later reads these texts back directly.
        binding.walletStartDay.setText(startDate);
        binding.walletEndDay.setText(endDate);

        SetNoticeText();
        Click();
    }

    void Click () {
        // Closes without setResult, so the caller gets a cancelled result and keeps its filter.
        binding.walletSelectCloseImage.setOnClickListener(view -> finish());
        // CheckSortDate blocks the picker for the hot wallet watching category. Otherwise it sets
        // the period label to custom before the picker opens.
        binding.walletStartDay.setOnClickListener(view -> {
            if (CheckSortDate()) SettingCalendarDate();
        });

        binding.walletEndDay.setOnClickListener(view -> {
            if (CheckSortDate()) SettingCalendarDate();
        });

        binding.walletSearchButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.walletCategoryText.getText().toString())) {
                CommonUtil.CustomToast(activity, getString(R.string.please_select_sort), Toast.LENGTH_SHORT);
            } else {
                //날짜
                if (binding.walletStartDay.getText().toString().equals(activity.getString(R.string.start_day))
                        || binding.walletEndDay.getText().toString().equals(activity.getString(R.string.end_day))) {
                    // SettingCalendarDate resets both day texts to these placeholders. If either
                    // is still showing, the custom range was not finished, so searching is
                    // refused.
                    CommonUtil.CustomToast(activity, getString(R.string.check_date), Toast.LENGTH_SHORT);
                    return;
                }
                // Turns "yyyy.MM.dd" into "yyyy-MM-dd" for the request.
                startSort = binding.walletStartDay.getText().toString().replaceAll("\\.", "-");
                endSort = binding.walletEndDay.getText().toString().replaceAll("\\.","-");

                // This local hides the coinType field. Any label other than the two listed maps to
                // KLAY, including the klay_token label offered in cold mode.
                String coinType = binding.walletCoinText.getText().toString();
                String txType = WITHDRAW;
                String category = binding.walletCategoryText.getText().toString();
                String hotType = LIST;

                if (coinType.equals(activity.getString(R.string.cfx_coin_wallet))) {
                    coinType = activity.getString(R.string.CFX);
                } else if (coinType.equals(activity.getString(R.string.cfxt_token))) {
                    coinType = activity.getString(R.string.CFXT);
                } else {
                    coinType = activity.getString(R.string.KLAY);
                }

                // txType starts as WITHDRAW and hotType as LIST, and each branch overrides only
                // what it names. So storage_token_submit keeps hotType LIST, and
                // watching_token_earn keeps txType WITHDRAW while setting hotType to MINING. Any
                // other label, such as input_coin, gives DEPOSIT with LIST.
                if (category.equals(activity.getString(R.string.output_coin))) {
                    txType = WITHDRAW;
                    hotType = LIST;
                } else if (category.equals(activity.getString(R.string.storage_token_submit))) {
                    txType = STORAGE;
                } else if (category.equals(activity.getString(R.string.agency_token_earn))) {
                    txType = AGENCY;
                    hotType = OTHER;
                } else if (category.equals(activity.getString(R.string.creater_token_earn))) {
                    txType = CHANNEL;
                    hotType = OTHER;
                } else if (category.equals(activity.getString(R.string.storage_token_earn))) {
                    txType = STORAGE;
                    hotType = OTHER;
                } else if (category.equals(activity.getString(R.string.convert_token_earn))) {
                    txType = CONVERT;
                    hotType = OTHER;
                } else if (category.equals(activity.getString(R.string.watching_token_earn))) {
                    hotType = MINING;
                } else if (category.equals(activity.getString(R.string.event_reward))) {
                    txType = RECOMMEND;
                    hotType = OTHER;
                } else {
                    txType = DEPOSIT;
                    hotType = LIST;
                }

                // mining is true only for the platform wallet with the watching category. The same
                // category in cold mode leaves it false.
                boolean mining = false;
                if (!coldWallet) {
                    if (category.equals(activity.getString(R.string.watching_token_earn))) {
                        mining = true;
                    }
                }

                Intent resultIntent = new Intent();
                resultIntent.putExtra("coldWallet", coldWallet);
                resultIntent.putExtra("mining", mining);
                resultIntent.putExtra("coinType", coinType);
                resultIntent.putExtra("txType", txType);
                resultIntent.putExtra("start", startSort);
                resultIntent.putExtra("end", endSort);
                // Gives the caller either the period code or -1 for a custom range, next to the
                // explicit start and end strings.
                resultIntent.putExtra("date", setDateNum);
                resultIntent.putExtra("category", category);
                resultIntent.putExtra("hotType", hotType);
                setResult(RESULT_OK, resultIntent);
                overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                finish();
            }
        });

        // Reward categories are offered only for the platform wallet with the CFX coin selected,
        // and the agency entry also needs the agency extra. Every list ends with the input and
        // output entries.
        binding.walletCategoryLayout.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            if (!coldWallet) {
                if (binding.walletCoinText.getText().toString().equals(activity.getString(R.string.cfx_coin_wallet))) {
                    list.add(activity.getString(R.string.watching_token_earn));
                    list.add(activity.getString(R.string.storage_token_earn));
                    list.add(activity.getString(R.string.creater_token_earn));
                    list.add(activity.getString(R.string.convert_token_earn));
                    list.add(activity.getString(R.string.event_reward));
                    if (agency) {
                        list.add(activity.getString(R.string.agency_token_earn));
                    }
                }
            }
            list.add(activity.getString(R.string.input_coin));
            list.add(activity.getString(R.string.output_coin));

            // Picking a category resets the period to the last 7 days. Allowed periods and picker
            // bounds depend on the category, so a custom range chosen earlier might not fit the
            // new one.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, binding.walletCategoryText.getText().toString(), name -> {
                binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_7));
                SettingDay(4);

                binding.walletCategoryText.setText(name);
                binding.walletCategoryText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                SetNoticeText();
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });


        // Cold mode offers CFXT and KLAY, and hot mode offers CFX and CFXT. These match the labels
        // that resetFilter and the search mapping expect.
        binding.walletCoinLayout.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            if (coldWallet) {
                list.add(activity.getString(R.string.cfxt_token));
                list.add(activity.getString(R.string.klay_token));
            } else {
                list.add(activity.getString(R.string.cfx_coin_wallet));
                list.add(activity.getString(R.string.cfxt_token));
            }

            selectCoinDialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, binding.walletCoinText.getText().toString(), name -> {
                // Changing the coin resets the category to a default the new coin's category list
                // contains: watching for hot CFX, otherwise input. The period is reset to 7 days
                // as well.
                if (!coldWallet && name.equals(activity.getString(R.string.cfx_coin_wallet))) {
                    binding.walletCategoryText.setText(activity.getString(R.string.watching_token_earn));
                } else {
                    binding.walletCategoryText.setText(activity.getString(R.string.input_coin));
                }
                binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_7));
                SettingDay(4);
                SetNoticeText();
                binding.walletCoinText.setText(name);
                selectCoinDialogBottomSheetDefault.cancel();
            });
            selectCoinDialogBottomSheetDefault.show();
        });

        // Every list starts with 7 days and ends with the custom entry. For hot wallet watching,
        // the middle choices are 14 days and one month; everywhere else they are one month and
        // three months.
        binding.walletSelectDateLayout.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(activity.getString(R.string.recent_7));
            if (!coldWallet) {
                if (binding.walletCategoryText.getText().toString().equals(activity.getString(R.string.watching_token_earn))) {
                    list.add(activity.getString(R.string.recent_14));
                    list.add(activity.getString(R.string.recent_1month));
                } else {
                    list.add(activity.getString(R.string.recent_1month));
                    list.add(activity.getString(R.string.recent_3month));
                }
            } else {
                list.add(activity.getString(R.string.recent_1month));
                list.add(activity.getString(R.string.recent_3month));
            }
            list.add(activity.getString(R.string.recent_set));

            // Labels map to SettingDay codes that are not in length order (14 days is 7). A label
            // with no match, such as the custom entry, opens the two-step date picker instead.
            selectDateDialogBottomSheetDefault = new DialogBottomSheetDefault(activity, list, binding.walletSelectDateCategory.getText().toString(), name -> {
                if (name.equals(activity.getString(R.string.today))) {
                    SettingDay(1);
                } else if (name.equals(activity.getString(R.string.recent_2))) {
                    SettingDay(2);
                } else if (name.equals(activity.getString(R.string.recent_3))) {
                    SettingDay(3);
                } else if (name.equals(activity.getString(R.string.recent_7))) {
                    SettingDay(4);
                } else if (name.equals(activity.getString(R.string.recent_14))) {
                    SettingDay(7);
                } else if (name.equals(activity.getString(R.string.recent_1month))) {
                    SettingDay(5);
                } else if (name.equals(activity.getString(R.string.recent_3month))) {
                    SettingDay(6);
                } else {
                    SettingCalendarDate();
                }
                // The label is set right after SettingCalendarDate opens its dialog, so the custom
                // label shows even if the user then closes the picker.
                binding.walletSelectDateCategory.setText(name);
                selectDateDialogBottomSheetDefault.cancel();
            });
            selectDateDialogBottomSheetDefault.show();
        });

        // Cold mode ends with CFXT and input. Hot mode ends with CFX and watching. Both go back to
        // the 7-day period and refresh the notice.
        binding.walletSearchResetButton.setOnClickListener(view -> {
            if (coldWallet) {
                binding.walletCategoryText.setText(activity.getString(R.string.watching_token_earn));
                binding.walletCoinText.setText(activity.getString(R.string.cfxt_token));
                binding.walletCategoryText.setText(activity.getString(R.string.input_coin));
            } else {
                binding.walletCoinText.setText(activity.getString(R.string.cfx_coin_wallet));
                binding.walletCategoryText.setText(activity.getString(R.string.watching_token_earn));
            }
            binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_7));
            SettingDay(4);
            SetNoticeText();
        });
    }

    /**
     * Maps the coin code from the intent to its on-screen label: in cold mode "CFXT" gives the
     * CFXT label and anything else KLAY; in hot mode "CFX" gives the CFX label and anything else
     * CFXT. The category and period labels are shown as passed in. In hot mode only, the
     * sort_day_1 label is replaced by the today label.
     */
    void resetFilter (boolean cold) {
        if (cold) {
            binding.walletCoinText.setText(activity.getString(R.string.cfxt_token));
            binding.walletCategoryText.setText(activity.getString(R.string.input_coin));
            binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_7));

            String type = "";

            if (coinType.equals("CFXT")) {
                type = activity.getString(R.string.cfxt_token);
            } else {
                type = activity.getString(R.string.klay_token);
            }

            binding.walletCoinText.setText(type);
            binding.walletCategoryText.setText(category);
            binding.walletSelectDateCategory.setText(datePeriod);
        } else {
            String type = "";
            if (coinType.equals("CFX")) {
                type = activity.getString(R.string.cfx_coin_wallet);
            } else {
                type = activity.getString(R.string.cfxt_token);
            }

            binding.walletCoinText.setText(type);
            binding.walletCategoryText.setText(category);

            if (datePeriod.equals(activity.getString(R.string.sort_day_1))) {
                binding.walletSelectDateCategory.setText(activity.getString(R.string.today));
            } else {
                binding.walletSelectDateCategory.setText(datePeriod);
            }
        }
    }

    /**
     * Has a side effect as well as a check: when selection is allowed, it sets the period label to
     * custom before the picker opens.
     */
    Boolean CheckSortDate() {
        boolean clickable = true;
        if (className.equals("HotWalletFragment")) {
            if (binding.walletCategoryText.getText().toString().equals(activity.getString(R.string.watching_token_earn))) {
                //데이터 선택 불가능
                clickable = false;
            } else {
                //데이터 선택 가능
                binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_set));
            }
        } else {
            //데이터 선택 가능
            binding.walletSelectDateCategory.setText(activity.getString(R.string.recent_set));
        }
        return clickable;
    }

    /**
     * Resets both day texts to placeholders and greys the search button before opening the dialog.
     * Until the end date is accepted, the search handler refuses to run. If the dialogs are
     * dismissed early, the placeholders stay until a new period is picked.
     */
    void SettingCalendarDate() {
        binding.walletStartDay.setText(activity.getString(R.string.start_day));
        binding.walletEndDay.setText(activity.getString(R.string.end_day));
        binding.walletSearchButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        binding.walletSearchButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));

        DialogBottomSheetBirth startDateDialog = new DialogBottomSheetBirth(activity);
        TextView confirm = startDateDialog.findViewById(R.id.sheet_birth_confirm_text);
        TextView title = startDateDialog.findViewById(R.id.sheet_birth_title_text);

        DatePicker datePicker = startDateDialog.findViewById(R.id.sheet_birth_date_picker);
        title.setVisibility(View.VISIBLE);
        title.setText(activity.getString(R.string.start_day));
        confirm.setText(activity.getString(R.string.next));

        // The lower bound follows the same rule as the period list: the 29-day window applies only
        // to hot wallet watching, and everything else uses the one-year window.
        if (coldWallet) {
            datePicker.setMinDate(calMin.getTime().getTime());
        } else {
            if (binding.walletCategoryText.getText().toString().equals(activity.getString(R.string.watching_token_earn))) {
                datePicker.setMinDate(calRewardMin.getTime().getTime());
            } else {
                datePicker.setMinDate(calMin.getTime().getTime());
            }
        }
        datePicker.setMaxDate(new Date().getTime());
        // Opens on today, parsed from the dotted string. One is subtracted from the month because
        // DatePicker months start at 0.
        datePicker.init(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, Integer.parseInt(today.substring(8, 10)), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Builds compact digits with zero padding. For example, month index 2 and day 5
                // give the year followed by 0305.
                startDate = "" + year + String.format(Locale.US, "%02d", month + 1) + String.format(Locale.US, "%02d", dayOfMonth);
                setStartDate = true;
            }
        });

        confirm.setOnClickListener(view -> {
            // The change listener fires only when the user moves the picker. An untouched start
            // picker gives the date it shows. The flag is cleared so the next open starts fresh.
            if (setStartDate) {
                setStartDate = false;
            } else {
                startDate = "" + datePicker.getYear() + String.format(Locale.US, "%02d", datePicker.getMonth() + 1) + String.format(Locale.US, "%02d", datePicker.getDayOfMonth());
            }
            startDateDialog.cancel();

            DialogBottomSheetBirth endDateDialog = new DialogBottomSheetBirth(activity);
            TextView end = endDateDialog.findViewById(R.id.sheet_birth_confirm_text);
            TextView before = endDateDialog.findViewById(R.id.sheet_birth_before_text);
            TextView endDateTitle = endDateDialog.findViewById(R.id.sheet_birth_title_text);
            before.setVisibility(View.VISIBLE);
            endDateTitle.setVisibility(View.VISIBLE);
            endDateTitle.setText(activity.getString(R.string.end_day));
            before.setText(activity.getString(R.string.before));
            DatePicker endDatePicker = endDateDialog.findViewById(R.id.sheet_birth_date_picker);
            // Strips any separators so startDate is digits only before the Integer comparison
            // below.
            startDate = startDate.replaceAll("\\.", "");
            startDate = startDate.replaceAll("-", "");

            if (coldWallet) {
                endDatePicker.setMinDate(calMin.getTime().getTime());
            } else {
                if (binding.walletCategoryText.getText().toString().equals(activity.getString(R.string.watching_token_earn))) {
                    endDatePicker.setMinDate(calRewardMin.getTime().getTime());
                } else {
                    endDatePicker.setMinDate(calMin.getTime().getTime());
                }
            }

            endDatePicker.setMaxDate(new Date().getTime());
            endDatePicker.init(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, Integer.parseInt(today.substring(8, 10)), null);

            // Confirm reads the date the picker shows, moved or not.
            end.setOnClickListener(end_view -> {
                endDate = "" + endDatePicker.getYear() + String.format(Locale.US, "%02d", endDatePicker.getMonth() + 1) + String.format(Locale.US, "%02d", endDatePicker.getDayOfMonth());

                // Fixed-width yyyyMMdd numbers sort in date order, so for example 0228 below 0305
                // in the same year means an earlier day. An end before the start keeps the dialog
                // open and shows a toast.
                if (Integer.parseInt(endDate) < Integer.parseInt(startDate)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.check_date), Toast.LENGTH_SHORT);
                } else {
                    endDateDialog.cancel();
                    // ChangeDay turns both back into the dotted display form the search handler
                    // expects. A setDateNum of -1 marks the range as custom.
                    startDate = ChangeDay(startDate);
                    endDate = ChangeDay(endDate);
                    binding.walletStartDay.setText(startDate);
                    binding.walletEndDay.setText(endDate);
                    setDate = startDate + " ~ " + endDate;
                    binding.walletSearchButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
                    binding.walletSearchButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
                    setDateNum = -1;
                }
            });

            // Reopens the same start dialog, which still holds its picker and its confirm
            // listener.
            before.setOnClickListener(before_view -> {
                endDateDialog.cancel();
                startDateDialog.show();
            });

            endDateDialog.show();
        });

        startDateDialog.show();

    }

    /**
     * Sets the start date to today minus (days - 1), so the range includes today. For example,
     * code 4 moves back 6 days for 7 days, code 5 moves back 29, and code 6 moves back 89. An
     * unknown code leaves the start at today. It also refreshes the today field, which the date
     * pickers later parse, and turns the search button back on.
     */
    void SettingDay(int set) {
        setDateNum = set;
        binding.walletSearchButton.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        binding.walletSearchButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));

        format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        date = new Date();
        cal = Calendar.getInstance();
        cal.setTime(date);
        switch (set) {
            case 1: //today
                cal.add(Calendar.DATE, 0);
                break;
            case 2: //2days
                cal.add(Calendar.DATE, -1);
                break;
            case 3: //3days
                cal.add(Calendar.DATE, -2);
                break;
            case 4: //7days
                cal.add(Calendar.DATE, -6);
                break;
            case 5: //1month
                cal.add(Calendar.DATE, -29);
                break;
            case 6: //3months
                cal.add(Calendar.DATE, -89);
                break;
            case 7: //14days
                cal.add(Calendar.DATE, -13);
                break;
            default:
                break;
        }
        day = format.format(cal.getTime());

        binding.walletStartDay.setText(day);

        today = format.format(Calendar.getInstance().getTime());

        binding.walletEndDay.setText(today);
    }

    /**
     * Expects at least 8 digits in yyyyMMdd form and inserts dots after the year and the month.
     */
    String ChangeDay(String day) {
        return day.substring(0, 4) + "." + day.substring(4, 6) + "." + day.substring(6, 8);
    }

    void SetNoticeText() {
        String category = binding.walletCategoryText.getText().toString();
        // The watching category uses the sort_day_3 text, and every other category uses
        // sort_year_1.
        String sort = category.equals(activity.getString(R.string.watching_token_earn)) ? activity.getString(R.string.sort_day_3) : activity.getString(R.string.sort_year_1);

        // The resource is formatted with the category and sort text, then read as HTML so its
        // markup is shown as styled text.
        binding.walletSelectDetail.setText(Html.fromHtml(activity.getString(R.string.sort_detail_notice_text, category, sort)));
    }
}
