/*
 * Converts the JSON of a CardQuery response to and from its Kotlin model using Apollo adapters.
 * Data reads the getCard object through GetCard. GetCard reads __typename, picks the matching
 * inline fragments, then rewinds the reader so OnError or OnCard can parse the same object again.
 * OnCard does the same with User and OnUser, and hands the whole object to the CardDetail fragment
 * adapter. Parsing relies on obj(true), which buffers each nested object so that rewind can return
 * to its start; toJson writes fragment fields flat into the enclosing object.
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
import se.misavex.shared.graphql.CardQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

// Response adapters used to transform JSON to [CardQuery.Data] value.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantExplicitType",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnusedImport")
public object CardQuery_ResponseAdapter {
  public object Data : Adapter<CardQuery.Data> {
    /**
     * The position of a name in this list is the number matched by the when branch in fromJson, so
     * the order here and the branch numbers must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getCard"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.Data {
      var _getCard: CardQuery.GetCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(true) buffers the getCard object, which lets GetCard and OnCard rewind inside it
            // and read it more than once.
            _getCard = GetCard.obj(true).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // getCard is required, so a response without it makes missingField throw rather than
      // returning a partial Data.
      return CardQuery.Data(
        getCard = _getCard ?: missingField(reader, "getCard")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.Data
    ) {
      writer.name("getCard")
      GetCard.obj(true).toJson(writer, customScalarAdapters,
          value.getCard)
    }
  }

  public object GetCard : Adapter<CardQuery.GetCard> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.GetCard {
      // This first pass keeps only __typename; the loop ends once selectName gives a result
      // outside RESPONSE_NAMES.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name is what chooses the fragments below, so parsing cannot go on without it.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onError: CardQuery.OnError? = null
      // evaluate checks the type name against the listed types and takes falseVariables and
      // deferred fragments into account. For example, "NotFound" fills onError and leaves onCard
      // null, "Card" fills only onCard, and any other name leaves both null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the start of the buffered object, so OnError reads the whole object
        // again instead of the remainder after __typename.
        reader.rewind()
        _onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var _onCard: CardQuery.OnCard? = null
      if (possibleTypes("Card").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onCard = OnCard.fromJson(reader, customScalarAdapters)
      }
      // The check above smart-casts __typename to a non-null String here.
      return CardQuery.GetCard(
        __typename = __typename,
        onError = _onError,
        onCard = _onCard
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.GetCard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment adapters write no name of their own, so their fields land in the same JSON object
      // as __typename.
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onCard != null) {
        OnCard.toJson(writer, customScalarAdapters, value.onCard)
      }
    }
  }

  public object OnError : Adapter<CardQuery.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "msg"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable and has no missingField guard, so an absent or null msg leaves it
          // null.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CardQuery.OnError(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.OnError
    ) {
      writer.name("msg")
      // msg is always written, and a null value is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object OnCard : Adapter<CardQuery.OnCard> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "user",
      "id"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.OnCard {
      var __typename: String? = null
      var _user: CardQuery.User? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The user object is also buffered, because User rewinds within it to parse OnUser.
          1 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has consumed this object, so rewinding lets the CardDetail fragment adapter read
      // it again from the start for its own fields.
      reader.rewind()
      val _cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, customScalarAdapters)
      // __typename, user and id are required; if any of them is absent, missingField throws.
      return CardQuery.OnCard(
        __typename = __typename ?: missingField(reader, "__typename"),
        user = _user ?: missingField(reader, "user"),
        id = _id ?: missingField(reader, "id"),
        cardDetail = _cardDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.OnCard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are appended directly after id, inside the same card object.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters, value.cardDetail)
    }
  }

  public object User : Adapter<CardQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * User has the same two-pass shape as GetCard: the first pass reads __typename, and a second
     * pass reads the object again for the fragment that matches.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      var _onUser: CardQuery.OnUser? = null
      // Only the type name "User" gives an onUser; any other name leaves it null while __typename
      // is still kept.
      if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      return CardQuery.User(
        __typename = __typename,
        onUser = _onUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  public object OnUser : Adapter<CardQuery.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "username"
    )

    /**
     * Both id and username are required strings, so a null or absent value ends parsing through
     * StringAdapter or missingField.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardQuery.OnUser {
      var _id: String? = null
      var _username: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CardQuery.OnUser(
        id = _id ?: missingField(reader, "id"),
        username = _username ?: missingField(reader, "username")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CardQuery.OnUser
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("username")
      // The order of names here follows the model, not RESPONSE_NAMES, and fromJson accepts either
      // order because it matches by name.
      StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
  }
}
