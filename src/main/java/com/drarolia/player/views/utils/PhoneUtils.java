/*
 * Reads device facts (supported ABIs, active network type, emulator build markers) and asks the
 * user for runtime permissions through TedPermission. Each permission method picks its permission
 * set by Build.VERSION.SDK_INT and shows the you_grant_permission string if the user denies. The
 * outcome comes back only through the given PermissionListener, so callers continue their work
 * inside its callbacks rather than after the call returns.
 */
package com.drarolia.player.views.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.drarolia.player.R;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

public class PhoneUtils {

    private static class LazyHolder {
        private static final PhoneUtils INSTANCE = new PhoneUtils();
    }

    public static PhoneUtils getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Returns the platform's ABI list, ordered with the device's most preferred ABI first.
     */
    public String[] getABI() {
        return Build.SUPPORTED_ABIS;
    }

    // -1 when there is no active network
    public int getCurNetworkType(Context context) {
        // The value returned is one of the ConnectivityManager TYPE_ constants for the active
        // network, such as TYPE_WIFI.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        if (networkInfo == null) {
            return -1;
        }

        return networkInfo.getType();
    }

    /**
     * Matches on build name substrings only: true when the product name holds "sdk" or the
     * hardware name holds "goldfish" or "ranchu".
     */
    public boolean isEmulator() {
        return (Build.PRODUCT.contains("sdk") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu"));
    }

    //권한 요청(이미지만)
    public void doRequestImagePermission(Context context, PermissionListener listener) {
        // API 33 and up ask for READ_MEDIA_IMAGES; older versions ask for both external storage
        // permissions instead.
        if (Build.VERSION.SDK_INT >= 33) {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                    .check();
        } else {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
    }

    //권한 요청(카메라, 이미지)
    public void doRequestImageAndCameraPermission(Context context, PermissionListener listener) {
        // Same split as the image-only request, with CAMERA added on both branches.
        if (Build.VERSION.SDK_INT >= 33) {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                    .check();
        } else {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .check();
        }
    }

    //권한 요청(동영상, 이미지)
    public void doRequestImageAndVideoPermission(Context context, PermissionListener listener) {
        // READ_MEDIA_VIDEO exists only from API 33, so the older branch asks for the same storage
        // pair as the image-only request.
        if (Build.VERSION.SDK_INT >= 33) {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .check();
        } else {
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
    }

    //권한요청(카메라)
    public void doRequestCameraPermission(Context context, PermissionListener listener) {
        // Asked the same way on every API level.
        TedPermission.create()
                .setPermissionListener(listener)
                .setDeniedMessage(context.getString(R.string.you_grant_permission))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    public void doRequestDownloadPermission(Context context, PermissionListener listener){
        // API 29 and below ask for the storage pair; on newer versions the listener's
        // onPermissionGranted is called at once, before this method returns, with no prompt.
        if(Build.VERSION.SDK_INT <= 29){
            TedPermission.create()
                    .setPermissionListener(listener)
                    .setDeniedMessage(context.getString(R.string.you_grant_permission))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }else{
            listener.onPermissionGranted();
        }
    }
}
