/*
 * Decodes a friend-query response frame into ExchangeFriendInfo entries. Byte 0 is the command and
 * byte 1 the count, followed by that many 4-byte records; each record holds a 2-byte little-endian
 * timestamp and then a 2-byte little-endian device id, both read unsigned.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.cloudpin.entity.ExchangeFriendInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendDataParser implements BleDataParser<List<ExchangeFriendInfo>> {

  @Override
  public List<ExchangeFriendInfo> parse(byte[] bytes) {
    // Returns null for null or empty input, but an empty list for a wrong command byte or a bad
    // length.
    if (bytes == null || bytes.length == 0) {
      return null;
    }
    List<ExchangeFriendInfo> list = new ArrayList<>();
    if (bytes[0] == BleResp.CMD_FRIEND_QRY && bytes.length > 1) {
      // The count is read as a signed byte, so a count byte of 0x80 or more is negative and can
      // never pass the length check.
      int friendCount = bytes[1];
      // The length must match the count exactly; for example, a count of 2 requires 2*4+2 = 10
      // bytes, otherwise an empty list is returned.
      if (bytes.length != friendCount * 4 + 2) {
        return list;
      }
      byte[] friendDatas = Arrays.copyOfRange(bytes, 2, bytes.length);
      for (int i = 0; i < friendCount; i++) {
        byte[] timeBytes = Arrays.copyOfRange(friendDatas, i * 4, i * 4 + 2);
        byte[] deviceBytes = Arrays.copyOfRange(friendDatas, i * 4 + 2, i * 4 + 2 + 2);
        ByteBuffer timebuffer = ByteBuffer.wrap(timeBytes).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer deviceBuffer = ByteBuffer.wrap(deviceBytes).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian unsigned read: the bytes 0x34 0x12 give 0x1234 = 4660.
        int time = UnsignedNumber.getUnsignedShort(timebuffer.getShort());
        int device = UnsignedNumber.getUnsignedShort(deviceBuffer.getShort());
        ExchangeFriendInfo friendInfo = new ExchangeFriendInfo();
        friendInfo.setDeviceId(device);
        friendInfo.setTimestamp(time);
        list.add(friendInfo);
      }
    }

    return list;
  }
}
