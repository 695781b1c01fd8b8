/*
 * Abstract data-binding base for a movie-editing layout: the constructor receives the
 * already-resolved player controls, Epoxy list, previous and next image views, range view and
 * frames view, and keeps them as final fields. The view model and fragment variables live in
 * public fields that concrete subclasses fill in through the abstract setters, and the getters
 * only read them back.
 */
package jalvevel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerControlView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment;
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.RangeView;
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.VideoFramesView;

@SuppressWarnings("unchecked")
public abstract class EditMovieBaseBinding extends ViewDataBinding {
  public final PlayerControlView playerControlView;

  public final EpoxyRecyclerView recyclerView;

  public final ImageView previousView;

  public final ImageView nextView;

  public final RangeView rangeView;

  public final VideoFramesView videoFramesView;

  public JalveVelViewModel mViewModel;

  public EditMovieFragment mFragment;

  public EditMovieBaseBinding(final Object _bindingComponent,
      final View _root,
      final PlayerControlView playerControlView, final EpoxyRecyclerView recyclerView,
      final ImageView previousView, final ImageView nextView, final RangeView rangeView,
      final VideoFramesView videoFramesView) {
    // The third argument tells ViewDataBinding how many observable local fields the subclass may
    // register; here that is four slots.
    super(_bindingComponent, _root, 4
          );
    this.playerControlView = playerControlView;
    this.recyclerView = recyclerView;
    this.previousView = previousView;
    this.nextView = nextView;
    this.rangeView = rangeView;
    this.videoFramesView = videoFramesView;
  }

  /**
   * Returns null until a subclass setter has stored a view model.
   */
  public JalveVelViewModel getViewModel() {
    return mViewModel;
  }

  public EditMovieFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(final JalveVelViewModel viewModel);

  public abstract void setFragment(final EditMovieFragment fragment);
}
