package com.aliyun.cloudpin.basiclib;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃信息收集: an uncaught exception is written to files/log/crash.log before the app goes down;
 * saveConnectLogToFile keeps a trail of Bluetooth connection events in files/log/connect.log.
 * Each line starts with the local time.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    private static final String LOG_DIR = "log";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean exitQuietly;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * exitQuietly ends the process after the crash is saved; otherwise the crash goes on to the
     * handler that was installed before, which reports it as usual.
     */
    public void init(Context context, boolean exitQuietly) {
        this.context = context.getApplicationContext();
        this.exitQuietly = exitQuietly;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        appendLine(context, "crash.log", "thread " + thread.getName() + ": " + trace);
        if (!exitQuietly && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    public static void saveConnectLogToFile(Context context, String msg) {
        appendLine(context, "connect.log", msg);
    }

    private static synchronized void appendLine(Context context, String fileName, String msg) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + fileName, e);
        }
    }
}
