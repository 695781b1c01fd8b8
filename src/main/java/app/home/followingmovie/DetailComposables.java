/*
 * Builds one composable lambda when the class loads, wrapping the group detail content body, and
 * keeps it in a shared static field.
 */
package app.home.followingmovie;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class DetailComposables {
    public static final ComposableLambda detailContent = ComposableLambdaKt.composableLambdaInstance(-1702178854, false,
            GroupDetailComposables.detailContentBody);
}
