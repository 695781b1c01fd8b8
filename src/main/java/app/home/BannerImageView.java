/*
 * Image view for one banner: center-cropped, clipped to a rounded background, with 6dp margins on
 * both sides and the theme's selectable-item drawable as a press-feedback foreground. Its height
 * is always a third of the width it is given. setBanner loads the image and uses the banner text
 * as the content description.
 */
package app.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Banner;

public final class BannerImageView extends AppCompatImageView {
    public BannerImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clipping to the outline makes the image follow the rounded-corner background instead of
        // drawing square corners over it.
        setClipToOutline(true);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Integer marginDp = 6;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        int dpToPx = AndroidExtensionsKt.dpToPx(marginDp, context2);
        marginLayoutParams.setMargins(dpToPx, 0, dpToPx, 0);
        setLayoutParams(marginLayoutParams);
        setBackgroundResource(R.drawable.bg_rounded_corner_rectangle_4dp);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        // The attribute is resolved from the current theme, so the press feedback matches the
        // theme rather than a fixed drawable.
        setForeground(ContextCompat.getDrawable(getContext(), typedValue.resourceId));
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        // Example: a width of 360px gives a height of 120px. Both specs are forced to EXACTLY
        // whatever mode came in, so an incoming size of 0 gives a 0x0 view.
        int i3 = size / 3;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.EXACTLY));
    }

    public final void setBanner(Banner banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        ViewExtensions.loadImage(this, banner.getImagePath());
        setContentDescription(banner.getText());
    }
}
