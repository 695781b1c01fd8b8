/*
 * Suspended state for ContentRepository.syncGifts, which takes two references and a long before
 * the continuation. Its fields include an Iterator, a Collection, an index and a long size, and
 * invokeSuspend re-enters syncGifts with itself.
 */
package app.repository;

import java.util.Collection;
import java.util.Iterator;

public final class SyncGiftsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public Object savedResult;
    public int label;
    public ContentRepository exporter;
    public String name;
    public Iterator iterator;
    public Collection items;
    public int index;
    public long size;

    public final ContentRepository repository;

    public SyncGiftsContinuation(final ContentRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume in bit 31 and keeps the step bits.
        label |= 0x80000000;
        return repository.syncGifts(null, null, 0L, this);
    }
}
