/*
 * Shows NewsNotific entries as rows with a title, a subtitle, a loaded image and a formatted
 * creation time, and passes taps to the ClickListener given at construction. setItems, addItem and
 * addItems fill the backing list, binding reads it, and the onMoveAndSwipedListener callbacks
 * reorder or trim it. Each change is followed by the matching notify call.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mibelix.face.R;
import com.mibelix.face.net.bean.NewsNotific;
import com.mibelix.face.uitils.DateUtils;
import com.mibelix.face.uitils.GlideLoadUtils;
import com.mibelix.face.view.onMoveAndSwipedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeNewsNotificAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements onMoveAndSwipedListener {

    private Context context;
    /**
     * Binding, item types and the move and dismiss callbacks all index into this one list.
     */
    private List<NewsNotific> mItems;
    private ClickListener mClickListener;

    private final int TYPE_NORMAL = 1;

    public HomeNewsNotificAdapter(Context ctx, ClickListener clickListener) {
        this.context = ctx;
        this.mItems = new ArrayList<>();
        this.mClickListener = clickListener;
    }

    /**
     * Replaces the whole contents with a copy of the given elements and redraws every row.
     */
    public void setItems(List<NewsNotific> newsNotifics) {
        mItems.clear();
        mItems.addAll(newsNotifics);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without any notify call, so the displayed rows stay as they are until a
     * later notification.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * position must be in 0..size, and entries at or after it move up by one.
     */
    public void addItem(int position, NewsNotific newsNotific) {
        mItems.add(position, newsNotific);
        notifyItemInserted(position);
    }

    public void addItems(List<NewsNotific> newsNotifics) {
        mItems.addAll(newsNotifics);
        // The start is taken after addAll: two items appended to six give start 6 and count 2.
        notifyItemRangeInserted(mItems.size() - newsNotifics.size(), newsNotifics.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only ever yields TYPE_NORMAL, so this branch always inflates
        // item_news_notific.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_news_notific, viewGroup, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            Animation itemShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            viewHolder.mView.startAnimation(itemShow);

            // The image fades from full to 10% opacity over 400 ms each time the row is bound.
            AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.0f, 0.1f);
            alphaAnimationHide.setDuration(400);
            viewHolder.imageView.startAnimation(alphaAnimationHide);

            AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimationShow.setDuration(400);

            final NewsNotific newsNotific = mItems.get(postion);
            viewHolder.titleView.setText(newsNotific.getTitle());
            viewHolder.subtitleView.setText(newsNotific.getSubTitle());
            // Loads the entry's image address into the rounded image, with img_default as the
            // placeholder.
            GlideLoadUtils.getInstance().glideLoad(context, newsNotific.getImgUrl(), viewHolder.imageView, R.drawable.img_default);
            // The creation stamp goes through Long.valueOf and then stampToDate, and
            // getTimeFormatText turns the resulting date string into display text. A value that
            // Long.valueOf cannot convert throws while the row is binding.
            viewHolder.timeView.setText(DateUtils.getTimeFormatText(DateUtils.stampToDate(Long.valueOf(newsNotific.getCreated()))));

            viewHolder.mView.setOnClickListener(v -> {
                // The position is read when the tap happens, so it reflects moves and dismissals
                // made after this bind.
                mClickListener.itemClicked(v,newsNotific, viewHolder.getBindingAdapterPosition());
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The switch has only a default arm, so every row is TYPE_NORMAL. getTitle is still
        // evaluated, though, and a null title makes the String switch throw a
        // NullPointerException.
        switch (mItems.get(position).getTitle()){
            default: return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which yields NO_ID because stable ids are not enabled here.
        return super.getItemId(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and reports a single move. Returning true accepts the gesture.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Drops the entry at position and reports its removal, so the rows after it shift up one
        // place.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps the rounded image and the three text views bound from the row layout, plus the row
     * root used for the show animation and the tap handler.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        RoundedImageView imageView;
        @BindView(R.id.title_view)
        TextView titleView;
        @BindView(R.id.subtitle_view)
        TextView subtitleView;
        @BindView(R.id.time_view)
        TextView timeView;
        View mView;

        ViewHolder(View v) {
            super(v);
            this.mView = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * position comes from getBindingAdapterPosition and can be NO_POSITION (-1).
     */
    public interface ClickListener {
        void itemClicked(View view, NewsNotific obj, Integer position);
    }

}
