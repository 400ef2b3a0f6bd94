/*
 * Holds one template string and inserts a progress value into it through the libres formatString
 * function.
 */
package se.misavex.appResources.strings

import io.github.skeptick.libres.strings.formatString

public class LibresFormatProgress(
    private val `value`: String,
) {
    public fun format(progress: String): String = formatString(value, progress)
}
