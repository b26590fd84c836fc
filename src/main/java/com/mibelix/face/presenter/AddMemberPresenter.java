/*
 * Drives the add-member screen. It loads the government list, the district list for a chosen
 * government id and the care type tree, then saves a basic care record. Each method follows the
 * same path: skip if no view is attached, show loading, call the model on an IO thread with
 * results on the main thread, bind the subscription to the view's lifecycle, and hide loading on
 * every outcome. Server codes 401, 402 and 403, and the error messages "HTTP 302 " and "HTTP 401
 * ", clear the stored login state and send the user to login.
 */
package com.mibelix.face.presenter;

import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.contacts.AddMemberContacts;
import com.mibelix.face.net.RxScheduler;
import com.mibelix.face.net.model.AddMemberModel;
import com.mibelix.face.uitils.SPUtil;

public class AddMemberPresenter extends BasePresenter<AddMemberContacts.View> implements AddMemberContacts.Presenter {

    /**
     * Created with the presenter and kept for its whole life; each method starts a new request
     * through it.
     */
    private AddMemberContacts.Model model = new AddMemberModel();

    /**
     * Any code other than 0 or 401–403 shows the server's message in a dialog instead of updating
     * the list.
     */
    public void getGovList() {
        // With no view attached nothing is requested, since every later step calls into mView.
        if(!isViewAttached())return;
        mView.showLoading();
        // The scheduler transform moves the request off the main thread and brings the result back
        // to it. bindAutoDispose ties the subscription to the view, so callbacks stop once it goes
        // away.
        model.getGovList().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(bean->{
                    if(bean.getCode() == 0){
                        mView.setGovList(bean.getData());
                    }else if(bean.getCode() == 401 ||
                            bean.getCode() == 402||
                            bean.getCode() == 403){
                        // isLogin is cleared before the token is emptied and the login screen
                        // opened, so whatever reads these flags next sees a logged-out state.
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    // Loading is hidden after every branch, including the redirect, so the spinner
                    // never stays up after a reply.
                    mView.hideLoading();
        },e->{
            // The match is exact, trailing space included, so only a message of exactly that text
            // triggers the logout.
            if("HTTP 302 ".equals(e.getMessage())||"HTTP 401 ".equals(e.getMessage())){
                SPUtil.getInstance().saveData("isLogin",false);
                SPUtil.getInstance().saveData("access_token","");
                mView.goLoginActivity();
            }
            // onError runs even after a redirect to login, so the view gets both calls for a 302
            // or 401 error.
            mView.onError(e);
            mView.hideLoading();
        });
    }

    /**
     * Takes the government id so districts are fetched for one government at a time; the result
     * goes to setDistictList.
     */
    public void getDistictList(Long govId) {
        if(!isViewAttached())return;
        mView.showLoading();
        // The id goes to the model unchecked; a null id is passed on as it is.
        model.getDistictList(govId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(bean->{
                    if(bean.getCode() == 0){
                        mView.setDistictList(bean.getData());
                    }else if(bean.getCode() == 401 ||
                            bean.getCode() == 402||
                            bean.getCode() == 403){
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
                },e->{
                    if("HTTP 302 ".equals(e.getMessage())||"HTTP 401 ".equals(e.getMessage())){
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    /**
     * Same flow as the list loads; on success the tree data is handed to setCareTypeTree
     * unchanged.
     */
    public void getCareTypeTree() {
        if(!isViewAttached())return;
        mView.showLoading();
        model.getCareTypeTree().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(bean->{
                    if(bean.getCode() == 0){
                        mView.setCareTypeTree(bean.getData());
                    }else if(bean.getCode() == 401 ||
                            bean.getCode() == 402||
                            bean.getCode() == 403){
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
        },e->{
            if("HTTP 302 ".equals(e.getMessage())||"HTTP 401 ".equals(e.getMessage())){
                SPUtil.getInstance().saveData("isLogin",false);
                SPUtil.getInstance().saveData("access_token","");
                mView.goLoginActivity();
            }
            mView.onError(e);
            mView.hideLoading();
        });
    }

    /**
     * Sends the six values together in one call, with no checks here; the ids would normally come
     * from the lists loaded above.
     */
    public void saveCareBasic(Long govId, Long distictId, String name, String idCode, String address, Long careTypeId) {
        if(!isViewAttached())return;
        mView.showLoading();
        model.saveCareBasic(govId,distictId,name,idCode,address,careTypeId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(bean->{
                    if(bean.getCode() == 0){
                        // Success passes no data back; the view only learns that code 0 came back.
                        mView.saveCareBasicSuccess();
                    }else if(bean.getCode() == 401 ||
                            bean.getCode() == 402||
                            bean.getCode() == 403){
                        SPUtil.getInstance().saveData("isLogin",false);
                        SPUtil.getInstance().saveData("access_token","");
                        mView.goLoginActivity();
                    }else{
                        mView.showMsgDialog(bean.getMsg());
                    }
                    mView.hideLoading();
        },e->{
            // As in the other methods, only the two exact messages log the user out; other
            // failures just reach onError.
            if("HTTP 302 ".equals(e.getMessage())||"HTTP 401 ".equals(e.getMessage())){
                SPUtil.getInstance().saveData("isLogin",false);
                SPUtil.getInstance().saveData("access_token","");
                mView.goLoginActivity();
            }
            // Hiding loading last keeps the spinner up until the error has been passed to the
            // view.
            mView.onError(e);
            mView.hideLoading();
        });
    }
}
