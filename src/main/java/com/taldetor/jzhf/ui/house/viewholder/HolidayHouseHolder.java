/*
 * Fills a house list item from one of two data models and wires its click to a detail screen. The
 * constructor lets ButterKnife assign the view fields, so a bindData overload can run only after
 * construction, and either overload may be called again to rebind the same views. Both overloads
 * load the cover with Glide and show a status icon chosen from a code. Each sets a price that
 * falls back to the placeholder text in gray, and rebuilds up to three colored tag chips in
 * houseTagsLayout through setHouseTags.
 */
package com.taldetor.jzhf.ui.house.viewholder;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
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
import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.NewHouseTagEnum;
import com.taldetor.jzhf.ui.newhouse.HolidayHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

/***
 * list item holder
 */

public class HolidayHouseHolder {

    public View mContent;
    public ImageView houseItemImage;
    public TextView houseTitle;
    public TextView houseAddress;
    public TextView houseItemTagIsOwner;
    public TextView houseItemTag1;
    public TextView houseItemTag2;
    public TextView houseItemTag3;
    public TextView houseItemTag4;
    public TextView houseItemPrice;
    public ImageView mStatus;
    /**
     * Container for the tag chips; setHouseTags empties it before adding new ones.
     */
    LinearLayout houseTagsLayout;

    public HolidayHouseHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Binds a HouseListBean; with isReadTag true, the title is colored by the read state stored
     * for houseListBean.getTag().
     */
    public void bindData(boolean isReadTag, final HouseListBean houseListBean, int position) {

        // A null or empty thumb URL becomes an empty string so replace() below never runs on null.
        // Backslashes are then turned into slashes, so a path like img\a.jpg becomes img/a.jpg.
        String coverPhotoAddr = (TextUtils.isEmpty(houseListBean.getThumbUrl()) ? "" : houseListBean.getThumbUrl());
        coverPhotoAddr = coverPhotoAddr.replace("\\", "/");

        // The same drawable is shown while loading and on failure, and DiskCacheStrategy.ALL keeps
        // both the source and the resized image on disk.
        Glide.with(mStatus.getContext())
                .load(new CustomImageSizeModelFutureStudio(coverPhotoAddr))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(houseItemImage);

        houseTitle.setText(houseListBean.getBuildName());

        //已读，调整字体颜色
        if (isReadTag && HouseListReadTagRepository.getInstance(mStatus.getContext()).queryLevelCache(houseListBean.getTag(), mStatus.getContext())) {
            // Read color; the && short-circuits, so the read-tag repository is queried only when
            // isReadTag is true.
            houseTitle.setTextColor(ContextCompat.getColor(mStatus.getContext(), R.color.hou_list_test_true));
        } else {
            // Unread color, also set whenever isReadTag is false, so a rebound view never keeps
            // the read color.
            houseTitle.setTextColor(ContextCompat.getColor(mStatus.getContext(), R.color.hou_list_test_false));
        }


        // Codes 1 to 5 each pick a status icon; an empty code or any other value leaves mStatus
        // showing whatever image it had before.
        if (!TextUtils.isEmpty(houseListBean.getBuildStatus())) {
            switch (houseListBean.getBuildStatus()) {
                case "1":
                    //待售
                    mStatus.setImageResource(R.drawable.daishou);
                    break;
                case "2":
                    //在售
                    mStatus.setImageResource(R.drawable.zaishou);
                    break;
                case "3":
                    //售完
                    mStatus.setImageResource(R.drawable.shouwan);
                    break;
                case "4":
                    //引进出售
                    mStatus.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5":
                    //引进出租
                    mStatus.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
            }
        }

        houseAddress.setText(houseListBean.getBuildAddr());

        // Empty price text and the literal placeholder text both end the same way, with the
        // placeholder shown in gray; any other text is shown in the price color. The color is set
        // in every branch, so a rebind never keeps the previous one.
        if (!TextUtils.isEmpty(houseListBean.getPriceText())) {
            //如果价格待定，显示灰色
            if ("价格待定".equals(houseListBean.getPriceText())) {
                houseItemPrice.setText("价格待定");
                houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
            } else {
                houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.house_item_price));
                houseItemPrice.setText(houseListBean.getPriceText());
            }

        } else {
            houseItemPrice.setText("价格待定");
            houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
        }
        // Tags are rebuilt only when the description is non-empty. Otherwise the layout is
        // cleared.
        if (!TextUtils.isEmpty(houseListBean.getHouseTagDesc())) {
            // The tags are pipe-separated, and split takes a regex, so the bar is escaped. For
            // example, a|b|c|d gives four parts, of which setHouseTags shows the first three;
            // split drops trailing empty parts.
            String houseTags = houseListBean.getHouseTagDesc();
            String[] house_tag = houseTags.split("\\|");
            setHouseTags(houseTagsLayout, house_tag);
        } else {
            houseTagsLayout.removeAllViews();
        }

        // Each bind sets a new listener that replaces any earlier one. A getExist() of "1" opens
        // HolidayHouseDetailActivity by city and building id; anything else, null included, opens
        // NewHouseDetailActivity by building id and platform type, with null as the second
        // argument.
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(houseListBean.getExist())) {
                    mContent.getContext().startActivity(HolidayHouseDetailActivity.callToDetail(mContent.getContext(), houseListBean.getCityId(), houseListBean.getBuildId()));
                } else {
                    mContent.getContext().startActivity(NewHouseDetailActivity.callToDetail(mContent.getContext(), houseListBean.getBuildId(), null, houseListBean.getPlateformType()));
                }
            }
        });
    }

    /**
     * Binds a NewHouseListModel.NewHouseListBean. Unlike the other overload, an empty name or
     * address leaves the previous title or address text in place, the owner tag is always hidden,
     * and the title color is not changed.
     */
    public void bindData(final NewHouseListModel.NewHouseListBean newHouseModel, int position) {
        // The photo address goes to Glide as given, without the empty-string fallback or slash
        // rewriting of the other overload.
        Glide.with(mContent.getContext())
                .load(new CustomImageSizeModelFutureStudio(newHouseModel.getPhotoAddr()))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(houseItemImage);

        if (!TextUtils.isEmpty(newHouseModel.getBuildName())) {
            houseTitle.setText(newHouseModel.getBuildName());
        }


        // Same code-to-icon mapping as the other overload; unknown or empty codes leave the icon
        // unchanged.
        if (!TextUtils.isEmpty(newHouseModel.getBuildStatus()))
            switch (newHouseModel.getBuildStatus()) {
                case "1":
                    //待售
                    mStatus.setImageResource(R.drawable.daishou);
                    break;
                case "2":
                    //在售
                    mStatus.setImageResource(R.drawable.zaishou);
                    break;
                case "3":
                    //售完
                    mStatus.setImageResource(R.drawable.shouwan);
                    break;
                case "4":
                    //引进出售
                    mStatus.setImageResource(R.drawable.icon_newhouse_attract_sale);
                    break;
                case "5":
                    //引进出租
                    mStatus.setImageResource(R.drawable.icon_newhouse_attract_rent);
                    break;
            }

        if (!TextUtils.isEmpty(newHouseModel.getBuildAddr())) {
            houseAddress.setText(newHouseModel.getBuildAddr());
        }

        houseItemTagIsOwner.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(newHouseModel.getPriceText())) {
            //如果价格待定，显示灰色
            if ("价格待定".equals(newHouseModel.getPriceText())) {
                houseItemPrice.setText("价格待定");
                houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
            } else {
                houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.house_item_price));
                houseItemPrice.setText(newHouseModel.getPriceText());
            }
        } else {
            houseItemPrice.setText("价格待定");
            houseItemPrice.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.im_sys_text_gray));
        }
        // Same pipe-separated format as getHouseTagDesc(), parsed the same way.
        if (!TextUtils.isEmpty(newHouseModel.getProjectSpec())) {
            String houseTags = newHouseModel.getProjectSpec();
            String[] house_tag = houseTags.split("\\|");
            setHouseTags(houseTagsLayout, house_tag);
        }


        // The context is cast to Activity so the detail screen can be started for a result with
        // request code 520; a context that is not an Activity throws ClassCastException on click.
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContent.getContext()).startActivityForResult(HolidayHouseDetailActivity.callToDetail(mContent.getContext(), newHouseModel.getCityId(), newHouseModel.getBuildId()), 520);
            }
        });
    }

    /**
     * Empties the container, then adds one chip for each of at most the first three tags: five
     * tags give three chips, two tags give two. Each chip gets 11sp text, pixel padding of 8 and
     * 3, and a rounded background. Its text and background colors come from NewHouseTagEnum by
     * index i % 4. All chips share one LayoutParams with 4-pixel margins.
     */
    private void setHouseTags(final LinearLayout houseTagsLayout, String[] house_tag) {
        houseTagsLayout.removeAllViews();
        int size;
        if (house_tag.length >= 3) {
            size = 3;
        } else {
            size = house_tag.length;
        }

        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.leftMargin = 4;
        tagParams.rightMargin = 4;
        tagParams.topMargin = 4;
        tagParams.bottomMargin = 4;
        for (int i = 0; i < size; i++) {
            String text = house_tag[i];
            TextView textView = new TextView(houseTagsLayout.getContext());
            textView.setText(text);
            textView.setTextSize(11);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getTextColor(i % 4)));
            textView.setPadding(8, 3, 8, 3);
            // A new drawable for each chip, because each index gets its own fill color.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(textView.getContext(), NewHouseTagEnum.getBackground(i % 4)));
            gradientDrawable.setCornerRadius(5f);
            textView.setBackgroundDrawable(gradientDrawable);
            houseTagsLayout.addView(textView, tagParams);
        }
    }
}
