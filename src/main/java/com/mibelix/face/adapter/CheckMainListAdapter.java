/*
 * Feeds a RecyclerView list of CareMan entries, each row showing name, type, a time line and a
 * status label. The time line depends on the item's initialStatus. The status label depends first
 * on listType, which the owner sets through setListType, and reads the item's checkStatus only
 * when listType is 0. Every bind replays an entrance animation on the row. Clicks report the item
 * and its current position to the ClickListener, and onItemMove and onItemDismiss swap or remove
 * entries in the adapter's own list.
 */
package com.mibelix.face.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibelix.face.R;
import com.mibelix.face.net.bean.CareMan;
import com.mibelix.face.uitils.StringUtils;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements onMoveAndSwipedListener {

    /**
     * Adapter-owned list: setItems copies the elements in, and addItem and addItems insert into
     * it.
     */
    private List<CareMan> mItems;
    private CheckMainListAdapter.ClickListener mClickListener;
    private Context context;
    private final int TYPE_NORMAL = 1;
    /**
     * Picks the status label for every row and defaults to 0. Values 1 to 4 fix one label for all
     * rows, and 0 reads each item's checkStatus. Any other value leaves the label untouched, so a
     * recycled row keeps whatever it showed before.
     */
    private int listType;

    public CheckMainListAdapter(Context context, CheckMainListAdapter.ClickListener clickListener) {
        this.context = context;
        mItems = new ArrayList<>();
        mClickListener = clickListener;
    }

    public void setItems(List<CareMan> items) {
        mItems.clear();
        mItems.addAll(items);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addItem(int position, CareMan item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<CareMan> items) {
        mItems.addAll(items);
        // With 10 existing items plus 5 new, size becomes 15, so the range starts at 15 - 5 = 10
        // with count 5.
        notifyItemRangeInserted(mItems.size() - items.size(), items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false);
                return new CheckMainListAdapter.ViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckMainListAdapter.ViewHolder) {
            CheckMainListAdapter.ViewHolder viewHolder = (CheckMainListAdapter.ViewHolder) holder;
            //设置item动画效果
            Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            // Starting the animation on every bind makes rows animate again whenever they are
            // rebound, such as on scrolling back or on setItems.
            viewHolder.mView.startAnimation(showAnimation);
            AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.0f, 0.1f);
            alphaAnimationHide.setDuration(400);
            AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimationShow.setDuration(400);

            final CareMan item = mItems.get(position);
            viewHolder.textViewRealName.setText(item.getName());
            viewHolder.textViewUserType.setText(item.getTypeName());

            // 自检期间显示周期
            if (item.getInitialStatus() != null) {
                // initialStatus 1 shows the check period in red, prefixed 自主核查周期 (self-check
                // period). Any other non-null value shows 未自主核查 (not self-checked) in gray.
                if (item.getInitialStatus() == 1) {
                    viewHolder.textViewTime.setTextColor(context.getColor(R.color.text_red));
                    viewHolder.textViewTime.setText(String.format("自主核查周期：%s", item.getCheckTime()));
                } else {
                    viewHolder.textViewTime.setTextColor(context.getColor(R.color.text_gray));
                    viewHolder.textViewTime.setText("未自主核查");
                }
            } else {
                // With no initial status the row shows the submit time, or 提交时间：无 (submit time:
                // none) when StringUtils reports it empty.
                viewHolder.textViewTime.setTextColor(context.getColor(R.color.text_gray));
                if (StringUtils.isEmpty(item.getSubmitTime())) {
                    viewHolder.textViewTime.setText("提交时间：无");
                } else {
                    viewHolder.textViewTime.setText("提交时间：" + item.getSubmitTime());
                }
            }

            // Fixed labels: 1 shows 待审核 (pending review) in text_origin, 2 shows 待抽查 (pending spot
            // check) in red, 3 shows 未核查 (not checked) in red, and 4 shows 已核查 (checked) in green.
            if (listType == 1) {
                viewHolder.textViewStatus.setText("待审核");
                viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_origin));
            } else if (listType == 2) {
                viewHolder.textViewStatus.setText("待抽查");
                viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_red));
            } else if (listType == 0) {
                // For listType 0 the item decides: checkStatus 2 shows 已核查 in green, 1 shows 待审核
                // in text_origin, and any other value clears the label.
                if (item.getCheckStatus() == 2) {
                    viewHolder.textViewStatus.setText("已核查");
                    viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_green));
                } else if (item.getCheckStatus() == 1) {
                    viewHolder.textViewStatus.setText("待审核");
                    viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_origin));
                } else {
                    viewHolder.textViewStatus.setText("");
                    viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_red));
                }
            } else if (listType == 3) {
                viewHolder.textViewStatus.setText("未核查");
                viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_red));
            } else if (listType == 4) {
                viewHolder.textViewStatus.setText("已核查");
                viewHolder.textViewStatus.setTextColor(context.getColor(R.color.text_green));
            }

            // The position is read when clicked rather than captured at bind, so it matches the
            // row's current place after moves or removals. It is RecyclerView.NO_POSITION (-1) if
            // the row has just left the data.
            viewHolder.mView.setOnClickListener(v -> {
                mClickListener.itemClicked(v, item, viewHolder.getBindingAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries; notifyItemMoved animates the row without rebinding it, so its
        // animation is not replayed.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removal shifts later items down by one, which notifyItemRemoved reports.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Holds the row root as mView, which is both the animation and click target, plus the four
     * TextViews bound by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.text_view_real_name)
        TextView textViewRealName;
        @BindView(R.id.text_view_user_type)
        TextView textViewUserType;
        @BindView(R.id.text_view_time)
        TextView textViewTime;
        @BindView(R.id.text_view_status)
        TextView textViewStatus;

        ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public interface ClickListener {
        void itemClicked(View view, CareMan item, Integer position);
    }

    public int getListType() {
        return listType;
    }

    /**
     * Does not notify the adapter, so visible rows keep their old label until they are rebound,
     * for example by setItems.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
