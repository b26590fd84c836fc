/*
 * Has no presenter, and reads both extras in initData, which BaseActivity runs after setting the
 * layout and binding views.
 */
package com.mibelix.face.base;

import com.mibelix.face.R;
import com.mibelix.face.view.MyNavigationView;
import com.mibelix.face.weight.ProgressWebView;

/**
 * Shows the page named by the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    ProgressWebView mWebView;
    MyNavigationView actionBar;

    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter, BaseActivity skips attachView and detachView.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        actionBar.setTitle(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
