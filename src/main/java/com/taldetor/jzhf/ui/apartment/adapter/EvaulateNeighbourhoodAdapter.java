/*
 * Shows the nearby buildings from a valuation report as list rows. setData copies a new list into
 * the adapter's own list and triggers a redraw. getView then fills a reused or newly inflated row
 * with the building name, the average unit price and the month-on-month change. The change is
 * drawn as a percentage with an up or down arrow and a matching colour.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.jzhf.util.StringUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * 估价报告的列表适配器
 */

public class EvaulateNeighbourhoodAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Owned copy of the caller's list. It starts empty and is only refilled through setData, so
     * getCount and getItem never see null.
     */
    private List<AssessmentInfoModel.RoundDataBean.BuildRoundBean> modelList = new ArrayList<>();

    public EvaulateNeighbourhoodAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
    }


    /**
     * A null argument is ignored, so the old rows stay. Any non-null list, even an empty one,
     * replaces them all.
     */
    public void setData(List<AssessmentInfoModel.RoundDataBean.BuildRoundBean> model) {
        if (model != null) {
            modelList.clear();
            modelList.addAll(model);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A row is inflated only when there is nothing to reuse. Its holder travels in the view
        // tag, so later reuse skips the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_evaulateneighbourhood_adapter, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AssessmentInfoModel.RoundDataBean.BuildRoundBean bean = modelList.get(position);
        if (!TextUtils.isEmpty(bean.getBuildName())) {
            holder.tvBuildName.setText(bean.getBuildName());
        }
        // With no unit price, both the price and its unit are hidden. Otherwise both are shown
        // again, because a reused row may have had them hidden.
        if (!TextUtils.isEmpty(bean.getUnitPrice())) {
            holder.tvBuildPrice.setVisibility(View.VISIBLE);
            holder.tvBuildPriceUnit.setVisibility(View.VISIBLE);
            holder.tvBuildPrice.setText(bean.getUnitPrice());
            // If the average is above the guide price, a placeholder text replaces it and the unit
            // is hidden. Example: unit "52000" and guide "50000" give the placeholder, while unit
            // "48000" shows 48000 with its unit.
            if(!TextUtils.isEmpty(bean.getGuidePrice())&&StringUtil.parseDouble(bean.getUnitPrice())>StringUtil.parseDouble(bean.getGuidePrice())){
                //均价大于指导价
                holder.tvBuildPrice.setText("暂无均价");
                holder.tvBuildPriceUnit.setVisibility(View.GONE);
            }

        } else {
            holder.tvBuildPrice.setVisibility(View.GONE);
            holder.tvBuildPriceUnit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getRatioByLastMonthForSalePrice())) {

            //处理环比数据
            BigDecimal b = new BigDecimal(bean.getRatioByLastMonthForSalePrice());
            // The ratio is scaled to a percentage and rounded to three significant digits.
            // Example: "0.01234" gives 1.23, and "-0.05678" gives -5.68, which is shown as "5.68%"
            // with the down arrow. A non-numeric ratio makes the BigDecimal constructor throw.
            double percentage = b.multiply(new BigDecimal("100"), new MathContext(3)).doubleValue();
            Drawable drawable = null;
            // Zero counts as a rise, so 0.0% gets the orange colour and the up arrow.
            if (percentage >= 0) {
                drawable = mContext.getResources().getDrawable(R.drawable.evaluate_up);
                holder.tvPercentage.setTextColor(Color.argb(255, 255, 96, 0));
                holder.tvPercentage.setText(Double.toString(percentage) + "%");
            } else if (percentage < 0) {
                drawable = mContext.getResources().getDrawable(R.drawable.evaluate_down);
                holder.tvPercentage.setTextColor(Color.argb(255, 27, 201, 100));
                holder.tvPercentage.setText(Double.toString(percentage).replace("-", "") + "%");
            }
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // arrow would not be drawn at a visible size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvPercentage.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            // The text and the arrow are both cleared, so a reused row does not keep the previous
            // building's change.
            holder.tvPercentage.setText("");
            holder.tvPercentage.setCompoundDrawables(null, null, null, null);
        }
        return view;
    }


    static
    class ViewHolder {
        @BindView(R.id.tv_build_name)
        TextView tvBuildName;
        @BindView(R.id.tv_build_price)
        TextView tvBuildPrice;
        @BindView(R.id.tv_build_priceuint)
        TextView tvBuildPriceUnit;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
