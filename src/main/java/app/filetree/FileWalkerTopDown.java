/*
 * Yields a directory first, then its direct children one per call, then null. The first call
 * returns the directory and the second lists its children, so listing happens only after the
 * directory itself is handed out; later calls read the array through childIndex.
 */
package app.filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileWalkerTopDown extends DirectoryEntry {

    public final FileTreeIterator walker;

    public FileWalkerTopDown(FileTreeIterator walker, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");

        this.walker = walker;
    }

    public File[] children;

    public boolean rootVisited;

    public int childIndex;

    @Override
    public final File nextFile() {
        File root = this.root;
        FileTreeIterator walker = this.walker;
        // the directory itself comes before its children
        if (!rootVisited) {
            walker.config.getClass();

            rootVisited = true;
            return root;
        } else {
            File[] _children;
            boolean exhausted;
            // Children were listed on an earlier call: return the next one, or null once
            // childIndex reaches the array length.
            if (children != null) {
                childrenDone: {
                    indexCheck: {
                        int _childIndex = childIndex;
                        _children = children;
                        Intrinsics.checkNotNull(_children);
                        if (_childIndex < _children.length) {
                            exhausted = false;
                            break indexCheck;
                        }

                        exhausted = true;
                    }

                    if (exhausted) {
                        break childrenDone;
                    }

                    _children = children;
                    Intrinsics.checkNotNull(_children);
                    int i = childIndex++;
                    File child = ((File[]) _children)[i];
                    return child;
                }

                walker.config.getClass();

                return null;
            } else {
                if (children == null) {
                    children = root.listFiles();
                    if (children == null) {
                        walker.config.getClass();
                    }

                    _children = children;
                    // A null listing, from a non-directory or an I/O error, leaves children null,
                    // and the FileTreeIterator pops this entry on that null.
                    if (_children == null) {
                        walker.config.getClass();

                        return null;
                    }

                    Intrinsics.checkNotNull(_children);
                    // An empty directory has no index 0 to read, so it ends right after the
                    // directory itself.
                    if (_children.length == 0) {
                        walker.config.getClass();

                        return null;
                    }
                }

                // Example: for children a and b, successive calls return the directory, a, b, then
                // null; this branch hands out a at index 0.
                _children = children;
                Intrinsics.checkNotNull(_children);
                int i = childIndex++;
                File child = ((File[]) _children)[i];
                return child;
            }
        }
    }
}
