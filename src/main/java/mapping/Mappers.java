package mapping;

import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.data.entity.response.User;
import kotlin.jvm.functions.Function1;

/** LiveData mappings of the live archive screen. */
public final class Mappers {
    /** The owner of the movie that a setlist entry plays; null for a song entry or no entry. */
    public static final Function1<Setlist, User> SETLIST_TO_USER = setlist -> setlist == null ? null : setlist.getMovieOwner();

    private Mappers() {
    }
}
