/*
 * Wraps one PlaybackMovie for parceling and writes it as a single nested parcelable.
 * MultiParcelCreator kind 0 reads back exactly that one value.
 */
package app.menu;

import android.os.Parcel;

import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;

public final class PlaybackMovieShare extends ShareParcelable {
   public static final Creator<PlaybackMovieShare> CREATOR = new MultiParcelCreator(0);
   public final PlaybackMovie movie;

   public PlaybackMovieShare(PlaybackMovie movie) {
      super();
      this.movie = movie;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(this.movie, flags);
   }
}
