/*
 * Tests splitting a Breeze message into frames and joining them back. BreezeMessage.build cuts a
 * payload into PDUs of at most the given frame size. wire turns each PDU into the bytes
 * BreezeChannel places on a GATT characteristic, and feed pushes those bytes into an Assembler and
 * collects each message it completes. The cases cover plain splitting, reassembly, dropping an
 * incomplete message, and frames encrypted with a shared AES-CBC cipher.
 */
package com.aliyun.iot.breeze.fragment;

import com.aliyun.iot.breeze.BreezeChannel;
import com.aliyun.iot.breeze.util.BreezeCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BreezeFrameTest {

    /**
     * Fills the bytes 0, 1, 2 and so on, so any lost or reordered byte shows up in the array
     * comparisons.
     */
    private static byte[] payload(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    /** The bytes a pdu is written with, as the channel sends it. */
    private static byte[] wire(BreezePdu pdu) {
        // The characteristic, with a random UUID and no properties or permissions, only holds the
        // value that setValue writes.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        BreezeChannel.setValue(c, pdu);
        return c.getValue();
    }

    private static List<BreezeMessage> feed(BreezeMessage.Assembler assembler, List<byte[]> frames) {
        List<BreezeMessage> messages = new ArrayList<>();
        // The listener is set before any data is fed, and it appends each completed message in
        // order.
        assembler.setListener(messages::add);
        for (byte[] frame : frames) {
            assembler.feedData(frame);
        }
        return messages;
    }

    @Test
    public void longPayloadIsSplitIntoNumberedFrames() {
        // 45 bytes at 20 per frame give frames of 20, 20 and 5 bytes, hence three PDUs.
        List<BreezePdu> pdus = BreezeMessage.build(0, false, 5, BreezePdu.CMD_REQUEST, payload(45), 20, null);

        assertEquals(3, pdus.size());
        // msgId 5, cmd 2, total-1 = 2 and seq-1 in one byte, frame length
        assertArrayEquals(new byte[]{0x05, 0x02, 0x20, 20}, Arrays.copyOf(wire(pdus.get(0)), 4));
        // The third frame differs from the first only in the low nibble, 0x22 against 0x20, and in
        // its length: the 5 bytes left after two full frames of 20.
        assertArrayEquals(new byte[]{0x05, 0x02, 0x22, 5}, Arrays.copyOf(wire(pdus.get(2)), 4));
        // The 4 header bytes plus the 5 payload bytes.
        assertEquals(4 + 5, wire(pdus.get(2)).length);
    }

    @Test
    public void framesAreJoinedBackIntoTheMessage() {
        List<byte[]> frames = new ArrayList<>();
        for (BreezePdu pdu : BreezeMessage.build(0, false, 7, BreezePdu.CMD_RESPONSE, payload(45), 20, null)) {
            frames.add(wire(pdu));
        }

        List<BreezeMessage> messages = feed(new BreezeMessage.Assembler("test"), frames);

        assertEquals(1, messages.size());
        assertArrayEquals(payload(45), messages.get(0).getPayload());
        assertEquals(7, messages.get(0).getFirstPdu().getMsgId());
        assertEquals(BreezePdu.CMD_RESPONSE, messages.get(0).getFirstPdu().getCmdType());
    }

    @Test
    public void messageWithAMissingFrameIsDropped() {
        List<BreezePdu> pdus = BreezeMessage.build(0, false, 7, BreezePdu.CMD_RESPONSE, payload(45), 20, null);
        // A 2-byte payload fits in one frame, so message 8 is complete on its own.
        BreezePdu single = BreezeMessage.build(0, false, 8, BreezePdu.CMD_RESPONSE, new byte[]{0x40, 0x01}, 20, null).get(0);

        // Frames 1 and 3 of message 7 are fed without the middle one, followed by message 8. Only
        // message 8 comes out, so the incomplete message is discarded and not joined with later
        // data.
        List<BreezeMessage> messages = feed(new BreezeMessage.Assembler("test"),
                Arrays.asList(wire(pdus.get(0)), wire(pdus.get(2)), wire(single)));

        assertEquals(1, messages.size());
        assertArrayEquals(new byte[]{0x40, 0x01}, messages.get(0).getPayload());
    }

    @Test
    public void encryptedFramesAreReadWithTheSessionCipher() {
        BreezeCipher cipher = new BreezeCipher();
        // The one cipher object, with a 16-byte key and AES-CBC, is given both to build and to the
        // Assembler, so both sides share the key and the mode.
        cipher.setBlockSize(16);
        cipher.init(payload(16), BreezeCipher.AES_CBC);
        List<byte[]> frames = new ArrayList<>();
        // 20 plain bytes at a frame size of 16 give two frames, the second holding the 4 bytes
        // left over.
        for (BreezePdu pdu : BreezeMessage.build(0, true, 3, BreezePdu.CMD_RESPONSE, payload(20), 16, cipher)) {
            frames.add(wire(pdu));
        }
        // each frame carries a whole cipher block, whatever its plain length
        assertEquals(4 + 16, frames.get(1).length);

        List<BreezeMessage> messages = feed(new BreezeMessage.Assembler("test", cipher), frames);

        // The assembler decrypts each frame and cuts the plain text back to 20 bytes, dropping the
        // block padding of the last frame.
        assertArrayEquals(payload(20), messages.get(0).getPayload());
    }
}
