/*
 * Lists the two flashcard modes, which are told apart only by constant name.
 */
package se.misavex.value

enum class FlashcardMode {
    SELF_EVALUATION,
    MULTIPLE_CHOICE,
}
