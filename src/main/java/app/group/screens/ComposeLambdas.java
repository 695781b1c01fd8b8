/*
 * Holds two shared Compose lambda instances, one for a top bar and one for a bottom bar. Each is
 * created once when the class loads, wraps content defined elsewhere under a fixed key, and has
 * tracking turned off.
 */
package app.group.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import lambdas.SharedLambdas;

public abstract class ComposeLambdas
{
	public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1328659717, false, SharedLambdas.topBarContent);
	
	public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-1846662620, false, ComposableSingletonLambda.createGroupLambda);
}
