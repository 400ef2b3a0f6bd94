// Stand-in: Apollo Kotlin 4 no longer ships KotlinxLocalDateTimeAdapter, which the generated code
// in 002_misavex imports from this package. It reads and writes the backend's LocalDateTime scalar
// in the wire format YYYY-MM-DDTHH:MM:SS (no offset, no fraction).
package com.apollographql.apollo.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.LocalDateTime

object KotlinxLocalDateTimeAdapter : Adapter<LocalDateTime> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDateTime =
      LocalDateTime.parse(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDateTime) {
    writer.value(format(value))
  }

  private fun format(value: LocalDateTime): String {
    fun Int.pad(width: Int = 2) = toString().padStart(width, '0')
    return "${value.year.pad(4)}-${value.monthNumber.pad()}-${value.dayOfMonth.pad()}" +
        "T${value.hour.pad()}:${value.minute.pad()}:${value.second.pad()}"
  }
}
