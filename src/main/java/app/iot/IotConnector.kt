/*
 * Connects the app to an AWS IoT MQTT broker and manages topic subscriptions. connect signs in
 * through AWSMobileClient, downloads a certificate keystore and rebuilds it with buildKeyStore,
 * then suspends until IotStatusCallback reports a connection. loadState is shared with that
 * callback and blocks re-entry into connect, so loadEndpointAndConnect clears it to force a fresh
 * connection. subscribe connects on demand and forwards messages to viewModelHolder.
 */
package app.iot

import android.content.Context
import android.text.TextUtils
import app.repository.ContentRepository
import app.ui.NotificationHelper
import com.amazonaws.AmazonClientException
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.iot.AWSIotClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dalnobex.ViewModelHolder
import app.event.CachedFile
import java.io.File
import java.io.FileInputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.ConfigDataEndpoint
import kotlinx.serialization.json.Json as JsonParser
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import ui.AppLog
import org.eclipse.paho.client.mqttv3.MqttException

class IotConnector(
    private val context: Context,
    @JvmField val json: JsonParser,
    private val account: Account,
    private val downloader: ContentRepository
)  {
    var viewModelHolder: ViewModelHolder? = null
    @JvmField var mqttManager: AWSIotMqttManager? = null
    private var endpoint: ConfigDataEndpoint? = null
    /**
     * Renames the Java setter so it does not clash on the JVM with the setLoadState method below,
     * which also posts the state.
     */
    @set:JvmName("storeLoadState")
    var loadState: LoadState? = null

    suspend fun connect(endpoint: ConfigDataEndpoint) {
        // Returns early while a connection is up or in progress, so duplicate calls do nothing.
        if (loadState == LoadState.SUCCESS) return
        if (loadState == LoadState.LOADING) return

        this.endpoint = endpoint
        setLoadState(LoadState.LOADING)

        // Suspends until SignInCallback resumes with the initialized mobile client, which the
        // certificate download below then uses.
        suspendCoroutine<AWSMobileClient> { continuation ->
            AWSMobileClient.getInstance().let { mobileClient ->
                mobileClient.initialize(context, SignInCallback(continuation, mobileClient) as Callback<UserStateDetails>)
            }
        }.let { mobileClient ->
            val notification = NotificationHelper.buildNotification(
                context,
                NotificationHelper.downloadChannel,
                context.getString(R.string.notification_title_downloading),
                R.drawable.ic_notification_downloading
            )
            // The result is cast to CachedFile below, so any other returned type throws there.
            val file = downloader.downloadSubscriptionCert(
                context,
                endpoint,
                mobileClient,
                5,
                notification
            )
            val account = this.account
            // Logged-in accounts use the uuid as the MQTT client id, and others get a plus prefix,
            // so uuid abc becomes +abc.
            val clientId = if (account.isLoggedIn) {
                account.uuid
            } else "+${account.uuid}"

            // The account's IoT data endpoint is a setting; without it the manager refuses to start.
            mqttManager = AWSIotMqttManager(clientId, System.getProperty("fenleno.iot.endpoint"))
            mqttManager?.keepAlive = 10
            AWSIotClient().setRegion(RegionUtils.getRegion("ap-northeast-1"))

            // Opens the downloaded keystore with PASSWORD, and use closes the stream once
            // buildKeyStore has copied the entries out.
            val ks = FileInputStream(File((file as CachedFile).filePath)).use {
                KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                    load(it, PASSWORD.toCharArray())
                }.let {
                    buildKeyStore(it)
                }
            }

            suspendCoroutine<Unit> { continuation ->
                val resumed = Ref.BooleanRef()
                mqttManager?.connect(ks, IotStatusCallback(this, resumed, continuation))
            }
        }
    }

    suspend fun loadEndpointAndConnect() {
        // Reuses the endpoint stored by the last connect call, and only when none is stored
        // fetches config data and takes its subscription_cert asset.
        val endpoint = endpoint ?: downloader.fetchConfigData().run {
            androidMobileAssets["subscription_cert"]
        }

        requireNotNull(endpoint) { "endpoint is null" }

        // Disconnects the old manager before connect replaces it, and a failure is recorded and
        // rethrown, which aborts the reconnect.
        try {
            mqttManager?.disconnect()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }

        try {
            // Clearing the state is needed because connect returns at once while the state is
            // SUCCESS or LOADING.
            setLoadState(null)
            connect(endpoint)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
    }

    /**
     * A null state is stored but not posted, so observers keep the last posted value.
     */
    fun setLoadState(state: LoadState?) {
        this.loadState = state
        state?.also {
            viewModelHolder?.liveViewModel?.loadState?.postValue(state)
        }
    }

    suspend fun subscribe(topic: String) {
        // Connects first unless already connected, and each message is forwarded with the topic
        // passed here.
        if (loadState != LoadState.SUCCESS) {
            loadEndpointAndConnect()
        }
        try {
            mqttManager?.subscribeToTopic(
                topic,
                AWSIotMqttQos.QOS1
            ) { _, data ->
                viewModelHolder?.onMessageArrived(topic, data)
            }
        } catch (e: AmazonClientException) {
            FirebaseCrashlytics.getInstance().recordException(e)

            // Reconnect and retry the subscription.
            loadEndpointAndConnect()
            subscribe(topic)
        }
    }

    fun unsubscribe(topic: String) {
        // Does nothing without a manager, and an empty topic or an MQTT failure is recorded and
        // reported, never thrown to the caller.
        try {
            mqttManager?.run {

                require(!TextUtils.isEmpty(topic)) { "topic is null or empty" }

                run {
                    try {
                        unsubscribeTopic(topic)
                    } catch (e: MqttException) {
                        throw AmazonClientException("Client error while unsubscribing.", e)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLog.report()
        }
    }

    companion object {
        // Password of the downloaded certificate keystore.
        private const val PASSWORD = "YOUR_KEYSTORE_PASSWORD"
        private const val KEYSTORE_PASSWORD = "awsiotkeystorepassword"

        /**
         * Copies the "fenleno" certificate and key into a new keystore under fixed aliases and a
         * fixed password.
         */
        fun buildKeyStore(store: KeyStore): KeyStore {
            return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Loading null initializes an empty keystore, which must happen before entries are
                // set.
                load(null)

                // A missing fenleno alias makes getCertificate return null, and this cast then
                // throws.
                val cert = (store.getCertificate("fenleno") as X509Certificate).also {
                    setCertificateEntry("cert-alias", it)
                }
                val key = store.getKey("fenleno", PASSWORD.toCharArray())

                // The key is stored under KEYSTORE_PASSWORD with a one-certificate chain holding
                // the copied certificate.
                setKeyEntry(
                    "key-alias", key, KEYSTORE_PASSWORD.toCharArray(), arrayOf<Certificate>(cert)
                )
            }
        }
    }
}
