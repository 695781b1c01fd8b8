/*
 * Draws the background of an audio-only grid cell inside a BoxWithConstraints: a full-size radial
 * gradient, then a circular cropped image whose size is taken from the box height. The box's
 * constraints drive both layers, so they resize together.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.image.BitmapFrame
import app.theme.AppColors
import kotlin.jvm.internal.Lambda

/**
 * Content of the audio-only grid cell background: a radial gradient filling the box
 * and a circular, cropped image sized to the box height minus 32dp.
 */
class AudioOnlyBackgroundLambda(val fullImageLabel: String, val intA: Int) :
    Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(box: BoxWithConstraintsScope, p1: Composer, p2: Int) {
        var mask = p2
        // The low three flag bits (mask 0xE) describe the box; if the caller left them unset, the
        // composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((mask and 0x0000000E) == 0) mask = mask or if (p1.changed(box)) 0x00000004 else 0x00000002
        // Skipping needs the masked bits to equal 0x12, for example p2 = 0x10 with an unchanged
        // box, and the composer must also be in skipping mode.
        if ((mask and 0x0000005B) == 0x00000012 && p1.skipping) { p1.skipToGroupEnd(); return }
        
        // Trace start and the end below are both guarded by the same check, so they stay paired.
        if (isTraceInProgress()) traceEventStart(-1342851806, p2, -1, "jp.co.oblato.fenleno.core.ui.compose.GridCellBackgroundAudioOnlyImage.<anonymous> (MovieGridCell.kt:208)")
        // The gradient radius is the box height in pixels.
        Box(modifier = Modifier.background(Brush.radialGradient(colors = AppColors.gradient2, radius = p1.consume(LocalDensity).run { box.maxHeight.toPx() })).fillMaxSize())
        // The image side is the box height minus 32dp, so a 120dp cell gets an 88dp circle; intA's
        // 0xE bits are merged into the changed flags.
        BitmapFrame(this.fullImageLabel, Modifier.clip(CircleShape).requiredSize(box.maxHeight - 32.dp), null, contentScale = ContentScale.Crop, composer = p1, changed = 0x00180030 or (this.intA and 0x0000000E), default = 0x000003B8)
        if (isTraceInProgress()) traceEventEnd()
    }
}
