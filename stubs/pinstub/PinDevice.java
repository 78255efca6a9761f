// Stand-in for the CloudPin pin badge (a Bluetooth LE device, not rebuilt): a Breeze peripheral with its own state.
package pinstub;

import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the pin badge: a plain Breeze peripheral (protocol 5, encryption and OTA, model id
 * = the record's productId) that the phone reaches through PinRadio (Robolectric's Bluetooth
 * shadows). It
 * - advertises while powered and not connected, and takes one connection at a time;
 * - authenticates a connection as Breeze does: once notifications are on it sends a random
 *   (command 17) and keys the link with the record's product session key of that random, the key
 *   the IoT cloud stand-in gives the app; it answers Hi,Server (18) with Hi,Client (19) and takes
 *   OK (20); a frame it can't read, or a request before that, gets an error (15);
 * - answers the app's requests (command 2, the BleApi codes 0x41-0x58, reply 3 with the same
 *   message id, plain or encrypted as asked; command 0 is carried out without a reply) and system
 *   TLV queries (13, reply 14) from its own state: clock, brightness, display mode, battery, pin
 *   id, bind flag, stored pin faces, current pin face, steps per hour and in total, exchanged
 *   friends, firmware version; tells the app when its friend list changed (0x56);
 * - receives files over the OTA commands (32-47): "PCnn" is pin face nn, "CFG" the configuration;
 *   a moment after the last chunk it checks the file against the CRC of the request, stores it
 *   and reports the check (37). Any other name is a firmware image of that version: on the app's
 *   check request (40) the pin reports the check, reboots into it and reports the upgrade (38)
 *   once the app has authenticated again.
 * Time is kept as the app sends it: seconds since 2020-01-01 UTC; steps are counted per hour and
 * friends dated by day of that clock.
 * Use: register the DeviceRecord at IoTCloud, new PinDevice(record) (a random address,
 * getAddress()), powerOn() with the test's Bluetooth on; read and change its state through the
 * methods below; powerOff() at the end.
 */
public class PinDevice {
    private static final int CMD_REQUEST_NO_RSP = 0;
    private static final int CMD_NOTIFY = 1;
    private static final int CMD_REQUEST = 2;
    private static final int CMD_RESPONSE = 3;
    private static final int CMD_SYS = 13;
    private static final int CMD_SYS_RSP = 14;
    private static final int CMD_ERROR = 15;
    private static final int CMD_RANDOM = 17;
    private static final int CMD_HI_SERVER = 18;
    private static final int CMD_HI_CLIENT = 19;
    private static final int CMD_OK = 20;
    private static final int OTA_VERSION_REQ = 32;
    private static final int OTA_VERSION_RSP = 33;
    private static final int OTA_UPGRADE_REQ = 34;
    private static final int OTA_UPGRADE_RSP = 35;
    private static final int OTA_RCVD_INFO = 36;
    private static final int OTA_CHECK_RESULT = 37;
    private static final int OTA_UPGRADE_STATUS = 38;
    private static final int OTA_QUERY_RCVD = 39;
    private static final int OTA_CHECK_REQ = 40;
    private static final int OTA_DATA = 47;

    private static final long SECONDS_2020 = 1577836800L;
    private static final byte[] OK = {0x40, 0x01};
    private static final byte[] FAIL = {0x40, 0x00};
    private static final byte[] IV = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
    private static final int FRAME_PAYLOAD = 16;
    /** How long the pin takes to check and store a received file, to drop a link, to reboot. */
    private static final long CHECK_MS = 500;
    private static final long DISCONNECT_MS = 200;
    private static final long REBOOT_MS = 500;

    private final DeviceRecord record;
    private final String address;
    private final PinRadio radio;
    private final ScheduledExecutorService air;
    private final SecureRandom random = new SecureRandom();
    private ScheduledFuture<?> ticks;

    private boolean powered;
    private boolean rebooting;
    private PinRadio.Link link;
    private byte[] sessionKey;
    private boolean authenticated;
    private final List<byte[]> parts = new ArrayList<>();
    private int partsCmd;
    private Transfer transfer;

    private String firmwareVersion;
    private boolean upgraded;
    private long clockBase;
    private long clockSetAt;
    private boolean autoBrightness = true;
    private int brightness;
    private int displayMode;
    private int battery = 100;
    private int pinId;
    private boolean bound;
    private final TreeMap<Integer, byte[]> pinfaces = new TreeMap<>();
    private int pinface;
    private byte[] config;
    private final TreeMap<Integer, Integer> stepsPerHour = new TreeMap<>();
    private int stepTotal;
    /** Exchanges in the order they happened: {day, pin id of the other pin}. */
    private final List<int[]> friends = new ArrayList<>();

    public PinDevice(DeviceRecord record) {
        this.record = record;
        byte[] mac = new byte[6];
        random.nextBytes(mac);
        mac[0] |= (byte) 0xC0;
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
        }
        address = sb.toString();
        firmwareVersion = record.firmwareVersion;
        clockSetAt = System.currentTimeMillis();
        air = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "pin " + address);
            thread.setDaemon(true);
            return thread;
        });
        radio = new PinRadio(address, advertisement(mac), new PinRadio.Listener() {
            @Override
            public void onConnectRequest(PinRadio.Link link) {
                air.execute(() -> accept(link));
            }

            @Override
            public void onWrite(PinRadio.Link link, UUID characteristic, byte[] value) {
                air.execute(() -> received(link, value));
            }

            @Override
            public void onClientConfig(PinRadio.Link link, UUID characteristic, byte[] value) {
                air.execute(() -> subscribed(link, characteristic));
            }

            @Override
            public void onDisconnected(PinRadio.Link link) {
                air.execute(() -> lost(link));
            }
        });
    }

    /** Manufacturer data of Alibaba (0x01A8): version 5, encryption and OTA, model id, MAC reversed. */
    private byte[] advertisement(byte[] mac) {
        ByteBuffer ad = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        ad.put(new byte[]{2, 0x01, 0x06, 15, (byte) 0xFF}).putShort((short) 0x01A8);
        ad.put((byte) 0x05).put((byte) 0x0C).putInt(record.productId);
        for (int i = 5; i >= 0; i--) {
            ad.put(mac[i]);
        }
        return ad.array();
    }

    public String getAddress() {
        return address;
    }

    /** Switches the pin on near this test's phone: it advertises whenever it is not connected. */
    public synchronized void powerOn() {
        if (powered) {
            return;
        }
        powered = true;
        radio.attach();
        ticks = air.scheduleAtFixedRate(this::tick, 0, 100, TimeUnit.MILLISECONDS);
    }

    /** Switches the pin off: the link drops and it no longer advertises. */
    public synchronized void powerOff() {
        powered = false;
        if (ticks != null) {
            ticks.cancel(false);
        }
        drop();
    }

    private synchronized void tick() {
        if (link != null && link.closed()) {
            link = null;
            endSession();
        }
        if (powered && !rebooting && link == null && !radio.advertise()) {
            powerOff();
        }
    }

    private synchronized void accept(PinRadio.Link offered) {
        if (!powered || rebooting || link != null) {
            return;
        }
        link = offered;
        endSession();
        link.connect();
    }

    private synchronized void lost(PinRadio.Link lostLink) {
        if (lostLink == link) {
            link = null;
            endSession();
        }
    }

    private void drop() {
        PinRadio.Link dropped = link;
        link = null;
        endSession();
        if (dropped != null) {
            dropped.disconnect();
        }
    }

    private void endSession() {
        sessionKey = null;
        authenticated = false;
        parts.clear();
        transfer = null;
    }

    /** Notifications on: the authentication starts with the random the session key is made of. */
    private synchronized void subscribed(PinRadio.Link subscriber, UUID characteristic) {
        if (subscriber != link || !PinRadio.NOTIFY.equals(characteristic) || !link.subscribed(PinRadio.NOTIFY)
                || sessionKey != null) {
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        sessionKey = record.productSessionKey(bytes);
        send(CMD_RANDOM, 0, false, bytes);
    }

    /** One frame written by the phone: 4 header bytes, then the (encrypted) slice of the payload. */
    private synchronized void received(PinRadio.Link writer, byte[] frame) {
        if (writer != link || frame.length < 4) {
            return;
        }
        boolean encrypted = (frame[0] & 0x10) != 0;
        int msgId = frame[0] & 0x0f;
        int cmd = frame[1] & 0xff;
        int total = ((frame[2] >> 4) & 0x0f) + 1;
        int seq = (frame[2] & 0x0f) + 1;
        int length = frame[3] & 0xff;
        byte[] body = Arrays.copyOfRange(frame, 4, frame.length);
        if (encrypted && body.length > 0) {
            body = sessionKey != null && body.length % 16 == 0 ? aes(Cipher.DECRYPT_MODE, body) : null;
        }
        if (body == null || body.length < length) {
            error(msgId);
            return;
        }
        if (seq == 1) {
            parts.clear();
            partsCmd = cmd;
        } else if (cmd != partsCmd || seq != parts.size() + 1) {
            parts.clear();
            return;
        }
        parts.add(Arrays.copyOf(body, length));
        if (seq < total) {
            return;
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            payload.write(part, 0, part.length);
        }
        int frames = parts.size();
        parts.clear();
        handle(cmd, msgId, encrypted, payload.toByteArray(), frames);
    }

    private void handle(int cmd, int msgId, boolean encrypted, byte[] payload, int frames) {
        String text = new String(payload, StandardCharsets.US_ASCII);
        if (cmd == CMD_HI_SERVER) {
            if (encrypted && "Hi,Server".equals(text)) {
                send(CMD_HI_CLIENT, msgId, true, "Hi,Client".getBytes(StandardCharsets.US_ASCII));
            } else {
                error(msgId);
            }
        } else if (cmd == CMD_OK) {
            authenticated = encrypted && "OK".equals(text);
            if (!authenticated) {
                error(msgId);
            } else if (upgraded) {
                upgraded = false;
                send(OTA_UPGRADE_STATUS, 0, false, new byte[]{1});
            }
        } else if (!authenticated) {
            error(msgId);
        } else if (cmd == CMD_REQUEST) {
            send(CMD_RESPONSE, msgId, encrypted, answer(payload));
        } else if (cmd == CMD_REQUEST_NO_RSP) {
            answer(payload);
        } else if (cmd == CMD_SYS) {
            send(CMD_SYS_RSP, msgId, encrypted, deviceInfo(payload));
        } else if (cmd >= OTA_VERSION_REQ && cmd <= OTA_DATA) {
            ota(cmd, msgId, payload, frames);
        } else {
            error(msgId);
        }
    }

    /** The answer to one BleApi command (first byte the code, little-endian numbers). */
    private byte[] answer(byte[] q) {
        ByteBuffer in = ByteBuffer.wrap(q).order(ByteOrder.LITTLE_ENDIAN);
        int code = q.length > 0 ? q[0] & 0xff : -1;
        switch (code) {
            case 0x41:
                if (q.length != 3) {
                    break;
                }
                if (q[1] == (byte) 0xFF && q[2] == (byte) 0xFF) {
                    return new byte[]{0x41, (byte) (autoBrightness ? 1 : 0), (byte) brightness};
                }
                autoBrightness = q[1] == 1;
                brightness = q[2];
                return q;
            case 0x42:
                if (q.length != 5) {
                    break;
                }
                clockBase = in.getInt(1) & 0xFFFFFFFFL;
                clockSetAt = System.currentTimeMillis();
                return OK;
            case 0x43:
                if (q.length != 2) {
                    break;
                }
                if (q[1] == (byte) 0xFF) {
                    return new byte[]{0x43, (byte) displayMode};
                }
                displayMode = q[1];
                return q;
            case 0x44:
                factoryReset();
                return OK;
            case 0x45:
                if (q.length != 2 || !pinfaces.containsKey(q[1] & 0xff)) {
                    break;
                }
                pinface = q[1] & 0xff;
                return q;
            case 0x46: {
                long stored = 0;
                for (int id : pinfaces.keySet()) {
                    stored |= 1L << (id - 1);
                }
                return reply(9).put((byte) 0x47).putLong(stored).array();
            }
            case 0x48:
                if (q.length != 2) {
                    break;
                }
                bound = q[1] == 1;
                return OK;
            case 0x49:
                if (q.length != 3) {
                    break;
                }
                pinId = in.getShort(1) & 0xffff;
                return reply(3).put((byte) 0x4b).putShort((short) pinId).array();
            case 0x4a:
                return reply(3).put((byte) 0x4b).putShort((short) pinId).array();
            case 0x4c: {
                byte[] version = firmwareVersion.getBytes(StandardCharsets.US_ASCII);
                return reply(1 + version.length).put((byte) 0x4d).put(version).array();
            }
            case 0x50:
                return reply(5).put((byte) 0x51).putInt(stepTotal).array();
            case 0x52: {
                if (q.length != 5) {
                    break;
                }
                // at most 60 hours from the asked one on: the app asks again from the last
                Map<Integer, Integer> hours = stepsPerHour.tailMap(in.getInt(1));
                int count = Math.min(hours.size(), 60);
                ByteBuffer out = reply(2 + 4 * count).put((byte) 0x53).put((byte) count);
                for (Map.Entry<Integer, Integer> hour : hours.entrySet()) {
                    if (out.remaining() == 0) {
                        break;
                    }
                    out.putShort((short) (int) hour.getKey()).putShort((short) (int) hour.getValue());
                }
                return out.array();
            }
            case 0x54: {
                if (q.length != 3) {
                    break;
                }
                // the exchanges after the one at the asked index (-1 for all), as many as a message holds
                int from = Math.min(Math.max(in.getShort(1) + 1, 0), friends.size());
                int count = Math.min(friends.size() - from, 63);
                ByteBuffer out = reply(2 + 4 * count).put((byte) 0x55).put((byte) count);
                for (int[] friend : friends.subList(from, from + count)) {
                    out.putShort((short) friend[0]).putShort((short) friend[1]);
                }
                return out.array();
            }
            case 0x57:
                return reply(3).put((byte) 0x58).putShort((short) battery).array();
            default:
                break;
        }
        return FAIL;
    }

    private static ByteBuffer reply(int length) {
        return ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void factoryReset() {
        autoBrightness = true;
        brightness = 0;
        displayMode = 0;
        pinId = 0;
        bound = false;
        pinfaces.clear();
        pinface = 0;
        config = null;
        stepsPerHour.clear();
        stepTotal = 0;
        friends.clear();
    }

    /** The asked TLV types: 1 firmware version, 2 product key, 3 device name, 4 random, 5 its sign. */
    private byte[] deviceInfo(byte[] query) {
        byte[] signRandom = new byte[16];
        random.nextBytes(signRandom);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < query.length; i += 2 + (query[i + 1] & 0xff)) {
            byte[] value;
            switch (query[i]) {
                case 1:
                    value = firmwareVersion.getBytes(StandardCharsets.US_ASCII);
                    break;
                case 2:
                    value = record.productKey.getBytes(StandardCharsets.US_ASCII);
                    break;
                case 3:
                    value = record.deviceName.getBytes(StandardCharsets.US_ASCII);
                    break;
                case 4:
                    value = signRandom;
                    break;
                case 5:
                    value = record.sign(signRandom);
                    break;
                default:
                    continue;
            }
            out.write(query[i]);
            out.write(value.length);
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    private void ota(int cmd, int msgId, byte[] payload, int frames) {
        switch (cmd) {
            case OTA_VERSION_REQ:
                send(OTA_VERSION_RSP, msgId, false, firmwareVersion.getBytes(StandardCharsets.US_ASCII));
                break;
            case OTA_UPGRADE_REQ:
                transfer = Transfer.of(payload);
                send(OTA_UPGRADE_RSP, msgId, false, new byte[]{(byte) (transfer != null ? 1 : 0)});
                break;
            case OTA_QUERY_RCVD:
                send(OTA_RCVD_INFO, msgId, false, receivedInfo());
                break;
            case OTA_DATA:
                if (transfer == null) {
                    error(msgId);
                    break;
                }
                transfer.append(payload, frames);
                send(OTA_RCVD_INFO, msgId, false, receivedInfo());
                if (transfer.complete() && !transfer.firmware()) {
                    Transfer file = transfer;
                    air.schedule(() -> checked(file), CHECK_MS, TimeUnit.MILLISECONDS);
                }
                break;
            case OTA_CHECK_REQ: {
                boolean ok = transfer != null && transfer.firmware() && transfer.valid();
                send(OTA_CHECK_RESULT, msgId, false, new byte[]{(byte) (ok ? 1 : 0)});
                if (ok) {
                    String version = transfer.name;
                    transfer = null;
                    air.schedule(() -> reboot(version), DISCONNECT_MS, TimeUnit.MILLISECONDS);
                }
                break;
            }
            default:
                error(msgId);
                break;
        }
    }

    /** Received so far: sequence (frames) as 2 bytes, length as 4 bytes, little-endian. */
    private byte[] receivedInfo() {
        Transfer t = transfer;
        return reply(6).putShort((short) (t != null ? t.frames : 0)).putInt(t != null ? t.data.size() : 0).array();
    }

    /** A whole pin face or configuration checked against its CRC: stored if it matches, reported either way. */
    private synchronized void checked(Transfer file) {
        boolean ok = file.valid();
        if (ok && file.pinface() > 0) {
            pinfaces.put(file.pinface(), file.data.toByteArray());
        } else if (ok) {
            config = file.data.toByteArray();
        }
        if (file == transfer) {
            transfer = null;
            send(OTA_CHECK_RESULT, 0, false, new byte[]{(byte) (ok ? 1 : 0)});
        }
    }

    /** Drops the link and starts the new firmware; it advertises again once it has booted. */
    private synchronized void reboot(String version) {
        drop();
        rebooting = true;
        firmwareVersion = version;
        upgraded = true;
        air.schedule(() -> {
            synchronized (this) {
                rebooting = false;
            }
        }, REBOOT_MS, TimeUnit.MILLISECONDS);
    }

    private void error(int msgId) {
        send(CMD_ERROR, msgId, false, new byte[0]);
    }

    /**
     * A message in frames of at most 16 payload bytes, each encrypted on its own; OTA messages go
     * out as notifications, the others as indications (whichever the phone has switched on).
     */
    private void send(int cmd, int msgId, boolean encrypt, byte[] payload) {
        if (link == null) {
            return;
        }
        UUID via = cmd >= OTA_VERSION_REQ && cmd <= OTA_DATA ? PinRadio.NOTIFY : PinRadio.INDICATE;
        if (!link.subscribed(via)) {
            via = via.equals(PinRadio.NOTIFY) ? PinRadio.INDICATE : PinRadio.NOTIFY;
        }
        if (!link.subscribed(via)) {
            return;
        }
        int total = Math.max(1, (payload.length + FRAME_PAYLOAD - 1) / FRAME_PAYLOAD);
        for (int i = 0; i < total; i++) {
            byte[] part = Arrays.copyOfRange(payload, Math.min(i * FRAME_PAYLOAD, payload.length),
                    Math.min((i + 1) * FRAME_PAYLOAD, payload.length));
            byte[] body = encrypt && part.length > 0 ? aes(Cipher.ENCRYPT_MODE, Arrays.copyOf(part, 16)) : part;
            byte[] frame = new byte[4 + body.length];
            frame[0] = (byte) ((encrypt ? 0x10 : 0) | (msgId & 0x0f));
            frame[1] = (byte) cmd;
            frame[2] = (byte) ((total - 1) << 4 | i);
            frame[3] = (byte) part.length;
            System.arraycopy(body, 0, frame, 4, body.length);
            link.send(via, frame);
        }
    }

    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pin's clock, in epoch seconds (it runs from 2020-01-01 until the app sets it). */
    public synchronized long clock() {
        return SECONDS_2020 + clockBase + (System.currentTimeMillis() - clockSetAt) / 1000;
    }

    private int hour() {
        return (int) ((clock() - SECONDS_2020) / 3600);
    }

    /** The wearer walks: the steps count for the current hour of the pin's clock. */
    public synchronized void walk(int steps) {
        stepsPerHour.merge(hour(), steps, (a, b) -> Math.min(a + b, 0xFFFF));
        stepTotal += steps;
    }

    public synchronized int stepTotal() {
        return stepTotal;
    }

    /** The pin exchanges with another pin (once per pin id) and tells the connected app. */
    public synchronized void meet(int otherPinId) {
        for (int[] friend : friends) {
            if (friend[1] == otherPinId) {
                return;
            }
        }
        friends.add(new int[]{(int) ((clock() - SECONDS_2020) / 86400), otherPinId});
        air.execute(this::friendsUpdated);
    }

    private synchronized void friendsUpdated() {
        if (authenticated) {
            send(CMD_NOTIFY, 0, false, new byte[]{0x56});
        }
    }

    /** The pin ids exchanged with, in order. */
    public synchronized List<Integer> friends() {
        List<Integer> ids = new ArrayList<>();
        for (int[] friend : friends) {
            ids.add(friend[1]);
        }
        return ids;
    }

    /** Sets the charge the pin reports, in percent. */
    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    public synchronized boolean isAutoBrightness() {
        return autoBrightness;
    }

    /** The manual brightness level: 1 off, 2 low, 3 middle, 4 high. */
    public synchronized int brightness() {
        return brightness;
    }

    public synchronized int displayMode() {
        return displayMode;
    }

    public synchronized int pinId() {
        return pinId;
    }

    public synchronized boolean isBound() {
        return bound;
    }

    public synchronized SortedSet<Integer> storedPinfaces() {
        return new TreeSet<>(pinfaces.keySet());
    }

    /** The pin face shown, 0 for none. */
    public synchronized int pinface() {
        return pinface;
    }

    public synchronized byte[] pinfaceImage(int id) {
        return pinfaces.get(id);
    }

    public synchronized byte[] config() {
        return config;
    }

    public synchronized String firmwareVersion() {
        return firmwareVersion;
    }

    /** Connected and authenticated. */
    public synchronized boolean isConnected() {
        return authenticated;
    }

    /**
     * One file coming in over OTA: name, size and CRC from the upgrade request (name, 0, size 4
     * bytes and CRC-16/CCITT-FALSE 2 bytes, little-endian).
     */
    private static final class Transfer {
        final String name;
        final int size;
        final int crc;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        int frames;

        private Transfer(String name, int size, int crc) {
            this.name = name;
            this.size = size;
            this.crc = crc;
        }

        /** Null for a request the pin refuses: no name, no size, or a pin face id it can't keep (1-64). */
        static Transfer of(byte[] request) {
            int end = 0;
            while (end < request.length && request[end] != 0) {
                end++;
            }
            if (end == 0 || request.length != end + 7) {
                return null;
            }
            ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
            Transfer t = new Transfer(new String(request, 0, end, StandardCharsets.US_ASCII), in.getInt(end + 1),
                    in.getShort(end + 5) & 0xffff);
            boolean pinfaceName = t.name.startsWith("PC");
            if (t.size <= 0 || pinfaceName && (t.pinface() < 1 || t.pinface() > 64)) {
                return null;
            }
            return t;
        }

        int pinface() {
            return name.matches("PC\\d{1,3}") ? Integer.parseInt(name.substring(2)) : 0;
        }

        boolean firmware() {
            return !name.startsWith("PC") && !name.equals("CFG");
        }

        void append(byte[] chunk, int chunkFrames) {
            data.write(chunk, 0, Math.min(chunk.length, size - data.size()));
            frames += chunkFrames;
        }

        boolean complete() {
            return data.size() >= size;
        }

        boolean valid() {
            if (!complete()) {
                return false;
            }
            int value = 0xFFFF;
            for (byte b : data.toByteArray()) {
                value ^= (b & 0xff) << 8;
                for (int i = 0; i < 8; i++) {
                    value = (value & 0x8000) != 0 ? (value << 1) ^ 0x1021 : value << 1;
                    value &= 0xFFFF;
                }
            }
            return value == crc;
        }
    }
}
