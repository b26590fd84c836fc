/*
 * Shows certification history entries in a RecyclerView, grouped under time-group header rows, and
 * supports moving and dismissing rows. Callers change a source list through the set, add and clear
 * methods. Each of these rebuilds the displayed list with synthetic header entries and redraws
 * every row. Each row's view type comes from its entry's id. Binding fills either a header's label
 * or an entry row's texts, status icon and click handler, and the handler reports the entry and
 * its current position to the ClickListener. The move and dismiss callbacks edit the displayed
 * list directly and notify only the affected rows.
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

import androidx.annotation.NonNull;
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

public class MyCertifyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements onMoveAndSwipedListener {

    /**
     * Used to load the row animation and the status drawables, and passed to the image loader
     * during binding.
     */
    private Context context;

    /**
     * The rows actually shown: the source entries plus one synthetic header entry at the start of
     * each time group. Every position the RecyclerView passes in indexes this list.
     */
    private List<CareManHistory> mItems;

    /**
     * The source entries without headers, in the order callers gave them. Each set, add and clear
     * method edits this list and then rebuilds mItems from it.
     */
    private List<CareManHistory> baseItems;

    private final int TYPE_NORMAL = 1;

    private final int TYPE_HEADER = 2;

    private ClickListener mClickListener;

    /**
     * mClickListener is called without a null check whenever an entry row is clicked, so it must
     * not be null.
     */
    public MyCertifyHistoryAdapter(Context context, ClickListener mClickListener) {
        this.context = context;
        this.mItems = new ArrayList<>();
        this.baseItems = new ArrayList<>();
        this.mClickListener = mClickListener;
    }

    /**
     * The given entries are copied into the adapter's own list, so later changes to the caller's
     * list do not reach the adapter. A null list throws.
     */
    public void setItems(List<CareManHistory> newDataList) {
        baseItems.clear();
        baseItems.addAll(newDataList);
        updateMDate();
    }

    public void clearItems() {
        baseItems.clear();
        updateMDate();
    }

    /**
     * position indexes the source list, not the displayed rows, which also contain headers. It
     * must lie between 0 and the source size, inclusive.
     */
    public void addItem(int position, CareManHistory item) {
        baseItems.add(position, item);
        updateMDate();
    }

    public void addItems(List<CareManHistory> newDataList) {
        baseItems.addAll(newDataList);
        updateMDate();
    }

    // Rebuilds the displayed list, inserting a header entry (id -1) before each new time group
    private void updateMDate() {
        mItems.clear();
        String currentTimeGroup = "";
        // A header is added only when an entry's group differs from the previous entry's group, so
        // entries must already be grouped together. For example, groups A, A, B give five rows
        // (header A, A, A, header B, B), while A, B, A give two A headers. An entry with a null
        // group throws on equals.
        for (CareManHistory item : baseItems) {
            if (!item.getTimeGroup().equals(currentTimeGroup)) {
                currentTimeGroup = item.getTimeGroup();
                CareManHistory newGroup = new CareManHistory();
                newGroup.setId(-1L);
                newGroup.setTimeGroup(item.getTimeGroup());
                mItems.add(newGroup);
            }
            mItems.add(item);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than TYPE_NORMAL gets a header row.
        if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_certify_history, parent, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_certify_history_header, parent, false);
            return new HeaderViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Every bind replays the show animation on the whole row and fades the photo over 400
            // ms, including rebinds of recycled rows.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            viewHolder.mView.startAnimation(animation);

            AlphaAnimation alphaAnimOUT = new AlphaAnimation(1f, 0.1f);
            alphaAnimOUT.setDuration(400);
            viewHolder.imageView.startAnimation(alphaAnimOUT);

            AlphaAnimation alphaAnimIN = new AlphaAnimation(0.1f, 1f);
            alphaAnimIN.setDuration(400);

            CareManHistory careManHistory = mItems.get(position);

            GlideLoadUtils.getInstance().glideLoad(context,"", viewHolder.imageView, R.mipmap.img_face_default);
            viewHolder.textViewUserType.setText(careManHistory.getTypeName());
            viewHolder.textViewIdCardNo.setText(careManHistory.getIdCode());
            viewHolder.textViewRealName.setText(careManHistory.getRealName());

            // Pending entries (status 0 or 1) show when they were submitted; all others show when
            // they were checked.
            if (careManHistory.getCheckStatus() != null
                    && (careManHistory.getCheckStatus() == 0 || careManHistory.getCheckStatus() == 1)) {
                viewHolder.textViewTime.setText(careManHistory.getSubmitTime());
            } else {
                viewHolder.textViewTime.setText(careManHistory.getCheckTime());
            }

            // Statuses other than 0 to 3, or null, show no icon.
            viewHolder.imageViewStatus.setImageDrawable(null);
            if (careManHistory.getCheckStatus() != null) {
                switch (careManHistory.getCheckStatus()) {
                    case 0:
                    case 1:
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_0));
                        break;
                    case 2:
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_2));
                        break;
                    case 3:
                        viewHolder.imageViewStatus.setImageDrawable(context.getDrawable(R.mipmap.icon_my_history_status_3));
                        break;

                }
            }

            // The entry is captured when the row is bound, but the position is read at click time,
            // so after a move it reports the row's current place. The position can be NO_POSITION
            // while the row has none.
            viewHolder.mView.setOnClickListener(v -> {
                mClickListener.itemClicked(
                        v,
                        careManHistory,
                        viewHolder.getBindingAdapterPosition()
                );
            });
        }
        // A header row shows only its entry's group label, because its synthetic entry carries no
        // other data.
        if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            CareManHistory careManHistory = mItems.get(position);
            viewHolder.textViewYear.setText(careManHistory.getTimeGroup());

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are recognised only by id -1, so a source entry whose own id is -1 would also be
        // shown as a header.
        if (mItems.get(position).getId() == -1) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base value, RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the displayed list is swapped, and baseItems keeps its old order. The next set, add
        // or clear call therefore rebuilds from the source order and drops the move. A swap can
        // cross a header and put an entry under another group's label.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry from the source list too, so the next rebuild does not bring it back;
        // dismissing a header leaves its group unlabelled.
        baseItems.remove(mItems.remove(position));
        notifyItemRemoved(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View mView;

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

        @BindView(R.id.image_view_status)
        ImageView imageViewStatus;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds only the group label; mView holds the row root.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        View mView;

        @BindView(R.id.text_view_year)
        TextView textViewYear;


        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on the UI thread with the clicked row view, its entry and that row's position at
     * click time.
     */
    public interface ClickListener {
        void itemClicked(View view, CareManHistory careManHistory, Integer position);
    }
}
