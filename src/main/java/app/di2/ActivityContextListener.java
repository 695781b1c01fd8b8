/*
 * Runs Hilt member injection for a family of activities from one listener class, with each base
 * activity registering an instance under its own kind number. On the first onContextAvailable it
 * fetches SingletonComponentImpl from the application through EntryPoints. The switch then casts
 * the activity to the class that kind stands for and writes its fields from historyProvider,
 * favoriteProvider, preferencesProvider or createDataStoreRepository. Each case returns after its
 * own fields, so no two kinds share writes. A kind whose case casts to a class other than the
 * registering activity's fails with ClassCastException on that first call.
 */
package app.di2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.EntryPoints;
import jp.co.oblato.fenleno.RequestNotificationPermissionActivity;
import jp.co.oblato.fenleno.auth.login.LoginActivity;
import jp.co.oblato.fenleno.auth.signup.SignupActivity;
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity;
import jp.co.oblato.fenleno.evrara.EvraRaActivity;
import jp.co.oblato.fenleno.group.GroupActivity;
import jp.co.oblato.fenleno.home.live.LivesActivity;
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailActivity;
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity;
import jp.co.oblato.fenleno.lornemex.LorneMexActivity;
import jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailActivity;
import jp.co.oblato.fenleno.movie.MovieActivity;
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity;

/**
 * Member injection of the activities whose Hilt base registers it, chosen by kind (the number
 * each base passes). On the first context it sets the activity's injected fields from the app's
 * component; kinds whose activity has no injected field only mark it injected.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * The activity that registered this listener; its application is where the component is looked
     * up.
     */
    public final ComponentActivity activity;
    /**
     * Picks the case below; it must match the activity class that the case casts to.
     */
    public final int kind;
    /**
     * Stays false until the first call, which flips it before any lookup.
     */
    public boolean injected;

    public ActivityContextListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any later call returns here, so the fields are written at most once per listener.
        if (injected) {
            return;
        }
        injected = true;
        // The lookup happens once per listener, after the flag is set, and only the kind's own
        // case reads from the result.
        SingletonComponentImpl component = EntryPoints.get(activity.getApplication(), SingletonComponentImpl.class);
        switch (kind) {
            case 0: {
                RequestNotificationPermissionActivity target = (RequestNotificationPermissionActivity) activity;
                target.applicationScope = component.notificationProvider.get();
                // createDataStoreRepository is a method rather than a provider, so each injection
                // gets the result of its own call.
                target.permissionHelper = component.createDataStoreRepository();
                return;
            }
            case 7: {
                LoginActivity target = (LoginActivity) activity;
                // Kinds 7, 8 and 11 each fill three fields from the same three sources,
                // historyProvider, createDataStoreRepository and favoriteProvider, under different
                // field names.
                target.coreNavigator = component.historyProvider.get();
                target.auxiliaryHelper = component.createDataStoreRepository();
                target.analyticsHelper = component.favoriteProvider.get();
                return;
            }
            case 8: {
                SignupActivity target = (SignupActivity) activity;
                target.coreNavigator = component.historyProvider.get();
                target.navigator = component.createDataStoreRepository();
                target.analyticsHelper = component.favoriteProvider.get();
                return;
            }
            case 11: {
                SmsSignupActivity target = (SmsSignupActivity) activity;
                target.repository = component.historyProvider.get();
                target.tracker = component.createDataStoreRepository();
                target.helper = component.favoriteProvider.get();
                return;
            }
            case 13:
                ((EvraRaActivity) activity).pendingStartAction = component.preferencesProvider.get();
                return;
            case 17:
                ((GroupActivity) activity).coreNavigator = component.historyProvider.get();
                return;
            case 18:
                ((LivesActivity) activity).navigator = component.historyProvider.get();
                return;
            case 19:
                ((SectionDetailActivity) activity).navigator = component.historyProvider.get();
                return;
            case 22: {
                LorneMexActivity target = (LorneMexActivity) activity;
                target.coreNavigator = component.historyProvider.get();
                target.eventEmitter = component.preferencesProvider.get();
                return;
            }
            case 23:
                ((LorneMexDetailActivity) activity).coreNavigator = component.historyProvider.get();
                return;
            case 24: {
                MovieActivity target = (MovieActivity) activity;
                target.coreNavigator = component.historyProvider.get();
                target.tracker = component.favoriteProvider.get();
                // MovieActivity receives its third value through a setter instead of a field.
                target.setMovieController(component.preferencesProvider.get());
                return;
            }
            case 25:
                ((MovieDetailActivity) activity).coreNavigator = component.historyProvider.get();
                return;
            case 26:
                ((JalveVelActivity) activity).analyticsTracker = component.favoriteProvider.get();
                return;
            // Case order has no effect: kind 20 matches here even though it is written after 26.
            case 20: {
                jp.co.oblato.fenleno.live.LiveActivity target = (jp.co.oblato.fenleno.live.LiveActivity) activity;
                target.coreNavigator = component.historyProvider.get();
                target.eventBus = component.preferencesProvider.get();
                return;
            }
            case 27: {
                jp.co.oblato.fenleno.elreria.SingActivity target = (jp.co.oblato.fenleno.elreria.SingActivity) activity;
                target.analyticsHelper = component.favoriteProvider.get();
                target.eventBus = component.preferencesProvider.get();
                return;
            }
            case 30:
                ((jp.co.oblato.fenleno.sing.preview.SingPreviewActivity) activity).coreNavigator = component.historyProvider.get();
                return;
            // Every other kind, for example 5 or 29, ends here with only the flag set.
            default:
        }
    }
}
