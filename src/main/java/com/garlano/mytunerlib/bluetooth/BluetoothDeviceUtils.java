/*
 * Static helpers that read a device's name, type and address and take a BluetoothDevice out of an
 * Intent. Each helper catches any Throwable and returns null, so a null result means the value
 * could not be read.
 */
package com.garlano.mytunerlib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BluetoothDeviceUtils {

    /**
     * Built on first access to its value rather than when the class loads.
     */
    public static final Lazy<BluetoothAdapter> defaultAdapter = LazyKt.lazy(DefaultAdapterInitializer.INSTANCE);
    public static final SdkSupportCheck sdkSupportCheck = SdkSupportCheck.INSTANCE;

    public static final String getDeviceName(BluetoothDevice bluetoothDevice) {
        try {
            // When sdkSupportCheck.invoke() is false the device is never queried and null comes
            // back.
            return sdkSupportCheck.invoke() ? bluetoothDevice.getName() : null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Same guard as getDeviceName.
     */
    public static final Integer getDeviceType(BluetoothDevice bluetoothDevice) {
        try {
            return sdkSupportCheck.invoke() ? Integer.valueOf(
                    bluetoothDevice.getType()) : null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final BluetoothDevice getDeviceFromIntent(Intent intent) {
        try {
            // API 33 and up use the typed getParcelableExtra overload, and older levels use the
            // untyped one; a null intent ends in the catch.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class)
                    : intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        } catch (Throwable th) {
            return null;
        }
    }

    public static final String getDeviceAddress(BluetoothDevice bluetoothDevice) {
        try {
            return bluetoothDevice.getAddress();
        } catch (Throwable th) {
            return null;
        }
    }
}
