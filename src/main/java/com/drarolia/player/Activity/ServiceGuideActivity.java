/*
 * Hosts a WebView for the service guide and turns navigation inside it into results for the
 * calling screen. Loading starts at mainNet plus "information", and the custom client shows a
 * loading view while a page loads. Each history update is compared with fixed mobileNet addresses.
 * The home and my-page addresses just close the screen, while the channel, flixer and KYC
 * addresses close it with RESULT_OK and a type extra. Links that begin with storeUrl also close
 * it. A static listener field points at the live instance so other code can close it through
 * ListenerServiceGuide, and onDestroy clears that field.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.Listener.ServiceGuideListener;
import com.drarolia.player.R;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.MyWebViewClient;

public class ServiceGuideActivity extends AppCompatActivity implements ServiceGuideListener {
    Activity activity;
    WebView serviceGuideWebView;
    View serviceGuideLoading;
    /**
     * url is a path relative to mainNet. The other four strings are full mobileNet addresses that
     * doUpdateVisitedHistory matches exactly, including the query string on KYCUrl.
     */
    String url = "information",
            myPage = CM.get().mobileNet + "member/myPage",
            channelUrl = CM.get().mobileNet + "channel/information",
            flixerUrl = CM.get().mobileNet + "chainflixer/regist",
            KYCUrl = CM.get().mobileNet + "helpCenter/faq/main5?subCode=main5_4";
    /**
     * Static reference to the current instance. It holds an activity, so onDestroy clears it.
     */
    public static ServiceGuideListener serviceGuideListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_guide);

        if(savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        serviceGuideWebView = findViewById(R.id.service_guide_web_view);
        serviceGuideLoading = findViewById(R.id.service_guide_loading);
        activity = this;
        // Published here so that ListenerServiceGuide can be called on this instance until
        // onDestroy clears it.
        serviceGuideListener = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ServiceGuideActivity"));

        serviceGuideWebView.getSettings().getUserAgentString();
        serviceGuideWebView.getSettings().setJavaScriptEnabled(true);

        serviceGuideWebView.loadUrl(CM.get().mainNet + url);

        serviceGuideWebView.setWebViewClient(new WebViewClient());
        serviceGuideWebView.setWebViewClient(new MyWebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading view is shown on every page start and hidden again on finish,
                // including for pages reached through links.
                serviceGuideLoading.setVisibility(View.VISIBLE);
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                serviceGuideLoading.setVisibility(View.GONE);
            }
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                // Matching uses equals, so an address with a trailing slash, a fragment or an
                // extra parameter does not match and the page stays open.
                if(url.equals(CM.get().mobileNet) || url.equals(myPage)) {
                    finish();
                } else if(url.equals(channelUrl)) {
                    // The caller tells which page was reached from the type extra, which is
                    // channel, flixer or kyc.
                    Intent intent = new Intent();
                    intent.putExtra("type", "channel");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if(url.equals(flixerUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "flixer");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if(url.equals(KYCUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "kyc");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // indexOf returning 0 means the link starts with storeUrl. Such links close the
                // screen, and returning true stops the WebView from loading them. All other links
                // get the default handling.
                if (request.getUrl().toString().indexOf(CM.get().storeUrl) == 0) {
                    finish();
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no page left to go back to.
        if(serviceGuideWebView.canGoBack()) {
            serviceGuideWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so a newer instance that
        // has already registered itself is not dropped.
        if(serviceGuideListener == this) {
            serviceGuideListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void ListenerServiceGuide() {
        // Finishes with the left-to-right slide, the reverse of the entry animation other screens
        // here use.
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
