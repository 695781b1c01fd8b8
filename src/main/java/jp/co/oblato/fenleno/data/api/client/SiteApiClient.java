package jp.co.oblato.fenleno.data.api.client;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.response.Banner;
import jp.co.oblato.fenleno.data.entity.response.ConfigData;
import jp.co.oblato.fenleno.data.entity.response.Gift;
import jp.co.oblato.fenleno.data.entity.response.PagingResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SiteApiClient {
    @GET("site/config-data")
    Object getConfigData(Continuation<? super ConfigData> continuation);

    /**
     * Region is sent as a query parameter, and Retrofit leaves it out when it is null.
     */
    @GET("site/banners")
    Object getBanners(@Query("region") String region, Continuation<? super PagingResponse<Banner>> continuation);

    /**
     * Takes a full URL and returns a plain list rather than a PagingResponse.
     */
    @GET
    Object getGifts(@Url String url, Continuation<? super List<Gift>> continuation);
}
