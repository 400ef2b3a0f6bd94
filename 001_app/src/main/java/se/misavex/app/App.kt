/*
 * Draws the program's root screen. App builds one router, a snackbar host, a flag that turns true
 * once the study repository has been built, and a one-time version check whose update notice shows
 * a snackbar with an update action. The router's current destination decides whether the
 * navigation bar appears and which content composable fills the body. Query parameters are read
 * from that destination and passed on. Screens receive the router and navigate by sending inputs
 * to it.
 */
package se.misavex.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Style
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.copperleaf.ballast.navigation.routing.RouterContract
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.app.theme.AppTheme
import se.misavex.app.theme.Theme
import se.misavex.app.ui.account.AccountContent
import se.misavex.app.ui.profile.ProfileContent
import se.misavex.app.ui.deckDetail.DeckDetailContent
import se.misavex.app.ui.marketplace.MarketplaceContent
import se.misavex.app.ui.createDeck.CreateDeckContent
import se.misavex.app.ui.deckList.DeckListContent
import se.misavex.app.ui.login.LoginContent
import se.misavex.app.ui.register.RegisterContent
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.ui.settings.SettingsContent
import se.misavex.app.ui.study.StudyContent
import se.misavex.app.ui.studyModes.flashcardMenu.FlashcardMenuContent
import se.misavex.app.ui.studyModes.flashcardSession.FlashcardSessionContent
import se.misavex.app.ui.cardList.CardListContent
import se.misavex.app.ui.cardDetail.CardDetailContent
import se.misavex.app.ui.createCard.CreateCardContent
import se.misavex.app.ui.studyModes.fillTheGapMenu.FillTheGapMenuContent
import se.misavex.app.ui.studyModes.fillTheGapSession.FillTheGapSessionContent
import se.misavex.app.ui.studyModes.readingMenu.ReadingMenuContent
import se.misavex.app.ui.studyModes.readingSession.ReadingSessionContent
import se.misavex.app.util.Snackbar.show
import se.misavex.app.util.studyStore
import se.misavex.app.util.version
import se.misavex.appResources.Res
import se.misavex.feature.init.InitContract
import se.misavex.feature.init.InitViewModel
import se.misavex.feature.study.StudyTab
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen

/**
 * The program's shell: the theme, the router's current screen, the navigation bar and the version
 * check.
 */
@Composable
fun App() {
    AppTheme {
        val scope = rememberCoroutineScope()
        // Remembered against the composition's coroutine scope, so the same router survives
        // recompositions and every screen shares it.
        val router = remember(scope) { RouterViewModel(scope, "desktop") }
        val snackbarHostState = remember { SnackbarHostState() }
        // Starts false, so the body below stays empty until StudyRepo(studyStore()) has returned;
        // the navigation bar does not wait for it.
        val studyLoaded by produceState(false) {
            StudyRepo(studyStore())
            value = true
        }
        // Runs once per scope: the view model is built, handles its notifications, and is sent
        // CheckVersion a single time.
        LaunchedEffect(scope) {
            InitViewModel(scope, version) { notification ->
                when (notification) {
                    // The update link comes from the update.url property or the UPDATE_URL
                    // variable; when neither is set, openUrl gets null and does nothing.
                    InitContract.Notifications.UpdateAvailable -> snackbarHostState.show(
                        scope = scope,
                        message = Res.string.update_available,
                        actionLabel = Res.string.update_now,
                    ) { openUrl(System.getProperty("update.url") ?: System.getenv("UPDATE_URL")) }
                }
            }.trySend(InitContract.Inputs.CheckVersion)
        }
        // Collecting the router state recomposes App on every navigation; while there is no
        // current destination, nothing but the theme is drawn.
        val destination = router.observeStates().collectAsState().value.currentDestinationOrNull ?: return@AppTheme
        // The bottom bar appears only while the current route is one of navigationItems, and it
        // highlights the item whose screen matches that route.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = {
                if (destination.route in navigationItems.map { it.screen }) {
                    NavigationBar(containerColor = Theme.navBarColor) {
                        // Each tap sends GoToDestination with directions built from the item's
                        // screen alone, so top-level screens open without query parameters.
                        navigationItems.forEach { item ->
                            NavigationBarItem(
                                selected = destination.route == item.screen,
                                onClick = { router.trySend(RouterContract.Inputs.GoToDestination(item.screen.directions().build())) },
                                icon = { Icon(item.icon, contentDescription = item.label) },
                                label = { Text(item.label) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                if (studyLoaded) {
                    // Any AppScreen value without a branch here leaves the body empty.
                    when (destination.route) {
                        AppScreen.Profile -> ProfileContent(router)
                        AppScreen.Settings -> SettingsContent(router)
                        AppScreen.Account -> AccountContent(router)
                        // A missing tab query gives StudyTab.MENU; a tab that is present must be
                        // the exact name of a StudyTab constant, or valueOf throws
                        // IllegalArgumentException.
                        AppScreen.Study -> StudyContent(router, destination.optionalStringQuery("tab")?.let(StudyTab::valueOf) ?: StudyTab.MENU)
                        AppScreen.FlashcardMenu -> FlashcardMenuContent(router)
                        AppScreen.FlashcardSession -> FlashcardSessionContent(router)
                        // language=true marks a language deck, whose id is the language.
                        AppScreen.DeckDetail -> key(destination) {
                            // key(destination) rebuilds DeckDetailContent for each new
                            // destination. The id query is required, because !! throws without it.
                            // Only language=true yields true; for example, language=True or no
                            // language query gives false.
                            DeckDetailContent(router, destination.optionalStringQuery("id")!!, destination.optionalStringQuery("language") == "true")
                        }
                        AppScreen.CardList -> CardListContent(router)
                        // Both id and title are optional and are passed on as null when absent.
                        AppScreen.CreateCard -> CreateCardContent(
                            router,
                            destination.optionalStringQuery("id"),
                            destination.optionalStringQuery("title"),
                        )
                        // requireNotNull throws IllegalArgumentException when the id query is
                        // missing.
                        AppScreen.CardDetail -> CardDetailContent(router, requireNotNull(destination.optionalStringQuery("id")))
                        AppScreen.ReadingComprehensionMenu -> ReadingMenuContent(router)
                        AppScreen.ReadingComprehensionSession -> ReadingSessionContent(router)
                        AppScreen.FillTheGapMenu -> FillTheGapMenuContent(router)
                        AppScreen.FillTheGapSession -> FillTheGapSessionContent(router)
                        // title is a single optional query; tags is read straight from
                        // queryParameters, so it is null when the destination has none.
                        AppScreen.Marketplace -> MarketplaceContent(router, destination.optionalStringQuery("title"), destination.queryParameters["tags"])
                        AppScreen.Login -> LoginContent(router)
                        AppScreen.Register -> RegisterContent(router)
                        // The home screen always lists decks with languageDecks set to true.
                        AppScreen.DeckList -> DeckListContent(router, languageDecks = true)
                        AppScreen.CreateDeck -> CreateDeckContent(router)
                        else -> Unit
                    }
                }
            }
        }
    }
}

/**
 * Pairs a top-level screen with its bar icon and label; the label also serves as the icon's
 * content description.
 */
private class NavigationItem(val screen: AppScreen, val icon: ImageVector, val label: String)

/** The top-level screens, which no other screen leads to. */
private val navigationItems = listOf(
    NavigationItem(AppScreen.DeckList, Icons.Default.Home, Res.string.home),
    NavigationItem(AppScreen.CardList, Icons.Default.Style, Res.string.card.format(2)),
    NavigationItem(AppScreen.Study, Icons.Default.School, Res.string.study),
    NavigationItem(AppScreen.Marketplace, Icons.Default.ShoppingCart, Res.string.marketplace),
    NavigationItem(AppScreen.Profile, Icons.Default.Person, Res.string.profile),
)
