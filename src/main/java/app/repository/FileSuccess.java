/*
 * Download result that carries a file path. Equality compares paths with Objects.equals, so two
 * null paths count as equal, and toString prints it as Success(path=...).
 */
package app.repository;

import java.util.Objects;

public final class FileSuccess extends DownloadState {
    public final String path;

    public FileSuccess(String path) {
        this.path = path;
    }

    public String toString() {
        return "Success(path=" + this.path + ")";
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FileSuccess)) return false;
        FileSuccess other = (FileSuccess) object;
        if (!Objects.equals(this.path, other.path)) return false;
        return true;
    }

    public int hashCode() {
        return this.path.hashCode();
    }
}
