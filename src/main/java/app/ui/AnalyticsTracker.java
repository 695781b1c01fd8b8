/*
 * Sends app analytics to Firebase Analytics and AppsFlyer. Firebase takes a Bundle and AppsFlyer
 * takes a Map, so the purchase, login and generic event methods build both forms from the same
 * inputs. The notification and comment events go to Firebase only. The Firebase instance is
 * fetched once in the constructor, while AppsFlyer is taken from its singleton on each call.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import jp.co.oblato.fenleno.auth.login.OsPermissionPushNotification;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction;

public final class AnalyticsTracker {
    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Context context) {
        this.context = context;
        FirebaseAnalytics inst1 = FirebaseAnalytics.getInstance(context);
        // Fails with a null-check exception if getInstance returns null, so firebaseAnalytics is
        // never null after construction.
        Intrinsics.checkNotNullExpressionValue(inst1, "getInstance(context)");

        firebaseAnalytics = inst1;
    }

    public final void logPurchase(String transactionId, double price, String currency) {
        Bundle data = new Bundle();
        data.putString("transaction_id", transactionId);
        data.putString("currency", currency);
        // Example: logPurchase("t1", 4.5, "JPY") sends value 4.5 to Firebase, and sends af_price
        // and af_revenue as 4.5 each to AppsFlyer.
        data.putDouble(FirebaseAnalytics.Param.VALUE, price);

        firebaseAnalytics.logEvent("purchase", data);

        Map params = new HashMap<>();
        params.put("af_order_id", transactionId);
        params.put("af_currency", currency);
        params.put("af_price", price);
        params.put("af_revenue", price);

        AppsFlyerLib.getInstance().logEvent(context, "af_purchase", MapsKt.toMap(params));
    }


    /** Logs a step of the notification pre-alert: the dialog shown, or the button the user took. */
    public final void logAllowNotification(OsPermissionPushNotification step) {
        Bundle eventValue = new Bundle();
        // The step's toString, not a fixed tag, becomes the "type" parameter.
        eventValue.putString("type", step.toString());
        firebaseAnalytics.logEvent("allow_notification", eventValue);
    }

    /** Logs a change of the live comment being typed by a viewer. */
    public final void logCommentInput() {
        // A null Bundle logs the event with no parameters.
        firebaseAnalytics.logEvent("live_comment_input", null);
    }

    public final void logLogin(LoginRequiredAction saveFavoriteArtistsAction) {
        Bundle eventValue = new Bundle();
        String analyticsTag = saveFavoriteArtistsAction != null ? saveFavoriteArtistsAction.getAnalyticsTag() : null;
        String key;
        if (analyticsTag != null) {
            key = analyticsTag;
        } else {
            // A null action and a null tag both report "unset".
            key = "unset";
        }
        eventValue.putString("from_action", key);
        firebaseAnalytics.logEvent("login", eventValue);

        Map appsflyerParams = new HashMap<>();
        if (saveFavoriteArtistsAction != null) {
            String analyticsTagAgain = saveFavoriteArtistsAction.getAnalyticsTag();
            // Reads the tag again; if the tag has not changed, AppsFlyer gets the same from_action
            // as Firebase, and "unset" stays when the tag is null.
            if (analyticsTagAgain != null) {
                key = analyticsTagAgain;
            }
        }
        appsflyerParams.put("from_action", key);

        AppsFlyerLib inst = AppsFlyerLib.getInstance();
        Map params = MapsKt.toMap(appsflyerParams);
        inst.logEvent(context, "af_login", params);
    }

    /**
     * Отправляет событие в Firebase Analytics и AppsFlyer
     */
    public final void logEvent2(AnalyticsEvent type, Map params) {
        Intrinsics.checkNotNullParameter(type, "eventType");
        Bundle firebaseData;

        boolean flag;
        // Null or empty params send Firebase a null Bundle, while AppsFlyer still gets params as
        // passed.
        if (params != null && !params.isEmpty()) {
            flag = false;
        } else {
            flag = true;
        }

        if (!flag) {
            Bundle data = new Bundle();
            Set entries = params.entrySet();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object next2 = iterator.next();

                Map.Entry entry = (Map.Entry) next2;
                Object value = entry.getValue();
                // Only Integer and String values reach Firebase; a Long, Double or nested map is
                // left out of the Bundle but still goes to AppsFlyer in params. Keys are cast to
                // String, so any other key type throws ClassCastException.
                if (value instanceof Integer) {
                    data.putInt((String) entry.getKey(), ((Number) value).intValue());
                    continue;
                } else if (value instanceof String) {
                    data.putString((String) entry.getKey(), (String) value);
                }
            }
            firebaseData = data;
        } else {
            firebaseData = null;
        }
        firebaseAnalytics.logEvent(type.getValue(), firebaseData);

        AppsFlyerLib.getInstance().logEvent(context, type.getValue(), params);
    }
}
