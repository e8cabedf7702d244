package com.demo.junkcleaner;

/**
 * App-wide flags.
 */
public class AppConstants {

    /**
     * Whether the bundled trash database has been copied into the data directory (set by CreateTable).
     */
    public static boolean isImportDatabase = false;
}
