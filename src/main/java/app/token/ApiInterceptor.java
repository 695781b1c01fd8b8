/*
 * Sits in the OkHttp chain and adds the user agent and the account's UUID to every outgoing
 * request, plus the access token when the account is logged in. A successful response passes back
 * untouched. For a failed one it reads the body and pulls an error message out of it when the body
 * is JSON. For a few specific status and message pairs it also starts a coroutine in the
 * application scope. It then throws ErrorResponse, so callers see a failure instead of a response.
 */
package app.token;

import app.event2.EventEmitter;

import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.coroutine.CoroutineLauncher;

import json.ErrorMessages;

import ui.AppLog;
import ui.CameraErrorReporter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiInterceptor implements Interceptor {

    public final String userAgent;

    public final Account account;

    public final CoroutineScope applicationScope;

    public final EventEmitter eventBus;

    public ApiInterceptor(String userAgent, Account account, CoroutineScope applicationScope, EventEmitter eventBus) {
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.userAgent = userAgent;
        this.account = account;
        this.applicationScope = applicationScope;
        this.eventBus = eventBus;
    }

    // Adds the client headers, and turns failed responses into ErrorResponse.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        String message;
        Request request = chain.request();
        request.getClass();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("User-Agent", this.userAgent);
        Account account = this.account;
        builder.addHeader("KS-UUID", account.getUuid());
        // Requests from a logged-out account go out with no Authorization header at all.
        if (account.isLoggedIn()) {
            builder.addHeader("Authorization", "Token " + account.getAccessToken());
        }
        try {
            response = chain.proceed(builder.build());
            if (response.isSuccessful()) {
                return response;
            }
            // Reading the body as a string consumes it, so later code cannot read this response
            // body again.
            ResponseBody body = response.body();
            message = body != null ? body.string() : null;
            if (message == null) {
                message = "";
            }
        } catch (IOException e) {
            // A failed host lookup is replaced by a plain IOException with a fixed message, and
            // the original exception is not kept as its cause. Any other I/O error is rethrown
            // unchanged.
            if (e instanceof UnknownHostException) {
                e = new IOException("インターネット接続がオフラインのようです。");
            }
            throw e;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(message);
            // The extracted message replaces the raw body only when the JSON parses. Otherwise
            // message stays as the raw body text and jsonObject stays null.
            message = ErrorMessages.fromJson(jsonObject);
        } catch (JSONException unused) {
            AppLog.INSTANCE.getClass();
            CameraErrorReporter.report();
        }
        CoroutineScope coroutineScope = this.applicationScope;
        int code = response.code();
        try {
            // These checks compare against the extracted message, which is why parsing runs first.
            // Either of the two 401 messages triggers ExpireTokenCoroutine. A 401 with any other
            // message falls through to the generic ErrorResponse at the end.
            if (code == 401 && (Intrinsics.areEqual(message, "認証情報が含まれていません。") || Intrinsics.areEqual(message, "不正なトークンです。"))) {
                CoroutineLauncher.launch(coroutineScope, null, null, new ExpireTokenCoroutine(this, null), 3);
                throw new ErrorResponse(response.code(), message, null);
            }
            if (code == 403 && Intrinsics.areEqual(message, "登録を完了させてください。")) {
                CoroutineLauncher.launch(coroutineScope, null, null, new RequireActivationCoroutine(this, null), 3);
                // The message is replaced by an empty string and the JSON is dropped, unlike in
                // the generic case.
                throw new ErrorResponse(response.code(), "", null);
            }
            // Any 426 takes this branch, whatever its message.
            if (code == 426) {
                CoroutineLauncher.launch(coroutineScope, null, null, new ClearTokenCoroutine(this, null), 3);
                throw new ErrorResponse(response.code(), "", null);
            }
            // Catches every other failed status, such as a 500, and keeps both the extracted
            // message and the parsed JSON.
            throw new ErrorResponse(code, message, jsonObject);
        } catch (IOException e) {
            if (e instanceof UnknownHostException) {
                e = new IOException("インターネット接続がオフラインのようです。");
            }
            throw e;
        }
    }
}
