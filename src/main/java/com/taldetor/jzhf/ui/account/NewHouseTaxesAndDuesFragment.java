/*
 * Screen that estimates the total price and the purchase fees of a new home from a unit price and
 * an area. The user types the two numbers, picks a house type from a popup and toggles the
 * first-buy checkbox, which updates houseType and isFirstBuy. The calculate button reads the
 * inputs and derives the total price and five fees, with the deed tax rate depending on houseType,
 * isFirstBuy and area. It then fills the result text views and gives a ring chart slices sized by
 * each fee's share of the total. Views are bound in onCreateView and released in onDestroy.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.TaxCircleModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.widget.NewHouseTaxesAndDuesDialog;
import com.taldetor.jzhf.ui.account.widget.ShowRateRoundView;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.util.CustomerTextWatcher;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

import java.util.ArrayList;

public class NewHouseTaxesAndDuesFragment extends BaseFragment {

	/**
	 * These fields are set by the bind call in onCreateView; they are null before it and after
	 * onDestroy unbinds.
	 */
	@BindView(R.id.edit_unit_price)
	EditText mEditUnitPrice;
	@BindView(R.id.tv_house_type)
	TextView mTvHouseType;
	@BindView(R.id.rela_house_type)
	RelativeLayout mRelaHouseType;
	@BindView(R.id.check_is_first_buy)
	CheckBox mCheckIsFirstBuy;
	@BindView(R.id.rela_is_first_buy)
	RelativeLayout mRelaIsFirstBuy;
	@BindView(R.id.btn_calculate)
	Button mBtnCalculate;
	@BindView(R.id.tv_unit_price)
	TextView mTvUnitPrice;
	@BindView(R.id.tv_unit_price_unit)
	TextView mTvUnitPriceUnit;
	@BindView(R.id.tv_area)
	TextView mTvArea;
	@BindView(R.id.edit_area)
	EditText mEditArea;
	@BindView(R.id.tv_area_unit)
	TextView mTvAreaUnit;
	@BindView(R.id.srr_result)
	ShowRateRoundView mSrrResult;
	@BindView(R.id.ll_result)
	LinearLayout mLlResult;
	@BindView(R.id.sv_parent)
	ScrollView mSvParent;

	//计算结果
	@BindView(R.id.tv_total_house_price_result)
	TextView mTvTotalHousePriceResult;
	@BindView(R.id.tv_notarialFees_result)
	TextView mTvNotarialFeesResult;
	@BindView(R.id.tv_deedTax_result)
	TextView mTvDeedTaxResult;
	@BindView(R.id.tv_entrustHandlingCharge_result)
	TextView mTvEntrustHandlingChargeResult;
	@BindView(R.id.tv_dealHandlingCharge_result)
	TextView mTvDealHandlingChargeResult;
	@BindView(R.id.tv_maintain_tax_result)
	TextView mTvMaintainTaxResult;
	@BindView(R.id.tv_total_tax_result)
	TextView mTvTotalTaxResult;

	/**
	 * Kept from onCreateView so onDestroy can release the bindings.
	 */
	private Unbinder unbinder;
	/**
	 * Popup labels; an entry's index is the value stored in houseType, so index 0 matches
	 * houseType's default.
	 */
	private String[] houseTypes;
	// 普通住宅
	private int houseType = 0;

	/**
	 * Mirrors the checkbox and is changed only by onCheckedChanged; it is false until the box is
	 * first checked.
	 */
	private boolean isFirstBuy;

	/**
	 * Created on the first open and then reused, so the same window instance and its selected
	 * index persist across openings.
	 */
	private CustomerPopupWindow houseTypeWindow;

	private NewHouseTaxesAndDuesDialog newHouseTaxesAndDuesDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container attaches the returned view
		// itself.
		View view = inflater.inflate(R.layout.fragment_new_house_taxes_and_dues, container, false);
		// Binding must happen before onViewCreated calls initData, which uses the bound edit
		// fields.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initData();
	}

	private void initData() {
		houseTypes = new String[]{"普通住宅", "非普通住宅"};
		// Both inputs get the same CustomerTextWatcher, configured with the two_decimal_places
		// string resource.
		mEditUnitPrice.addTextChangedListener(new CustomerTextWatcher(mEditUnitPrice, getString(R.string.two_decimal_places)));
		mEditArea.addTextChangedListener(new CustomerTextWatcher(mEditArea, getString(R.string.two_decimal_places)));
	}

	@OnClick({R.id.rela_house_type, R.id.rela_is_first_buy, R.id.btn_calculate})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rela_house_type:
				showHouseTypeWindow();
				break;
			case R.id.rela_is_first_buy:
				// The checkbox is flipped rather than isFirstBuy itself, so the checked listener
				// updates isFirstBuy and the box and the flag stay in step.
				mCheckIsFirstBuy.setChecked(!mCheckIsFirstBuy.isChecked());
				break;
			case R.id.btn_calculate:
				calculate();
				break;
		}
	}


	/**
	 * 计算房屋总价及税费
	 */
	private void calculate() {
		// These checks use untrimmed text, so whitespace-only input passes them and then counts as
		// 0.0 because the trimmed checks below skip parsing.
		if (TextUtils.isEmpty(mEditUnitPrice.getText().toString())) {
			PromptUtil.showToast("请输入房屋单价");
			return;
		}
		if (TextUtils.isEmpty(mEditArea.getText().toString())) {
			PromptUtil.showToast("请输入房屋面积");
			return;
		}

		Double houseUnitPrice = 0.0;
		String houseUnitPriceStr = mEditUnitPrice.getText().toString().trim();
		if (!TextUtils.isEmpty(houseUnitPriceStr)) {
			houseUnitPrice = Double.valueOf(houseUnitPriceStr);
		}
		Double area = 0.0;
		String areaStr = mEditArea.getText().toString().trim();
		if (!TextUtils.isEmpty(areaStr)) {
			area = Double.valueOf(areaStr);
		}
		// Example: unit price 10000 and area 100 give a total of 1000000, notarial and entrust
		// fees of 3000 each, maintenance of 30000, a deal charge of 500 and, for an ordinary first
		// buy, deed tax of 15000.
		Double houseTotalPrice = houseUnitPrice * area;
		//公证费
		Double notarialFees = houseTotalPrice * 0.003;
		//契税
		Double deedTax = houseTotalPrice * getDeedTaxRate(area);
		//委托过户手续费
		Double entrustHandlingCharge = houseTotalPrice * 0.003;
		//办理过户手续费
		Double dealHandlingCharge = getDealHandlingCharge(area);
		//维修基金
		Double maintainTax = houseTotalPrice * 0.03;
		// The fees are passed unrounded; rounding for display and for the total is left to
		// StringUtil.
		showTaxesAndDuesDialog(houseTotalPrice, notarialFees, deedTax, entrustHandlingCharge, dealHandlingCharge, maintainTax);

	}

	/**
	 * 结果展示
	 */
	private void showTaxesAndDuesDialog(Double houseTotalPrice, Double notarialFees, Double deedTax, Double entrustHandlingCharge, Double dealHandlingCharge, Double maintainTax) {
		//展开图表
		if (mLlResult.getVisibility() == View.GONE){
			// The view scrolls only when the result panel is first revealed; later calculations
			// leave the scroll position as it is.
			mSvParent.smoothScrollTo(0,500);
		}
		mLlResult.setVisibility(View.VISIBLE);

		// The total sums the StringUtil-converted fees rather than the raw ones, and it excludes
		// the house price itself.
		Double totalTax = StringUtil.taxTransfomerToDouble(notarialFees)
				+ StringUtil.taxTransfomerToDouble(deedTax)
				+ StringUtil.taxTransfomerToDouble(entrustHandlingCharge)
				+ StringUtil.taxTransfomerToDouble(dealHandlingCharge)
				+ StringUtil.taxTransfomerToDouble(maintainTax);

		mTvNotarialFeesResult.setText(StringUtil.taxTransfomer(notarialFees) + "元");

		mTvDeedTaxResult.setText(StringUtil.taxTransfomer(deedTax) + "元");

		mTvEntrustHandlingChargeResult.setText(StringUtil.taxTransfomer(entrustHandlingCharge) + "元");

		mTvDealHandlingChargeResult.setText(StringUtil.taxTransfomer(dealHandlingCharge) + "元");

		mTvMaintainTaxResult.setText(StringUtil.taxTransfomer(maintainTax) + "元");

		mTvTotalTaxResult.setText(StringUtil.taxTransfomer(totalTax) + "元");

		// Converted to units of ten thousand; for example, 1000000 becomes 100 before formatting,
		// followed by the 万 suffix.
		mTvTotalHousePriceResult.setText(StringUtil.taxTransfomer(houseTotalPrice / 10000) + "万");

		// Each slice sweeps fee / totalTax * 360 degrees. The first starts at 270, and each later
		// one starts at the previous model's getStartdegree() plus getEndegree(), so the slices
		// follow one another around the ring.
		TaxCircleModel taxCircleModel1 = new TaxCircleModel("#efd66f", 270f, (float) (notarialFees / totalTax * 360));
		TaxCircleModel taxCircleModel2 = new TaxCircleModel("#8ce767", taxCircleModel1.getStartdegree() + taxCircleModel1.getEndegree(), (float) (deedTax / totalTax * 360));
		TaxCircleModel taxCircleModel3 = new TaxCircleModel("#9374ed", taxCircleModel2.getStartdegree() + taxCircleModel2.getEndegree(), (float) (entrustHandlingCharge / totalTax * 360));
		TaxCircleModel taxCircleModel4 = new TaxCircleModel("#c8ee72", taxCircleModel3.getStartdegree() + taxCircleModel3.getEndegree(), (float) (dealHandlingCharge / totalTax * 360));
		TaxCircleModel taxCircleModel5 = new TaxCircleModel("#cc8bee", taxCircleModel4.getStartdegree() + taxCircleModel4.getEndegree(), (float) (maintainTax / totalTax * 360));

		// List order matches the chaining order above, which is the order the ring's slices
		// follow.
		ArrayList<TaxCircleModel> taxCircleModelList = new ArrayList<TaxCircleModel>();
		taxCircleModelList.add(taxCircleModel1);
		taxCircleModelList.add(taxCircleModel2);
		taxCircleModelList.add(taxCircleModel3);
		taxCircleModelList.add(taxCircleModel4);
		taxCircleModelList.add(taxCircleModel5);

		mSrrResult.setTaxCircleModels(taxCircleModelList);
	}

	/**
	 * 办理过户手续费
	 */
	private Double getDealHandlingCharge(Double area) {
		// The bound is inclusive: an area of exactly 120 costs 500, while 120.01 costs 1500.
		Double dealHandlingCharge = 0D;
		if (area <= 120) {
			dealHandlingCharge = 500D;
		} else {
			dealHandlingCharge = 1500D;
		}
		return dealHandlingCharge;
	}

	/**
	 * 契税率
	 */
	private Double getDeedTaxRate(Double area) {
		// The 0.03 default applies to the non-ordinary type and to any purchase that is not a
		// first buy. An ordinary first buy under 90 gets 0.01 and from 90 up gets 0.015; for
		// example, 89.99 gives 0.01 and 90 gives 0.015.
		Double deedTaxRate = 0.03;
		//普通住宅
		if (houseType == 0) {
			//房屋面积小于90平
			if (area < 90) {
				if (isFirstBuy) {
					deedTaxRate = 0.01;
				}
			} else {
				if (isFirstBuy) {
					deedTaxRate = 0.015;
				}
			}
		}
		return deedTaxRate;
	}

	/**
	 * Bound to the checkbox's checked listener, so it runs both for taps on the box and for the
	 * row toggle in onClick.
	 */
	@OnCheckedChanged(R.id.check_is_first_buy)
	void onCheckedChanged(boolean isChecked) {
		//第一次购买
		isFirstBuy = isChecked;
	}

	/**
	 * 房屋性质
	 */
	private void showHouseTypeWindow() {
		// The keyboard is hidden first so it does not cover the popup shown at the bottom.
		KeyboardHelper.hideKeyboard(getActivity());
		if (houseTypeWindow == null) {
			// The initial index 0 matches houseType's default of 0, the first label.
			houseTypeWindow = new CustomerPopupWindow(getActivity(), "房屋性质", houseTypes, 0, null, new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					houseTypeWindow.setIndex(position);
					mTvHouseType.setText(houseTypes[position]);
					// The house type changes only here, and getDeedTaxRate reads it on the next
					// calculation.
					houseType = position;
					houseTypeWindow.dismiss();
				}
			});
			houseTypeWindow.showCancel(false);
		}
		// The popup is shown on every open, anchored to mTvHouseType with bottom gravity.
		houseTypeWindow.showAtLocation(mTvHouseType, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the bindings by clearing the view fields and listeners; a second unbind on the
		// same handle would throw.
		unbinder.unbind();
	}
}
