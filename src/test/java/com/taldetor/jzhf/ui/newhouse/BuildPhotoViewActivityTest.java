/*
 * Walks from the home menu to a development's album as a user would, then checks the full-screen
 * viewer opened from one photo. The menu position is found by the entry's name rather than
 * hard-coded. The list, detail and album activities are each built from the intent the previous
 * screen started. Every asynchronous load is awaited before its views are read. The final checks
 * cover the counter, the pager position, the type tabs, and whether the pager leaves on-screen
 * room for the counter and tabs.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo tapped in a development's album opens the full-screen viewer on that photo,
 * counted among all the album's photos, with its photo type marked.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildPhotoViewActivityTest {
    @Before
    public void setUp() throws Exception {
        // Points the app's requests at StandInServer, so the lists and album below are filled from
        // its data.
        UiTestSupport.useStandInServer();
    }

    @Test
    public void aTappedAlbumPhotoOpensTheViewerOnIt() {
        MainActivity main = MainActivityTest.startMain();
        GridView menu = main.findViewById(R.id.girdview_service);
        // -1 means the entry was not found; the loop keeps the last match, and the assert below
        // fails if the menu has no 新房 entry.
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("新房".equals(((IndexBean) menu.getAdapter().getItem(i)).getIndexName())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // performItemClick with a null view still calls the grid's item listener with that
        // position; Robolectric records the started intent instead of launching it.
        menu.performItemClick(null, position, position);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Resolving the intent through the package manager checks which activity it reaches, even
        // if the intent carries an action rather than an explicit class.
        assertEquals(NewHouseListActivity.class.getName(), main.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        NewHouseListActivity list = Robolectric.buildActivity(NewHouseListActivity.class, open).setup().get();
        ListView rows = list.findViewById(R.id.house_listView);
        // Header rows are subtracted, so the wait counts only data rows: three developments.
        UiTestSupport.waitUntil(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 3);
        // Position getHeaderViewsCount() is the first data row.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);            // 蓝湾国际
        NewHouseDetailActivity detail = NewHouseTestSupport.next(list, NewHouseDetailActivity.class);
        UiTestSupport.waitUntil(() -> "蓝湾国际".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        UiTestSupport.click(detail.findViewById(R.id.house_typepic_total));
        BuildPhotoActivity album = NewHouseTestSupport.next(detail, BuildPhotoActivity.class);
        ListView sections = album.findViewById(R.id.list_build_photo);
        // The album's adapter is set only once its data arrives, so reading it earlier would hit
        // null.
        UiTestSupport.waitUntil(() -> sections.getAdapter() != null);

        // the second photo of 实景图 (after 效果图's two): the 4th of the album's 5 photos
        GridView real = sections.getAdapter().getView(5, null, sections).findViewById(R.id.grid_view);
        real.getAdapter().getView(1, null, real).findViewById(R.id.img_photo).performClick();
        BuildPhotoViewActivity viewer = NewHouseTestSupport.next(album, BuildPhotoViewActivity.class);
        // Advances the main looper by 200 ms, so work the viewer posts (layout, pager setup) runs
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("4", ((TextView) viewer.findViewById(R.id.tv_index_photo)).getText().toString());
        assertEquals("5", ((TextView) viewer.findViewById(R.id.tv_photo_count)).getText().toString());
        // The pager is zero-based, so the 4th photo is item 3 while the counter shows "4".
        assertEquals(3, viewer.mViewPager.getCurrentItem());
        RadioGroup types = viewer.findViewById(R.id.radio_group);
        assertEquals(3, types.getChildCount());
        RadioButton checked = viewer.findViewById(types.getCheckedRadioButtonId());
        assertEquals("实景图", checked.getText().toString());
        // the pager leaves the counter and the type tabs their room on the screen
        assertTrue(viewer.findViewById(R.id.tv_photo_count).getHeight() > 0);
        assertTrue(types.getHeight() > 0);
    }
}
