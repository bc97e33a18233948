/*
 * Builds the region picker straight into a bare Activity and checks how it restores a saved
 * selection. The picker is made in code with an attribute set for its section button colour. It
 * gets two regions, the first already marked selected, and setSelectedSections is called at once
 * for the second. After the main looper has run its posted work, the test checks four things:
 * which row is checked, where the section panel sits, that the row's tag links to the panel, and
 * that the restored section was reported back.
 */
package com.taldetor.jzhf.ui.house.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The region picker: one region at a time, with its sections in a panel under its row.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionSelectLayoutTest {

    @Test
    public void aSelectionRestoredRightAfterAddingTheRegionsShowsItsSections() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegionSelectLayout layout = new RegionSelectLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.regionSectionButtonTextColor, "@color/filter_btn_color").build());
        activity.setContentView(layout);
        // 锦江区 was the region picked last time, 青羊区 / 人民公园 is the selection to restore
        CityModel.RegListBean jinjiang = region("1", "锦江区", "11", "春熙路");
        jinjiang.setSelected(true);
        CityModel.RegListBean qingyang = region("2", "青羊区", "21", "人民公园");
        layout.addRegions(Arrays.asList(jinjiang, qingyang));
        Set<CityModel.RegListBean.SectionsBean> selected = new HashSet<>();
        // The restore names region "2" and section "21" and fills the caller's set with the
        // matching sections; one match is expected.
        layout.setSelectedSections("2", Collections.singletonList("21"), selected);
        // Idling the main looper runs work the layout posted, so the checks see the settled state.
        shadowOf(Looper.getMainLooper()).idle();

        // Only one region stays checked, so the restored region wins over the one marked selected
        // beforehand.
        assertFalse(((CompoundButton) layout.getChildAt(0)).isChecked());
        assertTrue(((CompoundButton) layout.getChildAt(1)).isChecked());
        // Index 2 means the panel was inserted directly after the second region's row.
        View panel = layout.getChildAt(2);
        assertTrue(panel instanceof CheckFlowLayout);
        assertEquals(panel, layout.getChildAt(1).getTag());
        assertEquals(1, selected.size());
    }

    /**
     * Builds a region holding a single section whose regId matches the region, as
     * setSelectedSections looks sections up by region.
     */
    private static CityModel.RegListBean region(String id, String name, String sectionId, String sectionName) {
        CityModel.RegListBean region = new CityModel.RegListBean();
        region.setRegId(id);
        region.setRegName(name);
        CityModel.RegListBean.SectionsBean section = new CityModel.RegListBean.SectionsBean();
        section.setSectionId(sectionId);
        section.setSectionName(sectionName);
        section.setRegId(id);
        List<CityModel.RegListBean.SectionsBean> sections = new ArrayList<>();
        sections.add(section);
        region.setSections(sections);
        return region;
    }
}
