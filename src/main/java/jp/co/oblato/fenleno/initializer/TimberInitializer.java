/*
 * An App Startup initializer whose create does no work beyond returning Unit. It declares no
 * dependencies, so other initializers need not run before it.
 */
package jp.co.oblato.fenleno.initializer;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.startup.Initializer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class TimberInitializer implements Initializer {
    @Override
    public Object create(final Context context) {
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
