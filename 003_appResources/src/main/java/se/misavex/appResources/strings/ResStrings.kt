/*
 * Resolves each user-facing text for the language that libres currently reports, and falls back to
 * the English set when that language has no entry. Each property is a computed getter: it reads
 * currentLanguageCode, looks it up in the locales map and reads the member of the same name from
 * the matching Strings instance. Nothing is cached, so after a language switch the new text
 * appears on the next read, with no reset call needed. Most entries return a String, two return
 * format objects and the last group returns VoidPluralString, so any formatting or counting
 * happens in the caller.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.VoidPluralString
import io.github.skeptick.libres.strings.currentLanguageCode

/**
 * A singleton, so all callers share one lookup table. It holds no mutable state of its own; the
 * only input that changes is the language code, which is read again on each access.
 */
object ResStrings {

    /**
     * Fallback source for the getters below. Each getter reads baseLocale.<name>, so StringsEn has
     * to offer every member exposed here, or the object will not compile.
     */
    private val baseLocale: StringsEn = StringsEn

    /**
     * Keys are matched against currentLanguageCode by exact string equality. A code such as
     * "zh-CN" or "ZH" therefore misses the "zh" entry and gets English text. To add a language,
     * add its pair here; the getters need no change. The "en" entry points at the same object as
     * baseLocale, so an English hit and a lookup miss give identical results.
     */
    private val locales: Map<String, Strings> = mapOf(
        "en" to StringsEn,
        "zh" to StringsZh,
    )

    /**
     * Reports the locale of the set actually in use, not the requested language. With code "sv"
     * the map lookup returns null, so this yields StringsEn.locale. Callers can use it to see
     * which language the texts really come from.
     */
    val locale: String get() = locales[currentLanguageCode]?.locale ?: baseLocale.locale

    /**
     * Every getter below follows this pattern. It looks up the map, makes a safe call on the
     * result, and the elvis operator takes the English member whenever the chain yields null.
     * Trace: code "zh" returns StringsZh.language_selector_headline, while code "fr" has no key
     * and returns StringsEn's value.
     */
    val language_selector_headline: String get() = locales[currentLanguageCode]?.language_selector_headline ?: baseLocale.language_selector_headline

    /**
     * The lookup runs on each read. A screen that stores this value in its own field keeps the old
     * language after a switch, so read the property where the text is shown.
     */
    val login: String get() = locales[currentLanguageCode]?.login ?: baseLocale.login

    val register: String get() = locales[currentLanguageCode]?.register ?: baseLocale.register

    val password: String get() = locales[currentLanguageCode]?.password ?: baseLocale.password

    val username_or_email: String get() = locales[currentLanguageCode]?.username_or_email ?: baseLocale.username_or_email

    val wrong_credentials: String get() = locales[currentLanguageCode]?.wrong_credentials ?: baseLocale.wrong_credentials

    val create_account: String get() = locales[currentLanguageCode]?.create_account ?: baseLocale.create_account

    val welcome_back: String get() = locales[currentLanguageCode]?.welcome_back ?: baseLocale.welcome_back

    val username: String get() = locales[currentLanguageCode]?.username ?: baseLocale.username

    val email: String get() = locales[currentLanguageCode]?.email ?: baseLocale.email

    val username_or_email_already_taken: String get() = locales[currentLanguageCode]?.username_or_email_already_taken ?: baseLocale.username_or_email_already_taken

    val invalid_input: String get() = locales[currentLanguageCode]?.invalid_input ?: baseLocale.invalid_input

    val back_to_login: String get() = locales[currentLanguageCode]?.back_to_login ?: baseLocale.back_to_login

    val home: String get() = locales[currentLanguageCode]?.home ?: baseLocale.home

    val search: String get() = locales[currentLanguageCode]?.search ?: baseLocale.search

    /**
     * Unlike the plain String entries, this returns a LibresFormatProgress object. Any values to
     * insert are applied through that object, not through this getter, which takes no arguments.
     */
    val progress: LibresFormatProgress get() = locales[currentLanguageCode]?.progress ?: baseLocale.progress

    /**
     * Also a format object. The fallback swaps the whole object, so for an unmatched language both
     * the wording and its formatting come from the English set.
     */
    val cards_amount: LibresFormatCardsAmount get() = locales[currentLanguageCode]?.cards_amount ?: baseLocale.cards_amount

    val no_decks_found: String get() = locales[currentLanguageCode]?.no_decks_found ?: baseLocale.no_decks_found

    val no_cards_found: String get() = locales[currentLanguageCode]?.no_cards_found ?: baseLocale.no_cards_found

    /**
     * public is a Kotlin modifier keyword, but it is allowed as a property name here, so callers
     * write ResStrings.public as usual.
     */
    val public: String get() = locales[currentLanguageCode]?.public ?: baseLocale.public

    val save: String get() = locales[currentLanguageCode]?.save ?: baseLocale.save

    val title: String get() = locales[currentLanguageCode]?.title ?: baseLocale.title

    val edit_deck: String get() = locales[currentLanguageCode]?.edit_deck ?: baseLocale.edit_deck

    val delete_deck: String get() = locales[currentLanguageCode]?.delete_deck ?: baseLocale.delete_deck

    val delete_card: String get() = locales[currentLanguageCode]?.delete_card ?: baseLocale.delete_card

    val cancel: String get() = locales[currentLanguageCode]?.cancel ?: baseLocale.cancel

    val delete: String get() = locales[currentLanguageCode]?.delete ?: baseLocale.delete

    val action_cannot_be_undone: String get() = locales[currentLanguageCode]?.action_cannot_be_undone ?: baseLocale.action_cannot_be_undone

    /**
     * Returned as a fixed String with no parameters. Any deck name or confirm action that goes
     * with this prompt has to be handled by the caller.
     */
    val delete_deck_prompt: String get() = locales[currentLanguageCode]?.delete_deck_prompt ?: baseLocale.delete_deck_prompt

    val delete_card_prompt: String get() = locales[currentLanguageCode]?.delete_card_prompt ?: baseLocale.delete_card_prompt

    val word: String get() = locales[currentLanguageCode]?.word ?: baseLocale.word

    val transliteration: String get() = locales[currentLanguageCode]?.transliteration ?: baseLocale.transliteration

    val translation: String get() = locales[currentLanguageCode]?.translation ?: baseLocale.translation

    val language: String get() = locales[currentLanguageCode]?.language ?: baseLocale.language

    val sort_by: String get() = locales[currentLanguageCode]?.sort_by ?: baseLocale.sort_by

    val order_by: String get() = locales[currentLanguageCode]?.order_by ?: baseLocale.order_by

    val ipa: String get() = locales[currentLanguageCode]?.ipa ?: baseLocale.ipa

    val type: String get() = locales[currentLanguageCode]?.type ?: baseLocale.type

    val conjugation: String get() = locales[currentLanguageCode]?.conjugation ?: baseLocale.conjugation

    val declension: String get() = locales[currentLanguageCode]?.declension ?: baseLocale.declension

    val gender: String get() = locales[currentLanguageCode]?.gender ?: baseLocale.gender

    val article: String get() = locales[currentLanguageCode]?.article ?: baseLocale.article

    val notes: String get() = locales[currentLanguageCode]?.notes ?: baseLocale.notes

    val plural: String get() = locales[currentLanguageCode]?.plural ?: baseLocale.plural

    val back: String get() = locales[currentLanguageCode]?.back ?: baseLocale.back

    val something_went_wrong: String get() = locales[currentLanguageCode]?.something_went_wrong ?: baseLocale.something_went_wrong

    val deck_not_found: String get() = locales[currentLanguageCode]?.deck_not_found ?: baseLocale.deck_not_found

    val any_language: String get() = locales[currentLanguageCode]?.any_language ?: baseLocale.any_language

    val create_deck: String get() = locales[currentLanguageCode]?.create_deck ?: baseLocale.create_deck

    val create_card: String get() = locales[currentLanguageCode]?.create_card ?: baseLocale.create_card

    val must_not_be_blank: String get() = locales[currentLanguageCode]?.must_not_be_blank ?: baseLocale.must_not_be_blank

    /**
     * Also a plain String, so a deck name that should appear beside it has to be added by the
     * caller; this getter has no way to insert one.
     */
    val card_added_to: String get() = locales[currentLanguageCode]?.card_added_to ?: baseLocale.card_added_to

    val card_created: String get() = locales[currentLanguageCode]?.card_created ?: baseLocale.card_created

    val choose_amount_of_cards: String get() = locales[currentLanguageCode]?.choose_amount_of_cards ?: baseLocale.choose_amount_of_cards

    val random: String get() = locales[currentLanguageCode]?.random ?: baseLocale.random

    val choose_columns: String get() = locales[currentLanguageCode]?.choose_columns ?: baseLocale.choose_columns

    val choose_mode: String get() = locales[currentLanguageCode]?.choose_mode ?: baseLocale.choose_mode

    val self_evaluation: String get() = locales[currentLanguageCode]?.self_evaluation ?: baseLocale.self_evaluation

    val multiple_choice: String get() = locales[currentLanguageCode]?.multiple_choice ?: baseLocale.multiple_choice

    val smart_session: String get() = locales[currentLanguageCode]?.smart_session ?: baseLocale.smart_session

    val start_session: String get() = locales[currentLanguageCode]?.start_session ?: baseLocale.start_session

    val study: String get() = locales[currentLanguageCode]?.study ?: baseLocale.study

    val check: String get() = locales[currentLanguageCode]?.check ?: baseLocale.check

    val correct: String get() = locales[currentLanguageCode]?.correct ?: baseLocale.correct

    val wrong: String get() = locales[currentLanguageCode]?.wrong ?: baseLocale.wrong

    val next: String get() = locales[currentLanguageCode]?.next ?: baseLocale.next

    val session_paused: String get() = locales[currentLanguageCode]?.session_paused ?: baseLocale.session_paused

    val resume_session: String get() = locales[currentLanguageCode]?.resume_session ?: baseLocale.resume_session

    val create_flashcards: String get() = locales[currentLanguageCode]?.create_flashcards ?: baseLocale.create_flashcards

    val level: String get() = locales[currentLanguageCode]?.level ?: baseLocale.level

    val more_info: String get() = locales[currentLanguageCode]?.more_info ?: baseLocale.more_info

    val last_attempt: String get() = locales[currentLanguageCode]?.last_attempt ?: baseLocale.last_attempt

    val never: String get() = locales[currentLanguageCode]?.never ?: baseLocale.never

    val empty_deck_action: String get() = locales[currentLanguageCode]?.empty_deck_action ?: baseLocale.empty_deck_action

    val statistics: String get() = locales[currentLanguageCode]?.statistics ?: baseLocale.statistics

    val profile: String get() = locales[currentLanguageCode]?.profile ?: baseLocale.profile

    val calendar: String get() = locales[currentLanguageCode]?.calendar ?: baseLocale.calendar

    val settings: String get() = locales[currentLanguageCode]?.settings ?: baseLocale.settings

    val account: String get() = locales[currentLanguageCode]?.account ?: baseLocale.account

    val change_password: String get() = locales[currentLanguageCode]?.change_password ?: baseLocale.change_password

    val logout: String get() = locales[currentLanguageCode]?.logout ?: baseLocale.logout

    val email_changed: String get() = locales[currentLanguageCode]?.email_changed ?: baseLocale.email_changed

    val password_changed: String get() = locales[currentLanguageCode]?.password_changed ?: baseLocale.password_changed

    val username_changed: String get() = locales[currentLanguageCode]?.username_changed ?: baseLocale.username_changed

    val update_account_details: String get() = locales[currentLanguageCode]?.update_account_details ?: baseLocale.update_account_details

    val dark_mode: String get() = locales[currentLanguageCode]?.dark_mode ?: baseLocale.dark_mode

    val system_default: String get() = locales[currentLanguageCode]?.system_default ?: baseLocale.system_default

    val login_failed: String get() = locales[currentLanguageCode]?.login_failed ?: baseLocale.login_failed

    val update_available: String get() = locales[currentLanguageCode]?.update_available ?: baseLocale.update_available

    val update_now: String get() = locales[currentLanguageCode]?.update_now ?: baseLocale.update_now

    val register_success: String get() = locales[currentLanguageCode]?.register_success ?: baseLocale.register_success

    val marketplace: String get() = locales[currentLanguageCode]?.marketplace ?: baseLocale.marketplace

    val copyright: String get() = locales[currentLanguageCode]?.copyright ?: baseLocale.copyright

    val all_rights_reserved: String get() = locales[currentLanguageCode]?.all_rights_reserved ?: baseLocale.all_rights_reserved

    val select_deck: String get() = locales[currentLanguageCode]?.select_deck ?: baseLocale.select_deck

    val coming_soon: String get() = locales[currentLanguageCode]?.coming_soon ?: baseLocale.coming_soon

    val app_redirect: String get() = locales[currentLanguageCode]?.app_redirect ?: baseLocale.app_redirect

    val autocomplete: String get() = locales[currentLanguageCode]?.autocomplete ?: baseLocale.autocomplete

    val menu: String get() = locales[currentLanguageCode]?.menu ?: baseLocale.menu

    val recap: String get() = locales[currentLanguageCode]?.recap ?: baseLocale.recap

    val flashcard_quiz: String get() = locales[currentLanguageCode]?.flashcard_quiz ?: baseLocale.flashcard_quiz

    val reading_comprehension: String get() = locales[currentLanguageCode]?.reading_comprehension ?: baseLocale.reading_comprehension

    val select_difficulty: String get() = locales[currentLanguageCode]?.select_difficulty ?: baseLocale.select_difficulty

    val select_word_count: String get() = locales[currentLanguageCode]?.select_word_count ?: baseLocale.select_word_count

    val fill_the_gap: String get() = locales[currentLanguageCode]?.fill_the_gap ?: baseLocale.fill_the_gap

    val try_again: String get() = locales[currentLanguageCode]?.try_again ?: baseLocale.try_again

    val select_question_amount: String get() = locales[currentLanguageCode]?.select_question_amount ?: baseLocale.select_question_amount

    val description: String get() = locales[currentLanguageCode]?.description ?: baseLocale.description

    val add_details: String get() = locales[currentLanguageCode]?.add_details ?: baseLocale.add_details

    /**
     * From here on, each entry is a libres VoidPluralString. The getter hands back the whole
     * plural resource and takes no count, so choosing the singular or plural form happens later,
     * using the number the caller supplies.
     */
    val card: VoidPluralString get() = locales[currentLanguageCode]?.card ?: baseLocale.card

    val add_tags: VoidPluralString get() = locales[currentLanguageCode]?.add_tags ?: baseLocale.add_tags

    val add_cards: VoidPluralString get() = locales[currentLanguageCode]?.add_cards ?: baseLocale.add_cards

    val deck: VoidPluralString get() = locales[currentLanguageCode]?.deck ?: baseLocale.deck

    val attempt: VoidPluralString get() = locales[currentLanguageCode]?.attempt ?: baseLocale.attempt

    val bookmark: VoidPluralString get() = locales[currentLanguageCode]?.bookmark ?: baseLocale.bookmark

    /**
     * Last plural entry. A new key must be reachable on the Strings type for the map lookup and on
     * StringsEn for the fallback, and then gets a getter in this same pattern.
     */
    val question: VoidPluralString get() = locales[currentLanguageCode]?.question ?: baseLocale.question

}
