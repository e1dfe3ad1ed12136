// Stand-in for Firebase Dynamic Links (firebase-dynamic-links is not served here and the service is shut down): hands on the link the intent carries.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** A finished task with the intent's data URI as the link, or with null when it has none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // Any data URI is taken as the link, with nothing resolved.
        Uri link = intent != null ? intent.getData() : null;
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(link) : null);
    }
}
