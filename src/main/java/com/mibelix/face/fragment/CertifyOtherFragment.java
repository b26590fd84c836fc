/*
 * Lets the user pick up to four verification document images from the gallery, one per slot,
 * showing each as a preview and recording its file path. initData first blanks the four stored
 * path keys, then hides the slots beyond the stored other_num count. A slot click reaches
 * btnClicked, which passes the slot number to selectPicByRequestCode. The gallery callback then
 * fills the matching path field, stored key and preview. The host reads the results through the
 * path getters and getPicCount, while the presenter reports loading, messages and errors through
 * the contract View methods.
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
import com.mibelix.face.contacts.CertifyOtherContacts;
import com.mibelix.face.glide.GlideEngine;
import com.mibelix.face.presenter.CertifyOtherPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of the CertifyOther contract; the presenter built in createPresenter is
 * what calls showLoading, hideLoading, showMsg and onError.
 */
public class CertifyOtherFragment extends BaseFragment<CertifyOtherContacts.View, CertifyOtherPresenter> implements CertifyOtherContacts.View {
    @BindView(R.id.btn_other_1)
    ImageView btnOther1;
    @BindView(R.id.btn_other_2)
    ImageView btnOther2;
    @BindView(R.id.btn_other_3)
    ImageView btnOther3;
    @BindView(R.id.btn_other_4)
    ImageView btnOther4;
    @BindView(R.id.other_1_view)
    TextView other1View;
    @BindView(R.id.other_2_view)
    TextView other2View;
    @BindView(R.id.other_3_view)
    TextView other3View;
    @BindView(R.id.other_4_view)
    TextView other4View;
    //    ---对象核查证件-------
    private String other1Path;
    private String other2Path;
    private String other3Path;
    private String other4Path;

    @BindView(R.id.text_view_prompt)
    TextView textViewPrompt;

    /**
     * Backs getInstance, so the same fragment object and its path fields are handed out on every
     * call.
     */
    private static CertifyOtherFragment certifyOtherFragment;


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Html.fromHtml turns the font tag into a styled span, so only the wrapped phrase is drawn
        // in the given color.
        textViewPrompt.setText(Html.fromHtml("请上优抚对象核查证件，保证<font color=\"#1677FF\">照片清晰可识别</font>，否则会影响审核结果"));
    }

    @Override
    public void initData() {
        super.initData();
        // Blanks all four stored keys each time data is initialised, so paths from an earlier
        // visit are not read back; the in-memory path fields are not touched here.
        SPUtil.getInstance().saveData("other_first", "");
        SPUtil.getInstance().saveData("other_second", "");
        SPUtil.getInstance().saveData("other_third", "");
        SPUtil.getInstance().saveData("other_fourth", "");
        Integer other_num = (Integer) SPUtil.getInstance().getData("other_num", 0);
        // Each check hides one slot, counting down from the fourth. For example, other_num 2
        // passes the first two checks and hides slots 4 and 3, leaving 1 and 2; a value of 0 or
        // less hides all four.
        if (other_num < 4) {
            btnOther4.setVisibility(View.GONE);
            other4View.setVisibility(View.GONE);
        }
        if (other_num < 3) {
            btnOther3.setVisibility(View.GONE);
            other3View.setVisibility(View.GONE);
        }
        if (other_num < 2) {
            btnOther2.setVisibility(View.GONE);
            other2View.setVisibility(View.GONE);
        }
        if (other_num < 1) {
            btnOther1.setVisibility(View.GONE);
            other1View.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view 点击视图
     */
    @OnClick({R.id.btn_other_1, R.id.btn_other_2, R.id.btn_other_3, R.id.btn_other_4})
    public void btnClicked(View view) {
        // Maps each button id to its slot number 1 to 4, which selectPicByRequestCode uses to
        // choose the field, stored key and preview to update.
        switch (view.getId()) {
            case R.id.btn_other_1://-----对象核查证件-------
                selectPicByRequestCode(1);
                break;
            case R.id.btn_other_2://-----对象核查证件-------
                selectPicByRequestCode(2);
                break;
            case R.id.btn_other_3://-----对象核查证件-------
                selectPicByRequestCode(3);
                break;
            case R.id.btn_other_4://-----对象核查证件-------
                selectPicByRequestCode(4);
                break;
        }
    }

    /**
     * Uses only the first selected item and prefers its compressed path, falling back to the real
     * path when StringUtils.isEmpty reports the compressed one empty; an empty list would make
     * get(0) throw.
     */
    private String getPath(List<LocalMedia> result) {
        String pic_path;
        if (StringUtils.isEmpty(result.get(0).getCompressPath()))
            pic_path = result.get(0).getRealPath();
        else
            pic_path = result.get(0).getCompressPath();
        return pic_path;
    }

    public void selectPicByRequestCode(int requestCode) {

        // Opens the gallery limited to images, with Glide loading thumbnails. The result arrives
        // later in the callback, which captures requestCode to know which slot to fill; codes
        // other than 1 to 4 match no case and change nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        switch (requestCode) {
                            case 1:
                                other1Path = getPath(result);
                                SPUtil.getInstance().saveData("other_first", other1Path);
                                // The preview is loaded from a file URI built from the same path
                                // string that is stored and later returned by the getter.
                                btnOther1.setImageURI(Uri.fromFile(new File(other1Path)));
                                break;
                            case 2:
                                other2Path = getPath(result);
                                SPUtil.getInstance().saveData("other_second", other2Path);
                                btnOther2.setImageURI(Uri.fromFile(new File(other2Path)));
                                break;
                            case 3:
                                other3Path = getPath(result);
                                SPUtil.getInstance().saveData("other_third", other3Path);
                                btnOther3.setImageURI(Uri.fromFile(new File(other3Path)));
                                break;
                            case 4:
                                other4Path = getPath(result);
                                SPUtil.getInstance().saveData("other_fourth", other4Path);
                                btnOther4.setImageURI(Uri.fromFile(new File(other4Path)));
                                break;
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * Lazily creates one shared instance on the first call and returns it afterwards; the null
     * check is not synchronized.
     */
    public static CertifyOtherFragment getInstance() {
        if (certifyOtherFragment == null) {
            certifyOtherFragment = new CertifyOtherFragment();
        }
        return certifyOtherFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_certify_other;
    }

    @Override
    protected CertifyOtherPresenter createPresenter() {
        return new CertifyOtherPresenter();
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
        //加载中对话框
        WaitDialog.show((CertifyActivity) getActivity(), "请稍后...");
    }

    @Override
    public void hideLoading() {
        //关闭加载中对话框
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed to standard output; nothing is shown to the user.
        System.out.println(throwable);
    }

    @Override
    public void showMsg(String content) {
        UIUtils.showToast(content);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties the presenter's subscriptions to this fragment's lifecycle, so they are disposed
        // when ON_DESTROY is reached.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Each getter returns null until its slot has been chosen on this instance.
     */
    public String getOther1Path() {
        return other1Path;
    }

    public String getOther2Path() {
        return other2Path;
    }

    public String getOther3Path() {
        return other3Path;
    }

    public String getOther4Path() {
        return other4Path;
    }

    public int getPicCount() {
        // Counts slots whose path is non-empty, whether or not they are visible; for example,
        // picks in slots 1 and 3 give 2.
        int picCount = 0;
        picCount = StringUtils.isNotEmpty(other1Path) ? picCount + 1 : picCount;
        picCount = StringUtils.isNotEmpty(other2Path) ? picCount + 1 : picCount;
        picCount = StringUtils.isNotEmpty(other3Path) ? picCount + 1 : picCount;
        picCount = StringUtils.isNotEmpty(other4Path) ? picCount + 1 : picCount;
        return picCount;
    }
}
