/*
 * Opens a URL in whatever app handles an ACTION_VIEW intent, silently ignoring null or empty
 * strings; goToBuyPyme passes it a URL read from string resources.
 */
package com.obnotia.misentinel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obnotia.misentinel.R;

public class LinkUtils {
    public static void openLinkInBrowser(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    public static void goToBuyPyme(Context context) {
        openLinkInBrowser(context,
                context.getString(R.string.url_pyme_buy));
    }

}
