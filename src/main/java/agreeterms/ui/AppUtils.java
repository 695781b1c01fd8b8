/*
 * Small static helpers that bundle a few calls into one so callers can share them. They cover
 * building Parcel contents and Intents, null-checked lookups whose messages the caller passes in,
 * flow collection through a PreferenceFlowMapper, Compose group and remember bookkeeping,
 * OpenSSLProvider property puts, and a chained multiply-add over ten ints. None of them holds
 * state, so they can be called in any order.
 */
package agreeterms.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.di2.DependencyProvider;
import app.event.create.DispatchAction;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function0;
import injection.ScopedProvider;
import app.preferences.PreferenceFlowMapper;
import kotlin.jvm.internal.Intrinsics;

import com.amazonaws.regions.Region;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import jp.co.oblato.fenleno.data.entity.LoadState;

import org.conscrypt.OpenSSLProvider;

public abstract class AppUtils {
    /**
     * Reads one element with the creator and appends it; the returned i + i2 lets a read loop
     * advance its counter in the same call.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int i, int i2) {
        list.add(creator.createFromParcel(parcel));
        return i + i2;
    }

    /**
     * Throws when context is null, using str as the parameter name in the message, then builds an
     * explicit Intent from context2 to cls.
     */
    public static Intent createIntent(Context context, String str, Context context2, Class cls) {
        Intrinsics.checkNotNullParameter(context, str);
        return new Intent(context2, cls);
    }

    /**
     * Throws with message str2 when the RecyclerView has no layout manager, so callers never get
     * null back.
     */
    public static RecyclerView.LayoutManager getLayoutManagerChecked(RecyclerView recyclerView, String str, String str2) {
        Intrinsics.checkNotNullParameter(recyclerView, str);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager, str2);
        return layoutManager;
    }

    /**
     * Returns whatever collect returns, which for a suspended call is the coroutine suspension
     * marker instead of a value.
     */
    public static Object collectFlow(FlowCollector flowCollector, int i, Flow flow, Continuation continuation) {
        return flow.collect(new PreferenceFlowMapper(flowCollector, i), continuation);
    }

    /**
     * The string lookup runs inside a replaceable group keyed by i, and the group is closed again
     * before returning.
     */
    public static String stringResourceInGroup(Composer composer, int i, int i2, Composer composer2, int i3) {
        composer.startReplaceableGroup(i);
        String stringResource = StringResources_androidKt.stringResource(i2, composer2, i3);
        composer.endReplaceableGroup();
        return stringResource;
    }

    public static String appendErrorAndBuild(StringBuilder sb, Throwable th, String str) {
        sb.append(th);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Stores two key/value pairs on the provider and hands back an empty builder for the caller's
     * next entry.
     */
    public static StringBuilder putPairsAndNewBuilder(OpenSSLProvider openSSLProvider, String str, String str2, String str3, String str4) {
        openSSLProvider.put(str, str2);
        openSSLProvider.put(str3, str4);
        return new StringBuilder();
    }

    /**
     * The size is written before any element so the reading side knows how many to read.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * The new action is stored as the composer's remembered value as well as returned.
     */
    public static DispatchAction rememberCachedValue(Function0 actionCallback, int i, Composer composer) {
        DispatchAction dispatchAction = new DispatchAction(actionCallback, i);
        composer.updateRememberedValue(dispatchAction);
        return dispatchAction;
    }

    public static void addBoxedInt(int i, ArrayList arrayList) {
        arrayList.add(new Integer(i));
    }

    public static void checkViewNull(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    public static void appendAndPut(StringBuilder sb, String str, String str2, OpenSSLProvider openSSLProvider, String str3) {
        sb.append(str);
        sb.append(str2);
        openSSLProvider.put(str3, sb.toString());
    }

    /**
     * Returns true only when i was not already in the set.
     */
    public static boolean addIfAbsent(int i, HashSet hashSet) {
        return hashSet.add(new Integer(i));
    }

    /**
     * Both arguments are only null-checked; the result depends only on the Compose trace state.
     */
    public static boolean isTraceInProgressFor(AnimatedVisibilityScope animatedVisibilityScope, String str, NavBackStackEntry navBackStackEntry, String str2) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, str);
        Intrinsics.checkNotNullParameter(navBackStackEntry, str2);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Both arguments must be non-null; only the list decides the result.
     */
    public static boolean isListEmpty(List list, String str, LoadState loadState, String str2) {
        Intrinsics.checkNotNullParameter(list, str);
        Intrinsics.checkNotNullParameter(loadState, str2);
        return list.isEmpty();
    }

    /**
     * Works as ((((i*i2+i3)*i4+i5)*i6+i7)*i8+i9)*i10 with int overflow wrapping. For example, i=2,
     * i2=3, i3=4, i4=5, i5=6 and the rest 1 or 0 gives (2*3+4)*5+6 = 56.
     */
    public static int mixHash(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        return i10 * (i9 + (i8 * (i7 + (i6 * (i5 + (i4 * (i3 + (i2 * i))))))));
    }
}
