// Stand-in for the IoT cloud behind the API client and the gateway channel, in process.
package com.aliyun.iot.aep.sdk.apiclient.cloud;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the IoT cloud behind the API client and the gateway channel, in process. It keeps
 * the registered devices (DeviceRecord), which account each device is bound to, which devices are
 * online through the gateway, and the iotTokens it issued; accounts are those of the sign-in
 * stand-in (LocalAccountStore). Each API path is answered from the request's parameters and that
 * state. Codes: 200 success, 400 bad parameters, 401 no valid
 * iotToken, 403 not allowed for this account or device, 404 unknown device, plugin or path.
 */
public final class IoTCloud {
    private static final Pattern PLUGIN_URL =
            Pattern.compile("https?://plugin(\\.daily)?\\.vapp\\.cloudhost\\.link/pluginid/(\\w+)(/\\w+)?");

    private static final Map<String, DeviceRecord> DEVICES = new ConcurrentHashMap<>();
    /** iotId to the identityId of the account the device is bound to. */
    private static final Map<String, String> OWNERS = new ConcurrentHashMap<>();
    /** iotIds of the devices the gateway has online. */
    private static final Set<String> ONLINE = ConcurrentHashMap.newKeySet();
    /** iotToken to its account and expiry. */
    private static final Map<String, Token> TOKENS = new ConcurrentHashMap<>();

    private IoTCloud() {
    }

    private static class Token {
        final String identityId;
        final long expireTime;

        Token(String identityId, long expireTime) {
            this.identityId = identityId;
            this.expireTime = expireTime;
        }
    }

    /**
     * Makes a device known to the cloud (as at manufacture). A device with the same product key
     * and device name is replaced.
     */
    public static void register(DeviceRecord device) {
        DEVICES.put(device.productKey + "/" + device.deviceName, device);
    }

    public static DeviceRecord find(String productKey, String deviceName) {
        return productKey == null || deviceName == null ? null : DEVICES.get(productKey + "/" + deviceName);
    }

    /**
     * Marks a device online or offline, as its gateway sub-device channel reports.
     */
    public static void setOnline(DeviceRecord device, boolean online) {
        if (online) {
            ONLINE.add(device.iotId);
        } else {
            ONLINE.remove(device.iotId);
        }
    }

    /**
     * Issues a new iotToken for the account, valid until expireTime (ms); the account's earlier
     * tokens stop working.
     */
    public static String issueIotToken(String identityId, long expireTime) {
        revokeTokens(identityId);
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, new Token(identityId, expireTime));
        return token;
    }

    /**
     * The account the iotToken was issued to, or null for an unknown or expired token.
     */
    static String identityOf(String iotToken) {
        Token token = iotToken == null ? null : TOKENS.get(iotToken);
        return token != null && token.expireTime > System.currentTimeMillis() ? token.identityId : null;
    }

    /**
     * The session key for a product (deviceName empty) or one of its devices, named by product key
     * or product id, as lowercase hex; null when the product or device is unknown or the random is
     * not hex.
     */
    public static String cipher(String productKey, String productId, String deviceName, String random) {
        byte[] randomBytes = DeviceRecord.unhex(random);
        if (randomBytes == null || randomBytes.length == 0) {
            return null;
        }
        for (DeviceRecord device : DEVICES.values()) {
            boolean product = productKey != null ? productKey.equals(device.productKey)
                    : device.matchesProductId(productId);
            if (!product) {
                continue;
            }
            if (TextUtils.isEmpty(deviceName)) {
                return DeviceRecord.hex(device.productSessionKey(randomBytes));
            }
            if (deviceName.equals(device.deviceName)) {
                return DeviceRecord.hex(device.deviceSessionKey(randomBytes));
            }
        }
        return null;
    }

    /**
     * Answers one API request. iotToken is the token the client attached ("iotAuth" requests), or
     * null.
     */
    public static IoTResponse handle(IoTRequest request, String iotToken) {
        String path = String.valueOf(request.getPath());
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Map<String, Object> params = request.getParams();
        String identityId = identityOf(iotToken);
        switch (path) {
            case "awss/cipher/get":
                return cipherGet(params);
            case "thing/productInfo/queryProductKey":
                return queryProductKey(text(params.get("productId")));
            case "open/app/mobile/plugin/detail/get":
                return pluginDetail(text(params.get("pluginUrl")), text(params.get("pluginEnv")));
            case "account/unregister":
                return unregister(text(params.get("identityId")), text(params.get("iotToken")));
            default:
                break;
        }
        switch (path) {
            case "awss/ble/user/bind":
            case "awss/time/window/user/bind":
            case "awss/subdevice/unbind":
            case "thing/ota/version/reportByUser":
            case "thing/ota/info/queryByUser":
            case "ota/progress/postByUser":
                if (identityId == null) {
                    return error(401, "iotToken is missing, invalid or expired");
                }
                return userRequest(path, params, identityId);
            default:
                return error(404, "api not found: " + request.getPath());
        }
    }

    private static IoTResponse userRequest(String path, Map<String, Object> params, String identityId) {
        if (path.startsWith("awss/")) {
            DeviceRecord device = find(text(params.get("productKey")), text(params.get("deviceName")));
            if (device == null) {
                return error(404, "device not found");
            }
            switch (path) {
                case "awss/ble/user/bind":
                    return bindBySign(device, params, identityId);
                case "awss/time/window/user/bind":
                    if (!ONLINE.contains(device.iotId)) {
                        return error(403, "device is not online, no bind window is open");
                    }
                    return bind(device, identityId);
                default:
                    if (!identityId.equals(OWNERS.get(device.iotId))) {
                        return error(403, "device is not bound to this account");
                    }
                    OWNERS.remove(device.iotId);
                    return ok(null);
            }
        }
        DeviceRecord device = byIotId(text(params.get("iotId")));
        if (device == null) {
            return error(404, "device not found");
        }
        if (!identityId.equals(OWNERS.get(device.iotId))) {
            return error(403, "device is not bound to this account");
        }
        switch (path) {
            case "thing/ota/version/reportByUser": {
                String version = text(params.get("version"));
                if (TextUtils.isEmpty(version)) {
                    return error(400, "version is empty");
                }
                device.firmwareVersion = version;
                return ok(null);
            }
            case "thing/ota/info/queryByUser":
                return otaInfo(device);
            default: {
                String step = text(params.get("step"));
                if (step == null || !step.matches("-?\\d+") || Integer.parseInt(step) > 100) {
                    return error(400, "invalid step: " + step);
                }
                return ok(null);
            }
        }
    }

    private static IoTResponse bindBySign(DeviceRecord device, Map<String, Object> params, String identityId) {
        Object signParams = params.get("signParams");
        byte[] random = signParams instanceof Map ? DeviceRecord.unhex(text(((Map<?, ?>) signParams).get("random"))) : null;
        byte[] sign = DeviceRecord.unhex(text(params.get("sign")));
        if (random == null || sign == null) {
            return error(400, "sign or random missing");
        }
        if (!MessageDigest.isEqual(sign, device.sign(random))) {
            return error(403, "sign mismatch");
        }
        return bind(device, identityId);
    }

    private static IoTResponse bind(DeviceRecord device, String identityId) {
        String owner = OWNERS.putIfAbsent(device.iotId, identityId);
        if (owner != null && !owner.equals(identityId)) {
            return error(403, "device is bound to another account");
        }
        return ok(device.iotId);
    }

    private static IoTResponse cipherGet(Map<String, Object> params) {
        Object info = params.get("deviceInfoForCipher");
        if (!(info instanceof Map)) {
            return error(400, "deviceInfoForCipher missing");
        }
        Map<?, ?> cipherInfo = (Map<?, ?>) info;
        String key = cipher(text(cipherInfo.get("productKey")), text(cipherInfo.get("productId")),
                text(cipherInfo.get("deviceName")), text(cipherInfo.get("random")));
        return key != null ? ok(key) : error(404, "device or product not found, or random invalid");
    }

    private static IoTResponse queryProductKey(String productId) {
        for (DeviceRecord device : DEVICES.values()) {
            if (device.matchesProductId(productId)) {
                JSONObject data = new JSONObject();
                data.put("productKey", device.productKey);
                return ok(data);
            }
        }
        return error(404, "product not found: " + productId);
    }

    /**
     * The firmware offered to the device, or an empty object when it has none or already runs it.
     */
    private static IoTResponse otaInfo(DeviceRecord device) {
        JSONObject data = new JSONObject();
        DeviceRecord.Firmware firmware = device.availableFirmware;
        if (firmware != null && !firmware.version.equals(device.firmwareVersion)) {
            try {
                data.put("url", FileStore.fileUrl("firmware-" + firmware.version + ".bin", firmware.image));
            } catch (IOException e) {
                return error(500, "firmware file not stored: " + e.getMessage());
            }
            data.put("version", firmware.version);
            data.put("size", firmware.image.length);
            data.put("md5", DeviceRecord.hex(digest("MD5", firmware.image)));
            data.put("desc", firmware.desc);
        }
        return ok(data);
    }

    private static IoTResponse unregister(String identityId, String iotToken) {
        if (identityId == null || !identityId.equals(identityOf(iotToken))) {
            return error(401, "iotToken does not belong to this account");
        }
        if (!LocalAccountStore.removeAccount(identityId)) {
            return error(404, "account not found");
        }
        OWNERS.values().removeIf(identityId::equals);
        revokeTokens(identityId);
        return ok(null);
    }

    /**
     * Plugins of the online plugin host: the bundle is a zip made for the plugin id, served over
     * HTTP (the bundle manager downloads with OkHttp), with its digests in "package".
     */
    private static IoTResponse pluginDetail(String pluginUrl, String pluginEnv) {
        Matcher matcher = pluginUrl == null ? null : PLUGIN_URL.matcher(pluginUrl);
        if (matcher == null || !matcher.matches()) {
            return error(404, "plugin not found: " + pluginUrl);
        }
        String pluginId = matcher.group(2);
        byte[] zip;
        String zipUrl;
        try {
            zip = pluginZip(pluginId, pluginEnv);
            zipUrl = FileStore.httpUrl("plugin-" + pluginId + "-" + pluginEnv + ".zip", zip);
        } catch (IOException e) {
            return error(500, "plugin bundle not stored: " + e.getMessage());
        }
        JSONObject packageInfo = new JSONObject();
        packageInfo.put("urlPrefix", pluginUrl);
        packageInfo.put("zipUrl", zipUrl);
        packageInfo.put("md5", DeviceRecord.hex(digest("MD5", zip)));
        packageInfo.put("sha256", DeviceRecord.hex(digest("SHA-256", zip)));
        JSONObject boneConfig = new JSONObject();
        boneConfig.put("pluginId", pluginId);
        boneConfig.put("pluginEnv", pluginEnv);
        // the plugin spec RNContainer reads: an RN plugin, its entry file in the zip, its JS SDK version
        boneConfig.put("runtime", "bone-aep-rn");
        boneConfig.put("entryUrl", pluginUrl + "/index.bundle");
        boneConfig.put("sdkVer", "1.0.0");
        JSONObject data = new JSONObject();
        data.put("package", packageInfo);
        data.put("boneConfig", boneConfig);
        return ok(data);
    }

    /**
     * One entry, index.bundle, naming the plugin; fixed entry times keep the bytes (and digests) the
     * same for every query.
     */
    private static byte[] pluginZip(String pluginId, String pluginEnv) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("index.bundle");
            entry.setTime(0L);
            zip.putNextEntry(entry);
            zip.write(("// plugin " + pluginId + " (" + pluginEnv + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static DeviceRecord byIotId(String iotId) {
        for (DeviceRecord device : DEVICES.values()) {
            if (device.iotId.equals(iotId)) {
                return device;
            }
        }
        return null;
    }

    private static void revokeTokens(String identityId) {
        TOKENS.values().removeIf(token -> token.identityId.equals(identityId));
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    private static IoTResponse ok(Object data) {
        return new IoTResponse(200, "success", data);
    }

    private static IoTResponse error(int code, String message) {
        return new IoTResponse(code, message, null);
    }
}
