/*
 * Shows a tag as a bold, white, 15sp label with a dark shadow, touch feedback and small padding,
 * and hands clicks to a ClickDispatcher. The HiltTextView constructor fills coreNavigator before
 * this constructor's body runs, and getCoreNavigator throws if it is still null. setTag stores the
 * raw text and displays it through the format_tag string.
 */
package app.hilt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.navigation.CoreNavigator;
import kotlin.jvm.internal.Intrinsics;

import app.ui.AndroidExtensionsKt;

import clicks.ClickDispatcher;

import jp.co.oblato.fenleno.R;

public final class TagTextView extends HiltTextView {

    public CoreNavigator coreNavigator;
    public String tag;

    public TagTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
        setTextColor(Color.WHITE);
        setShadowLayer(3f, 0f, 1f, ContextCompat.getColor(context, R.color.black_transparent_b3));
        // Resolves the theme's selectableItemBackground for touch feedback; 0 is used if the
        // attribute is missing, and recycle releases the array.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{ androidx.appcompat.R.attr.selectableItemBackground });
        setBackgroundResource(typedArray.getResourceId(0, 0));
        typedArray.recycle();
        // Converts 2dp of vertical padding and 8dp of horizontal padding into pixels for this
        // display.
        int pxVertical = AndroidExtensionsKt.dpToPx(2, context);
        int pxHorizontal = AndroidExtensionsKt.dpToPx(8, context);
        setPadding(pxHorizontal, pxVertical, pxHorizontal, pxVertical);
        // Clicks go to a ClickDispatcher that is given 4, this view and the context.
        setOnClickListener(new ClickDispatcher(4, this, context));
    }

    /** 表示するタグを設定します。 */
    public void setTag(String text) {
        // A null text is ignored, so the previous tag and the shown text stay as they are.
        if (text == null) {
            return;
        }
        tag = text;
        String textFormat = getContext().getString(R.string.format_tag);
        // format_tag must hold a placeholder for the one argument; a second placeholder would make
        // String.format throw MissingFormatArgumentException.
        setText(String.format(textFormat, text));
    }

    public String getTagText() {
        return tag;
    }

    public final void setCoreNavigator(CoreNavigator coreNavigator) {
        this.coreNavigator = coreNavigator;
    }

    public final CoreNavigator getCoreNavigator() {
        if (coreNavigator == null) {
            // Throws UninitializedPropertyAccessException when injection has not set the field, so
            // the throw null line below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("coreNavigator");
            throw null;
        }
        return coreNavigator;
    }
}
