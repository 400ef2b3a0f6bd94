/*
 * Lists the four study modes, which are told apart only by constant name.
 */
package se.misavex.value

enum class StudyMode {
    FLASHCARD_QUIZ,
    READING_COMPREHENSION,
    FILL_THE_GAP,
    CONVERSATION_PRACTICE,
}
