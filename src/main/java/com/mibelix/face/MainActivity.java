/*
 * Hosts the app's two top-level screens in a pager driven by a bottom bar, and requests runtime
 * permissions once the listeners are set up. initView fills mFragmentList with the two fragments
 * in tab order. initListener then hands that list to MyAdapter, links the pager to the bottom bar
 * and wires each bar item to its page index, so initView must have run first. The bound view
 * fields are filled in onCreate, after the base class's onCreate returns. Back presses are
 * intercepted so that two presses within two seconds end the process.
 */
package com.mibelix.face;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.mibelix.face.base.BaseActivity;
import com.mibelix.face.base.BasePresenter;
import com.mibelix.face.fragment.MainFragment;
import com.mibelix.face.fragment.MineFragment;
import com.mibelix.face.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    @BindView(R.id.main_bottom_bar_item)
    BottomBarItem mainBottomBarItem;
    @BindView(R.id.mine_bottom_bar_item)
    BottomBarItem mineBottomBarItem;

    /**
     * The order sets the page indices: position 0 is MainFragment and 1 is MineFragment, matching
     * the indices the bar items select in initListener.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;


    @Override
    public void initView() {
        mFragmentList.add(MainFragment.getInstance());
        mFragmentList.add(MineFragment.getInstance());
        // Tab switches jump straight to the page without a scroll animation.
        bbl.setSmoothScroll(false);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        vp_content.setOffscreenPageLimit(0);
        // The adapter reads mFragmentList when pages are requested, so the list must already hold
        // both fragments.
        vp_content.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Ties the bar's selected item to the pager's current page.
        bbl.setViewPager(vp_content);
        // Each item selects its page by a fixed index, and that index must match the fragment's
        // position in mFragmentList.
        mainBottomBarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bbl.setCurrentItem(0);
            }
        });
        mineBottomBarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bbl.setCurrentItem(1);
            }
        });

        getPermissions();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout. Until this call returns, those
        // fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Makes two separate requests. First, a direct platform request (code 0) asks for
     * external-storage write access if it is missing. Then, after the window flags are set, an
     * EasyPermissions request (code 10001) asks for the whole list if any entry in it is not
     * granted. The flags keep the screen on, turn it on when the window shows, and let this window
     * appear over the keyguard and dismiss it.
     */
    public void getPermissions() {
        Window window = getWindow();
        //先判断是否被赋予权限没有,没有就去申请，有就跳过
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            //多个权限可以写在数组里，这里只需要内存卡权限就可以了
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.VIBRATE,
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.GET_TASKS};
        // hasPermissions is false as soon as any single entry is missing, and then the full array
        // is passed to the request.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "此app需要这些权限以正常使用", 10001, perms);
        }

    }


    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Drops the fragment state that the support library stores under this key, so that state
        // is not part of the saved bundle.
        outState.remove("android:support:fragments");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Serves the prebuilt fragments from mFragmentList instead of creating new ones. The page
     * count equals the list size, which is 2 here.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }


    /**
     * Accessors for the bottom bar, so code outside this activity can read or replace it.
     */
    public BottomBarLayout getBbl() {
        return bbl;
    }

    public void setBbl(BottomBarLayout bbl) {
        this.bbl = bbl;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last hint shows the hint again and restarts the
            // window; a press within it exits. Example: with a hint at 10000 ms and the next press
            // at 11500 ms, 1500 is not greater than 2000, so System.exit(0) runs. A press at 12500
            // ms instead gives 2500, which shows the hint again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
