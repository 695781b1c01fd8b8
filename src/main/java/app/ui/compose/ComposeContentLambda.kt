/*
 * Adapts one three-argument function object to two Compose content slots, picked by the flag each
 * constructor sets. Both modes keep their inputs in the same untyped fields, so invoke casts them
 * back according to that flag.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.datepicker.DatePickerText
import kotlin.jvm.internal.Lambda

// Mode 0: text field decoration box drawing a placeholder; mode 1: date picker dialog content.
@OptIn(ExperimentalMaterial3Api::class)
class ComposeContentLambda : Lambda<Unit>, (Any?, Any?, Any?) -> Unit {
    /**
     * 1 selects the date picker path and 0 the placeholder path; any value other than 0 also takes
     * the picker path.
     */
    val isNull: Int
    val key: String
    /**
     * Holds a DatePickerState or a nullable label, depending on the constructor.
     */
    val state1: Any?
    val settings: Any
    /**
     * Passed to DatePickerText as its second argument in picker mode; placeholder mode stores it
     * but never reads it.
     */
    val noRefresh: Int

    /**
     * The 3 given to the superclass is the arity, which matches the three invoke parameters.
     */
    constructor(state: DatePickerState, settings: (Long) -> Boolean, noRefresh: Int, key: String) : super(3) {
        this.isNull = 1
        this.key = key
        this.state1 = state
        this.settings = settings
        this.noRefresh = noRefresh
    }

    constructor(key: String, label: String?, textStyle: TextStyle, isExpanded: Int) : super(3) {
        this.isNull = 0
        this.key = key
        state1 = label
        settings = textStyle
        noRefresh = isExpanded
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (isNull) {
            0 -> {
                p1 as @Composable () -> Unit
                val label = state1 as String?
                val textStyle = settings as TextStyle

                Box(
                    modifier = Modifier,
                ) {
                    // The label shows only while key is empty: key "" with label "Name" draws the
                    // hint. It is drawn before p1, so the inner content sits above it in the Box.
                    if (key.isEmpty() && label != null) {
                        Text(
                            text = label,
                            style = textStyle.copy(color = Color(0x80FFFFFF))
                        )
                    }
                    p1.invoke()
                }
            }
            else -> {
                p1 as ColumnScope
                with(p1) {
                    // remember keeps one formatter across recompositions.
                    val formatter = remember {
                        DatePickerFormatter(
                            selectedDateSkeleton = "yyyy/M/d"
                        )
                    }
                    val state = state1 as DatePickerState
                    val function = settings as (Long) -> Boolean
                    DatePicker(
                        state = state,
                        dateFormatter = formatter,
                        dateValidator = function,
                        title = DatePickerText(key, noRefresh),
                    )
                }
            }
        }
    }
}
