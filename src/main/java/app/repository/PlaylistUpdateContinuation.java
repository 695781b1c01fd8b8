/*
 * Coroutine frame for MovieRepository.updateMovie that saves the repository, a list, two Boolean
 * flags, a text, a boxed number and an int id across suspensions.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistUpdateContinuation extends ContinuationImpl {
    public int label;
    public MovieRepository savedRepository;
    public List savedItems;
    public Boolean savedFirstFlag;
    public Boolean savedSecondFlag;
    public String savedText;
    public Integer savedNumber;
    public int savedId;
    public Object result;
    public final MovieRepository repository;

    public PlaylistUpdateContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; updateMovie is re-entered
        // with 0 and nulls, so its inputs must come from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateMovie(0, null, null, null, null, null, null, this);
    }
}
