/*
 * Text view that applies a line height taken from styles whenever the
 * textAppearanceLineHeightEnabled theme attribute allows it; that attribute is true by default. At
 * construction it looks for a line height in the view's own attributes and, only if none is found,
 * in the text appearance those attributes name. setTextAppearance reapplies the line height from
 * each new appearance. applyLineHeight holds the shared lookup and leaves the line height
 * unchanged when the style has none.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.coroutine.CoroutineLauncher;
import app.style.LineHeightStyleable;
import resources.AttributeResolver;
import resources.DimensionResolver;

import jp.co.oblato.fenleno.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(CoroutineLauncher.wrapWithTheme(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        // getContext returns the wrapped context passed to super, so theme lookups here see that
        // wrapping.
        Context context2 = getContext();
        if (AttributeResolver.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            boolean foundLineHeight = false;

            int[] textLineHeightAttrs = {
                1, 2
            };

            TypedArray ta = theme.obtainStyledAttributes(attrs, LineHeightStyleable.ATTRS, android.R.attr.textViewStyle, 0);
            int lineHeight = -1;
            // Indices 1 and 2 are tried in order, and the loop stops at the first value of zero or
            // more; for example, -1 and then 24 gives 24.
            for (int i = 0; i < textLineHeightAttrs.length && lineHeight < 0; i++) {
                lineHeight = DimensionResolver.resolveDimension(context2, ta, textLineHeightAttrs[i], -1);
            }
            ta.recycle();
            if (lineHeight != -1) {
                foundLineHeight = true;
            }

            if (!foundLineHeight) {
                ta = theme.obtainStyledAttributes(attrs, LineHeightStyleable.ATTRS, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance style id, and -1 means none was set.
                int textAppearanceId = ta.getResourceId(0, -1);
                ta.recycle();
                if (textAppearanceId != -1) {
                    applyLineHeight(theme, textAppearanceId);
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        // super runs first, so the new appearance is applied before its own line height replaces
        // the current one.
        super.setTextAppearance(context, resid);

        if (AttributeResolver.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), resid);
        }
    }

    public final void applyLineHeight(Resources.Theme theme, int resId) {
        TypedArray ta = theme.obtainStyledAttributes(resId, LineHeightStyleable.STYLE_ATTRS);
        Context context = getContext();

        int[] textLineHeightAttrs = {
            1, 2
        };

        int lineHeight = -1;
        for (int i = 0; i < textLineHeightAttrs.length && lineHeight < 0; i++) {
            lineHeight = DimensionResolver.resolveDimension(context, ta, textLineHeightAttrs[i], -1);
        }
        ta.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
