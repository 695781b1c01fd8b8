package app.core;

import android.content.Context;

import request.RequestDefaults;
import util.DefaultValues;
import util.LoaderOptions;

/**
 * Holds the application context together with the default request settings and loader options.
 */
public final class AppContainer {
    public final Context context;
    public final LoaderOptions coilImageLoader;
    public final RequestDefaults settings;

    public AppContainer(Context context) {
        // Keeps the application context, so a passed Activity context is not retained.
        this.context = context.getApplicationContext();
        // Shares the DefaultValues instance; nothing is copied.
        this.settings = DefaultValues.REQUEST_DEFAULTS;
        this.coilImageLoader = new LoaderOptions();
    }
}
