package jp.co.oblato.fenleno.editprofile

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the device's native image decoder (ImageDecoder), whose file-descriptor sources Robolectric's
 * host graphics can't open: a picture that the app names by its content-resolver URI is decoded through
 * BitmapFactory; the rest stays with Robolectric's own shadow. Where the host draws natively (the start's
 * screenshot), Robolectric's native decoder stays in place, as this one would give legacy bitmaps.
 */
@Implements(ImageDecoder::class, shadowPicker = ShadowStreamImageDecoder.Picker::class)
class ShadowStreamImageDecoder : org.robolectric.shadows.ShadowImageDecoder() {
    class Picker : org.robolectric.shadows.GraphicsShadowPicker<Any>(
        ShadowStreamImageDecoder::class.java, org.robolectric.shadows.ShadowNativeImageDecoder::class.java)

    companion object {
        @JvmStatic
        @Implementation
        fun decodeBitmap(source: ImageDecoder.Source): Bitmap {
            fun field(name: String) = source.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(source)
            val resolver = field("mResolver") as ContentResolver
            return resolver.openInputStream(field("mUri") as Uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }
}
