/*
 * Final download state holding two file paths. Its code is fixed at 100, both paths must be
 * non-null, and equality, hashing and text use only the two paths.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends DownloadState2 {

    public final String guidePath;
    public final String guidelessPath;

    public Success(String guidePath, String guidelessPath) {
        // Code 100 is shared with Downloading2(100), but equals still tells the two apart because
        // each checks its own class.
        super(100);
        // A null path throws here, before either field is set.
        Intrinsics.checkNotNullParameter(guidePath, "guidePath");
        Intrinsics.checkNotNullParameter(guidelessPath, "guidelessPath");
        this.guidePath = guidePath;
        this.guidelessPath = guidelessPath;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Success(guidePath=").append(guidePath).append(", guidelessPath=").append(guidelessPath).append(")").toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Success)) {
            return false;
        }
        Success other = (Success) object;
        if (!Intrinsics.areEqual(guidePath, other.guidePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(guidelessPath, other.guidelessPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as hash(guidePath) * 31 + hash(guidelessPath), and int overflow wraps silently.
        int result = guidePath.hashCode();
        result *= 31;
        result += guidelessPath.hashCode();
        return result;
    }
}
