package app.event;

/**
 * 楽曲投稿の処理状況です。
 */
public enum UploadState {

    /**
     * 作成直後の状態です。
     */
    CREATED,

    /**
     * 変換中の状態です。
     */
    CONVERTING,

    /**
     * 変換に失敗した状態です。
     */
    CONVERT_FAILURE,

    /**
     * アップロード中の状態です。
     */
    UPLOADING,

    /**
     * アップロードに失敗した状態です。
     */
    UPLOAD_FAILURE
}
