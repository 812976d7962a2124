/** Stand-in for DBFlow (com.raizlabs.android.dbflow): keeps the context; the app defines no DBFlow database (not served by the registry). */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowManager {
    private static Context context;

    private FlowManager() {
    }

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null before init here, where DBFlow throws.
        return context;
    }
}
