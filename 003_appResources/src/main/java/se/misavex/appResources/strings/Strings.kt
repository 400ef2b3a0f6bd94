/*
 * Declares one nullable property per text key the app shows, so any lookup may yield null and
 * callers have to supply their own fallback. The keys come in three kinds. Plain texts are String.
 * The keys progress and cards_amount are formatter objects that hold a template. Keys such as
 * card, deck and question are libres VoidPluralString values for wording that depends on a count.
 * Both formatter types take the inserted value as a String, so a caller must turn a number into
 * text before formatting. The interface holds no state or logic; it only fixes the set of keys and
 * their types.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.VoidPluralString

/**
 * No property has a default getter, so adding a key here makes every implementing class define it
 * before the code compiles.
 */
interface Strings {
    /**
     * Nullable like every other member, so code that reads it must handle a missing value before
     * use.
     */
    val locale: String?

    val language_selector_headline: String?

    val login: String?

    val register: String?

    val password: String?

    val username_or_email: String?

    val wrong_credentials: String?

    val create_account: String?

    val welcome_back: String?

    val username: String?

    val email: String?

    val username_or_email_already_taken: String?

    val invalid_input: String?

    val back_to_login: String?

    val home: String?

    val search: String?

    val progress: LibresFormatProgress?

    val cards_amount: LibresFormatCardsAmount?

    val no_decks_found: String?

    val no_cards_found: String?

    val public: String?

    val save: String?

    val title: String?

    val edit_deck: String?

    val delete_deck: String?

    val delete_card: String?

    val cancel: String?

    val delete: String?

    val action_cannot_be_undone: String?

    val delete_deck_prompt: String?

    val delete_card_prompt: String?

    val word: String?

    val transliteration: String?

    val translation: String?

    val language: String?

    val sort_by: String?

    val order_by: String?

    val ipa: String?

    val type: String?

    val conjugation: String?

    val declension: String?

    val gender: String?

    val article: String?

    val notes: String?

    val plural: String?

    val back: String?

    val something_went_wrong: String?

    val deck_not_found: String?

    val any_language: String?

    val create_deck: String?

    val create_card: String?

    val must_not_be_blank: String?

    val card_added_to: String?

    val card_created: String?

    val choose_amount_of_cards: String?

    val random: String?

    val choose_columns: String?

    val choose_mode: String?

    val self_evaluation: String?

    val multiple_choice: String?

    val smart_session: String?

    val start_session: String?

    val study: String?

    val check: String?

    val correct: String?

    val wrong: String?

    val next: String?

    val session_paused: String?

    val resume_session: String?

    val create_flashcards: String?

    val level: String?

    val more_info: String?

    val last_attempt: String?

    val never: String?

    val empty_deck_action: String?

    val statistics: String?

    val profile: String?

    val calendar: String?

    val settings: String?

    val account: String?

    val change_password: String?

    val logout: String?

    val email_changed: String?

    val password_changed: String?

    val username_changed: String?

    val update_account_details: String?

    val dark_mode: String?

    val system_default: String?

    val login_failed: String?

    val update_available: String?

    val update_now: String?

    val register_success: String?

    val marketplace: String?

    val copyright: String?

    val all_rights_reserved: String?

    val select_deck: String?

    val coming_soon: String?

    val app_redirect: String?

    val autocomplete: String?

    val menu: String?

    val recap: String?

    val flashcard_quiz: String?

    val reading_comprehension: String?

    val select_difficulty: String?

    val select_word_count: String?

    val fill_the_gap: String?

    val try_again: String?

    val select_question_amount: String?

    val description: String?

    val add_details: String?

    val card: VoidPluralString?

    val add_tags: VoidPluralString?

    val add_cards: VoidPluralString?

    val deck: VoidPluralString?

    val attempt: VoidPluralString?

    val bookmark: VoidPluralString?

    val question: VoidPluralString?
}
