/*
 * Keeps the user's languages in memory, starting empty until assigned.
 */
package se.misavex.repository

import se.misavex.value.Language

object Cache {
    var userLanguages = emptyList<Language>()
}
