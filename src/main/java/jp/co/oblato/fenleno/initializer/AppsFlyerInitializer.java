package jp.co.oblato.fenleno.initializer;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.startup.Initializer;

import com.appsflyer.AppsFlyerLib;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Sets up AppsFlyer at app startup.
 */
@StabilityInferred(parameters = 0)
public final class AppsFlyerInitializer implements Initializer {
    @Override
    public Object create(final Context context) {
        final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        // init has to come before start. The second argument is the conversion-data listener:
        // none, as the app reads no conversion data.
        appsFlyerLib.init(
                "YOUR_APPSFLYER_DEV_KEY",
                null,
                context
        );
        // getInstance returns the same singleton that was configured above.
        AppsFlyerLib.getInstance().start(context);
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
