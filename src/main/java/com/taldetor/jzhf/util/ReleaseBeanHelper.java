/*
 * Copies the fields of a house detail record into a release form bean, turning codes into display
 * labels and single area and price figures into low and high range ends. initHouseData stores the
 * bean in releaseInfo, fills region, usage, fitment, room, area and price in turn, and returns
 * that same bean. Range bounds come from integer arrays in resources; for price, getRange first
 * loads the array that fits the rental or sale type and the current city grade. The private range
 * helpers write the high end straight into releaseInfo, so they only work after initHouseData has
 * set it.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.text.TextUtils;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseBeanHelper {

    /**
     * Bounds loaded by getRange and read by the price step; when the city grade is not "1" to "4"
     * it keeps whatever an earlier call loaded.
     */
    private int[] priceArray;
    Context context;
    /**
     * The same object as the bean passed to initHouseData; the range helpers write Price_h and
     * BuiltArea_h through it.
     */
    private ReleaseBean releaseInfo;
    public  ReleaseBeanHelper(Context context){
        this.context=context;
    }

    /**
     * Fills bean in place. Each field group is set only when its source value is recognised, so
     * unknown codes leave what the bean already held; the last four assignments run on every call.
     */
    public ReleaseBean initHouseData(ReleaseBean bean, HouseDetailsModel houseDetailsModel) {
        releaseInfo= bean;

        //区域
        if (!TextUtils.isEmpty(houseDetailsModel.getBuildRegionId())){
            //主要区域判断
            String regionName = getRegionName(houseDetailsModel.getBuildRegionId());
            // The region is taken only when the id is not "0" and the current city's region list
            // gives a name equal to the record's own region name; otherwise region and section
            // fields stay untouched.
            if (!TextUtils.isEmpty(houseDetailsModel.getBuildRegionId()) && !"0".equals(houseDetailsModel.getBuildRegionId()) &&
                    regionName != null && regionName.equals(houseDetailsModel.getRegionName()) && !TextUtils.isEmpty(houseDetailsModel.getRegionName())){
                bean.setReg_id(houseDetailsModel.getBuildRegionId());
                bean.setReg_name(houseDetailsModel.getRegionName());
                ArrayList<String> section_ids = new ArrayList<>();
                section_ids.add(houseDetailsModel.getSectionId());
                bean.setSection_ids(section_ids);
                ArrayList<String> section_names = new ArrayList<>();
                section_names.add(houseDetailsModel.getSectionName());
                bean.setSection_names(section_names);
            }
        }

        //住宅类型
        String houseUseage = houseDetailsModel.getHouseUseage();
        if (!TextUtils.isEmpty(houseUseage)){
            // Codes "1" to "3" take the label at position code minus one in entrust_useage, so "2"
            // reads index 1; codes other than these and "8" leave usage unset.
            if ("1".equals(houseUseage)||"2".equals(houseUseage)||"3".equals(houseUseage)){
                bean.setUseageVal(houseUseage);
                String[] array = context.getResources().getStringArray(R.array.entrust_useage);
                // If the array is shorter than the code needs, the index error is caught and
                // useageVal stays set without a label.
                try {
                    bean.setUseageCn(array[Integer.valueOf(houseUseage)-1]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if("8".equals(houseUseage)){
                bean.setUseageVal(houseUseage);
                String[] array = context.getResources().getStringArray(R.array.entrust_useage);
                try {
                    bean.setUseageCn(array[array.length-1]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        //房源装修
        String houseFitment = houseDetailsModel.getHouseFitment();
        if (!TextUtils.isEmpty(houseFitment)){
            // Only fitment codes 1, 2, 3, 6 and 7 get a fixed label; any other code leaves the
            // fitment fields unset.
            if ("2".equals(houseFitment)){
                bean.setFitment_id(houseDetailsModel.getHouseFitment());
                bean.setFitment_name("简装");
            }else if ("3".equals(houseFitment)){
                bean.setFitment_id(houseDetailsModel.getHouseFitment());
                bean.setFitment_name("精装");
            }else if ("6".equals(houseFitment)){
                bean.setFitment_id(houseDetailsModel.getHouseFitment());
                bean.setFitment_name("豪装");
            }else if ("1".equals(houseFitment)){
                bean.setFitment_id(houseDetailsModel.getHouseFitment());
                bean.setFitment_name("毛坯");
            }else if ("7".equals(houseFitment)){
                bean.setFitment_id(houseDetailsModel.getHouseFitment());
                bean.setFitment_name("装修不限");
            }
        }

        //房间
        String houseRoom = houseDetailsModel.getHouseRoom();
        // Room codes "1" to "6" map to fixed labels, with "6" meaning more than five rooms;
        // putting the literal first lets a null code fall through.
        if ("1".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("一室");
        }else if ("2".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("二室");
        }else if ("3".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("三室");
        }else if ("4".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("四室");
        }else if ("5".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("五室");
        }else if ("6".equals(houseRoom)){
            bean.setRoom_id(houseRoom);
            bean.setRoom_name("五室以上");
        }

        //面积
        String houseArea = houseDetailsModel.getHouseArea();
        if (!TextUtils.isEmpty(houseArea)){
            // The comparisons treat built_area indices 0 to 4 as rising bounds; a shorter array
            // throws inside the try and falls back to the raw text.
            int[] areaArrary = context.getResources().getIntArray(R.array.built_area);
            try {
                // The area is formatted with the "##0" pattern by NumberHelper and parsed; it
                // stays the low end unless a branch below replaces it.
                Integer a = Integer.valueOf(NumberHelper.formatNumber(houseArea, "##0"));
                bean.setBuiltArea(a.toString());
                // At or below the first bound the range becomes 0 up to that bound, e.g. a first
                // bound of 50 and an area of 40 give 0 to 50.
                if (a.intValue() <= areaArrary[0]) {
                    bean.setBuiltArea("0");
                    bean.setBuiltArea_h("" + areaArrary[0]);
				} else if (areaArrary[1] == a.intValue()) {
					setAreaForInt(areaArrary[2], areaArrary[1], areaArrary[0]);
				} else if (areaArrary[2] == a.intValue()) {
					setAreaForInt(areaArrary[3], areaArrary[2], areaArrary[1]);
				} else if (areaArrary[3] == a.intValue()) {
					setAreaForInt(areaArrary[4], areaArrary[3], areaArrary[2]);
                } else if (areaArrary[0] < a.intValue() && a.intValue() < areaArrary[1]) {
                    setArea(areaArrary[1], areaArrary[0], a);
                }else if (areaArrary[1] < a.intValue() && a.intValue() < areaArrary[2]) {
                    setArea(areaArrary[2], areaArrary[1], a);
                }else if (areaArrary[2] < a.intValue() && a.intValue() < areaArrary[3]) {
                    setArea(areaArrary[3], areaArrary[2], a);
                }else if (areaArrary[3] < a.intValue() && a.intValue() < areaArrary[4]) {
                    setArea(areaArrary[4], areaArrary[3], a);
                } else if (a.intValue() >= areaArrary[4]) {
                    bean.setBuiltArea(""+areaArrary[4]);
                    bean.setBuiltArea_h("0");
                }else{
                    bean.setBuiltArea(houseArea);
                    bean.setBuiltArea_h(houseArea);
                }
            }catch (Exception e){
                e.printStackTrace();
                bean.setBuiltArea(houseArea);
                bean.setBuiltArea_h(houseArea);
            }
        }

        //价格
        String houseTotalPrice = houseDetailsModel.getHouseTotalPrice();
        if (!TextUtils.isEmpty(houseTotalPrice)){
            //获取价格的范围
            getRange();
            try {
                Integer price = Integer.valueOf(NumberHelper.formatNumber(houseTotalPrice, "##0"));
                bean.setPrice(price.toString());
                // These tiers follow the area tiers above, but the helpers round the high end to
                // hundreds for type "4" and to tens otherwise.
                if (price.intValue() <= priceArray[0]){
                    bean.setPrice("0");
                    bean.setPrice_h(""+priceArray[0]);
                    //下面各等级的出价
				} else if (priceArray[1] == price.intValue()) {
					setPriceForInt(priceArray[2], priceArray[1], priceArray[0]);
				} else if (priceArray[2] == price.intValue()) {
					setPriceForInt(priceArray[3], priceArray[2], priceArray[1]);
				} else if (priceArray[3] == price.intValue()) {
					setPriceForInt(priceArray[4], priceArray[3], priceArray[2]);
                } else if (priceArray[0] < price.intValue() && price.intValue() < priceArray[1]) {
                    setPrice(priceArray[1], priceArray[0], price);
                }else if (priceArray[1] < price.intValue() && price.intValue() < priceArray[2]) {
                    setPrice(priceArray[2], priceArray[1], price);
                }else if (priceArray[2] < price.intValue() && price.intValue() < priceArray[3]) {
                    setPrice(priceArray[3], priceArray[2], price);
                }else if (priceArray[3] < price.intValue() && price.intValue() < priceArray[4]) {
                    setPrice(priceArray[4], priceArray[3], price);
                } else if (price.intValue() >= priceArray[4]) {
                    bean.setPrice(""+priceArray[4]);
                    bean.setPrice_h("0");
                }else{
                    bean.setPrice(houseTotalPrice);
                    bean.setPrice_h(houseTotalPrice);
                }
            }catch (Exception e){
                e.printStackTrace();
                bean.setPrice(houseTotalPrice);
                bean.setPrice_h(houseTotalPrice);
            }
        }

        bean.setSex_id("0");

        //vipCaseId来源
        bean.setWfRelateId(houseDetailsModel.getVipCaseId());

        //来源
        bean.setReSource(houseDetailsModel.getResource());

        //小区名
        bean.setBuildName(houseDetailsModel.getBuildName());

        return bean;
    }

    //不够两个精度的数做的判断
	private void setPriceForInt(int maxPrice, int defPrice, int minPrice) {
		// The high end is defPrice plus a tenth of the gap to maxPrice, truncated, then moved up
		// to the next multiple of 100 for type "4" or of 10 otherwise; an exact multiple still
		// moves a full step. For type "4" with 5000 and 8000: 5300, then (5300 + 100) / 100 * 100
		// = 5400.
		double rang = defPrice - minPrice;
		double floatRang = maxPrice - defPrice;
		int floatPrice = 0;
		floatPrice = (int) (defPrice - rang * 0.1);
		floatPrice = (int) (defPrice + floatRang * 0.1);
		if ("4".equals(releaseInfo.getType())) {
			int s = floatPrice / 100;
			floatPrice = (floatPrice + 100) / 100 * 100;
		} else {
			int s = floatPrice / 10;
			floatPrice = (floatPrice + 10) / 10 * 10;
		}
		releaseInfo.setPrice_h(floatPrice + "");
	}

	// 不够两个精度的数做的判断
	// 区域
	private void setAreaForInt(int maxArea, int defArea, int minArea) {
		// Like setPriceForInt but always in tens: defArea 90 and maxArea 120 give 90 + 3 = 93,
		// then (93 + 10) / 10 * 10 = 100.
		double rang = defArea - minArea;
		double floatRang = maxArea - defArea;
		int floatArea = 0;
		floatArea = (int) (defArea - rang * 0.1);
		floatArea = (int) (defArea + floatRang * 0.1);
		floatArea = (floatArea + 10) / 10 * 10;
		releaseInfo.setBuiltArea_h(floatArea + "");
	}

    /**
     * Called as (upper bound, lower bound, value), so k is the bracket width and f comes back to
     * the value itself. The high end is the value cut to the rounding step plus 30% of the width,
     * then cut again and raised one step. Sale example with bounds 100 and 200 and price 150: 150
     * + 30 = 180, then (18 + 1) * 10 = 190.
     */
    private void setPrice(int maxPrice,int defPrice,int minPrice){
        float k = (float) (maxPrice - defPrice);
        //当期出价（暂时的）
        float c = (float) (minPrice - defPrice);
        //比例整理好的当期出价
        float t = c/k;
        //浮动值
        float f = defPrice + k*t;
        // Type "4" rounds in hundreds: bounds 3000 and 5000 with price 3500 give 3500 + 600 =
        // 4100, then (41 + 1) * 100 = 4200.
        if ("4".equals(releaseInfo.getType())){
            //出租的浮动范围
            f = (float) (((int)f/100)*100+(k*0.3));
            f = (((int) f)/100+1)*100;
        }else {
            f = (float) (((int)f/10)*10+(k*0.3));
            f = (((int) f)/10+1)*10;
        }
        releaseInfo.setPrice_h(((int) f)+"");
    }

    /**
     * Area form of setPrice, always in tens: bounds 60 and 90 with area 70 give 70 + 9 = 79, then
     * (7 + 1) * 10 = 80.
     */
    private void setArea(int maxPrice,int defPrice,int minPrice){
        float k = maxPrice - defPrice;
        //当期出价（暂时的）
        float c = minPrice - defPrice;
        //比例整理好的当期出价
        float t = c/k;
        //浮动值
        float f = defPrice + k*t;
        f = (float) (((int)f/10)*10+(k*0.3));
        f = (((int) f)/10+1)*10;
        releaseInfo.setBuiltArea_h(((int) f)+"");
    }

    //按照城市等级拿到不同的价格范围
    private int[] getRange(){
        // The current city's grade "1" to "4" picks one of four rental arrays for type "4" or one
        // of four sale arrays otherwise.
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        String levelGrade = cityModel.getCityLevelGrade();
        if ("4".equals(releaseInfo.getType())){

            switch (levelGrade) {
                case "1":
                    priceArray = context.getResources().getIntArray(R.array.rent_one);
                    break;
                case "2":
                    priceArray = context.getResources().getIntArray(R.array.rent_two);
                    break;
                case "3":
                    priceArray = context.getResources().getIntArray(R.array.rent_three);
                    break;
                case "4":
                    priceArray = context.getResources().getIntArray(R.array.rent_four);
                    break;
            }
        }
        else {
            switch (levelGrade) {
                case "1":
                    priceArray = context.getResources().getIntArray(R.array.sale_one);
                    break;
                case "2":
                    priceArray = context.getResources().getIntArray(R.array.sale_two);
                    break;
                case "3":
                    priceArray = context.getResources().getIntArray(R.array.sale_three);
                    break;
                case "4":
                    priceArray = context.getResources().getIntArray(R.array.sale_four);
                    break;
            }
        }
        return priceArray;
    }

    private String getRegionName(String regIds){
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        List<CityModel.RegListBean> regList = currentLocate.getRegList();
        // With no region list, or no entry whose id equals regIds, the result is null and
        // initHouseData skips the region.
        if (regList == null)
            return null;
        for (int i = 0; i < regList.size(); i++) {
            if(regIds.equals(regList.get(i).getRegId())){
                return regList.get(i).getRegName();
            }
        }
        return null;
    }

}
