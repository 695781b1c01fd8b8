/*
 * Abstract data-binding base for the sing screen layout. It keeps final references to the screen's
 * views, from the audio-only artwork and GL surface to the lyrics, guide, progress slider and
 * toolbar, along with a nullable SingViewModel. A subclass finds the views, passes them to the
 * constructor and implements setViewModel to store the model and refresh the views. The superclass
 * is given 15 observable slots, so LiveData registrations in a subclass must use local ids 0 to
 * 14.
 */
package app.databinding5;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.lyrics.SongGuideView;
import jp.co.oblato.fenleno.sing.SingViewModel;

public abstract class SingBinding extends ViewDataBinding {

  public final AudioOnlyView audioOnlyView;

  public final LinearLayout bottomLayout;

  public final MaterialButton playButton;

  public final GLSurfaceView glView;

  public final ImageView backgroundImage;

  public final ImageView closeIcon;

  public final MaterialSwitch toggleSwitch;

  public final FrameLayout contentFrame;

  public final LinearLayout headerLayout;

  public final ImageView albumArt;

  public final ImageView backButton;

  public final CircularProgressIndicator loadingIndicator;

  public final View divider;

  public final MaterialButton audioSettingsButton;

  public final MaterialButton visualEffectsButton;

  public final SongGuideView guideView;

  public final SongProgressSlider progressSlider;

  public final TextView titleText;

  public final TextView errorText;

  public final LinearLayout controlsLayout;

  public final TextView timeText;

  public final LyricsContainerView lyricsView;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

  /**
   * Assigning this field directly changes only the reference and schedules no rebind, so the views
   * keep the old model's values; setViewModel is the entry point for a new model.
   */
  public @Nullable SingViewModel viewModel;

  /**
   * Parameters are positional and ordered differently from the field declarations. Several share a
   * type: titleText and subtitleText are both TextView, and there are groups of ImageViews,
   * LinearLayouts and three MaterialButtons. A subclass that passes two of these in swapped order
   * still compiles, and would bind, say, the title to the subtitle view.
   */
  public SingBinding(Object _bindingComponent, View _root,
      AudioOnlyView audioOnlyView, ImageView backgroundImage, MaterialSwitch toggleSwitch,
      MaterialButton playButton, TextView titleText, TextView subtitleText,
      LinearLayout controlsLayout, ImageView albumArt, SongGuideView guideView,
      LinearLayout bottomLayout, LyricsContainerView lyricsView, View divider, ImageView closeIcon,
      LinearLayout headerLayout, TextView timeText, MaterialButton audioSettingsButton,
      FrameLayout contentFrame, MaterialButton visualEffectsButton, SongProgressSlider progressSlider,
      CircularProgressIndicator loadingIndicator, TextView errorText, GLSurfaceView glView,
      MaterialToolbar toolbar, ImageView backButton) {
    super(_bindingComponent, _root, 15);
    this.audioOnlyView = audioOnlyView;
    this.backgroundImage = backgroundImage;
    this.toggleSwitch = toggleSwitch;
    this.playButton = playButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.controlsLayout = controlsLayout;
    this.albumArt = albumArt;
    this.guideView = guideView;
    this.bottomLayout = bottomLayout;
    this.lyricsView = lyricsView;
    this.divider = divider;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.timeText = timeText;
    this.audioSettingsButton = audioSettingsButton;
    this.contentFrame = contentFrame;
    this.visualEffectsButton = visualEffectsButton;
    this.progressSlider = progressSlider;
    this.loadingIndicator = loadingIndicator;
    this.errorText = errorText;
    this.glView = glView;
    this.toolbar = toolbar;
    this.backButton = backButton;
  }

  /**
   * Abstract so the subclass decides which views are refreshed; the annotation allows a null
   * model.
   */
  public abstract void setViewModel(@Nullable SingViewModel viewModel);
}
