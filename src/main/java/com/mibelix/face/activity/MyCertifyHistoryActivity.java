/*
 * Shows the user's certification history as a paged list that reloads on pull-to-refresh and grows
 * on load-more. Both gestures set the shared page counter and call loadData, which asks the
 * presenter for that page. Results are delivered to setCertifyHistory, which replaces the list, or
 * addCertifyHistory, which appends to it; hideLoading and onError close out the request. Tapping a
 * row opens MyCertifyHistoryInfoActivity with that row.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.adapter.MyCertifyHistoryAdapter;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.MyCertifyHistoryContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.MyCertifyHistoryPresenter;
import com.mibelix.face.uitils.UIUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class MyCertifyHistoryActivity extends BaseActivity<MyCertifyHistoryContacts.View, MyCertifyHistoryPresenter>
        implements MyCertifyHistoryContacts.View, MyCertifyHistoryAdapter.ClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyCertifyHistoryAdapter adapter;
    /**
     * Pages start at 1. The field holds the last page that loaded, or the one being requested.
     */
    private int page = 1;

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves as both context and click listener, so row taps arrive in
        // itemClicked.
        adapter = new MyCertifyHistoryAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the request; onError steps it back if the load fails.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // autoRefresh comes after the listener is set, so the first load goes through onRefresh
        // with page 1; called earlier, the opening refresh would have no listener to reach.
        refreshLayout.autoRefresh();
    }

    @Override
    public void itemClicked(View view, CareManHistory item, Integer position) {
        Intent intent = new Intent(this, MyCertifyHistoryInfoActivity.class);
        // The row is passed whole under the key careManHistory, which the receiving screen must
        // read with the same string.
        intent.putExtra("careManHistory", item);
        jumpToActivity(intent);
    }

    public void loadData(){
        mPresenter.getCertifyHistory(page);
    }

    @Override
    public void addCertifyHistory(List<CareManHistory> careMans) {
        adapter.addItems(careMans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCertifyHistory(List<CareManHistory> careMans) {
        adapter.setItems(careMans);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MyCertifyHistoryPresenter createPresenter() {
        return new MyCertifyHistoryPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because hideLoading does not know whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        // Steps back the page added by onLoadMore. At page 3, a load-more asks for 4; if it fails,
        // page returns to 3, so the next load-more asks for 4 again. A failed refresh leaves page
        // at 1.
        if (page > 1) page--;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound with this converter are disposed at ON_DESTROY, so a late response cannot
        // touch the released views.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_certify_history;
    }
}
