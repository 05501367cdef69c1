/*
 * Shows an agreement screen for a live-stream event, sends the viewer's agreement to the server
 * and, on success, enters the stream. onCreate reads the intent extras (wallet mode, stream id,
 * grade, detail model), then SetDesign picks one of two layouts from the wallet flag, EditText
 * tracks the typed address, and Click wires the buttons. The fields agree and address are shared
 * state: the policy row toggles agree, the text watcher updates address, and the confirm button
 * reads both before it calls eventAgree. ButtonState only recolors the confirm button and never
 * disables it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Model.LiveDetailModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityEventAgreeBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class EventAgreeActivity extends AppCompatActivity {

    Activity activity;
    ActivityEventAgreeBinding binding;
    LiveDetailModel liveDetailModel;
    String streamingId;
    int grade;

    boolean wallet, agree;
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_agree);

        // A non-null saved state means the activity is being re-created, so it finishes and
        // restarts at IntroActivity instead of rebuilding from its extras; the return skips all
        // later setup, which leaves activity and the listeners unset.
        if(savedInstanceState != null){
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "EventAgreeActivity"));

        // Missing extras fall back to false, null and 0, and a null streamingId is passed to
        // live_event_agree as is.
        wallet = getIntent().getBooleanExtra("wallet", false);
        streamingId = getIntent().getStringExtra("streamingId");
        grade = getIntent().getIntExtra("grade", 0);
        liveDetailModel = (LiveDetailModel)getIntent().getSerializableExtra("liveDetailModel");

        // SetDesign has to run after wallet and activity are assigned, because it reads both.
        SetDesign();
        EditText();
        Click();
    }

    void Click(){

        binding.eventAgreeClose.setOnClickListener(v -> finish());

        // Each tap flips agree, swaps the check icon between gray and blue, and recolors the
        // confirm button to match the new value.
        binding.eventAgreePolicyLayout.setOnClickListener(v -> {
            if(agree){
                agree = false;
                binding.eventAgreeCheckBox.setImageResource(R.drawable.select_check_gray_icon_svg);
            }else{
                agree = true;
                binding.eventAgreeCheckBox.setImageResource(R.drawable.select_check_blue_icon_svg);
            }
            ButtonState(agree);
        });

        binding.eventAgreeCancel.setOnClickListener(v -> finish());
        // Confirm does nothing until agree is true; in wallet mode it also needs a non-empty
        // address and shows a toast instead. In non-wallet mode the address field is hidden, so
        // address normally stays null and is sent that way.
        binding.eventAgreeConfirm.setOnClickListener(v -> {
            if(!agree) return;

            if(wallet){
                if(TextUtils.isEmpty(address)){
                    CommonUtil.CustomToast(activity, activity.getString(R.string.please_check_address), Toast.LENGTH_SHORT);
                    return;
                }
            }

            eventAgree();
        });

    }

    void EditText(){

        binding.eventAgreeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change copies the whole text into address and recolors the confirm button
                // by whether it is empty, so the color follows whichever changed last, the address
                // text or the agree toggle.
                address = charSequence.toString();
                ButtonState(!TextUtils.isEmpty(address));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * The reply body is read as a JSON string and its result_code parsed as an int. Codes 1 and
     * -317 both enter the stream through CommonStatic.EnterDirect with the saved model and grade,
     * then close this screen. Any other code, or a null body, leaves the screen open, and a parse
     * failure is only logged.
     */
    void eventAgree(){
        RetrofitSender.getClient().live_event_agree(streamingId, address).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if(response.body() == null) return;
                try{
                    String responseData = response.body().string();
                    JSONObject object = new JSONObject(responseData);
                    int code = Integer.parseInt(object.get("result_code").toString());
                    if(code == 1 || code == -317){
                        CommonStatic.EnterDirect(liveDetailModel, grade);
                        finish();
                    }
                }catch (Exception e){
                    Log.e("Drarolia", "Live box event Exception" + e);
                }
            }
        });
    }

    /**
     * With wallet true the address entry and the second notice are shown; with false both are
     * hidden and plain agreement text is used. input_address_agree is formatted with an empty
     * argument and rendered as HTML.
     */
    void SetDesign(){
        if(wallet){
            binding.eventAgreeMainImage.setImageResource(R.drawable.wallet_withdraw_cold_end);
            binding.eventAgreeMainText.setText(Html.fromHtml(activity.getString(R.string.input_address_agree, "")));
            binding.eventAgreeSubText.setText(activity.getString(R.string.impossible_none_wallet_address));
            binding.eventAgreeAddressLayout.setVisibility(View.VISIBLE);
            binding.eventAgreeNoticeOne.setText(activity.getString(R.string.correct_input_wallet_address));
            binding.eventAgreeNoticeTwoLayout.setVisibility(View.VISIBLE);
        }else{
            binding.eventAgreeMainImage.setImageResource(R.drawable.ic_icon_agree_complete);
            binding.eventAgreeMainText.setText(activity.getString(R.string.please_event_agree));
            binding.eventAgreeSubText.setText(activity.getString(R.string.do_not_agree_possible_watch));
            binding.eventAgreeAddressLayout.setVisibility(View.GONE);
            binding.eventAgreeNoticeOne.setText(activity.getString(R.string.exist_personal_wallet_do_event));
            binding.eventAgreeNoticeTwoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * true gives a primary background with white text and false a white background with gray text;
     * clicks are handled in both states.
     */
    void ButtonState(boolean state){
        if(state){
            binding.eventAgreeConfirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            binding.eventAgreeConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        }else{
            binding.eventAgreeConfirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            binding.eventAgreeConfirm.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        }
    }
}
