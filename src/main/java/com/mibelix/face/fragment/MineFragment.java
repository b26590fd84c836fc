/*
 * Backs the profile screen. `initData` asks `MinePresenter` for the care data, and `updateCareMan`
 * stores the returned id code in `SPUtil` and fills three text views. A tap on the face picture
 * opens the image gallery and hands the chosen file path to the presenter. The `uploadFace` view
 * method then loads a given image URL into the face view. Logout clears the `"isLogin"` and
 * `"access_token"` preferences and returns to login. One fragment instance is shared through the
 * static `getInstance`, and the bound views stay null until `MineFragment_ViewBinding` has filled
 * them.
 */
package com.mibelix.face.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.hitomi.cslibrary.CrazyShadow;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.activity.LoginActivity;
import com.mibelix.face.activity.MyCertifyHistoryActivity;
import com.mibelix.face.base.BaseFragment;
import com.mibelix.face.base.WebViewActivity;
import com.mibelix.face.contacts.MineContacts;
import com.mibelix.face.glide.GlideEngine;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.presenter.MinePresenter;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment<MineContacts.View, MinePresenter> implements MineContacts.View, EasyPermissions.PermissionCallbacks {
    private int imageHeight;
    /**
     * Cached instance handed out by `getInstance`. It is created on the first call and never reset
     * in this class, so every later caller gets the same fragment.
     */
    private static MineFragment mineFragment;

    @BindView(R.id.view_1)
    AutoLinearLayout view1;
    @BindView(R.id.view_2)
    AutoLinearLayout view2;


    @BindView(R.id.text_view_user_type)
    TextView textViewUserType;
    @BindView(R.id.text_view_real_name)
    TextView textViewRealName;
    @BindView(R.id.text_view_phone)
    TextView textViewPhone;
    @BindView(R.id.image_view_face)
    CircleImageView imageViewFace;

    /**
     * Requests the care data from the presenter. `initData` calls it once, and any caller can call
     * it again to refresh the three text views through `updateCareMan`.
     */
    public void loadCareData() {
        mPresenter.getCareManData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The three colours are passed together as the shadow's colour set for both cards, so
        // changing one changes both shadows.
        int color1 = getContext().getColor(R.color.shadowColor1);
        int color2 = getContext().getColor(R.color.shadowColor2);
        int color3 = getContext().getColor(R.color.shadowColor3);
        // Both cards get the same shadow settings. The 6dp radius and 10dp corner go through
        // `UIUtils.dip2Px` first, so the shadow scales with screen density.
        new CrazyShadow.Builder().setContext(getContext())
                .setDirection(2048)
                .setShadowRadius(UIUtils.dip2Px(6))
                .setCorner(UIUtils.dip2Px(10))
                .setColors(new int[]{color1, color2, color3})
                .setBackground(getContext().getColor(R.color.white))
                .setImpl("drawer")
                .action(view1);
        new CrazyShadow.Builder().setContext(getContext())
                .setDirection(2048)
                .setShadowRadius(UIUtils.dip2Px(6))
                .setCorner(UIUtils.dip2Px(10))
                .setColors(new int[]{color1, color2, color3})
                .setBackground(getContext().getColor(R.color.white))
                .setImpl("drawer")
                .action(view2);

        // Lifting both cards by 20dp of translation Z puts them above sibling views at the same
        // elevation in drawing order.
        view1.setTranslationZ(UIUtils.dip2Px(20));
        view2.setTranslationZ(UIUtils.dip2Px(20));
    }

    /**
     * Casts the host to `MainActivity`, so a different host activity throws `ClassCastException`.
     * It opens login first and then finishes every activity via `finishAllActivity`.
     */
    @Override
    public void goLoginActivity() {
        ((MainActivity)getActivity()).jumpToActivity(LoginActivity.class);
        ((MainActivity)getActivity()).finishAllActivity();
    }

    @Override
    public void updateCareMan(CareBase careBase) {
        // The id code is written to preferences before any text is set, so other readers of
        // `"id_code"` see the new value even if a later line fails.
        SPUtil.getInstance().saveData("id_code", careBase.getIdCode());

        // Formatting a null value with `"%s"` prints the text `"null"` instead of throwing.
        textViewRealName.setText(String.format(Locale.CHINA, "%s", careBase.getRealName()));
        textViewUserType.setText(String.format(Locale.CHINA, "%s", careBase.getTypeName()));
        // The phone number comes from the stored `"phone"` preference, defaulting to `""`, not
        // from `careBase`.
        textViewPhone.setText(String.format(Locale.CHINA, "%s", SPUtil.getInstance().getData("phone","")));
    }


    /**
     * A tap on image_view_face picks a new face picture and uploads it.
     */
    @OnClick({R.id.btn_about_us, R.id.btn_history, R.id.image_view_face, R.id.btn_logout})
    public void BtnClicked(View view) {
        // Each case matches one of the four ids in `@OnClick`. An id added there but missing here
        // is silently ignored.
        switch (view.getId()) {
            case R.id.btn_about_us:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The page address and the title are handed to `WebViewActivity` as the `"url"`
                // and `"title"` extras.
                intent.putExtra("url", "http://app.example:8088//index/getContent?infoId=1");
                intent.putExtra("title", "关于我们");
                ((MainActivity)getActivity()).jumpToActivity(intent);

                break;
            case R.id.image_view_face:
                // Request code 1 is the only value the gallery callback acts on. Any other code
                // makes the pick do nothing.
                selectPicByRequestCode(1);
                break;
            case R.id.btn_history:
                ((MainActivity)getActivity()).jumpToActivity(MyCertifyHistoryActivity.class);
                break;
            case R.id.btn_logout:
                // The login flag and token are cleared before leaving. Only the host activity is
                // finished here, unlike `goLoginActivity`, which finishes all of them.
                SPUtil.getInstance().saveData("isLogin", false);
                SPUtil.getInstance().saveData("access_token", "");
                ((MainActivity)getActivity()).jumpToActivity(LoginActivity.class);
                getActivity().finish();
                break;
        }
    }

    /**
     * Uses only the first picked item, so an empty list throws `IndexOutOfBoundsException`. When
     * `StringUtils.isEmpty` reports the compressed path empty, the real path is returned instead.
     * For example, compress path `""` and real path `"/a.jpg"` give `"/a.jpg"`.
     */
    private String getPath(List<LocalMedia> result) {
        return StringUtils.isEmpty(result.get(0).getCompressPath()) ? result.get(0).getRealPath() : result.get(0).getCompressPath();
    }

    @Override
    public void uploadFace(String imgUrl) {
        // Loads the given URL into the round face view through `GlideLoadUtils`, with
        // `img_face_default` as the default image.
        GlideLoadUtils.getInstance().glideLoad(this, imgUrl, imageViewFace, R.mipmap.img_face_default);
    }

    /**
     * Opens an image-only gallery that uses the Glide engine for thumbnails. `requestCode` is
     * captured by the callback and checked when the result arrives.
     */
    public void selectPicByRequestCode(final int requestCode) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only request code 1 uploads, sending one local file path to the
                        // presenter.
                        if (requestCode == 1) {
                            mPresenter.uploadFace(getPath(result));
                        }
                    }

                    // Cancelling the gallery leaves the face image and the presenter untouched.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Neither a grant nor a denial triggers any action.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    /**
     * Creates the fragment on the first call and returns that same object on each later call.
     */
    public static MineFragment getInstance() {
        if (mineFragment == null)
            mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        // A new presenter is built on each call; `BaseFragment` decides when that happens.
        return new MinePresenter();
    }

    @Override
    public void initData() {
        super.initData();

        // Care data is requested before the face image is set, so the network call starts without
        // waiting on the image load.
        loadCareData();
        // Loads into the face view with `img_face_default` as the placeholder.
        GlideLoadUtils.getInstance().glideLoad(this, "", imageViewFace, R.mipmap.img_face_default);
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
        // The wait dialog is attached to the host activity, so the cast to `MainActivity` must
        // hold here as well.
        WaitDialog.show((MainActivity) getActivity(), "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Errors only go to standard output; the user sees no message.
        System.out.println(e);
    }

    @Override
    public void showMsg(String msg) {
        // Shows the presenter's message as a toast.
        UIUtils.showToast(msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams wrapped with this converter are disposed when the fragment reaches `ON_DESTROY`,
        // not on pause or stop.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
