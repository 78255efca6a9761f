/*
 * Extracts the file entries of a zip archive into a destination directory and reports the outcome
 * in a Result: code 200 on success, or 300 with a message on failure. The archive file is deleted
 * afterwards in every case. A thrown exception also deletes the whole destination directory.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;

import okio.BufferedSource;
import okio.Okio;

/**
 * Unzip
 */
public class ZipExtractor implements Unzipper {



    @Override
    public Result<String> unzip(File targetFile,File destDir) {

        // Starts as success. Only the mkdirs failure or a caught exception changes it to 300.
        Result<String> result = new Result<>();
        result.code = 200;
        java.util.zip.ZipFile zipFile = null;
        try {
            try {
                zipFile = new java.util.zip.ZipFile(targetFile);

                java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String name = e.getName();
                    // Entries whose name contains two dots anywhere, such as a/../b or v1..2.txt,
                    // are skipped and never written.
                    if(!TextUtils.isEmpty(name) && name.contains("..")){
                        continue;
                    }
                    File destFile = new File(destDir, name);
                    // Directory entries write nothing here; their folders are created by mkdirs on
                    // each file's parent.
                    if (e.isDirectory()) {
                        continue;
                    } else {
                        File parentFile = destFile.getParentFile();
                        if(!parentFile.exists() && !parentFile.mkdirs()){
                            result.code = 300;
                            result.message = "unzip error,create file:"+parentFile.getAbsolutePath()+"  failure";
                            // Stops extracting but keeps the files already written and leaves
                            // destDir in place, unlike the exception path.
                            break;
                        }
                        BufferedSource source = Okio.buffer(Okio.source(zipFile.getInputStream(e)));
                        FileUtils.writeSourceToFile(source, destFile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.deleteRecursively(destDir);
                result.code = 300;
                result.message = e.getMessage();
            }finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }finally {
            FileUtils.deleteRecursively(targetFile);
        }
        return result;
    }

}
