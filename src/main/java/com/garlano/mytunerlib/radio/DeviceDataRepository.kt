package com.garlano.mytunerlib.radio

import android.content.Context
import android.provider.Settings
import com.garlano.mytunerlib.api.device.data.result.DeviceData
import com.garlano.mytunerlib.network.Outcome
import com.garlano.mytunerlib.network.OutcomeError
import com.garlano.mytunerlib.network.OutcomeValue

/** Loads the device's Android id, the attribute every sync request carries. */
class DeviceDataRepository(val context: Context) {
    fun load(): Outcome {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: return OutcomeError(IllegalStateException("no Android id"))
        return OutcomeValue(DeviceData(Settings.Secure.ANDROID_ID, id))
    }
}
