/*
 * Shows what an upload will cost and allows it only when the locally cached balance covers the
 * cost. onCreate reads a file path, a duration and two fee amounts from the launching intent and
 * converts both fees. It then hands them to NeedPurchase, which compares their sum with the
 * balance cached under HOT_CFX and sets purchaseCheck. Click wires the upload button to ask the
 * server to record the purchase. On success it passes the file path and duration to MainActivity's
 * process listener and closes.
 */
package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class VideoUploadPurchase extends AppCompatActivity {

    TextView
            purchaseNeedCoin,
            purchaseUploadButton,
            purchaseVideoName,
            purchaseExtraFee,
            purchaseGasFee,
            purchaseExtraFeeTwo;

    ImageView purchaseDisableCloseImage;

    String uri, seconds, extraFee, gasFee;

    /**
     * Set only by NeedPurchase; while false the upload button returns at once, so no purchase
     * request is sent.
     */
    boolean purchaseCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_upload_purchase);

        // A non-null bundle means the system is recreating this screen; it is not restored but
        // closes, starts IntroActivity and returns before any view is looked up or extra is read.
        if (savedInstanceState != null) {
            finish();

            startActivity(new Intent(this, IntroActivity.class));

            return;
        }

        purchaseNeedCoin = findViewById(R.id.purchase_need_coin);
        purchaseUploadButton = findViewById(R.id.purchase_upload_button);
        purchaseDisableCloseImage = findViewById(R.id.purchase_disable_close_image);
        purchaseVideoName = findViewById(R.id.purchase_video_name);
        purchaseExtraFee = findViewById(R.id.purchase_extra_fee);
        purchaseGasFee = findViewById(R.id.purchase_gas_fee);
        purchaseExtraFeeTwo = findViewById(R.id.purchase_extra_fee_two);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);

        getLifecycle().addObserver(new AppObserver(this, "VideoUploadPurchase"));

        Intent intent = getIntent();

        uri = intent.getStringExtra("uri");

        seconds = intent.getStringExtra("seconds");

        extraFee = intent.getStringExtra("extraFee");

        gasFee = intent.getStringExtra("gasFee");

        // Both fees are replaced by their converted strings here; NeedPurchase later parses them
        // with BigDecimal, so the conversion must yield plain decimal text.
        extraFee = CommonStatic.WeyToEther(extraFee, 8);

        gasFee = CommonStatic.WeyToEther(gasFee, 8);

        File file = new File(uri);

        purchaseVideoName.setText(file.getName());

        NeedPurchase();

        Click();
    }

    void Click() {
        purchaseDisableCloseImage.setOnClickListener(click -> onBackPressed());

        purchaseUploadButton.setOnClickListener(click -> {

            if (!purchaseCheck) return;

            RetrofitSender.getClient().convert_upload_purchase(1).enqueue(new RetrofitCallBack<ResponseBody>() {

                @Override
                protected void onSuccess(Response<ResponseBody> response) {
                    try {
                        String jsonData = response.body().string();
                        JSONObject result = new JSONObject(jsonData);

                        // result_code is compared with String values, so a match holds only when
                        // the server sends the code as a JSON string, not as a number.
                        if (result.get("result_code").equals("1")) { // upload process

                            // Passes code 8 with the file path and duration to the listener held
                            // by MainActivity, then finishes without waiting for any further
                            // result.
                            MainActivity.mainProcessListener.ListenerMainProcess(8, uri, seconds);

                            finish();
                        } else if (result.get("result_code").equals("-500")){ // not enough current cfx

                            CommonUtil.CustomToast(CM.get().activity, CM.get().activity.getString(R.string.need_extra_coin),Toast.LENGTH_LONG);

                        } else { // error

                            CommonUtil.CustomToast(CM.get().activity, result.get("error_message").toString(),Toast.LENGTH_LONG);

                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    void NeedPurchase() {

        // Reads the raw balance that WalletActivity saves under HOT_CFX, defaulting to "0" when
        // none was saved, and converts it with two decimals.
        String have = CommonStatic.WeyToEther(CM.get().pref.getString("HOT_CFX", "0"), 2);

        String[] splitHave = have.split("\\.");

        String constructHave;

        // Rebuilds the number from at most its first two dot-separated parts, so "12.34" stays
        // "12.34" and any further part would be dropped.
        if (splitHave.length == 1) constructHave = splitHave[0];
        else constructHave = splitHave[0]+"."+splitHave[1];

        BigDecimal bigIntHave = new BigDecimal(constructHave);

        BigDecimal bigIntExtraFee = new BigDecimal(extraFee);

        BigDecimal bigIntGasGee = new BigDecimal(gasFee);

        // Example: extra fee 0.5 and gas fee 0.25 give a total of 0.75; a balance of 1.00 passes,
        // while 0.50 fails and 0.25 is shown as the amount still needed.
        BigDecimal totalCoin = new BigDecimal(bigIntExtraFee.add(bigIntGasGee).toString());

        String decimalCoin = bigIntGasGee.toString();

        // Keeps the gas fee's point and its fraction digits, e.g. 0.00012345 becomes .00012345;
        // the text must contain a point, since indexOf returning -1 would make substring throw.
        String decimalCoinTwo = decimalCoin.substring(decimalCoin.indexOf("."));

        purchaseExtraFee.setText(Html.fromHtml(getString(R.string.wallet_have_coin, bigIntExtraFee.toString())));

        purchaseExtraFeeTwo.setText(Html.fromHtml(getString(R.string.wallet_have_coin_two, decimalCoinTwo)));

        purchaseGasFee.setText(Html.fromHtml(getString(R.string.upload_fees_coin, bigIntGasGee.toString())));

        // compareTo ignores scale, so 1.0 and 1.00 count as equal and a balance exactly matching
        // the total is enough.
        if (bigIntHave.compareTo(totalCoin) < 0) {

            purchaseCheck = false;

            purchaseNeedCoin.setVisibility(View.VISIBLE);

            // The shortfall is recomputed as total minus balance; the button is only greyed out,
            // not disabled, and its click handler relies on purchaseCheck to do nothing.
            purchaseNeedCoin.setText(Html.fromHtml(getString(R.string.need_upload_coin,  bigIntExtraFee.add(bigIntGasGee).subtract(bigIntHave).toString())));

            purchaseUploadButton.setTextColor(ContextCompat.getColor(this, R.color.draroliaFontGray));

            purchaseUploadButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

        } else {

            purchaseCheck = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
