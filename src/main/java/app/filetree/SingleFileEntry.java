/*
 * Stack entry for a walk whose root is a plain file: nextFile returns that file once, sets done,
 * and returns null on every later call.
 */
package app.filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SingleFileEntry extends FileEntry {

    public boolean done;

    public SingleFileEntry(File rootFile) {
        super(rootFile);
        Intrinsics.checkNotNullParameter(rootFile, "rootFile");
    }

    @Override
    public final File nextFile() {
        if (done) {
            return null;
        } else {
            done = true;
            return root;
        }
    }
}
