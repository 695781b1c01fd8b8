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
	val onItemClick: (String) -> Unit,
	val onBackClick: (String) -> Unit,
	val model: Any,
	val onRetry: () -> Unit
) {

	/**
	 * This constructor always sets variant 1, so invoke can cast model to MovieDetailViewModel.
	 */
	constructor(
		navController: NavHostController,
		model: MovieDetailViewModel,
		onItemClick: (String) -> Unit,
		onBackClick: (String) -> Unit,
		retry: () -> Unit
	) : this(1, navController, onItemClick, onBackClick, model, retry)

	/**
	 * Variant 0 always carries a (String) -> Unit model; the unchecked cast in invoke depends on
	 * this pairing.
	 */
	constructor(
		navController: NavHostController,
		onItemClick: (String) -> Unit,
		onBackClick: (String) -> Unit,
		model: (String) -> Unit,
		retry: () -> Unit
	) : this(0, navController, onItemClick, onBackClick, model, retry)

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
		// Every variant other than 0 renders MovieDetailScreen.
		when(variant) {
			0 -> groupDetailRoute(backStackEntry, navController, onItemClick, onBackClick, model as (String) -> Unit, onRetry)
			else -> MovieDetailScreen(navController, model as MovieDetailViewModel, onItemClick, onBackClick, onRetry)
		}
	}
}
