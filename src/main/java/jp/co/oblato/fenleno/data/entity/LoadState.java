package jp.co.oblato.fenleno.data.entity;

/**
 * A state holder class which indicates status of loading.
 */
public enum LoadState {

    /**
     * Indicates that the data is being loaded.
     */
    LOADING,

    /**
     * Indicates that the data has successfully loaded.
     */
    SUCCESS,

    /**
     * Indicates that failed to load the data.
     */
    FAILED,
}
