/*
 * Exposes one composable lambda singleton for the tag detail screen. It is built once at class
 * load from TagDetailLambdas.tagDetailLambda, with a fixed key and the tracked flag false.
 */
package app.tagdetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * タグ詳細画面の Compose ラムダインターナルクラスです。
 */
public abstract class TagDetailComposables {

    public static final ComposableLambda Top = ComposableLambdaKt.composableLambdaInstance(286272487, false, TagDetailLambdas.tagDetailLambda);
}
