/*
 * Applies the stored dark-mode preference at app startup. It gets a preferences repository through
 * the Hilt singleton component and loads the saved value. It sets the AppCompat default night mode
 * only when that value equals DarkMode.ON or DarkMode.OFF; any other value leaves the default
 * untouched.
 */
package jp.co.oblato.fenleno.initializer;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.startup.Initializer;

import app.coroutine.CoroutineLauncher;
import app.di2.SingletonComponentImpl;
import app.initializer.LoadDataCoroutineKt;
import app.initializer.StartStateHolder;
import app.preferences.PreferencesRepository;

import util.GlUtils;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.DarkMode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class NightModeInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        StartStateHolder entryPoint = GlUtils.getEntryPoint(context, StartStateHolder.class);
        PreferencesRepository preference = ((SingletonComponentImpl) entryPoint).createDataStoreRepository();
        // The launched block's result is read straight back as a Number, so create waits for
        // loadData before it picks a mode.
        int data = ((Number) CoroutineLauncher.runBlocking((scope, continuation) -> LoadDataCoroutineKt.loadData(preference, (kotlin.coroutines.Continuation) continuation))).intValue();

        if (data == DarkMode.ON.getValue()) {
            AppCompatDelegate.setDefaultNightMode(DarkMode.ON.getValue());
        } else if (data == DarkMode.OFF.getValue()) {
            AppCompatDelegate.setDefaultNightMode(DarkMode.OFF.getValue());
        }
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
