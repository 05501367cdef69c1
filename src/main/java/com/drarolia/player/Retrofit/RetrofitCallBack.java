/*
 * Base Retrofit callback that passes only HTTP 200 responses to the subclass's onSuccess and just
 * logs any other status. On a transport failure it first notifies MainActivity's listener, then
 * checks the network with CommonUtil.NetworkCheck. With no connection it shows a single shared
 * dialog and clears the upload state; otherwise it picks a toast from the failure's cause or
 * message.
 */
package com.drarolia.player.Retrofit;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallBack<T> implements Callback<T> {
    private final String TAG = "RetrofitCallBack";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Other success codes, such as 201 or 204, reach only the log line, and onSuccess is not
        // called for them.
        if(response.code() == 200) {
            onSuccess(response);
        }else{
            Log.e(TAG, response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // String.valueOf turns a null message into the text null, so logging does not throw.
        Log.e(TAG, String.valueOf(t.getMessage()));

        if(MainActivity.mainProcessListener != null){
            MainActivity.mainProcessListener.ListenerMainProcess(6, null, null);
        }

        int netState = CommonUtil.NetworkCheck(CM.get().activity);

        // 0: no network connection
        if(netState == 0) {

            // The dialog is created once and kept in CM, so repeated failures reuse it instead of
            // stacking dialogs. The upload state is reset on every such failure.
            if(CM.get().dialogDefaultOne == null) {
                CM.get().dialogDefaultOne = new DialogDefaultOne(CM.get().activity);
                // The text view is looked up and filled only when the dialog is first built.
                TextView dialog_default_one_text  = CM.get().dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                dialog_default_one_text.setText(CM.get().activity.getString(R.string.please_check_wifi_or_data));
            }

            if (MainActivity.isUploadState()) {// 콘텐츠 업로드시
                MainActivity.setUploadState(false);

                if (MainActivity.mainProcessListener != null) {
                    MainActivity.mainProcessListener.ListenerMainProcess(17, "false", "");
                }
            }

            // The isShowing check stops a second failure from calling show on a dialog that is
            // already open.
            if(!CM.get().dialogDefaultOne.isShowing()){
                try {
                    CM.get().dialogDefaultOne.show();
                } catch (Exception e1){
                    // If show throws, the same message is given as a short toast instead.
                    CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.please_check_wifi_or_data), Toast.LENGTH_SHORT);
                }
            }

        } else {
            try {
                // A refused connection is tested on the cause before the message tests run; a null
                // cause or null message skips its own test.
                if(t.getCause() != null && t.getCause().toString().contains("Connection refused")){
                    CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.shutting_server), Toast.LENGTH_LONG);
                }else if(t.getMessage() != null && (t.getMessage().equals("Socket closed") || t.getMessage().equals("Canceled") || t.getMessage().equals("Socket is closed"))){
                    // closed or cancelled calls show no message
                }else{
                    CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.failed_server_accept), Toast.LENGTH_SHORT);
                }
            } catch (Exception e1){
                // Errors raised while building a toast are printed and not rethrown, so onFailure
                // always returns normally.
                e1.printStackTrace();
            }

        }

    }

    /**
     * Called only from onResponse, and only when the status is exactly 200.
     */
    protected abstract void onSuccess(Response<T> response);
}
