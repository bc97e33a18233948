/*
 * Callback through which the host passes the registration manager, active step index and house
 * details.
 */
package com.taldetor.jzhf.ui.house.fragment;

import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;

public interface OnLoadedListener {
    /**
     * 携带额数据传递到Activity
     */
    void onSaleRegisterInfoLoaded(HouseRegManager manager, int index, HouseDetailsModel houseBean);
}
