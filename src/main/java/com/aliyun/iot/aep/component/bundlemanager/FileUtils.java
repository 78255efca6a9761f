/*
 * File helpers for the bundle cache, written with Okio. The read and write helpers return a Result
 * with code 200 on success and 350 on an I/O error; reads also return 351 for a missing file.
 * isPluginCached defines what counts as a complete plugin directory. copyRecursively, moveFile and
 * deleteRecursively move a staged temp tree into the cache and clean up after it.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileUtils {


    /**
     * Creates missing parent dirs, then copies the whole source into the file. It closes both sink
     * and source, so the caller's response body is consumed and closed whatever the outcome.
     */
    public static Result<String> writeSourceToFile(BufferedSource source, File file) {
        Result result = new Result();
        result.code = 200;
        BufferedSink bufferedSink = null;
        try {

            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            bufferedSink = Okio.buffer(Okio.sink(file));
            bufferedSink.writeAll(source);
            bufferedSink.flush();

        } catch (Exception e) {
            e.printStackTrace();
            result.code = 350;
            result.message = e.getMessage();
        } finally {
            closeQuietly(bufferedSink);
            closeQuietly(source);
        }
        return result;
    }

    /**
     * Both default-config helpers use config.json under the cache root, not the one under the temp
     * root.
     */
    public static Result<String> readDefaultConfig() {
        return readFileAsString(BundlePaths.getMetaConfigCache());
    }

    public static Result writeDefaultConfig(String data) {
        return writeStringToFile(BundlePaths.getMetaConfigCache(), data);
    }

    /**
     * 判断插件缓存的真实完整性
     *
     * @param file
     * @return
     */
    public static boolean isPluginCached(File file) {
        // A plugin directory counts as complete when it has a resource entry with at least one
        // child and non-empty regular files describe.json and package.json. Example: a dir whose
        // describe.json is 0 bytes returns false even when resources exist.
        if (file == null) {
            return false;
        }

        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return false;
        }

        File res = new File(file, "resource");
        File describe = new File(file, "describe.json");

        File packageFile = new File(file, "package.json");


        if (!res.exists() || !describe.exists() || !describe.isFile() || describe.length() == 0 || !packageFile.exists() || !packageFile.isFile() || packageFile.length() == 0) {
            return false;
        }

        return res.list().length != 0;
    }

    public static Result writeStringToFile(File file, String data) {
        Result result = new Result();
        result.code = 200;
        BufferedSink bufferedSink = null;
        try {
            // Okio.sink creates or truncates the file but not its parent directory, which must
            // already exist.
            bufferedSink = Okio.buffer(Okio.sink(file));
            bufferedSink.writeUtf8(data);
            bufferedSink.flush();

        } catch (IOException e) {
            e.printStackTrace();
            result.code = 350;
            result.message = e.getMessage();
        } finally {
            closeQuietly(bufferedSink);
        }
        return result;
    }

    public static Result<String> readFileAsString(File descriFile) {
        Result result = new Result();
        result.code = 200;
        BufferedSource bufferedSource = null;
        try {

            // A missing file is 351, kept apart from 350 for a read error; the contents are
            // decoded as UTF-8.
            if (!descriFile.exists()) {
                result.code = 351;
                result.message = "file not exits!  file:" + descriFile.getAbsolutePath();
                return result;
            }
            bufferedSource = Okio.buffer(Okio.source(descriFile));
            result.result = bufferedSource.readByteString().utf8();

        } catch (IOException e) {
            e.printStackTrace();
            result.code = 350;
            result.message = e.getMessage();
        } finally {
            closeQuietly(bufferedSource);
        }
        return result;
    }

    /**
     * Does nothing for null or missing paths; directories are emptied depth-first before being
     * removed.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists())
            return;
        if (file.isDirectory())
            deleteDirectory(file);
        else
            file.delete();
    }

    /**
     * Mirrors from onto target. Directories are created with mkdir, which needs the parent to
     * exist. Files are moved with renameTo rather than copied, so from ends up as a tree of empty
     * directories that the caller deletes afterwards.
     */
    public static void copyRecursively(File from, File target) {
        if (from.isDirectory()) {
            if (!target.exists())
                target.mkdir();
            for (String name : from.list())
                copyRecursively(new File(from, name), new File(target, name));
        } else {
            moveFile(from, target);
        }
    }

    public static void moveFile(File from, File target) {
        if (!from.exists() && from.isDirectory())
            return;
        // An existing target file is deleted first so the renamed file takes its place.
        if (target.exists())
            target.delete();
        ALog.d("BundleManager", "copy file to :" + target.getAbsolutePath());
        from.renameTo(target);
    }

    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * Exceptions are printed and swallowed, leaving whatever was not yet deleted in place.
     */
    private static void deleteDirectory(File file) {
        try {
            File[] cacheFiles = file.listFiles();
            for (File item : cacheFiles) {
                if (item.isDirectory()) {
                    deleteDirectory(item);
                } else {
                    item.delete();
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * IOException from close is ignored, so the call can sit in finally blocks without replacing
     * the original error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

}
