/*
 * Screen where the user picks two household-register photos from the gallery, one for the
 * household head's page and one for their own page. Clicking either image opens PictureSelector
 * with request code 1 or 2. The chosen file path goes into a field, is saved to SPUtil under
 * hukou_owner or hukou_self, and is shown in the matching ImageView. initData reloads the saved
 * paths only when the stored userType is user_type_is_member, and otherwise clears both keys. The
 * getters expose the current paths, and getInstance hands out one shared instance.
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
import com.mibelix.face.contacts.CertifyHouseHoldContacts;
import com.mibelix.face.glide.GlideEngine;
import com.mibelix.face.presenter.CertifyHoushHoldPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertifyHouseHoldFragment extends BaseFragment<CertifyHouseHoldContacts.View, CertifyHoushHoldPresenter> implements CertifyHouseHoldContacts.View {

    @BindView(R.id.btn_house_hold_leader)
    ImageView btnHouseHoldLeader;
    @BindView(R.id.btn_house_hold_me)
    ImageView btnHouseHoldMe;
    @BindView(R.id.text_view_prompt)
    TextView textViewPrompt;
    private int imageHeight;
    /**
     * Holds the head-of-household photo path. It is null until initData or a pick sets it, and an
     * empty string when loaded from an unset preference.
     */
    private String houseHoldLeaderPath;
    private String houseHoldMePath;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Html.fromHtml renders the font tags, so the highlighted parts of the prompt appear in
        // #1677FF.
        textViewPrompt.setText(Html.fromHtml("请上传户口本证件照<font color=\"#1677FF\">（户主页和本人页）</font>，保证<font color=\"#1677FF\">照片清晰可识别</font>，否则会影响审核结果"));
    }

    @Override
    public void initData() {
        super.initData();
        // The literal is the receiver, so a null from getData cannot throw. For any other user
        // type both stored paths are wiped, the fields stay null and no image is preloaded.
        if ("user_type_is_member".equals(SPUtil.getInstance().getData("userType", ""))) {
            houseHoldLeaderPath = (String) SPUtil.getInstance().getData("hukou_owner", "");
            houseHoldMePath = (String) SPUtil.getInstance().getData("hukou_self", "");
            // An empty string is the getData default and means no photo was saved, so nothing is
            // shown.
            if (StringUtils.isNotEmpty(houseHoldLeaderPath)) {
                btnHouseHoldLeader.setImageURI(Uri.fromFile(new File(houseHoldLeaderPath)));
            }
            if (StringUtils.isNotEmpty(houseHoldMePath)) {
                btnHouseHoldMe.setImageURI(Uri.fromFile(new File(houseHoldMePath)));
            }
        }else {
            SPUtil.getInstance().saveData("hukou_owner", "");
            SPUtil.getInstance().saveData("hukou_self", "");
        }
    }

    @OnClick({R.id.btn_house_hold_leader, R.id.btn_house_hold_me})
    public void btnClicked(View view) {
        // The request code tells the picker callback which field, preference key and ImageView to
        // update: 1 for the head's page, 2 for the user's own page.
        switch (view.getId()) {
            case R.id.btn_house_hold_leader:
                selectPicByRequestCode(1);
                break;
            case R.id.btn_house_hold_me:
                selectPicByRequestCode(2);
                break;
        }
    }

    /**
     * Uses only the first selected item and prefers its compressed path, falling back to the real
     * path when the compressed one is empty. For example, when no compression ran, getCompressPath
     * is empty and getRealPath is returned. The list must hold at least one item, or get(0)
     * throws.
     */
    private String getPath(List<LocalMedia> result) {
        String resultStr;
        if (StringUtils.isEmpty(result.get(0).getCompressPath())) {
            resultStr = result.get(0).getRealPath();
        } else {
            resultStr = result.get(0).getCompressPath();
        }
        return resultStr;
    }

    /**
     * Opens the gallery limited to images, with Glide loading the thumbnails. The pick arrives
     * later in onResult, which reads the captured requestCode.
     */
    public void selectPicByRequestCode(final int requestCode) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A code other than 1 or 2 matches neither case, and the pick is
                        // discarded.
                        switch (requestCode) {
                            case 1:
                                houseHoldLeaderPath = getPath(result);
                                // Saving before display lets initData restore this path on a later
                                // visit when the user type is member.
                                SPUtil.getInstance().saveData("hukou_owner", houseHoldLeaderPath);
                                btnHouseHoldLeader.setImageURI(Uri.fromFile(new File(houseHoldLeaderPath)));
                                break;
                            case 2:
                                houseHoldMePath = getPath(result);
                                SPUtil.getInstance().saveData("hukou_self", houseHoldMePath);
                                btnHouseHoldMe.setImageURI(Uri.fromFile(new File(houseHoldMePath)));
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private static CertifyHouseHoldFragment certifyHouseHoldFragment;

    /**
     * Creates the fragment on first call and keeps it in a static field, so later callers get the
     * same instance and the paths it holds.
     */
    public static CertifyHouseHoldFragment getInstance() {
        if (certifyHouseHoldFragment == null) {
            certifyHouseHoldFragment = new CertifyHouseHoldFragment();
        }
        return certifyHouseHoldFragment;
    }

    @Override
    protected CertifyHoushHoldPresenter createPresenter() {
        return new CertifyHoushHoldPresenter();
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
        // Casts the host to CertifyActivity, so showing the loading dialog requires the fragment
        // to be attached to that activity.
        WaitDialog.show((CertifyActivity) getActivity(), "请稍后...");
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
    public void showMsg(String text) {
        UIUtils.showToast(text);
    }

    /**
     * Streams converted with this are disposed when the fragment reaches ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_certify_household;
    }

    /**
     * Returns null if neither initData nor a pick has set the path, and an empty string if an
     * unset preference was loaded.
     */
    public String getHouseHoldLeaderPath() {
        return houseHoldLeaderPath;
    }

    public String getHouseHoldMePath() {
        return houseHoldMePath;
    }


}
