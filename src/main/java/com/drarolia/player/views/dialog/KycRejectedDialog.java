/*
 * Bottom sheet telling the user their KYC was rejected: on display it fetches the rejection reason
 * from the server into its description, and its confirm button closes the sheet and starts the KYC
 * application screen. IsShow gates it on stored preferences, and tearing down the view clears the
 * show flag, so after the first display IsShow returns false until something sets the flag again.
 */
package com.drarolia.player.views.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarolia.player.Activity.StartKycActivity;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.databinding.BottomSheetRejectedKycBinding;
import com.drarolia.player.views.commom.basic.BasicBottomSheetFragment;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class KycRejectedDialog extends BasicBottomSheetFragment {

    private BottomSheetRejectedKycBinding binding;

    public static boolean IsShow() {
        boolean showEnabled = CM.get().pref.getBoolean("KYC_REJECTED_DIALOG_SHOW", true);
        int status = CM.get().pref.getInt("KYC_STATUS", -1);
        // True only when the stored status is 2 and the flag is unset or true; with no stored
        // status, the -1 default makes it false.
        return status == 2 && showEnabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetRejectedKycBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.close.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        // The request starts each time the view is created, after the click listeners are wired.
        doRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CM.get().editor.putBoolean("KYC_REJECTED_DIALOG_SHOW", false);
        CM.get().editor.apply();
    }

    @Override
    protected void close() {
        dismiss();
    }

    private void doRequest() {
        Call<ResponseBody> call = RetrofitSender.getClient().user_kyc_rejected_reason();
        call.enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                if(response.body() == null) return;
                try {
                    String result = response.body().string();
                    JSONObject obj = new JSONObject(result);
                    // get throws JSONException when result_code or reason is absent, which the
                    // catch below absorbs.
                    String resultCode = obj.get("result_code").toString();
                    String reason = obj.get("reason").toString();
                    // Only a result_code of "1" replaces the description; any other value keeps
                    // the layout text.
                    if(!resultCode.equals("1")) return;
                    binding.desc.setText(reason);
                } catch (JSONException | IOException e) {
                    // An unreadable body leaves the description as the layout defines it.
                    return;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.close) {
            close();
        } else if(id == R.id.confirm) {
            // Closes first, then starts the application screen from the host activity.
            close();
            Intent intent = new Intent(mActivity, StartKycActivity.class);
            mActivity.startActivity(intent);
        }
    }
}
