/*
 * Packs the arguments of one of four composable calls into a single (Composer, Int) -> Unit object
 * and replays that call when invoked. Each public constructor stores its arguments in the ten
 * shared slots in its own order and tags them with a variant from 0 to 3. invoke casts the slots
 * back and calls Button, CheckboxListItemContent, SelectionGroupItem or SelectionGroupRow with the
 * arguments in that constructor's order. The slot names do not describe what they hold.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.selection.SelectionGroup
import app.ui.selection.SelectionGroupItem
import app.ui.selection.SelectionGroupRow

/**
 * The constructor is private, so only the public constructors below can set variant, which keeps
 * each variant paired with the slot types its branch casts to. In all four, modifier holds the
 * Modifier, colors holds the Boolean and enabled holds the last function argument.
 */
class ComposeContentLambda2 private constructor(private val onClick: Any?, private val modifier: Modifier, private val enabled: Function<*>, private val colors: Boolean, private val content: Any?, private val contentPadding: Any?, private val content2: Any?, private val variant: Int, private val updateChangedFlags: Int, private val updateChangedFlags2: Int) : (Composer, Int) -> Unit {

  /**
   * Variant 2 stores scope in onClick, group in content, value in contentPadding and label in
   * content2.
   */
  constructor(scope: LazyItemScope, group: SelectionGroup, value: Any?, modifier: Modifier, label: Int?, selected: Boolean, itemContent: Function4<*, *, *, *, *>, updateChangedFlags: Int, updateChangedFlags2: Int) :
    this(scope, modifier, itemContent, selected, group, value, label, 2, updateChangedFlags, updateChangedFlags2)

  /**
   * Variant 3 stores group in onClick, value in content, rowModifier in contentPadding and label
   * in content2.
   */
  constructor(group: SelectionGroup, value: Any?, modifier: Modifier, rowModifier: Modifier, selected: Boolean, label: Int?, itemContent: Function4<*, *, *, *, *>, updateChangedFlags: Int, updateChangedFlags2: Int) :
    this(group, modifier, itemContent, selected, value, rowModifier, label, 3, updateChangedFlags, updateChangedFlags2)

  constructor(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, contentPadding: PaddingValues, content: Function3<*, *, *, *>, updateChangedFlags: Int, updateChangedFlags2: Int) :
    this(onClick, modifier, content, enabled, shape, colors, contentPadding, 0, updateChangedFlags, updateChangedFlags2)

  constructor(title: (Composer, Int) -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, supportingContent: (Composer, Int) -> Unit, leadingContent: (Composer, Int) -> Unit, trailingContent: (Composer, Int) -> Unit, updateChangedFlags: Int, updateChangedFlags2: Int) :
    this(title, modifier, trailingContent, checked, onCheckedChange, supportingContent, leadingContent, 1, updateChangedFlags, updateChangedFlags2)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, p1: Int) {
    // The first flag word gets its lowest bit set before updateChangedFlags. The second word is
    // passed unchanged, and p1 is never read.
    val y = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags or 1)

    // Any variant other than 0, 1 or 2 takes the SelectionGroupRow branch, and only the third
    // public constructor sets 3.
    when (variant) {
      0 -> Button(
        onClick as () -> Unit,
        modifier,
        colors,
        content as Shape,
        contentPadding as ButtonColors,
        content2 as PaddingValues,
        enabled as Function3<RowScope, Composer, Int, Unit>,
        composer,
        y,
        updateChangedFlags2,
      )

      1 -> CheckboxListItemContent(
        onClick as (Composer, Int) -> Unit,
        colors,
        content as (Boolean) -> Unit,
        modifier,
        contentPadding as (Composer, Int) -> Unit,
        content2 as (Composer, Int) -> Unit,
        enabled as (Composer, Int) -> Unit,
        composer,
        y,
        updateChangedFlags2,
      )

      2 -> SelectionGroupItem(
        onClick as LazyItemScope,
        content as SelectionGroup,
        contentPadding,
        modifier,
        content2 as Int?,
        colors,
        enabled as Function4<Any?, Any?, Composer, Int, Unit>,
        composer,
        y,
        updateChangedFlags2,
      )

      else -> SelectionGroupRow(
        onClick as SelectionGroup,
        content,
        modifier,
        contentPadding as Modifier,
        colors,
        content2 as Int?,
        enabled as Function4<Any?, Any?, Composer, Int, Unit>,
        composer,
        y,
        updateChangedFlags2,
      )
    }
  }
}
