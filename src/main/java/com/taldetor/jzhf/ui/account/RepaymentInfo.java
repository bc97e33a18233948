/*
 * Shows a month-by-month repayment schedule for a loan whose total, yearly rate and term arrive as
 * intent extras. onCreate passes them to HouseLoanCalculationFormula.getPerMonthPrincipalInterest,
 * which returns one map per period. A ListView adapter renders each map's period number and
 * monthly amount. Without a rate extra the list stays empty.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.HouseLoanCalculationFormula;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RepaymentInfo extends BaseActivity {


    ListView mLvRepaymentInfo;
    List<Map<String, Object>> perMonthPrincipalInterest;
    String yearInterest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repayment_info);
        ButterKnife.bind(this);

        // Missing extras default to 0 for the amount and the term. The rate arrives as a string
        // that BigDecimal parses, so a non-numeric value throws NumberFormatException.
        double moneyTotalcontent = getIntent().getDoubleExtra("moneyTotalcontent", 0);
        yearInterest = getIntent().getStringExtra("yearInterest");
        int yearUnit = getIntent().getIntExtra("yearUnit", 0);
        // 没有利率时列表为空
        if (yearInterest != null) {
            // new BigDecimal(double) carries the double's exact binary value, e.g. 0.1 becomes
            // 0.1000000000000000055..., not the decimal that was typed.
            perMonthPrincipalInterest = HouseLoanCalculationFormula.getPerMonthPrincipalInterest(new BigDecimal(moneyTotalcontent), new BigDecimal(yearInterest), BigDecimal.ZERO, yearUnit);
        }
        mLvRepaymentInfo.setAdapter(new RepaymentInfoAdapter());
    }

    class RepaymentInfoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Keyed on yearInterest because perMonthPrincipalInterest stays null when no rate was
            // given.
            if (yearInterest == null) {
                return 0;
            } else {
                return perMonthPrincipalInterest.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return perMonthPrincipalInterest.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = LayoutInflater.from(RepaymentInfo.this);
            ViewHolder viewHolder;
            // Rows are inflated once and then recycled, and the ViewHolder stored in the tag
            // avoids repeating findViewById.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_repaymentinfo, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
                viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each map needs the keys "periods" and "monthResAndPri"; a missing key is shown as
            // the text "null".
            viewHolder.tv_month.setText(perMonthPrincipalInterest.get(position).get("periods") + "月");
            viewHolder.tv_money.setText("" + perMonthPrincipalInterest.get(position).get("monthResAndPri"));
            return convertView;
        }

        class ViewHolder {
            TextView tv_month;
            TextView tv_money;
        }
    }
}
