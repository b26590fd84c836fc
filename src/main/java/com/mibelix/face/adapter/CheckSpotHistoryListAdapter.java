/*
 * Shows CareManHistory check records as rows in a RecyclerView and reports row taps to the
 * ClickListener given at construction. Callers fill the backing list through setItems, addItem or
 * addItems, and each of these tells the view what changed. onBindViewHolder copies the type name,
 * id code, real name, check time and a status label into the row. As an onMoveAndSwipedListener,
 * the adapter also reorders or removes entries in the same list when drag and swipe callbacks
 * arrive.
 */
package com.mibelix.face.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibelix.face.R;
import com.mibelix.face.net.bean.CareManHistory;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckSpotHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements onMoveAndSwipedListener {

    private Context context;
    /**
     * This list is the only source for getItemCount and for binding. Every position passed to the
     * notify calls and to the move and dismiss callbacks indexes into it.
     */
    private List<CareManHistory> mItems;
    private ClickListener mClickListener;

    /**
     * This is the only value getItemViewType returns, so onCreateViewHolder always takes its
     * inflating branch.
     */
    private final int TYPE_NORMAL = 1;

    public CheckSpotHistoryListAdapter(Context ctx, ClickListener clickListener) {
        this.context = ctx;
        this.mItems = new ArrayList<>();
        this.mClickListener = clickListener;
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * then redraws every row. The argument must not be null.
     */
    public void setItems(List<CareManHistory> histories) {
        mItems.clear();
        mItems.addAll(histories);
        notifyDataSetChanged();
    }

    /**
     * Sends no change notification, so the rows on screen change only after a later notify, for
     * example through setItems.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * position must lie in 0..size. Later entries shift up by one: inserting at 2 into five items
     * moves the old entries 2..4 to 3..5.
     */
    public void addItem(int position, CareManHistory history) {
        mItems.add(position, history);
        notifyItemInserted(position);
    }

    /**
     * Reports every appended position as inserted: 3 appended onto 5 announce positions 5 to 7.
     */
    public void addItems(List<CareManHistory> histories) {
        mItems.addAll(histories);
        // The start index is computed after addAll, so the new size minus the added count is the
        // first new position.
        notifyItemRangeInserted(mItems.size() - histories.size(), histories.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_NORMAL) {
            // Inflating with attachToRoot false applies the parent's layout params but leaves
            // attaching the row to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_check_spot_history, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // The show animation is loaded and started on every bind, so a recycled row replays it
            // each time it is bound again.
            Animation itemShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            viewHolder.mView.startAnimation(itemShow);

            // Fades the face image from full to 10% opacity over 400 ms on each bind.
            AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.0f, 0.1f);
            alphaAnimationHide.setDuration(400);
            viewHolder.imageView.startAnimation(alphaAnimationHide);

            AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimationShow.setDuration(400);

            final CareManHistory history = mItems.get(postion);
            GlideLoadUtils.getInstance().glideLoad(context,"",viewHolder.imageView, R.mipmap.img_face_default);
            // The text views are set from the record's getters in this order: type name, id code,
            // real name, check time.
            viewHolder.textViewUserType.setText(history.getTypeName());
            viewHolder.textViewIdCardNo.setText(history.getIdCode());
            viewHolder.textViewRealName.setText(history.getRealName());
            viewHolder.textViewTime.setText(history.getCheckTime());
            // A null status, or any value other than 2, 3 or 4, shows no status text or icon.
            viewHolder.textViewStatus.setText("");
            viewHolder.imageViewStatus.setImageDrawable(null);
            // getCheckStatus returns an object that can be null. Checking it first keeps the
            // switch from unboxing null, which would throw a NullPointerException.
            if(history.getCheckStatus() != null){
                // Status 3 and status 4 share the fail color and the status_3 icon. Only status 2
                // uses the success color and its own icon.
                switch (history.getCheckStatus()){
                    case 2: //审核通过
                        viewHolder.textViewStatus.setText("审核通过");
                        viewHolder.textViewStatus.setTextColor(context.getColor(R.color.check_status_text_color_success));
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_2));
                        break;
                    case 3: //审核失败
                        viewHolder.textViewStatus.setText("审核失败");
                        viewHolder.textViewStatus.setTextColor(context.getColor(R.color.check_status_text_color_fail));
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_3));
                        break;
                    case 4: //异常处理
                        viewHolder.textViewStatus.setText("异常处理");
                        viewHolder.textViewStatus.setTextColor(context.getColor(R.color.check_status_text_color_fail));
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_3));
                        break;
                }
            }

            // The lambda keeps this bind's history, but it asks the holder for its position when
            // the tap happens. A row that has shifted since binding reports its new index, and a
            // row being removed reports NO_POSITION (-1).
            viewHolder.mView.setOnClickListener(v -> {
                mClickListener.itemClicked(v,history, viewHolder.getBindingAdapterPosition());
            });

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID because stable ids are not
        // set up here.
        return super.getItemId(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges only the two entries rather than shifting the rows between them, then reports
        // the move. Always returns true, accepting the move.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry and reports its removal. Every later row's position drops by one.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.text_view_user_type)
        TextView textViewUserType;
        @BindView(R.id.text_view_real_name)
        TextView textViewRealName;
        @BindView(R.id.text_view_id_card_no)
        TextView textViewIdCardNo;
        @BindView(R.id.text_view_time)
        TextView textViewTime;
        @BindView(R.id.text_view_status)
        TextView textViewStatus;
        @BindView(R.id.image_view_status)
        ImageView imageViewStatus;
        View mView;

        ViewHolder(View v) {
            super(v);
            this.mView = v;
            // Binding happens in the constructor, so the fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * position is a boxed Integer taken from getBindingAdapterPosition, so it can be NO_POSITION
     * (-1).
     */
    public interface ClickListener {
        void itemClicked(View view, CareManHistory obj, Integer position);
    }

}
