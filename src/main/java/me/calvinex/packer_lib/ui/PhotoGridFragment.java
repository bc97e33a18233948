/*
 * Shows the device's JPEG and PNG images from the media store in a grid. The user can select up to
 * a set number of them and can narrow the grid to one folder through a popup list. Arguments from
 * newInstance set that limit and whether a camera cell leads the grid, and onAttach requires the
 * host to receive the selection count. Once the activity exists, a cursor loader fills the grid
 * adapter, and on the first non-empty load it also groups image paths by parent directory into
 * mFolderList, which the popup's adapter shares. A pick in the popup either restarts the loader
 * for all images or swaps in that folder's image list.
 */
package me.calvinex.packer_lib.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.calvinex.packer_lib.R;
import me.calvinex.packer_lib.model.Folder;
import me.calvinex.packer_lib.ui.adapter.FolderAdapter;
import me.calvinex.packer_lib.ui.adapter.PhotoGridAdapter;
import me.calvinex.packer_lib.utils.ScreenUtils;

public class PhotoGridFragment extends Fragment implements View.OnClickListener{

    /**
     * Keys written by newInstance and read back in onCreate.
     */
    private static final String INSTANCE_ARGS_SELECT_COUNT = "me.calvinex.ARGS_SELECT_COUNT";
    private static final String INSTANCE_ARGS_IS_SHOW_CAMERA = "me.calvinex.ARGS_IS_SHOW_CAMERA";

    /**
     * Order matters: the loader's selection and sort refer to entries by index (4 size, 3 MIME
     * type, 2 date added), and onLoadFinished reads index 0 as the file path.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID,
    };

    private PhotoGridAdapter mPhotoGridAdapter;

    /**
     * Upper bound on selected photos, taken from the arguments with a default of 1.
     */
    private int maxCount;

    private boolean isShowCamera;

    /**
     * Host activity, cast and stored in onAttach.
     */
    private OnPhotoSelectedListener listener;
    private GridView mGridPhotos;
    /**
     * Folders keyed by parent directory path. FolderAdapter receives this same list instance, so
     * folders added here appear in the popup.
     */
    private List<Folder> mFolderList = new ArrayList<>();
    private ListPopupWindow mFolderPopupWindow;
    private FolderAdapter mFolderAdapter;

    private Button mBtnCategory;
    private View mPopupAnchorView;

    /**
     * Reused across clicks for bounds-only decoding in isImageValid.
     */
    private BitmapFactory.Options options;

    /**
     * Set after the first non-empty load, so later reloads (choosing row 0 in the popup) don't
     * append the same images to the folder lists again.
     */
    private boolean isLoadAllFolderData = false;

    public PhotoGridFragment() {
        // A retained instance keeps its fields, such as mFolderList and isLoadAllFolderData,
        // across configuration changes, while onViewCreated builds a fresh grid adapter each time.
        setRetainInstance(true);
    }

    /**
     * onCreate reads these arguments without a null check, so instances should be created here
     * rather than through the bare constructor.
     */
    public static PhotoGridFragment newInstance(int maxCount, boolean isShowCamera) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INSTANCE_ARGS_SELECT_COUNT, maxCount);
        bundle.putBoolean(INSTANCE_ARGS_IS_SHOW_CAMERA, isShowCamera);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails when the host doesn't implement the interface, and it is rethrown
            // with a message naming what is required.
            listener = (OnPhotoSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement PhotoGridFragment.OnPhotoSelectedListener interface...");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults of 1 and true apply only when a key is absent from the bundle.
        maxCount = getArguments().getInt(INSTANCE_ARGS_SELECT_COUNT, 1);
        isShowCamera = getArguments().getBoolean(INSTANCE_ARGS_IS_SHOW_CAMERA, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridPhotos = (GridView) view.findViewById(R.id.gv_photos);
        // A new adapter for each created view, starting with an empty photo list until the loader
        // delivers.
        mPhotoGridAdapter = new PhotoGridAdapter(getActivity(), isShowCamera);
        mGridPhotos.setAdapter(mPhotoGridAdapter);
        mGridPhotos.setOnItemClickListener(onPhotoSelectListener);

        mBtnCategory = (Button) view.findViewById(R.id.btn_category);
        mBtnCategory.setOnClickListener(this);

        // The footer is the anchor the folder popup is positioned against.
        mPopupAnchorView = view.findViewById(R.id.footer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because loadPhoto uses the activity's LoaderManager. initLoader reuses an
        // existing loader with id 0 rather than querying again.
        loadPhoto();
    }

    @Override
    public void onDestroyView() {
        // The popup is tied to the old anchor view, so it is dismissed and dropped; showAllFolder
        // then builds a new one against the new view.
        if (mFolderPopupWindow != null) {
            mFolderPopupWindow.dismiss();
            mFolderPopupWindow = null;
        }
        // Dropped with the popup and rebuilt in createPopupFolderList over the same mFolderList.
        mFolderAdapter = null;
        super.onDestroyView();
    }

    private AdapterView.OnItemClickListener onPhotoSelectListener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter knows whether the camera item is currently shown (it is hidden inside a single folder)
            if (mPhotoGridAdapter.getItemViewType(position) == 0) {
                // Camera item: no action
            } else {
                // getItem already subtracts the camera cell, so this is the image's own Uri.
                Uri image = mPhotoGridAdapter.getItem(position);
                // The file is checked for decodable bounds before selection is toggled.
                if (isImageValid(image)) {
                    // A selected photo is removed. Otherwise it is added only while fewer than
                    // maxCount are selected, so with maxCount 1 a second tap elsewhere does
                    // nothing until the first photo is cleared.
                    if (mPhotoGridAdapter.getSelectedArray().contains(image)) {
                        mPhotoGridAdapter.getSelectedArray().remove(image);
                    } else if (mPhotoGridAdapter.getSelectedArray().size() < maxCount) {
                        mPhotoGridAdapter.getSelectedArray().add(image);
                    }

                    // Redraws masks and checkmarks from the updated selection list.
                    mPhotoGridAdapter.notifyDataSetChanged();
                    if(listener != null) {
                        // Called even when the count did not change because the limit was reached.
                        listener.onSelectChanged(mPhotoGridAdapter.getSelectedArray().size());
                    }
                }else {
                    // Shown when the bounds decode fails.
                    Toast.makeText(getActivity(), "该图片已损坏", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    private boolean isImageValid(Uri uri) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        return !options.mCancel && options.outWidth != -1 && options.outHeight != -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_category) {
            showAllFolder();
        }
    }

    /**
     * Builds the popup on first use, or again after the view was destroyed, then toggles it
     * between shown and hidden.
     */
    public void showAllFolder() {
        if (mFolderPopupWindow == null) {
            createPopupFolderList();
        }

        if (mFolderPopupWindow.isShowing()) {
            mFolderPopupWindow.dismiss();
        } else {
            mFolderPopupWindow.show();
        }
    }

    private void createPopupFolderList() {
        if (mFolderAdapter == null) {
            // Shares mFolderList with the fragment rather than copying it.
            mFolderAdapter = new FolderAdapter(getActivity(), mFolderList);
        }
        Point screenSize = ScreenUtils.getScreenSize(getActivity());
        int width = screenSize.x;
        // 56.25% of the screen height; for example, a 1920-pixel-tall screen gives 1080.
        int height = (int) (screenSize.y * (1.0f -0.4375f));

        mFolderPopupWindow = new ListPopupWindow(getActivity());
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(width);
        mFolderPopupWindow.setWidth(width);
        mFolderPopupWindow.setHeight(height);
        mFolderPopupWindow.setAnchorView(mPopupAnchorView);
        // A modal popup takes touch and key input while it is shown.
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int index, long id) {
                // Moves the indicator at once; the grid change waits for the delayed runnable.
                mFolderAdapter.setSelectIndex(index);
                // The 100 ms delay leaves the new indicator visible briefly before the popup
                // closes and the grid content is swapped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Null once the view was destroyed within these 100 ms; the popup went with it.
                        if (mFolderPopupWindow != null) {
                            mFolderPopupWindow.dismiss();
                        }

                        // Row 0 stands for all images: restarting loader 0 re-queries everything,
                        // and the folder list is left alone because isLoadAllFolderData is already
                        // true.
                        if (index == 0) {
                            getActivity().getSupportLoaderManager().restartLoader(0, null, mLoaderCallback);
                            mBtnCategory.setText(R.string.folder_all);
                            // setShowCamera only sets a flag; the cell appears once the reload's
                            // setPhotoCollection notifies the adapter.
                            if (isShowCamera) {
                                mPhotoGridAdapter.setShowCamera(true);
                            } else {
                                mPhotoGridAdapter.setShowCamera(false);
                            }
                        } else {
                            // The folder's own image list replaces the grid content, and no camera
                            // cell is shown inside a folder.
                            Folder folder = (Folder) parent.getAdapter().getItem(index);
                            if (null != folder) {
                                mPhotoGridAdapter.setPhotoCollection(folder.getImages());
                                mBtnCategory.setText(folder.getName());
                            }
                            mPhotoGridAdapter.setShowCamera(false);
                        }

                        // Returns to the top so the new content starts from its first item.
                        mGridPhotos.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        });

    }

    /**
     * Returns the adapter's live selection list itself, not a copy.
     */
    public ArrayList<Uri> getCheckedItems() {
        return mPhotoGridAdapter.getSelectedArray();
    }

    private void loadPhoto() {
        // Id 0 matches the id used by restartLoader in the popup handler.
        getActivity().getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            // Queries external storage images of the two MIME types bound to the placeholders, in
            // order, sorted newest first by date added.
            return new CursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=? ",
                    new String[]{"image/jpeg", "image/png"},
                    IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves the grid as it was.
            if (data != null && data.getCount() != 0) {
                data.moveToFirst();
                List<Uri> photoList = new ArrayList<>();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    photoList.add(Uri.parse("file://" + path));
                    if(!isLoadAllFolderData) {
                            fillFolderData(path);
                    }
                } while (data.moveToNext());
                // Set only after the whole cursor is read, so the folders come from one complete
                // pass.
                isLoadAllFolderData = true;
                mPhotoGridAdapter.setPhotoCollection(photoList);
            }
        }

        // Looks up the image's parent directory by absolute path and appends the image there. If
        // no folder has that path yet, it creates a new folder holding just this image. Images
        // whose parent is missing are skipped.
        private void fillFolderData(String image) {
            File imageFile = new File(image);
            File folderFile = imageFile.getParentFile();
            if (null != folderFile && folderFile.exists()) {
                String path = folderFile.getAbsolutePath();
                Folder folder = getFolderByPath(path);
                if (null == folder) {
                    List<Uri> list = new ArrayList<>();
                    list.add(Uri.parse("file://" + image));
                    folder = new Folder(folderFile.getName(), path, list);
                    mFolderList.add(folder);
                } else {
                    folder.getImages().add(Uri.parse("file://" + image));
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Linear search by path; returns null when no folder matches.
     */
    private Folder getFolderByPath(String path) {
        if (mFolderList != null) {
            for (Folder folder : mFolderList) {
                if (TextUtils.equals(folder.getPath(), path)) {
                    return folder;
                }
            }
        }
        return null;
    }


    /**
     * The host receives the selection count after each tap on a photo.
     */
    public interface OnPhotoSelectedListener {
        void onSelectChanged(int selectCount);
    }
}
