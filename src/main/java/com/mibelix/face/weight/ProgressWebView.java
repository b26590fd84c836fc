/*
 * A WebView that overlays a thin horizontal ProgressBar at its top and drives it from page-load
 * progress. The bar is hidden once loading reaches 100 and shown again while it is below that.
 */
package com.mibelix.face.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mibelix.face.uitils.UIUtils;

/**
 * 顶部带加载进度条的 WebView; 页面内跳转仍在本 WebView 中打开
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView.LayoutParams take x and y, so 0, 0 places the bar at the top-left, full width
        // and 3 dp high. dip2Px needs UIUtils.init to have run.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2Px(3), 0, 0));
        // A plain WebViewClient makes followed links load inside this view instead of being handed
        // to another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                // Calling super keeps the base client's handling after the bar has been updated.
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
