/*
 * Shows a paged list of CareMan records that can be narrowed by a type radio group, a keyword
 * field and a row of district tabs. The district list is requested first. Until it arrives,
 * loadData sends nothing, because each list request needs the selected district's id.
 * Pull-to-refresh and the search key reset page to 1, and load-more increases it. The presenter
 * answers through setData, which replaces the list for page 1 and appends for later pages. A row
 * click opens a different screen depending on the list type the presenter last reported.
 */
package com.mibelix.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.adapter.CheckMainDistrictAdapter;
import com.mibelix.face.adapter.CheckMainListAdapter;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckMainContacts;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.presenter.CheckMainPresenter;
import com.mibelix.face.uitils.RadioGroupBottomLineAnimationHelper;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.UIUtils;
import com.mibelix.face.weight.AntiShake;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * Implements two adapter ClickListener interfaces, so there are two itemClicked overloads, told
 * apart by their CareMan or District parameter.
 */
public class CheckMainActivity extends BaseActivity<CheckMainContacts.View, CheckMainPresenter> implements CheckMainContacts.View, CheckMainListAdapter.ClickListener, CheckMainDistrictAdapter.ClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_text_keywords)
    EditText editTextKeywords;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.radio_button_all)
    RadioButton radioButtonAll;
    @BindView(R.id.radio_button_certify)
    RadioButton radioButtonCertify;
    @BindView(R.id.radio_button_spot_check)
    RadioButton radioButtonSpotCheck;
    @BindView(R.id.radio_button_un_check)
    RadioButton radioButtonUnCheck;
    @BindView(R.id.radio_button_checked)
    RadioButton radioButtonChecked;
    @BindView(R.id.right_button)
    AutoLinearLayout rightButton;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.rg_bottom_line)
    ImageView rgBottomLine;
    @BindView(R.id.type_view)
    HorizontalScrollView typeView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private CheckMainListAdapter adapter;

    /**
     * 1-based page sent to the presenter. Page 1 also makes setData replace the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * Type filter sent with each request. The radio group sets it to 0 for all, 1 for certify, 2
     * for spot check, 3 for un check and 4 for checked.
     */
    private int typeId = 0;
    /**
     * Index of the selected district in districtAdapter. It is also the tab position passed to
     * rgHelper's animation.
     */
    private int rgFlag = 0;

    InputMethodManager manager;
    private CheckMainDistrictAdapter districtAdapter;
    private RadioGroupBottomLineAnimationHelper rgHelper;

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Asks for the district tabs. They come back through setDistrictIds, which fills
        // districtAdapter and starts the first list load.
        getDistrictIds();
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CheckMainListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Lays the district tabs out horizontally, but the list never scrolls them itself.
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        districtAdapter = new CheckMainDistrictAdapter(this, this);
        recyclerViewType.setAdapter(districtAdapter);
        // Triggers onRefresh, which sets page to 1 and calls loadData. While no districts are
        // loaded, that call sends nothing.
        refreshLayout.autoRefresh();
    }

    private void getDistrictIds() {
        mPresenter.getDistrictIds();
    }

    private void initSearch() {
        editTextKeywords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press starts one search. Returning
                // false leaves the event to the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    if (manager.isActive()){
                        manager.hideSoftInputFromWindow(editTextKeywords.getApplicationWindowToken(), 0);
                    }
                    //查询
                    page = 1;
                    loadData();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        initSearch();
        //单选
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case clears the old rows first, so rows of the previous type are not shown
                // while the new type loads. autoRefresh then leads to onRefresh, which resets page
                // to 1.
                switch (checkedId) {
                    case R.id.radio_button_all:
                        typeId = 0;
                        adapter.clearItems();
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.radio_button_certify:
                        typeId = 1;
                        adapter.clearItems();
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.radio_button_un_check:
                        typeId = 3;
                        adapter.clearItems();
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.radio_button_spot_check:
                        typeId = 2;
                        adapter.clearItems();
                        refreshLayout.autoRefresh();
                        break;
                    case R.id.radio_button_checked:
                        typeId = 4;
                        adapter.clearItems();
                        refreshLayout.autoRefresh();
                        break;

                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is increased before the request, so the presenter is asked for the next
                // page. For example, after page 2 it asks for page 3.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        // The popup menu offers add member, spot-check history and log out. Returning false from
        // the item handler leaves the event unconsumed.
        rightButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, rightButton);
            popup.getMenuInflater().inflate(R.menu.popup_menu_main, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.popup_menu_action_0:
                        jumpToActivity(AddMemberActivity.class);
                        break;
                    case R.id.popup_menu_action_1:
                        jumpToActivity(CheckSpotHistoryActivity.class);
                        break;
                    case R.id.popup_menu_action_2:
                        // Clears the login flag and the stored token before going to the login
                        // screen, which also finishes every open activity.
                        SPUtil.getInstance().saveData("isLogin", false);
                        SPUtil.getInstance().saveData("access_token", "");
                        goLoginActivity();
                        break;
                }
                return false;
            });
            popup.show();
        });
    }

    /**
     * Sends nothing until at least one district exists. Otherwise it sends the current page,
     * typeId, the keyword text (an empty string once cleared) and the id of the district at
     * rgFlag. For example, rgFlag 2 sends the third district's id.
     */
    public void loadData(){
        if(districtAdapter.getItemCount() > 0){
            mPresenter.getCareManList(page, typeId, editTextKeywords.getText().toString(), districtAdapter.getItem(rgFlag).getDistrictId());
        }
    }

    /**
     * listType is stored on every call, because itemClicked uses it to pick the target screen.
     * Page 1 hands dataList to setItems even when it is empty. Later pages append only a non-null,
     * non-empty list, so an empty last page leaves the rows unchanged.
     */
    @Override
    public void setData(int page, int listType, List<CareMan> dataList) {
        if(page == 1){
            adapter.setListType(listType);
            adapter.setItems(dataList);
        }else{
            adapter.setListType(listType);
            if(dataList != null && dataList.size() > 0){
                adapter.addItems(dataList);
            }
        }
    }

    @Override
    public void setDistrictIds(List<District> dataList) {
        // Requires at least rgFlag + 1 districts. The tab at rgFlag is marked selected before the
        // adapter receives the list.
        dataList.get(rgFlag).setSelect(true);
        districtAdapter.setItems(dataList);
        // The underline helper is rebuilt each time districts arrive, sized by the number of
        // districts, and is then moved to the current tab.
        rgHelper = new RadioGroupBottomLineAnimationHelper(this, rgBottomLine, 65 + 25, 0, 0, dataList.size(), 20);
        rgHelper.startAnimation(rgFlag);
        // autoRefresh leads to onRefresh, which resets page to 1 and loads. The direct loadData
        // call after it also requests the current page now that districts exist.
        refreshLayout.autoRefresh();
        loadData();
    }

    @Override
    public void itemClicked(View view, CareMan data, Integer position) {
        if(adapter.getListType() == 1){
            Intent intent = new Intent(this, CheckCertifyActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("careManId", data.getId());
            jumpToActivity(intent);
        }
        if(adapter.getListType() == 2){
            Intent intent = new Intent(this, CheckSpotUserActivity.class);
            intent.putExtra("careMan", data);
            jumpToActivity(intent);
        }
        if(adapter.getListType() == 3){
            Intent intent = new Intent(this, CheckCertifyUnCheckActivity.class);
            intent.putExtra("careManId", data.getId());
            jumpToActivity(intent);
        }
        if(adapter.getListType() == 4){
            Intent intent = new Intent(this, CheckCertifyActivity.class);
            intent.putExtra("careManId", data.getId());
            intent.putExtra("type", 4);
            jumpToActivity(intent);
        }
    }

    @Override
    public void itemClicked(View view, District data, Integer position) {
        // Returns at once when AntiShake.check is true for this view's id, so that click changes
        // nothing.
        if (AntiShake.check(view.getId())) return;
        // The new rgFlag chooses which district id loadData sends. rgHelper exists here, because
        // tabs are only shown after setDistrictIds has created it.
        rgFlag = position;
        rgHelper.startAnimation(position);
        page = 1;
        loadData();
    }

    @OnClick(R.id.btn_cancel)
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Clears only the keyword text. Nothing is reloaded until the next refresh, search
                // or load-more, which then sends the empty keyword.
                editTextKeywords.setText("");
                break;
        }
    }

    @Override
    protected CheckMainPresenter createPresenter() {
        return new CheckMainPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_main;
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        // Stops both the load-more and the refresh indicators, since this method does not know
        // which of them started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and a failed load-more page is asked for again next time. The
        // refresh indicators are stopped in hideLoading, not here.
        System.out.println(e);
        if (page > 1) page--;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        // The login screen is started before finishAllActivity runs.
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. These fields stay null until
        // this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rgHelper is null until the districts arrive. After that, the underline is moved back to
        // the selected tab each time the screen resumes.
        if(rgHelper != null){
            rgHelper.startAnimation(rgFlag);
        }
    }

}
