/*
 * Reacts to an activity's lifecycle events. On resume, if Foreground reports the app as in the
 * background and the screen is not MainActivity, it asks the server for system status. If the
 * response's system_work flag is true, it closes video and shows a blocking dialog that can open
 * an info link or exit the app. On every pause it broadcasts a request to pause video, and it also
 * notifies MainActivity's listener while an upload is in progress. The constructor initializes
 * Foreground with the application so that onResume has state to read.
 */
package com.drarolia.player.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AppObserver implements DefaultLifecycleObserver {

    private final String TAG = getClass().getSimpleName();

    private final Activity mActivity;
    /**
     * Compared with "MainActivity" in onResume to skip the status check on that screen, so callers
     * must pass the simple class name.
     */
    private final String className;

    public AppObserver(Activity activity, String className) {
        this.className = className;
        this.mActivity = activity;
        // Must run before the first onResume, which reads Foreground.get().
        Foreground.init(activity.getApplication());
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

        // Both conditions must hold: a resume while the app is in the foreground makes no request,
        // and a screen passed as "MainActivity" never does.
        if (Foreground.get().isBackground() && !className.equals("MainActivity")) {

            // Sent through nonTokenClient() to CM.landingUrl, so landingUrl must already hold the
            // status address when an activity resumes.
            RetrofitSender.nonTokenClient().system_status(CM.get().landingUrl).enqueue(new RetrofitCallBack<ResponseBody>() {

                @Override
                protected void onSuccess(Response<ResponseBody> response) {

                    try {
                        String str = response.body().string();
                        JSONObject obj = new JSONObject(str);
                        // The value is compared as text, so both a JSON boolean true and the
                        // string "true" match. Video is closed before the dialog appears so
                        // playback stops behind it.
                        if (obj.get("system_work").toString().equals("true")) {
                            BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO));
                            doShowSystemWorkDialog(obj.get("info").toString());
                        }
                    } catch (IOException | JSONException e) {
                        // An unreadable or malformed status response closes every activity in the
                        // task and ends the process.
                        ActivityCompat.finishAffinity(mActivity);
                        System.exit(0);
                        Log.e(TAG, "System Status Exception");
                    }
                }
            });
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);

        // Code 15 goes to MainActivity's process listener only while isUploadState() is true.
        // mainProcessListener must be set by then, or this line throws NullPointerException.
        if (MainActivity.isUploadState()) {
            MainActivity.mainProcessListener.ListenerMainProcess(15, "", "");
        }

        // Sent on every pause, whatever the screen, so video pauses whenever any observed activity
        // pauses.
        BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.PAUSE_VIDEO));
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * The str argument is the status response's "info" value, itself a JSON string whose "url" key
     * wires up the confirm button.
     */
    private void doShowSystemWorkDialog(String str) {

        DialogDefault dialogDefault = new DialogDefault(mActivity);
        // Back presses and outside taps cannot dismiss the dialog, so the user must choose confirm
        // or exit.
        dialogDefault.setCancelable(false);

        TextView firstText = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView secondText = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView confirmBtn = dialogDefault.findViewById(R.id.dialog_default_confirm);
        TextView cancelBtn = dialogDefault.findViewById(R.id.dialog_default_cancel);

        firstText.setText(mActivity.getString(R.string.service_check_guide));
        secondText.setText(mActivity.getString(R.string.currently_checking_service_system));

        confirmBtn.setText(mActivity.getString(R.string.view_content));
        cancelBtn.setText(mActivity.getString(R.string.exit));

        // If info is empty or not valid JSON, the confirm button gets no listener and only exit
        // does anything. A parse error is logged, and the dialog still shows.
        if(str != null && str.length() > 0){
            try {
                JSONObject obj = new JSONObject(str);
                String infoUrl = obj.get("url").toString();
                confirmBtn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Opens the URL in whatever app handles ACTION_VIEW, and the dialog stays
                        // open behind it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(infoUrl));
                        mActivity.startActivity(intent);
                    }
                });
            } catch (JSONException e) {
                Log.e("TAG", e.toString());
            }
        }

        cancelBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shuts down in a fixed order: video, then the socket, then the dialog, then every
                // activity in the task, and finally the process.
                BroadCaster.getInstance().doSend(mActivity, new BroadCasterIntent(BroadCasterAction.CLOSE_VIDEO));
                SocketIO.getInstance(mActivity).close();
                dialogDefault.cancel();
                ActivityCompat.finishAffinity(mActivity);
                System.exit(0);
            }
        });

        dialogDefault.show();
    }
}
