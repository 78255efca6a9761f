// Stand-in for the vendor RN SDK (alirn.launch): holds the launch options factory.
package com.aliyun.alink.alirn.launch;

public class LaunchOptionsFactoryHolder {
    private final LaunchOptionsFactory launchOptionsFactory = new LaunchOptionsFactory();

    public LaunchOptionsFactory getLaunchOptionsFactory() {
        return launchOptionsFactory;
    }
}
