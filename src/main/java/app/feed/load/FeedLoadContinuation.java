/*
 * Resumable block for FeedRepository.load. When resumed, invokeSuspend keeps the delivered result,
 * sets the top bit of suspendFlags and calls load again with this same object, through which load
 * reads both.
 */
package app.feed.load;

import app.lambda.ResumableBlock;

import coroutines.Resumable;

public final class FeedLoadContinuation extends ResumableBlock {
    public FeedRepository sourceRepository;
    public final FeedRepository repository;
    public Object result;
    public int suspendFlags;

    public FeedLoadContinuation(FeedRepository repository, Resumable continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
