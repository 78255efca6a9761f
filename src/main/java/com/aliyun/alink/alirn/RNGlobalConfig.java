package com.aliyun.alink.alirn;

import com.aliyun.alink.alirn.cache.CacheHolder;
import com.aliyun.alink.alirn.launch.LaunchOptionsFactoryHolder;
import com.aliyun.alink.alirn.rnpackage.biz.BizPackageHolder;
import com.facebook.react.ReactPackage;

/**
 * Process-wide RN settings shared by every RNContainer: the plugin cache, the business packages
 * added at initialization and the factory of launch options.
 */
public class RNGlobalConfig {

    private static final CacheHolder cacheHolder = new CacheHolder();

    private static final BizPackageHolder bizPackageHolder = new BizPackageHolder();

    private static final LaunchOptionsFactoryHolder launchOptionsFactoryHolder = new LaunchOptionsFactoryHolder();

    /**
     * 添加业务 package. Packages added later are seen by instances built from then on.
     */
    public static void addBizPackage(ReactPackage reactPackage) {
        bizPackageHolder.addBizPackage(reactPackage);
    }

    public static BizPackageHolder getBizPackageHolder() {
        return bizPackageHolder;
    }

    public static CacheHolder getCacheHolder() {
        return cacheHolder;
    }

    public static LaunchOptionsFactoryHolder getLaunchOptionsFactoryHolder() {
        return launchOptionsFactoryHolder;
    }
}
