/*
 * A bold, centered text view serves as a group join button whose tint and label follow a
 * JoinButtonState. Callers pass a GroupRequestStatus to setRequestStatus, which maps it one-to-one
 * to a JoinButtonState and calls refreshAppearance; the constructor also calls refreshAppearance
 * so the initial NO_REQUEST state is drawn.
 */
package jp.co.oblato.fenleno.profile.group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import app.ui.AndroidExtensionsKt;

import app.profile.group.JoinButtonState;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;

import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class GroupActionButton extends AppCompatTextView {
    public JoinButtonState buttonState = JoinButtonState.NO_REQUEST;

    public GroupActionButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GroupActionButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        int[] iArr = {16842901};
        // Only one attribute is requested, so its value sits at index 0; when the layout does not
        // set it, getDimensionPixelSize returns the -1 default and that value goes on to
        // setTextSize.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, iArr);
        float dimensionPixelSize = (float) typedArray.getDimensionPixelSize(0, -1);
        // The TypedArray is recycled right after its single value is read and is not touched
        // afterwards.
        typedArray.recycle();
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
        setTextColor(-1);
        // This drawable gives the shape; refreshAppearance tints it per state, so the color comes
        // from the tint, not from the drawable.
        setBackgroundResource(R.drawable.bg_rounded_corner_rectangle_dark_4dp);
        refreshAppearance();
    }

    private final void setButtonState(JoinButtonState joinButtonState) {
        this.buttonState = joinButtonState;
        refreshAppearance();
    }

    public final void refreshAppearance() {
        int buttonColor;
        JoinButtonState state = this.buttonState;
        // Member and requested states both use grey_80; every other state, including NO_REQUEST,
        // takes the theme's colorPrimary.
        if (state == JoinButtonState.ALREADY_MEMBER || state == JoinButtonState.REQUESTED) {
            buttonColor = ContextCompat.getColor(getContext(), R.color.grey_80);
        } else {
            Context context = getContext();
            buttonColor = AndroidExtensionsKt.getThemeColor(android.R.attr.colorPrimary, context);
        }
        setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        setText(this.buttonState.getTextResId());
    }

    public final void setRequestStatus(GroupRequestStatus groupRequestStatus) {
        JoinButtonState joinButtonState;
        // A null status throws NullPointerException from the enum switch; the default branch only
        // runs for a GroupRequestStatus value not listed here.
        switch (groupRequestStatus) {
            case NO_REQUEST:
                joinButtonState = JoinButtonState.NO_REQUEST;
                break;
            case ALREADY_MEMBER:
                joinButtonState = JoinButtonState.ALREADY_MEMBER;
                break;
            case REQUESTED:
                joinButtonState = JoinButtonState.REQUESTED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        setButtonState(joinButtonState);
    }
}
