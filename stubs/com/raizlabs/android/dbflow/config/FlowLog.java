/** Stand-in for DBFlow (com.raizlabs.android.dbflow): log level setting (not served by the registry). */
package com.raizlabs.android.dbflow.config;

public class FlowLog {
    public enum Level {
        V,
        D,
        I,
        W,
        E,
        WTF
    }

    private static Level level = Level.E;

    public static void setMinimumLoggingLevel(Level minimumLoggingLevel) {
        // Only stored; this stub logs nothing.
        level = minimumLoggingLevel;
    }
}
