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
 * BitmapFactory; the rest stays with Robolectric's own shadow.
 */
@Implements(ImageDecoder::class)
class ShadowStreamImageDecoder : org.robolectric.shadows.ShadowImageDecoder() {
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
