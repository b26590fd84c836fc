/*
 * Shows the full detail of one check record chosen on the history list. initData reads the record
 * passed in the intent and asks the presenter for its details by id; setCertifyHistory then fills
 * the text fields, maps status and creator codes to labels, hides empty sections and loads each
 * image that has a URL. Every loaded image is also appended to uriList, and clicking it opens the
 * ImageWatcherHelper over that whole list starting at the clicked image. The helper is created
 * once in onCreate.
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

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CheckSpotHistoryInfoContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.CheckSpotHistoryInfoPresenter;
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

public class CheckSpotHistoryInfoActivity extends BaseActivity<CheckSpotHistoryInfoContacts.View, CheckSpotHistoryInfoPresenter> implements CheckSpotHistoryInfoContacts.View {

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
    @BindView(R.id.text_view_finish_time)
    TextView textViewFinishTime;
    @BindView(R.id.text_view_certify_user)
    TextView textViewCertifyUser;
    @BindView(R.id.text_view_result)
    TextView textViewResult;
    @BindView(R.id.text_view_creator)
    TextView textViewCreator;
    @BindView(R.id.text_view_note)
    TextView textViewNote;
    @BindView(R.id.note_view)
    AutoLinearLayout noteView;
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
    @BindView(R.id.text_view_exception)
    TextView textViewException;
    @BindView(R.id.exception_view)
    AutoLinearLayout exceptionView;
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
    @BindView(R.id.other_3_4_view)
    AutoLinearLayout other34View;
    @BindView(R.id.other_1_2_view)
    AutoLinearLayout other12View;
    /**
     * Full-screen image viewer, built with SimpleLoader to fetch the images it shows.
     */
    private ImageWatcherHelper iwHelper;

    /**
     * Rebuilt on each setCertifyHistory call; holds only the URIs of images that have a URL, in
     * the order they are added, and is the list the viewer pages through.
     */
    private List<Uri> uriList;

    @Override
    public void initData() {
        super.initData();
        //获取传递进来的内容
        Intent intent = getIntent();
        // Requires the "careManHistory" extra put by CheckSpotHistoryActivity.itemClicked; only
        // its id is used here, and the shown data comes from the presenter's reply.
        CareManHistory careManHistory = (CareManHistory) intent.getSerializableExtra("careManHistory");
        mPresenter.getHistoryInfo(careManHistory.getId());
    }

    @Override
    public void setCertifyHistory(CareManHistory careManHistory) {
        textViewRealName.setText(careManHistory.getRealName());
        textViewGender.setText(careManHistory.getGender());
        textViewAge.setText(careManHistory.getAge());
        textViewIdCardNo.setText(careManHistory.getIdCode());
        textViewUserType.setText(careManHistory.getTypeName());
        textViewFinishTime.setText(careManHistory.getCheckTime());
        textViewCertifyUser.setText(careManHistory.getVertifyName());
        // Status 2 shows review passed, 3 review failed and 4 exception handling; null or any
        // other code leaves the result text as the layout had it.
        if (careManHistory.getCheckStatus() != null) {
            switch (careManHistory.getCheckStatus()) {
                case 2:
                    textViewResult.setText("审核通过");
                    textViewResult.setTextColor(getColor(R.color.check_status_color_success));
                    break;
                case 3:
                    textViewResult.setText("审核失败");
                    textViewResult.setTextColor(getColor(R.color.check_status_color_fail));
                    break;
                case 4:
                    textViewResult.setText("异常处理");
                    textViewResult.setTextColor(getColor(R.color.check_status_color_fail));
                    break;
            }
        }
        if (careManHistory.getCreator() != null) {
            // Creator 1 shows spot-check task and 2 self-initiated check; null or other values
            // leave the text unchanged.
            switch (careManHistory.getCreator()) {
                case 1:
                    textViewCreator.setText("抽查任务");
                    break;
                case 2:
                    textViewCreator.setText("自主核查");
                    break;
            }
        }
        // The note and exception rows appear only with non-empty text, so an empty string hides
        // them the same way null does.
        if (StringUtils.isNotEmpty(careManHistory.getNote())) {
            noteView.setVisibility(View.VISIBLE);
            textViewNote.setText(careManHistory.getNote());
        } else {
            noteView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(careManHistory.getException())) {
            exceptionView.setVisibility(View.VISIBLE);
            textViewException.setText(careManHistory.getException());
        } else {
            exceptionView.setVisibility(View.GONE);
        }

        // The order of adds below sets each image's index: face, IdCardF, IdCardB, HouseHoldL,
        // HouseHoldM, then Other1 to Other4, skipping any without a URL. Example: with no face URL
        // but both IdCard URLs, IdCardF is index 0 and IdCardB index 1.
        uriList = new ArrayList<>();

        // When one of these first five URLs is empty, its view stays visible with no click
        // listener; only the four other images below are hidden when empty.
        if (StringUtils.isNotEmpty(careManHistory.getLivingUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getLivingUrl(), imageViewFace, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getLivingUrl());
            uriList.add(url);
            // The index is looked up at click time rather than fixed here; if two images share a
            // URL, indexOf returns the first, so both open at that position.
            imageViewFace.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        }

        if (StringUtils.isNotEmpty(careManHistory.getSfzFUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getSfzFUrl(), imageViewIdCardF, R.mipmap.img_face_default2);
            Uri urlF = Uri.parse(careManHistory.getSfzFUrl());
            uriList.add(urlF);
            imageViewIdCardF.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(urlF)));
        }
        if (StringUtils.isNotEmpty(careManHistory.getSfzBUrl())) {

            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getSfzBUrl(), imageViewIdCardB, R.mipmap.img_face_default2);
            Uri urlB = Uri.parse(careManHistory.getSfzBUrl());
            uriList.add(urlB);
            imageViewIdCardB.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(urlB)));
        }

        if (StringUtils.isNotEmpty(careManHistory.getHukouOwnerUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getHukouOwnerUrl(), imageViewHouseHoldL, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getHukouOwnerUrl());
            uriList.add(url);
            imageViewHouseHoldL.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        }

        if (StringUtils.isNotEmpty(careManHistory.getHukouSelfUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getHukouSelfUrl(), imageViewHouseHoldM, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getHukouSelfUrl());
            uriList.add(url);
            imageViewHouseHoldM.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        }

        // With all four other URLs empty the whole block is hidden; otherwise each row of two is
        // hidden only when both its URLs are empty, and single missing images are hidden one by
        // one below.
        if (StringUtils.isEmpty(careManHistory.getOtherFirstUrl()) && StringUtils.isEmpty(careManHistory.getOtherSecondUrl())
                && StringUtils.isEmpty(careManHistory.getOtherThirdUrl()) && StringUtils.isEmpty(careManHistory.getOtherFourthUrl())) {
            otherView.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(careManHistory.getOtherFirstUrl()) && StringUtils.isEmpty(careManHistory.getOtherSecondUrl())) {
                other12View.setVisibility(View.GONE);

            }
            if (StringUtils.isEmpty(careManHistory.getOtherThirdUrl()) && StringUtils.isEmpty(careManHistory.getOtherFourthUrl())) {
                other34View.setVisibility(View.GONE);
            }
        }

        if (StringUtils.isNotEmpty(careManHistory.getOtherFirstUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherFirstUrl(), imageViewOther1, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getOtherFirstUrl());
            uriList.add(url);
            imageViewOther1.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        } else {
            // GONE rather than leaving it blank, so an empty slot in a half-filled row takes no
            // space.
            imageViewOther1.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(careManHistory.getOtherSecondUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherSecondUrl(), imageViewOther2, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getOtherSecondUrl());
            uriList.add(url);
            imageViewOther2.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        } else {
            imageViewOther2.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(careManHistory.getOtherThirdUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherThirdUrl(), imageViewOther3, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getOtherThirdUrl());
            uriList.add(url);
            imageViewOther3.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        } else {
            imageViewOther3.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(careManHistory.getOtherFourthUrl())) {
            GlideLoadUtils.getInstance().glideLoad(this, careManHistory.getOtherFourthUrl(), imageViewOther4, R.mipmap.img_face_default2);
            Uri url = Uri.parse(careManHistory.getOtherFourthUrl());
            uriList.add(url);
            imageViewOther4.setOnClickListener(v -> imageClicked((ImageView) v, uriList.indexOf(url)));
        } else {
            imageViewOther4.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the image's index in uriList to the clicked view so the viewer knows which entry to
     * open from and where to animate; it still receives every URI, so the user can swipe to the
     * others.
     */
    public void imageClicked(ImageView imageView, int position) {
        SparseArray<ImageView> array = new SparseArray<>();
        array.put(position, imageView);
        iwHelper.show(imageView, array, uriList);
    }

    @Override
    protected CheckSpotHistoryInfoPresenter createPresenter() {
        return new CheckSpotHistoryInfoPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "请稍后...");
    }

    @Override
    public void hideLoading() {
        // Only the dialog is dismissed; this screen has no refresh indicators to finish.
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; the fields keep whatever they showed before the request.
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter are disposed on destroy, so a late reply doesn't
        // update a finished screen.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        // The login screen is started before finishAllActivity closes the current activities.
        finishAllActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Set after binding; imageClicked uses it, so it must exist before any image click is
        // handled.
        iwHelper = ImageWatcherHelper.with(this, new SimpleLoader());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_spot_history_info;
    }

}
