/*
 * Writes the autoCompleteCard mutation variables as JSON: word always, translation and language
 * only when the caller set them.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.AutoCompleteCardMutation

public object AutoCompleteCardMutation_VariablesAdapter {
    public fun serializeVariables(
        writer: JsonWriter,
        `value`: AutoCompleteCardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("word")
        StringAdapter.toJson(writer, customScalarAdapters, value.word)

        // An Optional.Absent translation leaves the key out entirely, while Optional.Present(null)
        // writes the key with a JSON null. present() unwraps the Present value before
        // NullableStringAdapter writes it.
        if (value.translation is Optional.Present) {
            writer.name("translation")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.translation)
        }

        // language follows the same rule: it is omitted when Absent and written as its string or
        // null when Present.
        if (value.language is Optional.Present) {
            writer.name("language")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.language)
        }
    }
}
