/*
 * Fetches one certification history record by id and hands it to the view. getHistoryInfo checks
 * for an attached view, shows loading and subscribes to the model's stream. Code 0 sets the
 * record; 401, 402 or 403 clear isLogin and access_token in SPUtil and open login; any other code
 * shows the server message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MyCertifyHistoryInfoContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.MyCertifyHistoryInfoModel;
import com.mibelix.face.uitils.SPUtil;

public class MyCertifyHistoryInfoPresenter extends BasePresenter<MyCertifyHistoryInfoContacts.View> implements MyCertifyHistoryInfoContacts.Presenter {

    private MyCertifyHistoryInfoContacts.Model model;

    public MyCertifyHistoryInfoPresenter() {
        model = new MyCertifyHistoryInfoModel();
    }

    @Override
    public void getHistoryInfo(Long id) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCertifyHistory(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0)
                        mView.setCertifyHistory(bean.getData());
                    else if (bean.getCode() == 401 || bean.getCode()==402 || bean.getCode()==403) {
                        // Both keys are reset before navigating, so the login screen starts logged
                        // out.
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }
                    else
                        mView.showMsgDialog(bean.getMsg());
                    mView.hideLoading();
                }, this::onError);
    }

    private void onError(Throwable e) {
        // A stream error whose message is exactly HTTP 302 or HTTP 401 with a trailing space is
        // also treated as a lost session.
        if ("HTTP 302 ".equals(e.getMessage()) || "HTTP 401 ".equals(e.getMessage())){
            SPUtil.getInstance().saveData("isLogin",false);
            SPUtil.getInstance().saveData("access_token","");
            mView.goLoginActivity();
        }
        mView.onError(e);
        mView.hideLoading();
    }
}
