/*
 * Builds the outline path clockwise from the top-left corner. The rounded body is shifted right by
 * the notch width, so the triangle fits in the strip where x runs from 0 to notchWidth. All four
 * sizes are in dp and are converted to pixels with the given density on each call, so the shape
 * scales with the screen.
 */
package app.comments;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rounded rectangle outline with a triangular notch on its left edge.
 */
public final class CornerNotchShape extends OutlineShape {

	/**
	 * The notch stays below the top-left arc only while notchTop is at least cornerRadius; with 12
	 * dp and 8 dp there is 4 dp of straight edge between them.
	 */
	public static final float cornerRadius = Dp.constructor_impl((float) 8);
	public static final float notchWidth = Dp.constructor_impl((float) 8);
	public static final float notchHeight = Dp.constructor_impl((float) 8);
	public static final float notchTop = Dp.constructor_impl((float) 12);

	@Override
	public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
		Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
		Intrinsics.checkNotNullParameter(density, "density");
		Path path = AndroidPath_androidKt.Path();
		float cornerRadiusPx = density.toPx_0680j_4(cornerRadius);
		float notchWidthPx = density.toPx_0680j_4(notchWidth);
		float notchHeightPx = density.toPx_0680j_4(notchHeight);
		float notchTopPx = density.toPx_0680j_4(notchTop);
		path.reset();
		float leftArcCenterX = notchWidthPx + cornerRadiusPx;
		// Each arc uses a square of side 2 × cornerRadius centred one radius in from its corner;
		// starting at 180° with a 90° sweep traces the top-left corner from the left edge to the
		// top edge.
		path.arcTo(RectKt.Rect_3MmeM6k(OffsetKt.Offset(leftArcCenterX, cornerRadiusPx), cornerRadiusPx), 180.0f, 90.0f, false);
		path.lineTo(Size.getWidth_impl(size) - cornerRadiusPx, (float) 0);
		path.arcTo(RectKt.Rect_3MmeM6k(OffsetKt.Offset(Size.getWidth_impl(size) - cornerRadiusPx, cornerRadiusPx), cornerRadiusPx), 270.0f, 90.0f, false);
		path.lineTo(Size.getWidth_impl(size), Size.getHeight_impl(size) - cornerRadiusPx);
		path.arcTo(RectKt.Rect_3MmeM6k(OffsetKt.Offset(Size.getWidth_impl(size) - cornerRadiusPx, Size.getHeight_impl(size) - cornerRadiusPx), cornerRadiusPx), 0.0f, 90.0f, false);
		path.lineTo(leftArcCenterX, Size.getHeight_impl(size));
		path.arcTo(RectKt.Rect_3MmeM6k(OffsetKt.Offset(leftArcCenterX, Size.getHeight_impl(size) - cornerRadiusPx), cornerRadiusPx), 90.0f, 90.0f, false);
		path.lineTo(notchWidthPx, notchTopPx + notchHeightPx);
		// This is the tip of the notch, halfway down it: at density 2, notchTop is 24 px and
		// notchHeight 16 px, so the tip lands at (0, 32), between notch edges at y 24 and 40.
		path.lineTo((float) 0, (notchHeightPx / 2.0f) + notchTopPx);
		path.lineTo(notchWidthPx, notchTopPx);
		// This line ends where the first arc began, which closes the outline.
		path.lineTo(notchWidthPx, cornerRadiusPx);
		return new Outline.Generic(path);
	}
}
