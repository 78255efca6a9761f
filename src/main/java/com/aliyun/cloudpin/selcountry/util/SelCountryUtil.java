/*
 * Loads the country list for a language from a bundled JSON asset, finds an entry by ISO code, and
 * compares two entries by their sort letter. getCountryInfo calls getCountryInfoList, so the asset
 * is opened and parsed again on every lookup, and nothing is cached between calls.
 */
package com.aliyun.cloudpin.selcountry.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.CountryInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SelCountryUtil {
    //获取国家码列表
    public static List<CountryInfo> getCountryInfoList(int language) {
        List<CountryInfo> countryInfoList = null;
        try {
            // English is the fallback: any language value other than the China and Japan constants
            // reads the en-us asset.
            String fileName = "countries/en-us.json";
            if (language == AppConstants.LANGUAGE_CHINA) {
                fileName = "countries/zh-cn.json";
            } else if (language == AppConstants.LANGUAGE_JPAN) {
                fileName = "countries/ja-jp.json";
            }
            InputStream inputStream = CloudPinApplication.instance().getAssets().open(fileName);
            String json = IOUtils.readStreamAsString(inputStream, "UTF-8");
            countryInfoList = JSON.parseArray(json, CountryInfo.class);
        } catch (IOException e) {
            // On an IOException the stack trace is printed and null is returned, not an empty
            // list.
            e.printStackTrace();
        }
        return countryInfoList;
    }

    public static CountryInfo getCountryInfo(String isoCode, int language) {
        List<CountryInfo> countryInfoList = getCountryInfoList(language);
        for (CountryInfo info : countryInfoList) {
            // Returns the first entry whose code equals isoCode, or null when none matches.
            if (isoCode.equals(info.getIsoCode())) {
                return info;
            }
        }
        return null;
    }

    //比较排序首字母
    public static int compareCountryInfo(CountryInfo countryInfo1, CountryInfo countryInfo2, int language) {
        return countryInfo1.getSortLetter(language).compareTo(countryInfo2.getSortLetter(language));
    }
}
