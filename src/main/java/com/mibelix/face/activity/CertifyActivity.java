/*
 * A three-step upload wizard: ID card photos, household register photos, then other document
 * photos, each on a ViewPager page. nowProgress holds the current step and drives both the page
 * and the step indicator (points and labels). Next checks the current page's selections before
 * goNextProgress advances, and the labels only jump backwards. The stored "other_num" sets how
 * many other-document photos step three needs; when it is 0, step three is hidden and skipped.
 * Moving past the last step opens BeforeFaceLivenessActivity with idCode and checkWorkId, then
 * steps back so the wizard still shows its last page.
 */
package com.mibelix.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.R;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.contacts.CertifyContacts;
import com.mibelix.face.fragment.CertifyHouseHoldFragment;
import com.mibelix.face.fragment.CertifyIdCardFragment;
import com.mibelix.face.fragment.CertifyOtherFragment;
import com.mibelix.face.presenter.CertifyPresenter;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class CertifyActivity extends BaseActivity<CertifyContacts.View, CertifyPresenter>
        implements CertifyContacts.View {
    @BindView(R.id.view_paper)
    ViewPager viewPager;
    @BindView(R.id.point1)
    View point1;
    @BindView(R.id.point2)
    View point2;
    @BindView(R.id.point3)
    View point3;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    /**
     * The order matters: btnClicked casts by index, with 0 as the ID card page, 1 as the household
     * page and 2 as the other-documents page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 0–2 is the step on screen; 3 means the wizard is finished and exists only briefly inside
     * goProgress.
     */
    private int nowProgress = 0;
    private int maxProgress;
    /**
     * Read once in initData for layout and skipping; the step-three check reads "other_num" from
     * storage again.
     */
    private Integer otherNum;

    private String idCode;
    private Long checkWorkId;

    @Override
    public void initData() {
        super.initData();
        otherNum = (Integer) SPUtil.getInstance().getData("other_num", 0);
        // With no other documents, the third point, label and connecting line are hidden. Point1
        // gets a 70-pixel start margin and point2 a 70-pixel end margin, to place the two points
        // that remain.
        if (otherNum == 0) {
            line2.setVisibility(View.GONE);
            text3.setVisibility(View.GONE);
            point3.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) point1.getLayoutParams();
            lp0.setMarginStart(70);
            point1.setLayoutParams(lp0);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) point2.getLayoutParams();
            lp1.setMarginEnd(70);
            point2.setLayoutParams(lp1);
        }
        idCode = getIntent().getStringExtra("idCode");
        // A missing extra gives 0, so checkWorkId is never null here.
        checkWorkId = getIntent().getLongExtra("checkWorkId", 0L);
        maxProgress = 3;
        fragmentList.add(new CertifyIdCardFragment());
        fragmentList.add(new CertifyHouseHoldFragment());
        fragmentList.add(new CertifyOtherFragment());
        // nowProgress is 0 at this point; ViewPager treats any limit below 1 as 1, so the
        // neighbouring page is kept alive.
        viewPager.setOffscreenPageLimit(nowProgress);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            // A recreated screen gets back its restored pages, which then stand in the list in
            // place of the new ones, so btnClicked reads the pages on screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.text1, R.id.text2, R.id.text3})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (nowProgress == 0) {
                    // Each failed check shows a dialog and returns without advancing; the ID card
                    // front is checked before the back.
                    if (StringUtils.isEmpty(((CertifyIdCardFragment) fragmentList.get(0)).getIdCardFrontPath())) {
                        showMsgDialog("请选择身份证人像面照片");
                        return;
                    } else if (StringUtils.isEmpty(((CertifyIdCardFragment) fragmentList.get(0)).getIdCardBackPath())) {
                        showMsgDialog("请选择身份证国徽面照片");
                        return;
                    }
                    goNextProgress();
                } else if (nowProgress == 1) {
                    if (StringUtils.isEmpty(((CertifyHouseHoldFragment) fragmentList.get(1)).getHouseHoldLeaderPath())) {
                        showMsgDialog("请选择户口本户主页照片");
                        return;
                    } else if (StringUtils.isEmpty(((CertifyHouseHoldFragment) fragmentList.get(1)).getHouseHoldMePath())) {
                        showMsgDialog("请选择户口本本人页照片");
                        return;
                    }
                    goNextProgress();
                } else if (nowProgress == 2) {
                    Integer otherNum = (Integer) SPUtil.getInstance().getData("other_num", 0);
                    // At least otherNum pictures are needed; for example, with "other_num" 2 and
                    // one picture chosen, the user sees "至少上传2张有效证件照片".
                    if (((CertifyOtherFragment) fragmentList.get(2)).getPicCount() < otherNum) {
                        showMsgDialog("至少上传" + otherNum + "张有效证件照片");
                        return;
                    }
                    goNextProgress();
                }
                break;
            // A label only moves backwards: tapping text1 on step 2 goes to step 0, while tapping
            // a later label does nothing, so no check can be skipped.
            case R.id.text1:
                if (nowProgress > 0) {
                    nowProgress = 0;
                    goProgress(0);
                }
                break;
            case R.id.text2:
                if (nowProgress > 1) {
                    nowProgress = 1;
                    goProgress(1);
                }
                break;
            case R.id.text3:
                if (nowProgress > 2) {
                    nowProgress = 2;
                    goProgress(2);
                }
                break;
        }
    }

    @Override
    public void goNextProgress() {
        // Worked case with otherNum 0 on step 1: 1 becomes 2, then skips to 3, and goProgress(3)
        // opens the liveness screen. With other documents, the step after 2 is 3.
        if (nowProgress < maxProgress) {
            nowProgress += 1;
            // 没有其他证件时跳过第三步
            if (nowProgress == 2 && otherNum == 0) {
                nowProgress += 1;
            }
        }
        goProgress(nowProgress);
    }

    /**
     * The parameter hides the field, so each branch reads the requested step; only the finish
     * branch changes the field, through this.nowProgress.
     */
    public void goProgress(int nowProgress) {
        if (nowProgress == 0) {
            // The current step's point gets 27dp params and the others 20dp. New params carry no
            // margins, so the 70-pixel margins from initData are set again whenever the third
            // point is hidden.
            LinearLayout.LayoutParams lp1
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(27), UIUtils.dip2Px(27));
            LinearLayout.LayoutParams lp2
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(20), UIUtils.dip2Px(20));
            if (otherNum == 0) {
                lp1.setMarginStart(70);
                lp2.setMarginEnd(70);
            }
            point1.setLayoutParams(lp1);
            point2.setLayoutParams(lp2);
            point3.setLayoutParams(lp2);
            point1.setBackground(getDrawable(R.mipmap.progress_1_select));
            point2.setBackground(getDrawable(R.mipmap.progress_2));
            point3.setBackground(getDrawable(R.mipmap.progress_3));
            text1.setTextColor(getColor(R.color.text_yellow));
            text2.setTextColor(getColor(R.color.white));
            text3.setTextColor(getColor(R.color.white));
            viewPager.setCurrentItem(nowProgress);
        } else if (nowProgress == 1) {
            LinearLayout.LayoutParams lp1
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(27), UIUtils.dip2Px(27));
            LinearLayout.LayoutParams lp2
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(20), UIUtils.dip2Px(20));
            // Here point1 uses lp2 and point2 uses lp1, so the start and end margins swap params
            // to stay on the same two points. Point3 shares lp2 but is hidden in this case.
            if (otherNum == 0) {
                lp2.setMarginStart(70);
                lp1.setMarginEnd(70);
            }
            point1.setLayoutParams(lp2);
            point2.setLayoutParams(lp1);
            point3.setLayoutParams(lp2);
            point1.setBackground(getDrawable(R.mipmap.progress_1));
            point2.setBackground(getDrawable(R.mipmap.progress_2_select));
            point3.setBackground(getDrawable(R.mipmap.progress_3));
            text1.setTextColor(getColor(R.color.white));
            text2.setTextColor(getColor(R.color.text_yellow));
            text3.setTextColor(getColor(R.color.white));
            viewPager.setCurrentItem(nowProgress);
        } else if (nowProgress == 2) {
            LinearLayout.LayoutParams lp1
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(27), UIUtils.dip2Px(27));
            LinearLayout.LayoutParams lp2
                    = new LinearLayout.LayoutParams(UIUtils.dip2Px(20), UIUtils.dip2Px(20));
            point1.setLayoutParams(lp2);
            point2.setLayoutParams(lp2);
            point3.setLayoutParams(lp1);
            point1.setBackground(getDrawable(R.mipmap.progress_1));
            point2.setBackground(getDrawable(R.mipmap.progress_2));
            point3.setBackground(getDrawable(R.mipmap.progress_3_select));
            text1.setTextColor(getColor(R.color.white));
            text2.setTextColor(getColor(R.color.white));
            text3.setTextColor(getColor(R.color.text_yellow));
            viewPager.setCurrentItem(nowProgress);
        } else if (nowProgress == 3) {
            Intent it = new Intent(this, BeforeFaceLivenessActivity.class);
            it.putExtra("idCode", idCode);
            it.putExtra("checkWorkId", checkWorkId);
            jumpToActivity(it);
            this.nowProgress -= 1;
            if (otherNum == 0) {
                this.nowProgress -= 1;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected CertifyPresenter createPresenter() {
        return new CertifyPresenter();
    }

    @Override
    public void showLoading() {
        WaitDialog.show(CertifyActivity.this, "请稍后...");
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
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_certify;
    }
}
