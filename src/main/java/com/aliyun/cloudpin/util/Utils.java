/*
 * Maps a bit string to the positions of its set bits, and maps a count or stored level to an
 * achievement level constant or a badge drawable.
 */
package com.aliyun.cloudpin.util;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * Positions are 1-based from the right end, so the result is in descending order; for example,
     * "1010" yields [4, 2]. Any character other than '1' is skipped, and a null string throws.
     */
    public static List<Integer> bitMapToList(String bit) {
        List<Integer> list = new ArrayList<>();
        int index = 0;
        int length = bit.length();
        while (index < length) {
            if (bit.charAt(index) == '1') {
                list.add(length - index);
            }
            index++;
        }
        return list;
    }

    /**
     * The thresholds are inclusive: 151 and up is gold, 101–150 is silver, 51–100 is bronze, and
     * anything lower, including zero or negative counts, is rookie.
     */
    public static int getAchieveLevel(int count) {
        if (count >= 151) {
            return AppConstants.ACHIEVELEVEL_GOLD;
        } else if (count >= 101) {
            return AppConstants.ACHIEVELEVEL_SILVER;
        } else if (count >= 51) {
            return AppConstants.ACHIEVELEVEL_BRONZE;
        }
        return AppConstants.ACHIEVELEVEL_ROOKIE;
    }

    /**
     * Any value that is not rookie, bronze or silver, including zero or an unknown level, falls
     * through to the gold drawable.
     */
    public static int getAchieveLevelResId(int level) {
        if (level == AppConstants.ACHIEVELEVEL_ROOKIE) {
            return R.drawable.pin_achieve_rookie;
        } else if (level == AppConstants.ACHIEVELEVEL_BRONZE) {
            return R.drawable.pin_achieve_bronze;
        } else if (level == AppConstants.ACHIEVELEVEL_SILVER) {
            return R.drawable.pin_achieve_silver;
        } else {
            return R.drawable.pin_achieve_gold;
        }
    }

    /**
     * Uses the same thresholds as getAchieveLevel but returns the drawable directly; for example,
     * a count of 120 gives the silver badge.
     */
    public static int getFriendAchieveLevelResId(int count) {
        if (count >= 151) {
            return R.drawable.pin_achieve_gold;
        } else if (count >= 101) {
            return R.drawable.pin_achieve_silver;
        } else if (count >= 51) {
            return R.drawable.pin_achieve_bronze;
        } else {
            return R.drawable.pin_achieve_rookie;
        }
    }
}
