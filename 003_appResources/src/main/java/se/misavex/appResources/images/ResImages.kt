/*
 * Empty object that Res.image exposes; it declares no members yet.
 */
package se.misavex.appResources.images

object ResImages
