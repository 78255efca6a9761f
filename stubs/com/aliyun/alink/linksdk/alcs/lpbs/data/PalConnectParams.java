// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: parameters the plugins here do not read.
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalConnectParams {
}
