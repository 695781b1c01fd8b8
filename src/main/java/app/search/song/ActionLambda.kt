package app.search.song

import androidx.lifecycle.ViewModelStoreOwner
import app.user.RecommendedUsersFragment
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import search.ui.TagSearchFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import li.i0_2
import videoquality.VideoQualityUiState

/**
 * The kind decides both what target must be and what invoke does; a target of the wrong type for
 * its kind fails with a ClassCastException.
 */
class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    /**
     * Only kinds 0 and 1 reach here: kind 0 expects a SongsFragment and any other kind a
     * TagSearchFragment.
     */
    fun parentStoreOwner(): ViewModelStoreOwner = when (kind) {
        0 -> (target as SongsFragment).requireParentFragment()
        else -> (target as TagSearchFragment).requireParentFragment()
    }

    /**
     * Reached for kinds 2, 3 and 4; any kind other than 2 or 3 is treated as a
     * VideoQualitySettingsViewModel.
     */
    fun performAction() {
        when (kind) {
            2 -> (target as RecommendedUsersFragment).parentFragmentManager.popBackStack()
            3 -> (target as BlockUsersViewModel).loadBlockedUsers()
            else -> {
                val model = target as VideoQualitySettingsViewModel
                // Assigning a copy puts a new instance into the state; the cast fails if the state
                // currently holds null.
                model.state.value = (model.state.value as VideoQualityUiState).copy(dialog = Unit)
            }
        }
    }

    /**
     * Kinds 2 to 4 always return Unit; kinds above 8 fall through to createList.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1 -> parentStoreOwner()
        2, 3, 4 -> {
            performAction()
            Unit
        }
        5 -> pf.m_2.C(target as Array<Any?>)
        6 -> target
        7 -> {
            val serializer = target as qh.d
            val descriptor = t0.a_2.N(
                "kotlinx.serialization.Polymorphic",
                rh.c.a,
                arrayOf<rh.g_2>(),
                fh.k_2(serializer, 4)
            )
            rh.b(descriptor, serializer.a)
        }
        8 -> {
            val descriptor = target as rh.h_2
            t0.a_2.Z(descriptor, descriptor.k)
        }
        else -> createList()
    }

    fun createList(): List<*> = when (kind) {
        // Throws a NullPointerException when e is null.
        9 -> (target as di.i_2).e!!.a().map { it as X509Certificate }
        else -> {
            val loader = target as ClassLoader
            // Resources found under the empty name are class path roots; only directory roots with
            // the file protocol are kept.
            val fileRoots = Collections.list(loader.getResources(""))
                .mapNotNull { resource ->
                    when (resource.protocol) {
                        "file" -> Pair(li.l_2.a, yh.n_2.m(File(resource.toURI())))
                        else -> null
                    }
                }
            // Each manifest marks one jar. For "jar:file:/a.jar!/META-INF/MANIFEST.MF",
            // substring(4, jarIndex) drops "jar:" and leaves "file:/a.jar".
            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull { mf ->
                    val mfurl = mf.toString()
                    when {
                        !fh.o_2.L0(
                            mfurl,
                            "jar:file:",
                            false
                        ) -> null

                        else -> fh.o_2.w0(
                            mfurl,
                            "!",
                            6
                        ).let { jarIndex ->
                            when (jarIndex) {
                                -1 -> null
                                else -> yh.n_2.m(File(URI.create(mfurl.substring(4, jarIndex))))
                                    .let { archivePath ->
                                        val fileSystem = li.l_2.a
                                        val predicate = hh.u_2.y
                                        // use closes the archive handle once its directory is
                                        // read; only the path and the entries are kept.
                                        val zipFileSystem = fileSystem.j(archivePath).use { zip ->
                                            // 末尾から中央ディレクトリ終端レコードを探す
                                            var scanOffset = zip.g() - 22
                                            if (scanOffset < 0L) {
                                                throw IOException("not a zip: size=" + zip.g())
                                            }
                                            // The trailing zip comment is at most 65535 bytes, so
                                            // the record cannot start further back than this.
                                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                            var record: mi.a_2
                                            var commentByteCount: Int
                                            while (true) {
                                                val source = q1.j_2.j(zip.h(scanOffset))
                                                try {
                                                    // 101010256 is the end of central directory
                                                    // signature.
                                                    if (source.E() == 101010256) {
                                                        val diskNumber = source.g().toInt() and 0xffff
                                                        val diskWithCentralDir = source.g().toInt() and 0xffff
                                                        val entryCount = (source.g().toInt() and 0xffff).toLong()
                                                        val totalEntryCount = (source.g().toInt() and 0xffff).toLong()
                                                        // Archives split over several disks are rejected.
                                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        // Skips the 4-byte central directory size.
                                                        source.skip(4L)
                                                        // The offset is an unsigned 32-bit value; masking
                                                        // keeps it from turning negative as a Long.
                                                        val centralDirectoryOffset = source.E().toLong() and 0xffffffffL
                                                        commentByteCount = source.g().toInt() and 0xffff
                                                        record = mi.a_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                        // Skips past the comment bytes.
                                                        source.h(commentByteCount.toLong())
                                                        break
                                                    }
                                                } finally {
                                                    source.close()
                                                }
                                                // Moves back one byte and tries again until the
                                                // signature matches.
                                                scanOffset--
                                                if (scanOffset < stopOffset) {
                                                    throw IOException("not a zip: end of central directory signature not found")
                                                }
                                            }
                                            // ZIP64 の場合はレコードを読み直す
                                            val zip64LocatorOffset = scanOffset - 20
                                            if (zip64LocatorOffset > 0L) {
                                                q1.j_2.j(zip.h(zip64LocatorOffset)).use { locator ->
                                                    if (locator.E() == 117853008) {
                                                        val diskWithCentralDir = locator.E()
                                                        val zip64EocdRecordOffset = locator.p()
                                                        // The locator's disk total must be 1.
                                                        if (locator.E() != 1 || diskWithCentralDir != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        q1.j_2.j(zip.h(zip64EocdRecordOffset)).use { zip64Eocd ->
                                                            val signature = zip64Eocd.E()
                                                            if (signature != 101075792) {
                                                                throw IOException(
                                                                    "bad zip: expected " + t0.a_2.W(101075792) +
                                                                            " but was " + t0.a_2.W(signature)
                                                                )
                                                            }
                                                            // Skips the 8-byte record size and the two 2-byte
                                                            // version fields.
                                                            zip64Eocd.skip(12L)
                                                            val diskNumber = zip64Eocd.E()
                                                            val diskWithCentralDirStart = zip64Eocd.E()
                                                            val entryCount = zip64Eocd.p()
                                                            // The entry count on this disk must equal the total.
                                                            if (entryCount != zip64Eocd.p() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                                throw IOException("unsupported zip: spanned")
                                                            }
                                                            // Skips the 8-byte central directory size.
                                                            zip64Eocd.skip(8L)
                                                            val centralDirectoryOffset = zip64Eocd.p()
                                                            // The comment length still comes from the 32-bit
                                                            // record.
                                                            record = mi.a_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                        }
                                                    }
                                                }
                                            }
                                            // 中央ディレクトリのエントリを読む
                                            val centralDirectoryOffset = record.b
                                            val entries = ArrayList<mi.d>()
                                            q1.j_2.j(zip.h(centralDirectoryOffset)).use { source ->
                                                for (index in 0L until record.a) {
                                                    val entry = t0.a_2.c0(source)
                                                    // Every local header must lie before the central
                                                    // directory.
                                                    if (entry.g >= centralDirectoryOffset) {
                                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                                    }
                                                    // Only entries accepted by the predicate are kept.
                                                    if (predicate.invoke(entry) as Boolean) {
                                                        entries.add(entry)
                                                    }
                                                }
                                            }
                                            i0_2(archivePath, fileSystem, t0.a_2.M(entries))
                                        }
                                        Pair(zipFileSystem, mi.c.c)
                                    }
                            }
                        }
                    }
                }
            // Combines the jar roots with the directory roots.
            mg.w_2.L0(jarRoots, fileRoots)
        }
    }
}
