// Stand-in for the air between the pin badge and the phone: Robolectric's Bluetooth shadows, driven by the pin stand-in.
package pinstub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The pin's radio under Robolectric: it puts the pin's advertisement into the phone's running LE
 * scans (ShadowBluetoothLeScanner's active scans, each with its filters), takes the GATT
 * connections the phone opens to the pin's address (ShadowBluetoothDevice's connection
 * interceptor), gives each the pin's Breeze service (ShadowBluetoothGatt's discoverable
 * services), sees the phone's writes by standing between the shadow and the phone's
 * BluetoothGattCallback, and indicates/notifies by calling that callback as the framework does.
 * Robolectric is a test library, not on the app's compile path, so its shadow API is called by
 * reflection.
 */
final class PinRadio {
    static final UUID SERVICE = uuid(0xFEB3);
    static final UUID READ = uuid(0xFED4);
    static final UUID WRITE = uuid(0xFED5);
    static final UUID INDICATE = uuid(0xFED6);
    static final UUID WRITE_NO_RSP = uuid(0xFED7);
    static final UUID NOTIFY = uuid(0xFED8);
    static final UUID CLIENT_CONFIG = uuid(0x2902);

    /** What the pin hears from a link; called on the thread of the phone's GATT call. */
    interface Listener {
        void onConnectRequest(Link link);

        void onWrite(Link link, UUID characteristic, byte[] value);

        void onClientConfig(Link link, UUID characteristic, byte[] value);

        void onDisconnected(Link link);
    }

    private final String address;
    private final byte[] advertisement;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile BluetoothAdapter adapter;

    PinRadio(String address, byte[] advertisement, Listener listener) {
        this.address = address;
        this.advertisement = advertisement;
        this.listener = listener;
    }

    /**
     * Makes the pin reachable on this test's Bluetooth adapter: connections the phone opens to
     * the pin's address come to the pin.
     */
    void attach() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        try {
            Class<?> interceptor = Class.forName(
                    "org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
            Object proxy = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class<?>[]{interceptor},
                    (self, method, args) -> {
                        if ("onNewGattConnection".equals(method.getName())) {
                            newConnection((BluetoothGatt) args[0]);
                            return null;
                        }
                        return method.getName().equals("equals") ? self == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(self) : "pin " + address;
                    });
            call(shadow(device), "setGattConnectionInterceptor", proxy);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the pin stand-in needs Robolectric 4.18", e);
        }
    }

    /**
     * One advertising event, delivered on the main thread as the framework delivers scan
     * results. Returns false once the phone the pin was attached to is gone (its test ended), so
     * the pin stops.
     */
    boolean advertise() {
        BluetoothAdapter current = adapter;
        main.post(() -> {
            if (BluetoothAdapter.getDefaultAdapter() != current) {
                adapter = null;
                return;
            }
            BluetoothLeScanner scanner = current.getBluetoothLeScanner();
            if (scanner == null) {
                return;
            }
            ScanResult result = new ScanResult(current.getRemoteDevice(address),
                    ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos());
            for (Object scan : new ArrayList<>((List<?>) call(shadow(scanner), "getActiveScans"))) {
                ScanCallback callback = (ScanCallback) call(scan, "scanCallback");
                if (callback != null && matches((List<?>) call(scan, "scanFilters"), result)) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        });
        return adapter != null;
    }

    private static boolean matches(List<?> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (Object filter : filters) {
            if (((ScanFilter) filter).matches(result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A connection the phone opens: the pin's GATT table goes in, and the pin stands between the
     * shadow and the phone's callback; the pin decides (on its own thread) whether to answer.
     */
    private void newConnection(BluetoothGatt gatt) {
        Object shadowGatt = shadow(gatt);
        BluetoothGattService service = breezeService();
        call(shadowGatt, "addDiscoverableService", service);
        call(shadowGatt, "allowCharacteristicNotification", service.getCharacteristic(INDICATE));
        call(shadowGatt, "allowCharacteristicNotification", service.getCharacteristic(NOTIFY));
        Link link = new Link(gatt, (BluetoothGattCallback) call(shadowGatt, "getGattCallback"), service);
        call(shadowGatt, "setGattCallback", link);
        listener.onConnectRequest(link);
    }

    private static BluetoothGattService breezeService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(subscribable(INDICATE, BluetoothGattCharacteristic.PROPERTY_INDICATE));
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE_NO_RSP,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(subscribable(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        return service;
    }

    private static BluetoothGattCharacteristic subscribable(UUID uuid, int property) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, property, 0);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    /**
     * One GATT connection between the phone and the pin: the phone's callback, wrapped.
     */
    final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback phone;
        private final BluetoothGattService service;

        Link(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattService service) {
            this.gatt = gatt;
            this.phone = phone;
            this.service = service;
        }

        void connect() {
            call(shadow(gatt), "notifyConnection", address);
        }

        void disconnect() {
            call(shadow(gatt), "notifyDisconnection", address);
        }

        /** The phone closed the GATT client (which ends the link as well). */
        boolean closed() {
            return (Boolean) call(shadow(gatt), "isClosed");
        }

        boolean subscribed(UUID uuid) {
            byte[] config = service.getCharacteristic(uuid).getDescriptor(CLIENT_CONFIG).getValue();
            return config != null && config.length > 0 && config[0] != 0;
        }

        /** An indication or notification: the value reaches the phone as the framework hands it on. */
        void send(UUID uuid, byte[] value) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            characteristic.setValue(value);
            phone.onCharacteristicChanged(gatt, characteristic, value);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            phone.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                listener.onDisconnected(this);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                byte[] value, int status) {
            phone.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            listener.onWrite(this, characteristic.getUuid(), characteristic.getValue().clone());
            phone.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status,
                byte[] value) {
            phone.onDescriptorRead(gatt, descriptor, status, value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            listener.onClientConfig(this, descriptor.getCharacteristic().getUuid(), descriptor.getValue());
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            phone.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            phone.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            phone.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            phone.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            phone.onReliableWriteCompleted(gatt, status);
        }
    }

    private static UUID uuid(int shortUuid) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    private static Object shadow(Object instance) {
        try {
            return Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class)
                    .invoke(null, instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the pin stand-in needs Robolectric", e);
        }
    }

    private static Object call(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(name + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(name + " failed", e);
                }
            }
        }
        throw new IllegalStateException("no " + name + " on " + target.getClass().getName());
    }
}
