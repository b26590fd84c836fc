/*
 * Backs a RecyclerView of Member rows inflated from item_member_list, and passes the tapped Member
 * and its current position to a ClickListener. Binding starts an entry animation on the row and
 * sets its tap handler, but writes no Member fields into the row's views. The backing list changes
 * through setItems, addItem or addItems and through the move and swipe callbacks, and each change
 * is followed by its notify call.
 */
package com.mibelix.face.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mibelix.face.R;
import com.mibelix.face.net.bean.Member;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements onMoveAndSwipedListener {

    private Context context;
    /**
     * Positions given to the notify calls, to binding and to the move and dismiss callbacks all
     * refer to this list.
     */
    private List<Member> mItems;
    private MemberListAdapter.ClickListener mClickListener;

    private final int TYPE_NORMAL = 1;

    public MemberListAdapter(Context ctx, ClickListener clickListener) {
        this.context = ctx;
        this.mItems = new ArrayList<>();
        this.mClickListener = clickListener;
    }

    /**
     * Copies the given elements over the old contents and redraws every row. A null argument
     * throws.
     */
    public void setItems(List<Member> members) {
        mItems.clear();
        mItems.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Inserting at position moves the entries at and after it up one place. position must be in
     * 0..size.
     */
    public void addItem(int position, Member member) {
        mItems.add(position, member);
        notifyItemInserted(position);
    }

    public void addItems(List<Member> members) {
        mItems.addAll(members);
        // The start is computed after addAll: appending three to four items reports positions 4 to
        // 6.
        notifyItemRangeInserted(mItems.size() - members.size(), members.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_member_list, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // The show animation restarts on every bind, including for recycled rows.
            Animation itemShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            viewHolder.mView.startAnimation(itemShow);

            AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.0f, 0.1f);
            alphaAnimationHide.setDuration(400);

            AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimationShow.setDuration(400);

            final Member member = mItems.get(postion);

            // The Member is captured at bind time and the position is read at tap time, so a later
            // move reports the row's new index, or -1 if it is being removed.
            viewHolder.mView.setOnClickListener(v -> {
                mClickListener.itemClicked(v,member, viewHolder.getBindingAdapterPosition());
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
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
        // Exchanges the two entries only and reports the move. Returning true accepts it.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry and reports the removal, so the rows after it shift down by one.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps only the row root, which binding uses for the animation and the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View mView;

        ViewHolder(View v) {
            super(v);
            this.mView = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * position is a boxed Integer from getBindingAdapterPosition and can be NO_POSITION (-1).
     */
    public interface ClickListener {
        void itemClicked(View view, Member obj, Integer position);
    }

}
