/*
 * Composes the search sheet body as a column: `SearchBar` first, then a `TabRow` driven by a pager
 * state, then a box that takes the remaining height. The box holds `SearchResultsPager` and, when
 * histories exist, a history list stacked above it. The pager's current page drives both the tab
 * highlight and a `LaunchedEffect` that runs `CategoryPageSuspendLambda`. One focus manager is
 * shared by the pager's touch filter and the history click callback. The `Composer` calls are an
 * expanded `Column` and `Box`, so every start group or node must stay matched by its end call,
 * innermost first.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import app.coroutine.context.DefaultCoroutineContext
import app.live.broadcaster.SwitchLambda
import app.ui.compose.ComposeLambda
import app.image.ActionLambda
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.detail.TabContentLambda
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlin.jvm.internal.Lambda

/**
 * `tabs` and `onTabChange` feed the pager and the tab content. `tabIndex` goes to the search bar's
 * trailing content and is also shifted into the pager's change-flag argument.
 */
class SearchScaffoldContent(
    val uiState: SearchUiState,
    val viewModel: SearchViewModel,
    val onDismiss: Function0<Unit>,
    val tabIndex: Int,
    val tabs: List<Any?>,
    val onTabChange: Function1<Any?, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changeFlag = p2

        // The whole body is skipped only when the masked flag equals 2 and the composer allows
        // skipping. For example, a flag of 2 gives 2 and is skipped, while a flag of 3 gives 3 and
        // is recomposed.
        if (((changeFlag and 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The trace key and label are used only while a composition trace is running.
            // `traceEventEnd` at the bottom pairs with this call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1721595623,
                    changeFlag,
                    -1,
                    "jp.co.oblato.fenleno.search.dialog.SearchScaffold.<anonymous> (SearchBottomSheet.kt:154)"
                )
            }

            val captured0 = tabs
            val captured1 = onTabChange

            // This opens the column's group. The end calls after the history list close it, so
            // anything added in between must keep its own starts and ends balanced.
            composer.startReplaceableGroup(-483455358)

            val modifier = Modifier
            val arrangement = Arrangement.INSTANCE.getTop()
            val alignment = Alignment.Companion
            val columnMeasurePolicy = androidx.compose.animation.graphics.vector.a_2.n(
                alignment,
                arrangement,
                composer,
                0,
                -1323940314
            )

            // The density, layout direction and view configuration read here are passed into the
            // column node's setup just below.
            val density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())

            val composeUiNode = ComposeUiNode.Companion
            val composeUiNodeFactory = composeUiNode.getConstructor()
            val measureBlocks = LayoutKt.materializerOf(modifier)

            if (!(composer.getApplier() is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()

            // On first composition the node is created from the factory. On recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory)
            } else {
                composer.useNode()
            }

            composer.disableReusing()

            val updater = Updater.constructor_impl(composer)
            android.support.v4.media.n_2.w(
                0,
                measureBlocks,
                android.support.v4.media.n_2.e(
                    composeUiNode,
                    updater,
                    columnMeasurePolicy,
                    updater,
                    density,
                    updater,
                    layoutDirection,
                    updater,
                    viewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )

            val columnScope = ColumnScopeInstance.INSTANCE

            // The search bar gets the current input text, the localized hint, three callbacks
            // built on the view model, and a trailing composable built from `tabIndex` and
            // `onDismiss`.
            SearchBar(
                uiState.inputText,
                StringResources_androidKt.stringResource(R.string.hint_search, composer, 0),
                SearchInputBinding(viewModel),
                SwitchLambda(18, viewModel),
                ActionLambda(27, viewModel),
                null,
                ComposableLambdaKt.composableLambda(
                    composer,
                    225591657,
                    true,
                    ComposeLambda(tabIndex, 26, onDismiss)
                ),
                composer,
                1572864,
                32
            )

            // PagerState / LaunchedEffect
            val pagerState = PagerStateKt.rememberPagerState(0, 0.0f, composer, 0, 3)

            // The slot keeps the coroutine scope across recompositions. It is built only when the
            // remembered value is still empty, which happens on first composition.
            composer.startReplaceableGroup(773894976)
            composer.startReplaceableGroup(-492369756)

            var recomposer = composer.rememberedValue()
            if (recomposer == Composer.Companion.getEmpty()) {
                val newScope =
                    EffectsKt.createCompositionCoroutineScope(
                        DefaultCoroutineContext.INSTANCE,
                        composer
                    )
                recomposer = android.support.v4.media.n_2.d(
                    newScope,
                    composer
                )
            }

            composer.endReplaceableGroup()

            // This scope is handed to `TabContentLambda` together with `tabs` and the pager state.
            val compositionScope =
                (recomposer as CompositionScopedCoroutineScopeCanceller).getCoroutineScope()

            composer.endReplaceableGroup()

            // The effect is keyed on `currentPage`, so each page change cancels the running effect
            // and starts a new one. Swiping from page 0 to page 1 ends the page-0 run.
            EffectsKt.LaunchedEffect(
                pagerState.currentPage,
                CategoryPageSuspendLambda(viewModel, captured0, pagerState, null),
                composer,
                64
            )

            // TabRow
            val rowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
            val tabContent =
                ComposableLambdaKt.composableLambda(composer, 745980455, true, TabContentLambda(captured0, pagerState, compositionScope, 1))

            // The selected tab index is the pager's current page, so swiping moves the highlight
            // without separate tab state.
            TabRowKt.TabRow_pAZo6Ak(
                pagerState.currentPage,
                rowModifier,
                0L,
                0L,
                null,
                SearchComposableSingletons.divider,
                tabContent,
                composer,
                1769520,
                28
            )

            // Box with weight(1f)
            val columnModifier = ColumnScope.`weight$default`(
                columnScope,
                SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null),
                1.0f,
                false,
                2,
                null
            )

            // The box modifier uses weight 1, so the box gets the column height left after the
            // search bar and the tab row.
            composer.startReplaceableGroup(733328855)

            val boxMeasurePolicy = android.support.v4.media.n_2.f(alignment, false, composer, 0, -1323940314)

            val density2 = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection2 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration2 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())

            val boxFactory = composeUiNode.getConstructor()
            val measureBlocks2 = LayoutKt.materializerOf(columnModifier)

            if (!(composer.getApplier() is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }

            composer.startReusableNode()

            if (composer.getInserting()) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }

            composer.disableReusing()

            val updater2 = Updater.constructor_impl(composer)

            android.support.v4.media.n_2.w(
                0,
                measureBlocks2,
                android.support.v4.media.n_2.e(
                    composeUiNode,
                    updater2,
                    boxMeasurePolicy,
                    updater2,
                    density2,
                    updater2,
                    layoutDirection2,
                    updater2,
                    viewConfiguration2,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )

            val boxScope = BoxScopeInstance.INSTANCE

            // This focus manager is passed both to `FocusClearingLambda` in the pager's pointer
            // filter and to the history click callback.
            val focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager())

            // SearchResultsPager 的 modifier 链
            val fillMax = SizeKt.`fillMaxSize$default`(modifier, 0.0f, 1, null)

            // pointerInteropFilter(...)
            val pointerFilterModifier =
                PointerInteropFilter_androidKt.`pointerInteropFilter$default`(
                    fillMax,
                    null,
                    FocusClearingLambda(focusManager, 1),
                    1,
                    null
                )

            // SearchResultsPager(...)
            SearchResultsPager(
                captured0,
                captured1,
                pointerFilterModifier,
                pagerState,
                composer,
                tabIndex shr 3 and 112 or 8,
                0
            )

            // 最后的 Box 内容：如果 searchHistories 非空，展示列表
            composer.startReplaceableGroup(1041826848)

            // The history list sits in its own replaceable group and is composed after the pager,
            // so it draws above the pager inside the box. When there are no histories, only the
            // pager shows.
            if (!uiState.searchHistories.isEmpty()) {
                val histories = uiState.searchHistories
                // Case 0 of `BottomSheetLambda` puts the tapped keyword into the search field and
                // then clears focus.
                val historyClickLambda = BottomSheetLambda(0, viewModel, focusManager)
                val clearHistoryRef = ClearHistoryRef(viewModel)

                SearchHistoryList(
                    3080,
                    0,
                    composer,
                    SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null),
                    histories,
                    clearHistoryRef,
                    historyClickLambda
                )
            }

            // This closes the history group, whether or not the list was composed.
            composer.endReplaceableGroup()

            // 结束组
            composer.endReplaceableGroup()
            // `endNode` and the end calls around it close the box node and its groups, then the
            // column's, innermost first. Removing or reordering any of them leaves the composer's
            // groups unbalanced.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // This ends the trace started at the top, and only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
