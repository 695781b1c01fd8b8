/*
 * Initializes the Adjust SDK at app startup with an app token and the production environment. It
 * logs at WARN level and enables sending in the background, declares no startup dependencies and
 * returns Unit as its result.
 */
package jp.co.oblato.fenleno.initializer;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.startup.Initializer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class AdjustInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        LogLevel logLevel = LogLevel.WARN;
        final AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setLogLevel(logLevel);
        config.enableSendingInBackground();
        Adjust.initSdk(config);
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
