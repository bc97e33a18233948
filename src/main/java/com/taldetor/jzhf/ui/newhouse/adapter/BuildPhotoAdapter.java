/*
 * Feeds a pinned-section list from buildPhotoLists, whose entries are either type 0 headers
 * showing a section name with its photo count, or type 1 rows holding a grid of that section's
 * photos. getView picks or reuses a row view by type, reads its holder from the view tag, and then
 * fills it through buildPhotoNameView or buildPhotoView. Each photo grid gets its own
 * BuildPhotoUrlAdapter, and its click callback routes panorama sections to a web page built from
 * vrList. Other sections go to the photo viewer with the section's photos and the whole list. Only
 * the first row is pinned.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.BuildPhotoItemModel;
import com.taldetor.jzhf.model.BuildPhotoModel;
import com.taldetor.jzhf.ui.PanoramicWebActivity;
import com.taldetor.jzhf.ui.newhouse.BuildPhotoViewActivity;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class BuildPhotoAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BuildPhotoItemModel> buildPhotoLists;
    /**
     * The full item list, handed to the photo viewer alongside the tapped section's photos.
     */
    private ArrayList<BuildPhotoItemModel> buildPhotoItemModelsWithUrl;
    /**
     * Indexed by the clicked grid position when a panorama section is tapped, so it must line up
     * with that section's entries.
     */
    private List<BuildPhotoModel.VrListBean> vrList;
    private BuildPhotoUrlAdapter buildPhotoUrlAdapter;
    private String buildName;

    public BuildPhotoAdapter(Context context, List<BuildPhotoItemModel> buildPhotoItemModels, ArrayList<BuildPhotoItemModel> buildPhotoItemModelsWithUrl, List<BuildPhotoModel.VrListBean> vrLists, String buildName){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        buildPhotoLists = buildPhotoItemModels;
        this.buildPhotoItemModelsWithUrl = buildPhotoItemModelsWithUrl;
        vrList = vrLists;
        this.buildName = buildName;
    }

    @Override
    public int getCount() {
        return buildPhotoLists.size();
    }

    @Override
    public BuildPhotoItemModel getItem(int position) {
        return buildPhotoLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The model's type must be 0 or 1, the two types declared by getViewTypeCount and handled in
     * getView.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Pinning depends only on position, so row 0 stays pinned whatever its type.
        return position == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextViewHolder textViewHolder = null;
        PhotoViewHolder photoViewHolder = null;

        // A fresh row is inflated with the layout for its type, and the holder is stored in the
        // tag so a recycled view can return it later.
        if (null == convertView){
            int type = getItemViewType(position);
            if (type == 0){
                convertView = mLayoutInflater.inflate(R.layout.item_build_photo_name, parent, false);
                textViewHolder = new TextViewHolder(convertView);
                convertView.setTag(textViewHolder);
            }else if (type == 1){
                convertView = mLayoutInflater.inflate(R.layout.item_build_photo, parent, false);
                photoViewHolder = new PhotoViewHolder(convertView);
                convertView.setTag(photoViewHolder);
            }
        }else{
            // The list only recycles views of the same type, so the tag cast matches the holder
            // created for that layout.
            int type = getItemViewType(position);
            if (type == 0){
                textViewHolder = (TextViewHolder) convertView.getTag();
            }else if (type == 1){
                photoViewHolder = (PhotoViewHolder) convertView.getTag();
            }
        }

        BuildPhotoItemModel photoModel = getItem(position);
        int type = getItemViewType(position);
        if (type == 0){
            buildPhotoNameView(textViewHolder, photoModel);
        }else if (type == 1){
            buildPhotoView(photoViewHolder, photoModel);
        }
        return convertView;
    }

    private void buildPhotoView(PhotoViewHolder photoViewHolder, BuildPhotoItemModel photoItemModel) {
        // Whichever holder does not match the row type is null, and this check stops the wrong
        // binder from running.
        if (null == photoViewHolder || null == photoItemModel){
            return;
        }
        // A new grid adapter is made on every bind, so this field refers only to the one for the
        // row bound most recently.
        buildPhotoUrlAdapter = new BuildPhotoUrlAdapter(mContext);
        // The section's photos, the total list, the section text and its start and end indexes are
        // passed through, and the click callback reports them back.
        buildPhotoUrlAdapter.setList(photoItemModel.getList(), photoItemModel.getTotalList(), photoItemModel.getText(), photoItemModel.getStartIndex(), photoItemModel.getEndIndex());
        photoViewHolder.gridViewForScrollView.setAdapter(buildPhotoUrlAdapter);

        buildPhotoUrlAdapter.setOnClickListener(new BuildPhotoUrlAdapter.OnClickListener() {
            @Override
            public void onClick(ArrayList<BuildPhotoItemModel.PhotoBean> photoList, String name, int index, int startIndex, int endIndex) {
                // Sections labelled with this literal are panoramas, and index selects the vrList
                // entry. An empty panorama URL makes the tap do nothing.
                if ("全景图".equals(name)){
                    String url = vrList.get(index).getPanoramaPicsUrlPath();
                    if (!TextUtils.isEmpty(url)){
                        Intent intent=new Intent(mContext,PanoramicWebActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("imageUrl",vrList.get(index).getPanoramaThumbUrl());
                        intent.putExtra("title",buildName);
                        mContext.startActivity(intent);
                    }
                }else {
                    // Both lists travel as Serializable extras, while index and startIndex let the
                    // viewer locate the tapped photo within the whole list.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoListWithUrl",photoList);
                    bundle.putSerializable("photoListWithName",buildPhotoItemModelsWithUrl);
                    mContext.startActivity(new Intent(mContext, BuildPhotoViewActivity.class)
                            .putExtras(bundle)
                            .putExtra("index", index)
                            .putExtra("startIndex", startIndex));
                }
            }
        });
    }


    private void buildPhotoNameView(TextViewHolder textViewHolder, BuildPhotoItemModel photoItemModel) {
        if (null == textViewHolder || null == photoItemModel){
            return;
        }
        // Appends the photo count in brackets, so a section text "A" with 5 photos shows "A(5)".
        textViewHolder.txtName.setText(photoItemModel.getText() + "(" + photoItemModel.getList().size() + ")");
    }

    static class TextViewHolder{

        @BindView(R.id.txt_name)
        TextView txtName;

        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class PhotoViewHolder{

        @BindView(R.id.grid_view)
        GridViewForScrollView gridViewForScrollView;

        public PhotoViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPhotoClickedListener {
        void onPhotoClicked(String photoUrl);
    }

    private OnPhotoClickedListener onPhotoClickedListener;

    public void setOnPhotoClickedListener(OnPhotoClickedListener onPhotoClickedListener) {
        this.onPhotoClickedListener = onPhotoClickedListener;
    }
}
