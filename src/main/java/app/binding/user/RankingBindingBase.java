/*
 * Holds the three ranking frames and their circular icons as final view references for subclasses,
 * which pass them in already cast from the mapBindings array. The 0 passed to ViewDataBinding
 * declares that no observable fields are tracked.
 */
package app.binding.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RankingBindingBase extends ViewDataBinding {

    public final FrameLayout rankingFrame1;
    public final FrameLayout rankingFrame2;
    public final FrameLayout rankingFrame3;
    public final CircleImageView rankingIcon1;
    public final CircleImageView rankingIcon2;
    public final CircleImageView rankingIcon3;

    public RankingBindingBase(Object obj, View view, FrameLayout rankingFrame1, FrameLayout rankingFrame2, FrameLayout rankingFrame3, CircleImageView rankingIcon1, CircleImageView rankingIcon2, CircleImageView rankingIcon3) {
        super(obj, view, 0);
        this.rankingFrame1 = rankingFrame1;
        this.rankingFrame2 = rankingFrame2;
        this.rankingFrame3 = rankingFrame3;
        this.rankingIcon1 = rankingIcon1;
        this.rankingIcon2 = rankingIcon2;
        this.rankingIcon3 = rankingIcon3;
    }
}
