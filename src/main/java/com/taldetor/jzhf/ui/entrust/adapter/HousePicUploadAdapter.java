/*
 * A RecyclerView adapter for house photos, where every list element except the last is shown as a
 * photo tile with a delete button and the last is shown as an add-photo placeholder. Clicks and
 * deletions leave the adapter only through PublishSubjects that the screen subscribes to. The
 * ItemTouchHelper callback lets photo tiles be dragged, swaps the data only when a tile lands on
 * slot 0, and on release emits the new first photo. The list reference is shared with callers, so
 * changes on either side show up on the other.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 房源图片 Adapter
 */
public class HousePicUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_PLACEHOLDER = 0;
    private static final int ITEM_TYPE_INDOOR = 1;

    /**
     * Being PublishSubjects, these deliver events only to observers subscribed at the moment of
     * the click.
     */
    private PublishSubject<PlaceholderViewHolder> onPlaceholderClickPublishSubject = PublishSubject.create();
    private PublishSubject<Pair<List<ScrollItem>, Integer>> onPhotoClickPublishSubject = PublishSubject.create();
    private PublishSubject<ScrollItem> onChangedTopPhotoSubject = PublishSubject.create();
    private PublishSubject<ScrollItem> onPhotoDeleteClickPublishSubject = PublishSubject.create();

    public ItemTouchHelper.Callback getItemTouchHelperCallback() {

        return itemTouchHelperCallback;
    }
    //作为动作响应类的回调
    private ItemTouchHelper.Callback itemTouchHelperCallback = new ItemTouchHelper.Callback() {

        // Remembers the last photo id sent as the new top photo, so releasing the same photo on
        // top again does not emit twice.
        private String prePhotoId = "";
        // Kept because clearView is not told which action ended; only drag and swipe starts
        // overwrite it.
        private int lastActionState;
        // Source position of the last swap into slot 0 during this drag, for example 3 when
        // dragging from 3; 0 means no swap happened.
        private int moveIndex;

        /**
         * 必须重写的抽象方法
         * 设置Swipe方向（意思就是删除），Drag方向（想明白Drag意思就是长按+拖动排序），这里只允许图片项上下左右拖动，不允许Swipe
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipeFlags = 0;
            // The placeholder tile gets no drag flags, so it can neither be picked up nor moved;
            // swipe is off for every tile.
            int dragFlags = getItemViewType(viewHolder.getAdapterPosition()) == ITEM_TYPE_INDOOR ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG || actionState == ItemTouchHelper.ACTION_STATE_SWIPE ) {
                lastActionState = actionState;
                // Each drag starts with no swap; only one that reaches the first slot sets moveIndex.
                moveIndex = 0;
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Release handling matters only after a drag, since only onMove changes the order.
            if (lastActionState != ItemTouchHelper.ACTION_STATE_DRAG)
                return;
            if (recyclerView.getAdapter() instanceof HousePicUploadAdapter) {
                // The holder can report NO_POSITION (-1) or a stale index once the data has
                // changed, and get() would then throw.
                if (viewHolder.getAdapterPosition() < 0 || viewHolder.getAdapterPosition() >= mScrollItems.size())
                    return;
                if (moveIndex == 0)
                    return;
                // The item read is whatever now sits at the released holder's adapter position.
                ScrollItem s = mScrollItems.get(viewHolder.getAdapterPosition());
                if (prePhotoId != null && prePhotoId.equals(s.getPhotoId()))
                    return;
                onChangedTopPhotoSubject.onNext(s);
                prePhotoId = s.getPhotoId();
                // A full rebind is needed because click listeners captured their positions at bind
                // time and the first-photo marker depends on position 0.
                notifyDataSetChanged();
            }
        }

        /**
         * 拖拽切换,与 adapter 的数据交换
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Example: dropping the tile at 3 onto 0 swaps elements 3 and 0, sets moveIndex to 3
            // and tells the view about the move from 3 to 0; other targets change no data.
            if (target.getAdapterPosition() == 0) {
                //只有拖到第一个位置时才交换数据
                Collections.swap(mScrollItems, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                moveIndex = viewHolder.getAdapterPosition();
                notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }
            return true;
        }

        // Left empty because getMovementFlags never enables swipe.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }
    };
    /**
     * The last element backs the placeholder tile; addItems and getItemViewType both depend on
     * that.
     */
    private List<ScrollItem> mScrollItems = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the placeholder yields a photo holder.
        switch (viewType) {
            case ITEM_TYPE_PLACEHOLDER:
                return new PlaceholderViewHolder(inflater.inflate(R.layout.item_placecholer_photo, parent, false));
        }
        return new IndoorViewHolder(inflater.inflate(R.layout.item_gallery, parent, false));
    }

    public void setItems(List<ScrollItem> scrollItems) {
        // Keeps the caller's list itself, so later swaps and removals change it too; null is
        // accepted and shows no rows.
        this.mScrollItems = scrollItems;
        notifyDataSetChanged();
    }

    public void addItems(List<ScrollItem> scrollItems) {
        if (mScrollItems == null)
            mScrollItems = new ArrayList<>();
        // Inserts before the last element so the placeholder stays at the end; the list must
        // already hold at least one element, or the index is -1.
        mScrollItems.addAll(mScrollItems.size()-1, scrollItems);
        // Example: 3 elements plus 2 new gives size 5, so the range starts at 5-1-2 = 2 with count
        // 2, exactly where addAll put them.
        notifyItemRangeInserted(mScrollItems.size() - 1 - scrollItems.size(), scrollItems.size());
    }

    public void deleteItem(ScrollItem scrollItem) {
        if (mScrollItems == null || mScrollItems.isEmpty())
            return;
        // Only the first element equal to the argument is removed, followed by a full refresh so
        // bound positions stay right.
        for (int i = 0; i < mScrollItems.size(); i++) {
            if (mScrollItems.get(i).equals(scrollItem)) {
                mScrollItems.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public List<ScrollItem> getScrollItems() {
        return mScrollItems;
    }

    public ScrollItem getItem(int pos) {
        return mScrollItems.get(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_INDOOR) {
            IndoorViewHolder indoorViewHolder = (IndoorViewHolder) holder;
            ScrollItem item = mScrollItems.get(position);

            // The position is fixed at bind time, and the emitted pair carries the live list,
            // placeholder entry included.
            holder.itemView.setOnClickListener(view ->
                    onPhotoClickPublishSubject.onNext(new Pair<>(mScrollItems, position)));


            Glide.with(indoorViewHolder.mImg.getContext())
                    .load(item.getPath())
                    .placeholder(R.drawable.house_list_empty)
                    .error(R.drawable.house_list_empty)
                    .into(indoorViewHolder.mImg);
            // Deletion emits the item rather than its position, so it stays correct even if
            // positions shift before the click.
            indoorViewHolder.mDelete.setOnClickListener(view ->
                    onPhotoDeleteClickPublishSubject.onNext(item));
            // Only the photo at position 0 shows the first-photo marker.
            indoorViewHolder.mImgFirst.setVisibility(position==0?View.VISIBLE:View.GONE);
        } else if (getItemViewType(position) == ITEM_TYPE_PLACEHOLDER) {

            holder.itemView.setOnClickListener(view ->
                    //点击事件
                    onPlaceholderClickPublishSubject.onNext((PlaceholderViewHolder) holder));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a single element gives a placeholder; otherwise, with 4 elements,
        // positions 0 to 2 are photos and 3 is the placeholder.
        if (mScrollItems == null) {
            return ITEM_TYPE_PLACEHOLDER;
        } else if (mScrollItems.size() == 1) {
            return ITEM_TYPE_PLACEHOLDER;
        }
        if (position < mScrollItems.size() - 1) {
            return ITEM_TYPE_INDOOR;
        }
        return ITEM_TYPE_PLACEHOLDER;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType's null branch is never reached through
        // the RecyclerView.
        return mScrollItems != null ? mScrollItems.size() : 0;
    }

    /**
     * Fields are package-private so the binder in this package can assign them directly.
     */
    static class IndoorViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDelete;
        ImageView mImgFirst;

        public IndoorViewHolder(View itemView) {
            super(itemView);
            // Fills mImg, mDelete and mImgFirst from the inflated item layout; the unbinder
            // returned here is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PublishSubject<PlaceholderViewHolder> getOnPlaceholderClickPublishSubject() {
        return onPlaceholderClickPublishSubject;
    }

    public PublishSubject<Pair<List<ScrollItem>, Integer>> getOnPhotoClickPublishSubject() {
        return onPhotoClickPublishSubject;
    }

    public PublishSubject<ScrollItem> getOnChangedTopPhotoSubject() {
        return onChangedTopPhotoSubject;
    }

    public PublishSubject<ScrollItem> getOnPhotoDeleteClickPublishSubject() {
        return onPhotoDeleteClickPublishSubject;
    }
}
