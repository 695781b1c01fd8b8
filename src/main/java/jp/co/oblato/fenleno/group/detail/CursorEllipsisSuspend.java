/*
 * Coroutine body that runs once over a captured text layout, sizes and states. It returns early
 * unless the text is collapsed, every size is known and the last allowed line is ellipsized. It
 * then steps back from the end of that line until the cursor leaves room for the container. The
 * cursor offset and the kept text prefix are written into the captured states. invoke builds a
 * fresh copy through create and runs invokeSuspend at once, which never suspends.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntSize;

import continuation.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import lambda.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import suspension.CoroutineSingletons;

/**
 * Finds where the last visible line is cut off so that the ellipsis can be placed
 * at the cursor position and the visible part of the text can be stored.
 */
public final class CursorEllipsisSuspend extends SuspendLambda implements Function2 {
    public final int $maxLines;
    public final Integer $maxWidth;
    public final TextLayoutResult $textLayout;
    public final IntSize $containerSize;
    public final MutableState<Offset> $cursorOffset;
    public final String $text;
    public final MutableState<Boolean> $collapsed;
    public final MutableState<String> $ellipsisText;

    public CursorEllipsisSuspend(int i, Integer num, TextLayoutResult textLayoutResult, IntSize intSize, MutableState<Offset> mutableState, String str, MutableState<Boolean> mutableState2, MutableState<String> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$maxLines = i;
        this.$maxWidth = num;
        this.$textLayout = textLayoutResult;
        this.$containerSize = intSize;
        this.$cursorOffset = mutableState;
        this.$text = str;
        this.$collapsed = mutableState2;
        this.$ellipsisText = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CursorEllipsisSuspend(this.$maxLines, this.$maxWidth, this.$textLayout, this.$containerSize, this.$cursorOffset, this.$text, this.$collapsed, this.$ellipsisText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The result of invokeSuspend, always Unit here, is returned directly.
        return ((CursorEllipsisSuspend) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.$maxLines - 1;
        if (ExpandableTextKt.isExpanded(this.$collapsed)) {
            return Unit.INSTANCE;
        }
        Integer maxWidth = this.$maxWidth;
        if (maxWidth == null) {
            return Unit.INSTANCE;
        }
        TextLayoutResult textLayout = this.$textLayout;
        if (textLayout == null) {
            return Unit.INSTANCE;
        }
        IntSize containerSize = this.$containerSize;
        if (containerSize == null) {
            return Unit.INSTANCE;
        }
        // Only a layout with exactly maxLines lines whose last line is ellipsized is processed.
        // Otherwise the states are left unchanged.
        if (this.$maxLines != textLayout.getLineCount() || !textLayout.isLineEllipsized(i)) {
            return Unit.INSTANCE;
        }
        // The extra 1 is removed by the first decrement, so the search starts at the visible end
        // of the last line.
        int offset = 1 + textLayout.getLineEnd(i, true);
        Rect cursorRect;
        do {
            offset--;
            cursorRect = textLayout.getCursorRect(offset);
            if (offset < 0) {
                break;
            }
        } while (cursorRect.getLeft() > Math.max(0, maxWidth.intValue() - IntSize.getWidth_impl(containerSize.unbox_impl())));
        // The y value is the cursor's bottom minus the container height, which lines the
        // container's bottom up with the line's bottom.
        this.$cursorOffset.setValue(Offset.box_impl(OffsetKt.Offset(cursorRect.getLeft(), cursorRect.getBottom() - IntSize.getHeight_impl(containerSize.unbox_impl()))));
        // The offset is clamped to [0, text length] so the substring bounds stay valid.
        String substring = this.$text.substring(0, Math.min(Math.max(0, offset), this.$text.length()));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        MutableState<String> mutableState = this.$ellipsisText;
        mutableState.setValue(substring);
        return Unit.INSTANCE;
    }
}
