// Stand-in for the vendor RN SDK (alirn.log): where RN logs go.
package com.aliyun.alink.alirn.log;

public interface RNLogAdapter {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
