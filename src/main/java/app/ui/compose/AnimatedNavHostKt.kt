/*
 * Remembers one slide distance and builds four transition objects from it. Their methods become
 * NavHost's enter, exit, pop enter and pop exit transitions, while every other argument is passed
 * on unchanged.
 */
@file:JvmName("AnimatedNavHostKt")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * NavHost whose screens slide along the x axis by 30 dp and fade (material shared axis), forward
 * on navigate and backward on pop.
 */
@Composable
fun AnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val distance = rememberSlideDistance()
    // All four are keyed on distance, so a new distance rebuilds them together. The number passed
    // runs 0 for enter, 1 for exit, 2 for pop enter and 3 for pop exit, matching the method
    // references below.
    val enter = remember(distance) { NavTransitionLambda(distance, 0) }
    val exit = remember(distance) { NavTransitionLambda(distance, 1) }
    val popEnter = remember(distance) { NavTransitionLambda(distance, 2) }
    val popExit = remember(distance) { NavTransitionLambda(distance, 3) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = contentAlignment,
        route = route,
        enterTransition = enter::enterTransition,
        exitTransition = exit::exitTransition,
        popEnterTransition = popEnter::enterTransition,
        popExitTransition = popExit::exitTransition,
        builder = builder,
    )
}
