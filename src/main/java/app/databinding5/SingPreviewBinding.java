/*
 * Abstract data-binding base for the sing preview layout, holding its view references plus
 * nullable activity and viewModel slots. SingPreviewBindingImpl supplies the views in constructor
 * order and implements both setters, marking dirty bits 0x20 and 0x40 before requesting a rebind.
 * The five observable slots passed to the superclass match the five LiveData fields that
 * implementation registers.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity;
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel;

public abstract class SingPreviewBinding extends ViewDataBinding {

  public final AudioOnlyView audioOnlyView;

  public final MaterialButton playButton;

  public final ImageView artworkImage;

  public final PlayerView playerView;

  public final SongProgressSlider progressSlider;

  public final MaterialToolbar toolbar;

  /**
   * In the implementation this is read only when the post click arrives, so a null activity makes
   * that click do nothing.
   */
  public @Nullable SingPreviewActivity activity;

  public @Nullable SingPreviewViewModel viewModel;

  public SingPreviewBinding(Object _bindingComponent, View _root,
      AudioOnlyView audioOnlyView, MaterialButton playButton, ImageView artworkImage,
      PlayerView playerView, SongProgressSlider progressSlider, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 5);
    this.audioOnlyView = audioOnlyView;
    this.playButton = playButton;
    this.artworkImage = artworkImage;
    this.playerView = playerView;
    this.progressSlider = progressSlider;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable SingPreviewActivity activity);

  public abstract void setViewModel(@Nullable SingPreviewViewModel viewModel);
}
