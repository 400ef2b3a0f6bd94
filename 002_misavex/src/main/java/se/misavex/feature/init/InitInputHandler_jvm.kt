/*
 * Reports whether the app version exactly equals the desktop version returned by the GraphQL
 * versions query.
 */
package se.misavex.feature.init

import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.VersionsQuery

suspend fun isLatestVersion(appVersion: String) =
    GraphQL.execute(VersionsQuery()).params.desktopVersion == appVersion
