/*
 * Home screen that shows the user's profile card, a banner carousel, the latest notice and a paged
 * news list filtered by category, and acts as the view for MainPresenter. initData sends four
 * presenter requests: profile, banners, latest notice and categories. The presenter answers
 * through the MainContacts.View callbacks below, which fill the widgets. The news list is not
 * requested at start-up: setTypeList marks the selected category, builds rgHelper and calls
 * autoRefresh, whose onRefresh runs loadNewData. rgFlag (selected category) and pageFlag (current
 * page) are shared by the refresh, load-more and category-click paths.
 */
package com.mibelix.face.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.hitomi.cslibrary.CrazyShadow;
import com.kongzue.dialog.v3.WaitDialog;
import com.mibelix.face.MainActivity;
import com.mibelix.face.R;
import com.mibelix.face.activity.BeforeFaceLivenessActivity;
import com.mibelix.face.activity.CertifyActivity;
import com.mibelix.face.activity.LastNoticeActivity;
import com.mibelix.face.activity.LoginActivity;
import com.mibelix.face.adapter.HomeNewsNotificAdapter;
import com.mibelix.face.adapter.HomeNewsTypeAdapter;
import com.mibelix.face.base.BaseFragment;
import com.mibelix.face.base.WebViewActivity;
import com.mibelix.face.contacts.MainContacts;
import com.mibelix.face.net.bean.CareBase;
import com.mibelix.face.net.bean.HomeBannerData;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.presenter.MainPresenter;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.uitils.RadioGroupBottomLineAnimationHelper;
import com.mibelix.face.uitils.SPUtil;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.uitils.UIUtils;
import com.mibelix.face.weight.AntiShake;
import com.mibelix.face.weight.AppBarStateChangeListener;
import com.mibelix.face.weight.XbannerRoundImg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.androidx.entity.SimpleBannerInfo;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 主界面
 */
public class MainFragment extends BaseFragment<MainContacts.View, MainPresenter> implements MainContacts.View, HomeNewsNotificAdapter.ClickListener, HomeNewsTypeAdapter.ClickListener {

    @BindView(R.id.parent_view)
    CoordinatorLayout parentView;
    @BindView(R.id.banner_view)
    XbannerRoundImg bannerView;
    @BindView(R.id.rg_bottom_line)
    ImageView rgBottomLine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.text_view_real_name)
    TextView textViewRealName;
    @BindView(R.id.text_view_id_card_no)
    TextView textViewIdCardNo;
    @BindView(R.id.text_view_user_type)
    TextView textViewUserType;
    @BindView(R.id.text_view_last_notice)
    TextView textViewLastNotice;
    @BindView(R.id.last_notice_view)
    AutoLinearLayout lastNoticeView;
    @BindView(R.id.btn_last_notice)
    TextView btnLastNotice;
    @BindView(R.id.image_view_face)
    CircleImageView imageViewFace;
    @BindView(R.id.btn_self_report)
    Button btnSelfReport;
    @BindView(R.id.view_1)
    AutoLinearLayout view1;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.type_view)
    HorizontalScrollView typeView;


    /**
     * Adapter for the news list; setNewsNotificList hands each page to it and loadNewData empties
     * it.
     */
    private HomeNewsNotificAdapter adapter;
    private HomeNewsTypeAdapter typeAdapter;
    /**
     * Shared instance handed out by getInstance; null until the first call.
     */
    private static MainFragment mainFragment;

    /**
     * Page number for the news request. loadNewData resets it to 1 and each load-more adds 1, so
     * pages count from 1.
     */
    private int pageFlag;

    /**
     * Latest notice, held only when it has a non-null id; otherwise null. The notice button opens
     * it only when it is set.
     */
    private NewsNotific lastNotice;


    /**
     * Index of the selected category in typeAdapter. It starts at 0, so the first category is
     * selected when setTypeList runs.
     */
    private int rgFlag = 0;
    /**
     * Moves the underline under the selected category. It stays null until setTypeList builds it,
     * which is why onResume checks for null.
     */
    private RadioGroupBottomLineAnimationHelper rgHelper;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }


    /**
     * Creates one instance lazily on the first call and returns that same instance on every later
     * call.
     */
    public static MainFragment getInstance() {
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        return mainFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Replays the underline animation on the current category each time the page resumes;
        // skipped until the categories have loaded.
        if (rgHelper != null) {
            rgHelper.startAnimation(rgFlag);
        }
        GlideLoadUtils.getInstance().glideLoad(this, "", imageViewFace, R.mipmap.img_face_default);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //draw shadow
        int color1 = getContext().getColor(R.color.shadowColor1);
        int color2 = getContext().getColor(R.color.shadowColor2);
        int color3 = getContext().getColor(R.color.shadowColor3);
        // Draws a three-colour shadow around the profile card view1, with a 6dp radius and 5dp
        // corners converted to pixels.
        new CrazyShadow.Builder()
                .setContext(getContext())
                .setDirection(2048)
                .setShadowRadius(UIUtils.dip2Px(6))
                .setCorner(UIUtils.dip2Px(5))
                .setColors(new int[]{color1, color2, color3})
                .setBackground(getContext().getColor(R.color.white))
                .setImpl("drawer")
                .action(view1);



        // Raises view1 above its siblings so the card and its shadow draw on top of the banner
        // area.
        view1.setTranslationZ(UIUtils.dip2Px(20));

        //轮播图按屏幕宽度比例设置宽高
        int width = UIUtils.getDisplayWidth() - UIUtils.dip2Px(32);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, UIUtils.getDisplayWidth() * 241 / 686);
        lp.setMargins(UIUtils.dip2Px(16),0,UIUtils.dip2Px(16),UIUtils.dip2Px(12));
        bannerView.setLayoutParams(lp);

        // Categories sit in a single row, and this layout manager refuses horizontal scrolling, so
        // the RecyclerView itself never scrolls.
        recyclerViewType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//如果需求是水平滚动就设置true
            }
        });

        typeAdapter = new HomeNewsTypeAdapter(getContext(), this);

        recyclerViewType.setAdapter(typeAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeNewsNotificAdapter(getContext(), this);

        recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is active; onLoadMore does not fire while load-more stays disabled.
        refreshLayout.setEnableLoadMore(false);

        GlideLoadUtils.getInstance().glideLoad(this, "", imageViewFace, R.mipmap.img_face_default);
    }

    @Override
    public void initData() {
        // Sends the start-up requests. The news list is not among them, because it needs the
        // category list first and is started from setTypeList.
        super.initData();
        loadCareData();
        loadBannerData();
        loadLastedNotice();
        loadTypeList();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNewData();

            }

        });

        // Resizes the category strip as the app bar moves: 70dp when fully collapsed, and 45dp
        // when expanded or in between.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) typeView.getLayoutParams();
                    lp.height = UIUtils.dip2Px(45);
                    typeView.setLayoutParams(lp);
                } else if (state == State.COLLAPSED) {
                    //折叠状态

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) typeView.getLayoutParams();
                    lp.height = UIUtils.dip2Px(70);
                    typeView.setLayoutParams(lp);

                } else {
                    //中间状态

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) typeView.getLayoutParams();
                    lp.height = UIUtils.dip2Px(45);
                    typeView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * 加载轮播图数据
     */
    public void loadBannerData() {
        mPresenter.getBannerData();
    }

    /**
     * 加载探访人员信息
     */
    public void loadCareData() {
        mPresenter.getCareManData();
    }

    /**
     * Restarts the list at page 1 for the selected category. The adapter is cleared and redrawn
     * before the request, so items from the previous category disappear while the new ones load.
     */
    public void loadNewData() {
        pageFlag = 1;
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        mPresenter.getNewsNotificList(pageFlag, typeAdapter.getItem(rgFlag));
    }

    /**
     * Requests the next page for the same category. pageFlag is raised before the request, so it
     * stays advanced even if the request fails.
     */
    public void loadMoreData() {
        pageFlag++;
        mPresenter.getNewsNotificList(pageFlag, typeAdapter.getItem(rgFlag));
    }

    /**
     * 加载最新公告
     */
    public void loadLastedNotice() {
        mPresenter.getNoticeLatest();
    }

    /**
     * 请求资讯列表的分类
     */
    private void loadTypeList() {
        mPresenter.getTypeList();
    }

    @Override
    public void setNewsNotificList(List<NewsNotific> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.setItems(list);
    }

    @Override
    public void updateHeaderBanner(final List<HomeBannerData> datas) {
        // Wraps each banner's image path in a SimpleBannerInfo so the banner knows how many pages
        // to show. The loader and click handler below look up datas by position, so list and datas
        // must keep the same order.
        List<SimpleBannerInfo> list = new ArrayList<>();
        for (final HomeBannerData data : datas) {
            SimpleBannerInfo info = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return data.getImgPath();
                }
            };
            list.add(info);
        }

        //加载网络图片
        bannerView.loadImage(new XbannerRoundImg.XBannerAdapter() {
            @Override
            public void loadBanner(XbannerRoundImg banner, Object model, View view, int position) {

                // Loads the banner image itself with Glide, showing the white placeholder while
                // loading and on error.
                HomeBannerData bannerData = datas.get(position);

                Glide.with(getContext())
                        .load(bannerData.getImgPath())
                        .placeholder(R.drawable.bg_white_5)
                        .error(R.drawable.bg_white_5)
                        .into((ImageView) view); //加载图片
            }
        });
        bannerView.setPageChangeDuration(3000);
        bannerView.setBannerData(list);
        bannerView.setOnItemClickListener(new XbannerRoundImg.OnItemClickListener() {
            @Override
            public void onItemClick(XbannerRoundImg banner, Object model, View view, int position) {

                HomeBannerData bannerData = datas.get(position);

                // Only banners with a non-empty link open the web view; clicks on the others do
                // nothing.
                if (StringUtils.isNotEmpty(bannerData.getUrl())) {
                    ((MainActivity) getActivity()).jumpToWebViewActivity(bannerData.getUrl());
                }
            }
        });
    }

    @Override
    public void goLoginActivity() {
        ((MainActivity) getActivity()).jumpToActivity(LoginActivity.class);
        ((MainActivity) getActivity()).finishAllActivity();
    }

    @Override
    public void updateCareMan(CareBase careBaseBean) {

        SPUtil.getInstance().saveData("id_code", careBaseBean.getIdCode());
        SPUtil.getInstance().saveData("other_num", careBaseBean.getOtherNum());

        // A checkTimeAging value above 0 gives the report button the main-colour background, and 0
        // or below gives it grey. When the value is null, the background is left unchanged.
        if (careBaseBean.getCheckTimeAging() != null) {
            if (careBaseBean.getCheckTimeAging() > 0) {
                //时效内
                btnSelfReport.setBackground(getContext().getDrawable(R.drawable.bg_main_color_20));
            } else {
                //失效外
                btnSelfReport.setBackground(getContext().getDrawable(R.drawable.bg_gray_20));
            }
        }

        textViewRealName.setText(String.format(Locale.CHINA, "%s", StringUtils.hideName(careBaseBean.getRealName())));
        textViewIdCardNo.setText(String.format(Locale.CHINA, "%s", StringUtils.hideIdCard(careBaseBean.getIdCode())));
        textViewUserType.setText(String.format(Locale.CHINA, "%s", careBaseBean.getTypeName()));
    }

    @Override
    public void goCertifyActivity() {

        // Picks the next screen from the stored have_cert_id flag: true goes to
        // BeforeFaceLivenessActivity, while false or a missing flag goes to CertifyActivity first.
        boolean have_cert_id = (boolean) SPUtil.getInstance().getData("have_cert_id", false);

        if (have_cert_id) {
            ((MainActivity) getActivity()).jumpToActivity(BeforeFaceLivenessActivity.class);
        } else {
            ((MainActivity) getActivity()).jumpToActivity(CertifyActivity.class);
        }
    }

    @Override
    public void setNoticeLatest(NewsNotific notificLatest) {
        // A notice with a null id counts as no notice. lastNotice is cleared and the button is
        // hidden, so buttonClicked has nothing to open.
        if (notificLatest.getId() != null) {
            lastNotice = notificLatest;
            btnLastNotice.setVisibility(View.VISIBLE);
            textViewLastNotice.setText(String.format(Locale.CHINA, "通知公告：%s", notificLatest.getTitle()));
        } else {
            lastNotice = null;
            btnLastNotice.setVisibility(View.GONE);
            textViewLastNotice.setText(String.format(Locale.CHINA, "通知公告：%s", "暂无最新公告"));
        }

    }

    @Override
    public void setTypeList(List<NewsType> list) {

        // Marks the category at rgFlag as selected before giving the list to the adapter. The list
        // needs more than rgFlag entries; an empty list makes get throw IndexOutOfBoundsException.
        list.get(rgFlag).setSelect(true);
        typeAdapter.setItems(list);

        // autoRefresh fires onRefresh, which runs loadNewData for the selected category; this is
        // how the news list first loads.
        refreshLayout.autoRefresh();

        // Rebuilt on every category load with list.size(), so the underline matches the current
        // number of categories.
        rgHelper = new RadioGroupBottomLineAnimationHelper(getContext(), rgBottomLine, 90, 0, 0, list.size(), 20);
        rgHelper.startAnimation(rgFlag);

    }

    @Override
    public void itemClicked(View v, NewsNotific data, Integer position) {
        if (AntiShake.check(v.getId())) {//判断是否重复点击
            return;
        }
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", "http://news.example:8088//index/getContent?infoId=" + data.getContentId());
        intent.putExtra("title", "资讯详情");
        ((MainActivity) getActivity()).jumpToActivity(intent);
    }

    @Override
    public void itemClicked(View v, NewsType data, Integer position) {
        if (AntiShake.check(v.getId())) {//判断是否重复点击
            return;
        }
        rgFlag = position;
        rgHelper.startAnimation(rgFlag);
        loadNewData();
    }

    @OnClick({R.id.btn_last_notice, R.id.btn_self_report})
    public void buttonClicked(View v) {
        if (AntiShake.check(v.getId())) {//判断是否重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.btn_last_notice:
                if (lastNotice != null) {
                    Intent intent = new Intent(getContext(), LastNoticeActivity.class);
                    intent.putExtra("infoId", lastNotice.getId());
                    ((MainActivity) getActivity()).jumpToActivity(intent);
                }
                break;
            case R.id.btn_self_report:
                mPresenter.checkTimeAging();
                break;
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show((MainActivity) getActivity(), "请稍后...");
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onError(Throwable t) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        UIUtils.showSnackbar(parentView, msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
