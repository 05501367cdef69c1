/*
 * Asks the user to confirm clearing the whole watched history, then sends that request to the
 * server. Cancel only closes the dialog. Confirm enqueues setting_history with a null argument and
 * parses the JSON body on success. It then refreshes LibraryWatchedFragment through its static
 * listener when one is set, and shows a toast with either a fixed message or the server's
 * error_message.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Fragment.LibraryWatchedFragment;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DialogWatchedDeleteAll extends Dialog {
    Activity activity;
    TextView watchedDeleteAllCancel;
    TextView watchedDeleteAllConfirm;

    public DialogWatchedDeleteAll(Context context) {
        super(context);
        // The context must be an Activity, since it is cast here and later used for toasts and the
        // isFinishing check.
        this.activity = (Activity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_watched_delete_all);
        this.watchedDeleteAllCancel = findViewById(R.id.watched_delete_all_cancel);
        this.watchedDeleteAllConfirm = findViewById(R.id.watched_delete_all_confirm);
        this.watchedDeleteAllCancel.setOnClickListener(view ->  cancel());
        this.watchedDeleteAllConfirm.setOnClickListener(view -> RetrofitSender.getClient().setting_history(null).enqueue(new RetrofitCallBack<ResponseBody>() {
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // get returns whatever type the JSON holds, so only a string "1" takes this
                    // branch; a numeric 1 goes to the error toast.
                    if (jsonObject.get("result_code").equals("1")) {
                        if (LibraryWatchedFragment.libraryWatchedListener != null) {
                            LibraryWatchedFragment.libraryWatchedListener.ListenerLibraryWatched();
                        }
                        CommonUtil.CustomToast(DialogWatchedDeleteAll.this.activity, DialogWatchedDeleteAll.this.activity.getString(R.string.delete_all_watch_history), Toast.LENGTH_LONG);
                    } else {
                        CommonUtil.CustomToast(DialogWatchedDeleteAll.this.activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both branches and after a caught parse failure, so the dialog closes
                // whatever the body held.
                DialogWatchedDeleteAll.this.cancel();
            }
        }));
    }

    @Override
    public void show() {
        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so the call is skipped then.
        if (!this.activity.isFinishing()) {
            super.show();
        }
    }
}
