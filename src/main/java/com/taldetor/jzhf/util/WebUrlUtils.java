/*
 * Appends source=jzhfApp and openFromApp=1 to a URL's query. Existing parameters are kept and not
 * replaced, so calling it twice adds duplicates.
 */
package com.taldetor.jzhf.util;

import android.net.Uri;

public class WebUrlUtils {
    public String addParamToUrl(String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("source", "jzhfApp");
        builder.appendQueryParameter("openFromApp","1");
        return builder.toString();
    }

}
