/*
 * Fetches care-man data and uploads a face image, routing each server reply to the view. Both
 * calls check for an attached view, show loading, pass the model's stream through RxScheduler and
 * the view's auto-dispose binding, then subscribe. Code 0 delivers data. Codes 401, 402 or 403
 * clear the saved login through SPUtil and open the login screen. Any other code shows the server
 * message.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.MineContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.net.bean.base.BaseObjectBean;
import com.mibelix.face.net.model.MineModel;
import com.mibelix.face.uitils.SPUtil;

public class MinePresenter extends BasePresenter<MineContacts.View> implements MineContacts.Presenter {

    private MineContacts.Model model;

    public MinePresenter() {
        model = new MineModel();
    }

    @Override
    public void getCareManData() {
        // Checked before showLoading, so a detached view is never shown a spinner that nothing
        // would hide.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getCareManData()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 0)
                        mView.updateCareMan(bean.getData());
                    else if (bean.getCode() == 401 || bean.getCode()==402 || bean.getCode()==403){
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }
                    else
                        mView.showMsgDialog(bean.getMsg());
                    // Runs after every branch, so the spinner ends whatever code came back.
                    mView.hideLoading();
                }, this::onError);
    }

    private void onError(Throwable e) {
        // The match is exact, including the trailing space; any other failure only reaches
        // mView.onError and hideLoading.
        if ("HTTP 302 ".equals(e.getMessage()) || "HTTP 401 ".equals(e.getMessage())){
            SPUtil.getInstance().saveData("isLogin",false);
            SPUtil.getInstance().saveData("access_token","");
            mView.goLoginActivity();
        }
        mView.onError(e);
        mView.hideLoading();

    }

    public void uploadFace(String imagePath) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.uploadFace(imagePath)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(this::handleUploadInfo, this::onError);
    }

    private void handleUploadInfo(BaseObjectBean<Member> bean) {
        // On success only the URL of the returned Member reaches the view.
        if (bean.getCode() == 0)
            mView.uploadFace(bean.getData().getUrl());
        else if (bean.getCode() == 401 || bean.getCode()==402 || bean.getCode()==403) {
            SPUtil.getInstance().saveData("isLogin",false);
            SPUtil.getInstance().saveData("access_token","");
            mView.goLoginActivity();
        }
        else
            mView.showMsgDialog(bean.getMsg());
        mView.hideLoading();
    }
}
