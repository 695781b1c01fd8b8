/*
 * Coroutine frame for MovieRepository.uploadMovie that keeps the repository, file and upload
 * response across suspensions, along with the awaited result and the resume label.
 */
package app.repository;

import java.io.File;

import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ElreRiaContinuation extends ContinuationImpl {

    public MovieRepository savedRepository;

    public File savedFile;

    public PostMovieResponse savedResponse;

    public Object result;

    public int label;

    public final MovieRepository repository;

    public ElreRiaContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the resume label in the lower bits and marks the call as
        // a resume of this frame; each argument is null, so the state must come from the fields.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadMovie(null, null, this);
    }
}
