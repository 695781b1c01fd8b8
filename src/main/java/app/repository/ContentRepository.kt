/*
 * Keeps locally cached gift media and a subscription certificate in step with the server.
 * syncGifts clears the old gift files and rows, fetches the gift list, saves each effect and audio
 * file through downloadFile, stores the local paths with each gift's list position, and then
 * writes the timestamp to preferences. downloadSubscriptionCert returns the stored asset while the
 * file exists and its saved version is current. Otherwise it records the asset row, downloads the
 * file from S3 and suspends until the transfer listener resumes it, then saves the new version.
 */
package app.repository

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import app.data.dao.EffectDao
import app.data.dao.EntityUpsertHelper
import app.event.CachedFile
import app.event.CachedSong
import app.preferences.PreferencesRepository
import app.preferences.IndexedFlow
import app.preferences.SetSubscriptionCertVersion
import app.preferences.WriteLongPrefJ
import jp.co.oblato.fenleno.data.api.client.SiteApiClient
import jp.co.oblato.fenleno.data.entity.response.ConfigDataEndpoint
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import kotlin.coroutines.suspendCoroutine

class ContentRepository(
    private val okHttpClient: OkHttpClient,
    val dataStore: PreferencesRepository,
    private val apiClient: SiteApiClient,
    private val cachedGiftDao: EffectDao,
    private val cachedAssetDao: EntityUpsertHelper
) {

    /**
     * dir is joined to file names by plain string concatenation, so it must end with a path
     * separator.
     */
    suspend fun syncGifts(dir: String, authToken: String, timestamp: Long) {
        val oldGifts = cachedGiftDao.getAll()
        // Files are deleted before their rows so that no rows are left pointing at removed files.
        // A false result from File.delete is ignored.
        oldGifts.forEach {
            it.effectFilePaths.forEach { File(it).delete() }
            it.audioFilePaths.forEach { File(it).delete() }
        }

        cachedGiftDao.deleteAll()

        // 最新のギフトマスターをダウンロードする
        val gifts = apiClient.getGifts(authToken)

        // The index i is stored with each row as the gift's position in the server list.
        gifts.forEachIndexed { i, effect ->
            effect.effectUrls.forEach {
                // The local name is only the last path segment, so two URLs ending in the same
                // segment write to the same file. A URL with no path segment makes the !! throw.
                downloadFile(it, Uri.parse(it).lastPathSegment!!, dir)
            }
            effect.audioUrls.forEach {
                downloadFile(it, Uri.parse(it).lastPathSegment!!, dir)
            }

            // Each row is written only after its files have downloaded. A failure part way through
            // leaves the earlier gifts saved and skips the timestamp write.
            cachedGiftDao.upsert(
                CachedSong(
                    effect.id,
                    effect.name,
                    effect.imageUrl,
                    effect.effectUrls.map { Uri.parse(it).lastPathSegment!! }.map { "$dir$it" },
                    effect.audioUrls.map { Uri.parse(it).lastPathSegment!! }.map{ "$dir$it" },
                    effect.coin,
                    effect.deletedAt?.time,
                    i
                )
            )
        }

        // The timestamp is written only after every gift has been processed.
        dataStore.dataStore.edit(WriteLongPrefJ(timestamp, null) as suspend (MutablePreferences) -> Unit)
    }

    // 特定のファイルをダウンロードして保存する
    fun downloadFile(url: String, fileName: String, dir: String) {
        // Any Exception deletes the possibly partial destination file and is then rethrown to the
        // caller.
        try {
            val tmpDir = File(dir)
            tmpDir.mkdirs()
            val destFile = File(tmpDir, fileName)

            val request = Request.Builder().url(url).build()
            // execute is a blocking call, so this runs on the caller's thread.
            val response = okHttpClient.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) {
                    throw Throwable("ファイルのダウンロードに失敗しました。: ${response.message}")
                }

                // With no body, the method returns before the destination file is created.
                response.body ?: return
                val outputStream = destFile.outputStream()
                val sink = outputStream.sink().buffer()
                // use closes the sink and the underlying file stream, even on failure.
                sink.use {
                    sink.writeAll(response.body!!.source())
                    sink.flush()
                }
            }
        } catch (e: Exception) {
            File(dir, fileName).delete()
            throw e
        }
    }

    fun observeGifts(): LiveData<List<CachedSong>> = cachedGiftDao.observeAll()

    suspend fun getHomeBanners(): Any? {
        return apiClient.getBanners("home").results
    }

    suspend fun downloadSubscriptionCert(
        context: Context,
        config: ConfigDataEndpoint,
        cognitoMobileClient: AWSMobileClient,
        notificationId: Int,
        notification: Notification
    ): Any? {
        val dir = "${context.filesDir.absolutePath}${File.separator}assets${File.separator}"
        // dir already ends with a separator, so the path has a doubled one, such as
        // assets//android.bks.
        val path = "$dir${File.separator}android.bks"
        val file = File(path)
        // Reuse needs both the file and a stored version of at least config.version. For example,
        // stored 3 and config 3 returns the cached asset.
        if (file.exists() && IndexedFlow(dataStore.dataStore.data, 7).first() as Long >= config.version) {
            return cachedAssetDao.getAsset("subscription_cert")
        }
        val cached = CachedFile("subscription_cert", path)
        // The asset row is written before the download, so it exists even if the transfer fails.
        cachedAssetDao.upsert(cached)

        val url = config.url

        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val key = uri.path?.substring(1)
        if (scheme == null || key == null || scheme != "s3") {
            throw Throwable("invalid URL.")
        }

        // The coroutine resumes only when UploadTransferListener calls cont.
        suspendCoroutine<Unit> { cont ->
            val tmp = File(dir)
            tmp.mkdirs()
            val cert = File(tmp, "android.bks")

            val regionString = Regions.AP_NORTHEAST_1.getName()
            val region = RegionUtils.getRegion(regionString)
            val s3Client = AmazonS3Client(cognitoMobileClient, region)

            val tuBuilder = TransferUtility.builder()
            tuBuilder.context(context.applicationContext)
            tuBuilder.defaultBucket("example-bucket")
            tuBuilder.s3Client(s3Client)
            val transferUtility = tuBuilder.build()

            val intent = Intent(context, TransferService::class.java)
            // From Android O, the transfer service is started in the foreground with the given
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("notification", notification)
                intent.putExtra("ongoing-notification-id", notificationId)
                ContextCompat.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }

            val listener = UploadTransferListener(cont, context, cert)
            transferUtility.download(
                key,
                cert,
                listener
            )
        }

        // The version is saved only after the download has completed.
        dataStore.dataStore.edit(SetSubscriptionCertVersion(config.version, null) as suspend (MutablePreferences) -> Unit)

        return cached
    }

    suspend fun fetchConfigData(): jp.co.oblato.fenleno.data.entity.response.ConfigData {
        return apiClient.getConfigData()
    }
}
