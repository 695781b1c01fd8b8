package app.filetree;

import java.io.File;

import app.settings.v_2;

/**
 * Base for entries that walk a directory rather than a single file.
 */
public abstract class DirectoryEntry extends FileEntry {
    public DirectoryEntry(File rootDir) {
        super(rootDir);
        v_2.o(rootDir, "rootDir");
    }
}
