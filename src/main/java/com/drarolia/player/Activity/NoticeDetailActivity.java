/*
 * Shows one notice fetched from the server by its number. onCreate reads the "noticeNum" extra,
 * blanks the title and date views and then calls NoticeView, which fills them in when the reply
 * arrives. If the number matches the one saved under WARNING_NOTICE_NUMBER, the NEW_NOTICE flag is
 * cleared. The notice body is drawn as HTML in a WebView, and a tapped link is sent out through an
 * ACTION_VIEW intent. Closing by the image or by back plays the left-to-right slide pair.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.MyWebViewClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NoticeDetailActivity extends AppCompatActivity {

    ImageView noticeDetailCloseImage;
    TextView noticeDetailNoticeText, noticeDetailDateText;
    WebView noticeDetailWebView;

    Activity activity;
    String noticeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // A non-null saved state only happens when Android recreates this screen. In that case the
        // screen does not rebuild itself: it finishes and restarts the app from IntroActivity.
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
            return;
        }

        noticeDetailCloseImage = findViewById(R.id.notice_detail_close_image);
        noticeDetailNoticeText = findViewById(R.id.notice_detail_notice_text);
        noticeDetailDateText = findViewById(R.id.notice_detail_date_text);
        noticeDetailWebView = findViewById(R.id.notice_detail_web_view);

        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(this, "NoticeDetailActivity"));//앱 라이프 사이클

        noticeNum = getIntent().getStringExtra("noticeNum");

        // Title and date stay blank until the asynchronous reply in NoticeView fills them. They
        // stay blank for good if that reply fails or has a result_code other than "1".
        noticeDetailNoticeText.setText("");
        noticeDetailDateText.setText("");

        // Opening the notice whose number is stored under WARNING_NOTICE_NUMBER writes false to
        // NEW_NOTICE. apply() saves that change asynchronously.
        if (noticeNum.equals(CM.get().keep.getString("WARNING_NOTICE_NUMBER", ""))) {
            CM.get().editor.putBoolean("NEW_NOTICE", false);
            CM.get().editor.apply();
        }

        Click();
        NoticeView();
    }

    void Click() {
        noticeDetailCloseImage.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    void NoticeView() {
        // enqueue returns at once, and onSuccess later updates the views. A null body ends
        // quietly. A JSON or read error only prints a stack trace.
        RetrofitSender.getClient().notice_view(noticeNum).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    JSONObject resultObj = new JSONObject(response.body().string());

                    // The code is compared with the string "1", so this branch runs only when the
                    // server sends result_code as a JSON string.
                    if (resultObj.get("result_code").equals("1")) {
                        // The label is built as the posted string, one space, and then the result
                        // of CommonUtil.TimeMillisToDate applied to the created value with 0 as
                        // its second argument.
                        String date = getString(R.string.posted) + " " + CommonUtil.TimeMillisToDate(resultObj.get("created").toString(), 0);
                        noticeDetailNoticeText.setText(resultObj.get("title").toString());
                        noticeDetailDateText.setText(date);

                        // fall back to the plain content when there is no HTML content
                        String html = resultObj.get("content_html").toString();
                        // org.json turns a JSON null into the text "null" through toString(). That
                        // is why this check tests for that text as well as for an empty string.
                        if (TextUtils.isEmpty(html) || html.equals("null"))
                            html = resultObj.get("content").toString();

                        // With a null base URL, relative links have no base to resolve against.
                        // The MIME type and encoding make the WebView read the string as UTF-8
                        // HTML.
                        noticeDetailWebView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
                        noticeDetailWebView.setWebViewClient(new WebViewClient());
                        // Only the last client set is in effect. Every URL the page tries to open
                        // goes to the system as ACTION_VIEW, and returning true stops the WebView
                        // from loading it itself.
                        noticeDetailWebView.setWebViewClient(new MyWebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                        });
                    }
                } catch (IOException | JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The transition is overridden right after super, so that finishing uses the slide pair
        // rather than the default animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit);
    }
}
