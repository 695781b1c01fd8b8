/*
 * Builds a one-shot WorkManager request that runs CacheGiftsWorker only while a network connection
 * is available. It passes the worker the gift URL, the gift version and a target directory inside
 * the app's private files area.
 */
package app.gift;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.gift.CacheGiftsWorker;

public abstract class CacheGiftsRequests {
    public static WorkRequest createCacheGiftsRequest(String giftUrl, long giftVersion, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(giftUrl, "giftUrl");
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String separator = File.separator;
        // The path keeps a trailing separator. For a files directory of /data/files this gives
        // /data/files/gifts/.
        String effectDirPath = absolutePath + separator + "gifts" + separator;
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // These three string keys are the only input data the worker request receives.
        Data data = new Data.Builder().putString("PARAM_EFFECT_DIR_PATH", effectDirPath).putString("PARAM_GIFT_URL", giftUrl).putLong("PARAM_GIFT_VERSION", giftVersion).build();
        Intrinsics.checkNotNullExpressionValue(data, "Builder()\n              \u2026\n                .build()");
        // The request is only built here, so the caller still has to enqueue it with WorkManager
        // for anything to run.
        return new OneTimeWorkRequest.Builder(CacheGiftsWorker.class).setInputData(data).setConstraints(constraints).build();
    }
}
