package jp.co.oblato.fenleno.data.api.client;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import jp.co.oblato.fenleno.data.entity.response.Term;

import app.util.DeleteResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.PUT;

public interface RequiredTermsApiClient {
    @GET("required-terms")
    Object getTerms(Continuation<? super PagingResponse<Term>> continuation);

    /**
     * termId fills the {term_id} path segment. A successful call returns no data, only
     * DeleteResult<Unit>.
     */
    @PUT("required-terms/{term_id}/agree")
    Object agreeTerm(@Path("term_id") int termId, Continuation<? super DeleteResult<Unit>> continuation);
}
