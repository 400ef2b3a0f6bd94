/*
 * Lists every navigable screen as a Ballast route. Each route has a URL pattern, and its matcher
 * is built from that pattern so navigation can match and build destinations.
 */
package se.misavex.router

import com.copperleaf.ballast.navigation.routing.Route
import com.copperleaf.ballast.navigation.routing.RouteAnnotation
import com.copperleaf.ballast.navigation.routing.RouteMatcher

enum class AppScreen(
  val routerFormat: String,
  override val annotations: Set<RouteAnnotation> = emptySet(),
) : Route {
  Login("/login"),
  Register("/register"),
  DeckList("/decks"),
  CardList("/cards"),
  /**
   * In these patterns {!} marks a required query parameter and {?} an optional one, so a deck link
   * needs id but may leave out language.
   */
  DeckDetail("/deck?id={!}&language={?}"),
  CardDetail("/card?id={!}"),
  CreateDeck("/createDeck"),
  CreateCard("/createCard?id={?}&title={?}"),
  Study("/study?tab={?}"),
  FlashcardMenu("/study/menu/flashcard"),
  ReadingComprehensionMenu("/study/menu/reading"),
  FlashcardSession("/study/session/flashcard"),
  ReadingComprehensionSession("/study/session/reading"),
  FillTheGapMenu("/study/menu/fillthegap"),
  FillTheGapSession("/study/session/fillthegap"),
  Profile("/profile"),
  Settings("/settings"),
  Account("/account"),
  Marketplace("/marketplace?title={?}&tags={?}");

  override val matcher: RouteMatcher = RouteMatcher.create(routerFormat)
}
