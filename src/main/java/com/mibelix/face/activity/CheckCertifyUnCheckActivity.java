/*
 * Shows a care recipient's certification details and lets the user attach up to nine photos before
 * uploading them or deregistering the record. initData reads careManId from the intent and asks
 * the presenter for details, which return through setCertifyHistory and are cached in
 * careManHistory. Tapping an image slot opens the gallery picker with a slot code from 0 to 8, and
 * the picked file path is stored in the matching field and previewed. The upload and disable
 * buttons each ask for a non-empty special-circumstances note and then pass the stored data to the
 * presenter, whose success callbacks show a message and close the screen.
 */
package com.mibelix.face.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckCertifyUnCheckContacts;
import com.mibelix.face.glide.GlideEngine;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.CheckCertifyUnCheckPresenter;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.mibelix.face.weight.SimpleLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the contract: the presenter calls the overridden methods below with
 * results, loading state, errors and navigation requests.
 */
public class CheckCertifyUnCheckActivity extends BaseActivity<CheckCertifyUnCheckContacts.View, CheckCertifyUnCheckPresenter>
        implements CheckCertifyUnCheckContacts.View {
    @BindView(R.id.text_view_real_name)
    TextView textViewRealName;
    @BindView(R.id.text_view_gender)
    TextView textViewGender;
    @BindView(R.id.text_view_age)
    TextView textViewAge;
    @BindView(R.id.text_view_id_card_no)
    TextView textViewIdCardNo;
    @BindView(R.id.text_view_user_type)
    TextView textViewUserType;

    @BindView(R.id.image_view_face)
    ImageView imageViewFace;
    @BindView(R.id.image_view_id_card_f)
    ImageView imageViewIdCardF;
    @BindView(R.id.image_view_id_card_b)
    ImageView imageViewIdCardB;
    @BindView(R.id.image_view_household_l)
    ImageView imageViewHouseHoldL;
    @BindView(R.id.image_view_household_m)
    ImageView imageViewHouseHoldM;
    @BindView(R.id.image_view_other_1)
    ImageView imageViewOther1;
    @BindView(R.id.image_view_other_2)
    ImageView imageViewOther2;
    @BindView(R.id.image_view_other_3)
    ImageView imageViewOther3;
    @BindView(R.id.image_view_other_4)
    ImageView imageViewOther4;

    @BindView(R.id.other_1_2_view)
    AutoLinearLayout other12View;
    @BindView(R.id.other_3_4_view)
    AutoLinearLayout other34View;
    @BindView(R.id.other_view)
    AutoLinearLayout otherView;
    @BindView(R.id.btn_view)
    AutoLinearLayout btnView;

    @BindView(R.id.btn_upload)
    Button btnUpload;
    /**
     * One path per image slot, null until that slot is picked; upload passes all nine as they
     * stand, so slots never picked reach the presenter as null.
     */
    private String facePath, idCardFrontPath, idCardBackPath, houseHoldLeaderPath, houseHoldMePath, other1Path, other2Path, other3Path, other4Path;
    /**
     * Filled by setCertifyHistory; the upload and disable handlers read ids from it, so they rely
     * on the detail request having returned.
     */
    private CareManHistory careManHistory;
    private ImageWatcherHelper iwHelper;
    private List<Uri> uriList;
    private int tag = 0;


    @Override
    public void initData() {
        super.initData();
        // A missing extra yields 0, which is still sent to the presenter as the id.
        Long careManId = getIntent().getLongExtra("careManId", 0);
        mPresenter.getCareBasicDetail(careManId);
    }

    @Override
    public void setCertifyHistory(CareManHistory carteHistory) {
        careManHistory = carteHistory;
        // A null user id hides the upload button, so for such a record the upload handler, which
        // sends getUserId(), cannot be reached through that button.
        if (carteHistory.getUserId() == null) {
            btnUpload.setVisibility(View.GONE);
        }
        textViewRealName.setText(carteHistory.getRealName());
        textViewGender.setText(carteHistory.getGender());
        textViewAge.setText(carteHistory.getAge());
        textViewIdCardNo.setText(carteHistory.getIdCode());
        textViewUserType.setText(carteHistory.getTypeName());
    }

    /**
     * requestCode picks the slot that receives the image: 0 face, 1 and 2 ID card front and back,
     * 3 and 4 the two household images, 5 to 8 the extra images; other values are ignored in the
     * callback. For example, tapping image_view_id_card_b passes 2, so the picked file is stored
     * in idCardBackPath and shown in imageViewIdCardB.
     */
    public void selectPicByRequestCode(int requestCode) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // requestCode is captured by the callback, so the slot chosen at tap time
                        // is the one updated when the picker returns.
                        switch (requestCode) {
                            case 0:
                                facePath = getPath(result);
                                // The preview is loaded straight from the local file path chosen
                                // by getPath.
                                imageViewFace.setImageURI(Uri.fromFile(new File(facePath)));
                                break;
                            case 1:
                                idCardFrontPath = getPath(result);
                                imageViewIdCardF.setImageURI(Uri.fromFile(new File(idCardFrontPath)));
                                break;
                            case 2:
                                idCardBackPath = getPath(result);
                                imageViewIdCardB.setImageURI(Uri.fromFile(new File(idCardBackPath)));
                                break;
                            case 3:
                                houseHoldLeaderPath = getPath(result);
                                imageViewHouseHoldL.setImageURI(Uri.fromFile(new File(houseHoldLeaderPath)));
                                break;
                            case 4:
                                houseHoldMePath = getPath(result);
                                imageViewHouseHoldM.setImageURI(Uri.fromFile(new File(houseHoldMePath)));
                                break;
                            case 5:
                                other1Path = getPath(result);
                                imageViewOther1.setImageURI(Uri.fromFile(new File(other1Path)));
                                break;
                            case 6:
                                other2Path = getPath(result);
                                imageViewOther2.setImageURI(Uri.fromFile(new File(other2Path)));
                                break;
                            case 7:
                                other3Path = getPath(result);
                                imageViewOther3.setImageURI(Uri.fromFile(new File(other3Path)));
                                break;
                            case 8:
                                other4Path = getPath(result);
                                imageViewOther4.setImageURI(Uri.fromFile(new File(other4Path)));
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // Prefers the compressed file when one was produced
    private String getPath(List<LocalMedia> result) {
        // Reads only the first entry, so the result must hold at least one item, and any further
        // picked items are ignored.
        return StringUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath();
    }


    @OnClick({R.id.btn_upload, R.id.image_view_face, R.id.image_view_id_card_f, R.id.image_view_id_card_b,
            R.id.image_view_household_l, R.id.image_view_household_m, R.id.image_view_other_1,
            R.id.image_view_other_2, R.id.image_view_other_3, R.id.image_view_other_4, R.id.btn_disable})
    public void btnCLicked(View view) {
        // One handler serves every bound id; each image id maps to the slot code that
        // selectPicByRequestCode expects.
        switch (view.getId()) {
//上传
            case R.id.btn_upload:
                if (careManHistory == null) break; // the record has not loaded
                InputDialog.show(this, "特殊情况", "请输入特殊情况", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v, inputStr) -> {
                            // Sends the cached user id and the note with all nine slot paths in a
                            // fixed order: face, ID front, ID back, the two household images, then
                            // the four extra images.
                            if (StringUtils.isNotEmpty(inputStr))
                                mPresenter.upload(careManHistory.getUserId(), inputStr, facePath, idCardFrontPath, idCardBackPath, houseHoldLeaderPath, houseHoldMePath, other1Path, other2Path, other3Path, other4Path);
                            else showMsgDialog("特殊情况不能为空");
                            return false;
                        }).setHintText("请输入特殊情况");
                break;
//图片
            case R.id.image_view_face:
                selectPicByRequestCode(0);
                break;
            case R.id.image_view_id_card_f:
                selectPicByRequestCode(1);
                break;
            case R.id.image_view_id_card_b:
                selectPicByRequestCode(2);
                break;
            case R.id.image_view_household_l:
                selectPicByRequestCode(3);
                break;
            case R.id.image_view_household_m:
                selectPicByRequestCode(4);
                break;
            case R.id.image_view_other_1:
                selectPicByRequestCode(5);
                break;
            case R.id.image_view_other_2:
                selectPicByRequestCode(6);
                break;
            case R.id.image_view_other_3:
                selectPicByRequestCode(7);
                break;
            case R.id.image_view_other_4:
                selectPicByRequestCode(8);
                break;
            // Uses the same required-note dialog as upload but sends the record's base id and ID
            // code to unSubscribe, with no image paths.
            case R.id.btn_disable:
                if (careManHistory == null) break;
                InputDialog.show(this, "特殊情况", "请输入特殊情况", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v, inputStr) -> {
                            if (StringUtils.isNotEmpty(inputStr))
                                mPresenter.unSubscribe(careManHistory.getCareBaseId(), careManHistory.getIdCode(), inputStr);
                            else showMsgDialog("特殊情况不能为空");
                            return false;
                        }).setHintText("请输入特殊情况");
                break;
        }
    }

    @Override
    public void uploadSuccess() {
        // The screen closes only after the user confirms the message, because finish runs from the
        // OK listener.
        MessageDialog.show(this, "提示", "上传成功！", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                finish();
                return false;
            }
        });
    }

    @Override
    public void GoneBtn() {
        // Called by the presenter; hides the whole btnView container, unlike setCertifyHistory,
        // which hides only the upload button.
        btnView.setVisibility(View.GONE);
    }

    @Override
    public void unSubscribeSuccess() {
        MessageDialog.show(this, "提示", "注销成功！", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected CheckCertifyUnCheckPresenter createPresenter() {
        return new CheckCertifyUnCheckPresenter();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, whose static dismiss needs no handle to this dialog.
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are printed to standard output only; nothing is shown to the user here.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY, so
        // presenter results stop arriving once the screen is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        // Starts the login screen first, then finishes all open activities.
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the content view for the bound
        // ids to be found.
        ButterKnife.bind(this);
        // Created with SimpleLoader as the loader for the image watcher.
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int provideContentViewId() {
        // This layout is the one whose ids the @BindView fields and @OnClick handler look up.
        return R.layout.activity_check_certify_un_check;
    }
}
