/*
 * Decodes a per-hour step response from the device into StepPerHour records. Byte 0 must be the
 * step query command and byte 1 the record count, followed by four bytes per record: a
 * little-endian unsigned hour index, then a little-endian unsigned step count.
 */
package com.aliyun.cloudpin.ble;

import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.StepPerHour;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StepDataParser implements BleDataParser<List<StepPerHour>> {

    @Override
    public List<StepPerHour> parse(byte[] byteArray) {
        List<StepPerHour> result = null;
        // Null or empty input yields null; any later mismatch yields an empty list.
        if (byteArray == null || byteArray.length == 0) {
            return result;
        }

        result = new ArrayList<>();

        if (byteArray[0] != BleResp.CMD_STEP_PER_HOUR_QRY || byteArray.length < 2) {
            return result;
        }

        int len = byteArray[1];

        // Example: a count of 3 requires exactly 14 bytes. Any other length discards the whole
        // frame.
        if (byteArray.length != len * 4 + 2) {
            return result;
        }

        byte[] oneStepHistByteArray = Arrays.copyOfRange(byteArray, 2, byteArray.length);

        for (int i = 0; i < len; ++i) {
            byte[] cputHourByteArray = Arrays.copyOfRange(oneStepHistByteArray, i * 4, i * 4 + 2);
            byte[] stepsByteArray = Arrays.copyOfRange(oneStepHistByteArray, i * 4 + 2, i * 4 + 4);
            ByteBuffer cputHourByteBuffer = ByteBuffer.wrap(cputHourByteArray);
            ByteBuffer stepsByteBuffer = ByteBuffer.wrap(stepsByteArray);
            cputHourByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            stepsByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Bytes 0x10 0x27 read little-endian give 0x2710, which is 10000.
            int cputHour = UnsignedNumber.getUnsignedShort(cputHourByteBuffer.getShort());
            int steps = UnsignedNumber.getUnsignedShort(stepsByteBuffer.getShort());
            StepPerHour stepPerHour = new StepPerHour();
            stepPerHour.setCputHour(cputHour);
            // The date set next is rendered in the default time zone. Its hour product fits an
            // int, since 65535 × 3600 is about 236 million.
            stepPerHour.setStep(steps);
            // cputHour counts hours since 2020-01-01 00:00:00 UTC (1577836800 s)
            stepPerHour.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(
                    (AppConstants.CPST_OFFSET + cputHour * 60 * 60) * 1000L)));
            result.add(stepPerHour);
        }

        return result;
    }
}
