/*
 * Walks a file tree depth-first using a stack of entries that each hand out one file per call. a()
 * pops entries that return null and pushes a walker for each subdirectory it meets, and that
 * walker then yields the subdirectory in its own order. A found file goes into b_2 with a set to
 * k0_2.Ready; an empty stack sets a to k0_2.Done.
 */
package app.filetree;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import mg.c;
import mg.k0_2;

public final class FileTreeIterator extends c {

    public final app.filetree.FileTreeConfig config;

    public FileTreeIterator(FileTreeConfig config) {
        // Set first, because createWalker below reads config.direction.
        this.config = config;
        ArrayDeque topEntry = stack;
        File root = config.root;
        if (root.isDirectory()) {
            topEntry.push(createWalker(root));
        } else if (root.isFile()) {
            topEntry.push(new SingleFileEntry(root));
        } else {
            // A root that is neither a directory nor a file yields nothing.
            a = k0_2.Done;
        }
    }

    /**
     * Initializers run before the constructor body, so the constructor can push onto this deque.
     */
    public final ArrayDeque stack = new ArrayDeque();

    @Override
    public final void a() {

        File file;
        while (true) {
            ArrayDeque entry = stack;
            FileEntry firstOrNull = (FileEntry) entry.peek();
            if (firstOrNull == null) {
                file = null;
                break;
            } else {
                file = firstOrNull.nextFile();
                if (file == null) {
                    entry.pop();
                } else {
                    // descend only into subdirectories, and only up to the depth limit
                    if (Intrinsics.areEqual(file, firstOrNull.root) || !file.isDirectory() ||
                        entry.size() >= config.maxDepth) {
                        // A directory equal to the entry's root is that walker yielding itself, so
                        // it is returned and not pushed again; with maxDepth 1 subdirectories are
                        // returned but never entered.
                        break;
                    }

                    entry.push(createWalker(file));
                }
            }
        }

        if (file != null) {
            b_2 = file;
            a = k0_2.Ready;
        } else {
            a = k0_2.Done;
        }
    }

    public final DirectoryEntry createWalker(File file) {
        WalkDirection dir = config.direction;
        switch (dir) {
            case TOP_DOWN:
                return new FileWalkerTopDown(this, file);
            case BOTTOM_UP:
                return new FileWalkerBottomUp(this, file);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
