/*
 * Stack entry of a file walk: a non-null root plus nextFile, which yields files until it returns
 * null.
 */
package app.filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileEntry {

    public final File root;

    public FileEntry(File root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
    }

    public abstract File nextFile();
}
