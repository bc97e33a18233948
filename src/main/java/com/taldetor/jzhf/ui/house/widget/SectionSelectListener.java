/*
 * Declares two section callbacks: one after a section tag is deselected and one after its
 * selection takes effect.
 */
package com.taldetor.jzhf.ui.house.widget;

import com.taldetor.jzhf.model.CityModel;

public interface SectionSelectListener {
    /**
     * 在取消选中快捷匹配或板块标签后的回调
     * @param section 板块标签数据
     *            @see CityModel.RegListBean.SectionsBean
     */
    void onSectionUnSelected(CityModel.RegListBean.SectionsBean section);

    void onSectionSelectedSuccess(CityModel.RegListBean.SectionsBean section);
}
