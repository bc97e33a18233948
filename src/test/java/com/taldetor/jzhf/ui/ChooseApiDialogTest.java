/*
 * Checks that picking the first server in the API chooser dialog switches the repository's Java
 * server URL, shows a success toast and closes the dialog. The URL that useStandInServer returned
 * is restored in finally, so later tests keep using it whether or not the asserts pass.
 */
package com.taldetor.jzhf.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.ui.widget.ChooseApiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseApiDialogTest {
    @Test
    public void choosingAServerMakesItTheAppsHost() throws Exception {
        String standIn = UiTestSupport.useStandInServer();
        EmptyPageActivity host = Robolectric.buildActivity(EmptyPageActivity.class).setup().get();
        ChooseApiDialog dialog = new ChooseApiDialog(host);
        dialog.show();
        ListView list = dialog.findViewById(R.id.listview);
        // populateItems makes the ListView create its rows; without it, getChildAt(0) would be
        // null.
        shadowOf(list).populateItems();
        TextView first = list.getChildAt(0).findViewById(R.id.pop_text);
        assertEquals("linkdeva", first.getText().toString());

        // A click on the first row is the choice.
        list.getChildAt(0).performClick();
        try {
            assertEquals("http://linkdeva.dev-host.example/uuhfWeb/",
                    CommonRepository.getInstance().getCurrentApi().getJava_server_url());
            assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        } finally {
            // No request may leave for the placeholder host.
            CommonRepository.getInstance().setJavaURL(standIn);
        }
    }
}
