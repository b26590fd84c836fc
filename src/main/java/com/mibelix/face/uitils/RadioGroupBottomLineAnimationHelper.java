package com.mibelix.face.uitils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 选项卡下划线: 下划线宽度为一项的宽度 (左右各内缩 linePadding dp), 切换时平移到对应项下方
 */
public class RadioGroupBottomLineAnimationHelper {

    private ImageView mLine;
    private int mItemWidth;
    private int mOffset;

    /**
     * 各项平分屏幕宽度 (减去左右边距)
     *
     * @param marginLeft  选项区左边距 dp
     * @param marginRight 选项区右边距 dp
     * @param count       选项个数
     * @param linePadding 下划线左右内缩 dp
     */
    public RadioGroupBottomLineAnimationHelper(Context context, ImageView line, int marginLeft, int marginRight, int count, int linePadding) {
        this(context, line, 0, marginLeft, marginRight, count, linePadding);
    }

    /**
     * @param itemWidth   每项宽度 dp; 为 0 时各项平分屏幕宽度 (减去左右边距)
     * @param marginLeft  选项区左边距 dp
     * @param marginRight 选项区右边距 dp
     * @param count       选项个数
     * @param linePadding 下划线左右内缩 dp
     */
    public RadioGroupBottomLineAnimationHelper(Context context, ImageView line, int itemWidth, int marginLeft, int marginRight, int count, int linePadding) {
        mLine = line;
        mOffset = UIUtils.dip2Px(marginLeft);
        if (itemWidth > 0) {
            mItemWidth = UIUtils.dip2Px(itemWidth);
        } else {
            mItemWidth = (context.getResources().getDisplayMetrics().widthPixels - mOffset - UIUtils.dip2Px(marginRight)) / count;
        }
        int padding = UIUtils.dip2Px(linePadding);
        line.setPadding(padding, 0, padding, 0);
        line.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams lp = line.getLayoutParams();
        lp.width = mItemWidth;
        line.setLayoutParams(lp);
    }

    public void startAnimation(int index) {
        mLine.animate().translationX(mOffset + index * mItemWidth).setDuration(200).start();
    }
}
