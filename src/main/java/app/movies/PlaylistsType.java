/*
 * A movie-type filter that names a playlist by integer id; equals, hashCode and toString use only
 * the id, so two instances with the same id are equal and hash alike.
 */
package app.movies;

public final class PlaylistsType extends app.movies.MovieTypeFilter {

    public final int id;

    public PlaylistsType(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlaylistsType)) {
            return false;
        }
        return this.id == ((PlaylistsType) object).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Playlists(id=").append(this.id).append(")").toString();
    }
}
