/*
 * Feeds the photo grid: an optional leading camera cell, then one square thumbnail per image Uri,
 * with selected Uris shown with a mask and a checked indicator. The camera flag shifts positions
 * by one in getCount, getItem and getItemViewType alike. getSelectedArray hands out the live
 * selection list, which the fragment edits before calling notifyDataSetChanged.
 */
package me.calvinex.packer_lib.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.calvinex.packer_lib.R;
import me.calvinex.packer_lib.ui.widget.SquaredImageView;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Two view types, matching getViewTypeCount, so recycled photo views are never handed to the
     * camera cell.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private ArrayList<Uri> mPhotoList;
    private ArrayList<Uri> mSelectedList;
    private boolean isShowCamera;

    private LayoutInflater inflater;

    public PhotoGridAdapter(Context context, boolean isShowCamera) {
        inflater = LayoutInflater.from(context);
        this.isShowCamera = isShowCamera;
        mPhotoList = new ArrayList<>();
        mSelectedList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // For example, 10 photos with the camera shown give 11 cells.
        return isShowCamera ? mPhotoList.size() + 1 : mPhotoList.size();
    }

    @Override
    public Uri getItem(int position) {
        // With the camera shown, position 0 is null and position 3 maps to mPhotoList index 2.
        return isShowCamera ? (position == 0 ? null : mPhotoList.get(position - 1)) : mPhotoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The camera cell is inflated anew each time and takes no part in holder recycling.
        if (isShowCamera && position == 0) {
            return inflater.inflate(R.layout.item_camera, parent, false);
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {

            // thumbnail(0.1f) first shows a tenth-size version, and the placeholder stays until
            // loading finishes.
            Glide.with(parent.getContext())
                    .load(getItem(position))
                    .thumbnail(0.1f)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(ContextCompat.getDrawable(parent.getContext(), R.drawable.default_error))
                    .into(holder.mImgPhoto);

            if (mSelectedList.contains(getItem(position))) {
                holder.mViewMask.setVisibility(View.VISIBLE);
                holder.mImgIndicator.setImageResource(R.drawable.btn_selected);
            } else {
                holder.mViewMask.setVisibility(View.GONE);
                holder.mImgIndicator.setImageResource(R.drawable.btn_unselected);
            }
        }

        return convertView;
    }

    public ArrayList<Uri> getSelectedArray() {
        return mSelectedList;
    }

    static final class ViewHolder {
        SquaredImageView mImgPhoto;
        ImageView mImgIndicator;
        View mViewMask;

        public ViewHolder(View view) {
            mImgPhoto = (SquaredImageView) view.findViewById(R.id.image);
            mImgIndicator = (ImageView) view.findViewById(R.id.checkmark);
            mViewMask = view.findViewById(R.id.mask);
        }
    }

    /**
     * Null or empty input is ignored and the previous photos stay. Otherwise the items are copied
     * into this adapter's own list, so later changes to the caller's list are not reflected.
     */
    public void setPhotoCollection(List<Uri> photoCollection) {
        if(photoCollection == null || photoCollection.size() == 0) {
            return;
        }
        mPhotoList.clear();
        mPhotoList.addAll(photoCollection);
        notifyDataSetChanged();
    }

    /**
     * No redraw here; callers rely on a following setPhotoCollection or notifyDataSetChanged.
     */
    public void setShowCamera(boolean isShowCamera) {
        this.isShowCamera = isShowCamera;
    }
}
