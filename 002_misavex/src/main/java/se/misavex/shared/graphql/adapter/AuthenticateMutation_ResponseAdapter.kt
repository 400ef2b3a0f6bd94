/*
 * Converts the JSON response of the authenticate mutation to and from its Kotlin model, with one
 * adapter object per selection level. Data reads the authenticate field through the Authenticate
 * adapter. Authenticate reads only __typename first, then uses that type name to rewind the
 * buffered object and hand it to OnAuthPayload or OnError. OnAuthPayload reads its user through
 * User, and User reads tier through AccountTier_ResponseAdapter. Writing walks the same adapters
 * in the same order, putting fragment fields into the same JSON object as __typename.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.type.AccountTier
import se.misavex.shared.graphql.type.adapter.AccountTier_ResponseAdapter

public object AuthenticateMutation_ResponseAdapter {
    public object Data : Adapter<AuthenticateMutation.Data> {
        /**
         * fromJson matches keys by their index in this list, so the order here must agree with the
         * numbered when branches below.
         */
        public val RESPONSE_NAMES: List<String> = listOf("authenticate")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateMutation.Data {
            var _authenticate: AuthenticateMutation.Authenticate? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument makes obj buffer the whole authenticate object; the
                    // reader.rewind calls in Authenticate.fromJson need this to read the object
                    // more than once.
                    0 -> _authenticate = Authenticate.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response with no authenticate key makes missingField throw instead of returning a
            // partial Data.
            return AuthenticateMutation.Data(
                authenticate = _authenticate ?: missingField(reader, "authenticate")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AuthenticateMutation.Data,
        ) {
            writer.name("authenticate")
            // obj(true) writes the begin and end of the nested object around the fields that
            // Authenticate.toJson emits.
            Authenticate.obj(true).toJson(writer, customScalarAdapters, value.authenticate)
        }
    }

    public object Authenticate : Adapter<AuthenticateMutation.Authenticate> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AuthenticateMutation.Authenticate {
            var _typename: String? = null
            var _onAuthPayload: AuthenticateMutation.OnAuthPayload? = null
            var _onError: AuthenticateMutation.OnError? = null

            // This first pass picks up __typename only. Any other index ends the loop, and the
            // remaining fields are left for the fragment adapters.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException, because neither fragment can be
            // chosen without it.
            val __typename = _typename ?: error("__typename was not found")
            // Each inline fragment re-reads the object from the start when its type condition matches
            if (possibleTypes("AuthPayload").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding puts the reader back at the start of the buffered object, so
                // OnAuthPayload sees token and user even if they came before __typename.
                reader.rewind()
                _onAuthPayload = OnAuthPayload.fromJson(reader, customScalarAdapters)
            }
            // For example, __typename "InvalidInput" fails the AuthPayload check and passes this
            // one, giving onAuthPayload = null with onError filled. A type named in neither list
            // leaves both null.
            if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
                    customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _onError = OnError.fromJson(reader, customScalarAdapters)
            }

            // At most one fragment is non-null here, because "AuthPayload" does not appear in the
            // error type list.
            return AuthenticateMutation.Authenticate(
                __typename = __typename,
        onAuthPayload = _onAuthPayload,
        onError = _onError)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AuthenticateMutation.Authenticate,
        ) {
            // __typename is written first. The fragment fields that follow go into the same JSON
            // object rather than a nested one, mirroring how fromJson reads them from one object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onAuthPayload?.let {
                OnAuthPayload.toJson(writer, customScalarAdapters, it)
            }
            value.onError?.let {
                OnError.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    public object OnAuthPayload : Adapter<AuthenticateMutation.OnAuthPayload> {
        public val RESPONSE_NAMES: List<String> = listOf("token", "user")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AuthenticateMutation.OnAuthPayload {
            var _token: String? = null
            var _user: AuthenticateMutation.User? = null

            // Keys are taken in whatever order the response gives them. Each branch overwrites its
            // variable, so a repeated key keeps the last value read.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() without true wraps User so it reads its own nested object, without the
                    // buffering that Authenticate needs.
                    1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both token and user are required, so an absent key makes missingField throw.
            return AuthenticateMutation.OnAuthPayload(
                token = _token ?: missingField(reader, "token"),
        user = _user ?: missingField(reader, "user")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AuthenticateMutation.OnAuthPayload,
        ) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)

            writer.name("user")
            User.obj().toJson(writer, customScalarAdapters, value.user)
        }
    }

    public object User : Adapter<AuthenticateMutation.User> {
        /**
         * __typename is a plain required field here. Unlike in Authenticate, its absence goes
         * through missingField rather than error().
         */
        public val RESPONSE_NAMES: List<String> = listOf("username", "id", "tier", "__typename")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AuthenticateMutation.User {
            var _username: String? = null
            var _id: String? = null
            var _tier: AccountTier? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // tier is read by AccountTier_ResponseAdapter into an AccountTier value.
                    2 -> _tier = AccountTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four fields are required. The first missing one, checked in the order username,
            // id, tier, __typename, makes missingField throw.
            return AuthenticateMutation.User(
                username = _username ?: missingField(reader, "username"),
                id = _id ?: missingField(reader, "id"),
                tier = _tier ?: missingField(reader, "tier"),
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AuthenticateMutation.User,
        ) {
            writer.name("username")
            StringAdapter.toJson(writer, customScalarAdapters, value.username)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("tier")
            AccountTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    public object OnError : Adapter<AuthenticateMutation.OnError> {
        public val RESPONSE_NAMES: List<String> = listOf("msg")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AuthenticateMutation.OnError {
            var _msg: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // msg may be JSON null or absent. Either way _msg stays null and OnError is
                    // still built, unlike the required fields of the other adapters.
                    0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AuthenticateMutation.OnError(
                msg = _msg
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AuthenticateMutation.OnError,
        ) {
            // msg is always written, as JSON null when value.msg is null.
            writer.name("msg")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        }
    }
}
