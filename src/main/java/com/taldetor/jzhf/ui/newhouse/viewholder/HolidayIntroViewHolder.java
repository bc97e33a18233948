/*
 * Renders the introduction block of a holiday building: name, address, title, description, and a
 * swipeable picture gallery with dot indicators. The constructor binds the views and keeps the
 * container view, whose context later creates the dots and the page images. paddingData fills the
 * texts and builds one dot per picture when there are at least two. It then attaches a
 * HolidayIntroPicAdapter and a page listener that recolours the dots. Tapping a page opens
 * PhotoListActivity on a copy of the whole list at the current page.
 */
package com.taldetor.jzhf.ui.newhouse.viewholder;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.newhouse.PhotoListActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class HolidayIntroViewHolder {

    TextView mTvBuildName;

    TextView mTvBuildAddress;

    TextView mTvBuildTitle;

    TextView mTvBuildDesc;

    ViewPager mPagerBuildIntroPic;

    LinearLayout mIndicatorView;

    /**
     * Kept so that indicator dots and pager images are created with the container's context.
     */
    private View containerView;

    public HolidayIntroViewHolder(@Nonnull View containerView){

        this.containerView = containerView;

        ButterKnife.bind(this, containerView);

        // Fake bold draws the building name heavier through its Paint, without needing a bold
        // typeface.
        mTvBuildName.getPaint().setFakeBoldText(true);
    }

    public void paddingData(@Nonnull HolidayBuildDetailModel buildDetailModel){

        mTvBuildName.setText(buildDetailModel.getBuildName());
        mTvBuildAddress.setText(buildDetailModel.getBuildAddr());
        mTvBuildTitle.setText(buildDetailModel.getIntroduceTitle());

        if(TextUtils.isEmpty(buildDetailModel.getIntroduceDesc())){

            mTvBuildDesc.setVisibility(View.GONE);
        }else{

            mTvBuildDesc.setText("\t\t" + buildDetailModel.getIntroduceDesc());
        }

        // A null picture list and an empty one are treated alike, and both hide the pager.
        if(buildDetailModel.getIntroducePicList() == null ||
                buildDetailModel.getIntroducePicList().isEmpty()){

            mPagerBuildIntroPic.setVisibility(View.GONE);
        }else{

            int count = buildDetailModel.getIntroducePicList().size();

            // Dots appear only for two or more pictures. With count 3, one green dot comes first
            // and two gray dots follow, each 6dp square. A single picture hides the indicator row.
            if(count > 1){

                View menu = new View(containerView.getContext());
                menu.setBackgroundResource(R.drawable.bg_green_radius_5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(6),
                        DensityUtil.dp2px(6)
                );
                mIndicatorView.addView(menu, params);

                // The loop starts at 1 because dot 0 was added above without a left margin, so the
                // 10dp gap falls only between dots.
                for(int i = 1; i < count; i ++){

                    menu = new View(containerView.getContext());
                    menu.setBackgroundResource(R.drawable.bg_gray_radius_5);
                    params = new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(6),
                            DensityUtil.dp2px(6)
                    );
                    params.leftMargin = DensityUtil.dp2px(10);
                    mIndicatorView.addView(menu, params);
                }
            }else{

                mIndicatorView.setVisibility(View.GONE);
            }

            HolidayIntroPicAdapter adapter = new HolidayIntroPicAdapter(buildDetailModel.getIntroducePicList());
            mPagerBuildIntroPic.setAdapter(adapter);

            mPagerBuildIntroPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Turns the child at the selected position green and every other child of the
                    // indicator gray. For example, selecting page 2 of 3 makes child 2 green and
                    // children 0 and 1 gray.
                    int count = mIndicatorView.getChildCount();
                    for(int i = 0; i < count; i ++){

                        if(i == position){
                            mIndicatorView.getChildAt(i)
                                    .setBackgroundResource(R.drawable.bg_green_radius_5);
                        }else{
                            mIndicatorView.getChildAt(i)
                                    .setBackgroundResource(R.drawable.bg_gray_radius_5);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Each page is a plain ImageView built on demand and used as its own key object. That is why
     * isViewFromObject compares by identity and destroyItem removes the object as a View.
     */
    private class HolidayIntroPicAdapter extends PagerAdapter{

        private List<String> holidayIntroPicList;

        public HolidayIntroPicAdapter(List<String> pics){

            holidayIntroPicList = pics;
        }
        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return null == holidayIntroPicList ? 0 : holidayIntroPicList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object){

            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position){

            // FIT_XY stretches each picture to fill the page regardless of aspect ratio. Glide
            // caches with DiskCacheStrategy.ALL and shows the default drawable while loading or
            // when loading fails.
            ImageView imgPic = new ImageView(containerView.getContext());
            imgPic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(holidayIntroPicList.get(position)))
                    .placeholder(R.drawable.default_house_details)
                    .error(R.drawable.default_house_details)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgPic);

            imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The photo screen gets a new ArrayList filled with every picture, and it
                    // opens at the pager's current item.
                    ArrayList<String> pics = new ArrayList<>();
                    pics.addAll(holidayIntroPicList);
                    container.getContext().startActivity(PhotoListActivity.callToList(container.getContext(), pics,
                            mPagerBuildIntroPic.getCurrentItem()));
                }
            });
            // The page has to be added to the container before it is returned, because the pager
            // displays only views inside the container.
            container.addView(imgPic);

            return imgPic;
        }
    }
}
