/*
 * Fetches plugin bundles and single resource files over the network and keeps them in an on-disk
 * cache laid out by BundlePaths. fetchPlugin asks the plugin-detail API through queryPluginDetail.
 * It compares the returned package digest with the cached and staged package.json through the
 * CacheValidator. When neither matches, it downloads the zip with downloadFile, checks its digest,
 * unzips it, and writes describe.json and package.json into the plugin's temp directory before
 * moving that directory into the cache. Results go through ResultListenerRegistry keyed by url, so
 * every caller registered for a url while work runs shares one Result.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.bundlemanager.bean.BundleConfig;
import com.aliyun.iot.aep.component.bundlemanager.bean.PluginEntry;
import com.aliyun.iot.aep.component.bundlemanager.bean.PluginInfo;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTJsonCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.sdk.tools.Monitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

public class BundleManager2 {
    private IoTAPIClient ioClient;
    /**
     * One OkHttp client serves both the blocking zip and describe downloads and the queued
     * resource downloads.
     */
    private OkHttpClient httpClient;
    /**
     * Decides whether the server's package entry still matches a stored one; the default
     * implementation returns 200 for a match and 361 otherwise.
     */
    private CacheValidator cacheValidator;
    private Unzipper unzipper;
    private ResultListenerRegistry callbackRegistry;
    // 当前正在请求的业务方缓存，防止无效重复请求
    private Map<String, IoTCallback> pendingCallbacks = new ConcurrentHashMap<>();

    private BundleManager2() {
        ioClient = new IoTAPIClientFactory().getClient();
        httpClient = new OkHttpClient.Builder().build();
        cacheValidator = new DefaultCacheValidator();
        unzipper = new ZipExtractor();
        callbackRegistry = new ResultListenerRegistry();
    }


    /**
     * Lazily creates the single instance through the holder class, whose static initialiser runs
     * once, on first access, under the JVM's class-initialisation lock.
     */
    public static BundleManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        private static final BundleManager2 INSTANCE = new BundleManager2();
    }

    /**
     * 请求指定 url 插件的有关信息，从网络拉取
     *
     * @param url
     */
    public void queryPluginDetail(String url, IoTCallback rawCallback) {
        // Only one detail request runs per url. A second call while the first is pending returns
        // here without ever calling its rawCallback, so callers that need a result must be
        // registered elsewhere, as fetchPlugin does with callbackRegistry.
        if (pendingCallbacks.containsKey(url)) {
            //重复请求，不处理
            return;
        }

        //记录当前请求的callback
        pendingCallbacks.put(url, rawCallback);

        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        Monitor.d("BoneBundleDetailQuery", params);
        // The request carries the plugin url, the environment from BundleConfig.Env and a fixed
        // runtime version. IoTJsonCallback is given PluginInfo.class, and fetchPlugin casts
        // getData() to PluginInfo.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/open/app/mobile/plugin/detail/get")
                .setApiVersion("1.0.0")
                .setScheme(Scheme.HTTPS)
                .addParam("pluginUrl", url)
                .addParam("pluginEnv", BundleConfig.Env)
                .addParam("runtimeVersion", "0.59")
                .build();

        //从网络获取
        ioClient.send(request, new IoTJsonCallback(
                new IoTCallback() {

                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {

                        // The url is removed before calling back on failure, so the callback may
                        // query the same url again at once.
                        pendingCallbacks.remove(url);
                        rawCallback.onFailure(ioTRequest, e);

                        Map<String, String> params = new HashMap<>();
                        params.put("url", url);
                        params.put("message", String.format(Locale.US, "bundle manager - query plugin detail from network 、  url = %s 、error = %s ", url, e.getMessage()));

                        Monitor.e("BoneBundleDetailQueryError", params);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                        // Only a 200 code with non-null data counts as success; any other response
                        // becomes onFailure carrying the response message.
                        if (ioTResponse.getCode() == 200 && ioTResponse.getData() != null) {
                            // rawCallback runs before the url leaves pendingCallbacks. While
                            // fetchPlugin's download and unzip work runs inside this call, further
                            // queries for the url are dropped at the check above, and their
                            // listeners wait in callbackRegistry instead.
                            rawCallback.onResponse(ioTRequest, ioTResponse);
                            pendingCallbacks.remove(url);

                            Map<String, String> params = new HashMap<>();
                            params.put("url", url);
                            params.put("message", String.format(Locale.US, "bundle manager - query plugin detail from network 、  url = %s 、data = %s", url, ioTResponse.getData()));

                            Monitor.d("BoneBundleDetailQuerySuccess", params);
                        } else {
                            pendingCallbacks.remove(url);
                            rawCallback.onFailure(ioTRequest, new Exception(ioTResponse.getMessage()));
                        }

                    }
                }, PluginInfo.class));

    }

    /**
     * Downloads fileUrl into file with a blocking execute() on the calling thread. It returns 330
     * with a message for a non-2xx status or an IOException. Otherwise it returns the Result of
     * writeSourceToFile, which is 200 or 350.
     */
    public Result downloadFile(String fileUrl, File file) {

        Log.d("BundleManager", "downloadFile: " + fileUrl);
        Result result = new Result();
        Request request = new Request.Builder()
                .url(fileUrl) //请求接口。如果需要传参拼接到接口后面。
                .build();//构建请求
        try {
            Response response = httpClient.newCall(request).execute();//发送请求
            if (!response.isSuccessful()) {
                result.code = 330;
                result.message = "download file failed!";
                Log.d("BundleManager", "downloadFile: file-url=" + fileUrl + " responseCode:" + response.code());
                // On this path the body is never read, so the response is closed here; on success
                // writeSourceToFile closes the body source instead.
                response.close();
            } else {
                result = FileUtils.writeSourceToFile(response.body().source(), file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result.code = 330;
            result.message = e.getMessage();
        }
        return result;
    }

    /**
     * 获取指定 url 的插件，本地缓存无效时下载并缓存
     *
     * @param url
     */
    public void fetchPlugin(final String url, OnResultListener resultListener) {

        // The caller's listener is wrapped for main-thread delivery and registered before the
        // query is sent. A query dropped as a duplicate therefore still reaches this listener when
        // the first fetch for the url notifies.
        MainThreadListener listener = new MainThreadListener(resultListener);
        callbackRegistry.addListener(url, listener);

        queryPluginDetail(url, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Any detail-query failure, including a non-200 response turned into onFailure, is
                // reported to listeners as 404 with the exception message.
                Result result = new Result();
                result.code = 404;
                result.message = e.getMessage();
                callbackRegistry.notifyListeners(url, result);

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                PluginInfo pluginInfo = (PluginInfo) ioTResponse.getData();
                JSONObject packageEntry = pluginInfo.getPackage();
                JSONObject boneConfig = pluginInfo.getBoneConfig();
                Result result = new Result();
                if (packageEntry != null && boneConfig != null) {
                    // Gets a clone of the in-memory entry, or a new entry pointing at the resource
                    // cache dir; the shared map only receives it at the put further down.
                    PluginEntry plugin = getOrCreateEntry(url);
                    //保存最新的urlPrefix
                    plugin.setUrlPrefix(packageEntry.getString("urlPrefix"));

                    //读取本地缓存的package信息
                    Result packageResult = FileUtils.readFileAsString(BundlePaths.getPackageFile(url));
                    JSONObject localPackageEntry = null;
                    // A missing or unreadable cached package.json leaves localPackageEntry null,
                    // which the default validator treats as stale (361).
                    if (packageResult.code == 200) {
                        localPackageEntry = JSON.parseObject((String) packageResult.result);
                    }

                    //验证workspace是否更新
                    Result validate = cacheValidator.validate(packageEntry, localPackageEntry);
                    // Cache is current: listeners get 200 with the plugin cache dir path, and no
                    // download happens.
                    if (validate.code == 200) {
                        validate.result = BundlePaths.getPluginCacheDir(url).getAbsolutePath();
                        callbackRegistry.notifyListeners(url, validate);
                        return;
                    }

                    // A package.json staged in the temp dir by an earlier run that matches the
                    // server digest also counts as current, so the same zip is not downloaded
                    // again; the reported path is still the cache dir.
                    Result tempPackageResult = FileUtils.readFileAsString(BundlePaths.getPackageFileTemp(url));
                    if (tempPackageResult.code == 200) {
                        JSONObject tempPackageEntry = JSON.parseObject((String) tempPackageResult.result);
                        validate = cacheValidator.validate(packageEntry, tempPackageEntry);
                        if (validate.code == 200) {
                            validate.result = BundlePaths.getPluginCacheDir(url).getAbsolutePath();
                            callbackRegistry.notifyListeners(url, validate);
                            return;
                        }
                    }

                    // From here on, each failure notifies listeners and deletes the whole temp
                    // dir, which holds the zip, the unzipped resources and the staged describe and
                    // package files.
                    String zipUrl = packageEntry.getString("zipUrl");
                    //插件缓存临时目录
                    File tempDir = BundlePaths.getPluginTempDir(url);
                    //插件下载本地地址：
                    File zipFile = BundlePaths.getZipFile(url);
                    Map<String, String> params = new HashMap<>();
                    params.put("url", url);
                    params.put("message", String.format(Locale.US, "bundle manager - download plugin zip from network start、zip url = %s ", zipUrl));
                    Monitor.d("BoneBundleDownloadStart", params);
                    //下载文件
                    result = downloadFile(zipUrl, zipFile);

                    if (result.code != 200) {
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("url", url);
                        params1.put("msg", result.message);
                        params1.put("message", String.format(Locale.US, "bundle manager - download plugin zip from network start、zip url = %s ", zipUrl));
                        Monitor.e("BundleDownloadFailure", params1);

                        callbackRegistry.notifyListeners(url, result);
                        FileUtils.deleteRecursively(tempDir);
                        Log.e("BundleManager", "download file error !  url = " + zipUrl);
                        return;
                    }
                    // The zip is checked against packageEntry's sha256, or its md5 when sha256 is
                    // absent; a detail carrying neither digest passes.
                    if (!matchesChecksum(zipFile, packageEntry)) {
                        result = new Result();
                        result.code = 330;
                        result.message = "plugin zip checksum mismatch";
                        callbackRegistry.notifyListeners(url, result);
                        FileUtils.deleteRecursively(tempDir);
                        Log.e("BundleManager", "plugin zip checksum mismatch !  url = " + zipUrl);
                        return;
                    }
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("url", url);
                    Monitor.d("BundleDownloadSuccess", params2);

                    //解压文件到temp/resource
                    FileUtils.deleteRecursively(BundlePaths.getResourceTempDir(url));
                    // The temp resource dir is emptied just above so files from an earlier zip
                    // don't mix with this one; getResourceTempDir recreates it empty before the
                    // unzip.
                    Log.d("BundleManager", "unzip : zipFile = " + zipFile.getAbsolutePath());
                    result = unzipper.unzip(zipFile, BundlePaths.getResourceTempDir(url));
                    if (result.code != 200) {
                        callbackRegistry.notifyListeners(url, result);
                        FileUtils.deleteRecursively(tempDir);

                        Map<String, String> params1 = new HashMap<>();
                        params1.put("message", String.format(Locale.US, "bundle manager - unzip  plugin  failure、zip url = %s 、error = %s ", zipUrl, result.message));
                        Monitor.d("BundleUnzipError", params1);
                        return;
                    }
                    Map<String, String> params1 = new HashMap<>();
                    params1.put("message", String.format(Locale.US, "bundle manager - unzip  plugin  success、zip url = %s", zipUrl));
                    Monitor.d("BundleUnzipSuccess", params1);

                    //保存插件描述文件:网络方式或者json对象
                    Log.d("BundleManager", "save bone config");
                    // describe.json comes either from the url inside boneConfig or, when that url
                    // is empty, from boneConfig's own JSON text.
                    if (!TextUtils.isEmpty(boneConfig.getString("url"))) {
                        result = downloadFile(boneConfig.getString("url"), BundlePaths.getDescribeFileTemp(url));
                        if (result.code != 200) {
                            callbackRegistry.notifyListeners(url, result);
                            FileUtils.deleteRecursively(tempDir);
                            Log.e("BundleManager", "save bone config： error " + result.message);
                            return;
                        }

                    } else {
                        result = FileUtils.writeStringToFile(BundlePaths.getDescribeFileTemp(url), boneConfig.toJSONString());
                        // writeStringToFile reports failure only as 350, so that is the only code
                        // checked here.
                        if (result.code == 350) {
                            callbackRegistry.notifyListeners(url, result);
                            FileUtils.deleteRecursively(tempDir);
                            Log.e("BundleManager", "save bone config： error " + result.message);
                            return;
                        }
                    }

                    //保存package文件 To Temp
                    if (packageEntry != null) {
                        // package.json is written last into the temp dir. A staged package file
                        // therefore appears only after the zip, the resources and describe.json
                        // are in place, and the temp check near the top of this method depends on
                        // that.
                        FileUtils.writeStringToFile(BundlePaths.getPackageFileTemp(url), JSON.toJSONString(packageEntry));
                    }

                    File cacheDir = BundlePaths.getPluginCacheDir(url);

                    // If the cache dir does not hold a complete plugin, the temp tree is moved
                    // into it and the emptied temp dir is deleted. That move renames the files,
                    // including the zip. The entry is then written to the cache-side config.json
                    // and to the in-memory map. Otherwise the new files stay staged in the temp
                    // dir, and the entry is saved to the temp-side config.json.
                    if (!FileUtils.isPluginCached(cacheDir)) {
                        Log.d("BundleManager", "copy temp file to workSpace");
                        //更新成功  ： 1.更新workDuration  2.清空临时目录  3.保存新Config
                        FileUtils.copyRecursively(tempDir, cacheDir);
                        FileUtils.deleteRecursively(tempDir);

                        //更新本地缓存
                        plugin.saveMetaData(BundlePaths.getMetaConfigCache());

                        //更新内存
                        BundleCacheManager.getInstance().getPluginMap().put(url, plugin);
                    } else {
                        plugin.saveMetaData(BundlePaths.getMetaConfigFile());
                    }

                    //返回成功结果
                    result.code = 200;
                    result.result = cacheDir.getAbsolutePath();
                    callbackRegistry.notifyListeners(url, result);

                    Map<String, String> params3 = new HashMap<>();
                    params3.put("message", String.format(Locale.US, "bundle manager - cache  plugin  success、url = %s 、path = %s ", url, result.result));
                    Monitor.d("BundleSuccess", params3);

                } else {
                    // A detail lacking either the package or the boneConfig object is reported as
                    // 320.
                    result.code = 320;
                    result.message = "plugin detail is illegality";
                    callbackRegistry.notifyListeners(url, result);
                    Log.e("BundleManager", "plugin detail is illegality");
                }
            }
        });
    }

    /**
     * 根据插件url，返回插件描述文件内容，必要时会下载插件
     *
     * @param url
     * @param resultListener
     */
    public void requestPluginPath(final String url, OnResultListener<String> resultListener) {
        // Delivers the content of the cached describe.json, not its path. On a 200 from the fetch,
        // it reads the file and passes on readFileAsString's Result: 200 with the text, 351 if the
        // file is missing, or 350 on a read error. Other codes pass through unchanged.
        final OnResultListener wrapped = new MainThreadListener(resultListener);
        OnResultListener listener = new OnResultListener() {
            @Override
            public void onResult(Result result) {
                if (result.code != 200) {
                    wrapped.onResult(result);
                } else {
                    wrapped.onResult(FileUtils.readFileAsString(BundlePaths.getDescribeFile(url)));
                }
            }
        };

        // If work for this url already has listeners, the call joins it instead of starting
        // another fetch. A joined listener is called on whichever thread notifies, while one
        // passed to fetchPlugin is first wrapped for the main thread.
        if (callbackRegistry.hasListener(url)) {
            callbackRegistry.addListener(url, listener);
        } else {
            fetchPlugin(url, listener);
        }
    }

    /**
     * 下载插件内的单个资源文件到本地对应路径
     *
     * @param url
     */
    public void downloadResource(final String url, final OnResultListener<String> callback) {
        // Resource downloads share callbackRegistry with plugin fetches, keyed by the resource
        // url. Every call registers and starts its own request, and the first request to finish
        // notifies and clears all listeners under that url.
        MainThreadListener listener = new MainThreadListener(callback);
        callbackRegistry.addListener(url, listener);
        File desFile = null;
        // The first entry whose urlPrefix begins the url picks the target file; when several
        // prefixes match, the one met first in iteration wins.
        for (PluginEntry pluginEntry : BundleCacheManager.getInstance().getPluginMap().values()) {
            if (url.startsWith(pluginEntry.getUrlPrefix())) {
                desFile = new File(PluginPathResolver.resolve(pluginEntry.getPluginPath(), url, pluginEntry.getUrlPrefix()));
                break;
            }
        }
        if (desFile == null) {
            Result result = new Result();
            result.code = 404;
            result.message = "no resource";
            callbackRegistry.notifyListeners(url, result);
            return;
        }

        final File target = desFile;

        Request request = new Request.Builder()
                .url(url) //请求接口。如果需要传参拼接到接口后面。
                .build();//构建请求

        // enqueue runs the request on OkHttp's dispatcher threads, so this method returns before
        // the download ends.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Result result = new Result();
                result.code = 404;
                result.message = e.getMessage();
                callbackRegistry.notifyListeners(url, result);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Result result = new Result();
                    result.code = 404;
                    result.message = response.message();
                    response.close();
                    callbackRegistry.notifyListeners(url, result);
                    return;
                }
                Result result = FileUtils.writeSourceToFile(response.body().source(), target);
                // A write failure (350) is reported as 404; any other code is set to 200 with the
                // target file's path.
                if (result.code == 350) {
                    result.code = 404;
                    callbackRegistry.notifyListeners(url, result);
                } else {
                    result.code = 200;
                    result.result = target.getAbsolutePath();
                    callbackRegistry.notifyListeners(url, result);
                }
            }
        });
    }

    /**
     * 获取当前插件资源请求的对象
     *
     * @param url
     * @return
     */
    private PluginEntry getOrCreateEntry(String url) {
        // Existing entries are cloned, so the urlPrefix update in fetchPlugin lands on the
        // returned object and not on the instance held in the shared map.
        Map<String, PluginEntry> map = BundleCacheManager.getInstance().getPluginMap();
        if (map.containsKey(url)) {
            return map.get(url).clone();
        }
        PluginEntry entry = new PluginEntry();
        entry.setPluginUrl(url);
        entry.setPluginPath(BundlePaths.getResourceCacheDir(url).getAbsolutePath());
        return entry;
    }

    /**
     * 校验下载文件与插件详情中的 sha256 / md5 是否一致，详情未提供摘要时不校验
     */
    private static boolean matchesChecksum(File file, JSONObject packageEntry) {
        String sha256 = packageEntry.getString("sha256");
        if (!TextUtils.isEmpty(sha256)) {
            return sha256.trim().equalsIgnoreCase(fileDigest(file, "SHA-256"));
        }
        String md5 = packageEntry.getString("md5");
        if (!TextUtils.isEmpty(md5)) {
            return md5.trim().equalsIgnoreCase(fileDigest(file, "MD5"));
        }
        return true;
    }

    /**
     * Streams the file through MessageDigest in 8 KB chunks and returns the digest as lowercase
     * hex. It returns null on any exception, such as a missing file or an unknown algorithm.
     */
    private static String fileDigest(File file, String algorithm) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return ByteString.of(digest.digest()).hex();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    /**
     * 空实现
     *
     * @param url
     */
    public void release(String url) {
    }


}
