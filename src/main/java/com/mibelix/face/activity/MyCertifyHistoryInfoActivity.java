/*
 * Shows one self-verification history record. initData takes the record passed in the intent and
 * asks the presenter for its full details, and the presenter answers through setCertifyHistory,
 * which fills the status header, the personal fields and the image thumbnails. Each image URL that
 * is present is loaded into its view and appended to uriList. Every thumbnail click hands that
 * same list to the image viewer, so tapping any thumbnail opens a pager over all loaded images,
 * starting at the one tapped. The other methods connect the view contract to the loading dialog,
 * toasts, the login screen and disposal tied to the lifecycle.
 */
package com.mibelix.face.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.MyCertifyHistoryInfoContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.MyCertifyHistoryInfoPresenter;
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
 * 提交自主核查历史信息
 */
public class MyCertifyHistoryInfoActivity extends BaseActivity<MyCertifyHistoryInfoContacts.View, MyCertifyHistoryInfoPresenter> implements MyCertifyHistoryInfoContacts.View {

    /**
     * Status header: an icon, a title and a subtitle, all chosen by the check status in
     * setCertifyHistory.
     */
    @BindView(R.id.image_view_status)
    ImageView imageViewStatus;
    @BindView(R.id.text_view_status)
    TextView textViewStatus;
    @BindView(R.id.text_view_sub_status)
    TextView textViewSubStatus;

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
    @BindView(R.id.text_view_commit_time)
    TextView textViewCommitTime;
    @BindView(R.id.text_view_result)
    TextView textViewResult;
    @BindView(R.id.text_view_result_time)
    TextView textViewResultTime;
    @BindView(R.id.text_view_note)
    TextView textViewNote;
    @BindView(R.id.text_view_exception)
    TextView textViewException;

    @BindView(R.id.text_view_livingRate)
    TextView textViewLivingRate;

    /**
     * Containers that only statuses 3 and 4 make visible; no code here hides them again.
     */
    @BindView(R.id.note_view)
    AutoLinearLayout noteView;
    @BindView(R.id.exception_view)
    AutoLinearLayout exceptionView;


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

    /**
     * Row containers for the four optional extra images; setCertifyHistory hides a row only when
     * both of its URLs are empty.
     */
    @BindView(R.id.other_1_2_view)
    AutoLinearLayout other12View;
    @BindView(R.id.other_3_4_view)
    AutoLinearLayout other34View;
    @BindView(R.id.other_view)
    AutoLinearLayout otherView;


    /**
     * Full-screen image viewer, created in onCreate; imageClicked depends on it being set before
     * any thumbnail is tapped.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * URIs of the images actually shown, in this order: face, ID front, ID back, the two household
     * images, then extras 1 to 4, with empty URLs skipped. The position of an entry in this list
     * is the page the viewer opens on.
     */
    private List<Uri> uriList;

    @Override
    public void initData() {
        super.initData();
        // The screen requires the "careManHistory" extra; without it the cast yields null and the
        // getId call throws.
        CareManHistory careManHistory = (CareManHistory) getIntent().getSerializableExtra("careManHistory");
        // Only the id of the passed record is used; the details shown come from the presenter's
        // reply through setCertifyHistory.
        mPresenter.getHistoryInfo(careManHistory.getId());
    }

    @Override
    public void setCertifyHistory(CareManHistory data) {
        // Statuses 0 and 1 share the waiting state. A value outside 0 to 4 matches no case, so the
        // icon and the status texts keep whatever the layout set.
        switch (data.getCheckStatus()) {
            case 0:
            case 1:
                imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_certify_wait));
                textViewResult.setText("审查中");
                textViewResult.setTextColor(getColor(R.color.check_status_color_wait));

                textViewStatus.setText("审查中");
                textViewSubStatus.setText("审查中，请耐心等待审查结果");
                break;
            case 2:
                imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_certify_success));
                textViewResult.setText("审查通过");
                textViewResult.setTextColor(getColor(R.color.check_status_color_success));

                textViewStatus.setText("审查通过");
                textViewSubStatus.setText("本次自主核查结果已在退役军人事务局生效");
                break;
            case 3:
                imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_certify_error));
                textViewResult.setText("审查失败");
                textViewResult.setTextColor(getColor(R.color.check_status_color_fail));

                textViewStatus.setText("审查失败");
                textViewSubStatus.setText("审查失败，请重新提交自主核查信息");

                noteView.setVisibility(View.VISIBLE);
                textViewNote.setText(data.getNote());
                break;
            case 4:
                imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_certify_error));
                textViewResult.setText("审查异常");
                textViewResult.setTextColor(getColor(R.color.check_status_color_fail));

                textViewStatus.setText("审查异常");
                textViewSubStatus.setText("审查异常处理");
                exceptionView.setVisibility(View.VISIBLE);
                textViewException.setText(data.getException());
                break;
        }


        textViewRealName.setText(data.getRealName());
        textViewGender.setText(data.getGender());
        textViewAge.setText(data.getAge());
        textViewIdCardNo.setText(data.getIdCode());
        textViewUserType.setText(data.getTypeName());
        textViewCommitTime.setText(data.getSubmitTime());
        // Two decimals followed by a literal percent sign, so a rate of 98.456 shows as "98.46%".
        textViewLivingRate.setText(String.format("%.2f%%", data.getLivingRate()));

        // When the check time is empty, the result time view keeps its layout text instead of
        // being cleared.
        if (StringUtils.isNotEmpty(data.getCheckTime())) {
            textViewResultTime.setText(data.getCheckTime());
        }

        // A new list is made on every call, so after a second call, clicks look up positions in
        // the latest list.
        uriList = new ArrayList<>();


        if (StringUtils.isNotEmpty(data.getLivingUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getLivingUrl(), imageViewFace, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getLivingUrl());
            uriList.add(uri);
            // The index is looked up at click time, not fixed when the listener is added. If two
            // fields carry the same URL, indexOf returns the first position, so both thumbnails
            // open on the same page. Example: with no face URL, the ID front image becomes index
            // 0.
            imageViewFace.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        }

        if (StringUtils.isNotEmpty(data.getSfzFUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getSfzFUrl(), imageViewIdCardF, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getSfzFUrl());
            uriList.add(uri);
            imageViewIdCardF.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        }

        if (StringUtils.isNotEmpty(data.getSfzBUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getSfzBUrl(), imageViewIdCardB, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getSfzBUrl());
            uriList.add(uri);
            imageViewIdCardB.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        }

        if (StringUtils.isNotEmpty(data.getHukouOwnerUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getHukouOwnerUrl(), imageViewHouseHoldL, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getHukouOwnerUrl());
            uriList.add(uri);
            imageViewHouseHoldL.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        }

        if (StringUtils.isNotEmpty(data.getHukouSelfUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getHukouSelfUrl(), imageViewHouseHoldM, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getHukouSelfUrl());
            uriList.add(uri);
            imageViewHouseHoldM.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        }

        // Visibility of the extra images works in three levels: the whole group, each row of two,
        // and each single image. With only the third URL set, the group and the 3–4 row stay
        // visible, the 1–2 row is gone, and imageViewOther4 is hidden.
        if (StringUtils.isEmpty(data.getOtherFirstUrl()) && StringUtils.isEmpty(data.getOtherSecondUrl())
                && StringUtils.isEmpty(data.getOtherThirdUrl()) && StringUtils.isEmpty(data.getOtherFourthUrl())) {
            otherView.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(data.getOtherFirstUrl()) && StringUtils.isEmpty(data.getOtherSecondUrl())) {
                other12View.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(data.getOtherThirdUrl()) && StringUtils.isEmpty(data.getOtherFourthUrl())) {
                other34View.setVisibility(View.GONE);
            }
        }

        // Unlike the fixed images above, an empty extra URL hides its view instead of leaving the
        // placeholder.
        if (StringUtils.isNotEmpty(data.getOtherFirstUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getOtherFirstUrl(), imageViewOther1, R.mipmap.img_face_default2);
            Uri uri = Uri.parse(data.getOtherFirstUrl());
            uriList.add(uri);
            imageViewOther1.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        } else {
            imageViewOther1.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(data.getOtherSecondUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getOtherSecondUrl(), imageViewOther2, R.mipmap.img_face_default2);

            Uri uri = Uri.parse(data.getOtherSecondUrl());
            uriList.add(uri);
            imageViewOther2.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        } else {
            imageViewOther2.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(data.getOtherThirdUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getOtherThirdUrl(), imageViewOther3, R.mipmap.img_face_default2);

            Uri uri = Uri.parse(data.getOtherThirdUrl());
            uriList.add(uri);
            imageViewOther3.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        } else {
            imageViewOther3.setVisibility(View.GONE);
        }


        if (StringUtils.isNotEmpty(data.getOtherFourthUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, data.getOtherFourthUrl(), imageViewOther4, R.mipmap.img_face_default2);

            Uri uri = Uri.parse(data.getOtherFourthUrl());
            uriList.add(uri);
            imageViewOther4.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(uri)));
        } else {
            imageViewOther4.setVisibility(View.GONE);
        }
    }


    /**
     * 图片点击放大
     */
    public void imageClicked(ImageView v, int index) {
        // Only the tapped position maps to a thumbnail view; the other pages in uriList have no
        // source view.
        SparseArray<ImageView> sparseArray = new SparseArray<>();
        sparseArray.put(index, v);
        iwHelper.show(v, sparseArray, uriList);

    }

    @Override
    protected MyCertifyHistoryInfoPresenter createPresenter() {
        return new MyCertifyHistoryInfoPresenter();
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
        // Errors are only printed to standard output; nothing is shown to the user here.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        );
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        // Opens login, then finishes every activity, so the user cannot go back into this screen's
        // stack.
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is expected to have set the content view;
        // otherwise the required lookups would find no views.
        ButterKnife.bind(this);
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_certify_history_info;
    }
}
