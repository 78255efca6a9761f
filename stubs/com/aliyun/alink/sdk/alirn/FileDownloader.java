// Stand-in for the vendor RN SDK (sdk.alirn): downloads a file with OkHttp, off the calling thread.
package com.aliyun.alink.sdk.alirn;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String url, final String path, final DownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onStatusChanged(DownloadStatus.Failed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        listener.onStatusChanged(DownloadStatus.Failed);
                        return;
                    }
                    BufferedSink sink = Okio.buffer(Okio.sink(new File(path)));
                    sink.writeAll(response.body().source());
                    sink.close();
                    listener.onStatusChanged(DownloadStatus.Success);
                } catch (IOException e) {
                    listener.onStatusChanged(DownloadStatus.Failed);
                } finally {
                    response.close();
                }
            }
        });
    }
}
