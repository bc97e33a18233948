/*
 * Hosts a photo-picking grid and turns its selection into an activity result. callToPacker packs
 * the limit and the camera flag into the intent, and onCreate reads them back and adds a
 * PhotoGridFragment only when none is attached yet. The fragment reports each change in how many
 * images are picked through onSelectChanged. That stores the count and rebuilds the options menu,
 * so the done item's label and enabled state keep up with it. Pressing done reads the fragment's
 * checked items at that moment.
 */
package me.calvinex.packer_lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import me.calvinex.packer_lib.R;

/**
 * Picks up to "extra_max_size" images from the device with a PhotoGridFragment, and returns them
 * as file Uris in the ArrayList extra "result_images" with RESULT_OK. Leaving without pressing
 * done returns RESULT_CANCELED and no data.
 */
public class PackerActivity extends AppCompatActivity implements PhotoGridFragment.OnPhotoSelectedListener {

    /**
     * Callers that read the result must use these same keys.
     */
    public static final String EXTRA_MAX_SIZE = "extra_max_size";
    public static final String EXTRA_IS_SHOW_CAMERA = "extra_is_show_camera";
    public static final String RESULT_IMAGES = "result_images";

    /**
     * The tag is how onCreate finds an already-added grid again.
     */
    private static final String TAG_PHOTO_GRID = "photo_grid";
    /**
     * The id is kept distinct from android.R.id.home, because onOptionsItemSelected tells the two
     * apart by id.
     */
    private static final int MENU_DONE = 1;

    private PhotoGridFragment mPhotoGridFragment;
    private int maxSize;
    /**
     * It starts at 0, so the done item stays disabled until the fragment reports a pick.
     */
    private int selectCount;

    public static void callToPacker(Activity activity, int requestCode, int maxSize, boolean isShowCamera) {
        activity.startActivityForResult(createIntent(activity, maxSize, isShowCamera), requestCode);
    }

    /**
     * The result comes back to the fragment's own onActivityResult.
     */
    public static void callToPacker(Fragment fragment, int requestCode, int maxSize, boolean isShowCamera) {
        // The fragment must be attached, since its activity becomes the intent's context.
        fragment.startActivityForResult(createIntent(fragment.getActivity(), maxSize, isShowCamera), requestCode);
    }

    private static Intent createIntent(Context context, int maxSize, boolean isShowCamera) {
        Intent intent = new Intent(context, PackerActivity.class);
        intent.putExtra(EXTRA_MAX_SIZE, maxSize);
        intent.putExtra(EXTRA_IS_SHOW_CAMERA, isShowCamera);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the limit is 1, which means a single pick, and the camera is off by
        // default.
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        boolean isShowCamera = getIntent().getBooleanExtra(EXTRA_IS_SHOW_CAMERA, false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The grid fragment is retained, so after a rotation the one already added is reused.
        mPhotoGridFragment = (PhotoGridFragment) getSupportFragmentManager().findFragmentByTag(TAG_PHOTO_GRID);
        if (mPhotoGridFragment == null) {
            mPhotoGridFragment = PhotoGridFragment.newInstance(maxSize, isShowCamera);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, mPhotoGridFragment, TAG_PHOTO_GRID)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Done shows the count picked against the limit, and is enabled once an image is picked.
        MenuItem done = menu.add(Menu.NONE, MENU_DONE, Menu.NONE, getString(R.string.packer_done, selectCount, maxSize));
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        done.setEnabled(selectCount > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        if (item.getItemId() == MENU_DONE) {
            Intent data = new Intent();
            // The result list comes straight from the fragment; selectCount only drives the menu.
            data.putParcelableArrayListExtra(RESULT_IMAGES, mPhotoGridFragment.getCheckedItems());
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        // Items other than home and done go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelectChanged(int selectCount) {
        this.selectCount = selectCount;
        // This makes onCreateOptionsMenu run again. For example, picking a third image with a
        // limit of 9 relabels done with 3 and 9 and enables it.
        supportInvalidateOptionsMenu();
    }
}
