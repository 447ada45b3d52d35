package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.client.app.launch.mode.Launch

/**
 * Reads connection on every call, so each call reflects the current value.
 */
class StoreValueGetter(private val repository: AppDataRepository) : () -> Launch {
    override fun invoke(): Launch {
        return repository.connection.value.launch
    }
}
