/*
 * Backs a PinnedSectionListView of cities with four row types: 0 for city text, 1 for a letter
 * section header, 2 for the current location and 3 for the hot-city grid. generateDataset builds
 * the rows from CommonRepository: a location header and row, a hot-city header and one grid row,
 * then each city that has a pinyin code, with a header inserted whenever the initial changes.
 * getView inflates or reuses a row by type, keeps a ButterKnife holder in the view tag and fills
 * it through one build method per type. Clicks go out through the two listener interfaces, and
 * selectHotCity chooses which hot-city button is highlighted.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityItemModel;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Rows in display order, replaced wholesale by generateDataset; it is an ArrayList so that
     * getItem indexes in constant time.
     */
    private List<CityItemModel> listData;
    private LayoutInflater mLayoutInflater;
    private OnReLocateClickedListener onReLocateClickListener;
    private OnHotCityClickedListener onHotCityClickedListener;

    //将选中的城市传过去，然后用来高亮显示
    private String selectHotCity;
    /**
     * buildHotView compares button labels with this value, so the redraw moves the highlight; null
     * highlights no button.
     */
    public void setSelectHotCity(String selectHotCity) {
        this.selectHotCity = selectHotCity;
        notifyDataSetChanged();
    }

    public CityListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        // Rows are built at once, so even an empty city list leaves the four header rows in place.
        generateDataset();
    }

    /**
     * Rebuilds every row from CommonRepository and discards the previous contents of listData; it
     * does not notify the list itself.
     */
    public void generateDataset() {
        List<CityItemModel> data = new LinkedList<>();
        CityItemModel locateSection = new CityItemModel(1, "当前定位城市");
        data.add(locateSection);
        String locatePlace = CommonRepository.getInstance().getRealLocate() == null ? "正在定位" : CommonRepository.getInstance().getRealLocate().getCityName();
        CityItemModel locateCityItemModel = new CityItemModel(2, locatePlace);
        // Always flagged as located here, so buildLocateView shows the text instead of the failure
        // layout.
        locateCityItemModel.setLocateStatus(true);
        data.add(locateCityItemModel);

        CityItemModel hotSection = new CityItemModel(1, "热门城市");
        data.add(hotSection);
        // One type-3 row stands for the whole hot-city grid; its text is never shown.
        CityItemModel hotCity = new CityItemModel(3, "");
        data.add(hotCity);

        List<CityItemModel> city = CommonRepository.getInstance().getCityList();
        // 上一次 section 类型
        Character lastSection = '#';

        // lastSection starts at '#', so a city whose code begins with '#' gets no header of its
        // own.
        for (CityItemModel item : city) {
            // Cities with an empty pinyin code are left out of the list.
            if(!TextUtils.isEmpty(item.getPyCode())){
                Character itemSection = item.getPyCode().toUpperCase().toCharArray()[0];
                // A header is added only when the initial differs from the last kept city. For
                // example, codes beijing, baoding and chengdu give the rows B, beijing, baoding,
                // C, chengdu; an unsorted list repeats letters as separate headers.
                if (!lastSection.equals(itemSection)) {
                    CityItemModel section = new CityItemModel(1, itemSection.toString());
                    data.add(section);
                    lastSection = itemSection;
                }
                data.add(item);
            }
        }

        // 拷贝数据
        listData = new ArrayList<> (data);
    }

    /**
     * Returns a copy, so callers cannot change the rows the adapter shows.
     */
    public List<CityItemModel> getCityItemList() {
        return new ArrayList<>(listData);
    }

    public void setOnReLocateClickListener(OnReLocateClickedListener onReLocateClickListener) {
        this.onReLocateClickListener = onReLocateClickListener;
    }

    public void setOnHotCityClickedListener(OnHotCityClickedListener onHotCityClickedListener) { this.onHotCityClickedListener = onHotCityClickedListener;}

    /**
     * Clears the rows, then generateDataset assigns a fresh list from the repository, and then the
     * list redraws.
     */
    public void setData(List<CityItemModel> dataset, boolean clearOld) {
        listData.clear();
        if(clearOld) listData.addAll(dataset);
        generateDataset();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the layout. It must lie in 0 to 3, the range getViewTypeCount
        // declares, or ListView recycling breaks.
        return getItem(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 4; // 文本、分组、定位、热门城市
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CityItemModel getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only section headers stay pinned at the top while the list scrolls.
        return viewType == 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SectionViewHolder sectionViewHolder = null;
        TextViewHolder textViewHolder = null;
        LocateViewHolder locateViewHolder = null;
        HotViewHolder hotViewHolder = null;
        // A new row inflates the layout for its type and stores its holder in the tag. ListView
        // reuses views only within the same type, so a recycled view's tag matches the cast below.
        if (convertView == null) {
            int type = getItemViewType(position);
            if (type == 0) {
                convertView = mLayoutInflater.inflate(R.layout.item_city_text, parent, false);
                textViewHolder = new TextViewHolder(convertView);
                convertView.setTag(textViewHolder);
            } else if (type == 1) {
                convertView = mLayoutInflater.inflate(R.layout.item_city_section, parent, false);
                sectionViewHolder = new SectionViewHolder(convertView);
                convertView.setTag(sectionViewHolder);
            } else if (type == 2) {
                convertView = mLayoutInflater.inflate(R.layout.item_city_locate, parent, false);
                locateViewHolder = new LocateViewHolder(convertView);
                convertView.setTag(locateViewHolder);
            } else if (type == 3) {
                convertView = mLayoutInflater.inflate(R.layout.item_city_hot, parent, false);
                hotViewHolder = new HotViewHolder(convertView);
                convertView.setTag(hotViewHolder);
            }
        } else {
            int type = getItemViewType(position);
            if (type == 0) {
                textViewHolder = (TextViewHolder) convertView.getTag();
            } else if (type == 1) {
                sectionViewHolder = (SectionViewHolder) convertView.getTag();
            } else if (type == 2) {
                locateViewHolder = (LocateViewHolder) convertView.getTag();
            } else if (type == 3) {
                hotViewHolder = (HotViewHolder) convertView.getTag();
            }
        }

        final CityItemModel item = getItem(position);
        // Only the holder that matches this type is non-null, which is why each build method
        // checks for null.
        switch (getItemViewType(position)) {
            case 2:
                buildLocateView(locateViewHolder, item);
                break;
            case 1:
                buildSectionView(sectionViewHolder, item);
                break;
            case 0:
                buildItemView(textViewHolder, item);
                break;
            case 3:
                buildHotView(parent.getContext(), hotViewHolder, item);
                break;
            default:
                break;
        }
        return convertView;
    }

    private void buildSectionView(SectionViewHolder sectionViewHolder, CityItemModel item) {
        if (sectionViewHolder != null) {
            if (item != null) {
                sectionViewHolder.mTvSection.setText(item.getText());
            }
        }
    }

    private void buildItemView(TextViewHolder textViewHolder, CityItemModel item) {
        if (textViewHolder != null) {
            if (item != null) {
                textViewHolder.mTvName.setText(item.getText());
            }
        }
    }

    private void buildLocateView(LocateViewHolder locateViewHolder, CityItemModel item) {
        if (locateViewHolder != null) {
            if (item != null) {
                if (item.isLocateStatus()) {
                    locateViewHolder.mTvLocation.setVisibility(View.VISIBLE);
                    locateViewHolder.mLayoutLocationFail.setVisibility(View.GONE);
                    locateViewHolder.mTvLocation.setText(item.getText());
                } else {
                    locateViewHolder.mTvLocation.setVisibility(View.GONE);
                    locateViewHolder.mLayoutLocationFail.setVisibility(View.VISIBLE);
                }
                // Listeners are reattached on every bind. Each one checks for a listener at click
                // time, so a listener set later still takes effect.
                locateViewHolder.mTvLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The located text reports true; the failure layout below reports false.
                        if (onReLocateClickListener != null) onReLocateClickListener.onReLocateClicked(true);
                    }
                });

                locateViewHolder.mLayoutLocationFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReLocateClickListener != null) onReLocateClickListener.onReLocateClicked(false);
                    }
                });
            }
        }
    }

    private void buildHotView(final Context context, HotViewHolder hotViewHolder, final CityItemModel cityItemModel) {
        if (context != null && hotViewHolder != null && cityItemModel != null) {
            // Every child of the grid is cast to Button, and the button's label is the city name
            // sent to the listener.
            for (int i = 0; i < hotViewHolder.mLayoutHotCity.getChildCount(); i++) {
                final Button button = (Button) hotViewHolder.mLayoutHotCity.getChildAt(i);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHotCityClickedListener != null) {
                            onHotCityClickedListener.onHotCityClicked(button.getText().toString(), cityItemModel);
                            // Only the tapped button's text color changes here; the background
                            // highlight follows once setSelectHotCity triggers a redraw.
                            button.setTextColor(ContextCompat.getColor(context, R.color.hot_city));

                        }
                    }
                });

                // A null selectHotCity matches no label, so every button gets the default
                // background; both branches set the same text color.
                if(button.getText().toString().equals(selectHotCity)){
                    button.setBackgroundResource(R.drawable.tag_normal);
                    button.setTextColor(ContextCompat.getColor(context, R.color.hot_city));
                } else{
                    button.setBackgroundResource(R.drawable.bg_button_hot_city);
                    button.setTextColor(ContextCompat.getColor(context, R.color.hot_city));
                }
            }
        }
    }

    public interface OnReLocateClickedListener {
        void onReLocateClicked(boolean fail);
    }

    /**
     * cityItemModel is the hot-city grid row, not a city row.
     */
    public interface OnHotCityClickedListener {
        void onHotCityClicked(String cityName, CityItemModel cityItemModel);
    }

    /**
     * Holder for type-0 rows; ButterKnife.bind fills mTvName from the row view.
     */
    static class TextViewHolder {
        TextView mTvName;

        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SectionViewHolder {
        TextView mTvSection;

        public SectionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the location row: the text shows a located city, and the failure layout shows
     * when the row is not flagged as located.
     */
    static class LocateViewHolder {
        TextView mTvLocation;

        View mLayoutLocationFail;

        public LocateViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the hot-city row; the children of the grid are the buttons that buildHotView
     * wires up.
     */
    static class HotViewHolder {
        GridLayout mLayoutHotCity;

        public HotViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
