/*
 * Shows a full-screen, swipeable gallery of photos whose URLs and starting index arrive in the
 * launch Intent, with a current/total counter above the pager. getPhotoInfo packs the list and
 * position into the Intent. onCreate binds the views, then initData reads the extras back,
 * addListener installs the pager adapter and page listener, and initView writes the first counter
 * text. Each page is a zoomable PhotoView loaded by Glide, and a long press on a page opens a
 * bottom popup whose first item saves that page's image and reports the result in a toast.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.HackyViewPager;
import com.taldetor.jzhf.util.ImageUtil;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class RoomPhotoViewActivity extends BaseActivity{
    private static final String PHOTO_URL_LIST = "photo_url_list";
    private static final String PHOTO_POSITION = "photo_position";

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.home)
    ImageButton home;

    private ArrayList photoArrayList;
    private int position;

    private String[] choosePhotoWayArr;
    private CustomerPopupWindow customerPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_photo_view);
        ButterKnife.bind(this);

        changeStatusColor();

        // initData has to run before addListener and initView, because both read photoArrayList
        // and position; the ButterKnife bind above must come first because they also use the bound
        // views.
        initData();
        addListener();
        initView();
    }

    /**
     * Puts the URL list and start index under the same private keys that initData reads back.
     */
    public static Intent getPhotoInfo(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, RoomPhotoViewActivity.class);
        intent.putStringArrayListExtra(PHOTO_URL_LIST, imageUrls);
        intent.putExtra(PHOTO_POSITION, position);
        return intent;
    }

    private void initData() {
        photoArrayList = getIntent().getStringArrayListExtra(PHOTO_URL_LIST);
        // A missing position extra falls back to 0, the first photo.
        position = getIntent().getIntExtra(PHOTO_POSITION, 0);
        choosePhotoWayArr = getResources().getStringArray(R.array.save_photo);
    }

    private void addListener() {
        // setCurrentItem is called before the page listener is added, so the initial jump does not
        // reach onPageSelected; initView writes the first counter text instead.
        viewPager.setAdapter(new PhotoViewPagerAdapter(this, photoArrayList));
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to a one-based counter, e.g. page 2 of 5 photos
                // shows 3/5.
                tvIndex.setText(position + 1 + "/" + photoArrayList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {
        tvIndex.setText(position + 1 + "/" + photoArrayList.size());
    }

    @OnClick(R.id.home)
    public void onClick(){
        onBackPressed();
    }

    /**
     * Creates one PhotoView per page on demand and returns the view itself as the page key, so
     * isViewFromObject can compare by identity and destroyItem can remove it directly.
     */
    private class PhotoViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> mPhotoList;

        public PhotoViewPagerAdapter(Context context, List<String> photoList) {
            mContext = context;
            mPhotoList = photoList;
        }

        @Override
        public int getCount() {

            // Reports zero pages when no list was passed.
            return mPhotoList == null ? 0 : mPhotoList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Shows the house placeholder until the image arrives and lets Glide cache both the
            // source and the resized result on disk.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(mPhotoList.get(position)))
                    .placeholder(R.drawable.default_house_details)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            photoView.setOnSingleFlingListener(new PhotoViewAttacher.OnSingleFlingListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

            });
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // position is captured when the page is created, so this long press always saves this
            // page's own URL.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveImage(mPhotoList.get(position));
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void changeStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
            // default status bar colour.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    private void saveImage(final String imageUrl) {
        KeyboardHelper.hideKeyboard(this);

        // A new popup is built on every long press and stored in the field, so the item and cancel
        // handlers dismiss the one currently shown. Its choices come from the save_photo array
        // loaded in initData.
        customerPopupWindow = new CustomerPopupWindow(
                this, getString(R.string.text_chose), choosePhotoWayArr, -1,
                onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // Item 0 saves the image; results are observed on the main thread because the
                    // toasts touch the UI. The popup is dismissed right away, without waiting for
                    // the save to finish.
                    case 0:
                        ImageUtil.saveTheImage(RoomPhotoViewActivity.this, imageUrl)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultSubscriber<Uri>() {
                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        Toast.makeText(RoomPhotoViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(Uri uri) {
                                        super.onNext(uri);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(RoomPhotoViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        customerPopupWindow.dismiss();
                        break;
                    // Item 1 only closes the popup; any other index is ignored.
                    case 1:
                        customerPopupWindow.dismiss();
                        break;
                }

            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles clicks on the popup's own buttons; only pop_cancel is handled, dismissing the
     * current popup if one exists.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_cancel:
                    if (customerPopupWindow != null) {
                        customerPopupWindow.dismiss();
                    }
                    break;
            }
        }
    };
}
