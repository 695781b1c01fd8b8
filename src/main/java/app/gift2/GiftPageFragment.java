/*
 * Shows one page of the gift menu as Compose UI. onCreateView builds a ComposeView, ties the
 * lifetime of its composition to the fragment's view lifecycle, and sets its content from a
 * ScreenContentLambda that receives this fragment. GiftPagerAdapter fills its arguments with that
 * page's gifts.
 */
package app.gift2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;

import app.screens.ScreenContentLambda;

@StabilityInferred(parameters = 0)
public final class GiftPageFragment extends Fragment {

    public static final int $stable = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context requireContext = requireContext();
        ComposeView composeView = new ComposeView(requireContext);
        // Disposing on the view lifecycle rather than the fragment's frees the composition
        // whenever the view is destroyed, even if the fragment instance lives on.
        composeView.setViewCompositionStrategy(new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(getViewLifecycleOwner()));
        // The lambda is given this fragment, so the content can reach its arguments and context.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(687555173, true, new ScreenContentLambda(this, 4)));
        return composeView;
    }
}
