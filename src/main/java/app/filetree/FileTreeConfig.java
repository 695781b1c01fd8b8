/*
 * Holds a walk's root and direction with no depth limit; each iterator() call starts a new
 * FileTreeIterator over this configuration.
 */
package app.filetree;

import eh.j_2;

import java.io.File;
import java.util.Iterator;

public final class FileTreeConfig implements j_2 {

    public final WalkDirection direction;

    public final File root;

    public final int maxDepth;

    public FileTreeConfig(File root, WalkDirection direction) {
        this.root = root;
        this.direction = direction;
        maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
