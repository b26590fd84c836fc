/*
 * A rounded-corner FrameLayout that hosts a ViewPager with one ImageView page per data item.
 * setBannerData installs a fresh adapter and starts a self-reposting task that advances the page
 * every 5 s. Each advance is an animated beginFakeDrag across one page width, or a jump back to
 * page 0 after the last page. Attaching to a window restarts the task and detaching stops it.
 * Images and clicks go through the XBannerAdapter and OnItemClickListener, which are read when
 * each page is created.
 */
package com.mibelix.face.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibelix.face.uitils.UIUtils;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角轮播图: 每页一个 ImageView, 由 XBannerAdapter 加载图片, 自动轮播
 */
public class XbannerRoundImg extends FrameLayout {

    public interface XBannerAdapter {
        /**
         * Called once each time a page view is created, to fill that ImageView with the model's
         * image.
         */
        void loadBanner(XbannerRoundImg banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        /**
         * Receives the model and position that were bound when the clicked page was created.
         */
        void onItemClick(XbannerRoundImg banner, Object model, View view, int position);
    }

    /** 自动轮播间隔 */
    private static final int AUTO_PLAY_INTERVAL = 5000;

    private ViewPager mViewPager;
    /**
     * Starts empty, so the size checks in onAttachedToWindow work before any data has arrived.
     */
    private List<? extends BaseBannerInfo> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    /** 翻页动画时长 */
    private int mPageChangeDuration = 800;

    /**
     * The task reposts itself, so once posted it runs every 5 s until removeCallbacks. Every place
     * that posts it removes it first, so only one chain runs. The repost happens even when
     * scrollToNext does nothing.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XbannerRoundImg(Context context) {
        this(context, null);
    }

    public XbannerRoundImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The outline is recomputed from the view's current size, and setClipToOutline clips the
        // pager's images to the 5 dp rounded rectangle.
        final int radius = UIUtils.dip2Px(5);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        // Only stores the adapter, and pages read it when they are created, so pages created
        // before this call stay without images.
        mAdapter = adapter;
    }

    public void setPageChangeDuration(int duration) {
        // Sets the drag animation time in milliseconds. It does not affect the jump back to page
        // 0, which uses the ViewPager's own smooth scroll.
        mPageChangeDuration = duration;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        // The data must not be null, because its size is read right away and again by the adapter.
        mData = data;
        // Setting a new adapter on every call rebuilds all pages from the new list.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Removing any pending task first keeps repeated calls from stacking several auto-play
        // chains. A single item gets no auto-play.
        removeCallbacks(mAutoPlayTask);
        if (mData.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    /**
     * 翻到下一页, 动画用时 mPageChangeDuration; 最后一页之后回到第一页
     */
    private void scrollToNext() {
        int width = mViewPager.getWidth();
        // A width of zero means the pager is not laid out yet, so there is no distance to drag.
        // With fewer than two items there is nowhere to go.
        if (mData.size() < 2 || width == 0 || mViewPager.isFakeDragging()) {
            return;
        }
        // With 3 items on index 2, 2 + 1 >= 3, so the pager scrolls back to index 0 instead of
        // dragging.
        if (mViewPager.getCurrentItem() + 1 >= mData.size()) {
            mViewPager.setCurrentItem(0, true);
            return;
        }
        // If beginFakeDrag cannot start, this tick is skipped and the next run tries again.
        if (!mViewPager.beginFakeDrag()) {
            return;
        }
        // The animator runs from 0 to the page width. Each update drags by the previous value
        // minus the current one, which is negative and pulls the next page in. For a width of 1000
        // with values 0, 250, 600, 1000, the drags are -250, -350 and -400, totalling one page.
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(mPageChangeDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the last animated value for this one animator, starting at 0.
            private int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // If the drag has already ended, the pager is no longer moved, but the value is
                // still tracked.
                if (mViewPager.isFakeDragging()) {
                    mViewPager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    // endFakeDrag lets the pager settle on the page nearest its position, which is
                    // the next page after a full-width drag.
                    mViewPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching restarts auto-play after the pause in onDetachedFromWindow, removing first
        // so that only one chain runs.
        removeCallbacks(mAutoPlayTask);
        if (mData.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed before detaching, so it no longer fires for a view that is off the
        // window.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is exactly the data size. Looping comes only from scrollToNext's jump to
            // 0, not from extra pages.
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is made for every instantiation, and nothing is reused.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // model and position are captured per page, so the click reports the item that page
            // was built for.
            final Object model = mData.get(position);
            // Without an adapter, the page stays blank but is still clickable.
            if (mAdapter != null) {
                mAdapter.loadBanner(XbannerRoundImg.this, model, imageView, position);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XbannerRoundImg.this, model, v, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Destroyed pages are removed from the container, so only the pages the pager keeps
            // stay attached.
            container.removeView((View) object);
        }
    }
}
