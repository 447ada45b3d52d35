package com.garlano.mytunerlib.client.app.launch.mode

/** The kind of connection a sync batch goes out on: RADIOS a metered one, SHORTCUTS any other. */
enum class Launch { RADIOS, SHORTCUTS }
