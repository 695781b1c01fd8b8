/*
 * Activity with no UI. It hands itself and a FragmentAudienceLandBinding, built from ten
 * FallbackModel instances numbered 0 to 9, to FragmentAudienceLandBinding.handle. It then finishes
 * at once. If handle throws an Exception, the failure is reported through CameraErrorReporter and
 * MainActivity is started with a null second argument.
 */
package jp.co.oblato.fenleno;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.AppLog;
import ui.CameraErrorReporter;

import di.FragmentAudienceLandBinding;

import app.epoxy.models.FallbackModel;

import search.artist.ui.SubscriptionConstants;

@StabilityInferred(parameters = 0)
public final class DeepLinkActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the incoming link to the dispatcher; on failure the fallback intent is started instead.
        try {
            // The FallbackModel numbers are passed in a fixed order: 0, 2, 1, 6, 3, 4, 7, 9, 8, 5.
            // Each argument position receives the model with that specific number.
            FragmentAudienceLandBinding.handle(new FragmentAudienceLandBinding(new FallbackModel(0), new FallbackModel(2),
                    new FallbackModel(1), new FallbackModel(6), new FallbackModel(3), new FallbackModel(4),
                    new FallbackModel(7), new FallbackModel(9), new FallbackModel(8), new FallbackModel(5)), this);
        } catch (Exception e) {
            AppLog.INSTANCE.getClass();
            CameraErrorReporter.report();
            startActivity(jp.co.oblato.fenleno.ui.main.MainActivity.newIntent(this, null));
        }
        // Runs after both the successful path and the caught-failure path, so this activity does
        // not stay on the back stack in either case.
        finish();
    }
}
