/*
 * Holds the shared drawing parameters of a shape drawable: appearance model, elevation overlay,
 * scale, tints, alpha, shadow settings, elevation, translation, paint style and padding.
 * newDrawable hands this state object to a new ShapeDrawable, and the copy constructor produces a
 * separate state.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import overlay.ElevationOverlay;

public class ShapeState extends Drawable.ConstantState {
  public ShapeAppearanceModel shapeAppearance;
  public ElevationOverlay elevationOverlay;
  public float interpolation;
  public float scaleX = 1.0F;
  public float scaleY = 1.0F;
  public ColorStateList fillTintList = null;
  public ColorStateList strokeTintList = null;
  public ColorStateList tintList = null;
  public ColorStateList backgroundTintList = null;
  public PorterDuff.Mode tintMode;

  public int alpha;
  public boolean hasShadow;
  public int shadowOffsetX;
  public int shadowOffsetY;
  public int shadowRadius;
  public int shadowColor;
  public float elevation;
  public float translationX;
  public float translationY;
  public Paint.Style paintStyle;
  public Rect padding;

  /**
   * Starts at full alpha 255, SRC_IN tinting, fill-and-stroke painting, no shadow and no padding;
   * interpolation stays at its field default of 0.
   */
  public ShapeState(ShapeAppearanceModel shapeAppearanceModel) {
    tintMode = PorterDuff.Mode.SRC_IN;
    padding = null;
    alpha = 255;
    elevation = 0.0F;
    translationX = 0.0F;
    translationY = 0.0F;
    shadowOffsetX = 0;
    shadowOffsetY = 0;
    shadowRadius = 0;
    shadowColor = 0;
    hasShadow = false;
    paintStyle = Paint.Style.FILL_AND_STROKE;
    shapeAppearance = shapeAppearanceModel;
    elevationOverlay = null;
  }

  /**
   * The defaults are set first and then overwritten by every field of orig. Appearance model,
   * overlay and color lists are shared references, while padding gets a new Rect so changes to it
   * stay local to this copy.
   */
  public ShapeState(ShapeState orig) {
    this.tintMode = PorterDuff.Mode.SRC_IN;
    this.padding = null;
    this.alpha = 255;
    this.elevation = 0.0F;
    this.translationX = 0.0F;
    this.translationY = 0.0F;
    this.shadowOffsetX = 0;
    this.shadowOffsetY = 0;
    this.shadowRadius = 0;
    this.shadowColor = 0;
    this.hasShadow = false;
    this.paintStyle = Paint.Style.FILL_AND_STROKE;
    this.shapeAppearance = orig.shapeAppearance;
    this.elevationOverlay = orig.elevationOverlay;
    this.interpolation = orig.interpolation;
    this.fillTintList = orig.fillTintList;
    this.strokeTintList = orig.strokeTintList;
    this.tintMode = orig.tintMode;
    this.backgroundTintList = orig.backgroundTintList;
    this.alpha = orig.alpha;
    this.scaleX = orig.scaleX;
    this.shadowRadius = orig.shadowRadius;
    this.shadowOffsetX = orig.shadowOffsetX;
    this.hasShadow = orig.hasShadow;
    this.scaleY = orig.scaleY;
    this.elevation = orig.elevation;
    this.translationX = orig.translationX;
    this.translationY = orig.translationY;
    this.shadowOffsetY = orig.shadowOffsetY;
    this.shadowColor = orig.shadowColor;
    this.tintList = orig.tintList;
    this.paintStyle = orig.paintStyle;
    if (orig.padding != null) {
      this.padding = new Rect(orig.padding);
    }
  }

  @Override
  public final int getChangingConfigurations() {
    // Reports no configuration changes that this state depends on.
    return 0;
  }

  @Override
  public Drawable newDrawable() {
    // The new drawable is handed this state object itself and is not yet mutated.
    ShapeDrawable drawable = new ShapeDrawable(this);
    drawable.mutated = false;
    return drawable;
  }
}
