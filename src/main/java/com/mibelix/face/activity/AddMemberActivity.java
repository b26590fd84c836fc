/*
 * Collects a new member's name, ID card number, address, office, area and care type, and submits
 * them through AddMemberPresenter. initView asks the presenter for the office list and the
 * care-type tree, and the presenter answers through setGovList and setCareTypeTree, which load the
 * pickers. Choosing an office stores its id, clears any chosen area and requests that office's
 * areas, which arrive in setDistictList. The upload button checks the fields in turn and calls
 * saveCareBasic only when all are set; saveCareBasicSuccess then closes the screen.
 */
package com.mibelix.face.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.AddMemberContacts;
import com.mibelix.face.net.bean.CareType;
import com.mibelix.face.net.bean.CareTypeProvider;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.presenter.AddMemberPresenter;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class AddMemberActivity extends BaseActivity<AddMemberContacts.View, AddMemberPresenter> implements AddMemberContacts.View, OnOptionPickedListener, OnLinkagePickedListener {
    @BindView(R.id.text_view_real_name)
    EditText textViewRealName;
    @BindView(R.id.text_view_id_card_no)
    EditText textViewIdCardNo;
    @BindView(R.id.text_view_address)
    EditText textViewAddress;
    @BindView(R.id.text_view_gov)
    TextView textViewGov;
    @BindView(R.id.text_view_area)
    TextView textViewArea;
    @BindView(R.id.text_view_care_type)
    TextView textViewCareType;

    private OptionPicker govPicker;
    private OptionPicker areaPicker;
    private List<District> govList;
    private List<District> areaList;
    private LinkagePicker typePicker;
    /**
     * Records which option picker is open: 1 for the office picker, 2 for the area picker. Both
     * pickers report to the same onOptionPicked, which uses this value to route the picked item.
     */
    private int pickerFlag = 0;
    /**
     * Ids chosen in the pickers. Each is null until chosen, and the upload is refused while any of
     * them is null.
     */
    private Long govId;
    private Long areaId;
    private Long typeId;

    private List<CareType> careTypeList;
    private CareTypeProvider careTypeProvider;


    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed to standard output; nothing is shown to the user.
        System.out.println(throwable);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void initView() {
        mPresenter.getGovList();
        mPresenter.getCareTypeTree();
        govPicker = new OptionPicker(this);
        govPicker.setTitle("请选择所属军人事务局");
        govPicker.setOnOptionPickedListener(this);
        govPicker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {

            }
        });

        areaPicker = new OptionPicker(this);
        areaPicker.setTitle("请选择区域");
        areaPicker.setOnOptionPickedListener(this);
        areaPicker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {

            }
        });


        typePicker = new LinkagePicker(this);
        typePicker.setTitle("请选择优抚类型");
        typePicker.setOnLinkagePickedListener(this);
        // Care types are shown in two columns; the linkage picker's third column is hidden.
        typePicker.getWheelLayout().setThirdVisible(false);

        // Wraps the care-type list in the form the linkage picker takes; it is filled in
        // setCareTypeTree.
        careTypeProvider = new CareTypeProvider();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.text_view_gov, R.id.text_view_area, R.id.text_view_care_type, R.id.btn_upload})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.text_view_gov:
                // Each picker opens only once its data has arrived. In this class the area list is
                // requested only after an office is chosen, so the area picker stays closed until
                // then.
                if (govList != null) {
                    pickerFlag = 1;
                    govPicker.show();
                }
                break;
            case R.id.text_view_area:
                if (areaList != null) {
                    pickerFlag = 2;
                    areaPicker.show();
                }
                break;
            case R.id.text_view_care_type:
                if (careTypeList != null) {
                    // pickerFlag is not set here, because this picker reports through
                    // onLinkagePicked instead of onOptionPicked.
                    typePicker.show();
                }
                break;

            case R.id.btn_upload:
                String realName = textViewRealName.getText().toString();
                String idCardNo = textViewIdCardNo.getText().toString();
                String address = textViewAddress.getText().toString();

                // The checks run in field order and stop at the first failure, showing a single
                // dialog. For example, with a name and ID number filled in but no address, only
                // the address message appears.
                if (StringUtils.isEmpty(realName)) {
                    showMsgDialog("请输入姓名");
                    break;
                }

                if (StringUtils.isEmpty(idCardNo)) {
                    showMsgDialog("请输入身份证号");
                    break;
                }

                if (StringUtils.isEmpty(address)) {
                    showMsgDialog("请输入详细地址");
                    break;
                }

                if (govId == null) {
                    showMsgDialog("请选择所属军人事务局");
                    break;
                }

                if (areaId == null) {
                    showMsgDialog("请选择区域");
                    break;
                }

                if (typeId == null) {
                    showMsgDialog("请选择优抚类型");
                    break;
                }

                mPresenter.saveCareBasic(govId, areaId, realName, idCardNo, address, typeId);

                break;
        }
    }

    private void setGov(District district) {
        textViewGov.setText(district.getDistrictName());
        // The office id is read with getId, while setArea reads the area id with getDistrictId, so
        // the two ids come from different getters of District.
        govId = district.getId();
        // Picking an office reloads the area list and clears the area chosen under the old office.
        areaId = null;
        textViewArea.setText("");
        // Requests the areas of the new office; setDistictList then replaces areaList with the
        // result.
        mPresenter.getDistictList(govId);
    }

    private void setArea(District district) {
        textViewArea.setText(district.getDistrictName());
        areaId = district.getDistrictId();
    }


    @Override
    protected AddMemberPresenter createPresenter() {
        return new AddMemberPresenter();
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
    public void goLoginActivity() {
        jumpToActivity(LoginActivity.class);
        finishAllActivity();
    }

    @Override
    public void setGovList(List<District> districts) {
        this.govList = districts;
        govPicker.setData(districts);
    }

    @Override
    public void setDistictList(List<District> districts) {
        // Keeps only entries whose pid is non-zero, dropping top-level entries with pid 0. For
        // example, of entries with pid 0, 5 and 5, the two with pid 5 reach the picker. An empty
        // input yields an empty, non-null list, so the area picker can still open.
        List<District> areas = new ArrayList<>();
        for (District district : districts) {
            if (district.getPid() != 0) {
                areas.add(district);
            }
        }
        this.areaList = areas;
        areaPicker.setData(areas);
    }

    @Override
    public void setCareTypeTree(List<CareType> careTypes) {
        this.careTypeList = careTypes;
        careTypeProvider.setCareTypes(careTypes);
        typePicker.setData(careTypeProvider);
    }

    @Override
    public void saveCareBasicSuccess() {
        // Closes the form once the presenter reports that the save succeeded.
        finish();
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        // pickerFlag stays set after a pick and is rewritten each time one of the two option
        // pickers is opened.
        if (pickerFlag == 1) {
            setGov((District) item);
        }
        if (pickerFlag == 2) {
            setArea((District) item);
        }
    }

    @Override
    public void onLinkagePicked(Object first, Object second, Object third) {
        // When no second-level type is picked, the first-level type supplies the shown name and
        // the stored id.
        if (second != null) {
            textViewCareType.setText(((CareType) second).getName());
            typeId = ((CareType) second).getId();
        } else {
            textViewCareType.setText(((CareType) first).getName());
            typeId = ((CareType) first).getId();
        }
    }


    @Override
    public void showMsgDialog(String msg) {
        MessageDialog.build(this)
                .setMessage(msg).show();
    }
}
