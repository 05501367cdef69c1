/*
 * Collects a nickname, email, role and mail language, then posts add_manager, or edit_manager
 * keyed by the "seq" extra when the intent's "edit" flag is set. onCreate seeds the role code and
 * language from the intent, or role "1" and CM's language for a new invite, shows their labels,
 * and wires the controls in Click. The two pickers rewrite the type and lang fields that the apply
 * handler later reads. Send parses the server JSON and either closes this screen or passes the
 * result code to ChannelManagerError.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Fragment.ChannelManagerManageFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityAddManagerBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Invites a channel manager (add_manager: nickname, email, role, mail language) or, with "edit",
 * changes the role and language of an existing one (edit_manager by "seq"). Roles are the codes
 * "1" to "4" that the manager list shows.
 */
public class AddManagerActivity extends AppCompatActivity {
    Activity activity;
    ActivityAddManagerBinding binding;
    /**
     * Set once from the intent in onCreate; it picks the request the apply button sends and, in
     * Send, the success toast and whether the list listener is called.
     */
    boolean edit;
    /**
     * Record id used only by edit_manager; it is 0 when the extra is absent.
     */
    int seq;
    /**
     * type holds a role code as a string, "1" for a new invite; lang holds a language code such as
     * "ko" or "en", set in onCreate before any picker can change it.
     */
    String type = "1", lang;
    /** Role labels in code order: index 0 is "1". */
    ArrayList<String> types;
    /** Languages the invitation mail can be written in. */
    final ArrayList<String> langs = new ArrayList<>(Arrays.asList("ko", "en"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_manager);
        // A restored instance is not rebuilt: it closes and the app restarts at IntroActivity, so
        // the fields below are only set on a fresh launch.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "AddManagerActivity"));
        // The order of these labels must match the role codes, because both pickers and the label
        // lookup below convert between code and label by list position.
        types = new ArrayList<>(Arrays.asList(getString(R.string.channel_manager), getString(R.string.subtitle_manager),
                getString(R.string.video_edit_manager), getString(R.string.live_manager)));

        edit = getIntent().getBooleanExtra("edit", false);
        lang = CM.get().lang;
        if (edit) {
            seq = getIntent().getIntExtra("seq", 0);
            type = getIntent().getStringExtra("type");
            lang = getIntent().getStringExtra("lang");
            // Who the manager is cannot change; only the role and the language can.
            binding.addManagerNickNameEdit.setText(getIntent().getStringExtra("nickName"));
            binding.addManagerEmailEdit.setText(getIntent().getStringExtra("email"));
            binding.addManagerNickNameEdit.setEnabled(false);
            binding.addManagerEmailEdit.setEnabled(false);
            binding.addManagerTitle.setText(getString(R.string.modify));
        }
        // Converts the role code to a list index, so "3" gives index 2, the video edit label. type
        // must be a numeric string here. An out-of-range code such as "5" shows an empty label
        // instead of failing.
        int typeIndex = Integer.parseInt(type) - 1;
        binding.addManagerSort.setText(typeIndex >= 0 && typeIndex < types.size() ? types.get(typeIndex) : "");
        // Only the display name is shown; the code itself stays in lang for the request.
        binding.addManagerLang.setText(CommonStatic.LanguageAbbreviation(lang));
        Click();
    }

    void Click() {
        binding.addManagerCloseImage.setOnClickListener(v -> finish());
        binding.addManagerInfoMore.setOnClickListener(v -> CommonStatic.TooltipShow(activity, binding.addManagerInfoMore, R.string.join_manager_help_message));
        binding.addManagerSortLayout.setOnClickListener(v -> new DialogBottomSheetDefault(activity, types, binding.addManagerSort.getText().toString(), value -> {
            // The picked label maps back to its code by position, so picking the fourth label sets
            // type to "4".
            type = String.valueOf(types.indexOf(value) + 1);
            binding.addManagerSort.setText(value);
        }).show());
        binding.addManagerLangLayout.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (String code : langs) names.add(CommonStatic.LanguageAbbreviation(code));
            new DialogBottomSheetDefault(activity, names, binding.addManagerLang.getText().toString(), value -> {
                // names and langs share indices, so picking the second name sets lang to "en". The
                // label is shown, but the code is what gets sent.
                lang = langs.get(names.indexOf(value));
                binding.addManagerLang.setText(value);
            }).show();
        });
        binding.addManagerApply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String nickname = binding.addManagerNickNameEdit.getText().toString().trim();
                String email = binding.addManagerEmailEdit.getText().toString().trim();
                // An edit skips validation because the nickname and email fields are prefilled and
                // disabled.
                if (edit) {
                    Send(RetrofitSender.getClient().edit_manager(seq, type, lang));
                } else if (TextUtils.isEmpty(nickname)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_enter), Toast.LENGTH_SHORT);
                } else if (!CommonUtil.EmailCheck(email)) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.according_email_format), Toast.LENGTH_SHORT);
                } else {
                    Send(RetrofitSender.getClient().add_manager(nickname, email, type, lang));
                }
            }
        });
    }

    /** Success closes with RESULT_OK and reloads the manager list; failures go to ChannelManagerError. */
    void Send(Call<ResponseBody> call) {
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                // An empty body is ignored: no toast is shown and the screen stays open.
                if (response.body() == null) return;
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Going through toString lets result_code parse whether the server sends it as
                    // a number or as a string.
                    int code = Integer.parseInt(object.get("result_code").toString());
                    if (code != 1) {
                        CommonStatic.ChannelManagerError(activity, code, object.optString("error_message"));
                        return;
                    }
                    CommonUtil.CustomToast(activity, activity.getString(edit ? R.string.set_changed : R.string.manager_request_sent), Toast.LENGTH_SHORT);
                    // An edit is opened from the list row without a result launcher.
                    if (edit && ChannelManagerManageFragment.channelManageManagerListener != null)
                        ChannelManagerManageFragment.channelManageManagerListener.ListenerChannelManageManager(0);
                    // The result must be set before finish for the caller to receive it.
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (IOException | JSONException e) {
                    CommonUtil.CustomToast(activity, activity.getString(R.string.error_server_message), Toast.LENGTH_LONG);
                }
            }
        });
    }
}
