/*
 * Lets the user edit a channel's name, category and description, starting from values passed in
 * the launching intent. onCreate fills the fields and counters from those extras and locks the
 * name field when a nonzero date extra is given, then Click wires the close, confirm and category
 * handlers and EditText adds input filters and length watchers. Confirm checks the name length,
 * posts the three values through RetrofitSender, and on result code "1" stores name and category
 * through CM's editor, notifies the fragment listeners and closes. Code "-104" shows the
 * duplicate-name message, and any other code shows the server's error_message.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Adapter.ChannelManageFragment;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.ChannelDashboardFragment;
import com.drarolia.player.Fragment.ChannelFragment;
import com.drarolia.player.Fragment.ChannelHomeFragment;
import com.drarolia.player.Fragment.ChannelInformationFragment;
import com.drarolia.player.Fragment.ChannelSettingsFragment;
import com.drarolia.player.Fragment.MainProfileFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityChannelSettingsBinding;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChannelSettingsActivity extends AppCompatActivity {
    /**
     * Initial values read from the intent; the confirm handler declares locals with the same
     * names, so these fields are only used to fill the form in onCreate.
     */
    String channelName, channelCategory, channelDescription, channelImageUrl;
    /**
     * A value of 0, the default when the extra is absent, means the name may be edited; any other
     * value is put into the warning text.
     */
    long date;
    Activity activity;
    ActivityChannelSettingsBinding binding;

    /**
     * Kept as a field so the selection callback built in Click can cancel the dialog it belongs
     * to.
     */
    DialogBottomSheetDefault dialogBottomSheetDefault;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_settings);
        // A non-null bundle means the activity is being recreated, and its intent values are not
        // restored from it; it closes and starts IntroActivity instead.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            activity = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "ChannelSettingsActivity"));

            Intent intent = getIntent();

            channelName = intent.getStringExtra("name");
            channelCategory = intent.getStringExtra("category");
            channelDescription = intent.getStringExtra("description");
            channelImageUrl = intent.getStringExtra("url");
            date = intent.getLongExtra("date", 0);

            // For example, date 5 puts 5 into the channel_name_change_after_days string, which is
            // parsed as HTML, and makes the name field neither clickable nor focusable.
            if(date != 0){
                binding.channelSettingsErrorText.setText(Html.fromHtml(activity.getString(R.string.channel_name_change_after_days, date)));
                binding.channelSettingsNameEdit.setClickable(false);
                binding.channelSettingsNameEdit.setFocusable(false);
                binding.channelSettingsErrorText.setVisibility(View.VISIBLE);
            } else {
                binding.channelSettingsErrorText.setVisibility(View.GONE);
            }

            // The name and description extras must both be present, because their lengths are read
            // here to build counters such as "7/25".
            String nameCount = channelName.length() + "/25";
            String descriptionCount = channelDescription.length() + "/3000";

            binding.channelSettingsNameEdit.setText(channelName);
            binding.channelSettingsNameCountText.setText(nameCount);
            binding.channelSettingsCategoryText.setText(channelCategory);
            binding.channelSettingsDescriptionEdit.setText(channelDescription);
            binding.channelSettingsDescriptionCountText.setText(descriptionCount);

            // Runs on every layout pass of the root view, so CM always holds the keyboard height
            // measured at the latest layout.
            binding.channelSettingLayout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(() -> CM.get().keyboardHeight = CommonUtil.KeyboardHeight(binding.channelSettingLayout));

            Click();
            EditText();
        }
    }

    void Click(){
        binding.channelSettingsCloseImage.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
        });

        binding.channelSettingsConfirmImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A one-character name gets a red border and a toast; a name over 25 characters
                // gets only the red border, since the watcher below normally trims input to 25.
                if(binding.channelSettingsNameEdit.getText().length() < 2){ // error, please input 2 length
                    binding.channelSettingsNameEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_input_two_length), Toast.LENGTH_SHORT);
                } else if(binding.channelSettingsNameEdit.getText().length() > 25){ // error
                    binding.channelSettingsNameEdit.setBackgroundResource(R.drawable.shape_stroke_e12239);
                } else {
                    String channelName = binding.channelSettingsNameEdit.getText().toString();
                    // The category shown on screen is passed through CategoryChange in "channel"
                    // mode before it is sent, and again before it is stored.
                    String channelCategory = CommonStatic.CategoryChange(activity, "channel", binding.channelSettingsCategoryText.getText().toString());
                    String channelDescription = binding.channelSettingsDescriptionEdit.getText().toString();

                    RetrofitSender.getClient().channel_post(channelName, channelCategory, channelDescription).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            // With no body the request ends silently and the screen stays open.
                            if(response.body() == null)
                                return;
                            try {
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);

                                // get returns the raw JSON value, so the codes match only when the
                                // server sends them as strings.
                                if(jsonObject.get("result_code").equals("1")){
                                    CM.get().editor.putString("CHANNEL_NAME", channelName);
                                    CM.get().editor.putString("CHANNEL_CATEGORY", CommonStatic.CategoryChange(activity, "channel", binding.channelSettingsCategoryText.getText().toString()));
                                    CM.get().editor.apply();
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.modify_channel_info), Toast.LENGTH_LONG);
                                    // These four listeners are optional and skipped when null;
                                    // each refreshes a screen that shows channel data.
                                    if(ChannelFragment.channelFragmentListener != null) {
                                        ChannelFragment.channelFragmentListener.ListenerChannelFragment(0);
                                    }
                                    if(ChannelHomeFragment.channelHomeListener != null) {
                                        ChannelHomeFragment.channelHomeListener.ListenerHomeChannel(1, null);
                                    }

                                    if(MainProfileFragment.mainProfileListener != null){
                                        MainProfileFragment.mainProfileListener.ListenerMainProfile(0);
                                    }

                                    if(ChannelInformationFragment.channelInformationListener != null){
                                        ChannelInformationFragment.channelInformationListener.ListenerChannelInformation(channelDescription, binding.channelSettingsCategoryText.getText().toString());
                                    }

                                    // These three listeners are called without a null check, so
                                    // they must be registered whenever a save succeeds.
                                    ChannelManageFragment.channelSettingListener.ListenerChannelManage(4, 0, "");

                                    ChannelDashboardFragment.channelDashboardListener.ListenerChannelDashboard(4, 0,0, channelName, false);

                                    ChannelSettingsFragment.channelSettingsListener.ListenerChannelSettings();

                                    finish();
                                    overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
                                } else if(jsonObject.get("result_code").equals("-104")){
                                    binding.channelSettingsErrorText.setVisibility(View.VISIBLE);
                                    binding.channelSettingsErrorText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
                                    binding.channelSettingsErrorText.setText(getString(R.string.creator_already_channel_name));
                                } else {
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                }

                            } catch (IOException | JSONException e) {
                                // A body that cannot be read or parsed is only logged, and the
                                // screen stays open with no message.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        binding.channelSettingsCategoryText.setOnClickListener(view -> {
            // The dialog receives the category list and the current selection; choosing an entry
            // writes its text back to the field and cancels the dialog.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(activity, CommonStatic.CategoryList(activity), binding.channelSettingsCategoryText.getText().toString(), text -> {
                binding.channelSettingsCategoryText.setText(text);
                dialogBottomSheetDefault.cancel();
            });
            dialogBottomSheetDefault.show();
        });
    }

    void EditText(){
        // Both filters are applied to every edit of the name, including typed and pasted text.
        binding.channelSettingsNameEdit.setFilters(new InputFilter[]{CommonUtil.EmoticonFilter, CommonUtil.SpecialTextFilter});
        binding.channelSettingsNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Pasting 30 characters cuts the text to its first 25 and moves the cursor to the
                // end; setText calls this method again with 25 characters, and that second call
                // sets the counter to "25/25".
                if (charSequence.toString().length() > 25) {
                    binding.channelSettingsNameEdit.setText(charSequence.toString().substring(0, 25));
                    binding.channelSettingsNameEdit.setSelection(25);
                } else {
                    String text = charSequence.length() +  "/25";
                    binding.channelSettingsNameCountText.setText(text);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.channelSettingsDescriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same trimming as the name field, with a limit of 3000: the nested call made by
                // setText sets the counter to "3000/3000".
                if (charSequence.toString().length() > 3000) {
                    binding.channelSettingsDescriptionEdit.setText(charSequence.toString().substring(0, 3000));
                    binding.channelSettingsDescriptionEdit.setSelection(3000);
                } else {
                    String text = charSequence.length() +  "/3000";
                    binding.channelSettingsDescriptionCountText.setText(text);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uses the same slide animation as the close button, so both ways of leaving the screen
        // look alike.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
