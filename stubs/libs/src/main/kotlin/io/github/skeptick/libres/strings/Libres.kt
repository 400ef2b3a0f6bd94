/*
 * Stand-in for the Libres string library, which the registry does not serve: plural forms chosen by
 * count, "%1$s" placeholders filled, and the system's language code.
 */
package io.github.skeptick.libres.strings

import java.util.Locale

class PluralForms(val one: String, val other: String)

class VoidPluralString(private val forms: PluralForms, private val languageCode: String) {
    /** English has a singular form for 1; Chinese has one form for every count. */
    fun format(number: Int): String = if (languageCode == "en" && number == 1) forms.one else forms.other
}

fun formatString(value: String, vararg args: String): String =
    Regex("%(\\d+)\\\$s").replace(value) { args[it.groupValues[1].toInt() - 1] }

val currentLanguageCode: String get() = Locale.getDefault().language
