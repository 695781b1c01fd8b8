/*
 * Declares the abstract binding for the match-request dialog layout. It stores the accept button,
 * title, subtitle, avatar and timer views, and declares setters for two nullable variables.
 * inflate creates an instance through DataBindingUtil from R.layout.dialog_match_requested,
 * returning the subclass registered for that layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.live.match.MatchSourceHolder;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel;

abstract public class MatchRequestedBinding extends ViewDataBinding {

	// constant --------------------------------------------------

	public static final int defaultFlags = 0;

	// fields --------------------------------------------------

	public final MaterialButton acceptButton;
	public final TextView titleText;
	public final TextView subtitleText;
	public final CircleImageView avatarImage;
	public final TextView timerText;

	// variable --------------------------------------------------

	@Nullable
	public MatchSourceHolder matchSourceHolder;

	@Nullable
	public MatchRequestedViewModel matchRequestedViewModel;

	// constructor --------------------------------------------------

	public MatchRequestedBinding(Object _bindingComponent, View _root, MaterialButton _acceptButton, TextView _titleText, TextView _subtitleText, CircleImageView _avatarImage, TextView _timerText) {

		// Reserves three local observer slots for the fields the subclass observes.
		super(_bindingComponent, _root, 3);
		acceptButton = _acceptButton;
		titleText = _titleText;
		subtitleText = _subtitleText;
		avatarImage = _avatarImage;
		timerText = _timerText;
	}

	// method --------------------------------------------------

	abstract public void setMatchStateViewModel(@Nullable MatchSourceHolder _matchStateViewModel);

	abstract public void setMatchRequestedViewModel(@Nullable MatchRequestedViewModel _matchRequestedViewModel);

	@NonNull
	public static MatchRequestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.dialog_match_requested, root, attachToRoot);
	}
}
