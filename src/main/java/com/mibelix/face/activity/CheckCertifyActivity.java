/*
 * Lets a reviewer inspect one caretaker's certification and approve or reject it. initData reads
 * the caretaker id and asks the presenter for the detail. setCertifyHistory then fills the text
 * fields, loads each supplied image, and records each image's URI in uriList in display order.
 * Tapping an image opens the full-screen watcher at that image's position in uriList. The agree
 * and reject buttons send status 2, or status 3 with a typed reason, through the presenter, and
 * checkSuccess closes the screen.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckCertifyContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.CheckCertifyPresenter;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.mibelix.face.weight.SimpleLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核认证信息
 *
 */
public class CheckCertifyActivity extends BaseActivity<CheckCertifyContacts.View, CheckCertifyPresenter>
        implements CheckCertifyContacts.View {

    private int tag = 0;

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
    @BindView(R.id.text_view_livingRate)
    TextView textViewLivingRate;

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

    @BindView(R.id.other_view)
    AutoLinearLayout otherView;
    @BindView(R.id.other_1_2_view)
    AutoLinearLayout other12View;
    @BindView(R.id.other_3_4_view)
    AutoLinearLayout other34View;

    @BindView(R.id.btn_view)
    AutoLinearLayout btnView;

    /**
     * Stays null until setCertifyHistory runs; the button handler needs it for the record id.
     */
    private CareManHistory careManHistory;

    /**
     * Created in onCreate; the image click listeners use it, so it must exist before any of them
     * fires.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Rebuilt on every setCertifyHistory call and holds one URI per shown image, in the order the
     * images are added; the click listeners read it when an image is tapped, not when the listener
     * is set up.
     */
    private List<Uri> uriList;

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // A missing extra yields 0, and that value is still passed to the presenter.
        Long careManId = intent.getLongExtra("careManId", 0);
        int type = intent.getIntExtra("type", 0);
        // Type 4 hides the agree and reject buttons, which leaves the screen view-only.
        if (type == 4) {
            btnView.setVisibility(View.GONE);
        }
        // Only the request starts here; the fields are filled later in setCertifyHistory, so until
        // then they show the layout's defaults.
        mPresenter.getCareManDetail(careManId);
    }

    @Override
    public void setCertifyHistory(CareManHistory careManHistory) {
        this.careManHistory = careManHistory;
        textViewRealName.setText(careManHistory.getRealName());
        textViewGender.setText(careManHistory.getGender());
        textViewAge.setText(careManHistory.getAge());
        textViewIdCardNo.setText(careManHistory.getIdCode());
        textViewUserType.setText(careManHistory.getTypeName());
        // Prints the rate with two decimals and a literal percent sign, so 97.5 becomes "97.50%".
        // The value is not multiplied by 100, so 0.975 would show as "0.98%".
        textViewLivingRate.setText(String.format("%.2f%%", careManHistory.getLivingRate()));

        // Each image block below parses its URL, appends the URI, and captures it, so the listener
        // finds its position with indexOf. For example, with a face photo and an ID back but no ID
        // front, the list is [face, back] and tapping the back opens at index 1. If two images
        // share a URL, indexOf returns the first, so both open at that position.
        uriList = new ArrayList<>();
        if (StringUtils.isNotEmpty(careManHistory.getLivingUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getLivingUrl(), imageViewFace, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getLivingUrl());
            uriList.add(uri);
            imageViewFace.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        }
        if (StringUtils.isNotEmpty(careManHistory.getSfzFUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getSfzFUrl(), imageViewIdCardF, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getSfzFUrl());
            uriList.add(uri);
            imageViewIdCardF.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        }
        if (StringUtils.isNotEmpty(careManHistory.getSfzBUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getSfzBUrl(), imageViewIdCardB, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getSfzBUrl());
            uriList.add(uri);
            imageViewIdCardB.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        }
        if (StringUtils.isNotEmpty(careManHistory.getHukouOwnerUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getHukouOwnerUrl(), imageViewHouseHoldL, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getHukouOwnerUrl());
            uriList.add(uri);
            imageViewHouseHoldL.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        }
        if (StringUtils.isNotEmpty(careManHistory.getHukouSelfUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getHukouSelfUrl(), imageViewHouseHoldM, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getHukouSelfUrl());
            uriList.add(uri);
            imageViewHouseHoldM.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        }

        // Hides the whole extra section when all four extra URLs are empty. Otherwise it hides the
        // first row when both of its URLs are empty, or else the second row when both of its URLs
        // are empty. The blocks below still hide single missing images inside a row that stays
        // visible.
        if (StringUtils.isEmpty(careManHistory.getOtherFirstUrl()) && StringUtils.isEmpty(careManHistory.getOtherSecondUrl())
                && StringUtils.isEmpty(careManHistory.getOtherThirdUrl()) && StringUtils.isEmpty(careManHistory.getOtherFourthUrl())) {
            otherView.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(careManHistory.getOtherFirstUrl()) && StringUtils.isEmpty(careManHistory.getOtherSecondUrl())) {
            other12View.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(careManHistory.getOtherThirdUrl()) && StringUtils.isEmpty(careManHistory.getOtherFourthUrl())) {
            other34View.setVisibility(View.GONE);
        }
        // Extra images are appended after the five fixed ones, so their indices start after
        // however many of those were present.
        if (StringUtils.isNotEmpty(careManHistory.getOtherFirstUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherFirstUrl(), imageViewOther1, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getOtherFirstUrl());
            uriList.add(uri);
            imageViewOther1.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        } else {
            imageViewOther1.setVisibility(View.GONE);

        }
        if (StringUtils.isNotEmpty(careManHistory.getOtherSecondUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherSecondUrl(), imageViewOther2, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getOtherSecondUrl());
            uriList.add(uri);
            imageViewOther2.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        } else {
            imageViewOther2.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(careManHistory.getOtherThirdUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherThirdUrl(), imageViewOther3, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getOtherThirdUrl());
            uriList.add(uri);
            imageViewOther3.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        } else {
            imageViewOther3.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(careManHistory.getOtherFourthUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherFourthUrl(), imageViewOther4, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(careManHistory.getOtherFourthUrl());
            uriList.add(uri);
            imageViewOther4.setOnClickListener(view -> imageClicked((ImageView) view, uriList.indexOf(uri)));
        } else {
            imageViewOther4.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkSuccess() {
        // Closes the review screen when the view contract reports a successful check.
        finish();
    }

    /**
     * The sparse array maps only the tapped position to its thumbnail, which gives the watcher a
     * source view for that position while it pages through all of uriList.
     */
    public void imageClicked(ImageView imageView, int index) {
        SparseArray<ImageView> sparseArray = new SparseArray<>();
        sparseArray.put(index, imageView);
        iwHelper.show(imageView, sparseArray, uriList);
    }

    @OnClick({R.id.btn_agree, R.id.btn_un_agree})
    public void btnCLicked(View view) {
        // Nothing to review until the detail has arrived.
        if (careManHistory == null) return;
        switch (view.getId()) {
            case R.id.btn_agree: //同意
                // Status 2 is sent with an empty reason; the success screen treats the same code
                // as approved.
                mPresenter.careManCheck(careManHistory.getId(), 2, "");
                break;
            case R.id.btn_un_agree: //不同意
                // Rejecting requires a reason typed into the dialog before status 3 is sent.
                InputDialog.show(this, "审核不通过",
                        "请输入理由", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v, inputStr) -> {
                            // If the reason is empty, no request is sent and a message dialog
                            // appears instead.
                            if (StringUtils.isNotEmpty(inputStr)) {
                                mPresenter.careManCheck(careManHistory.getId(), 3, inputStr);
                            } else {
                                showMsgDialog("不通过理由不能为空");
                            }
                            return false;
                        })
                        .setHintText("请输入不通过理由");

                break;
            default:
                break;
        }
    }

    @Override
    protected CheckCertifyPresenter createPresenter() {
        return new CheckCertifyPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests tied to this converter are disposed at ON_DESTROY, so a reply that arrives
        // after the screen closes does not reach unbound views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        // Opens login first and then finishes every open activity, which leaves login as the only
        // screen.
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Set up after binding and before any data arrives, so image listeners added later can use
        // it; SimpleLoader supplies the image loading for the watcher.
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_certify;
    }
}
