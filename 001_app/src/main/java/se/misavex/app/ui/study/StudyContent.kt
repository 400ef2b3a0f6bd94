/*
 * Hosts the study screen: a tab row, with the selected tab's content under it. A tap sends SetTab,
 * and the state the view model emits picks both the highlighted tab and the content shown.
 * onTabChange, when the view model calls it, writes the tab into the route.
 */
package se.misavex.app.ui.study

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.copperleaf.ballast.navigation.routing.RouterContract
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.ui.studyBookmarks.StudyBookmarksContent
import se.misavex.app.ui.studyMenu.StudyMenuContent
import se.misavex.app.ui.studyRecap.StudyRecapContent
import se.misavex.appResources.Res
import se.misavex.feature.study.StudyContract
import se.misavex.feature.study.StudyTab
import se.misavex.feature.study.StudyViewModel
import se.misavex.router.AppScreen

/**
 * The study screen: a tab row over the menu, the recap and the bookmarks. The chosen tab is kept in
 * the route's tab parameter.
 */
@Composable
fun StudyContent(router: RouterViewModel, tab: StudyTab) {
    val scope = rememberCoroutineScope()
    // The tab argument is read only here, when the view model is made. After that, the shown tab
    // comes from the view model's state.
    val vm = remember(scope) {
        // ReplaceTopDestination swaps the current entry for the Study route with tab set to the
        // enum name, for example tab=RECAP. Switching tabs therefore does not pile up back-stack
        // entries.
        StudyViewModel(
            scope,
            tab,
            onTabChange = {
                router.trySend(
                    RouterContract.Inputs.ReplaceTopDestination(
                        AppScreen.Study.directions().queryParameter("tab", it.name).build()
                    )
                )
            },
            StudyEventHandler(router),
        )
    }
    val state by vm.observeStates().collectAsState()

    Column(Modifier.fillMaxSize()) {
        // The index is the enum ordinal, and the tabs below are made from StudyTab.entries in the
        // same order, so index and tab line up.
        TabRow(selectedTabIndex = state.tab.ordinal) {
            StudyTab.entries.forEach {
                Tab(
                    selected = state.tab == it,
                    onClick = { vm.trySend(StudyContract.Inputs.SetTab(it)) },
                    text = {
                        Text(
                            when (it) {
                                StudyTab.MENU -> Res.string.menu
                                StudyTab.RECAP -> Res.string.recap
                                StudyTab.BOOKMARKS -> Res.string.bookmark.format(2)
                            }
                        )
                    },
                )
            }
        }
        when (state.tab) {
            StudyTab.MENU -> StudyMenuContent(router)
            StudyTab.RECAP -> StudyRecapContent()
            StudyTab.BOOKMARKS -> StudyBookmarksContent(router)
        }
    }
}
