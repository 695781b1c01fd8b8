/*
 * Declares two raw transfer calls, each taking a complete URL instead of a base-relative path: a
 * multipart POST upload and a streamed GET download.
 */
package jp.co.oblato.fenleno.data.api.client

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DataTransferClient {
    /**
     * The list's parts are sent first, then the single part.
     */
    @POST
    @Multipart
    suspend fun upload(
        @Url url: String,
        @Part parts: List<MultipartBody.Part>,
        @Part part: MultipartBody.Part,
    ): Response<Unit>

    @Streaming
    @GET
    suspend fun getStream(@Url url: String): ResponseBody
}
