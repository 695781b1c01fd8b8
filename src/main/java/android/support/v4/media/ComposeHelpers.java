/*
 * Stateless static helpers in three families: wrappers that open or close Compose replaceable
 * groups on a Composer and report whether composition tracing is running, StringBuilder shortcuts
 * that join a prefix with numbers, booleans or more strings, and small float and int arithmetic.
 * The group helpers leave the groups they open for the caller to close. Every start must therefore
 * be matched by an end on the same composer, and endNodeGroup closes four groups around a single
 * node end.
 */
package android.support.v4.media;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeHelpers {
    /**
     * Checks segment against null, with str as the parameter name in the failure message, then
     * opens replaceable group i, which the caller must end; returns whether a composition trace is
     * in progress.
     */
    public static boolean startSegmentGroup(Transition.Segment segment, String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(segment, str);
        composer.startReplaceableGroup(i);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Closes two groups, then the current node, then two more groups, in that order; the caller
     * must have opened them in the mirror order for the composer's group stack to stay balanced.
     */
    public static boolean endNodeGroup(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static boolean startModifierGroup(Modifier modifier, String str, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, str);
        composer.startReplaceableGroup(i);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Stores the new canceller as the composer's remembered value for the current slot and returns
     * that same instance.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberCanceller(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }

    /**
     * Writes the measure policy, density, layout direction and view configuration into the node
     * through the companion's setter functions, each through its own composer argument. It then
     * enables reuse on composer5 and boxes composer6 as the SkippableUpdater passed to content.
     */
    public static SkippableUpdater composeNodeUpdater(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, Density density, Composer composer3, LayoutDirection layoutDirection, Composer composer4, ViewConfiguration viewConfiguration, Composer composer5, Composer composer6) {
        Updater.set_impl(composer, measurePolicy, (Function2) companion.getSetMeasurePolicy());
        Updater.set_impl(composer2, density, (Function2) companion.getSetDensity());
        Updater.set_impl(composer3, layoutDirection, (Function2) companion.getSetLayoutDirection());
        Updater.set_impl(composer4, viewConfiguration, (Function2) companion.getSetViewConfiguration());
        composer5.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer6));
    }

    /**
     * Remembers a Box measure policy aligned to top-start, with z as the propagate-min-constraints
     * flag and i as the changed mask. It then opens group i2 before returning, and the caller must
     * close that group.
     */
    public static MeasurePolicy rememberTopStartBox(Alignment.Companion companion, boolean z, Composer composer, int i, int i2) {
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), z, composer, i);
        composer.startReplaceableGroup(i2);
        return rememberBoxMeasurePolicy;
    }

    /**
     * Null-checks inspectorInfo, names it str2 and hands back its property sequence for the caller
     * to fill with values.
     */
    public static ValueElementSequence setInspectorName(InspectorInfo inspectorInfo, String str, String str2) {
        Intrinsics.checkNotNullParameter(inspectorInfo, str);
        inspectorInfo.setName(str2);
        return inspectorInfo.getProperties();
    }

    /**
     * Opens group i, which stays open, and reads the current LocalDensity from the composition.
     */
    public static Object consumeDensity(Composer composer, int i) {
        composer.startReplaceableGroup(i);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    /**
     * Opens two nested groups and returns whatever is stored in the next slot; before anything is
     * stored this is the composer's empty sentinel.
     */
    public static Object rememberValue(Composer composer, int i, int i2) {
        composer.startReplaceableGroup(i);
        composer.startReplaceableGroup(i2);
        return composer.rememberedValue();
    }

    /**
     * The concat helpers start a new builder from str, so a null str throws NullPointerException;
     * concatIntChar("x=", 5, ';') gives "x=5;".
     */
    public static String concatInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatString(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The append helpers add to the caller's builder and keep it, so the result includes earlier
     * contents: a builder holding "w=" with 1.5f and ')' gives "w=1.5)".
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanString(StringBuilder sb, boolean z, String str) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * Unlike the other helpers it starts from an empty builder, so a null str appends the text
     * "null" instead of throwing.
     */
    public static StringBuilder newBuilderTwoStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder newBuilderThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * Runs the content lambda with the updater, the composer and the changed flags i, then opens
     * group i2 for the caller to close.
     */
    public static void invokeContent(int i, Function3 composeFunction3, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        composeFunction3.invoke(skippableUpdater, composer, i);
        composer.startReplaceableGroup(i2);
    }

    /**
     * Null-checks each vector in turn, naming it by the paired string; the first null stops the
     * checks.
     */
    public static void checkAnimationVectors(AnimationVector animationVector, String str, AnimationVector animationVector2, String str2, AnimationVector animationVector3, String str3) {
        Intrinsics.checkNotNullParameter(animationVector, str);
        Intrinsics.checkNotNullParameter(animationVector2, str2);
        Intrinsics.checkNotNullParameter(animationVector3, str3);
    }

    /**
     * Invokes the composable with changed flags i before the trace check.
     */
    public static boolean invokeComposable(int i, Function2 function2, Composer composer) {
        function2.invoke(composer, i);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Example: (2 × 3 + 1) × 0.5 = 3.5.
     */
    public static float multiplyAddScale(float f, float f2, float f3, float f4) {
        return ((f * f2) + f3) * f4;
    }

    /**
     * Example: (5 − 1) × 0.25 + 10 = 11.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Float.hashCode(0f) is 0, so hashFloatInt(0f, 7, 31) = 217; int overflow wraps silently.
     */
    public static int hashFloatInt(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Example: (1 + 2) × 31 + 4 = 97; overflow wraps.
     */
    public static int hashInts(int i, int i2, int i3, int i4) {
        return ((i + i2) * i3) + i4;
    }

    public static void noOp() {
    }

    /**
     * Returns normally only for null.
     */
    public static void throwClassCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
