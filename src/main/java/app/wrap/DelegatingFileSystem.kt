/*
 * Wraps another okio FileSystem and passes each operation through to it, changing two behaviours:
 * listings come back as sorted copies, and opening a sink first creates any absent ancestor
 * directories, outermost first. Existence checks inside sink go through this object's own
 * metadataOrNull, which also reaches the delegate.
 */
package app.wrap

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * A [FileSystem] that forwards every call to [delegate]. Listings are returned sorted, and
 * missing parent directories are created before a sink is opened.
 */
class DelegatingFileSystem(delegate: li.s_2) : FileSystem() {

  val delegate: FileSystem = delegate

  override fun canonicalize(path: Path): Path {
    return delegate.canonicalize(path)
  }

  override fun atomicMove(
    source: Path,
    target: Path,
  ) {
    delegate.atomicMove(source, target)
  }

  override fun delete(path: Path, mustExist: Boolean) {
    delegate.delete(path, mustExist)
  }

  override fun list(dir: Path): List<Path> {
    // Sorts a mutable copy, so the delegate's list is never reordered; paths sort by their natural
    // comparison.
    return delegate.list(dir).toMutableList().apply { sort() }
  }

  override fun listOrNull(dir: Path): List<Path>? {
    // A null from the delegate, meaning the directory can't be listed, comes back as null without
    // sorting.
    return delegate.listOrNull(dir)?.toMutableList()?.apply { sort() }
  }

  override fun metadataOrNull(path: Path): FileMetadata? {
    val details = delegate.metadataOrNull(path) ?: return null

    // Metadata without a symlink target is passed on unchanged.
    return details.symlinkTarget?.let { symlinkTarget ->
      details.copy(symlinkTarget = symlinkTarget)
    } ?: details
  }

  override fun openReadOnly(file: Path): FileHandle {
    return delegate.openReadOnly(file)
  }

  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
    return delegate.openReadWrite(file, mustCreate, mustExist)
  }

  override fun source(file: Path): Source {
    return delegate.source(file)
  }

  override fun sink(file: Path, mustCreate: Boolean): Sink {
    // Example: for a/b/c.txt with only a present, the walk queues a/b and stops at a; if a were
    // absent too, the queue becomes [a, a/b], since each createDirectory call makes only one
    // level.
    file.parent?.let { parentDir ->
      // collect the missing parent directories, outermost first, and create them in that order
      val dirsToCreate = ArrayDeque<Path>()
      var currentDir: Path? = parentDir
      while (currentDir != null && !exists(currentDir)) {
        dirsToCreate.addFirst(currentDir)
        currentDir = currentDir.parent
      }

      for (dir in dirsToCreate) {
        delegate.createDirectory(dir)
      }
    }
    // A file with no parent skips straight to here.
    return delegate.sink(file, mustCreate)
  }

  override fun appendingSink(file: Path, mustExist: Boolean): Sink {
    return delegate.appendingSink(file, mustExist)
  }

  override fun createDirectory(dir: Path, mustCreate: Boolean) {
    delegate.createDirectory(dir, mustCreate)
  }

  override fun createSymlink(source: Path, target: Path) {
    delegate.createSymlink(source, target)
  }

  internal fun describe(): String {
    // Gives this class's simple name followed by the delegate's string form in parentheses.
    return this::class.simpleName + "($delegate)"
  }

  override fun toString(): String {
    return describe()
  }
}
