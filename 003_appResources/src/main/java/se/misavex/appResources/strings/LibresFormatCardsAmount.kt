/*
 * Holds one template string and inserts an amount into it through the libres formatString
 * function.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.formatString

public class LibresFormatCardsAmount(
    private val `value`: String,
) {
    public fun format(amount: String): String = formatString(value, amount)
}
