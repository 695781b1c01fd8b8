/*
 * Exposes five composable lambda singletons for the settings screen: bar, row, group, switch and
 * footer. Each is created once at class load from a lambda held in ComposableSingletons. Each has
 * its own fixed integer key and the tracked flag set to false, so every caller shares the same
 * instance.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.navigation.compose.ComposableSingletons;

/**
 * 設定画面の Compose ラムダインターナルクラスです。
 */
public abstract class SettingsComposables {

    public static final ComposableLambda SettingsBar = ComposableLambdaKt.composableLambdaInstance(-169255767, false, ComposableSingletons.settingsBarLambda);

    public static final ComposableLambda Row = ComposableLambdaKt.composableLambdaInstance(-1287436280, false, ComposableSingletons.settingsRowLambda);

    public static final ComposableLambda Group = ComposableLambdaKt.composableLambdaInstance(771169990, false, ComposableSingletons.settingsGroupLambda);

    public static final ComposableLambda Switch = ComposableLambdaKt.composableLambdaInstance(-347010523, false, ComposableSingletons.settingsSwitchLambda);

    public static final ComposableLambda Footer = ComposableLambdaKt.composableLambdaInstance(-1465191036, false, ComposableSingletons.settingsFooterLambda);
}
