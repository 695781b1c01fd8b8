/*
 * Declares the navigation graph of the group section as one nested graph routed "group" that opens
 * at the group detail screen. It holds nested flows for creating and editing events, creating and
 * editing groups, and reply comments, plus single screens for members, settings, comments and a
 * share sheet. Each nested flow is a separate NavGraphBuilder sharing the outer provider, and it
 * is attached with destination once its screens are declared. Most plain steps go through the
 * private screen helper, which draws NavGraphDestinations with a numeric id, while argument and
 * deepLink adapt spec lambdas to the Navigation builders.
 */
package app.group

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import app.group.members.MembersScreen
import app.share.ShareGroupBottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.navigation.CoreNavigator
import app.di2.AppNavigator
import app.editevent.ComposableScreenContent as EditEventScreenContent
import app.image.NavConfigLambda
import app.comments.NavRouteLambda
import app.event.create.NavGraphDestinations
import app.group.screens.AnimatedComposeWrapper
import app.managemembers.ComposableScreenContent as ManageMembersScreenContent
import app.managemembers.NavConfigLambda as ManageMembersNavLambda
import app.search.ui.registerSearchDestination
import app.comments.ComposableScreenContent as CommentScreenContent
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.group.detail.ScreenRouteContent

/**
 * グループNavHostのグラフ。
 */
class GroupNavGraph(
    private val navController: NavHostController,
    private val dependencies: CoreNavigator,
    private val connectSms: () -> Unit,
    private val onGroupCreated: () -> Unit,
    private val onUserClick: (Any?) -> Unit,
    private val onFeedClick: (Any?) -> Unit,
    private val showStartLiveDialog: (Any?) -> Unit,
    private val onFollowError: (Any?) -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * The opt-in is required by the Accompanist bottomSheet call near the end.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun invoke(graph: NavGraphBuilder) {
        // The third argument is this graph's route, which GroupNavHostContent uses as its start
        // destination. The second argument names the screen shown first, the group_detail route
        // declared below.
        val groupGraph =
            NavGraphBuilder(graph.provider, "group_detail?group_id={group_id}&screen_name={screen_name}", "group")
        // The cast throws ClassCastException when the navigator passed in is not an AppNavigator,
        // so callers must supply that subtype.
        val appNavigator = dependencies as AppNavigator

        // Create-event flow: entering create_event/{group_id} opens create_event_detail, followed
        // by the title, prize, judgement, description and preview steps, drawn with ids 0 through
        // 5.
        val createEventGraph = NavGraphBuilder(groupGraph.provider, "create_event_detail", "create_event/{group_id}")
        createEventGraph.screen("create_event_detail", 0, deepLinks = listOf(navDeepLink(NavConfigLambda.CREATE_EVENT_DEEP_LINK)))
        createEventGraph.screen("set_create_event_title", 1)
        createEventGraph.screen("set_create_event_prize", 2)
        createEventGraph.screen("set_create_event_judgement", 3)
        createEventGraph.screen("set_create_event_description", 4)
        createEventGraph.screen("preview_create_event", 5)
        // destination builds the nested graph at this call, so every screen of the flow has to be
        // declared on it beforehand.
        groupGraph.destination(createEventGraph)
        groupGraph.registerSearchDestination(navController, listOf(SearchCategory.SONG, SearchCategory.ARTIST))

        // Edit-event flow, routed edit_event/{group_id}/{event_id}, uses ids 6 to 11. Its preview
        // step is drawn by the edit-event content with 0 rather than by the screen helper.
        val editEventGraph =
            NavGraphBuilder(groupGraph.provider, "edit_event_detail", "edit_event/{group_id}/{event_id}")
        editEventGraph.screen("edit_event_detail", 6)
        editEventGraph.screen("set_edit_event_title", 7)
        editEventGraph.screen("set_edit_event_prize", 8)
        editEventGraph.screen("set_edit_event_judgement", 9)
        editEventGraph.screen("set_edit_event_description", 10)
        editEventGraph.composable("preview_edit_event") { entry ->
            with(EditEventScreenContent(navController, appNavigator, 0)) { renderScreen(entry) }
        }
        editEventGraph.screen("set_event_ranking/{event_id}", 11)
        groupGraph.destination(editEventGraph)
        groupGraph.registerSearchDestination(navController, listOf(SearchCategory.SONG, SearchCategory.ARTIST))

        // Event detail is reachable by route or by either deep link. It uses the same edit-event
        // content class as the edit preview, constructed with 1 instead of 0.
        groupGraph.composable(
            "event_detail/{event_id}",
            deepLinks = listOf(
                navDeepLink(NavConfigLambda.EVENT_DEEP_LINK),
                navDeepLink(NavConfigLambda.MOVIES_DEEP_LINK)
            )
        ) { entry ->
            with(EditEventScreenContent(navController, appNavigator, 1)) { renderScreen(entry) }
        }
        // Start screen of the group graph. Both arguments are query parameters, so the route also
        // matches when either or both are left out, for example group_detail?group_id=5 alone.
        groupGraph.composable(
            "group_detail?group_id={group_id}&screen_name={screen_name}",
            arguments = listOf(
                argument("group_id", NavRouteLambda.NullableStringArgumentSpec11),
                argument("screen_name", NavRouteLambda.NullableStringArgumentSpec12)
            ),
            deepLinks = listOf(
                deepLink(NavRouteLambda.GroupDeepLink),
                deepLink(NavRouteLambda.ScreenDeepLink)
            )
        ) { entry ->
            ScreenRouteContent(navController, onUserClick, onFeedClick, showStartLiveDialog, connectSms)(this, entry)
        }

        // Create-group flow: create_group opens create_group_detail, which AnimatedComposeWrapper
        // draws with 0 and hands onGroupCreated. The name, screen name and description steps use
        // ids 16 to 18.
        val createGroupGraph = NavGraphBuilder(groupGraph.provider, "create_group_detail", "create_group")
        createGroupGraph.composable("create_group_detail", deepLinks = listOf(deepLink(NavRouteLambda.GroupsDeepLink))) { entry ->
            AnimatedComposeWrapper(navController, onGroupCreated, 0).renderComposable(this, entry)
        }
        createGroupGraph.screen("set_group_name", 16)
        createGroupGraph.screen("set_group_screen_name", 17)
        createGroupGraph.screen("set_group_description", 18)
        groupGraph.destination(createGroupGraph)

        // The member list receives only the two callbacks; the back stack entry is not passed to
        // it.
        groupGraph.composable(
            "group_members/{group_id}",
            arguments = listOf(argument("group_id", NavRouteLambda.IntArgumentSpec23))
        ) {
            MembersScreen(onUserClick, onFollowError)
        }
        groupGraph.screen("group_settings/{group_id}", 20, listOf(argument("group_id", NavRouteLambda.IntArgumentSpec24)))

        // Edit-group flow: group_id is declared on the nested graph itself and again on the name
        // and description steps. Its detail screen reuses AnimatedComposeWrapper with 1.
        val editGroupGraph =
            NavGraphBuilder(groupGraph.provider, "edit_group_detail/{group_id}", "edit_group/{group_id}")
        editGroupGraph.argument("group_id") { NavRouteLambda.IntArgumentSpec26(this) }
        editGroupGraph.composable("edit_group_detail/{group_id}") { entry ->
            AnimatedComposeWrapper(navController, onGroupCreated, 1).renderComposable(this, entry)
        }
        editGroupGraph.screen("edit_group_name/{group_id}", 21, listOf(argument("group_id", NavRouteLambda.IntArgumentSpec27)))
        editGroupGraph.screen("edit_group_description/{group_id}", 22, listOf(argument("group_id", NavRouteLambda.IntArgumentSpec28)))
        groupGraph.destination(editGroupGraph)

        groupGraph.composable(
            "manage_members/{group_id}",
            arguments = listOf(argument("group_id", ManageMembersNavLambda.intNavArgument))
        ) { entry ->
            ManageMembersScreenContent(onUserClick, 0).invoke(this, entry)
        }
        // Admin settings is drawn by the comment content class with 1, while the reply list below
        // uses the same class with 0.
        groupGraph.composable(
            "admin_settings/{group_id}",
            arguments = listOf(argument("group_id", NavRouteLambda.IntArgumentSpec29))
        ) { entry ->
            CommentScreenContent(navController, onUserClick, 1).renderContent(this, entry)
        }
        // This group_id argument is built directly with navArgument and a spec from
        // NavConfigLambda, not through the argument helper.
        groupGraph.screen("post_comment/{group_id}", 13, listOf(navArgument("group_id", NavConfigLambda.POST_COMMENT_GROUP_ID_ARG)))
        groupGraph.screen(
            "update_comment/{group_id}/{comment_id}",
            15,
            listOf(
                argument("group_id", NavRouteLambda.StringArgumentSpec0),
                argument("comment_id", NavRouteLambda.StringArgumentSpec1)
            )
        )

        // Reply-comment flow routed reply_comment/{group_id}/{comment_id}. Both ids are declared
        // on the graph and again on each screen, and the list screen also declares
        // reply_comment_id, which has no placeholder in its route pattern.
        val replyCommentGraph = NavGraphBuilder(
            groupGraph.provider,
            "reply_comment_list/{group_id}/{comment_id}",
            "reply_comment/{group_id}/{comment_id}"
        )
        replyCommentGraph.argument("group_id") { NavRouteLambda.StringArgumentSpec2(this) }
        replyCommentGraph.argument("comment_id") { NavRouteLambda.StringArgumentSpec3(this) }
        replyCommentGraph.composable(
            "reply_comment_list/{group_id}/{comment_id}",
            arguments = listOf(
                argument("group_id", NavRouteLambda.StringArgumentSpec6),
                argument("comment_id", NavRouteLambda.StringArgumentSpec7),
                argument("reply_comment_id", NavRouteLambda.NullableStringArgumentSpec4)
            ),
            deepLinks = listOf(deepLink(NavRouteLambda.CommentDeepLink))
        ) { entry ->
            CommentScreenContent(navController, onUserClick, 0).renderContent(this, entry)
        }
        replyCommentGraph.screen(
            "update_reply_comment/{group_id}/{comment_id}",
            14,
            listOf(
                argument("group_id", NavRouteLambda.StringArgumentSpec8),
                argument("comment_id", NavRouteLambda.StringArgumentSpec9)
            )
        )
        groupGraph.destination(replyCommentGraph)

        // The sheet resolves its navigator from the outer provider, so building this destination
        // throws unless the host's NavController has the Accompanist bottom sheet navigator added.
        groupGraph.bottomSheet("share_group") { entry ->
            ShareGroupBottomSheet(entry, navController)
        }
        // groupGraph is added last, after all its nested flows and screens, because destination
        // builds it at this point.
        graph.destination(groupGraph)
    }

    /** A screen of NavGraphDestinations, which draws the destination with the given id. */
    private fun NavGraphBuilder.screen(
        route: String,
        destinationId: Int,
        arguments: List<NamedNavArgument> = emptyList(),
        deepLinks: List<NavDeepLink> = emptyList(),
    ) = composable(route, arguments, deepLinks) { entry ->
        NavGraphDestinations(navController, destinationId).renderScreen(this, entry)
    }

    /**
     * Turns a spec lambda into a NamedNavArgument by calling it with the NavArgumentBuilder;
     * whatever the spec returns is discarded.
     */
    private fun argument(name: String, spec: (Any?) -> Any?) = navArgument(name) { spec(this) }

    /**
     * Does the same for deep links: the spec receives the NavDeepLinkDslBuilder and configures it.
     */
    private fun deepLink(spec: (Any?) -> Any?) = navDeepLink { spec(this) }
}
