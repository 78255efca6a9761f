/*
 * Writes a UserInfo with a nested CountryInfo and a one-item HomePageInfo list to fastjson text,
 * reads both back and compares their toString forms. It also checks values the getters report
 * after the read.
 */
package com.aliyun.cloudpin.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The entities the app caches as JSON text (AppUserStatus "keyUserInfo", HomeViewModel
 * "userHomeList") read back as they were written.
 */
public class EntityJsonTest {

    @Test
    public void cachedUserInfoAndHomeListReadBack() {
        CountryInfo country = new CountryInfo();
        country.setIsoCode("JP");
        country.setAreaName("Japan");
        UserInfo user = new UserInfo();
        user.setFirstname("Aki");
        user.setNationality("JP");
        user.setDeviceId(7);
        user.setBindStatus(1);
        user.setCountryInfo(country);
        HomePageInfo home = new HomePageInfo();
        home.setIdentityId("u1");
        home.setFriends(120);
        home.setSteps(4321);

        // The list goes through parseArray, matching how a list of entries is read back as a typed
        // list rather than a single object.
        UserInfo readUser = JSON.parseObject(JSON.toJSONString(user), UserInfo.class);
        List<HomePageInfo> readHome = JSON.parseArray(JSON.toJSONString(Collections.singletonList(home)), HomePageInfo.class);

        // toString equality covers only the fields toString prints.
        assertEquals(user.toString(), readUser.toString());
        assertTrue(readUser.isBindedStatus());
        assertEquals(home.toString(), readHome.get(0).toString());
        // No level was set on home, so this checks what getAchieveLevel reports for the fields
        // read back.
        assertEquals(3, readHome.get(0).getAchieveLevel());
    }
}
