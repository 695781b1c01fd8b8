/*
 * Registers the app's notification channels at startup on API 26 and above. Each channel parameter
 * from NotificationHelper becomes a platform NotificationChannel, and the whole list is passed to
 * createNotificationChannels in one call. Below API 26 no channel is created.
 */
package jp.co.oblato.fenleno.initializer;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

import app.ui.NotificationHelper;

import jp.co.oblato.fenleno.data.entity.NotificationChannelParam;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class NotificationChannelInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        NotificationChannelParam defaultParam = NotificationHelper.INSTANCE.getDefaultChannel();
        // Notification channels exist only from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Iterable iterable = NotificationHelper.INSTANCE.getAllChannels();
            // collectionSizeOrDefault returns the iterable's size when it is a Collection and 10
            // otherwise; the value only presizes the list.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (NotificationChannelParam param : (Iterable<NotificationChannelParam>) iterable) {
                list.add(param.toNotificationChannel());
            }
            NotificationHelper.INSTANCE.createNotificationChannels(context, list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public List dependencies() {
        return CollectionsKt.emptyList();
    }
}
