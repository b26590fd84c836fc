package com.mibelix.face.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the layout, binds the views, attaches the presenter, then runs initView, initData and
 * initListener. Keeps the stack of open activities.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /**
     * A finished activity leaves the stack at once, so the stack holds only open ones.
     */
    @Override
    public void finish() {
        ACTIVITIES.remove(this);
        super.finish();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showMsgDialog(String msg) {
        MessageDialog.show(this, "提示", msg);
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    public void jumpToWebViewActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        jumpToActivity(intent);
    }

    /**
     * Finishes every open activity; callers start the next screen first.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity above the bottom one.
     */
    public void goBottomActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES.subList(1, ACTIVITIES.size()))) {
            activity.finish();
        }
    }
}
