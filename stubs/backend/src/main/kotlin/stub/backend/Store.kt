/*
 * Serves an in-memory backend: a Store instance keeps users, login tokens, cards, decks and
 * answers in mutable lists and a map, and its methods read and change them directly. Callers first
 * turn a token into the asking user with viewer(), then pass that user to the other methods. Most
 * of those methods return Any: either the result object or an Err or InvalidInput value that
 * describes the refusal. Card and deck listings are filtered, then ordered by the optional sortBy
 * map, then paged after the afterId cursor, 50 items at a time by default. A card's level and the
 * study exercises are computed from the stored answers and decks each time they are asked for.
 */
package stub.backend

import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

// Results are named like the schema's object types: the type resolver reads the class name, Err
// carries its own (NotFound, Unauthorized, Duplicate).
class User(val id: String, var username: String, var email: String, var passwordHash: String) {
    val tier = "BASIC"
}

class Card(val id: String, val ownerId: String, val fields: MutableMap<String, String?>) {
    val word get() = fields["word"]!!
    val translation get() = fields["translation"]!!
    val language get() = fields["language"]!!
}

class Deck(val id: String, val ownerId: String, var title: String, var public: Boolean) {
    var description: String? = null
    val tags = mutableListOf<String>()
    val cardIds = mutableListOf<String>()
}

class Answer(val userId: String, val cardId: String, val correct: Boolean, val time: LocalDateTime)

data class Err(val type: String, val msg: String?)
data class InputError(val argument: String, val invalidity: String)
data class InvalidInput(val inputErrors: List<InputError>) {
    val msg = inputErrors.joinToString { "${it.argument}: ${it.invalidity.lowercase()}" }
}
data class AuthPayload(val token: String, val user: User)
data class CardList(val list: List<Card>, val hasNext: Boolean)
data class DeckList(val list: List<Deck>, val hasNext: Boolean)
data class TagList(val list: List<String>)
data class StringList(val list: List<String>)
data class ReturnInteger(val value: Int)
data class ReturnLocalDateTime(val value: LocalDateTime)
data class Params(val desktopVersion: String) {
    val androidVersion = desktopVersion
    val webVersion = desktopVersion
    val iosVersion = desktopVersion
}
data class FillTheGapQuestion(val sentence: String, val word: String, val wrongAnswers: List<String>, val card: Card)
data class FillTheGapQuestionList(val list: List<FillTheGapQuestion>)
data class ReadingComprehensionQuestion(val question: String, val correctAnswer: String, val wrongAnswers: List<String>)
data class ReadingComprehensionExercise(
    val text: String,
    val questions: List<ReadingComprehensionQuestion>,
    val additionalWords: List<String>,
)

class InvalidToken : RuntimeException("Invalid token")

/** The card's text fields, in the order of the schema; word, translation and language are required. */
val CARD_FIELDS = listOf(
    "word", "transliteration", "translation", "language", "ipa", "article",
    "plural", "conjugation", "declension", "gender", "type", "notes",
)
private val REQUIRED = setOf("word", "translation", "language")
private val LANGUAGES = setOf(
    "afrikaans", "albanian", "amharic", "arabic", "armenian", "azerbaijani", "basque", "belarusian",
    "bengali", "bokmal", "bosnian", "bulgarian", "catalan", "cantonese", "croatian", "czech", "danish",
    "dutch", "english", "esperanto", "estonian", "finnish", "french", "ganda", "georgian", "german",
    "greek", "gujarati", "hebrew", "hindi", "hungarian", "icelandic", "indonesian", "irish", "italian",
    "japanese", "kazakh", "korean", "latin", "latvian", "lithuanian", "macedonian", "malay", "mandarin",
    "maori", "marathi", "mongolian", "nynorsk", "oromo", "persian", "polish", "portuguese", "punjabi",
    "romanian", "russian", "serbian", "shona", "sinhala", "slovak", "slovene", "somali", "sotho",
    "spanish", "swahili", "swedish", "tagalog", "tamil", "telugu", "thai", "tigrinya", "tsonga",
    "tswana", "turkish", "ukrainian", "urdu", "vietnamese", "welsh", "xhosa", "yoruba", "zulu",
)
private const val DEFAULT_LIMIT = 50
private const val GAP = "___"
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

fun unauthorized() = Err("Unauthorized", "Log in first")
fun notFound(what: String) = Err("NotFound", "$what not found")

private fun hash(password: String) =
    MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

private fun now() = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
private fun newId() = UUID.randomUUID().toString()

/** The language as the app writes it (a lowercase Language constant name), or null. */
private fun language(value: String?) =
    value?.trim()?.lowercase()?.let { if (it == "chinese") "mandarin" else it }?.takeIf { it in LANGUAGES }

/** Items after [afterId] (none if it is unknown), at most [limit], and whether more follow. */
private fun <T> page(items: List<T>, id: (T) -> String, afterId: String?, limit: Int?): Pair<List<T>, Boolean> {
    val start = if (afterId == null) 0 else items.indexOfFirst { id(it) == afterId }.let { if (it < 0) items.size else it + 1 }
    val size = limit?.takeIf { it > 0 } ?: DEFAULT_LIMIT
    return items.drop(start).take(size) to (start + size < items.size)
}

/** [sortBy] is the input object's map (field, order); without it the stored order stays. */
private fun <T> List<T>.sorted(sortBy: Map<String, Any?>?, comparator: (field: String) -> Comparator<T>): List<T> {
    if (sortBy == null) return this
    val sorted = sortedWith(comparator(sortBy["field"] as String))
    return if (sortBy["order"] == "DESC") sorted.reversed() else sorted
}

/** The card sorting field is named after a card field (WORD). */
private val cardOrder = { field: String -> compareBy<Card> { it.fields[field.lowercase()].orEmpty().lowercase() } }
private val deckOrder = { _: String -> compareBy<Deck> { it.title.lowercase() } }

private fun List<Deck>.filtered(title: String?, tags: List<String>?) = filter { deck ->
    (title.isNullOrBlank() || deck.title.contains(title.trim(), ignoreCase = true)) &&
        tags.orEmpty().all { tag -> deck.tags.any { it.equals(tag.trim(), ignoreCase = true) } }
}

/** Users, cards, decks, tokens and answers in memory; every method answers from them. */
class Store(private val desktopVersion: String) {
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, String>()
    private val cards = mutableListOf<Card>()
    private val decks = mutableListOf<Deck>()
    private val answers = mutableListOf<Answer>()

    fun params() = Params(desktopVersion)

    /** Null for no token; a token the store did not issue throws [InvalidToken]. */
    fun viewer(token: String?): User? =
        token?.let { tokens[it]?.let(::user) ?: throw InvalidToken() }

    fun user(id: String) = users.first { it.id == id }

    // ---------------------------------------------------------------- users

    private fun userErrors(username: String?, email: String?, password: String?): List<InputError> = buildList {
        fun check(argument: String, value: String?, wellFormed: (String) -> Boolean) {
            if (value == null) return
            if (value.isBlank()) add(InputError(argument, "BLANK"))
            else if (!wellFormed(value)) add(InputError(argument, "MALFORMED"))
        }
        check("username", username) { it.none(Char::isWhitespace) && '@' !in it }
        check("email", email) { EMAIL.matches(it) }
        check("password", password) { true }
    }

    private fun taken(username: String?, email: String?, except: User? = null) = users.any {
        it !== except && (it.username.equals(username, true) || it.email.equals(email, true))
    }

    fun createUser(username: String, email: String, password: String): Any {
        val errors = userErrors(username, email, password)
        return when {
            errors.isNotEmpty() -> InvalidInput(errors)
            taken(username, email) -> Err("Duplicate", "Username or email is taken")
            else -> User(newId(), username, email, hash(password)).also(users::add)
        }
    }

    fun authenticate(emailOrUsername: String, password: String): Any {
        val user = users.firstOrNull { it.username.equals(emailOrUsername, true) || it.email.equals(emailOrUsername, true) }
            ?: return notFound("User")
        if (user.passwordHash != hash(password)) return Err("Unauthorized", "Wrong password")
        return AuthPayload(newId().also { tokens[it] = user.id }, user)
    }

    fun updateUser(me: User?, username: String?, email: String?, password: String?): Any {
        me ?: return unauthorized()
        val errors = userErrors(username, email, password)
        return when {
            errors.isNotEmpty() -> InvalidInput(errors)
            taken(username, email, except = me) -> Err("Duplicate", "Username or email is taken")
            else -> me.apply {
                username?.let { this.username = it }
                email?.let { this.email = it }
                password?.let { passwordHash = hash(it) }
            }
        }
    }

    fun userCards(me: User, afterId: String?, limit: Int?, sortBy: Map<String, Any?>?, search: String?, language: String?): CardList {
        val found = cards.filter { card ->
            card.ownerId == me.id && (language == null || card.language == language.lowercase()) &&
                (search.isNullOrBlank() || card.word.contains(search.trim(), true) || card.translation.contains(search.trim(), true))
        }
        val (list, hasNext) = page(found.sorted(sortBy, cardOrder), Card::id, afterId, limit)
        return CardList(list, hasNext)
    }

    fun userDecks(me: User, afterId: String?, limit: Int?, sortBy: Map<String, Any?>?, title: String?, tags: List<String>?) =
        deckList(decks.filter { it.ownerId == me.id }.filtered(title, tags), afterId, limit, sortBy)

    fun userLanguages(me: User) = StringList(cards.filter { it.ownerId == me.id }.map { it.language }.distinct().sorted())
    fun userCardCount(me: User) = ReturnInteger(cards.count { it.ownerId == me.id })
    fun userDeckCount(me: User) = ReturnInteger(decks.count { it.ownerId == me.id })

    // ---------------------------------------------------------------- decks

    private fun deckList(found: List<Deck>, afterId: String?, limit: Int?, sortBy: Map<String, Any?>?): DeckList {
        val (list, hasNext) = page(found.sorted(sortBy, deckOrder), Deck::id, afterId, limit)
        return DeckList(list, hasNext)
    }

    /** The asking user's own deck, or the error to answer with. */
    private fun ownDeck(me: User?, id: String): Any =
        if (me == null) unauthorized() else decks.firstOrNull { it.id == id && it.ownerId == me.id } ?: notFound("Deck")

    fun getDeck(me: User?, id: String): Any =
        if (me == null) unauthorized()
        else decks.firstOrNull { it.id == id && (it.ownerId == me.id || it.public) } ?: notFound("Deck")

    fun getDecks(me: User?, afterId: String?, limit: Int?, sortBy: Map<String, Any?>?, title: String?, tags: List<String>?, user: String?): Any {
        me ?: return unauthorized()
        val owners = users.filter { user.isNullOrBlank() || it.username.equals(user.trim(), true) }.map { it.id }.toSet()
        return deckList(decks.filter { it.public && it.ownerId in owners }.filtered(title, tags), afterId, limit, sortBy)
    }

    fun createDeck(me: User?, title: String, public: Boolean?): Any = when {
        me == null -> unauthorized()
        title.isBlank() -> InvalidInput(listOf(InputError("title", "BLANK")))
        else -> Deck(newId(), me.id, title.trim(), public ?: false).also(decks::add)
    }

    fun updateDeck(me: User?, id: String, title: String?, description: String?, public: Boolean?): Any {
        val deck = ownDeck(me, id)
        if (deck !is Deck) return deck
        if (title != null && title.isBlank()) return InvalidInput(listOf(InputError("title", "BLANK")))
        title?.let { deck.title = it.trim() }
        description?.let { deck.description = it.ifBlank { null } }
        public?.let { deck.public = it }
        return deck
    }

    fun deleteDeck(me: User?, id: String): Any = ownDeck(me, id).also { if (it is Deck) decks.remove(it) }

    fun addCards(me: User?, id: String, cardIds: List<String>): Any {
        val deck = ownDeck(me, id)
        if (deck !is Deck) return deck
        val missing = cardIds.filter { cardId -> cards.none { it.id == cardId && it.ownerId == deck.ownerId } }
        if (missing.isNotEmpty()) return notFound("Card ${missing.joinToString()}")
        cardIds.distinct().filter { it !in deck.cardIds }.forEach(deck.cardIds::add)
        return deck
    }

    fun removeCards(me: User?, id: String, cardIds: List<String>): Any =
        ownDeck(me, id).also { if (it is Deck) it.cardIds.removeAll(cardIds.toSet()) }

    fun addTags(me: User?, id: String, tags: List<String>): Any {
        val deck = ownDeck(me, id)
        if (deck !is Deck) return deck
        if (tags.any { it.isBlank() }) return InvalidInput(listOf(InputError("tags", "BLANK")))
        tags.map { it.trim() }.forEach { tag -> if (deck.tags.none { it.equals(tag, true) }) deck.tags += tag }
        return deck
    }

    fun removeTags(me: User?, id: String, tags: List<String>): Any =
        ownDeck(me, id).also { deck -> if (deck is Deck) deck.tags.removeAll { tag -> tags.any { it.trim().equals(tag, true) } } }

    fun deckCards(deck: Deck, afterId: String?, limit: Int?, sortBy: Map<String, Any?>?): CardList {
        val (list, hasNext) = page(deckCardList(deck).sorted(sortBy, cardOrder), Card::id, afterId, limit)
        return CardList(list, hasNext)
    }

    private fun deckCardList(deck: Deck) = deck.cardIds.mapNotNull { id -> cards.firstOrNull { it.id == id } }

    /** Average of the deck's card levels as a percent: all at level 1 is 0, all at level 5 is 100. */
    fun progress(me: User?, deck: Deck): Any {
        me ?: return unauthorized()
        val levels = deckCardList(deck).map { level(me, it) }
        return ReturnInteger(if (levels.isEmpty()) 0 else levels.sumOf { (it - 1) * 25 } / levels.size)
    }

    fun cardCount(deck: Deck) = ReturnInteger(deckCardList(deck).size)

    // ---------------------------------------------------------------- cards

    private fun visible(me: User?, card: Card) =
        card.ownerId == me?.id || decks.any { it.public && card.id in it.cardIds }

    private fun ownCard(me: User?, id: String): Any =
        if (me == null) unauthorized() else cards.firstOrNull { it.id == id && it.ownerId == me.id } ?: notFound("Card")

    fun getCard(me: User?, id: String): Any = cards.firstOrNull { it.id == id && visible(me, it) } ?: notFound("Card")

    /** Required fields must be non-blank and the language known; other blank fields become null. */
    private fun cardErrors(prefix: String, fields: Map<String, String?>, creating: Boolean) = buildList {
        for (name in REQUIRED) {
            val value = fields[name]
            if (value == null && !creating) continue
            if (value.isNullOrBlank()) add(InputError("$prefix$name", "BLANK"))
            else if (name == "language" && language(value) == null) add(InputError("$prefix$name", "MALFORMED"))
        }
    }

    private fun cleaned(fields: Map<String, String?>) = fields.mapValues { (name, value) ->
        if (name == "language") language(value) else value?.trim()?.ifBlank { null }
    }

    fun createCards(me: User?, inputs: List<Map<String, Any?>>): Any {
        me ?: return unauthorized()
        val given = inputs.map { input -> CARD_FIELDS.associateWith { input[it] as String? } }
        val errors = given.flatMapIndexed { i, fields -> cardErrors("cards[$i].", fields, creating = true) }
        if (errors.isNotEmpty()) return InvalidInput(errors)
        return CardList(given.map { Card(newId(), me.id, cleaned(it).toMutableMap()).also(cards::add) }, false)
    }

    fun updateCard(me: User?, id: String, fields: Map<String, String?>): Any {
        val card = ownCard(me, id)
        if (card !is Card) return card
        // The union has no InvalidInput member, so a bad value is told through NotFound's msg.
        val errors = cardErrors("", fields, creating = false)
        if (errors.isNotEmpty()) return Err("NotFound", InvalidInput(errors).msg)
        card.fields += cleaned(fields.filterValues { it != null })
        return card
    }

    fun deleteCard(me: User?, id: String): Any = ownCard(me, id).also { card ->
        if (card !is Card) return@also
        cards.remove(card)
        decks.forEach { it.cardIds.remove(card.id) }
        answers.removeAll { it.cardId == card.id }
    }

    fun answer(me: User?, id: String, correct: Boolean): Any {
        me ?: return unauthorized()
        val card = cards.firstOrNull { it.id == id && visible(me, it) } ?: return notFound("Card")
        answers += Answer(me.id, card.id, correct, now())
        return card
    }

    private fun answers(me: User, card: Card) = answers.filter { it.userId == me.id && it.cardId == card.id }

    /** Starts at 1; a right answer raises it by one up to 5, a wrong one lowers it down to 1. */
    private fun level(me: User, card: Card) =
        answers(me, card).fold(1) { level, answer -> if (answer.correct) minOf(5, level + 1) else maxOf(1, level - 1) }

    fun level(me: User?, card: Card): Any = me?.let { ReturnInteger(level(it, card)) } ?: unauthorized()
    fun attemptCount(me: User?, card: Card): Any = me?.let { ReturnInteger(answers(it, card).size) } ?: unauthorized()
    fun lastAttempt(me: User?, card: Card): Any {
        me ?: return unauthorized()
        return answers(me, card).lastOrNull()?.let { ReturnLocalDateTime(it.time) } ?: notFound("Attempt")
    }

    // ---------------------------------------------------------------- generators

    /** The given fields, with the gaps filled from the newest visible card of that word (and language). */
    fun autoComplete(me: User?, word: String, translation: String?, language: String?): Any {
        me ?: return unauthorized()
        val wanted = language(language)
        val known = cards.filter { visible(me, it) && it.word.equals(word.trim(), true) && (wanted == null || it.language == wanted) }
        val match = known.lastOrNull { it.translation.equals(translation?.trim(), true) } ?: known.lastOrNull()
        val fields = CARD_FIELDS.associateWith { match?.fields?.get(it) }.toMutableMap()
        fields["word"] = word.trim()
        fields["translation"] = translation?.trim()?.ifBlank { null } ?: match?.translation ?: ""
        fields["language"] = wanted ?: match?.language ?: "english"
        // A suggestion, not a stored card: its own id keeps the client's cache apart from the match.
        return Card(newId(), me.id, fields)
    }

    /** The cards of the given decks and of the given language; without either, all the user's cards. */
    private fun studyPool(me: User, deckIds: List<String>?, language: String?): List<Card> {
        val wanted = language(language)
        val fromDecks = decks.filter { deckIds.orEmpty().contains(it.id) && (it.ownerId == me.id || it.public) }.flatMap(::deckCardList)
        val ofLanguage = cards.filter { it.ownerId == me.id && it.language == wanted }
        val pool = if (deckIds.isNullOrEmpty() && wanted == null) cards.filter { it.ownerId == me.id } else fromDecks + ofLanguage
        return pool.distinctBy { it.id }
    }

    private fun others(pool: List<Card>, card: Card, value: (Card) -> String) =
        pool.map(value).filter { !it.equals(value(card), true) }.distinct().shuffled().take(3)

    /** A question per card (at most [count]): the card's notes or translation with the word left out. */
    fun fillTheGap(me: User?, deckIds: List<String>?, language: String?, count: Int): Any {
        me ?: return unauthorized()
        val pool = studyPool(me, deckIds, language)
        if (pool.isEmpty()) return notFound("Cards to study")
        val questions = pool.shuffled().take(count.coerceAtLeast(0)).map { card ->
            val notes = card.fields["notes"]
            val sentence = if (notes != null && notes.contains(card.word, true)) notes.replace(card.word, GAP, true)
            else listOfNotNull(card.fields["article"], GAP).joinToString(" ") + " (${card.translation})"
            FillTheGapQuestion(sentence, card.word, others(pool, card, Card::word), card)
        }
        return FillTheGapQuestionList(questions)
    }

    /**
     * A text of about [wordCount] words made of "word: translation." lines from the cards; one
     * question (meaning of a word) per card asked, [difficulty] + 1 of them; the words in the text
     * that are not asked are the additional words.
     */
    fun readingComprehension(me: User?, deckIds: List<String>?, language: String?, difficulty: Int, wordCount: Int): Any {
        me ?: return unauthorized()
        val pool = studyPool(me, deckIds, language).shuffled()
        if (pool.isEmpty()) return notFound("Cards to study")
        val lines = mutableListOf<String>()
        var words = 0
        while (words < wordCount.coerceAtLeast(1)) {
            val card = pool[lines.size % pool.size]
            lines += "${card.word}: ${card.translation}."
            words += lines.last().split(' ').size
        }
        val asked = pool.take((difficulty + 1).coerceIn(1, pool.size))
        val questions = asked.map { card ->
            ReadingComprehensionQuestion("What does \"${card.word}\" mean?", card.translation, others(pool, card, Card::translation))
        }
        val used = pool.take(lines.size.coerceAtMost(pool.size))
        return ReadingComprehensionExercise(lines.joinToString(" "), questions, (used - asked.toSet()).map { it.word }.distinct())
    }
}
