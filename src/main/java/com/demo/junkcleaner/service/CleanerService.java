/*
 * Runs three kinds of background work for bound clients: a cache scan over installed packages, a
 * recursive file search on external storage, and deletion of the scanned caches. Clients obtain
 * the service through CleanerServiceBinder and then call scanCache, findFile or cleanCache. Each
 * call starts a fresh AsyncTask on the thread pool, and the task's callbacks run on the main
 * thread. A completed scan hands its user-app cache paths to mCacheFiles, and cleanCache takes
 * that list, so a clean deletes only what the last completed scan found. mIsScanning and
 * mIsMatching are set when work starts and cleared only by the task currently held in mTaskScan or
 * mTaskFile.
 */
package com.demo.junkcleaner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.db.AppInfoManager;
import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.util.AppInfoUtil;
import com.demo.junkcleaner.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that measures the apps' caches, searches external storage for files by extension
 * and deletes the measured caches. Work runs in AsyncTasks; the listeners are called on the main
 * thread.
 */
public class CleanerService extends Service {

    /**
     * onScanProgressUpdated gets current counting from 1 to max, one call per package, with that
     * package's AppInfo already holding its cache size.
     */
    public interface OnActionListener {
        void onScanStarted(Context context);

        void onScanProgressUpdated(Context context, int current, int max, AppInfo appInfo);

        void onScanCompleted(Context context, List<AppInfo> apps);
    }

    public interface OnCleanListener {
        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cacheSize);
    }

    /**
     * Gives the client a direct reference to the service object, so callers use its methods as
     * plain calls.
     */
    public class CleanerServiceBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    /**
     * One binder instance is returned for every bind.
     */
    private final CleanerServiceBinder mBinder = new CleanerServiceBinder();
    private TaskScan mTaskScan;
    private TaskFile mTaskFile;
    /**
     * Set on the main thread before the task is queued, so isScanning is already true when
     * scanCache returns.
     */
    private boolean mIsScanning;
    private boolean mIsMatching;
    /**
     * The user apps' cache files and directories measured by the last completed scan.
     */
    private List<File> mCacheFiles = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the running tasks; the scan loop checks isCancelled once per
        // package, and the search checks it once per directory entry.
        if (mTaskScan != null) {
            mTaskScan.cancel(true);
        }
        if (mTaskFile != null) {
            mTaskFile.cancel(true);
        }
    }

    public boolean isScanning() {
        return mIsScanning;
    }

    public boolean isMatching() {
        return mIsMatching;
    }

    /**
     * Null until the first scanCache call; after that it is always the most recently started scan.
     */
    public TaskScan getTaskScan() {
        return mTaskScan;
    }

    public TaskFile getTaskFile() {
        return mTaskFile;
    }

    /**
     * Measures the cache of every installed package: the files in Android/data/<package>/cache on
     * external storage plus the paths stored for that package (relative to external storage).
     */
    public void scanCache(OnActionListener listener) {
        mIsScanning = true;
        // The field now points at the new task; an older scan that is still running goes on, but
        // it no longer clears the flag.
        mTaskScan = new TaskScan();
        mTaskScan.setOnActionListener(listener);
        // THREAD_POOL_EXECUTOR lets a scan, a search and a clean run side by side instead of
        // waiting in line on the serial default executor.
        mTaskScan.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Walks external storage: every file visited is reported, and each file whose extension is one
     * of exts (without the dot) is reported with that extension.
     */
    public void findFile(String[] exts, FileUtil.OnFileMatchingListener listener) {
        mIsMatching = true;
        mTaskFile = new TaskFile(exts);
        mTaskFile.setOnFileMatchingListener(listener);
        mTaskFile.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes the user apps' caches that the last scan measured; the listener (may be null) gets
     * the bytes freed.
     */
    public void cleanCache(OnCleanListener listener) {
        // The list is swapped out before deleting: a second cleanCache with no new scan gets an
        // empty list, deletes nothing and reports 0 bytes freed.
        List<File> files = mCacheFiles;
        mCacheFiles = new ArrayList<>();
        new TaskClean(files, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class TaskScan extends AsyncTask<Void, Object, List<AppInfo>> {

        private OnActionListener mOnActionListener;
        /**
         * Filled during the scan and handed to mCacheFiles only in onPostExecute, so a cancelled
         * scan leaves the previous list in place.
         */
        private final List<File> mScannedFiles = new ArrayList<>();

        public void setOnActionListener(OnActionListener listener) {
            mOnActionListener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (mOnActionListener != null) {
                mOnActionListener.onScanStarted(CleanerService.this);
            }
        }

        @Override
        protected List<AppInfo> doInBackground(Void... params) {
            List<AppInfo> apps = new ArrayList<>();
            List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
            File root = Environment.getExternalStorageDirectory();
            int max = packages.size();
            // On cancel the loop stops early; AsyncTask then calls onCancelled instead of
            // onPostExecute, so the partial list never reaches the listener.
            for (int i = 0; i < max && !isCancelled(); i++) {
                PackageInfo packageInfo = packages.get(i);
                AppInfo appInfo = AppInfoUtil.getAppInfo(CleanerService.this, packageInfo);
                List<File> cacheFiles = new ArrayList<>();
                // For package com.example.app this is <external
                // storage>/Android/data/com.example.app/cache; each stored path is resolved
                // against the same root.
                cacheFiles.add(new File(root, "Android/data/" + packageInfo.packageName + "/cache"));
                for (Cache cache : AppInfoManager.getInstance().getCacheByPkg(packageInfo.packageName)) {
                    cacheFiles.add(new File(root, cache.getPath()));
                }
                long cacheSize = 0;
                for (File file : cacheFiles) {
                    // Paths that don't exist add nothing to the size and are not kept for
                    // cleaning.
                    if (file.exists()) {
                        // System apps' caches still count toward their own cacheSize, even though
                        // their files are not kept.
                        cacheSize += FileUtil.getFileSize(file);
                        // Only user apps' caches are counted on screen, so only they are cleaned.
                        if (appInfo.isUserApp()) {
                            mScannedFiles.add(file);
                        }
                    }
                }
                appInfo.setCacheSize(cacheSize);
                apps.add(appInfo);
                // The values are packed as Integer, Integer, AppInfo, and onProgressUpdate casts
                // them back by position.
                publishProgress(i + 1, max, appInfo);
            }
            return apps;
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            if (mOnActionListener != null) {
                mOnActionListener.onScanProgressUpdated(CleanerService.this, (Integer) values[0], (Integer) values[1], (AppInfo) values[2]);
            }
        }

        @Override
        protected void onPostExecute(List<AppInfo> apps) {
            if (mTaskScan == this) {
                mIsScanning = false;
            }
            // From here on, this scan's list is the one cleanCache will delete.
            mCacheFiles = mScannedFiles;
            if (mOnActionListener != null) {
                mOnActionListener.onScanCompleted(CleanerService.this, apps);
            }
        }

        @Override
        protected void onCancelled() {
            // A scan started after this one was cancelled keeps its flag.
            if (mTaskScan == this) {
                mIsScanning = false;
            }
        }
    }

    public class TaskFile extends AsyncTask<Void, Object, Void> {

        private final String[] mExts;
        private FileUtil.OnFileMatchingListener mOnFileMatchingListener;

        TaskFile(String[] exts) {
            mExts = exts;
        }

        public void setOnFileMatchingListener(FileUtil.OnFileMatchingListener listener) {
            mOnFileMatchingListener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            findFile(Environment.getExternalStorageDirectory());
            return null;
        }

        private void findFile(File dir) {
            // listFiles returns null for an unreadable directory, which simply ends this branch of
            // the walk.
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                // Checked before each entry, so a cancel takes effect even in the middle of a
                // large directory.
                if (isCancelled()) {
                    return;
                }
                if (file.isDirectory()) {
                    findFile(file);
                } else {
                    // Every file is first published alone; a matching file is then published again
                    // with its extension, and onProgressUpdate tells the two apart by argument
                    // count.
                    publishProgress(file);
                    String name = file.getName().toLowerCase();
                    for (String ext : mExts) {
                        // Both sides are lowercased, so "Photo.JPG" matches ext "jpg". The break
                        // means a file is reported for at most the first extension in exts that it
                        // matches.
                        if (name.endsWith("." + ext.toLowerCase())) {
                            publishProgress(file, ext);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            if (mOnFileMatchingListener == null) {
                return;
            }
            // One value means a file was visited, two values mean a file with a wanted extension.
            if (values.length == 1) {
                mOnFileMatchingListener.onFileFinding((File) values[0]);
            } else {
                mOnFileMatchingListener.onFileMatching((File) values[0], (String) values[1]);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            // Completion is posted behind what the listener queued on the main thread for the
            // last matches (JunkFilesActivity totals them through a Handler), so it comes last.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mTaskFile == TaskFile.this) {
                        mIsMatching = false;
                    }
                    if (mOnFileMatchingListener != null) {
                        mOnFileMatchingListener.onFileComplete();
                    }
                }
            });
        }

        @Override
        protected void onCancelled() {
            // A cancelled search never calls onFileComplete; only the flag is cleared, and only by
            // the current task.
            if (mTaskFile == this) {
                mIsMatching = false;
            }
        }
    }

    /**
     * Works on a list that cleanCache has already detached from mCacheFiles, so no later scan
     * writes into it.
     */
    private class TaskClean extends AsyncTask<Void, Void, Long> {

        private final List<File> mFiles;
        private final OnCleanListener mOnCleanListener;

        TaskClean(List<File> files, OnCleanListener listener) {
            mFiles = files;
            mOnCleanListener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (mOnCleanListener != null) {
                mOnCleanListener.onCleanStarted(CleanerService.this);
            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            long freed = 0;
            for (File file : mFiles) {
                // cleanFile counts only the bytes it actually deleted, so the total can be lower
                // than the size the scan measured if files fail to delete or shrink in between.
                freed += FileUtil.cleanFile(file);
            }
            return freed;
        }

        @Override
        protected void onPostExecute(Long freed) {
            // The total arrives boxed from doInBackground, which always returns a value, never
            // null.
            if (mOnCleanListener != null) {
                mOnCleanListener.onCleanCompleted(CleanerService.this, freed);
            }
        }
    }
}
