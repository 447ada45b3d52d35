/*
 * Exercises BluetoothDeviceUtils against a Robolectric shadow device. One test reads the name,
 * type and address of a configured device and gets the same device back out of an ACTION_FOUND
 * intent. The other checks that a security refusal or a null argument yields null instead of an
 * exception. JUnit builds a fresh test instance per test, so the shared device field is rebuilt
 * each time and the exception flag set in one test does not reach the other.
 */
package com.garlano.mytunerlib.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothDeviceUtilsTest {

    private val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also {
        shadowOf(it).setName("Headset")
        shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_DUAL)
    }

    @Test
    fun readsNameTypeAddressAndTheDeviceOfAnIntent() {
        assertEquals("Headset", BluetoothDeviceUtils.getDeviceName(device))
        assertEquals(BluetoothDevice.DEVICE_TYPE_DUAL, BluetoothDeviceUtils.getDeviceType(device))
        assertEquals("00:11:22:33:44:55", BluetoothDeviceUtils.getDeviceAddress(device))
        // assertSame demands the very object stored as EXTRA_DEVICE, not merely an equal one.
        assertSame(device, BluetoothDeviceUtils.getDeviceFromIntent(
                Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)))
    }

    @Test
    fun failuresGiveNull() {
        // Without BLUETOOTH_CONNECT the device refuses name and type.
        shadowOf(device).setShouldThrowSecurityExceptions(true)
        assertNull(BluetoothDeviceUtils.getDeviceName(device))
        assertNull(BluetoothDeviceUtils.getDeviceType(device))
        assertNull(BluetoothDeviceUtils.getDeviceAddress(null))
        assertNull(BluetoothDeviceUtils.getDeviceFromIntent(null))
    }
}
