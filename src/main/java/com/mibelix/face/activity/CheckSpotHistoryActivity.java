/*
 * Shows a paged, keyword-filtered list of spot-check history records and opens a detail screen for
 * a tapped record. Pull-to-refresh, the Enter key in the search box and load-more all go through
 * loadData, which asks the presenter for the current page with the current keywords. The View
 * methods below are how results, loading state and errors come back. The page field is the shared
 * state: refresh and search reset it to 1, load-more increments it, and onError undoes a failed
 * increment.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.adapter.CheckSpotHistoryListAdapter;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckSpotHistoryContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.CheckSpotHistoryPresenter;
import com.mibelix.face.uitils.UIUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class CheckSpotHistoryActivity extends BaseActivity<CheckSpotHistoryContacts.View, CheckSpotHistoryPresenter> implements CheckSpotHistoryContacts.View, CheckSpotHistoryListAdapter.ClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CheckSpotHistoryListAdapter adapter;
    /**
     * 1-based page number sent with each request; it never drops below 1.
     */
    private int page = 1;
    @BindView(R.id.edit_text_keywords)
    EditText editTextKeywords;
    /**
     * Kept so the search handler can hide the soft keyboard before loading.
     */
    InputMethodManager manager;

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckSpotHistoryListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        //获取InputMethodManager，隐藏软键盘
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initSearch();
    }

    private void initSearch() {
        editTextKeywords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press loads once
                // rather than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(editTextKeywords.getApplicationWindowToken(), 0);
                    }
                    // A new search starts again from the first page; the keyword text itself is
                    // read inside loadData.
                    page = 1;
                    loadData();
                }
                // Returning false lets the EditText still handle the key on its own.
                return false;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError steps it back if the load fails.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // Starts a refresh as soon as the listener is set, which runs onRefresh and loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void itemClicked(View view, CareManHistory item, Integer position) {
        // The whole record travels under the "careManHistory" key; CheckSpotHistoryInfoActivity
        // reads it back to get the id it fetches.
        Intent intent = new Intent(this, CheckSpotHistoryInfoActivity.class);
        intent.putExtra("careManHistory", item);
        jumpToActivity(intent);
    }

    public void loadData() {
        //获取内容
        mPresenter.getSpotHistory(page, editTextKeywords.getText().toString());
    }

    //添加历史信息
    @Override
    public void addSpotHistory(List<CareManHistory> certifyHistoryList) {
        // Appends a following page after the items already shown.
        adapter.addItems(certifyHistoryList);
        adapter.notifyDataSetChanged();
    }

    //设置历史信息
    @Override
    public void setSpotHistory(List<CareManHistory> certifyHistoryList) {
        // Replaces everything shown, as needed when the list restarts from page 1.
        adapter.setItems(certifyHistoryList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_cancel})
    public void btnClicked(View view) {
        // Clearing the keywords does not reload; the list changes only on the next refresh or
        // Enter.
        switch (view.getId()) {
            case R.id.btn_cancel:
                editTextKeywords.setText("");
                break;
        }
    }

    @Override
    protected CheckSpotHistoryPresenter createPresenter() {
        return new CheckSpotHistoryPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because the request may have come from either
        // pull-to-refresh or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // Example: a load-more from page 2 to 3 fails, so page returns to 2 and the next load-more
        // asks for 3 again; a failed page-1 refresh leaves it at 1.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter are disposed when the activity is destroyed, so
        // late results don't reach a destroyed screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        // The login screen is started before finishAllActivity closes the current activities.
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks btnClicked through
        // CheckSpotHistoryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_spot_history;
    }

}
