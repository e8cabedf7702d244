/*
 * Copies the database bundled as a raw resource into the app's data directory on a background
 * thread and reports the outcome on the thread that built the object. importDatabase prepares a
 * progress dialog, optionally shows it, and starts importDataThread. That method posts an
 * importSuccess or importFail message through the Handler, and handleMessage dismisses the dialog
 * and passes true or false to the registered ImportDBCallback. The global
 * AppConstants.isImportDatabase flag is set to match.
 */
package com.demo.junkcleaner.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.demo.junkcleaner.AppConstants;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.base_utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CreateTable implements Handler.Callback {

    private Context context;
    private Handler handler;
    //导入数据库成功
    public static final int importSuccess = 100;
    //导入数据库失败
    public static final int importFail = 101;

    private ImportDBCallback callback;
    /**
     * Static, so it holds the dialog of the most recent import; handleMessage dismisses it without
     * a null check, so importDatabase must run first.
     */
    public static ProgressDialog progressDialog;

    public CreateTable(Context context) {
        this.context = context;
        // The Handler binds to the constructing thread's Looper, so handleMessage and the callback
        // run there; SplashActivity builds this on the main thread.
        handler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case importSuccess:
                progressDialog.dismiss();
                // Without a registered listener the result is dropped after the dialog is
                // dismissed.
                if (callback != null)
                    callback.importDataResult(true);
                break;
            case importFail:
                progressDialog.dismiss();
                if (callback != null)
                    callback.importDataResult(false);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public interface ImportDBCallback {
        void importDataResult(boolean result);
    }

    public void setImportResultListener(ImportDBCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取数据库文件的存放路径
     */
    public static File getDatabasePath(Context context) {
        // 应用数据目录里面
        PackageManager pkManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pkManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The database lives directly in the app's private data directory under the name
        // trash-db.db.
        String dataDir = packageInfo.applicationInfo.dataDir;
        String pathDir = dataDir + "/" + "trash-db.db";

        File mFile = new File(pathDir);
        File pathFile = mFile.getParentFile();
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        return mFile;
    }

    /**
     * 导入数据库
     *
     * @param showDialog 导入时是否显示进度条对话框
     */
    public void importDatabase(boolean showDialog) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在导入数据库，请稍后！");
        // The dialog is created even when not shown, because handleMessage always dismisses it.
        if (showDialog)
            progressDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                importDataThread();
            }
        }).start();
    }

    public boolean importDataThread() {
        File mFile = getDatabasePath(context);

        Message msg = new Message();

        try {
            // An existing file counts as a finished import, and nothing is copied again.
            if (mFile.exists()) {
                msg.what = importSuccess;
                AppConstants.isImportDatabase = true;
                return true;
            } else {
                // The copy is written to a temporary file that takes the database name only once
                // complete, so a failed or interrupted copy leaves no database file behind.
                File tmpFile = new File(mFile.getPath() + ".tmp");
                if (!tmpFile.exists()) {
                    tmpFile.createNewFile();//创建文件
                }

                try (InputStream is = context.getApplicationContext().getResources().openRawResource(R.raw.trash); // 读取raw资源文件
                     FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    // read returns -1 at the end of the resource, which ends the loop.
                    while ((length = is.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                // A failed rename is turned into an IOException so it takes the importFail path
                // below.
                if (!tmpFile.renameTo(mFile)) {
                    throw new IOException("cannot rename " + tmpFile);
                }
                msg.what = importSuccess;
                AppConstants.isImportDatabase = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.v("faile = " + e.toString());
            msg.what = importFail;
            AppConstants.isImportDatabase = false;
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.v("faile " + e.toString());
            msg.what = importFail;
            AppConstants.isImportDatabase = false;
            return false;
        } finally {
            // The message is sent from finally, so the early return in the existing-file case and
            // both failure returns still reach handleMessage.
            handler.sendMessage(msg);

        }
        return true;
    }
}
