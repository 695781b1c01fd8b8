package jp.co.oblato.fenleno.data.api.client

import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.Term
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RequiredTermsApiClient {
    @GET("required-terms")
    suspend fun getTerms(): PagingResponse<Term>

    /**
     * termId fills the {term_id} path segment. A successful call returns no data, only
     * Response<Unit>.
     */
    @PUT("required-terms/{term_id}/agree")
    suspend fun agreeTerm(@Path("term_id") termId: Int): Response<Unit>
}
