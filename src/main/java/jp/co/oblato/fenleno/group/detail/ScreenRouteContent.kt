/*
 * Holds a navigation destination's dependencies and, when invoked with a back stack entry, draws
 * either the group detail screen or the movie detail screen. The private constructor stores the
 * callbacks as Function1<Nothing, Unit> and the model as Any. Each public constructor fixes the
 * variant, and invoke casts the stored values back according to that variant.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import moviedetail.MovieDetailScreen

// variant 0: グループ詳細, 1: 動画詳細
class ScreenRouteContent private constructor(
	val variant: Int,
	val navController: NavController,
	val onItemClick: Function1<Nothing, Unit>,
	val onBackClick: Function1<Nothing, Unit>,
	val model: Any,
	val onRetry: () -> Unit
) {

	/**
	 * This is the movie detail route: it sets variant 1 and keeps the view model in model.
	 */
	constructor(
		navController: NavHostController,
		model: MovieDetailViewModel,
		onItemClick: Function1<Nothing, Unit>,
		onBackClick: Function1<Nothing, Unit>,
		retry: () -> Unit
	) : this(1, navController, onItemClick, onBackClick, model, retry)

	/**
	 * Variant 0 always carries a (Any?) -> Unit model; the unchecked cast in invoke depends on
	 * this pairing.
	 */
	constructor(
		navController: NavHostController,
		onItemClick: (Any?) -> Unit,
		onBackClick: (Any?) -> Unit,
		model: (Any?) -> Unit,
		retry: () -> Unit
	) : this(0, navController, onItemClick, onBackClick, model, retry)

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
		when(variant) {
			// Arguments map to different parameter names here: onBackClick becomes the feed
			// callback and model becomes the live-start callback.
			0 -> GroupDetailScreen(
				backStackEntry,
				navController,
				onFeedClick = onBackClick as (Any?) -> Unit,
				onUserClick = onItemClick as (Any?) -> Unit,
				onStartLive = model as (Any?) -> Unit,
				onConnectSms = onRetry,
			)
			else -> MovieDetailScreen(navController, model as MovieDetailViewModel, onItemClick.cast(), onBackClick.cast(), onRetry)
		}
	}
}

/** The callback as the type the screen declares; the constructor that set it fixed that type. */
@Suppress("UNCHECKED_CAST")
private fun <T> Function1<Nothing, Unit>.cast(): T = this as T
