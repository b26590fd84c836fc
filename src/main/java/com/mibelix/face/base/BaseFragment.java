/*
 * Builds a fragment's view once and reuses it. onCreateView inflates the layout, binds views with
 * ButterKnife, creates and attaches the presenter, then calls initView, initData and initListener
 * in that order. onDestroy undoes the binding and detaches the presenter when the fragment itself
 * ends, not when its view does.
 */
package com.mibelix.face.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kongzue.dialog.v3.MessageDialog;

/**
 * Inflates the layout, binds the views, attaches the presenter, then runs initView, initData and
 * initListener.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    private Unbinder unbinder;
    private View rootView;

    /**
     * A page that a ViewPager detaches and brings back keeps its view and state: the set-up runs
     * once per fragment.
     */
    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view comes back with its bindings, presenter and data still in place, so none
        // of the set-up hooks run again.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // unbinder is null when the fragment is destroyed before its view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showMsgDialog(String msg) {
        // The host must be an AppCompatActivity, or this cast throws.
        MessageDialog.show((AppCompatActivity) getActivity(), "提示", msg);
    }
}
