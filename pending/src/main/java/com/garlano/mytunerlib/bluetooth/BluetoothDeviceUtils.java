package com.garlano.mytunerlib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;

import kotlin.j;
import kotlin.k;
import kotlin.p_2;
import kotlin.q;

public abstract class BluetoothDeviceUtils {

    public static final j lazyBluetoothCheck = k.b(LazyBluetoothCheckInitializer.INSTANCE);
    public static final SdkSupportCheck sdkSupportCheck = SdkSupportCheck.INSTANCE;

    /**
     * Any Throwable from getName, such as a SecurityException when the Bluetooth connect
     * permission is missing, is caught here instead of reaching the caller.
     */
    public static final String getDeviceName(BluetoothDevice bluetoothDevice) {
        Object deviceName;
        try {
            p_2.a_2 companion = p_2.g;
            // When sdkSupportCheck yields false, the device is never queried and null is passed
            // on.
            deviceName = p_2.b(
                    (Boolean) sdkSupportCheck.invoke() ? bluetoothDevice.getName() : null);
        } catch (Throwable th) {
            p_2.a_2 companion = p_2.g;
            deviceName = p_2.b(q.a(th));
        }
        return (String) (p_2.g(deviceName) ? null : deviceName);
    }

    /**
     * Same guard as getDeviceName; the outer try also catches anything thrown while unwrapping the
     * inner result.
     */
    public static final Integer getDeviceType(BluetoothDevice bluetoothDevice) {
        Object result;
        try {
            p_2.a_2 companion = p_2.g;
            Object typeResult;
            try {
                typeResult = p_2.b(
                        (Boolean) sdkSupportCheck.invoke() ? Integer.valueOf(
                                bluetoothDevice.getType()) : null);
            } catch (Throwable th) {
                p_2.a_2 innerCompanion = p_2.g;
                typeResult = p_2.b(q.a(th));
            }
            result = p_2.b((Integer) (p_2.g(typeResult) ? null : typeResult));
        } catch (Throwable th2) {
            p_2.a_2 companion = p_2.g;
            result = p_2.b(q.a(th2));
        }
        return (Integer) (p_2.g(result) ? null : result);
    }

    /**
     * A null intent throws inside the try and is caught there.
     */
    public static final BluetoothDevice getDeviceFromIntent(Intent intent) {
        Object result;
        try {
            p_2.a_2 companion = p_2.g;
            // The two-argument, class-typed getParcelableExtra exists only from API 33; older
            // releases need the untyped form.
            result = p_2.b(Build.VERSION.SDK_INT >= 33
                    ? intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class)
                    : intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE"));
        } catch (Throwable th) {
            p_2.a_2 companion = p_2.g;
            result = p_2.b(q.a(th));
        }
        return (BluetoothDevice) (p_2.g(result) ? null : result);
    }

    /**
     * A null device throws inside the try, which catches it.
     */
    public static final String getDeviceAddress(BluetoothDevice bluetoothDevice) {
        Object address;
        try {
            p_2.a_2 companion = p_2.g;
            String deviceAddress = bluetoothDevice.getAddress();
            if (deviceAddress == null) {
                deviceAddress = null;
            }
            address = p_2.b(deviceAddress);
        } catch (Throwable th) {
            p_2.a_2 companion = p_2.g;
            address = p_2.b(q.a(th));
        }
        return (String) (p_2.g(address) ? null : address);
    }
}
