/*
 * Full-screen pager over a building's photos, with a scrollable row of type buttons kept in step
 * with the current page. onCreate reads the flat photo list, the per-group entries and the start
 * position from the intent. It then fills the pager, registers the listeners and builds one radio
 * button per distinct photo type. Swiping updates the counter and highlights the page's type,
 * tapping a type jumps to that group's first photo, and checking a button scrolls it toward the
 * screen centre. Long-pressing a photo opens a popup whose first choice saves the image.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.model.BuildPhotoItemModel;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.util.ImageUtil;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

import uk.co.senab.photoview.PhotoView;

/**
 * Description: 查看楼盘图片Activity
 */
public class BuildPhotoViewActivity extends AppCompatActivity {
    ViewPager mViewPager;
    TextView tvIndexPhoto;
    TextView tvPhotoCount;
    RadioGroup radioGroup;
    /**
     * Distinct type texts in first-seen order, so the buttons follow the order of totalList.
     */
    public Set typeSet = new LinkedHashSet();
    HorizontalScrollView hscPhotoType;
    public ArrayList<BuildPhotoItemModel.PhotoBean> totalList;
    public ArrayList<BuildPhotoItemModel> totalListWithName;
    /**
     * The opening page is index + startIndex - 1, with startIndex 1-based. For example, index 0
     * with startIndex 4 opens page 3, and the counter shows 4.
     */
    public int index;
    public int startIndex;
    private CustomerPopupWindow customerPopupWindow;
    private String[] choosePhotoWayArr;
    /**
     * Only the popup's cancel view is handled here; clicks on other views in the popup are
     * ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel && customerPopupWindow != null) {
                customerPopupWindow.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_photo_view);
        changeStatusColor();
        ButterKnife.bind(this);
        // Order matters here. getDatas has to fill totalList and typeSet before the adapter and
        // buttons are built, and initView creates the buttons after changeSelectPosition has
        // posted its delayed highlight.
        getDatas();
        setListener();
        changeSelectPosition();
        initView();
    }

    private void setListener() {
        mViewPager.setAdapter(new PhotoViewPagerAdapter(this, totalList));
        mViewPager.setCurrentItem(index + startIndex - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are 0-based, while the counter is 1-based.
                tvIndexPhoto.setText(String.valueOf(position + 1));
                String photoText = totalList.get(position).getPhotoText();
                changePhotoTypeNmae(photoText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getDatas() {
        // The photo list is cast from a serializable extra; if it is missing, the loop below fails
        // on null.
        totalList = (ArrayList<BuildPhotoItemModel.PhotoBean>) getIntent().getSerializableExtra("photoListWithUrl");
        totalListWithName = (ArrayList<BuildPhotoItemModel>) getIntent().getSerializableExtra("photoListWithName");
        index = getIntent().getIntExtra("index", 0);
        startIndex = getIntent().getIntExtra("startIndex", 0);
        for (BuildPhotoItemModel.PhotoBean bean : totalList) {
            typeSet.add(bean.getPhotoText());
        }
        choosePhotoWayArr = getResources().getStringArray(R.array.save_photo);
    }

    private void changeSelectPosition() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final int screenWidth = display.getWidth();
        // Half the display width in pixels; a checked button's left edge is scrolled toward this
        // x.
        final int toCenterX = screenWidth / 2;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int scrollX = hscPhotoType.getScrollX();
                RadioButton selectedRadioButton = (RadioButton) findViewById(checkedId);
                // Left edge relative to the visible part of the scroller. For example, with width
                // 1080, left 900 and scrollX 100, left becomes 800 and the row scrolls 800 - 540 =
                // 260 pixels.
                int left = selectedRadioButton.getLeft() - scrollX;
                hscPhotoType.smoothScrollBy(left - toCenterX, 0);
            }
        });


        Handler mHandler = new Handler();
        // Deferred because the buttons only exist after initView, which runs later in onCreate;
        // the runnable runs on the main thread after onCreate returns.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changePhotoTypeNmae(totalList.get(index + startIndex - 1).getPhotoText());
            }
        }, 100);

    }

    private void changePhotoTypeNmae(String photoText) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            // The matching button is checked, which fires the scroll listener, and turns blue; all
            // others turn white. An empty or null photoText leaves every button white.
            if (!TextUtils.isEmpty(photoText) && photoText.equals(rb.getText())) {
                rb.setChecked(true);
                rb.setTextColor(ContextCompat.getColor(BuildPhotoViewActivity.this, R.color.blue_text));
                rb.setTextColor(ContextCompat.getColor(BuildPhotoViewActivity.this, R.color.blue_text));
            } else {
                rb.setTextColor(Color.WHITE);
            }
        }
    }

    private void initView() {
        tvIndexPhoto.setText(String.valueOf(index + startIndex));
        tvPhotoCount.setText(String.valueOf(totalList.size()));
        // Drops any children declared in the layout before adding one button per type, each 80dp
        // wide with 35dp side margins and no radio drawable.
        radioGroup.removeAllViews();
        for (final Object aTypeSet : typeSet) {
            final RadioButton radioButton = new RadioButton(this);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ScreenHelper.dip2px(this, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenHelper.dip2px(this, 35), 0,
                    ScreenHelper.dip2px(this, 35), 0);
            radioButton.setBackgroundResource(R.drawable.build_photo_shape);
            radioButton.setButtonDrawable(0);
            radioButton.setTextColor(Color.WHITE);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            radioButton.setText(aTypeSet.toString());


            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelected((String) radioButton.getText());
                }
            });
            radioGroup.addView(radioButton, layoutParams);
        }

    }

    void back() {
        onBackPressed();
    }

    private void changeStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
    }

    private void changeSelected(String photoText) {
        for (BuildPhotoItemModel model : totalListWithName) {
            if (photoText.equals(model.getText())) {
                // Converts the group's 1-based start index to a page position; if several entries
                // share the text, the last match wins.
                mViewPager.setCurrentItem(model.getStartIndex() - 1);
            }
        }
    }

    /**
     * 弹出保存图片的PopupWindow
     */
    private void saveImage(final String imageUrl) {
        KeyboardHelper.hideKeyboard(this);
        (customerPopupWindow = new CustomerPopupWindow(this, getString(R.string.text_chose), choosePhotoWayArr, -1, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The save result is delivered on the main thread so the toasts can be
                        // shown. The popup is dismissed right away, without waiting for the save
                        // to finish.
                        ImageUtil.saveTheImage(BuildPhotoViewActivity.this, imageUrl)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultSubscriber<Uri>() {
                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        Toast.makeText(BuildPhotoViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(Uri uri) {
                                        super.onNext(uri);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Does not call super, so the failure toast is the only
                                        // reaction shown here.
                                        Toast.makeText(BuildPhotoViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        customerPopupWindow.dismiss();
                        break;
                    case 1:
                        customerPopupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        })).showCancel(false);
        // Shown at the bottom of the activity's content root view.
        customerPopupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.BOTTOM,
                0, 0);
    }

    /**
     * viewPager的adapter
     */
    class PhotoViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private ArrayList<BuildPhotoItemModel.PhotoBean> mPhotoList;

        public PhotoViewPagerAdapter(Context mContext, ArrayList<BuildPhotoItemModel.PhotoBean> mPhotoList) {
            this.mContext = mContext;
            this.mPhotoList = mPhotoList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            return mPhotoList == null ? 0 : mPhotoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Glide is given the application context, so the load is tied to the application
            // rather than to this activity.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(mPhotoList.get(position).getPhotoUrl()))
                    .placeholder(R.drawable.empty)
                    .into(photoView);
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Uses the position captured when the page was created. Returning false leaves
                    // the long click unconsumed.
                    saveImage(mPhotoList.get(position).getPhotoUrl());
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the PhotoView that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
