/*
 * Fetches the firmware described by a FirmwareInfo into a firmware directory under the Breeze data
 * directory and checks it against the expected MD5. The constructor empties that directory, and
 * startDownload does the work on a new thread, which also delivers every progress and result
 * callback to the listener. A file already present with a matching MD5 is reported as success
 * without network access. Otherwise the URL is streamed into a .tmp file, renamed, hashed and
 * reported with 0, 603 or 604. cancel sets a flag that is read between buffer reads.
 */
package com.aliyun.iot.breeze.ota;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.ota.entity.FirmwareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public class LinkOtaDownloader {
    private static final String TAG = "LinkOtaDownloader";
    /**
     * While false, a downloaded file whose MD5 differs from the expected one is deleted and
     * reported as 603.
     */
    private static boolean IGNORE_MD5_CHECK = false;

    private static final boolean DEBUG_LOCAL = true;

    private File mFile;
    private File mFirmwareDir;
    private FirmwareInfo mFirmwareInfo;
    private IDownlodListener mListener;
    /**
     * Atomic so that a cancel from another thread is seen by the download loop.
     */
    private AtomicBoolean mCanceled;

    public LinkOtaDownloader(FirmwareInfo firmwareInfo, IDownlodListener listener) {
        mFirmwareInfo = firmwareInfo;
        mListener = listener;
        mCanceled = new AtomicBoolean(false);
        // Breeze must be initialized before createDir calls getInstance.
        Breeze.assureHasInitilized();
        // The directory must be set before cleanDownloadData, which deletes it with all its
        // contents. The second createDir then recreates it empty.
        mFirmwareDir = createDir();
        cleanDownloadData();
        mFirmwareDir = createDir();
    }

    File createDir() {
        File target = new File(Breeze.getInstance(null).getDataDir(), "firmware");
        target.mkdir();
        return target;
    }

    public void cleanDownloadData() {
        deleteRecursive(mFirmwareDir);

    }

    /**
     * Depth-first: children are removed before their directory, since File.delete does not remove
     * a directory that still has entries.
     */
    void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles())
                deleteRecursive(f);
        }
        file.delete();
    }


    public void startDownload() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (mFirmwareInfo == null) {
                    Log.w(TAG, "null firmware info.");
                    return;
                }

                Log.d(TAG, "try to download info:" + mFirmwareInfo);

                String fileName = mFirmwareInfo.localFileName();
                // An empty name ends the thread with a warning only; as in the null-info case, the
                // listener gets no callback.
                if (TextUtils.isEmpty(fileName)) {
                    Log.w(TAG, "can not calculate file name.");
                    return;
                }

                File targetFile = new File(mFirmwareDir, fileName);

                if (targetFile.exists()) {
                    String md5 = com.aliyun.iot.ble.util.Util.md5(targetFile);
                    if (DEBUG_LOCAL) {
                        Log.d(TAG, "server md5:" + mFirmwareInfo.md5);
                        Log.d(TAG, "local  md5:" + md5);
                    }
                    // Compares the local and expected hashes without regard to case, so a file
                    // from an earlier run is reused only when it is intact.
                    if (md5.toUpperCase().equals(mFirmwareInfo.md5.toUpperCase())) {
                        Log.v(TAG, "file has downloaded successfully, file:" + targetFile);
                        mFile = targetFile;
                        mListener.onResult(IDownlodListener.CODE_SUCCESS, "");
                    } else {
                        Log.w(TAG, "file content md5 unmatch, delete it. file:" + targetFile);
                        targetFile.delete();
                        String url = mFirmwareInfo.url;
                        this.download(url);
                    }
                } else {
                    String url = mFirmwareInfo.url;
                    this.download(url);
                }
            }

            private void download(String urlString) {
                int BUFFER_SIZE = 1024;
                Log.d(TAG, "download url:" + urlString);

                File targetFile = new File(mFirmwareDir, mFirmwareInfo.localFileName());
                targetFile.delete();
                try {
                    URL url = new URL(urlString);
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    // Data goes to a .tmp file that is renamed only after a complete, uncancelled
                    // read, so the final name never holds a partial download.
                    File f = new File(mFirmwareDir, mFirmwareInfo.localFileName() + ".tmp");
                    FileOutputStream os = null;
                    try {
                    os = new FileOutputStream(f);
                    byte[] buf = new byte[BUFFER_SIZE];
                    int len = 0;
                    int offset = 0;
                    while (true && !mCanceled.get()) {
                        len = in.read(buf);
                        if (len != -1) {
                            os.write(buf, 0, len);
                            offset += len;
                            // offset counts cumulative bytes, e.g. three full 1024-byte reads
                            // report OnProgress(3072, size). read may return fewer bytes, so
                            // counts need not be multiples of 1024.
                            mListener.OnProgress(offset, mFirmwareInfo.size);
                            Log.v(TAG, "download: " + offset + "/" + mFirmwareInfo.size);
                        } else {
                            break;
                        }
                    }
                    os.flush();
                    } finally {
                        // The nested finally closes the input stream even if closing the output
                        // stream throws.
                        try {
                            if (os != null) {
                                os.close();
                            }
                        } finally {
                            in.close();
                        }
                    }
                    // A cancelled download reports 603 and deletes the partial .tmp file, leaving
                    // no firmware file behind.
                    if (mCanceled.get()) {
                        Log.d(TAG, "download has cancled.");
                        mListener.onResult(603, "download has canceled.");
                        f.delete();
                        return;
                    }

                    f.renameTo(targetFile);

                    Log.d(TAG, "rename file:" + targetFile + " exist?" + targetFile.exists());

                    mFile = targetFile;
                    Log.d(TAG, "ota file is ready. file:" + mFile);


                    String md5 = com.aliyun.iot.breeze.util.Util.md5(mFile);
                    if (!IGNORE_MD5_CHECK) {
                        if (!mFirmwareInfo.md5.equalsIgnoreCase(md5)) {
                            Log.w(TAG, "md5 check unmatch. expected:" + mFirmwareInfo.md5 + " but actual:" + md5);
                            mFile = null;
                            targetFile.delete();
                            mListener.onResult(603, "ota md5 don't match.");
                            return;
                        }
                    }
                    Log.d(TAG, "md5 check match.");
                    mListener.onResult(IDownlodListener.CODE_SUCCESS, "");
                } catch (IOException e) {
                    e.printStackTrace();
                    mListener.onResult(604, e.getMessage());
                } catch (Error e) {
                    e.printStackTrace();
                    mListener.onResult(603, e.getMessage());
                }
            }
        }.start();
    }

    public File getFirmwarFile() {
        return mFile;
    }

    public void cancel() {
        mCanceled.set(true);
    }

    public interface IDownlodListener {
        int CODE_SUCCESS = 0;
        int CODE_ERROR = -1;

        void OnProgress(int progress, int total);

        void onResult(int code, String desc);
    }
}
