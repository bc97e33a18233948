/*
 * Checks that PanoramicWebActivity, opened with a url, a cover image url and a title in its
 * intent, loads that url with an OFFSET parameter added, shows the title in its toolbar, and
 * finishes when back is tapped.
 */
package com.taldetor.jzhf.ui;

import android.content.Intent;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanoramicWebActivityTest {
    /** Opened as the detail screens open it: the panorama's url, its cover image and the estate's name. */
    @Test
    public void panoramaPageLoadsItsUrlUnderTheEstatesName() throws Exception {
        // useStandInServer returns the server's base url, so the page url and the image url (built
        // from it by swapping the path) both point at that server.
        String url = UiTestSupport.useStandInServer() + "h5/vr.html?buildId=301";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramicWebActivity.class)
                .putExtra("url", url)
                .putExtra("imageUrl", url.replace("h5/vr.html?buildId=301", "img/vr301.png"))
                .putExtra("title", "春熙花园");
        PanoramicWebActivity page = Robolectric.buildActivity(PanoramicWebActivity.class, intent).setup().get();

        WebView webView = page.findViewById(R.id.webView);
        // getView() is cast to the platform WebView, and Robolectric's shadow of that view records
        // the last url it was asked to load.
        String loaded = shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
        // The url already carries a query, so OFFSET is joined with '&'; only the start of the
        // loaded url is fixed here.
        assertTrue(loaded, loaded.startsWith(url + "&OFFSET=120"));
        assertEquals("春熙花园", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());

        // click idles the main looper, so the finish that back triggers has run before isFinishing
        // is read.
        UiTestSupport.click(page.findViewById(R.id.back));
        assertTrue(page.isFinishing());
    }
}
