/*
 * Declares the binding base for the ended-live screen. The constructor stores the list and close
 * image views once, and a subclass must supply setDalnoBexFragment to fill the fragment variable.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.oblato.fenleno.live.ended.DalnoBexFragment;

/**
 * Abstract holder for the ended-live layout's list, close image and dalnoBexFragment variable.
 */
abstract public class DalnoBexBinding extends ViewDataBinding {

	// fields --------------------------------------------------

	public final EpoxyRecyclerView endedList;

	public final ImageView closeImage;

	// variable --------------------------------------------------

	public DalnoBexFragment dalnoBexFragment;

	// constructor --------------------------------------------------

	public DalnoBexBinding(Object _bindingComponent, View _root, ImageView _closeImage, EpoxyRecyclerView _endedList

	) {

		// Zero tells the base binding that this layout observes no local fields, so it has no
		// onFieldChange slots.
		super(_bindingComponent, _root, 0);
		closeImage = _closeImage;
		endedList = _endedList;
	}

	// method --------------------------------------------------

	abstract public void setDalnoBexFragment(@Nullable DalnoBexFragment _dalnoBexFragment);
}
