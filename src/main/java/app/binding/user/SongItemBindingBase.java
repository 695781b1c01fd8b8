/*
 * Abstract base for a song row binding. It holds a row click listener and, typed as Object, a
 * visibility flag, a song, a favorite listener and a favorite flag that a subclass casts when
 * binding. Either constructor sets the final container view; the second also stores its three
 * extra views into the song, favoriteClickListener and favoriteFlag fields.
 */
package app.binding.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongItemBindingBase extends ViewDataBinding {
  public View.OnClickListener clickListener;
  public Object visibleFlag;
  public final View container;
  public Object song;
  public Object favoriteClickListener;
  public Object favoriteFlag;

  public SongItemBindingBase(Object _bindingComponent, View _root,
      LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public SongItemBindingBase(Object _bindingComponent, View _root,
      TextView container, ImageView song, ImageView favoriteClickListener,
      TextView favoriteFlag) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.song = song;
    this.favoriteClickListener = favoriteClickListener;
    this.favoriteFlag = favoriteFlag;
  }
}
