/*
 * Shows the result of a caretaker's certification submission, using a CareManHistory passed in the
 * starting intent. It displays the name, type, ID number and submit time, and picks a status icon
 * from the check status. Views are bound in onCreate, and initData fills them from the intent
 * extra. The presenter callbacks show a wait dialog or a toast, print errors, tie streams to the
 * ON_DESTROY event, and send the user to the login screen when asked.
 */
package com.mibelix.face.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CertifySuccessContacts;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.presenter.CertifySuccessPresenter;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 看护人-认证成功
 *
 */
public class CertifySuccessActivity extends BaseActivity<CertifySuccessContacts.View, CertifySuccessPresenter>
        implements CertifySuccessContacts.View {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.text_view_user_type)
    TextView textViewUserType;
    @BindView(R.id.text_view_real_name)
    TextView textViewRealName;
    @BindView(R.id.text_view_id_card_no)
    TextView textViewIdCardNo;
    @BindView(R.id.text_view_time)
    TextView textViewTime;

    @BindView(R.id.image_view_status)
    ImageView imageViewStatus;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;



    @Override
    public void initData() {
        super.initData();

        // The record arrives as a Serializable extra under the key careManHistory, so the caller
        // must put it there.
        CareManHistory careManHistory = (CareManHistory) getIntent().getSerializableExtra("careManHistory");
        GlideLoadUtils.getInstance().glideLoad(this, "", imageView, R.mipmap.img_face_default);
        textViewUserType.setText(careManHistory.getTypeName());
        textViewIdCardNo.setText(careManHistory.getIdCode());
        textViewRealName.setText(careManHistory.getRealName());
        textViewTime.setText(careManHistory.getSubmitTime());

        // The status is checked for null before the switch, because switching on a null boxed
        // value would throw.
        if (careManHistory.getCheckStatus() != null) {
            switch (careManHistory.getCheckStatus()) {
                // Status 1 and status 3 only swap the icon, so tv1 and tv2 keep the layout's text;
                // status 2 also rewrites both message lines. Any other value leaves the layout's
                // icon in place as well.
                case 1:
                    imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_my_history_status_0));

                    break;
                case 2: //审核通过
                    tv1.setText("已提交，审核通过！");
                    tv2.setText("审核结果可在【我-认证记录】查看");
                    imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_my_history_status_2));
                    break;
                case 3: //审核不通过
                    imageViewStatus.setImageDrawable(getDrawable(R.mipmap.icon_my_history_status_3));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected CertifySuccessPresenter createPresenter() {
        return new CertifySuccessPresenter();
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
        // Streams converted with this are disposed when the activity reaches ON_DESTROY, so late
        // results cannot reach views after the screen is gone.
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
        // Binding searches the activity's window, so it needs the layout from provideContentViewId
        // to be set already; that is why it runs after super.onCreate.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_certify_success;
    }
}
