package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.dao2.FileDao
import com.garlano.mytunerlib.data.location.request.LocationRequest
import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig
import com.garlano.mytunerlib.model.FileEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** What a sync run reads: its settings ([alarm]) and the stored location fixes ([repository]). */
class SyncSource(val alarm: Alarm, val repository: Files) {
    /**
     * Fix interval in ms ([interval]), fix priority ([priority]), how many fixes to read
     * ([numUpdates], all when null) and the comma-separated command list.
     */
    class Alarm(val interval: Long, val priority: Int, val numUpdates: Int?, commands: String) : ExtraConfig(commands)

    /** The fixes kept in the `file` table. */
    class Files(private val dao: FileDao) {
        /**
         * Emits the stored fixes once, at most the request's numUpdates of them (all when null),
         * read off the main thread, which Room refuses.
         */
        fun observeFiles(request: LocationRequest): Flow<List<FileEntity>> = flow {
            emit(dao.getLatest(request.numUpdates ?: -1))
        }.flowOn(Dispatchers.IO)
    }
}
