package app.garrozo

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import java.io.IOException
import kotlin.jvm.internal.c0_2
import li.h_2
import li.z_2
import app.navigation.CoreNavigator

/**
 * Two unrelated behaviours share this class, picked by variant when invoke runs: composing a
 * scaffolded screen, or reading one timestamp extra field into three holders.
 */
class ScaffoldOrTimestampContent : Function2<Any?, Any?, Unit> {
    /**
     * 0 is set by the navigation constructor and selects the composable branch; 1 is set by the
     * timestamp constructor, and any non-zero value runs the extra-field branch.
     */
    val variant: Int
    /**
     * Each field holds a different type per variant, so every use casts it back, and a cast fails
     * if the branch does not match the constructor used.
     */
    val controllerOrSource: Any
    val onBackOrModifiedAt: Any
    val navigatorOrCreatedAt: Any
    val onCloseOrAccessedAt: Any

    constructor(
        navController: NavHostController,
        onBack: () -> Unit,
        actions: CoreNavigator,
        onBack2: () -> Unit
    ) {
        variant = 0
        controllerOrSource = navController
        onBackOrModifiedAt = onBack
        navigatorOrCreatedAt = actions
        onCloseOrAccessedAt = onBack2
    }

    /**
     * onCloseOrAccessedAt takes lastAccessedAt and navigatorOrCreatedAt takes createdAt, which is
     * the reverse of the parameter order; invoke relies on this mapping.
     */
    constructor(
        source: z_2,
        lastModifiedAt: c0_2,
        lastAccessedAt: c0_2,
        createdAt: c0_2
    ) {
        variant = 1
        controllerOrSource = source
        onBackOrModifiedAt = lastModifiedAt
        onCloseOrAccessedAt = lastAccessedAt
        navigatorOrCreatedAt = createdAt
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The body is skipped only when the masked changed bits equal 2 and the composer
                // reports skipping; any other combination recomposes.
                if ((changed and 0x0000_000B) != 0x02 || !composer.skipping) {
                    // Each traceEventStart here is paired with the traceEventEnd below, so both
                    // checks must stay around the same block.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1_398_417_882,
                            changed,
                            -1,
                            "jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailNavHost.<anonymous> (LorneMexDetailNavHost.kt:43)"
                        )
                    }
                    val navController = controllerOrSource as NavHostController
                    // Both slots get composableLambda wrappers with fixed keys, so the wrapped
                    // lambdas keep their identity across recompositions.
                    Scaffold(
                        topBar = composableLambda(
                            composer,
                            322_567_138,
                            true,
                            TopBarContent(navController, onBackOrModifiedAt as () -> Unit, 0)
                        ),
                        content = composableLambda(
                            composer,
                            1_386_642_423,
                            true,
                            LorneMexDetailBodyContent(
                                navController,
                                navigatorOrCreatedAt as CoreNavigator,
                                onCloseOrAccessedAt as () -> Unit
                            )
                        )
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This keeps the composer's group structure intact when the body is not run.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // p1 is the header id and p2 is the field's data length, and any other header id
                // is ignored without reading from the source.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // One byte is needed for the flags, and each timestamp that is present adds
                    // four more.
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = controllerOrSource as h_2
                    val flags = source.readByte().toInt() and 0xff
                    val hasModifiedAt = (flags and 1) == 1
                    val hasAccessedAt = (flags and 2) == 2
                    val hasCreatedAt = (flags and 4) == 4
                    if (hasModifiedAt) {
                        requiredSize = 5L
                    }
                    if (hasAccessedAt) {
                        requiredSize += 4L
                    }
                    // For example, flags 0b101 need 1+4+4 = 9 bytes, so dataSize 8 throws and
                    // dataSize 9 passes.
                    if (dataSize < (if (hasCreatedAt) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The reads follow the fixed order modified, accessed, created, and each value
                    // is scaled by 1000 before it is stored in its holder's a.
                    if (hasModifiedAt) {
                        (onBackOrModifiedAt as c0_2).a = source.E() * 1000L
                    }
                    if (hasAccessedAt) {
                        (onCloseOrAccessedAt as c0_2).a = source.E() * 1000L
                    }
                    if (hasCreatedAt) {
                        (navigatorOrCreatedAt as c0_2).a = source.E() * 1000L
                    }
                }
            }
        }
    }
}
