/*
 * Tests three parts of OTAChannel without a device: the upgrade request built from a firmware
 * file, the parsing of the device's receipt of how much firmware arrived, and the handling of the
 * firmware version answer. The fromDevice helper produces messages the way the device side would,
 * by splitting them into PDUs and reassembling them, so the version task sees real incoming
 * messages.
 */
package com.aliyun.iot.breeze.ota;

import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.BreezePdu;

import android.bluetooth.BluetoothGattCharacteristic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OTAChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A message as it arrives from the device. */
    private static BreezeMessage fromDevice(int cmd, byte[] payload) {
        // A one-slot array because the listener lambda can only capture an effectively final
        // variable; the listener stores the assembled message in it.
        BreezeMessage[] received = new BreezeMessage[1];
        BreezeMessage.Assembler assembler = new BreezeMessage.Assembler("test");
        assembler.setListener(m -> received[0] = m);
        // Each PDU goes through a GATT characteristic, as it would over the air, so the assembler
        // must rejoin the fragments; if no message completes, received[0] stays null.
        for (BreezePdu pdu : BreezeMessage.build(0, false, 0, cmd, payload, 16, null)) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
            BreezeChannel.setValue(c, pdu);
            assembler.feedData(c.getValue());
        }
        return received[0];
    }

    @Test
    public void upgradeRequestCarriesVersionSizeAndCrcOfTheFirmware() throws Exception {
        File firmware = folder.newFile("fw.bin");
        Files.write(firmware.toPath(), "123456789".getBytes());
        OTAChannel.RequestUpdateTask task = new OTAChannel.RequestUpdateTask(1000, null, firmware.getPath(), "1.0.1");

        task.doAction();

        // "1.0.1\0", size 9 and CRC-16/CCITT-FALSE 0x29B1, both little endian
        assertArrayEquals(new byte[]{'1', '.', '0', '.', '1', 0, 9, 0, 0, 0, (byte) 0xB1, 0x29}, task.toPayload());
    }

    @Test
    public void receiptTellsHowMuchOfTheFirmwareArrived() {
        // Little endian: bytes 3,0 give rcvdSeq 3, and bytes 0,1,0,0 give 0x00000100 = 256 for
        // rcvdLength.
        OTAChannel.RcvdPduInfo info = OTAChannel.RcvdPduInfo.fromPayload(new byte[]{3, 0, 0, 1, 0, 0});

        assertEquals(3, info.rcvdSeq);
        assertEquals(256, info.rcvdLength);
        // A five-byte payload is one byte short of these six fields, so the test expects null.
        assertNull(OTAChannel.RcvdPduInfo.fromPayload(new byte[5]));
    }

    @Test
    public void versionAnswerIsTheFirmwareString() {
        // It starts as "none", so the assertion can tell whether the callback ran at all.
        String[] version = {"none"};
        OTAChannel.GetVersion task = new OTAChannel.GetVersion(1000, null, v -> version[0] = v);

        // an answer of another command is not the version
        task.onMessage(fromDevice(BreezePdu.CMD_OTA_UPGRADE_RSP, new byte[]{1}));
        task.onMessage(fromDevice(BreezePdu.CMD_OTA_QUERY_FIRMWARE_VERSION_RSP, "2.0.7".getBytes()));
        // The check comes after onPostAction(true), so it tests the value the task passes on once
        // it finishes, not only what onMessage stored.
        task.onPostAction(true);

        assertEquals("2.0.7", version[0]);
    }
}
