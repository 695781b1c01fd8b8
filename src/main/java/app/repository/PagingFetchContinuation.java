/*
 * Coroutine frame for AccountRepository.fetchAllPages that saves the last paging response and the
 * list of items gathered so far.
 */
package app.repository;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingFetchContinuation extends ContinuationImpl {

    public PagingResponse savedResponse;

    public ArrayList savedItems;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public PagingFetchContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; fetchAllPages is
        // re-entered with a null argument, so the pages collected so far survive only in
        // savedItems.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAllPages(null, this);
    }
}
