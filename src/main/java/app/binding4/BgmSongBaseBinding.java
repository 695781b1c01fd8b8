/*
 * Declares the views and variables of a song row that has a cover image, a Lottie animation and a
 * title. A subclass passes those three views up from its layout and implements setSong and
 * setViewModel, which fill the public mSong and mViewModel fields.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dalnobex.LiveSongHandler;
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel;

/**
 * Base binding for a BGM song item.
 */
public abstract class BgmSongBaseBinding extends ViewDataBinding {
	public static final int LAYOUT_ID = jp.co.oblato.fenleno.R.layout.item_bgm_song;

    public static final int NONE;
    public BGMSongUiModel mSong;
    public LiveSongHandler mViewModel;
    public final ImageView mCover;
    public final LottieAnimationView mAnimation;
    public final TextView mTitle;

    static {
        NONE = 0;
    }

	public BgmSongBaseBinding(Object _bindingComponent, View _root, ImageView cover, LottieAnimationView animation, TextView title
        ) {
        // The 0 reserves no local observer slots, so this base binding itself tracks no LiveData
        // or observable fields.
        super(_bindingComponent, _root, 0);
        this.mCover = cover;
        this.mAnimation = animation;
        this.mTitle = title;
    }

    public abstract void setViewModel(
        LiveSongHandler ViewModel);

    public abstract void setSong(
        BGMSongUiModel Song);
}
