package com.mibelix.face.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(Throwable e);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
