/*
 * A bottom sheet that lists share platforms in a grid and reports which one the user taps. Callers
 * set the platforms, the listener and an optional tip, then call show(), which builds the grid
 * layout and adapter from whatever platforms are set at that moment. The cancel button first emits
 * on a PublishSubject and then dismisses the sheet.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.databinding.DialogSocialShareBinding;
import com.taldetor.jzhf.databinding.ItemSocialPlatformBinding;
import com.taldetor.jzhf.frame.BaseViewHolder;
import com.taldetor.jzhf.frame.FrameBottomSheetDialog;
import com.taldetor.jzhf.model.entity.SocialShareMediaEnum;

import io.reactivex.subjects.PublishSubject;

public class SocialShareDialog extends FrameBottomSheetDialog<DialogSocialShareBinding> {
    /**
     * A PublishSubject replays nothing, so a subscriber only sees cancel clicks made after it
     * subscribes.
     */
    private PublishSubject<View> mPublishCancel = PublishSubject.create();

    private int rows;
    private SocialShareMediaEnum[] socialShareMediaEnum;
    private OnPlatformSelectedListener onPlatformSelectedListener;

    /**
     * A rowNo of 0 lets show() derive the span count from the platform count.
     */
    public SocialShareDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SocialShareDialog(@NonNull Context context, int rowNo) {
        super(context);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        if (getWindow() != null) getWindow().setLayout(-1, -1);
        this.rows = rowNo;

        getViewBinding().btnCancel.setOnClickListener(v -> {
            mPublishCancel.onNext(v);
            this.dismiss();
        });
    }

    public SocialShareDialog setOnPlatformSelectedListener(OnPlatformSelectedListener listener) {
        this.onPlatformSelectedListener = listener;
        return this;
    }

    /**
     * The array is kept and read when items bind, so its order becomes the grid order. Calling it
     * with no arguments gives an empty array, which means zero items and a span count of 1.
     */
    public SocialShareDialog setPlatform(SocialShareMediaEnum... socialShareMediaEnum) {
        this.socialShareMediaEnum = socialShareMediaEnum;
        return this;
    }

    public SocialShareDialog setTipContent(String tip) {
        getViewBinding().tvTip.setVisibility(View.VISIBLE);
        getViewBinding().tvTip.setText(tip);
        return this;
    }

    public PublishSubject<View> getPublishCancel() {
        return mPublishCancel;
    }

    @Override
    public void show() {
        // A new adapter and layout manager are built on each show, so platforms set after showing
        // appear only on the next show.
        super.show();
        // rows is the grid's span count. If it is 0 or less, the span count is the platform count
        // capped at 4, and at least 1. For example, 6 platforms give 4 columns over 2 lines, and 3
        // platforms give 3 columns.
        int showRows = rows > 0 ? rows : Math.max(1, Math.min(socialShareMediaEnum == null ? 0 : socialShareMediaEnum.length, 4));
        SocialShareAdapter adapter = new SocialShareAdapter();
        getViewBinding().recyclerSocialPlatform.setLayoutManager(new GridLayoutManager(getContext(), showRows));
        getViewBinding().recyclerSocialPlatform.setAdapter(adapter);
    }

    /**
     * Social Share Adapter
     */
    class SocialShareAdapter extends RecyclerView.Adapter<SocialShareDialog.ViewHolder> {

        @NonNull
        @Override
        public SocialShareDialog.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SocialShareDialog.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_platform, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SocialShareDialog.ViewHolder holder, int position) {
            // The adapter position indexes the platform array directly.
            SocialShareMediaEnum ssme = socialShareMediaEnum[position];
            holder.getViewBinding().tvPlatformName.setText(ssme.getName());
            holder.getViewBinding().tvPlatformName.setCompoundDrawablesWithIntrinsicBounds(0, ssme.getIcon(), 0, 0);
            // The click reports the platform bound to this item, and is ignored while no listener
            // is set.
            holder.itemView.setOnClickListener(v -> {
                if (onPlatformSelectedListener != null) onPlatformSelectedListener.onPlatformSelected(ssme);
            });
        }

        @Override
        public int getItemCount() {
            // A null array, when setPlatform was never called, shows an empty grid.
            return socialShareMediaEnum == null ? 0 : socialShareMediaEnum.length;
        }
    }

    /**
     * Binds each inflated item view to its generated binding so onBindViewHolder can reach its
     * views.
     */
    static class ViewHolder extends BaseViewHolder<ItemSocialPlatformBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(ItemSocialPlatformBinding.bind(itemView));
        }
    }

    /**
     * Platform Select Listener
     */
    public interface OnPlatformSelectedListener {
        void onPlatformSelected(SocialShareMediaEnum platform);
    }

}
