package jp.co.oblato.fenleno.data.api.client;

import java.util.List;

import app.util.DeleteResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DataTransferClient {
    @POST
    @Multipart
    Object upload(@Url String url, @Part List<MultipartBody.Part> parts, @Part MultipartBody.Part part, Continuation<? super DeleteResult<Unit>> continuation);

    @Streaming
    @GET
    Object getStream(@Url String url, Continuation<? super ResponseBody> continuation);
}
