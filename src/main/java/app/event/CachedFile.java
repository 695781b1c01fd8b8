/*
 * Immutable pair of a cache name and the path of its file; the constructor rejects a null for
 * either value before storing both.
 */
package app.event;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * ファイルのキャッシュを表現する型です。
 */
public final class CachedFile {

    /**
     * キャッシュの名前です。
     */
    public final String name;

    /**
     * ファイル本体のパスです。
     */
    public final String filePath;

    public CachedFile(@NonNull final String name, @NonNull final String filePath) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.name = name;
        this.filePath = filePath;
    }
}
