package com.taldetor.jzhf.ui.house.widget;

import com.taldetor.jzhf.model.CityModel;

/**
 * onPreSelectSelection runs before a section is selected, and its result decides whether the
 * selection goes ahead.
 */
public interface SectionSelectedListener {

    /**
     * 选择快捷匹配或板块标签的前一刻回调
     * @param section 板块标签数据
     *            @see CityModel.RegListBean.SectionsBean
     * @return 选中结果，见 SECTION_SELECT_* 常量
     */
    int onPreSelectSelection(CityModel.RegListBean.SectionsBean section);

    /**
     * 在取消选中快捷匹配或板块标签后的回调
     * @param section 板块标签数据
     *            @see CityModel.RegListBean.SectionsBean
     */
    void onSectionUnSelected(CityModel.RegListBean.SectionsBean section);

    /**
     * 在选中快捷匹配或板块标签有效后的回调
     * @param section 板块标签数据
     *            @see CityModel.RegListBean.SectionsBean
     */
    void onSectionSelectedSuccess(CityModel.RegListBean.SectionsBean section);

    /**
     * 在选中快捷匹配或板块标签失败后的回调
     * @param section 板块标签数据
     *            @see CityModel.RegListBean.SectionsBean
     * @param type 失败标示
     */
    void onSectionSelectedFailed(CityModel.RegListBean.SectionsBean section, int type);

    /**
     * Return codes for onPreSelectSelection. Only SECTION_SELECT_SUCCEED allows the selection. Any
     * other value refuses it and tells why.
     */
    int SECTION_SELECT_SUCCEED = 0;                     // 允许选中
    int SECTION_SELECT_FAIL_REGION_FULL = 1;            // 不允许选中，区域中已经选择个数达到最大值
    int SECTION_SELECT_FAIL_TOTAL_FULL = 2;             // 不允许选中，总的板块数量已经达到过最大值
    int SECTION_SELECT_FAIL_SINGLE_FULL = 3;             // 不允许选中，其他板块已经被选
    int SECTION_SELECT_FAIL_UNLIMITED_REST = 4;             // 不允许选中，不限前提下添加板块标签
    int SECTION_SELECT_FAIL_UNKNOWN = 5;             // 不允许选中，类型未知
}
