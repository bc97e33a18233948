/*
 * Shows one floor-plan layout of a holiday property: a large image, a thumbnail, a type and area
 * line, an intro text and a row of feature tags. newInstance stores the layout as a serializable
 * argument. onCreateView inflates and binds the views, onViewCreated reads the argument back and
 * fills them, and onDestroyView releases the bindings. The fragment instance is retained across
 * configuration changes, but its views are rebuilt each time.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.Locale;

import javax.annotation.Nonnull;

public class HolidayHotDoorFragment extends BaseFragment {

    private static final String ARGS_LAYOUT = "args_layout";

    ImageView mImgLayoutPic;

    ImageView mImgLayoutDoorPic;

    TextView mTvDoorSpecification;

    TextView mTvDoorIntro;

    LabelFlowLayout mFlowDoorTag;

    private HolidayBuildDetailModel.Layout mLayout;

    private Unbinder unbinder;

    /**
     * The layout must be non-null, because onViewCreated calls its getters without any null check.
     */
    public static HolidayHotDoorFragment newInstance(@Nonnull HolidayBuildDetailModel.Layout layout) {
        HolidayHotDoorFragment holidayHotDoorFragment = new HolidayHotDoorFragment();
        Bundle data = new Bundle();
        data.putSerializable(ARGS_LAYOUT, layout);
        holidayHotDoorFragment.setArguments(data);
        return holidayHotDoorFragment;
    }

    public HolidayHotDoorFragment() {
        // Retaining the instance keeps the fragment object and its fields across configuration
        // changes. Its views are still destroyed and recreated, so binding and filling happen
        // again for each new view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_holiday_hot_door, container, false);

        // The returned Unbinder is kept so that onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayout = (HolidayBuildDetailModel.Layout) getArguments().getSerializable(ARGS_LAYOUT);

        // Both images load through the application context rather than the fragment. They use the
        // same drawable as placeholder and on error, and Glide caches both the source and the
        // resized result on disk.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(
                mLayout.getLayoutBigPic())
        ).placeholder(R.drawable.default_house_details).error(
                R.drawable.default_house_details).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(mImgLayoutPic);

        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(
                mLayout.getLayoutThumbPic())
        ).placeholder(R.drawable.default_house_details).error(
                R.drawable.default_house_details).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(mImgLayoutDoorPic);

        // The house type and area fill the two placeholders of the format string, which adds the
        // fixed area label and the square-metre suffix.
        mTvDoorSpecification.setText(String.format(Locale.getDefault(), "%s 建面%s㎡",
                mLayout.getHouseType(), mLayout.getHouseArea()));

        mTvDoorIntro.setText(mLayout.getHouseIntro());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tag margins here and the padding in buildTag are raw pixel values, not dp, so they
        // look smaller on denser screens.
        int margin = 4;
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        // The feature string is split on commas: "a,b" yields two tags, while an empty or null
        // string yields none. Tags are appended, and the flow layout starts empty only because its
        // view was freshly inflated.
        if (!TextUtils.isEmpty(mLayout.getHouseFeature())) {
            String[] tags = mLayout.getHouseFeature().split(",");
            for (String tag : tags) {
                mFlowDoorTag.addView(buildTag(tag), lp);
            }
        }
    }

    private TextView buildTag(String text){
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        // The one-argument setTextSize is in scaled pixels (sp), unlike the pixel padding below.
        tv.setTextSize(11);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.holiday_hot_door_tag_txt));
        int padding = 5;
        tv.setPadding(padding, padding, padding, padding);
        tv.setBackgroundResource(R.color.holiday_hot_door_tag_bg);
        return tv;
    }


    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView nulls the view fields, so the retained fragment
        // stops referencing views of the destroyed layout.
        unbinder.unbind();
        super.onDestroyView();
    }
}
