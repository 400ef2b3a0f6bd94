/*
 * Writes the card-update mutation's variables as JSON name/value pairs. id is always written. Each
 * of the twelve optional text fields is written only when its Optional is Present. An Absent field
 * produces no key at all, while a Present null produces an explicit JSON null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.UpdateCardMutation

@Suppress("NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantExplicitType",
    "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal object UpdateCardMutation_VariablesAdapter {
    /**
     * No beginObject or endObject is called here, so the pairs go into whatever object the writer
     * currently has open.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: UpdateCardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        // id uses the non-null StringAdapter, so it appears in every call's output.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // Testing for Present before writing the name matters: Optional.Absent leaves no word key,
        // while Optional.Present(null) writes "word": null.
        if (value.word is Optional.Present) {
            writer.name("word")
            // present() wraps the nullable adapter so it writes the value held inside
            // Optional.Present rather than the Optional itself.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.word
            )
        }

        if (value.transliteration is Optional.Present) {
            writer.name("transliteration")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.transliteration
            )
        }

        if (value.translation is Optional.Present) {
            writer.name("translation")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.translation
            )
        }

        if (value.language is Optional.Present) {
            writer.name("language")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.language
            )
        }

        if (value.ipa is Optional.Present) {
            writer.name("ipa")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.ipa
            )
        }

        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.type
            )
        }

        if (value.gender is Optional.Present) {
            writer.name("gender")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.gender
            )
        }

        if (value.conjugation is Optional.Present) {
            writer.name("conjugation")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.conjugation
            )
        }

        if (value.declension is Optional.Present) {
            writer.name("declension")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.declension
            )
        }

        if (value.article is Optional.Present) {
            writer.name("article")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.article
            )
        }

        if (value.plural is Optional.Present) {
            writer.name("plural")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.plural
            )
        }

        // The checks run in a fixed order, so any keys that are written always appear in this
        // sequence, with notes last.
        if (value.notes is Optional.Present) {
            writer.name("notes")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.notes
            )
        }
    }
}
