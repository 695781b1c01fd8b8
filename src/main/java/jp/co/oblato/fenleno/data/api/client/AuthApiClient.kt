/*
 * Declares the HTTP calls for signing in, signing up and linking accounts by email, SMS, Apple,
 * Twitter and Google as a Retrofit service interface, with paths resolved against the base URL of
 * the Retrofit instance that builds it. Every call is a suspend function, so callers must run it
 * from a coroutine. Calls typed as Response<T> hand back the HTTP status and leave failure codes
 * to the caller, while calls typed as a bare body surface a non-2xx reply as an exception. Request
 * bodies are nested kotlinx.serialization classes whose SerialName annotations set the snake_case
 * JSON keys.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.GetAppleAuthResponse
import jp.co.oblato.fenleno.data.entity.response.LoginResponse
import jp.co.oblato.fenleno.data.entity.response.OnetimeToken
import jp.co.oblato.fenleno.data.entity.response.SignupResponse
import jp.co.oblato.fenleno.data.entity.response.TokenResponse
import jp.co.oblato.fenleno.data.entity.response.TwitterLoginResponse
import jp.co.oblato.fenleno.data.entity.response.ValidateEmailResponse
import jp.co.oblato.fenleno.data.entity.twitterauth.TwitterAuthInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApiClient {
    @GET("auth/apple-id")
    suspend fun getAppleAuth(): GetAppleAuthResponse

    @GET("auth/twitter")
    suspend fun getTwitterAuth(): TwitterAuthInfo

    @POST("auth/email/login")
    suspend fun emailLogin(@Body body: EmailLoginRequest): LoginResponse

    @PUT("auth/email/connect")
    suspend fun connectEmail(@Body body: ConnectEmailRequest): Response<Unit>

    @POST("auth/apple-id/login")
    suspend fun appleLogin(@Body body: AppleLoginRequest): LoginResponse

    @POST("auth/twitter/login")
    suspend fun twitterLogin(@Body body: TwitterLoginRequest): TwitterLoginResponse

    @POST("auth/twitter/connect")
    suspend fun galriLio(@Body body: GalriLioRequest): Response<Unit>

    /**
     * Unlike emailLogin and appleLogin, the LoginResponse here is wrapped, so an HTTP error status
     * comes back inside the Response instead of being thrown.
     */
    @POST("auth/google/login")
    suspend fun googleLogin(@Body body: GoogleLoginRequest): Response<LoginResponse>

    @POST("auth/google/connect")
    suspend fun googleConnect(@Body body: GoogleConnectRequest): Response<Unit>

    @POST("auth/sms/send")
    suspend fun sendSms(@Body body: SendSmsRequest): TokenResponse

    @POST("auth/sms/login")
    suspend fun smsLogin(@Body body: SmsAuthRequest): Response<SignupResponse>

    @POST("auth/sms/connect")
    suspend fun connectPhoneNumber(@Body body: SmsAuthRequest): Response<Unit>

    @POST("auth/email/send")
    suspend fun sendEmail(@Body body: SendEmailRequest): TokenResponse

    @POST("auth/email/validate")
    suspend fun validateEmail(@Body body: ValidateEmailRequest): ValidateEmailResponse

    /**
     * Neither this call nor logout sends a request body.
     */
    @POST("auth/onetime-token")
    suspend fun getOnetimeToken(): OnetimeToken

    @POST("auth/logout")
    suspend fun logout(): Response<Unit>

    @Serializable
    data class SendSmsRequest(val phone: String)

    @Serializable
    data class SendEmailRequest(val email: String)

    /**
     * Shared by smsLogin and connectPhoneNumber, and strict is optional with a default of null.
     */
    @Serializable
    data class SmsAuthRequest(
            val token: String,
            @SerialName("pin_code") val pinCode: String,
            val strict: Boolean? = null
    )

    @Serializable
    data class ValidateEmailRequest(val token: String, @SerialName("pin_code") val pinCode: String)

    @Serializable
    data class ConnectEmailRequest(val email: String, val password: String)

    @Serializable
    data class EmailLoginRequest(val email: String, val password: String)

    @Serializable
    data class AppleLoginRequest(@SerialName("id_token") val idToken: String)

    @Serializable
    data class GalriLioRequest(
            @SerialName("session_key") val sessionKey: String,
            val code: String,
            val state: String
    )

    /**
     * forSignup is optional with a default of null, so plain logins can leave it unset.
     */
    @Serializable
    data class TwitterLoginRequest(
            @SerialName("session_key") val sessionKey: String,
            val code: String,
            val state: String,
            @SerialName("for_signup") val forSignup: Boolean? = null
    )

    @Serializable
    data class GoogleLoginRequest(
        @SerialName("id_token") val idToken: String,
        val strict: Boolean? = null,
    )

    @Serializable
    data class GoogleConnectRequest(@SerialName("id_token") val idToken: String)
}
