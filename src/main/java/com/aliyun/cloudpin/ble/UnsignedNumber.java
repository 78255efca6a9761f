/*
 * Widens a short to an unsigned int, so -1 becomes 65535.
 */
package com.aliyun.cloudpin.ble;

public class UnsignedNumber {

    public static int getUnsignedShort(short data) { //将data短整型数据转换为0~65535的无符号值
        return data & 0xFFFF;
    }
}
