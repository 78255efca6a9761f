/*
 * Builds and caches Retrofit service proxies per host. getApi checks a shared concurrent map, and
 * on a miss builds a Retrofit instance around an OkHttp client (basic logging, the ApiConstant
 * timeouts in seconds, TLS with the platform's default trust manager), then stores the created
 * proxy. The shorter overloads default to ApiConstant.HOST_URL and ApiService.
 */
package com.aliyun.cloudpin.api;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class ApiFactory {

    private static ConcurrentHashMap<String, Object> apiServiceMap = new ConcurrentHashMap<>();

    public static ApiService getApi(){
        return getApi(ApiConstant.HOST_URL, ApiService.class);
    }

    public static ApiService getApi(String host){
        return getApi(host, ApiService.class);
    }

    public static <S> S getApi(String host, Class<S> service){
        // Double-checked: the unlocked read skips locking once a host is cached, and the second
        // read under the class lock stops two racing threads from each building and storing a
        // client for the same host.
        if (apiServiceMap.get(host) == null) {
            synchronized (ApiFactory.class) {
                if (apiServiceMap.get(host) == null) {
                    apiServiceMap.put(host, buildRetrofit(host).create(service));
                }
            }
        }
        return (S) apiServiceMap.get(host);
    }

    private static Retrofit buildRetrofit(String host){
        // The RxJava2 adapter lets service methods return Observable, and the FastJson converter
        // writes @Body maps as JSON and parses responses.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(buildHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient buildHttpClient(){
        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        SSLSocketFactory sslFactory = null;
        X509TrustManager trustManager = null;
        try{
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // A null KeyStore makes the factory use the platform's default trust store; the check
            // below requires exactly one X509TrustManager, which OkHttp takes alongside the socket
            // factory.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager)trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslFactory = sslContext.getSocketFactory();
        }catch (Exception e) {
        }

        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(ApiConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(ApiConstant.READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(ApiConstant.WRITE_TIMEOUT,TimeUnit.SECONDS)
                .sslSocketFactory(sslFactory,trustManager)
                .retryOnConnectionFailure(true)
                .build();

    }
}
