/*
 * Shows one notice whose id arrives in the "infoId" long extra. initData asks LastNoticePresenter
 * for that notice, and setNotice fills in the title, the HTML-rendered content, the author and the
 * creation time. While loading, a wait dialog is shown, and errors are only printed to standard
 * output. goLoginActivity opens LoginActivity and closes all other activities.
 */
package com.mibelix.face.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.LastNoticeContacts;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.presenter.LastNoticePresenter;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 最新通知
 */
public class LastNoticeActivity extends BaseActivity<LastNoticeContacts.View, LastNoticePresenter> implements LastNoticeContacts.View {
    @BindView(R.id.text_view_title)
    TextView textViewTitle;
    @BindView(R.id.text_view_content)
    TextView textViewContent;
    @BindView(R.id.text_view_actor)
    TextView textViewActor;
    @BindView(R.id.text_view_time)
    TextView textViewTime;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_last_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups search the window, so the layout from provideContentViewId must be set by
        // this point.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0, which is passed to the presenter unchanged.
        mPresenter.getLastNotice(getIntent().getLongExtra("infoId", 0));
    }

    @Override
    public void setNotice(NewsNotific newsNotific) {
        textViewTitle.setText(newsNotific.getTitle());
        // The content is parsed as HTML, so its tags show as formatting rather than as text; the
        // other three fields are set as plain strings.
        textViewContent.setText(Html.fromHtml(newsNotific.getContent()));
        textViewActor.setText(newsNotific.getAuthor());
        textViewTime.setText(newsNotific.getCreated());
    }

    @Override
    protected LastNoticePresenter createPresenter() {
        return new LastNoticePresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposes bound streams at ON_DESTROY, so setNotice is not called on a destroyed
        // activity.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
