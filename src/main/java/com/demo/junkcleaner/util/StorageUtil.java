package com.demo.junkcleaner.util;

/**
 * Sizes for display.
 */
public class StorageUtil {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * A byte count as text, e.g. 512 B, 1.5 KB, 23.4 MB, 1.2 GB.
     */
    public static String convertStorage(long size) {
        if (size >= GB) {
            return String.format("%.1f GB", (float) size / GB);
        } else if (size >= MB) {
            return String.format("%.1f MB", (float) size / MB);
        } else if (size >= KB) {
            return String.format("%.1f KB", (float) size / KB);
        } else {
            return size + " B";
        }
    }
}
