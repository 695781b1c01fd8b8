package app.comments

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats

/**
 * A Shape whose outline a Java subclass draws: javac can't override Shape.createOutline under its
 * mangled JVM name, so this hands it on with the size as its packed value.
 */
abstract class OutlineShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        createOutline_Pq9zytI(packFloats(size.width, size.height), layoutDirection, density)

    abstract fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: Density): Outline
}
