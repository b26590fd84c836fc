/*
 * Shows the liveness instructions and starts FaceLivenessExpActivity with the chosen camera. It
 * stores the returned picture path under "living_url" and, based on the stored "userType" and
 * "have_cert_id" flags, hands that path to one of four presenter calls. The presenter answers
 * through the View callbacks below. On a passed check, a member without a cert id and a verifier
 * each get one more upload call. On a finished upload, the stored picture keys are cleared and the
 * user moves on. The intent extras read in initData are filled from storage in onActivityResult
 * when they are missing.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.BeforeFaceLivenessContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.BeforeFaceLivenessPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BeforeFaceLivenessActivity extends BaseActivity<BeforeFaceLivenessContacts.View,
        BeforeFaceLivenessPresenter> implements BeforeFaceLivenessContacts.View {

    @BindView(R.id.text_view_prompt)
    TextView textViewPrompt;

    /**
     * Filled from the launching intent in initData; idCode and userId may be null and are then
     * taken from storage in onActivityResult.
     */
    private String idCode;
    private Long checkWorkId;
    private Long userId;

    @Override
    public void initView() {
        super.initView();
        // Html.fromHtml renders the <font> colour spans and <br/> breaks, so the three numbered
        // hints show on separate lines with the key phrases highlighted.
        textViewPrompt.setText(Html.fromHtml("1、请确认<font color=\"#1677FF\">光线充足</font>，不要过亮或者过暗<br/>" +
                "2、请确保人脸在<font color=\"#1677FF\">取像框内</font>并且平视手机<br/>" +
                "3、根据语音<font color=\"#1677FF\">提示进行动作</font>"));
    }

    @Override
    public void initData() {
        super.initData();
        Intent it = getIntent();
        // A missing checkWorkId extra comes back as 0; a missing userId stays null, so the stored
        // user id is used.
        idCode = it.getStringExtra("idCode");
        checkWorkId = it.getLongExtra("checkWorkId",0L);
        userId = it.hasExtra("userId") ? it.getLongExtra("userId",0L) : null;
    }

    @Override
    public void checkLivingSuccess() {
        hideLoading();
        // Only two cases upload after a passed check: a member without a cert id calls
        // imageUpload, and any other user type calls verifierImageUpload with checkWorkId. A
        // member who already has a cert id only gets the loading dialog hidden.
        if ("user_type_is_member".equals(SPUtil.getInstance().getData("userType", ""))){
            if (!(boolean)SPUtil.getInstance().getData("have_cert_id", false)){
                mPresenter.imageUpload(userId);
            }
        }else {
            mPresenter.verifierImageUpload(userId,checkWorkId);
        }
    }

    @Override
    public void checkLivingSuccess(String message, CareManHistory careManHistory) {
        hideLoading();
        MessageDialog.show(BeforeFaceLivenessActivity.this, "提示", message,"确定")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Pressing OK reuses the normal upload-success path with flag 0, so the
                        // stored pictures are cleared and CertifySuccessActivity opens.
                        imageUploadSuccess(careManHistory,0);
                        return false;
                    }
                });
    }

    @Override
    public void checkLivingFail(String message) {
        hideLoading();
        // A failure is only shown to a member who holds a cert id. That cert id is wiped, so the
        // next capture goes through postLivenessPic, and OK sends the user back to
        // CertifyActivity. For every other user only the loading dialog is hidden and the message
        // is dropped.
        if ("user_type_is_member".equals(SPUtil.getInstance().getData("userType", ""))){
            if ((boolean)SPUtil.getInstance().getData("have_cert_id", false)){
                SPUtil.getInstance().saveData("cert_id","");
                SPUtil.getInstance().saveData("have_cert_id",false);
                MessageDialog.show(BeforeFaceLivenessActivity.this, "提示", message,"确定")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                jumpToActivity(CertifyActivity.class);
                                finish();
                                return false;
                            }
                        });
            }
        }
    }

    @Override
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }


    @Override
    public void imageUploadSuccess(CareManHistory careManHistory, int flag) {
        // Clears the stored picture paths before leaving, so a later certification starts with no
        // leftover images.
        clearPic();
        Intent it = new Intent(BeforeFaceLivenessActivity.this,CertifySuccessActivity.class);
        it.putExtra("careManHistory", careManHistory);
        it.putExtra("flag",flag);
        jumpToActivity(it);
        goBottomActivity();
    }

    @Override
    public void verifierImageUploadSuccess(CareManHistory careManHistory) {
        clearPic();
        MessageDialog.show(BeforeFaceLivenessActivity.this, "提示", "提交资料成功！", "确定")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        goBottomActivity();
                        return false;
                    }
                });
    }

    /**
     * Resets nine picture keys to empty strings: the liveness shot saved in onActivityResult plus
     * the ID card, household and other-document paths.
     */
    private void clearPic(){
        SPUtil.getInstance().saveData("living_url","");
        SPUtil.getInstance().saveData("sfz_front","");
        SPUtil.getInstance().saveData("sfz_back","");
        SPUtil.getInstance().saveData("hukou_owner","");
        SPUtil.getInstance().saveData("hukou_self","");
        SPUtil.getInstance().saveData("other_first","");
        SPUtil.getInstance().saveData("other_second","");
        SPUtil.getInstance().saveData("other_third","");
        SPUtil.getInstance().saveData("other_fourth","");
    }

    /**
     * 选择摄像头 开始检测
     */
    @OnClick({R.id.btn_camera_front, R.id.btn_camera_back})
    public void btnClicked(View view) {
        // Both buttons open the same capture screen with request code 1; only the "cameraFacing"
        // extra differs. The second case can reuse `it` without declaring it because all cases
        // share one switch block scope.
        switch (view.getId()) {
            case R.id.btn_camera_front:
                Intent it = new Intent(this, FaceLivenessExpActivity.class);
                it.putExtra("cameraFacing", Camera.CameraInfo.CAMERA_FACING_FRONT);
                startActivityForResult(it, 1);
                break;
            case R.id.btn_camera_back:
                it = new Intent(this, FaceLivenessExpActivity.class);
                it.putExtra("cameraFacing", Camera.CameraInfo.CAMERA_FACING_BACK);
                startActivityForResult(it, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; any returned intent counts as a capture,
        // and its "pic" extra is both stored and passed to the presenter.
        if (null != data) {
            SPUtil.getInstance().saveData("living_url",data.getStringExtra("pic"));
            if ("user_type_is_member".equals(SPUtil.getInstance().getData("userType", ""))){
                // Without an "idCode" extra the stored "id_code" is used; a missing stored value
                // gives "".
                if (null == idCode){
                    idCode = (String)SPUtil.getInstance().getData("id_code","");
                }
                // Without a "userId" extra the stored "user_id" is used, falling back to 0.
                if (null == userId){
                    userId = (Long)SPUtil.getInstance().getData("user_id",0L);
                }
                // A member who already has a cert id goes to checkLivingH; one without goes to
                // postLivenessPic.
                if ((boolean)SPUtil.getInstance().getData("have_cert_id", false)){
                    mPresenter.checkLivingH(data.getStringExtra("pic"),idCode,userId);
                }else {
                    mPresenter.postLivenessPic(data.getStringExtra("pic"),idCode,userId);
                }
            } else {
                if (null == userId){
                    userId = (Long)SPUtil.getInstance().getData("user_id",0L);
                }
                if (null == checkWorkId){
                    checkWorkId = 0L;
                }
                // Verifiers send the picture together with the check-work id; a missing extra
                // arrives as 0.
                mPresenter.verifierPostLivenessPic(data.getStringExtra("pic"),checkWorkId,userId);
            }
        }
    }

    @Override
    protected BeforeFaceLivenessPresenter createPresenter() {
        return new BeforeFaceLivenessPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(BeforeFaceLivenessActivity.this,"请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed to standard output; nothing is shown to the user.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions bound with this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView field and the @OnClick handler through the generated
        // BeforeFaceLivenessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_before_face_liveness;
    }

}
