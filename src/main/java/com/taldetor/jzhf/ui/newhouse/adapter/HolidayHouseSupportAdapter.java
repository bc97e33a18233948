/*
 * Lists the support facilities of a holiday house in a RecyclerView, each item a Glide-loaded
 * picture with its description. The constructor copies the given items into the adapter's own
 * list, so later changes to the caller's list are not shown. Taps are passed by position to an
 * optional ItemClickListener set through setOnItemClickListener.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayBuildDetailModel.HouseSupport;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

/**
 * 假日专属房源配套服务列表
 */
public class HolidayHouseSupportAdapter extends RecyclerView.Adapter<HolidayHouseSupportAdapter.SupportViewHolder> {
    /**
     * The adapter's own copy of the items; the constructor's list must not be null, because addAll
     * would throw.
     */
    private List<HouseSupport> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private ItemClickListener itemClickListener;

    public HolidayHouseSupportAdapter(Context context, List<HouseSupport> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList.addAll(list);
    }

    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_holiday_support_image, parent, false);
        return new SupportViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SupportViewHolder holder, final int position) {
        final HouseSupport houseSupport = mList.get(position);
        // The same drawable serves as placeholder and error image, and Glide's default disk
        // caching applies.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(houseSupport.getPicUrl()))
                .placeholder(R.drawable.default_house_details)
                .error(R.drawable.default_house_details)
                .into(holder.mPic);

        holder.mDescription.setText(houseSupport.getPicDesc());

        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position passed is the one captured when this holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SupportViewHolder extends RecyclerView.ViewHolder {
        private TextView mDescription;
        private ImageView mPic;

        private SupportViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and cast, and a layout without these ids leaves
            // the fields null.
            mDescription = (TextView) itemView.findViewById(R.id.txt_description);
            mPic = (ImageView) itemView.findViewById(R.id.img_house_photo);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
