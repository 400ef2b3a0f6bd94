/*
 * Supplies the English text for every key of the Strings contract as one singleton, so a caller
 * that picks this object reads fixed labels, format templates and plural pairs from it. Plain
 * labels are ready-to-show strings. The progress and cards_amount entries wrap templates in
 * wrapper types that carry a numbered placeholder. The plural entries pair a singular and an
 * "other" form under the same "en" tag. Nothing here is computed or reassigned, so every value
 * stays as written for the life of the program.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.PluralForms
import io.github.skeptick.libres.strings.VoidPluralString

/**
 * Being an object, this is created once, on first access, and each override fills a member
 * declared by Strings.
 */
object StringsEn : Strings {
    /**
     * This locale tag matches the "en" passed to every plural entry below, so changing the
     * language of this object means changing both places.
     */
    override val locale = "en"
    override val language_selector_headline = "Select your language"
    override val login = "Login"
    override val register = "Register"
    override val password = "Password"
    override val username_or_email = "Username or email"
    override val wrong_credentials = "Wrong credentials"
    override val create_account = "Create an account"
    override val welcome_back = "Welcome back!"
    override val username = "Username"
    override val email = "Email"
    override val username_or_email_already_taken = "Username or email already taken"
    override val invalid_input = "Invalid input"
    override val back_to_login = "Back to login"
    override val home = "Home"
    override val search = "Search"
    /**
     * Inside the Kotlin literal, the backslash before the dollar keeps "$s" from being read as a
     * string template. The stored text is therefore "%1$s%", a positional placeholder for the
     * first argument followed by a literal percent sign.
     */
    override val progress: LibresFormatProgress = LibresFormatProgress(
        `value` = "Progress: %1\$s%",
    )
    /**
     * Uses the same escaped positional placeholder as progress, which marks where the first
     * argument goes after the "Cards: " prefix.
     */
    override val cards_amount: LibresFormatCardsAmount = LibresFormatCardsAmount(
        `value` = "Cards: %1\$s",
    )
    override val no_decks_found = "No decks found"
    override val no_cards_found = "No cards found"
    override val public = "Public"
    override val save = "Save"
    override val title = "Title"
    override val edit_deck = "Edit deck"
    override val delete_deck = "Delete deck"
    override val delete_card = "Delete card"
    override val cancel = "Cancel"
    override val delete = "Delete"
    override val action_cannot_be_undone = "This action cannot be undone"
    override val delete_deck_prompt = "Are you sure you want to delete this deck?"
    override val delete_card_prompt = "Are you sure you want to delete this card?"
    override val word = "Word"
    override val transliteration = "Transliteration"
    override val translation = "Translation"
    override val language = "Language"
    override val sort_by = "Sort by"
    override val order_by = "Order by"
    override val ipa = "IPA"
    override val type = "Type"
    override val conjugation = "Conjugation"
    override val declension = "Declension"
    override val gender = "Gender"
    override val article = "Article"
    override val notes = "Notes"
    override val plural = "Plural"
    override val back = "Back"
    override val something_went_wrong = "Something went wrong"
    override val deck_not_found = "Deck not found"
    override val any_language = "Any language"
    override val create_deck = "Create deck"
    override val create_card = "Create card"
    override val must_not_be_blank = "Must not be blank"
    /**
     * This text has no placeholder and no closing punctuation, so any deck name shown with it must
     * be joined on outside this object.
     */
    override val card_added_to = "Card added to"
    override val card_created = "Card has been added"
    override val choose_amount_of_cards = "Choose amount of cards"
    override val random = "Random"
    override val choose_columns = "Select columns"
    override val choose_mode = "Select mode"
    override val self_evaluation = "Self-evaluation"
    override val multiple_choice = "Multiple choice"
    override val smart_session = "Smart session"
    override val start_session = "Start session"
    override val study = "Study"
    override val check = "Check"
    override val correct = "Correct"
    override val wrong = "Wrong"
    override val next = "Next"
    override val session_paused = "Session paused"
    override val resume_session = "Resume session"
    override val create_flashcards = "Create flashcards"
    override val level = "Level"
    override val more_info = "More info"
    override val last_attempt = "Last attempt"
    override val never = "Never"
    override val empty_deck_action = "Select cards from your collection to add to this deck"
    override val statistics = "Statistics"
    override val profile = "Profile"
    override val calendar = "Calendar"
    override val settings = "Settings"
    override val account = "Account"
    override val change_password = "Change password"
    override val logout = "Logout"
    override val email_changed = "Email has been updated"
    override val password_changed = "Password has been updated"
    override val username_changed = "Username has been updated"
    override val update_account_details = "Update account details"
    override val dark_mode = "Dark mode"
    override val system_default = "System default"
    override val login_failed = "Login failed"
    override val update_available = "Update available"
    override val update_now = "Update now"
    override val register_success = "Account has been created"
    /**
     * The key is marketplace while the shown label is "Store", so search by the key, not the
     * wording, when tracing where it is used.
     */
    override val marketplace = "Store"
    override val copyright = "2024 \u00a9 Sample Studio"
    override val all_rights_reserved = "All rights reserved"
    override val select_deck = "Select deck"
    override val coming_soon = "Coming soon"
    override val app_redirect = "Check out all features in the mobile and desktop apps"
    override val autocomplete = "Autocomplete"
    override val menu = "Menu"
    override val recap = "Recap"
    override val flashcard_quiz = "Flashcard quiz"
    override val reading_comprehension = "Reading comprehension"
    override val select_difficulty = "Select difficulty"
    override val select_word_count = "Select word count"
    override val fill_the_gap = "Fill the gap"
    override val try_again = "Try again"
    override val select_question_amount = "Select amount of questions"
    override val description = "Description"
    override val add_details = "Add details"
    /**
     * Each plural entry gives only the "one" and "other" forms, the two plural categories English
     * uses. The trailing "en" tag selects English rules when a count chooses between them, so a
     * count of 1 picks "Card" while 0 or 5 pick "Cards".
     */
    override val card = VoidPluralString(
        PluralForms(
            one = "Card",
            other = "Cards",
        ),
        "en",
    )
    /**
     * add_tags and add_cards pluralize the whole phrase, so the verb stays the same in both forms
     * and only the noun changes.
     */
    override val add_tags = VoidPluralString(
        PluralForms(
            one = "Add tag",
            other = "Add tags",
        ),
        "en",
    )
    override val add_cards = VoidPluralString(
        PluralForms(
            one = "Add card",
            other = "Add cards",
        ),
        "en",
    )
    override val deck = VoidPluralString(
        PluralForms(
            one = "Deck",
            other = "Decks",
        ),
        "en",
    )
    override val attempt = VoidPluralString(
        PluralForms(
            one = "Attempt",
            other = "Attempts",
        ),
        "en",
    )
    override val bookmark = VoidPluralString(
        PluralForms(
            one = "Bookmark",
            other = "Bookmarks",
        ),
        "en",
    )
    /**
     * The last entry follows the same pattern, so a new plural key added after it needs its own
     * PluralForms with both forms and the same "en" tag.
     */
    override val question = VoidPluralString(
        PluralForms(
            one = "Question",
            other = "Questions",
        ),
        "en",
    )
}
