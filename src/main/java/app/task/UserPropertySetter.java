/*
 * Runnable that hands one user property to an AppService. If the service has no propertyEvent, it
 * logs a warning through the host's logger and drops the value. Otherwise it sets the property, or
 * clears it when clearValue is true, then flushes.
 */
package app.task;

import com.google.android.gms.measurement.internal.zzej;

public final class UserPropertySetter implements Runnable {
    public final UserPropertyValue valueHolder;
    public final AppService service;
    public final AppRequest property;
    public final boolean clearValue;

    @Override
    public final void run() {
        AppService appService = this.service;
        zzej propertyEvent = appService.propertyEvent;
        if (propertyEvent == null) {
            PostReplyContinuation postReplyContinuation = (PostReplyContinuation) appService.host;
            ExcludeBlockedMoviesContinuation baseTrack = postReplyContinuation.logger;
            PostReplyContinuation.requireNonNull(baseTrack);
            baseTrack.warnings.warn("Discarding data. Failed to set user property");
            return;
        }
        AppRequest origin = this.property;
        com.google.android.play.core.splitinstall.w_2.k(origin);
        // Passing null in place of valueHolder is how the property gets cleared.
        appService.setUserProperty(propertyEvent, this.clearValue ? null : valueHolder, origin);
        appService.flush();
    }

    /**
     * Parameter order differs from field order: the boolean comes before the value.
     */
    public UserPropertySetter(AppService appService, AppRequest appRequest, boolean clearValue, UserPropertyValue userPropertyValue) {
        this.service = appService;
        this.property = appRequest;
        this.clearValue = clearValue;
        this.valueHolder = userPropertyValue;
    }
}
