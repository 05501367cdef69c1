package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.Model.HomeModel;
import com.drarolia.player.Model.SocketModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.databinding.ActivityIntroBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The launcher. Sets up CM (preferences, the addresses from the settings resource, language,
 * screen and device values), fetches the socket address and the home banners, then hands the
 * launch Intent's extras and data on to MainActivity.
 */
public class IntroActivity extends AppCompatActivity {

    ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);

        CM cm = CM.get();
        cm.activity = this;
        cm.introActivity = true;
        cm.pref = getSharedPreferences("pref", MODE_PRIVATE);
        cm.editor = cm.pref.edit();
        // keep survives a logout: LogOut clears only pref.
        cm.keep = getSharedPreferences("keep", MODE_PRIVATE);
        cm.keepEdit = cm.keep.edit();

        cm.baseAddress = getString(R.string.base_address);
        cm.landingUrl = getString(R.string.landing_url);
        cm.mainNet = getString(R.string.main_net);
        cm.mobileNet = getString(R.string.mobile_net);
        cm.linkUrl = getString(R.string.link_url);
        cm.storeUrl = getString(R.string.store_url);
        cm.swapUrl = getString(R.string.swap_url);

        cm.lang = Locale.getDefault().getLanguage();
        cm.country = getString(R.string.default_country);
        cm.osVersion = Build.VERSION.RELEASE;
        cm.deviceModel = Build.MODEL;

        // Portrait sizes: the usable area, the full screen height, and a 16:9 player below the top.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        cm.screenSizeX = metrics.widthPixels;
        cm.screenSizeY = metrics.heightPixels;
        DisplayMetrics real = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(real);
        cm.screenFullSizeY = real.heightPixels;
        cm.defaultVideoHeight = cm.screenSizeX * 9 / 16;

        getSocketAddress();
    }

    /** The socket address comes from the server; SocketIO connects to it from MainActivity. */
    void getSocketAddress() {
        RetrofitSender.getClient().socket_url_get().enqueue(new RetrofitCallBack<SocketModel>() {
            @Override
            protected void onSuccess(Response<SocketModel> response) {
                if (response.body() != null && response.body().body != null) {
                    CM.get().socketAddress = response.body().body.socket_url;
                }
                getBanner();
            }
        });
    }

    /** The home banners, which the home list's banner slot reads from MainActivity.mainBannerModels. */
    void getBanner() {
        RetrofitSender.getClient().home_version("android").enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                MainActivity.mainBannerModels = new ArrayList<>();
                try {
                    HomeModel homeModel = CM.get().gson.fromJson(response.body().string(), HomeModel.class);
                    if (homeModel != null && homeModel.main_banner != null) {
                        MainActivity.mainBannerModels.addAll(homeModel.main_banner);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                moveMain();
            }
        });
    }

    /** Hands the launch Intent's extras (push, contentID, ...) and data (deep links) on. */
    void moveMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
