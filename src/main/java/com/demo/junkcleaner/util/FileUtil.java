package com.demo.junkcleaner.util;

import java.io.File;

/**
 * File sizes and deletion.
 */
public class FileUtil {

    /**
     * Reports of a file search (CleanerService.findFile), on the main thread.
     */
    public interface OnFileMatchingListener {
        /**
         * A file with one of the wanted extensions (extType, without the dot).
         */
        void onFileMatching(File file, String extType);

        /**
         * Any file visited.
         */
        void onFileFinding(File file);

        void onFileComplete();
    }

    /**
     * Size of a file, or of everything under a directory; 0 when it doesn't exist.
     */
    public static long getFileSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * Deletes a file, or everything under a directory (the directory itself stays), and returns
     * the bytes freed.
     */
    public static long cleanFile(File file) {
        long freed = 0;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    freed += cleanFile(child);
                    if (child.isDirectory()) {
                        child.delete();
                    }
                }
            }
        } else if (file.exists()) {
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        return freed;
    }
}
