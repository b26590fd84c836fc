/*
 * Binds the web view and navigation bar of a WebViewActivity to its fields by looking them up by
 * id under a root view. Unbind sets both fields to null again.
 */
package com.mibelix.face.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibelix.face.R;
import com.mibelix.face.view.MyNavigationView;
import com.mibelix.face.weight.ProgressWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set on the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.actionBar = null;
  }
}
