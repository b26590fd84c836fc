/*
 * Backs a RecyclerView list of District names in which a click marks one row as selected. The
 * adapter keeps its own list, filled through setItems, addItem or addItems, and each District
 * carries its own selection flag. A click sets that flag on the clicked row only, redraws the
 * list, and then reports the District and its position to the ClickListener. onItemMove and
 * onItemDismiss swap or remove entries in the same list.
 */
package com.mibelix.face.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibelix.face.R;
import com.mibelix.face.net.bean.District;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckMainDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements onMoveAndSwipedListener {

    /**
     * Owned by the adapter; setItems copies the elements in. The District objects are shared with
     * the caller, so setSelect's flag changes are visible to anyone else holding them.
     */
    private List<District> mItems;
    private ClickListener mClickListener;
    private Context context;
    /**
     * The only view type. getItemViewType always returns it, so onCreateViewHolder always inflates
     * item_news_type.
     */
    private final int TYPE_NORMAL = 1;

    public CheckMainDistrictAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        mItems = new ArrayList<>();
        mClickListener = clickListener;
    }

    public void setItems(List<District> items) {
        mItems.clear();
        mItems.addAll(items);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addItem(int position, District item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<District> items) {
        mItems.addAll(items);
        // The start index is the old size. With 3 items plus 2 new, size becomes 5, so the range
        // starts at 5 - 2 = 3 with count 2.
        notifyItemRangeInserted(mItems.size() - items.size(), items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_type, parent, false);
                return new ViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final District item = mItems.get(position);
            viewHolder.textView.setText(item.getDistrictName());

            // Both branches set color and size so a recycled row never keeps the previous item's
            // styling.
            if (item.isSelect()) {
                viewHolder.textView.setTextColor(context.getColor(R.color.mainColor));
                viewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }else {
                viewHolder.textView.setTextColor(context.getColor(R.color.text_gray));
                viewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }

            // The position is read at click time, so it stays right after moves or removals.
            viewHolder.mView.setOnClickListener(v -> {
                int current = viewHolder.getBindingAdapterPosition();
                // If the row is no longer bound, current is RecyclerView.NO_POSITION (-1);
                // setSelect then matches no index and clears every flag. setSelect runs before the
                // listener, so the listener sees the new selection.
                setSelect(current);
                mClickListener.itemClicked(v, item, current);
            });
        }
    }

    /**
     * Clears the flag on every item except position, then redraws all rows, since the previously
     * selected row could be anywhere in the list.
     */
    private void setSelect(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            if (i == position) {
                mItems.get(i).setSelect(true);
            } else {
                mItems.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public District getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries; notifyItemMoved then animates the row to its
        // new place without a full refresh.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removal shifts every later item down by one, which notifyItemRemoved reports to the
        // RecyclerView.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * mView is the whole row and serves as the click target; textView is filled by
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.text_view)
        TextView textView;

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
        /**
         * position is the adapter position read at click time, boxed as an Integer.
         */
        void itemClicked(View view, District item, Integer position);
    }

}
