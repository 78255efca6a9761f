/*
 * Feeds fixed byte frames to the Bluetooth protocol helpers: the reply checks, the time-sync frame
 * builder, and the parsers for step history and met-friend frames. Each decoded field is compared
 * with a value worked out from the bytes.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.cloudpin.entity.ExchangeFriendInfo;
import com.aliyun.cloudpin.entity.StepPerHour;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BleProtocolTest {

    @Test
    public void onlyTheDevicesSuccessReplyConfirms() {
        assertTrue(BleResp.isSucc(new byte[]{0x40, 0x01}));
        assertFalse(BleResp.isSucc(new byte[]{0x40, 0x00}));
        assertFalse(BleResp.isSucc(new byte[0]));
    }

    @Test
    public void theDevicesFailureReplyFailsAndAnAnswerDoesNot() {
        assertTrue(BleResp.isFail(new byte[]{0x40, 0x00}));
        assertFalse(BleResp.isFail(new byte[]{0x51, 0x10, 0x27, 0x00, 0x00}));
    }

    @Test
    public void timeIsSentAsSecondsSince2020LittleEndian() {
        // The offset over 1577836800 is 0x01020304, and it follows 0x42 as 04 03 02 01, low byte
        // first.
        assertArrayEquals(new byte[]{0x42, 0x04, 0x03, 0x02, 0x01}, BleSend.createSyncTimeData(1577836800L + 0x01020304L));
    }

    @Test
    public void stepHistoryGivesUnsignedStepsPerHour() {
        List<StepPerHour> steps = new StepDataParser().parse(new byte[]{'S', 2, 0x10, 0x00, 0x2C, 0x01, 0x11, 0x00, (byte) 0xFF, (byte) 0xFF});

        assertEquals(2, steps.size());
        assertEquals(0x10, steps.get(0).getCputHour());
        // 0x2C 0x01 read low byte first is 0x012C, which is 300; the second entry's 0xFF 0xFF
        // gives 65535, not -1.
        assertEquals(300, steps.get(0).getStep());
        assertEquals(65535, steps.get(1).getStep());
        // a count that doesn't match the length gives nothing
        assertTrue(new StepDataParser().parse(new byte[]{'S', 3, 0x10, 0x00, 0x2C, 0x01}).isEmpty());
    }

    @Test
    public void friendFrameGivesTheMetDevices() {
        List<ExchangeFriendInfo> friends = new FriendDataParser().parse(new byte[]{0x55, 1, 0x3C, 0x00, 0x07, 0x01});

        assertEquals(1, friends.size());
        // The device id 0x0107 comes from 0x07 0x01 read low byte first, and the timestamp 60 from
        // 0x3C 0x00.
        assertEquals(0x0107, friends.get(0).getDeviceId());
        assertEquals(60, friends.get(0).getTimestamp());
        // The same body under 0x56 instead of 0x55 gives no entries.
        assertTrue(new FriendDataParser().parse(new byte[]{0x56, 1, 0x3C, 0x00, 0x07, 0x01}).isEmpty());
    }
}
