package com.mibelix.face.app;

import android.app.Application;
import android.view.View;

import com.mibelix.face.uitils.UIUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * Gives the helpers that take no Context the application's.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        // SmartRefreshLayout 2.x has no default header, and without one autoRefresh never calls onRefresh
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
        // nor a default footer, without which load more never calls onLoadMore
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new View(context)));
    }
}
