package jp.co.oblato.fenleno

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Host stand-in for the device's MediaStore ("media"), in place of Robolectric's fake, which throws where a device
 * deletes no rows (the export screen clears its temp videos as it opens). It answers the export as a device does: no
 * temp videos to clear, and a new row for each saved movie, whose bytes go to a file of its own in the device's Movies
 * folder (the row's number, the folder's next). HostTestRunner registers it for each start.
 */
class DeviceMediaStore : ContentProvider() {
    private fun movies() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, movies().list()!!.size + 1L).also { File(movies(), "${it.lastPathSegment}.mp4").createNewFile() }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(movies(), "${uri.lastPathSegment}.mp4"), ParcelFileDescriptor.parseMode(mode))
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
