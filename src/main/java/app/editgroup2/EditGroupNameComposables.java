/*
 * Holds two Compose lambda instances in static fields, so each is created once when the class
 * loads and shared by every use. Each one wraps a lambda object taken from another class's static
 * field.
 */
package app.editgroup2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposableSingletonLambda;

import jp.co.oblato.fenleno.group.detail.GroupDetailComposables;

public abstract class EditGroupNameComposables {

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1760416368, false, ComposableSingletonLambda.editGroupNameLambda);
    public static final ComposableLambda editGroupNameLambda = ComposableLambdaKt.composableLambdaInstance(871223187, false, GroupDetailComposables.groupDetailLambda);
}
