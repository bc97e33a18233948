/*
 * Collects the criteria of an entrust request (area, house type with decoration, and budget)
 * through a dialog and two pickers, and exposes the choices through getters. After the view is
 * bound, onViewCreated reads caseType from the arguments and loads the type and decoration arrays.
 * For caseType "3" or "4" it also loads a five-row budget table chosen by the current city's
 * grade. Taps reach showDialog, clickHouseTypeAndFitment and clickHousePrice through the binder,
 * and the budget picker needs a house type first because the type id selects the budget row. After
 * the area or budget changes, setSubmitBtnStatus checks the collected values and tells the host
 * ExclusiveEntrustActivity whether submission is allowed.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.ui.entrust.widget.ChooseSectionsDialog;
import com.taldetor.jzhf.ui.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 独家委托信息Fragment
 */

public class ExclusiveEntrustFragment extends Fragment {

    //业务类型
    private String caseType;
    //显示地址的View
    TextView mTvAddress;
    //选择商圈的对话框
    private ChooseSectionsDialog chooseSectionsDialog;
    //戶型與裝修
    TextView mTvFitment;

    /**
     * House type labels, with their ids at the same positions in houseTypeArrayId; the picker
     * position the user chooses indexes both arrays.
     */
    private String[] houseTypeArray;
    /**
     * Decoration choices held as a single row, so the picker's second column offers the same list
     * whichever house type is picked, and the listener reads row 0 only.
     */
    private String[][] houseFitmentArray;
    private String[] houseTypeArrayId;
    /**
     * Ids for houseFitmentArray, same shape, read by position as houseFitmentArrayId[0][position].
     */
    private String[][] houseFitmentArrayId;
    /**
     * Created on first use and reused; each opening sets a fresh selection listener on the same
     * picker.
     */
    private OptionsPickerView houseTypeAndFitmentOptions;
    /**
     * Area values are set from the dialog's first selected section; regionName is empty when that
     * section has no parent region.
     */
    private String regionName;
    private String sectionName;
    private String regionId;
    private String sectionId;
    //戶型
    private String houseTypeId;
    //裝修
    private String houseFitmentId;
    /**
     * caseType travels in the arguments Bundle rather than through a constructor, so it survives
     * the system recreating the fragment; onViewCreated reads it back.
     */
    public static ExclusiveEntrustFragment newInstance(String caseType) {
        ExclusiveEntrustFragment exclusiveEntrustFragment = new ExclusiveEntrustFragment();
        Bundle args = new Bundle();
        args.putString("caseType",caseType);
        exclusiveEntrustFragment.setArguments(args);
        return exclusiveEntrustFragment;
    }

    TextView mTvPrice;
    /**
     * Five budget rows, one per house type row, picked by city grade. It stays null when caseType
     * is neither "3" nor "4", and holds five null rows when the grade is not "1" to "4".
     */
    private String[][] housePriceArray;
    private OptionsPickerView housePriceOptions;
    /**
     * Budget bounds as digit strings cut from the chosen label by setHousePrice; an open-ended
     * label gets the string "0" for its missing bound.
     */
    private String priceL;
    private String priceH;

    /**
     * Returned by the binder in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    //是否帮选
    private boolean isHelp = true;

    public ExclusiveEntrustFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemnt_exclusive_entrust, container, false);
        // Binding happens here, before onViewCreated, because initializationHousePrice writes the
        // hint to mTvPrice.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; caseType then stays
        // null and no budget table is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            caseType = bundle.getString("caseType");
        }
        initializationHouseTypeAndFitment();
        // The current city's grade picks which budget tables load; when caseType is "3" or "4", a
        // null grade throws in the string switch of getSaleData or getLeaseData.
        String cityLevelGrade = CommonRepository.getInstance().getCurrentLocate().getCityLevelGrade();
        initializationHousePrice(cityLevelGrade);
    }

    /**
     * 初始化户型，装修数据
     */
    private void initializationHouseTypeAndFitment() {
        houseTypeArray = getActivity().getApplicationContext().getResources().getStringArray(R.array.claim_sale_array);
        houseTypeArrayId = getActivity().getApplicationContext().getResources().getStringArray(R.array.claim_sale_array_id);
        String[] houseFitment1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.decoration_array);
        // Wrapping the single decoration array as a one-row 2D array fits the two-level setPicker
        // call in showSelectHouseTypeAndFitment.
        houseFitmentArray = new String[][]{houseFitment1};
        String[] houseFitmentID = getActivity().getApplicationContext().getResources().getStringArray(R.array.decoration_array_id);
        houseFitmentArrayId = new String[][]{houseFitmentID};
    }


    /**
     * 显示选择商圈的对话框
     */
    void showDialog() {
        // Regions of the current city are read on every call but passed to the dialog only when it
        // is first created, so an existing dialog keeps the list it was built with.
        List<CityModel.RegListBean> list = CommonRepository.getInstance().getCurrentLocate().getRegList();
        // The dialog and its subscription are created once and later taps only show it again, so
        // the result callback is never subscribed twice.
        if (chooseSectionsDialog == null) {
            chooseSectionsDialog = new ChooseSectionsDialog(getActivity(), list, new ArrayList<>(),true);
            chooseSectionsDialog.show();
            chooseSectionsDialog.setTitle("选择商圈");
            //订阅对话框提交点击后 Subject的回调
            chooseSectionsDialog.getPublishSubject().subscribe(beans -> {
                // Only the first selected section is used.
                CityModel.RegListBean.SectionsBean sectionsBean = beans.get(0);
                //区域名字
                String regName = "";
                CityModel.RegListBean parentReg = sectionsBean.getParentReg();
                if (parentReg != null) {
                    regName = parentReg.getRegName();
                }
                this.regionName = regName;
                this.sectionName = sectionsBean.getSectionName();
                //地址
                if(!"不限".equals(sectionsBean.getSectionName())) {
                    // For region A and section B the text is "A-B附近"; a section named "不限" shows
                    // only "A附近", and a missing parent region leaves the text starting with "-".
                    mTvAddress.setText(regName + "-" + sectionsBean.getSectionName() + "附近");
                }else{
                    mTvAddress.setText(regName+"附近");
                }
                // Stores the ids and rechecks whether submission is allowed; the names above serve
                // only the text and the getters.
                setHouseLocationInfo(sectionsBean);
            });
        } else {
            chooseSectionsDialog.show();
        }
    }

    /**
     * 點擊戶型裝修
     */
    void clickHouseTypeAndFitment() {
        // Converted on every tap; if the arrays were never loaded, changeArrays returns null and
        // the picker does not open.
        ArrayList<String> houseTypeArrays = changeArrays(houseTypeArray);
        ArrayList<ArrayList<String>> houseFitmentArrays = changeArrays(houseFitmentArray);
        showSelectHouseTypeAndFitment(houseTypeArrays, houseFitmentArrays);

    }

    /**
     * 点击预算
     */
    void clickHousePrice() {

        // The budget row depends on houseTypeId, so the budget picker is refused until a house
        // type is chosen.
        if (TextUtils.isEmpty(houseTypeId)) {
            Toast.makeText(getActivity(), "请选择户型与装修", Toast.LENGTH_SHORT).show();
            return;
        }
        // Null when caseType loaded no budget table, in which case showSelectHousePrice returns at
        // once.
        ArrayList<ArrayList<String>> arrays = changeArrays(housePriceArray);

        showSelectHousePrice(arrays,houseTypeId);
    }

    /**
     * 初始预算
     *
     * @param cityLevelGrade 城市等级
     */
    private void initializationHousePrice(String cityLevelGrade) {
        // Only "3" (sale, in 万元) and "4" (lease, in 元) load budgets and set the hint; any other
        // caseType leaves housePriceArray null.
        if("3".equals(caseType)){//售价
            getSaleData(cityLevelGrade);
            mTvPrice.setHint("您的预算(万元)");
        }
        if("4".equals(caseType)){//租金
            getLeaseData(cityLevelGrade);
            mTvPrice.setHint("您的预算(元)");
        }
    }

    /**
     * sectionId is stored for the getter, but the submit check needs only regionId.
     */
    private void setHouseLocationInfo(CityModel.RegListBean.SectionsBean sectionsBean) {
        regionId = sectionsBean.getRegId();
        sectionId = sectionsBean.getSectionId();
        setSubmitBtnStatus();
    }

    //租房
    private void getLeaseData(String cityLevelGrade) {
        // Always five rows, filled per grade below; row i holds the budgets for house type id i+1,
        // with id 6 sharing row 4.
        housePriceArray = new String[5][];
        // Grades "1" to "4" map to 0..3. Any other grade keeps -1, which matches no case, so all
        // five rows stay null.
        int index = -1;
        switch (cityLevelGrade) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
        }
        switch (index) {
            case 0:
                String[] rmb1_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb1_array_1);
                String[] rmb2_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb2_array_1);
                String[] rmb3_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb3_array_1);
                String[] rmb4_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb4_array_1);
                String[] rmb5_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb5_array_1);

                housePriceArray[0] = rmb1_array_1;
                housePriceArray[1] = rmb2_array_1;
                housePriceArray[2] = rmb3_array_1;
                housePriceArray[3] = rmb4_array_1;
                housePriceArray[4] = rmb5_array_1;
                break;
            case 1:
                String[] rmb1_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb1_array_2);
                String[] rmb2_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb2_array_2);
                String[] rmb3_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb3_array_2);
                String[] rmb4_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb4_array_2);
                String[] rmb5_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb5_array_2);
                housePriceArray[0] = rmb1_array_2;
                housePriceArray[1] = rmb2_array_2;
                housePriceArray[2] = rmb3_array_2;
                housePriceArray[3] = rmb4_array_2;
                housePriceArray[4] = rmb5_array_2;
                break;
            case 2:
                String[] rmb1_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb1_array_3);
                String[] rmb2_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb2_array_3);
                String[] rmb3_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb3_array_3);
                String[] rmb4_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb4_array_3);
                String[] rmb5_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb5_array_3);
                housePriceArray[0] = rmb1_array_3;
                housePriceArray[1] = rmb2_array_3;
                housePriceArray[2] = rmb3_array_3;
                housePriceArray[3] = rmb4_array_3;
                housePriceArray[4] = rmb5_array_3;
                break;
            case 3:
                String[] rmb1_array_4 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb1_array_4);
                String[] rmb2_array_4 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb2_array_4);
                String[] rmb3_array_4 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb3_array_4);
                String[] rmb4_array_4 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb4_array_4);
                String[] rmb5_array_4 = getActivity().getApplicationContext().getResources().getStringArray(R.array.lease_rmb5_array_4);
                housePriceArray[0] = rmb1_array_4;
                housePriceArray[1] = rmb2_array_4;
                housePriceArray[2] = rmb3_array_4;
                housePriceArray[3] = rmb4_array_4;
                housePriceArray[4] = rmb5_array_4;
                break;
        }
    }

    //售房
    private void getSaleData(String cityLevelGrade) {
        // Same layout as getLeaseData but with the sale arrays; grade "4" uses the sale_rmb*_array
        // set without a suffix.
        housePriceArray = new String[5][];
        int index = -1;
        switch (cityLevelGrade) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
        }
        switch (index) {
            case 0:
                String[] rmb1_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb1_array_1);
                String[] rmb2_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb2_array_1);
                String[] rmb3_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb3_array_1);
                String[] rmb4_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb4_array_1);
                String[] rmb5_array_1 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb5_array_1);
                housePriceArray[0] = rmb1_array_1;
                housePriceArray[1] = rmb2_array_1;
                housePriceArray[2] = rmb3_array_1;
                housePriceArray[3] = rmb4_array_1;
                housePriceArray[4] = rmb5_array_1;
                break;
            case 1:
                String[] rmb1_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb1_array_2);
                String[] rmb2_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb2_array_2);
                String[] rmb3_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb3_array_2);
                String[] rmb4_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb4_array_2);
                String[] rmb5_array_2 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb5_array_2);
                housePriceArray[0] = rmb1_array_2;
                housePriceArray[1] = rmb2_array_2;
                housePriceArray[2] = rmb3_array_2;
                housePriceArray[3] = rmb4_array_2;
                housePriceArray[4] = rmb5_array_2;
                break;
            case 2:
                String[] rmb1_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb1_array_3);
                String[] rmb2_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb2_array_3);
                String[] rmb3_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb3_array_3);
                String[] rmb4_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb4_array_3);
                String[] rmb5_array_3 = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb5_array_3);
                housePriceArray[0] = rmb1_array_3;
                housePriceArray[1] = rmb2_array_3;
                housePriceArray[2] = rmb3_array_3;
                housePriceArray[3] = rmb4_array_3;
                housePriceArray[4] = rmb5_array_3;
                break;
            case 3:
                String[] rmb1_array = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb1_array);
                String[] rmb2_array = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb2_array);
                String[] rmb3_array = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb3_array);
                String[] rmb4_array = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb4_array);
                String[] rmb5_array = getActivity().getApplicationContext().getResources().getStringArray(R.array.sale_rmb5_array);
                housePriceArray[0] = rmb1_array;
                housePriceArray[1] = rmb2_array;
                housePriceArray[2] = rmb3_array;
                housePriceArray[3] = rmb4_array;
                housePriceArray[4] = rmb5_array;
                break;
        }
    }

    /**
     * Last chosen budget position, preselected when the picker reopens; it is shared across all
     * house types.
     */
    private int housePricePosition = 0;

    /**
     * 选择价格对话框
     */
    private void showSelectHousePrice(ArrayList<ArrayList<String>> arrays, String houseTypeId) {
        // Null when no budget table was loaded for this caseType.
        if (arrays == null) {
            return;
        }
        if (housePriceOptions == null) {
            housePriceOptions = new OptionsPickerView(getActivity());
        }
        // The house type id picks the budget row: ids 1 to 5 give rows 0 to 4, and id 6 is folded
        // onto 5, e.g. id "6" gives temp 5 and then arrays.get(4). A non-numeric id throws
        // NumberFormatException.
        int temp = Integer.valueOf(houseTypeId).intValue() == 6?5:Integer.valueOf(houseTypeId);
        housePriceOptions.setPicker(arrays.get(temp-1));
        housePriceOptions.setTitle("请选择预算");
        housePriceOptions.setCyclic(false, false, false);
        housePriceOptions.setSelectOptions(housePricePosition);
        housePriceOptions.show();
        // The listener is replaced on each opening and captures this call's arrays and temp, so
        // the label is read from the row the picker showed.
        housePriceOptions.setOnoptionsSelectListener((options1, option2, option3) -> {
            housePricePosition = options1;
            String priceString = arrays.get(temp-1).get(options1);
            mTvPrice.setText(priceString);
            setHousePrice(priceString);
        });
    }

    /**
     * 设置价格
     *
     * @param priceString
     */
    private void setHousePrice(String priceString) {
        // Cuts the label after its last '0' to drop the unit text, e.g. "100-200万" becomes
        // "100-200" and "500万以上" becomes "500". A label with no '0' yields an empty string.
        String lowPrice = priceString.substring(0, priceString.lastIndexOf("0") + 1);
        //判断是区间类型
        String[] split = lowPrice.split("-");
        // A dash marks a range: "100-200" splits into "100" and "200", each cut after its last '0'
        // again, giving priceL "100" and priceH "200".
        if (split.length > 1) {
            priceL = split[0].substring(0, split[0].lastIndexOf("0") + 1);
            priceH = split[1].substring(0, split[1].lastIndexOf("0") + 1);
        } else {
            // Open-ended labels: "以上" sets the low bound and "0" as the high one, and "以下" does
            // the reverse. A label matching neither keeps the earlier priceL and priceH.
            if (priceString.contains("以上")) {
                priceL = lowPrice;
                priceH = "0";
            }
            if (priceString.contains("以下")) {
                priceL = "0";
                priceH = lowPrice;
            }
        }
        // Rechecked after each budget choice so the submit state follows the latest values.
        setSubmitBtnStatus();
    }

    /**
     * Remembered positions for type and fitment, restored when the picker reopens; the listener
     * also uses them to index houseTypeArrayId and houseFitmentArrayId[0].
     */
    private int houseTypePostion = 0;
    private int houseFitmentPostion = 0;

    /**
     * 显示对话框选择户型和装修状况
     *
     * @param houseType
     * @param houseFitment
     */
    private void showSelectHouseTypeAndFitment(ArrayList<String> houseType, ArrayList<ArrayList<String>> houseFitment){
        // Null when the arrays were never loaded in onViewCreated.
        if (houseType == null || houseFitment == null) {
            return;
        }
        if (houseTypeAndFitmentOptions == null) {
            houseTypeAndFitmentOptions = new OptionsPickerView(getActivity());
        }
        houseTypeAndFitmentOptions.setPicker(houseType, houseFitment, false);
        houseTypeAndFitmentOptions.setTitle("选择户型与装修");
        houseTypeAndFitmentOptions.setCyclic(false, false, false);
        houseTypeAndFitmentOptions.setSelectOptions(houseTypePostion, houseFitmentPostion);
        houseTypeAndFitmentOptions.show();
        houseTypeAndFitmentOptions.setOnoptionsSelectListener((options1, option2, option3) -> {
            houseTypePostion = options1;
            houseFitmentPostion = option2;
            String type = houseType.get(houseTypePostion);
            // The fitment comes from row 0 whatever type is picked, since houseFitment has one
            // row.
            String fitment = houseFitment.get(0).get(houseFitmentPostion);
            mTvFitment.setText(type + " " + fitment);
            // Ids are looked up by the same positions as the labels, so each id array must keep
            // the order and length of its label array.
            houseFitmentId = houseFitmentArrayId[0][houseFitmentPostion];
            houseTypeId = houseTypeArrayId[houseTypePostion];
            // A new type can mean a new budget row, so the old budget text is cleared; priceL,
            // priceH and the submit state are not changed here.
            mTvPrice.setText(null);
        });

    }

    /**
     * Copies the array into a new list; a null array gives null.
     */
    private ArrayList<String> changeArrays(String[] array) {
        if (array == null) return null;
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, array);
        return list;
    }

    /**
     * Each row is converted with the one-dimensional overload, so a null row becomes a null entry
     * rather than an empty list.
     */
    public ArrayList<ArrayList<String>> changeArrays(String[][] array) {
        if (array == null) return null;
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        for (String[] anArray : array) {
            list.add(changeArrays(anArray));
        }

        return list;
    }

    //验证按钮是否可以点击
    private void setSubmitBtnStatus() {
        // Submit is allowed only when region, type, fitment and both price bounds are set; an
        // open-ended budget passes because its missing bound is the string "0", not empty.
        // sectionId is not checked.
        if (!TextUtils.isEmpty(regionId) && !TextUtils.isEmpty(houseTypeId) && !TextUtils.isEmpty(houseFitmentId)
                && !TextUtils.isEmpty(priceL) && !TextUtils.isEmpty(priceH)) {
            // isHelp is the inverse of this check and stays true while any value is missing.
            isHelp = false;
            // Only an ExclusiveEntrustActivity host is told; instanceof is false for null, so with
            // another host or none only isHelp changes.
            if(getActivity()!=null && getActivity() instanceof ExclusiveEntrustActivity) {
                ((ExclusiveEntrustActivity) getActivity()).setSubmitBtnStatus(true);// 可以提交
            }
        } else {
            isHelp = true;
            if(getActivity()!=null && getActivity() instanceof ExclusiveEntrustActivity) {
                ((ExclusiveEntrustActivity) getActivity()).setSubmitBtnStatus(false);
            }
        }


    }

    /**
     * The getters expose the chosen values; each is null until its dialog or picker has set it.
     */
    public String getCaseType() {
        return caseType;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public String getHouseFitmentId() {
        return houseFitmentId;
    }

    public String getPriceL() {
        return priceL;
    }

    public String getPriceH() {
        return priceH;
    }

    /**
     * True until setSubmitBtnStatus finds every required value present.
     */
    public boolean isHelp() {
        return isHelp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the click listeners and view fields bound in onCreateView; the next onCreateView
        // replaces the unbinder with a new one.
        unbinder.unbind();
    }
}
