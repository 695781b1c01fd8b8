package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaController
import auth.TokenStore
import billing.PurchaseLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.p0_2
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.l0_2
import com.google.firebase.messaging.FirebaseMessaging
import components.LazyProviderSet
import components.OptionalProvider
import delivery.IndexedCallback
import delivery.RetryQueue
import dalnobex.LiveRole
import executors.CallableFuture
import executors.ThreadSettings
import filters.ImageFilter
import gateway.EventGateway
import gateway.EventKind
import hints.HintMatcher
import indexing.IndexingState
import indexing.UiTreeIndexer
import inject.DeferredHandler
import inject.ValueSupplier
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.regex.Pattern
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.signup.RegisterAccountFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameForSnsFlowFragment
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameFragment
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateEmailFragment
import jp.co.oblato.fenleno.auth.validate.ValidateSmsFragment
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView
import jp.co.oblato.fenleno.live.LiveActivity
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.event.LiveEventContent
import org.json.JSONException
import player.ControllerConnector
import render.FilterRenderer
import requests.RequestBuilder
import sdkcore.LogCategory
import sdkcore.SdkEnvironment
import sdkcore.SdkLogger
import sdkcore.UserDataMaps
import session.SessionIds
import support.ValueHolder
import tasks.CompletionSource
import ui.KeyboardUtils
import userdata.UserDataRule
import userdata.UserDataTextWatcher
import viewtree.ViewTreeUtils

class TaskRunner(val taskId: Int, val arg1: Any?, val arg2: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val p = arg1 as AccessTokenAppId
                val appEvents = arg2 as PendingAppEvents
                // The class-wide lock keeps the read, clear and save of the persisted store from
                // interleaving with another writer. Otherwise events read by one writer could be
                // lost when another writer saves.
                synchronized(AppEventQueue::class.java) {
                    val store: PersistedAppEvents = AppEventUtils.readAndClearStore()
                    val events: ArrayList<AppEvent>
                    // The pending list is swapped for an empty one under its own lock. Events
                    // added from now on go to the new list and are not persisted twice.
                    synchronized(appEvents) {
                        events = appEvents.events
                        appEvents.events = ArrayList()
                    }
                    // The store already holds earlier persisted events, so the new ones are added
                    // to it before saving.
                    store.addEvents(p, events)
                    AppEventUtils.saveEvents(store)
                }
            }
            1 -> {
                val context = arg1 as Context
                val appEventsLogger = arg2 as EventLogger
                val params = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val kitParamNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )

                var bitmask = 0
                // Bit i is set when classNames[i] loads, and kitParamNames[i] is the matching
                // parameter, so both arrays must stay the same length and order. For example, if
                // only the first two classes exist, the bitmask is 0b11, which is 3.
                for (i in classNames.indices) {
                    try {
                        Class.forName(classNames[i])
                        params.putInt(kitParamNames[i], 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                        // Expected if the kit isn't included
                    }
                }

                // Check the included SDKs against previously seen to see if there's a change,
                // and send an update event if so.
                val prefs =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // A missing stored value reads as 0, so a first run that finds no classes logs
                // nothing. The event is logged only when the set of loadable classes changes.
                val storedBitmask = prefs.getInt("kitsBitmask", 0)
                if (storedBitmask != bitmask) {
                    // The new bitmask is saved before the event is logged, so the same change is
                    // not reported twice.
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    appEventsLogger.logEventInternal(
                        "fb_sdk_initialize",
                        null,
                        params,
                        true,
                        SessionIds.currentSessionId(),
                    )
                }
            }
            2 -> {
                val view = arg1 as View
                val collector = arg2 as UserDataTextWatcher
                if (view !is EditText) {
                    return
                }
                val text = view.text.toString().trim().lowercase(Locale.getDefault())
                if (text.isEmpty()) {
                    return
                }
                val texts = collector.processedTexts
                // Each distinct text is handled once per collector, and texts over 100 characters
                // are ignored. The text is recorded before any rule is matched, so input that
                // matches no rule is not checked again.
                if (texts.contains(text) || text.length > 100) {
                    return
                }
                texts.add(text)
                val currentUserData = HashMap<String, String>()
                // get pathIDs of current view
                val pathIDs = ArrayList<String>()
                pathIDs.add(ViewTreeUtils.getPathId(view))
                var tag: Any? = view.tag
                if (tag != null) {
                    pathIDs.add(tag.toString())
                }
                tag = view.contentDescription
                if (tag != null) {
                    pathIDs.add(tag.toString())
                }
                try {
                    if (view.id != View.NO_ID) {
                        val resourceName = view.resources.getResourceName(view.id)
                        // getResourceName returns "package:type/entry", so the second piece is the
                        // entry name. For example, "com.app:id/email" gives "email".
                        val pieces = "/".toRegex().split(resourceName).toTypedArray()
                        if (pieces.size == 2) {
                            pathIDs.add(pieces[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                    // this view does not have pathID
                }
                val currentPathIds = ArrayList<String>()
                for (pathID in pathIDs) {
                    // Path ids that are empty or longer than 100 characters are dropped, and the
                    // rest are lowercased to match the lowercased text.
                    if (pathID.isNotEmpty() && pathID.length <= 100) {
                        currentPathIds.add(pathID.lowercase(Locale.getDefault()))
                    }
                }
                val rules = HashSet(
                    UserDataRule.rules,
                )
                var siblingHints: ArrayList<String>? = null
                for (rule in rules) {
                    var cleanInput = text
                    if ("r2" == rule.key) {
                        // For the "r2" rule, everything but digits and dots is removed before
                        // matching. For example, "12.5 kg" becomes "12.5".
                        val pattern =
                            Pattern.compile("[^\\d.]")
                        cleanInput = pattern.matcher(cleanInput).replaceAll("")
                    }
                    val matchValue = rule.valuePattern
                    // An empty value pattern means no value check. Otherwise matches() must cover
                    // the whole input, not just part of it.
                    if (matchValue.isNotEmpty()) {
                        val patter =
                            Pattern.compile(matchValue)
                        val matcher = patter.matcher(cleanInput)
                        if (!matcher.matches()) {
                            continue
                        }
                    }
                    if (HintMatcher.matchesAny(
                            currentPathIds,
                            ArrayList(
                                rule.pathHints,
                            ),
                        )
                    ) {
                        UserDataMaps.putUserData(currentUserData, rule.key, cleanInput)
                    } else {
                        // Sibling hints are gathered only when a rule's hints do not match the
                        // view's own ids, and at most once per call. The view itself is excluded.
                        if (siblingHints == null) {
                            siblingHints = ArrayList()
                            val parent = view.parent
                            if (parent is ViewGroup) {
                                val siblings = ViewTreeUtils.getChildViews(parent)
                                for (sibling in siblings) {
                                    if (view !== sibling) {
                                        siblingHints.addAll(HintMatcher.collectHints(sibling))
                                    }
                                }
                            }
                        }
                        if (HintMatcher.matchesAny(
                                siblingHints,
                                ArrayList(
                                    rule.pathHints,
                                ),
                            )
                        ) {
                            UserDataMaps.putUserData(currentUserData, rule.key, cleanInput)
                        }
                    }
                }
                // The stored hashes are loaded before use so new values are merged with earlier
                // ones rather than replacing them.
                if (!HashedUserData.initialized.get()) {
                    HashedUserData.loader.load()
                }
                // Normalize, hash and cache each collected value, keeping at most five per key
                for ((internalKey, value) in currentUserData) {
                    var cleanedValue: String = value.trim { it <= ' ' }.lowercase(Locale.getDefault())
                    if ("em" == internalKey) {
                        // An invalid email is replaced with an empty string before hashing.
                        if (!Patterns.EMAIL_ADDRESS.matcher(cleanedValue).matches()) {
                            Log.e(
                                "w",
                                "Setting email failure: this is not a valid email address",
                            )
                            cleanedValue = ""
                        }
                    } else if ("ph" == internalKey) {
                        // Only digits are kept. For example, "+1 (555) 010" becomes "1555010".
                        cleanedValue = Pattern.compile("[^0-9]").matcher(cleanedValue)
                            .replaceAll("")
                    } else if ("ge" == internalKey) {
                        // Only the first character counts, and it must be f or m. For example,
                        // "Female" becomes "f", and "x" becomes an empty string.
                        cleanedValue = if (cleanedValue.isNotEmpty()) cleanedValue.substring(0, 1) else ""
                        if ("f" != cleanedValue && "m" != cleanedValue) {
                            Log.e(
                                "w",
                                "Setting gender failure: the supported value for gender is f or m",
                            )
                            cleanedValue = ""
                        }
                    }
                    val hashedValue = AppEventUtils.hashValue(cleanedValue)
                    val match: Boolean
                    if (HashedUserData.hashedValues.containsKey(internalKey)) {
                        val v = HashedUserData.hashedValues[internalKey]
                        // Each key stores a comma-joined list of hashes, so several distinct
                        // values can be kept per key.
                        val pieces = v?.split(",")?.toTypedArray() ?: arrayOf()

                        // return if the hashed value is already stored
                        match = hashedValue in pieces
                        if (match) {
                            return
                        }

                        // append a new hashedValue to values
                        val newValue = StringBuilder()
                        if (pieces.isEmpty()) {
                            // When five or more hashes are stored, the oldest one is dropped and
                            // pieces[1] to pieces[4] are kept, followed by the new hash, so a key
                            // never holds more than five. For example, stored h1,h2,h3,h4,h5 plus
                            // new h6 gives h2,h3,h4,h5,h6.
                            newValue.append(hashedValue)
                        } else {
                            var hasAdded = false
                            if (pieces.size >= 5) {
                                // need to truncate new value, take the last MAX-1 values
                                for (i in 1 until pieces.size) {
                                    newValue.append(pieces[i])
                                    newValue.append(",")
                                    if (i + 1 >= 5) {
                                        newValue.append(hashedValue)
                                        pieces.toSet().minus(pieces[0])
                                        hasAdded = true
                                        break
                                    }
                                }
                            }
                            // With fewer than five stored hashes, the new one is appended to the
                            // existing comma-joined string. For example, h1,h2 plus h3 gives
                            // h1,h2,h3.
                            if (!hasAdded) {
                                newValue.append(v)
                                newValue.append(",")
                                newValue.append(hashedValue)
                            }
                        }
                        HashedUserData.hashedValues[internalKey] = newValue.toString()
                    } else {
                        HashedUserData.hashedValues[internalKey] = hashedValue
                    }
                }
                // The whole map is serialised and written in the background, not just the keys
                // that changed.
                val userData = AppEventUtils.mapToJsonString(HashedUserData.hashedValues)
                SdkEnvironment.getExecutor().execute(
                    BackgroundWriteTask("com.facebook.appevents.UserDataStore.internalUserData", userData, 0),
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val events = arg2 as List<AppEvent>
                val appIndex = arg1 as Int?
                if (appIndex in RetryQueue.nonRetryCodes) {
                    return
                }
                if (appIndex !in RetryQueue.retryCodes) {
                    return
                }
                // After five retries, the queue and the counter are cleared, and these events are
                // dropped too.
                if (RetryQueue.retryCount >= 5) {
                    RetryQueue.pendingEvents().clear()
                    RetryQueue.retryCount = 0
                    return
                }
                // Retried events are inserted at the front so they go ahead of newer ones.
                RetryQueue.pendingEvents().addAll(0, events)
                RetryQueue.retryCount += 1
            }
            4 -> {
                val eventName = arg1 as String
                val parameters = arg2 as Bundle
                EventLogger(SdkEnvironment.getContext(), null)
                    .logEvent(
                        eventName,
                        parameters,
                    )
            }
            5 -> {
                val indexer = arg1 as UiTreeIndexer
                val indexingTask = arg2 as TimerTask
                try {
                    // The previous timer is cancelled first so that only one indexing timer runs
                    // at a time.
                    indexer.indexingTimer?.cancel()
                    // lastDigest is cleared so the first tick after scheduling uploads the tree
                    // even if it has not changed.
                    indexer.lastDigest = null
                    val timer = Timer()
                    // The task runs right away and then every 1000 ms. A TimerTask can be
                    // scheduled only once, so passing one that was already scheduled or cancelled
                    // throws IllegalStateException, which is logged below.
                    timer.scheduleAtFixedRate(
                        indexingTask,
                        0,
                        1000L,
                    )
                    indexer.indexingTimer = timer
                } catch (e: Exception) {
                    Log.e(UiTreeIndexer.TAG, "Error scheduling indexing job", e)
                }
            }
            6 -> {
                val tree = arg1 as String
                val me = arg2 as UiTreeIndexer
                val treeBytes = tree.toByteArray(Charsets.UTF_8)
                val currentDigest =
                    AppEventUtils.hashWithAlgorithm("MD5", treeBytes)
                val appID = TokenStore.currentToken()
                // The upload is skipped only when the digest was computed and equals the last
                // successful upload. A null digest always leads to an upload.
                if (!(currentDigest == null || currentDigest != me.lastDigest)) {
                    return
                }

                val requestPath = String.format(
                    Locale.US,
                    "%s/app_indexing",
                    SdkEnvironment.getAppId(),
                )
                val postRequest = RequestBuilder.newPostRequest(appID, requestPath, null, null)
                val requestParameters = postRequest.parameters ?: Bundle()
                requestParameters.putString("tree", tree)

                val application = SdkEnvironment.getContext()
                var version: String
                try {
                    val packageName = application.packageName
                    val packageManager = application.packageManager
                    version = packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package lookup fails, the version is sent as an empty string.
                    version = ""
                }
                requestParameters.putString("app_version", version)
                requestParameters.putString("platform", "android")
                requestParameters.putString("request_type", "app_indexing")

                // The session id is created once and then reused for every later upload while this
                // state lives.
                if (IndexingState.deviceSessionId == null) {
                    IndexingState.deviceSessionId = UUID.randomUUID().toString()
                }
                val sessionToken = IndexingState.deviceSessionId as String
                requestParameters.putString("device_session_id", sessionToken)
                postRequest.parameters = requestParameters
                postRequest.setCallback(IndexedCallback(1))

                // execute() waits for the response on the calling thread.
                val response = postRequest.execute()
                try {
                    val responseObject = response.jsonObject
                    if (responseObject != null) {
                        val success = responseObject.optString("success")
                        if ("true" == success) {
                            SdkLogger.log(
                                LogCategory.APP_EVENTS,
                                UiTreeIndexer.TAG,
                                "Successfully send UI component tree to server",
                            )
                            // lastDigest changes only when the server replies "true". A failed
                            // upload leaves the old digest, so the same tree is sent again on the
                            // next tick.
                            me.lastDigest = currentDigest
                        }
                        if (responseObject.has("is_app_indexing_enabled")) {
                            // getBoolean throws JSONException if the field is not a boolean, and
                            // the catch below handles that.
                            val isAppIndexingEnabled =
                                responseObject.getBoolean("is_app_indexing_enabled")
                            IndexingState.appIndexingEnabled.set(isAppIndexingEnabled)
                        }
                    } else {
                        Log.e(
                            UiTreeIndexer.TAG,
                            "Error sending UI component tree to Facebook: " + response.error,
                        )
                    }
                } catch (e: JSONException) {
                    Log.e(UiTreeIndexer.TAG, "Error decoding server response.", e)
                }
            }
            7 -> {
                val timer = arg1 as PurchaseLogger
                val timerTask = arg2 as Runnable
                // A copy is passed, so later changes to the pending purchases do not affect this
                // query.
                val eventsToPersist = ArrayList(timer.pendingPurchases)
                timer.querySkuDetails(
                    eventsToPersist,
                    timerTask,
                )
            }
            8 -> {
                val jsonString = arg1 as String
                val appEvent = arg2 as AppEvent
                EventGateway.send(
                    EventKind.CUSTOM_APP_EVENTS,
                    jsonString,
                    listOf(appEvent),
                )
            }
            9 -> {
                val AAMRules = arg1 as AppEventsInitializer
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(9),
                    com.facebook.internal.k_2.AAM,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(10),
                    com.facebook.internal.k_2.RestrictiveDataFiltering,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(11),
                    com.facebook.internal.k_2.PrivacyProtection,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(12),
                    com.facebook.internal.k_2.EventDeactivation,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(13),
                    com.facebook.internal.k_2.IapLogging,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(14),
                    com.facebook.internal.k_2.ProtectedMode,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(15),
                    com.facebook.internal.k_2.MACARuleMatching,
                )
                com.facebook.internal.n_2.a(
                    androidx.media3.extractor.mp3.a_2(16),
                    com.facebook.internal.k_2.CloudBridge,
                )
            }
            10 -> {
                val jobService: JobService = arg1 as JobInfoSchedulerService
                val jobParameters = arg2 as JobParameters
                // false means the job is not rescheduled.
                jobService.jobFinished(jobParameters, false)
            }
            11 -> {
                val dateSelector = arg1 as e_2
                val invalidDateError = arg2 as String
                val textInputLayout = dateSelector.a
                val context = textInputLayout.context
                val invalidFormatError = context
                    .getString(
                        R.string.mtrl_picker_invalid_format,
                    )
                // Spaces become no-break spaces so the expected format and the example are not
                // split across lines.
                val invalidDateString = invalidDateError.replace(' ', '\u00a0')
                val message = java.lang.String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    invalidDateString,
                )
                val exampleString = context
                    .getString(
                        R.string.mtrl_picker_invalid_format_example,
                    )
                val exampleDate = Date(
                    l0_2.d().timeInMillis,
                )
                val dateString = dateSelector.b.format(exampleDate).replace(' ', '\u00a0')
                val example = java.lang.String.format(exampleString, dateString)
                // The error shows three lines: the format error, the expected format, and an
                // example date.
                textInputLayout.error = "$invalidFormatError\n$message\n$example"
                dateSelector.a()
            }
            12 -> {
                val broker = arg1 as OptionalProvider
                val deferred = arg2 as ValueSupplier
                // This check enforces that provide() is called only once.
                if (broker.delegate !== OptionalProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener: DeferredHandler?
                synchronized(broker) {
                    listener =
                        broker.handler
                    broker.handler = null
                    broker.delegate = deferred
                }
                listener!!.handle(deferred)
            }
            13 -> {
                val list = arg1 as LazyProviderSet
                val deferred = arg2 as ValueSupplier
                synchronized(list) {
                    // Until the set exists, providers are queued. After that, each value is
                    // resolved and added while the lock is held.
                    if (list.actualSet == null) {
                        list.pendingProviders.add(deferred)
                    } else {
                        list.actualSet!!.add(deferred.get())
                    }
                }
            }
            15 -> {
                val task = arg1 as ThreadSettings
                val command = arg2 as Runnable
                // The priority and the StrictMode policy apply to the current thread, and they
                // stay in effect after the command returns.
                android.os.Process.setThreadPriority(task.priority)
                val policy = task.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                command.run()
            }
            16 -> {
                val callable = arg1 as Callable<*>
                val resolver = arg2 as ValueHolder
                try {
                    // Either the result or the exception is delivered to the future held by
                    // resolver.
                    val result = callable.call()
                    @Suppress("UNCHECKED_CAST")
                    (resolver.value as CallableFuture<Any?>).set(result)
                } catch (e: Exception) {
                    @Suppress("UNCHECKED_CAST")
                    (resolver.value as CallableFuture<Any?>).setException(e)
                }
            }
            17 -> {
                val iiservice = arg1 as p0_2
                val setInstallerPackagePkg = arg2 as Intent
                p0_2.a(
                    setInstallerPackagePkg,
                )
            }
            18 -> {
                val firebase = arg1 as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = arg2 as CompletionSource<Any?>
                try {
                    // An exception is passed to the completion source rather than thrown, so
                    // anyone waiting on the task still gets an outcome.
                    taskCompletionSource.setResult(firebase.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            19 -> {
                val forwardingPrintWriter = arg1 as com.google.firebase.messaging.n_2
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = arg2 as CompletionSource<Any?>
                try {
                    // As above, an exception completes the task instead of propagating.
                    taskCompletionSource.setResult(forwardingPrintWriter.e())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            20 -> {
                val focusView = arg1 as EditText?
                val registerAccountFragment = arg2 as RegisterAccountFragment
                // The keyboard is shown only if focus was granted and the fragment is still
                // attached. The !! requires a non-null EditText. Cases 21 to 25 follow the same
                // rule.
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = registerAccountFragment.activity
                    if (activity != null) {
                        KeyboardUtils.showKeyboard(activity, focusView)
                    }
                }
            }
            21 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as RegisterUsernameForSnsFlowFragment
                if (focusView!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        KeyboardUtils.showKeyboard(activity2, focusView)
                    }
                }
            }
            22 -> {
                val fragment = arg1 as EditText?
                val activity = arg2 as RegisterUsernameFragment
                if (fragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        KeyboardUtils.showKeyboard(activity2, fragment)
                    }
                }
            }
            23 -> {
                val activateEmailFragment = arg1 as EditText?
                val activity = arg2 as ActivateEmailFragment
                if (activateEmailFragment!!.requestFocus()) {
                    val activity2 = activity.activity
                    if (activity2 != null) {
                        KeyboardUtils.showKeyboard(activity2, activateEmailFragment)
                    }
                }
            }

            24 -> {
                val focusView = arg1 as EditText?
                val fragment = arg2 as ValidateEmailFragment
                if (focusView!!.requestFocus()) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        KeyboardUtils.showKeyboard(activity, focusView)
                    }
                }
            }

            25 -> {
                val focusView = arg1 as EditText?
                val activity = arg2 as ValidateSmsFragment
                if (focusView!!.requestFocus()) {
                    val activity2: FragmentActivity? = activity.activity
                    if (activity2 != null) {
                        KeyboardUtils.showKeyboard(activity2, focusView)
                    }
                }
            }
            26 -> {
                val controllerFuture: Future<*> = arg1 as com.google.common.util.concurrent.y_2<*>
                val o = arg2 as ControllerConnector
                // get() blocks until the controller future completes.
                val mediaController = controllerFuture.get() as MediaController
                val listener = o.playerListener
                // The listener is removed before it is added so it is registered once even if this
                // runs again for the same controller.
                mediaController.removeListener(listener)
                mediaController.addListener(listener)
                o.controller = mediaController
                // The callback runs after the controller is assigned, so it can read o.controller.
                val action = o.callback
                action?.onControllerReady(
                    mediaController,
                )
            }
            27 -> {
                val activity = arg1 as LiveActivity
                val enterRoom = arg2 as UserDetail
                // Without a service or a role, nothing changes.
                val agora = activity.viewModel.agoraService ?: return
                val raw = agora.obtainEngine()
                val role = activity.viewModel.liveRole ?: return
                // Audio-only placeholder for the movie owner, shown in the middle slot
                val movie = activity.viewModel.movie.value
                // This goes in the middle grid slot. It is set only when the movie is audio-only
                // or audio-only mode is on, and is null otherwise.
                val avatarAudioOnly: AudioOnlyView? =
                    if (movie != null &&
                        (movie.isAudioOnly || activity.viewModel.audioOnlyMode.value == true)
                    ) {
                        val avatarUri = activity.viewModel.movie.value?.owner?.largePhotoUrl
                        LiveActivity.createAudioOnlyView(activity, avatarUri, null, 2)
                    } else {
                        null
                    }
                when (role) {
                    LiveRole.AUDIENCE -> {
                        // An audience member shows no local video, so the local preview is
                        // released and stopped.
                        activity.releaseLocalPreview()
                        raw.rtcEngine.stopPreview()
                        activity.noticeBar?.dismiss(3)
                        activity.noticeBar = null
                        val imageVideo =
                            if (activity.viewModel.audioOnlyMode.value == true) {
                                LiveActivity.createAudioOnlyView(
                                    activity,
                                    enterRoom.largePhotoUrl,
                                    activity.viewModel.ownerUid.value,
                                    4,
                                )
                            } else {
                                activity.createVideoView(role, activity.viewModel.ownerUid.value)
                            }
                        // The third slot stays empty until a match has started.
                        val roleAvdVideo =
                            if (activity.viewModel.liveMatch.value?.isStarted == true) {
                                if (activity.viewModel.liveMatch.value?.isAudioOnly == true) {
                                    val videoUrl = activity.viewModel.liveMatch.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        videoUrl,
                                        activity.viewModel.liveMatch.value?.uid,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.liveMatch.value?.uid)
                                }
                            } else {
                                null
                            }
                        activity.binding.videoGrid.setVideoViews(
                            arrayOf<View?>(
                                imageVideo,
                                avatarAudioOnly,
                                roleAvdVideo,
                            ),
                        )
                        // The audience layout allows up to three participants, and the broadcaster
                        // layouts allow one.
                        activity.binding.participantGrid.setMaxCount(3)
                    }
                    LiveRole.BROADCASTER -> {
                        val id = enterRoom.id
                        val myUid = activity.viewModel.myUid()
                        // If the entering user is someone else, or our own uid is unknown, the
                        // local view takes the first slot. If it is us, the local view takes the
                        // last slot and the match view takes the first.
                        if (myUid == null || id != myUid) {
                            val logOAvator =
                                if (activity.viewModel.isCameraEnabled.value == true) {
                                    activity.createLocalVideoView()
                                } else {
                                    val largePhotoUrl = activity.viewModel.liveMatch.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(activity, largePhotoUrl, null, 6)
                                }
                            val avatarVideo =
                                if (activity.viewModel.audioOnlyMode.value == true) {
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        enterRoom.largePhotoUrl,
                                        activity.viewModel.ownerUid.value,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.ownerUid.value)
                                }
                            activity.binding.videoGrid.setVideoViews(
                                arrayOf<View?>(
                                    logOAvator,
                                    avatarAudioOnly,
                                    avatarVideo,
                                ),
                            )
                            activity.binding.participantGrid.setMaxCount(1)
                        } else {
                            val logOAvator =
                                if (activity.viewModel.isCameraEnabled.value == true) {
                                    activity.createLocalVideoView()
                                } else {
                                    LiveActivity.createAudioOnlyView(activity, enterRoom.largePhotoUrl, null, 6)
                                }
                            val avatarVideo =
                                if (activity.viewModel.liveMatch.value?.isAudioOnly == true) {
                                    val largePhotoUrl = activity.viewModel.liveMatch.value?.user?.largePhotoUrl
                                    LiveActivity.createAudioOnlyView(
                                        activity,
                                        largePhotoUrl,
                                        activity.viewModel.liveMatch.value?.uid,
                                        4,
                                    )
                                } else {
                                    activity.createVideoView(role, activity.viewModel.liveMatch.value?.uid)
                                }
                            activity.binding.videoGrid.setVideoViews(
                                arrayOf<View?>(
                                    avatarVideo,
                                    avatarAudioOnly,
                                    logOAvator,
                                ),
                            )
                            activity.binding.participantGrid.setMaxCount(1)
                        }
                    }
                    else -> return
                }
            }

            28 -> {
                val viewModel = arg1 as LiveViewModel
                val liveEvent = arg2 as LiveEventContent
                val data = viewModel.liveEvents
                // A new list is created when there is none yet. The list is assigned back after
                // the add so that anything reading data sees the update.
                val value = data.value ?: ArrayList()
                value.add(liveEvent)
                data.value = value
            }
            else -> {
                val renderer = arg1 as FilterRenderer
                val filter = arg2 as ImageFilter
                // The previous filter is destroyed before it is replaced. filterChanged tells the
                // renderer that the new filter must be set up on the next frame.
                renderer.currentFilter?.destroy()
                renderer.currentFilter = filter
                renderer.filterChanged = true
                renderer.surfaceView.requestRender()
            }
        }
    }
}
