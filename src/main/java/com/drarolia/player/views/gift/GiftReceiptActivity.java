/*
 * Confirmation screen for a gift prepared on the gift page. It receives the IGiftViewModel as the
 * serialized "data" extra and shows the amount, coin, receiver and message. Confirm starts PIN
 * entry, then OTP entry when the account uses OTP, and finally sends through the model's doSend.
 * The reply's result_code passes through GiftAPIErrorHandler: if that throws ApiException, an
 * error dialog keeps the screen open; otherwise a success dialog finishes with RESULT_OK.
 */
package com.drarolia.player.views.gift;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drarolia.player.Activity.InputPasswordActivity;
import com.drarolia.player.Activity.SettingOtpEnterActivity;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.databinding.ActivityGiftReceiptBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.drarolia.player.views.commom.error.ApiException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GiftReceiptActivity extends BasicActivity {
    private ActivityGiftReceiptBinding binding;
    private IGiftViewModel data;
    /**
     * Holds the password between the PIN result and the OTP result so doRequestGift can send both.
     */
    private String passwd;

    private void doRequestGift(String passwd, String otp) {
        // Hidden again by whichever callback runs.
        binding.loading.setVisibility(View.VISIBLE);
        data.doSend(passwd, otp, new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> result) {
                binding.loading.setVisibility(View.GONE);

                AlertDialog.Builder builder;
                try {
                    // A null body returns after the loader is hidden, so no dialog appears.
                    if (result.body() == null) return;

                    final String response = result.body().string();
                    final JSONObject jsonBody = new JSONObject(response);
                    final String result_code = jsonBody.get("result_code").toString();

                    // Called for its effect only: a thrown ApiException skips the success dialog
                    // and shows the exception's message instead.
                    new GiftAPIErrorHandler(GiftReceiptActivity.this)
                            .handler(result_code);

                    builder = new AlertDialog.Builder(GiftReceiptActivity.this)
                            .setTitle(R.string.cm_success)
                            .setMessage(R.string.cm_gift_success)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                dialog.dismiss();
                                // The caller sees RESULT_OK only after the user dismisses the
                                // success dialog.
                                setResult(Activity.RESULT_OK);
                                finish();
                            });
                } catch (ApiException ex) {
                    String message = ex.getMessage();
                    builder = new AlertDialog.Builder(GiftReceiptActivity.this)
                            .setMessage(message)
                            .setTitle(R.string.error)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss());
                } catch (IOException | JSONException e) {
                    // Unreadable bodies and JSON without a result_code both end here with the
                    // generic server error message.
                    String message = new GiftAPIErrorHandler(GiftReceiptActivity.this).toServerErrorMessage();
                    builder = new AlertDialog.Builder(GiftReceiptActivity.this)
                            .setMessage(message)
                            .setTitle(R.string.error)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss());
                }

                AlertDialog dialog = builder.create();
                dialog.show();
                // The dialog's buttons exist only after show(), so the caps setting must follow
                // it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                binding.loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        data = (IGiftViewModel) getIntent().getSerializableExtra("data");
        initViews();
    }

    private void initViews() {
        // Expects amount, type, receiver and message to have been set on the model before it was
        // passed here.
        final String amount = data.getAmount().toKlay(0, true);
        binding.amount.setText(amount);

        String question = getString(R.string.gift_title_question).replace("{{coin_type}}", data.getType().getSymbol());
        binding.questionText.setText(question);

        binding.kind.setText(data.getType().getSymbol());
        binding.receiver.setText(data.getTo().getName());
        binding.message.setText(data.getMessage());

        binding.close.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
    }

    //결제 처리용 PIN 입력
    private final ActivityResultLauncher<Intent> mPinLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The loader shown on confirm is hidden on any result, cancel included; only
                // RESULT_OK with data goes on.
                binding.loading.setVisibility(View.GONE);
                Intent intent = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && intent != null) {
                    passwd = intent.getStringExtra("password");
                    // OTP accounts continue to OTP entry with the password kept in passwd; other
                    // accounts send at once with a null otp.
                    if (account.isOTP())
                        doStartOTPActivity();
                    else
                        doRequestGift(passwd, null);
                }
            }
    );

    private void doStartPinActivity() {
        Intent intent = new Intent(this, InputPasswordActivity.class);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
        startActivity(intent, mPinLauncher);
    }

    //OTP 입력
    private final ActivityResultLauncher<Intent> mOTPLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                binding.loading.setVisibility(View.GONE);
                Intent intent = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && intent != null) {
                    String otp = intent.getStringExtra("otp");
                    // Sends with the password captured by the PIN step.
                    doRequestGift(passwd, otp);
                }
            }
    );

    private void doStartOTPActivity() {
        Intent intent = new Intent(this, SettingOtpEnterActivity.class);
        intent.putExtra("type", "GiftReceiptActivity");
        startActivity(intent, mOTPLauncher);
    }

    @Override
    protected void close() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.cancel:
                close();
                break;
            case R.id.confirm:
                // The loader stays visible while the PIN screen is open; the PIN launcher's
                // callback hides it.
                binding.loading.setVisibility(View.VISIBLE);
                doStartPinActivity();
                break;
        }
    }
}
