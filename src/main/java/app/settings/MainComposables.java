/*
 * Exposes three composable lambda singletons for the main screen. Each is built once at class load
 * from a lambda held in IndexedLambda, with its own fixed integer key and the tracked flag set to
 * false.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.search.ui.IndexedLambda;

/**
 * 設定メイン画面の Compose ラムダインターナルクラスです。
 */
public abstract class MainComposables {

    public static final ComposableLambda Top = ComposableLambdaKt.composableLambdaInstance(807593070, false, IndexedLambda.mainLambda);

    public static final ComposableLambda Account$Logout = ComposableLambdaKt.composableLambdaInstance(-438387381, false, IndexedLambda.mainSecondLambda);

    public static final ComposableLambda Account$Version = ComposableLambdaKt.composableLambdaInstance(-645299795, false, IndexedLambda.mainThirdLambda);
}
