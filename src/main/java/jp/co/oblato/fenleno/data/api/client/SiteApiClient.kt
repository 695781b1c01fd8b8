/*
 * Retrofit suspend endpoints for the site's config data, its banners (optionally filtered by
 * region) and a gift list read from any URL the caller passes.
 */
package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.Banner
import jp.co.oblato.fenleno.data.entity.response.ConfigData
import jp.co.oblato.fenleno.data.entity.response.Gift
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SiteApiClient {
    @GET("site/config-data")
    suspend fun getConfigData(): ConfigData

    /**
     * Retrofit leaves the region parameter out of the query when region is null.
     */
    @GET("site/banners")
    suspend fun getBanners(@Query("region") region: String?): PagingResponse<Banner>

    @GET
    suspend fun getGifts(@Url url: String): List<Gift>
}
