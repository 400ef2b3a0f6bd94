/*
 * Reads and writes the JSON response of UserCardsQuery with Apollo adapters nested as Data,
 * GetUser, OnUser and UserCards. Parsing starts at Data, whose buffered GetUser adapter reads
 * __typename and then rewinds the same object so OnUser can pick out its own fields when the type
 * is User. UserCards likewise rewinds so the CardItem fragment adapter reads the card fields from
 * the same object. Writing mirrors this and puts fragment fields into the parent object rather
 * than into nested objects.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

object UserCardsQuery_ResponseAdapter {
  object Data: com.apollographql.apollo.api.Adapter<UserCardsQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("getUser")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UserCardsQuery.Data {
      var getUser: UserCardsQuery.GetUser? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole getUser object before GetUser parses it, which is what
          // lets GetUser call reader.rewind() and read the object twice.
          0 -> getUser = GetUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without getUser fails here through missingField rather than building Data with
      // a null.
      return UserCardsQuery.Data(
        getUser = getUser ?: missingField(reader, "getUser")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UserCardsQuery.Data) {
      writer.name("getUser")
      GetUser.obj(true).toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  object GetUser: com.apollographql.apollo.api.Adapter<UserCardsQuery.GetUser> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UserCardsQuery.GetUser {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other required fields, an absent __typename raises IllegalStateException
      // directly, because the type check below cannot run without it.
      __typename ?: throw IllegalStateException("__typename was not found")

      // _onUser stays null unless the typename matches: __typename "User" fills it, while any
      // other typename leaves GetUser holding only __typename.
      var _onUser: UserCardsQuery.OnUser? = null
      // The inline fragment on User is read again from the start of the same object
      possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
          .takeIf { it }
          ?.let {
            reader.rewind()
            _onUser = OnUser.fromJson(reader, customScalarAdapters)
          }

      return UserCardsQuery.GetUser(
        __typename = __typename,
        onUser = _onUser
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UserCardsQuery.GetUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnUser writes userCards and id straight into the current object with no name or nesting of
      // its own, so a User comes out as one flat object. A null onUser writes just __typename.
      value.onUser?.let { OnUser.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnUser: com.apollographql.apollo.api.Adapter<UserCardsQuery.OnUser> {
    val RESPONSE_NAMES = listOf<String>("userCards", "id")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UserCardsQuery.OnUser {
      var userCards: UserCardsQuery.UserCards? = null
      var id: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // This is buffered for the same reason as getUser, because UserCards rewinds inside its
          // object.
          0 -> userCards = UserCards.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so either one missing makes missingField fail the whole parse.
      return UserCardsQuery.OnUser(
        userCards = userCards ?: missingField(reader, "userCards"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UserCardsQuery.OnUser) {
      writer.name("userCards")
      UserCards.obj(true).toJson(writer, customScalarAdapters, value.userCards)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object UserCards: com.apollographql.apollo.api.Adapter<UserCardsQuery.UserCards> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UserCardsQuery.UserCards {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewinds unconditionally, unlike GetUser, so every UserCards object is also parsed as
      // a CardItem from its first field.
      reader.rewind()
      val _cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, customScalarAdapters)
      // The __typename check happens only after the CardItem fragment has been read.
      return UserCardsQuery.UserCards(
        __typename = __typename ?: missingField(reader, "__typename"), 
        cardItem = _cardItem
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UserCardsQuery.UserCards) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardItemImpl_ResponseAdapter.CardItem.toJson(writer, customScalarAdapters, value.cardItem)
    }
  }
}
