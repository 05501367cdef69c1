/*
 * Shows one check icon per permission, blue when granted and gray otherwise, and keeps the icons
 * current by rerunning setChecks after a row's grant and after any refusal. Every request goes
 * through request, which hands the permissions to TedPermission and runs its Runnable only once
 * all of them are granted. Start skips the request entirely when both are already held. moveLive
 * forwards this screen's own extras to the next screen and finishes this one. A restored instance
 * is not set up again: it finishes and restarts at IntroActivity.
 */
package com.drarolia.player.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityPermissionBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

/**
 * Asks for the camera and the microphone before a live. Each row asks for its own permission; start
 * asks for whatever is still missing, then opens SetLiveThumbnailActivity (create) with the
 * previous live's settings this screen was given.
 */
public class PermissionActivity extends BasicActivity {
    Activity activity;
    ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        // savedInstanceState is non-null only when the system recreates this activity; that case
        // starts IntroActivity instead, and the return skips all setup below.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "PermissionActivity"));
        // Drawn once before any tap, so permissions granted on an earlier visit already show blue.
        setChecks();

        binding.close.setOnClickListener(v -> close());
        // A row's grant only redraws the icons; it never moves on to the live.
        binding.cameraPermissionLayout.setOnClickListener(v -> request(this::setChecks, Manifest.permission.CAMERA));
        binding.micPermissionLayout.setOnClickListener(v -> request(this::setChecks, Manifest.permission.RECORD_AUDIO));
        binding.startLive.setOnClickListener(v -> {
            // Asking for both together means moveLive runs only if both end up granted; a partial
            // grant falls to onPermissionDenied.
            if (granted(Manifest.permission.CAMERA) && granted(Manifest.permission.RECORD_AUDIO)) moveLive();
            else request(this::moveLive, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        });
    }

    /**
     * Anything but PERMISSION_GRANTED, including never asked, reads as false.
     */
    boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    void setChecks() {
        setCheck(binding.cameraCheckImage, granted(Manifest.permission.CAMERA));
        setCheck(binding.micCheckImage, granted(Manifest.permission.RECORD_AUDIO));
    }

    void setCheck(ImageView image, boolean check) {
        image.setImageResource(check ? R.drawable.check_blue_icon_svg : R.drawable.ic_check_gray_icon);
    }

    /** Runs onGranted once every asked permission is granted; a refusal only shows a toast. */
    void request(Runnable onGranted, String... permissions) {
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        onGranted.run();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        // Redrawn here as well, because with two permissions asked the user may
                        // have granted one while refusing the other.
                        setChecks();
                        CommonUtil.CustomToast(activity, activity.getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
                    }
                })
                .setDeniedMessage(activity.getString(R.string.you_grant_permission))
                .setPermissions(permissions)
                .check();
    }

    void moveLive() {
        Intent intent = new Intent(activity, SetLiveThumbnailActivity.class);
        // The previous live's settings, if any, go on as MainActivity gave them.
        intent.putExtras(getIntent());
        // Put after the copied extras, so it overrides any create the caller may have passed.
        intent.putExtra("create", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        // Finished after starting the next screen, so back from there does not return here.
        finish();
    }

    @Override
    protected void close() {
        // The reverse of the slide moveLive uses.
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }

    /**
     * Clicks are handled by the lambdas in onCreate, so this override does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
