/*
 * Stand-in for the KStore library, which the registry does not serve: one value kept as JSON in a
 * file, read with get() and changed with update().
 */
package io.github.xxfast.kstore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

class KStore<T : Any>(private val file: Path, private val default: T?, private val serializer: KSerializer<T>) {
    private val lock = Mutex()
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    suspend fun get(): T? = lock.withLock { read() }

    suspend fun update(operation: (T?) -> T?) = lock.withLock {
        val value = operation(read())
        withContext(Dispatchers.IO) {
            if (value == null) FileSystem.SYSTEM.delete(file)
            else FileSystem.SYSTEM.write(file) { writeUtf8(json.encodeToString(serializer, value)) }
        }
    }

    private suspend fun read(): T? = withContext(Dispatchers.IO) {
        if (!FileSystem.SYSTEM.exists(file)) default
        else json.decodeFromString(serializer, FileSystem.SYSTEM.read(file) { readUtf8() })
    }
}
