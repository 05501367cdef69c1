/*
 * Shows one legal text chosen by the "type" extra. The header title is picked from four known
 * keys, and NoticeTerms fetches the text for that type and the current language and loads it into
 * the WebView. If the activity is being recreated from saved state, it finishes and starts
 * IntroActivity before touching any view.
 */
package com.drarolia.player.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TermsPolityActivity extends AppCompatActivity {

    ImageView termsPolityCloseImage;
    TextView termsPolityTopText;
    WebView termsPolityContentWebView;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_polity);
        // A non-null saved state means the system recreated this screen. Instead of restoring it,
        // the flow restarts at IntroActivity, and the early return skips all setup.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        termsPolityCloseImage = findViewById(R.id.terms_polity_close_image);
        termsPolityTopText = findViewById(R.id.terms_polity_top_text);
        termsPolityContentWebView = findViewById(R.id.terms_polity_content_web_view);

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this, "TermsPolityActivity"));

        // Must be present in the launching intent; the same value is sent to the server in
        // NoticeTerms.
        type = getIntent().getExtras().getString("type");
        // A type outside these four keys leaves the header text as the layout sets it.
        switch (type) {
            case "use":
                termsPolityTopText.setText(getString(R.string.terms_service));
                break;
            case "privacy":
                termsPolityTopText.setText(getString(R.string.privacy_policy));
                break;
            case "rules":
                termsPolityTopText.setText(getString(R.string.operation_policy));
                break;
            case "creator":
                termsPolityTopText.setText(getString(R.string.content_provider_policy));
                break;
        }

        Click();

        NoticeTerms();
    }

    void Click() {
        // A plain finish that returns to whatever screen started this one.
        termsPolityCloseImage.setOnClickListener(view -> finish());
    }

    void NoticeTerms() {
        RetrofitSender.getClient().notice_terms(CM.get().lang, type).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    // Only result code "1" loads content; any other code leaves the WebView empty.
                    if (obj.get("result_code").equals("1")) {
                        String html = obj.get("content_html").toString();
                        // Prefers content_html and falls back to content when the HTML is empty or
                        // the literal "null". The literal is what JSONObject gives for a JSON null
                        // through toString.
                        CommonStatic.SetWebView((TextUtils.isEmpty(html) || html.equals("null")) ? obj.get("content").toString() : html, termsPolityContentWebView);
                    }
                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged.
                    e.printStackTrace();
                }
            }
        });
    }
}
