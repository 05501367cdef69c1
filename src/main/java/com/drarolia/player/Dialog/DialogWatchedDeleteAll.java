package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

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

/**
 * Confirmation dialog that clears watched history. It closes only once the server response reaches
 * onSuccess.
 */
public class DialogWatchedDeleteAll extends Dialog {
    Activity activity;
    TextView watchedDeleteAllCancel;
    TextView watchedDeleteAllConfirm;

    public DialogWatchedDeleteAll(Context context) {
        super(context);
        this.activity = (Activity) context;
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_watched_delete_all);
        this.watchedDeleteAllCancel = findViewById(R.id.watched_delete_all_cancel);
        this.watchedDeleteAllConfirm = findViewById(R.id.watched_delete_all_confirm);
        this.watchedDeleteAllCancel.setOnClickListener(view ->  cancel());
        this.watchedDeleteAllConfirm.setOnClickListener(view -> RetrofitSender.getClient().setting_history(null).enqueue(new RetrofitCallBack<ResponseBody>() {
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    JSONObject jSONObject = new JSONObject(string);
                    // Only the string "1" counts as success. A numeric result_code never equals
                    // it.
                    if (jSONObject.get("result_code").equals("1")) {
                        if (LibraryWatchedFragment.libraryWatchedListener != null) {
                            LibraryWatchedFragment.libraryWatchedListener.ListenerLibraryWatched();
                        }
                        CommonUtil.CustomToast(DialogWatchedDeleteAll.this.activity, DialogWatchedDeleteAll.this.activity.getString(R.string.delete_all_watch_history), 1);
                    } else {
                        // If error_message is missing, this throws JSONException, which is caught
                        // below, so no toast appears.
                        CommonUtil.CustomToast(DialogWatchedDeleteAll.this.activity, jSONObject.get("error_message").toString(), 1);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success, error and parse failure alike, so the dialog always closes.
                DialogWatchedDeleteAll.this.cancel();
            }
        }));
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing activity can fail with a bad window token.
        if (!this.activity.isFinishing()) {
            super.show();
        }
    }
}
