/* Stand-in for KStore's file store (see io.github.xxfast.kstore.KStore). */
package io.github.xxfast.kstore.file

import io.github.xxfast.kstore.KStore
import kotlinx.serialization.serializer
import okio.Path

inline fun <reified T : Any> storeOf(file: Path, default: T? = null): KStore<T> = KStore(file, default, serializer())
