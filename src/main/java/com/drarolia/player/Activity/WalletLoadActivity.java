/*
 * Sends a cold wallet update request using the password from the launching intent, then passes the
 * key it gets back to the wallet completion screen. onCreate reads the password and starts the
 * request at once. The success callback parses the JSON reply, stores a NEW_WALLET preference flag
 * and calls complete, which opens the next screen and returns RESULT_OK. An empty body, a result
 * code other than 1, or a parse error just closes the activity.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Model.WalletAddressModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class WalletLoadActivity extends AppCompatActivity {
    Activity activity;

    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_load);
        // A non-null state means the system rebuilt the activity, and neither the password nor the
        // pending request is carried over. So the activity closes and the flow restarts from the
        // intro screen.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        this.getLifecycle().addObserver(new AppObserver(activity, "WalletLoadActivity"));

        Intent intent = getIntent();
        password = intent.getStringExtra("password");

        changeWallet();

    }

    /**
     * Left empty so the back key does nothing while the update request is pending.
     */
    @Override
    public void onBackPressed() {
    }

    void changeWallet () {
        RetrofitSender.getClient().cold_wallet_update(password).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    // A null body closes the screen without calling setResult, so the caller gets
                    // the default cancelled result.
                    if (response.body() == null) {
                        finish();
                        return;
                    }
                    String responseBody = response.body().string();

                    JSONObject rootJSON = new JSONObject(responseBody);

                    // Only result_code "1" counts as success. The wallet object is turned back
                    // into a string, mapped onto the model, and the flag is written before moving
                    // on.
                    if (rootJSON.get("result_code").toString().equals("1")) {
                        WalletAddressModel coldWallet = new Gson().fromJson(rootJSON.get("wallet").toString(), WalletAddressModel.class);
                        CM.get().editor.putBoolean("NEW_WALLET", true);
                        CM.get().editor.apply();
                        complete(coldWallet.private_key);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    Log.e("DraroliaLog", "Pin Check Exception" + e);
                    finish();
                }
            }
        });
    }

    /**
     * Passes the key under the wallet extra, with the create and upgrade flags set. It then
     * reports RESULT_OK to the caller and closes.
     */
    void complete(String phrase) {
        Intent i = new Intent(activity, CreateWalletCompleteActivity.class);
        i.putExtra("create", true);
        i.putExtra("wallet", phrase);
        i.putExtra("upgrade", true);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        setResult(RESULT_OK);
        finish();
    }
}
