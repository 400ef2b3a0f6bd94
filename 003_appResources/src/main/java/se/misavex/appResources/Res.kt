package se.misavex.appResources

import se.misavex.appResources.images.ResImages
import se.misavex.appResources.strings.ResStrings

/**
 * Entry point for the generated resources, e.g. `Res.string.<key>`.
 */
object Res {
    /**
     * Both properties point at the singleton objects themselves, not at copies.
     */
    val string: ResStrings = ResStrings
    val image: ResImages = ResImages
}
