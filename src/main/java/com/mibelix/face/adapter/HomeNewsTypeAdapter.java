/*
 * Shows a row of NewsType labels, marks the tapped label as selected and reports taps to a
 * ClickListener. A tap first rewrites the select flag of every entry through setSelect, which
 * redraws the whole list, and only then calls the listener, so the listener sees the new
 * selection. Items arrive through setItems, addItem or addItems, and getItem returns the entry at
 * a position.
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
import com.mibelix.face.net.bean.NewsType;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeNewsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements onMoveAndSwipedListener {

    private Context context;
    /**
     * Each entry's select flag is both what binding reads for coloring and what setSelect
     * rewrites.
     */
    private List<NewsType> mItems;
    private HomeNewsTypeAdapter.ClickListener mClickListener;

    private final int TYPE_NORMAL = 1;

    public HomeNewsTypeAdapter(Context ctx, HomeNewsTypeAdapter.ClickListener clickListener) {
        this.context = ctx;
        this.mItems = new ArrayList<>();
        this.mClickListener = clickListener;
    }

    public void setItems(List<NewsType> newsTypes) {
        mItems.clear();
        mItems.addAll(newsTypes);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
    }

    public void addItem(int position, NewsType newsType) {
        mItems.add(position, newsType);
        notifyItemInserted(position);
    }

    public void addItems(List<NewsType> newsTypes) {
        mItems.addAll(newsTypes);
        notifyItemRangeInserted(mItems.size() - newsTypes.size(), newsTypes.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only returns TYPE_NORMAL, so every row is inflated from item_news_type.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_news_type, viewGroup, false);
            return new HomeNewsTypeAdapter.ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        if (holder instanceof HomeNewsTypeAdapter.ViewHolder) {
            final HomeNewsTypeAdapter.ViewHolder viewHolder = (HomeNewsTypeAdapter.ViewHolder) holder;
            final NewsType newsType = mItems.get(postion);
            // The label text comes from getTypeName.
            viewHolder.textView.setText(newsType.getTypeName());
            // Both branches set 15 sp, so selection shows by color alone: mainColor when selected,
            // text_gray otherwise.
            if(newsType.isSelect()){
                viewHolder.textView.setTextColor(context.getColor(R.color.mainColor));
                viewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }else {
                viewHolder.textView.setTextColor(context.getColor(R.color.text_gray));
                viewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }
            viewHolder.mView.setOnClickListener(v -> {
                // The position is read when the tap happens, not taken from the bind-time postion,
                // so a list changed since binding still selects the right entry. If the result is
                // NO_POSITION (-1), setSelect matches no index and clears every flag.
                int current = viewHolder.getBindingAdapterPosition();
                setSelect(current);
                // The listener runs after setSelect, so the passed newsType already has its select
                // flag set to true.
                mClickListener.itemClicked(v,newsType, current);
            });

        }
    }

    /**
     * Sets exactly the entry at postion and clears all others. For example, setSelect(2) on four
     * items leaves the flags false, false, true, false, and an index outside 0..size-1 clears them
     * all.
     */
    private void setSelect(int postion) {
        for (int i = 0; i<mItems.size();i++){
            if(i == postion){
                mItems.get(i).setSelect(true);
            }else {
                mItems.get(i).setSelect(false);
            }
        }
        // Refreshes the whole list because both the previously selected row and the newly selected
        // row must be rebound, and neither position is tracked.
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

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public NewsType getItem(int position){
        return mItems.get(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping moves the select flag along with its entry, so a moved label keeps its selected
        // state.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removing the selected entry leaves no entry selected until the next tap.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        TextView textView;
        View mView;

        ViewHolder(View v) {
            super(v);
            this.mView = v;
            ButterKnife.bind(this, v);
        }
    }

    public interface ClickListener {
        void itemClicked(View view, NewsType obj, Integer position);
    }

}
