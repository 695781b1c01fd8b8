/*
 * Yields a directory's direct children one per call, then the directory itself, then null. The
 * child array is listed once on first use and read through childIndex; the FileTreeIterator
 * decides which children to descend into.
 */
package app.filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileWalkerBottomUp extends DirectoryEntry {

    public final FileTreeIterator walker;

    public FileWalkerBottomUp(FileTreeIterator walker, File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");

        this.walker = walker;
    }

    public File[] children;

    public int childIndex;

    public boolean childrenListed;

    public boolean rootVisited;

    @Override
    public final File nextFile() {
        File root = this.root;
        FileTreeIterator walker = this.walker;
        if (!childrenListed) {
            if (children == null) {
                walker.config.getClass();

                children = root.listFiles();
                // listFiles gives null when the path is not a directory or an I/O error occurs;
                // marking the listing done skips straight to returning the directory.
                if (children == null) {
                    walker.config.getClass();

                    childrenListed = true;
                }
            }
            File[] cs = children;
            if (cs != null) {
                int index = childIndex;
                Intrinsics.checkNotNull(cs);
                // Example: for children a and b, successive calls return a, b, the directory, then
                // null.
                if (index < cs.length) {
                    File[] files = children;
                    Intrinsics.checkNotNull(files);
                    int i = childIndex++;
                    File child = files[i];
                    return child;
                }
            }
        }

        // the directory itself comes after its children
        if (!rootVisited) {
            rootVisited = true;
            return root;
        } else {
            walker.config.getClass();

            return null;
        }
    }
}
