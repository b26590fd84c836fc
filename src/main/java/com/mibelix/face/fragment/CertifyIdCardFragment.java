/*
 * Screen where the user picks the front and back photos of an ID card from the gallery. Each image
 * button opens PictureSelector with request code 1 or 2. The picked path is kept in a field, saved
 * to SPUtil under sfz_front or sfz_back, and shown in the matching ImageView. initData restores
 * both saved paths only when userType is user_type_is_member, and clears them otherwise. Callers
 * read the results through the getters on the single instance returned by getInstance.
 */
package com.mibelix.face.fragment;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mibelix.face.R;
import com.mibelix.face.activity.CertifyActivity;
import com.mibelix.face.base.BaseFragment;
import com.mibelix.face.contacts.CertifyIdCardContacts;
import com.mibelix.face.glide.GlideEngine;
import com.mibelix.face.presenter.CertifyIdCardPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertifyIdCardFragment extends BaseFragment<CertifyIdCardContacts.View, CertifyIdCardPresenter> implements CertifyIdCardContacts.View {

    @BindView(R.id.btn_id_card_front)
    ImageView btnIdCardFront;
    @BindView(R.id.btn_id_card_back)
    ImageView btnIdCardBack;
    @BindView(R.id.text_view_prompt)
    TextView textViewPrompt;

    private int imageHeight;
    /**
     * Holds the front photo path. It stays null until initData or a pick sets it, and is an empty
     * string when the preference was unset.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Html.fromHtml applies the font tags, so the highlighted parts of the prompt show in
        // #1677FF.
        textViewPrompt.setText(Html.fromHtml("请上传身份证证件照<font color=\"#1677FF\">正面</font>和<font color=\"#1677FF\">反面</font>，保证<font color=\"#1677FF\">照片清晰可识别</font>，否则会影响审核结果"));
    }

    @Override
    public void initData() {
        super.initData();
        // Comparing from the literal tolerates a null stored value. A non-member type erases both
        // keys, leaving the fields null and the images blank.
        if("user_type_is_member".equals(SPUtil.getInstance().getData("userType",""))){
            idCardFrontPath = (String) SPUtil.getInstance().getData("sfz_front","");
            idCardBackPath = (String) SPUtil.getInstance().getData("sfz_back","");
            // An empty path means no photo was saved before, so the default image is kept.
            if(StringUtils.isNotEmpty(idCardFrontPath)){
                btnIdCardFront.setImageURI(Uri.fromFile(new File(idCardFrontPath)));
            }
            if(StringUtils.isNotEmpty(idCardBackPath)){
                btnIdCardBack.setImageURI(Uri.fromFile(new File(idCardBackPath)));
            }
        }else {
            SPUtil.getInstance().saveData("sfz_front", "");
            SPUtil.getInstance().saveData("sfz_back", "");
        }
    }

    @OnClick({R.id.btn_id_card_front, R.id.btn_id_card_back})
    public void btnClicked(View view) {
        // Code 1 targets the front image and code 2 the back image; the picker callback uses the
        // code to choose the field and key.
        switch (view.getId()) {
            case R.id.btn_id_card_front:
                selectPicByRequestCode(1);
                break;
            case R.id.btn_id_card_back:
                selectPicByRequestCode(2);
                break;
        }
    }

    /**
     * Reads the first selected item and uses its compressed path, or its real path when the
     * compressed path is empty. For example, an item with compressed path "" and real path p
     * yields p. An empty list makes get(0) throw.
     */
    private String getPath(List<LocalMedia> result){
        String resultStr;
        if (StringUtils.isEmpty(result.get(0).getCompressPath())) {
            resultStr = result.get(0).getRealPath();
        } else {
            resultStr = result.get(0).getCompressPath();
        }
        return resultStr;
    }

    /**
     * Opens an image-only gallery using Glide for thumbnails. The selection is delivered
     * asynchronously to onResult with the captured requestCode.
     */
    public void selectPicByRequestCode(final int requestCode) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Codes other than 1 and 2 match no case, so the selection is ignored.
                        switch (requestCode) {
                            case 1:
                                idCardFrontPath = getPath(result);
                                // Persisting the path lets initData show it again later for a
                                // member user.
                                SPUtil.getInstance().saveData("sfz_front",idCardFrontPath);
                                btnIdCardFront.setImageURI(Uri.fromFile(new File(idCardFrontPath)));
                                break;
                            case 2:
                                idCardBackPath = getPath(result);
                                SPUtil.getInstance().saveData("sfz_back",idCardBackPath);
                                btnIdCardBack.setImageURI(Uri.fromFile(new File(idCardBackPath)));
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private static CertifyIdCardFragment certifyIdCardFragment;

    /**
     * Lazily stores one instance in a static field, so every caller shares that fragment and its
     * picked paths.
     */
    public static CertifyIdCardFragment getInstance() {
        if (certifyIdCardFragment == null) {
            certifyIdCardFragment = new CertifyIdCardFragment();
        }
        return certifyIdCardFragment;
    }

    @Override
    protected CertifyIdCardPresenter createPresenter() {
        return new CertifyIdCardPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void showLoading() {
        // The host activity is cast to CertifyActivity, which must be the attached activity when
        // this runs.
        WaitDialog.show((CertifyActivity) getActivity(),"请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors go only to standard output and are not shown on screen.
        System.out.println(e);
    }

    @Override
    public void showMsg(String text) {
        UIUtils.showToast(text);
    }

    /**
     * Ties converted streams to the fragment lifecycle, disposing them at ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_certify_id_card;
    }

    /**
     * Returns null when no path was loaded or picked, or an empty string when an unset preference
     * was loaded.
     */
    public String getIdCardFrontPath() {
        return idCardFrontPath;
    }

    public String getIdCardBackPath() {
        return idCardBackPath;
    }


}
