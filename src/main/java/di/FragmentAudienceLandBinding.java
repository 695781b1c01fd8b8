package di;

import android.app.Activity;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;

/**
 * The app's DeepLinkDispatch delegate: starts the activity whose registry matches the incoming
 * link.
 */
public final class FragmentAudienceLandBinding extends BaseDeepLinkDelegate {
    public FragmentAudienceLandBinding(Parser p0, Parser p1, Parser p2, Parser p3, Parser p4, Parser p5, Parser p6, Parser p7, Parser p8, Parser p9) {
        super(Arrays.asList(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9));
    }

    /** Dispatches the activity's intent; a link that no registry matches throws. */
    public static DeepLinkResult handle(FragmentAudienceLandBinding delegate, Activity activity) {
        DeepLinkResult result = delegate.dispatchFrom(activity);
        if (!result.isSuccessful()) {
            throw new IllegalArgumentException(result.error());
        }
        return result;
    }
}
