package app.filetree;

import java.io.File;

import app.settings.v_2;

public abstract class FileEntry {

    public final File root;

    public FileEntry(File root) {
        v_2.o(root, "root");
        this.root = root;
    }

    /**
     * Returns this entry's next file, or null once it has no more.
     */
    public abstract File nextFile();
}
