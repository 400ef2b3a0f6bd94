/*
 * Lists the supported languages and matches free text against them by uppercasing the input and
 * comparing it with constant names, so case is ignored. fromString also maps "Chinese" to
 * MANDARIN, and both lookups scan entries linearly on each call.
 */
package se.misavex.value

enum class Language {
    AFRIKAANS,
    ALBANIAN,
    AMHARIC,
    ARABIC,
    ARMENIAN,
    AZERBAIJANI,
    BASQUE,
    BELARUSIAN,
    BENGALI,
    BOKMAL,
    BOSNIAN,
    BULGARIAN,
    CATALAN,
    CANTONESE,
    CROATIAN,
    CZECH,
    DANISH,
    DUTCH,
    ENGLISH,
    ESPERANTO,
    ESTONIAN,
    FINNISH,
    FRENCH,
    GANDA,
    GEORGIAN,
    GERMAN,
    GREEK,
    GUJARATI,
    HEBREW,
    HINDI,
    HUNGARIAN,
    ICELANDIC,
    INDONESIAN,
    IRISH,
    ITALIAN,
    JAPANESE,
    KAZAKH,
    KOREAN,
    LATIN,
    LATVIAN,
    LITHUANIAN,
    MACEDONIAN,
    MALAY,
    MANDARIN,
    MAORI,
    MARATHI,
    MONGOLIAN,
    NYNORSK,
    OROMO,
    PERSIAN,
    POLISH,
    PORTUGUESE,
    PUNJABI,
    ROMANIAN,
    RUSSIAN,
    SERBIAN,
    SHONA,
    SINHALA,
    SLOVAK,
    SLOVENE,
    SOMALI,
    SOTHO,
    SPANISH,
    SWAHILI,
    SWEDISH,
    TAGALOG,
    TAMIL,
    TELUGU,
    THAI,
    TIGRINYA,
    TSONGA,
    TSWANA,
    TURKISH,
    UKRAINIAN,
    URDU,
    VIETNAMESE,
    WELSH,
    XHOSA,
    YORUBA,
    ZULU;

    companion object {
        /**
         * True only for exact constant names, ignoring case: "french" gives true, but "Chinese"
         * gives false because the alias lives only in fromString.
         */
        fun isLanguage(str: String) = str.uppercase() in entries.map { it.name }

        /**
         * Returns null for unknown text: "Chinese" gives MANDARIN, "swedish" gives SWEDISH, and
         * "xyz" gives null.
         */
        fun fromString(str: String): Language? {
            if (str.uppercase() == "CHINESE") {
                return MANDARIN
            }

            return entries.find { it.name == str.uppercase() }
        }
    }
}
