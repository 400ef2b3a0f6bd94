/*
 * Lists the three tabs a study screen state can hold.
 */
package se.misavex.feature.study

enum class StudyTab {
    MENU,
    RECAP,
    BOOKMARKS,
}
