/*
 * Callback pair for moving a list item between two positions, and for dismissing one.
 */
package com.mibelix.face.view;

/**
 * 列表项拖动/滑动删除回调
 */
public interface onMoveAndSwipedListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
