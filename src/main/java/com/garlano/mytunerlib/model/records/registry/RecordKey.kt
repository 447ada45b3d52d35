package com.garlano.mytunerlib.model.records.registry

/** Names the table a kind of record is kept in (see LocalCache.table). */
open class RecordKey(val name: String) {
    override fun toString(): String = name
}
