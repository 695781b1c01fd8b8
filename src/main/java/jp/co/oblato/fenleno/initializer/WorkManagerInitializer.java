/*
 * Sets up WorkManager with a Hilt worker factory at app startup. It reads four providers from the
 * singleton component and maps each one to a worker's fully qualified class name. It builds the
 * factory from that map and initializes WorkManager with a configuration that uses it.
 */
package jp.co.oblato.fenleno.initializer;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.startup.Initializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;

import app.di2.SingletonComponentImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import javax.inject.Provider;

@StabilityInferred(parameters = 0)
public final class WorkManagerInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        // EntryPoints.get is given the application context, whatever kind of context create
        // receives.
        SingletonComponentImpl component = EntryPoints.get(context.getApplicationContext(), SingletonComponentImpl.class);
        Provider giftsProvider = component.coroutineScopeProvider;
        Provider downloadProvider = component.sessionProvider;
        Provider uploadProvider = component.loggerProvider;
        Provider effectsProvider = component.analyticsProvider;
        // Keys are fully qualified worker class names, each paired with the provider for that
        // worker; a duplicate key makes ImmutableMap.of throw IllegalArgumentException.
        HiltWorkerFactory workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                // ImmutableMap.of refuses a null provider, naming its worker.
                (ImmutableMap) ImmutableMap.of(
                        "jp.co.oblato.fenleno.gift.CacheGiftsWorker",
                        giftsProvider,
                        "jp.co.oblato.fenleno.jalvevel.service.MovieDownloadWorker",
                        downloadProvider,
                        "jp.co.oblato.fenleno.elreria.worker.ElreRiaWorker",
                        uploadProvider,
                        "jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker",
                        effectsProvider
                )
        );

        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();

        // WorkManager accepts one initialize call per process; a second call throws
        // IllegalStateException.
        WorkManager.initialize(context, configuration);
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
