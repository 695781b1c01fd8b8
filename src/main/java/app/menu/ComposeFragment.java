/*
 * Builds a fragment whose whole view is a Jetpack Compose tree. onCreateView creates a
 * ComposeView, ties its composition to the fragment's view lifecycle and sets its content from a
 * ScreenContentLambda given this fragment and the value 2.
 */
package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.LifecycleOwner;

import app.event2.EventEmitter;
import app.screens.ScreenContentLambda;
import kotlin.jvm.functions.Function2;
import app.navigation.CoreNavigator;

@StabilityInferred(parameters = 0)
public final class ComposeFragment extends HiltBaseFragment {

   public static final int $stable;

    public EventEmitter viewModel;

    public CoreNavigator navigator;

   static {
      $stable = 0;
   }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Binding disposal to the view lifecycle owner rather than the fragment's own lifecycle
        // releases the composition when the view is destroyed, even while the fragment instance
        // survives, for example on the back stack.
        ViewCompositionStrategy strategy = new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner);
        composeView.setViewCompositionStrategy(strategy);
        // The block is wrapped as a tracked composable lambda under a fixed key, so Compose treats
        // it as the same lambda across recompositions.
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-1620393671, true, new ScreenContentLambda(this, 2));
        composeView.setContent(content);
        return composeView;
    }
}
