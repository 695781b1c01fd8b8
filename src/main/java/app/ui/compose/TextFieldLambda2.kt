/*
 * Stores the arguments of a text field call and replays it as a (Composer, Int) -> Unit. Variant 0
 * calls CustomTextField with a String value, and variant 1 calls TextFieldWithValue with a
 * TextFieldValue. Both public constructors fill the same seventeen slots. invoke swaps value and
 * placeholder back for the String variant, so each callee receives its arguments in its
 * constructor's order.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The constructor is private, so variant is only ever 0 or 1 and always matches the casts invoke
 * applies to value and onValueChange.
 */
class TextFieldLambda2 private constructor(private val value: Any, private val onValueChange: Function1<*, Unit>, private val modifier: Modifier, private val fontSize: TextStyle, private val placeholder: String, private val content: (Composer, Int) -> Unit, private val elevation: Boolean, private val maxLines: Boolean, private val singleLine: Int, private val textStyle: VisualTransformation, private val keyboardOptions: KeyboardOptions, private val colors: TextFieldColors, private val contentDescription: Boolean, private val updateChangedFlags: Int, private val width: Int, private val size: Int, private val variant: Int) : (Composer, Int) -> Unit {

  /**
   * Variant 1 puts every argument in the slot of the same name.
   */
  constructor(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, fontSize: TextStyle, placeholder: String, content: (Composer, Int) -> Unit, elevation: Boolean, maxLines: Boolean, singleLine: Int, textStyle: VisualTransformation, keyboardOptions: KeyboardOptions, colors: TextFieldColors, contentDescription: Boolean, updateChangedFlags: Int, width: Int, size: Int) :
    this(value, onValueChange, modifier, fontSize, placeholder, content, elevation, maxLines, singleLine, textStyle, keyboardOptions, colors, contentDescription, updateChangedFlags, width, size, 1)

  // The String variant keeps its value in placeholder and its fifth argument in value
  constructor(value: String, onValueChange: (String) -> Unit, modifier: Modifier, fontSize: TextStyle, placeholder: String, content: (Composer, Int) -> Unit, elevation: Boolean, maxLines: Boolean, singleLine: Int, textStyle: VisualTransformation, keyboardOptions: KeyboardOptions, colors: TextFieldColors, contentDescription: Boolean, updateChangedFlags: Int, width: Int, size: Int) :
    this(placeholder, onValueChange, modifier, fontSize, value, content, elevation, maxLines, singleLine, textStyle, keyboardOptions, colors, contentDescription, updateChangedFlags, width, size, 0)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, p1: Int) {
    // The first flag word gets its lowest bit set before updateChangedFlags. width also goes
    // through updateChangedFlags but without that bit, size is passed raw, and p1 is not read.
    val y = RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags or 1)
    when (variant) {
      // Here placeholder holds the String value and value holds the placeholder text, which
      // restores the constructor's argument order.
      0 -> CustomTextField(
        placeholder,
        onValueChange as (String) -> Unit,
        modifier,
        fontSize,
        value as String,
        content,
        elevation,
        maxLines,
        singleLine,
        textStyle,
        keyboardOptions,
        colors,
        contentDescription,
        composer,
        y,
        RecomposeScopeImplKt.updateChangedFlags(width),
        size,
      )

      else -> TextFieldWithValue(
        value as TextFieldValue,
        onValueChange as (TextFieldValue) -> Unit,
        modifier,
        fontSize,
        placeholder,
        content,
        elevation,
        maxLines,
        singleLine,
        textStyle,
        keyboardOptions,
        colors,
        contentDescription,
        composer,
        y,
        RecomposeScopeImplKt.updateChangedFlags(width),
        size,
      )
    }
  }
}
