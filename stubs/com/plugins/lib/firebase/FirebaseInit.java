// Stand-in for the Firebase start-up helper: it logs the start.
package com.plugins.lib.firebase;

import android.content.Context;
import android.util.Log;

public final class FirebaseInit {
    public static void init(Context context) {
        Log.i("Firebase", "init " + context.getPackageName());
    }
}
