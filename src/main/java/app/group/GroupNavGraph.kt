package app.group

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.common.util.a_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation.CoreNavigator
import app.di2.AppNavigator
import app.editevent.ComposableScreenContent as EditEventScreenContent
import app.image.NavConfigLambda
import app.comments.NavRouteLambda
import app.event.create.NavGraphDestinations
import app.group.screens.AnimatedComposeWrapper
import app.managemembers.ComposableScreenContent as ManageMembersScreenContent
import app.managemembers.ManageMembersNavLambda
import app.members.MemberListContent
import app.search.ui.registerSearchDestination
import app.comments.ComposableScreenContent as CommentScreenContent
import com.google.android.play.core.splitinstall.w_2
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.group.detail.ScreenRouteContent
import kotlin.jvm.internal.m_2

/**
 * グループNavHostのグラフ。
 */
class GroupNavGraph(
    private val navController: NavHostController,
    private val dependencies: CoreNavigator,
    private val connectSms: () -> Unit,
    private val onGroupCreated: () -> Unit,
    private val onUserClick: (Long) -> Unit,
    private val onFeedClick: (String?) -> Unit,
    private val showStartLiveDialog: (String) -> Unit,
    private val onFollowError: (Throwable) -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * Builds the whole group subtree into graph. Each nested builder is filled first and added
     * with destination() afterwards, because that call builds it on the spot. Screens added to a
     * builder after that call are left out.
     */
    override fun invoke(graph: NavGraphBuilder) {
        // Start route comes before graph route here. The start string must match the group_detail
        // route registered below exactly, placeholders included. The route "group" is the one
        // GroupNavHostContent starts at.
        val groupGraph =
            NavGraphBuilder(graph.provider, "group_detail?group_id={group_id}&screen_name={screen_name}", "group")
        // Throws ClassCastException unless the CoreNavigator passed in is an AppNavigator.
        val appNavigator = dependencies as AppNavigator

        // Entered through create_event/{group_id} and starts at create_event_detail, the only
        // screen in this graph with a deep link.
        val createEventGraph = NavGraphBuilder(groupGraph.provider, "create_event_detail", "create_event/{group_id}")
        m_2.w(
            createEventGraph,
            "create_event_detail",
            null,
            listOf(navDeepLink(NavConfigLambda.CREATE_EVENT_DEEP_LINK)),
            a_2.b(navController, 0, -310014754, true),
            122
        )
        m_2.w(createEventGraph, "set_create_event_title", null, null, a_2.b(navController, 1, 1114427399, true), 126)
        m_2.w(createEventGraph, "set_create_event_prize", null, null, a_2.b(navController, 2, 1876308710, true), 126)
        m_2.w(
            createEventGraph,
            "set_create_event_judgement",
            null,
            null,
            a_2.b(navController, 3, -1656777275, true),
            126
        )
        m_2.w(
            createEventGraph,
            "set_create_event_description",
            null,
            null,
            a_2.b(navController, 4, -894895964, true),
            126
        )
        m_2.w(createEventGraph, "preview_create_event", null, null, a_2.b(navController, 5, -133014653, true), 126)
        // Must follow the last create-event screen, since this call builds the nested graph.
        groupGraph.destination(createEventGraph)
        groupGraph.registerSearchDestination(navController, listOf(SearchCategory.SONG, SearchCategory.ARTIST))

        // Same steps as the create flow, but the graph route carries both group_id and event_id.
        val editEventGraph =
            NavGraphBuilder(groupGraph.provider, "edit_event_detail", "edit_event/{group_id}/{event_id}")
        m_2.w(editEventGraph, "edit_event_detail", null, null, a_2.b(navController, 6, 1400959512, true), 126)
        m_2.w(editEventGraph, "set_edit_event_title", null, null, a_2.b(navController, 7, 2037054529, true), 126)
        m_2.w(editEventGraph, "set_edit_event_prize", null, null, a_2.b(navController, 8, -2014375904, true), 126)
        m_2.w(
            editEventGraph,
            "set_edit_event_judgement",
            null,
            null,
            a_2.b(navController, 9, -1770839041, true),
            126
        )
        m_2.w(
            editEventGraph,
            "set_edit_event_description",
            null,
            null,
            a_2.b(navController, 10, -1527302178, true),
            126
        )
        // Gets the AppNavigator and passes 0 to EditEventScreenContent; event_detail below uses
        // the same class with 1.
        m_2.w(
            editEventGraph,
            "preview_edit_event",
            null,
            null,
            composableLambdaInstance(-1283765315, true, EditEventScreenContent(navController, appNavigator, 0)),
            126
        )
        // The only screen in this graph whose own route has an event_id placeholder.
        m_2.w(
            editEventGraph,
            "set_event_ranking/{event_id}",
            null,
            null,
            a_2.b(navController, 11, -1040228452, true),
            126
        )
        groupGraph.destination(editEventGraph)
        groupGraph.registerSearchDestination(navController, listOf(SearchCategory.SONG, SearchCategory.ARTIST))

        // Registered on the group graph itself rather than inside the edit flow, so it sits
        // directly under "group". Both deep links open this same screen.
        m_2.w(
            groupGraph,
            "event_detail/{event_id}",
            null,
            listOf(
                navDeepLink(NavConfigLambda.EVENT_DEEP_LINK),
                navDeepLink(NavConfigLambda.MOVIES_DEEP_LINK)
            ),
            composableLambdaInstance(-1495499358, true, EditEventScreenContent(navController, appNavigator, 1)),
            122
        )
        // group_id and screen_name are query parameters, so the route still matches when they are
        // absent, as on entry through the start destination. Their values then come from the
        // argument definitions.
        m_2.w(
            groupGraph,
            "group_detail?group_id={group_id}&screen_name={screen_name}",
            listOf(
                navArgument("group_id", NavRouteLambda.GROUP_DETAIL_GROUP_ID_ARG),
                navArgument("screen_name", NavRouteLambda.GROUP_DETAIL_SCREEN_NAME_ARG)
            ),
            listOf(
                navDeepLink(NavRouteLambda.GROUP_DETAIL_DEEP_LINK),
                navDeepLink(NavRouteLambda.GROUP_DETAIL_SECOND_DEEP_LINK)
            ),
            composableLambdaInstance(
                -1014634040,
                true,
                ScreenRouteContent(navController, onUserClick, onFeedClick, showStartLiveDialog, connectSms)
            ),
            120
        )

        // The nested graph is reached as create_group, and its start route create_group_detail
        // must match the first screen below.
        val createGroupGraph = NavGraphBuilder(groupGraph.provider, "create_group_detail", "create_group")
        m_2.w(
            createGroupGraph,
            "create_group_detail",
            null,
            listOf(navDeepLink(NavRouteLambda.CREATE_GROUP_DEEP_LINK)),
            composableLambdaInstance(-1988955350, true, AnimatedComposeWrapper(navController, onGroupCreated, 0)),
            122
        )
        m_2.w(createGroupGraph, "set_group_name", null, null, a_2.b(navController, 16, -587000045, true), 126)
        m_2.w(createGroupGraph, "set_group_screen_name", null, null, a_2.b(navController, 17, 1523691314, true), 126)
        m_2.w(createGroupGraph, "set_group_description", null, null, a_2.b(navController, 18, -660584623, true), 126)
        groupGraph.destination(createGroupGraph)

        m_2.w(
            groupGraph,
            "group_members/{group_id}",
            listOf(navArgument("group_id", NavRouteLambda.GROUP_MEMBERS_GROUP_ID_ARG)),
            null,
            composableLambdaInstance(-1459983152, true, MemberListContent(1, onUserClick, onFollowError)),
            124
        )
        m_2.w(
            groupGraph,
            "group_settings/{group_id}",
            listOf(navArgument("group_id", NavRouteLambda.GROUP_SETTINGS_GROUP_ID_ARG)),
            null,
            a_2.b(navController, 20, -1920620983, true),
            124
        )

        // Both routes carry {group_id}. argument() declares it on the graph itself so the graph
        // route edit_group/{group_id} accepts it.
        val editGroupGraph =
            NavGraphBuilder(groupGraph.provider, "edit_group_detail/{group_id}", "edit_group/{group_id}")
        editGroupGraph.argument("group_id", NavRouteLambda.EDIT_GROUP_GRAPH_GROUP_ID_ARG)
        m_2.w(
            editGroupGraph,
            "edit_group_detail/{group_id}",
            null,
            null,
            composableLambdaInstance(581048311, true, AnimatedComposeWrapper(navController, onGroupCreated, 1)),
            126
        )
        // Declares group_id for this screen's own route.
        m_2.w(
            editGroupGraph,
            "edit_group_name/{group_id}",
            listOf(navArgument("group_id", NavRouteLambda.EDIT_GROUP_NAME_GROUP_ID_ARG)),
            null,
            a_2.b(navController, 21, 1969553262, true),
            124
        )
        m_2.w(
            editGroupGraph,
            "edit_group_description/{group_id}",
            listOf(navArgument("group_id", NavRouteLambda.EDIT_GROUP_DESCRIPTION_GROUP_ID_ARG)),
            null,
            a_2.b(navController, 22, -1040351505, true),
            124
        )
        groupGraph.destination(editGroupGraph)

        m_2.w(
            groupGraph,
            "manage_members/{group_id}",
            listOf(navArgument("group_id", ManageMembersNavLambda.GROUP_ID_ARG)),
            null,
            composableLambdaInstance(-339961199, true, ManageMembersScreenContent(onUserClick, 0)),
            124
        )
        m_2.w(
            groupGraph,
            "admin_settings/{group_id}",
            listOf(navArgument("group_id", NavRouteLambda.ADMIN_SETTINGS_GROUP_ID_ARG)),
            null,
            composableLambdaInstance(-338788224, true, CommentScreenContent(navController, onUserClick, 1)),
            124
        )
        m_2.w(
            groupGraph,
            "post_comment/{group_id}",
            listOf(navArgument("group_id", NavConfigLambda.POST_COMMENT_GROUP_ID_ARG)),
            null,
            a_2.b(navController, 13, -20580278, true),
            124
        )
        m_2.w(
            groupGraph,
            "update_comment/{group_id}/{comment_id}",
            listOf(
                navArgument("group_id", NavRouteLambda.UPDATE_COMMENT_GROUP_ID_ARG),
                navArgument("comment_id", NavRouteLambda.UPDATE_COMMENT_COMMENT_ID_ARG)
            ),
            null,
            a_2.b(navController, 15, -1182426861, true),
            124
        )

        // The graph and its start screen both take group_id and comment_id. They are declared on
        // the graph just below and again on the start screen.
        val replyCommentGraph = NavGraphBuilder(
            groupGraph.provider,
            "reply_comment_list/{group_id}/{comment_id}",
            "reply_comment/{group_id}/{comment_id}"
        )
        replyCommentGraph.argument("group_id", NavRouteLambda.REPLY_GRAPH_GROUP_ID_ARG)
        replyCommentGraph.argument("comment_id", NavRouteLambda.REPLY_GRAPH_COMMENT_ID_ARG)
        // reply_comment_id is declared but has no placeholder in the route, so navigating by the
        // route alone does not set it.
        m_2.w(
            replyCommentGraph,
            "reply_comment_list/{group_id}/{comment_id}",
            listOf(
                navArgument("group_id", NavRouteLambda.REPLY_LIST_GROUP_ID_ARG),
                navArgument("comment_id", NavRouteLambda.REPLY_LIST_COMMENT_ID_ARG),
                navArgument("reply_comment_id", NavRouteLambda.REPLY_LIST_REPLY_COMMENT_ID_ARG)
            ),
            listOf(navDeepLink(NavRouteLambda.REPLY_LIST_DEEP_LINK)),
            composableLambdaInstance(-907857722, true, CommentScreenContent(navController, onUserClick, 0)),
            120
        )
        m_2.w(
            replyCommentGraph,
            "update_reply_comment/{group_id}/{comment_id}",
            listOf(
                navArgument("group_id", NavRouteLambda.UPDATE_REPLY_GROUP_ID_ARG),
                navArgument("comment_id", NavRouteLambda.UPDATE_REPLY_COMMENT_ID_ARG)
            ),
            null,
            a_2.b(navController, 14, 2005538429, true),
            124
        )
        // Added only once both reply screens are registered, as with the other nested graphs.
        groupGraph.destination(replyCommentGraph)

        // share_group takes no arguments and has no deep links.
        w_2.a(
            groupGraph,
            "share_group",
            composableLambdaInstance(-1215032582, true, NavGraphDestinations(navController, 19))
        )
        // Must come last. The fully built group graph joins the outer graph here, and anything
        // registered on groupGraph afterwards would not appear.
        graph.destination(groupGraph)
    }
}
