/*
 * Backs the folder popup list: each row shows a folder's name, path, image count and first image
 * as its cover, plus an indicator on the selected row. Row 0 is drawn as the combined entry, whose
 * count sums every folder's images. The folder list belongs to the fragment and is read here
 * directly.
 */
package me.calvinex.packer_lib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import me.calvinex.packer_lib.R;
import me.calvinex.packer_lib.model.Folder;

public class FolderAdapter extends BaseAdapter {

    private List<Folder> mFolderList;
    private LayoutInflater mInflater;

    /**
     * Starts at 0, so the first row shows as selected before any pick.
     */
    private int selectIndex;

    public FolderAdapter(Context context, List<Folder> mFolderList) {
        mInflater = LayoutInflater.from(context);
        this.mFolderList = mFolderList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mFolderList == null ? 0 : mFolderList.size();
    }

    @Override
    public Folder getItem(int position) {
        return mFolderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used; every row returns 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_folder, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Folder folder = getItem(position);
        String name;
        String path;
        int size;
        // Row 0 replaces the label, count and path text, but still takes its cover from list entry
        // 0.
        if (position == 0) {
            name = parent.getContext().getString(R.string.folder_all);
            size = getAllImageSize();
            path = "/sdcard";
        } else {
            name = folder.getName();
            path = folder.getPath();
            size = folder.getImages().size();
        }

        holder.name.setText(name);
        holder.path.setText(path);
        holder.size.setText(String.format(Locale.getDefault(), "%d张", size));

        // The cover is the folder's first image. Folders are created holding one image, so get(0)
        // has an element.
        Glide.with(parent.getContext())
                .load(folder.getImages().get(0))
                .centerCrop()
                .into(holder.cover);

        holder.indicator.setVisibility(position == selectIndex ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Total across folders; for example, folders with 3 and 5 images give 8.
     */
    private int getAllImageSize() {
        int size = 0;
        for (Folder folder : mFolderList) {
            size += folder.getImages().size();
        }
        return size;
    }

    /**
     * An unchanged index skips the redraw.
     */
    public void setSelectIndex(int index) {
        if (this.selectIndex == index) {
            return;
        }

        this.selectIndex = index;

        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView cover;

        TextView name;
        TextView path;
        TextView size;
        ImageView indicator;

        public ViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            path = (TextView) view.findViewById(R.id.path);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
        }
    }
}
