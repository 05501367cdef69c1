package com.drarolia.player.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the in-app pages: http and https links load in the same WebView, any other
 * scheme (tel:, mailto:, market:, ...) is handed to the app that handles it.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Goes through the String form, so a subclass that overrides only that one handles every link.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * Returns false (the WebView loads it) for web links; true once another scheme was passed on.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // No app for this scheme: the link does nothing.
        }
        return true;
    }
}
