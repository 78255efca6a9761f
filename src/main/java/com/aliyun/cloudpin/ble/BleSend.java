/*
 * Builds device request frames by appending two-hex-digit fields to a string and converting the
 * string to bytes. The command code is always appended first, followed by that command's parameter
 * bytes. Numeric parameters go through toLittleEndianHexStr, which fixes the byte width and order,
 * while flags and query placeholders are written as literal hex pairs. Set and query operations
 * that share a command code, such as light and display mode, are told apart by 0xFF parameters.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.iot.ble.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据包生成包
 */
public class BleSend {

    //操作类命令下发
    //操作类指令需要回复
    public static final int CMD_LIGHT = 0x41;

    public static final int CMD_BIND_DEVICE = 0x48;
    public static final int CMD_DISPLAY_MODE = 0x43;

    //光对应等级:4个挡:自动(0), 高等不需要第一行,  取值(0): 1,(自动亮度1档) 2(低亮度小), 3(中亮度中), 4(高亮度大)
    public static final int LIGHT_AUTO = 0x00;
    public static final int LIGHT_AUTO_BRIGHTNESS = 0x01;
    public static final int LIGHT_LOW_BRIGHTNESS = 0x02;
    public static final int LIGHT_MIDDLE_BRIGHTNESS = 0x03;
    public static final int LIGHT_HIGHT_BRIGHTNESS = 0x04;
    public static final int LIGHT_OFF = 0x01;


    //查询类 查询指令需要回复
    public static final int CMD_SYNC_TIME = 0x42;

    public static final int CMD_PINFACE_SET = 0x45;
    public static final int CMD_PINFACE_IDS_STORED_QRY = 0x46;
    public static final int CMD_RESET_DEVICE = 0x44;
    public static final int CMD_PIN_ID_SET = 0x49;
    public static final int CMD_PIN_ID_QRY = 0x4a;
    public static final int CMD_GET_DEVICE_VER = 0x4c;
    public static final int CMD_STEP_TOTAL_QRY = 0x50;
    public static final int CMD_STEP_PER_HOUR_QRY = 0x52;
    public static final int CMD_FRIEND_QRY = 0x54;
    public static final int CMD_BATTERY_QRY = 0x57;



    public static final String _0X = "";

    /**
     * leftPad only pads and never truncates. A value wider than len hex digits gives a longer
     * string, and a negative value gives all 16 hex digits of its two's complement, e.g. -1
     * becomes ffffffffffffffff.
     */
    static String toHexStrLeftPad0(long value, int len) {
        return StringUtils.leftPad(Long.toHexString(value), len, "0");
    }


    /**
     * The result is exactly one byte only for values 0..255. For example 0x100 yields the
     * odd-length string 100, which no longer splits into whole bytes.
     */
    static String to1ByteHexStrLeftPad0(long val) {
        return toHexStrLeftPad0(val, 2);
    }

    /**
     * Writes val into a buffer of exactly byteLen bytes in little-endian order. Widths 1 and 2
     * keep the low 8 or 16 bits; larger widths take the full int. For example, 0x1234 at width 2
     * becomes the bytes 0x34, 0x12.
     */
    static String toLittleEndianHexStr(int val, int byteLen) {
        if (byteLen <= 0) {
            throw new IllegalArgumentException("byteLen must greater than zero");
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(byteLen);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        if (byteLen == 1) {
            byteBuffer.put((byte) val);
        } else if (byteLen == 2) {
            byteBuffer.putShort((short) val);
        } else if (byteLen > 2) {
            byteBuffer.putInt(val);
        }

        // 1 byte(2 hexChar)
        String hexString = Util.toHexString(byteBuffer.array());
        return hexString.replace(_0X, _0X);
    }

    //操作类命令下发
    /**
     * 设备光照设置命令
     *
     * @param isAuto     是否是自动光照，智能感光
     * @param lightLevel 亮度值
     */
    public static byte[] createLightData(boolean isAuto, int lightLevel) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_LIGHT);
        buffer.append(cmdStr);

        String paramStr;
        // Auto mode sends 0x01 followed by a fixed 0x00, so lightLevel is dropped. Manual mode
        // sends 0x00 followed by the level, e.g. level 4 gives 0x41 0x00 0x04.
        if (isAuto) {
            //自动亮度模式
            String on = to1ByteHexStrLeftPad0(1);
            paramStr = on + "00";
        } else {
            //手动亮度模式
            String on = to1ByteHexStrLeftPad0(0);
            paramStr = on + to1ByteHexStrLeftPad0(lightLevel);
        }


        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设备光照查询命令
     *
     */
    public static byte[] createLightQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_LIGHT);
        buffer.append(cmdStr);

        // 0xFF in both parameter positions marks a query rather than a set, giving the three-byte
        // frame 0x41 0xFF 0xFF.
        String on = "FF";
        String paramStr = on + "FF";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设备显示模式
     * @param isHighContrast 是否高对比度
     */
    public static byte[] createDisplayModeData(boolean isHighContrast) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_DISPLAY_MODE);
        buffer.append(cmdStr);

        String paramStr;
        if (isHighContrast) {
            //高对比度
            paramStr = "01";
        } else {
            //反转模式
            paramStr ="00";
        }
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设备显示查询
     *
     */
    public static byte[] createDisplayModeQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_DISPLAY_MODE);
        buffer.append(cmdStr);

        // A single 0xFF parameter turns the display-mode command into a query: 0x43 0xFF, versus
        // 0x43 0x01 or 0x43 0x00 for a set.
        String on = "FF";
        buffer.append(on);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设备 绑定成功命令
     *
     */
    public static byte[] createBindDeviceData(boolean isSucc) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_BIND_DEVICE);
        buffer.append(cmdStr);
        String paramStr;
        if (isSucc) {
            //绑定成功
            paramStr = "01";
        } else {
            //绑定失败
            paramStr = "00";
        }
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设备重置命令
     */
    public static byte[] createResetDeviceData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_RESET_DEVICE);
        buffer.append(cmdStr);
        String paramStr;
        paramStr = _0X;
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    //查询类 查询指令需要回复

    /**
     * 同步时间命令
     *
     * @param date 秒级时间， 小端模式 以 2020-1-1 00:00:00为基准
     */
    public static byte[] createSyncTimeData(long date) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_SYNC_TIME);
        buffer.append(cmdStr);
        String paramStr;
        // The offset is subtracted before the int cast, so only the low 32 bits of the difference
        // are kept and sent as four little-endian bytes.
        date = date - AppConstants.CPST_OFFSET;
        paramStr = toLittleEndianHexStr((int) date, 4);
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * pinId设置命令
     *
     * @param pinId pinId 小端模式
     */
    public static byte[] createPinIdSetData(int pinId) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_PIN_ID_SET);
        buffer.append(cmdStr);
        String paramStr;
        // Only the low 16 bits of pinId are kept, e.g. 0x1234 gives the frame 0x49 0x34 0x12.
        paramStr = toLittleEndianHexStr(pinId, 2);
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * pinId查询命令
     *
     */
    public static byte[] createPinIdQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_PIN_ID_QRY);
        buffer.append(cmdStr);
        String paramStr;
        // A query without an argument still carries one 0x00 byte, so this frame is 0x4a 0x00. The
        // other argument-free queries below follow the same two-byte shape.
        paramStr = "00";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 设置当前界面
     *
     * @param pinfaceId 小端模式
     */
    public static byte[] createPinfaceSetData(int pinfaceId) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_PINFACE_SET);
        buffer.append(cmdStr);
        String paramStr;
        // Only one byte is written, so only the low 8 bits count: 300 is sent as 0x2C.
        paramStr = toLittleEndianHexStr(pinfaceId, 1);
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询当前保存的界面列表
     *
     */
    public static byte[] createPinfaceIdsStoredQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_PINFACE_IDS_STORED_QRY);
        buffer.append(cmdStr);
        String paramStr;
        paramStr = "00";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询设备版本信息
     */
    public static byte[] createGetDeviceVerData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_GET_DEVICE_VER);
        buffer.append(cmdStr);
        String paramStr;
        paramStr = "00";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询设备步数
     *
     */
    public static byte[] createStepTotalQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_STEP_TOTAL_QRY);
        buffer.append(cmdStr);
        String paramStr;
        paramStr = "00";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询每小时步数
     *
     * @param startSec 从何时开始算起, 小端模式
     */
    public static byte[] createStepPerHourQryData(int startSec) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_STEP_PER_HOUR_QRY);
        buffer.append(cmdStr);
        String paramStr;
        // startSec goes out as given, with no offset subtracted as in createSyncTimeData, as four
        // little-endian bytes.
        paramStr = toLittleEndianHexStr(startSec, 4);
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询朋友的动态,
     * 我(pinFACE当前显示的用户) 查询朋友状态
     * 朋友状态
     *
     * @param targetUserId 目标朋友的用户id, 小端模式
     */
    public static byte[] createFriendQryData(short targetUserId) {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_FRIEND_QRY);
        buffer.append(cmdStr);
        String paramStr;
        // The short widens to int and putShort narrows it back, so every short value, negative
        // ones included, is sent unchanged as two little-endian bytes.
        paramStr = toLittleEndianHexStr(targetUserId, 2);
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }

    /**
     * 查询设备电量信息
     *
     */
    public static byte[] createBatteryQryData() {
        StringBuffer buffer = new StringBuffer(_0X);
        //cmd
        String cmdStr = to1ByteHexStrLeftPad0(CMD_BATTERY_QRY);
        buffer.append(cmdStr);
        String paramStr;
        // The frame is 0x57 0x00, and the reply code is BleResp.CMD_BATTERY_QRY, 0x58.
        paramStr = "00";
        buffer.append(paramStr);

        byte[] data = Util.toByteArray(buffer.toString());
        return data;
    }
}
