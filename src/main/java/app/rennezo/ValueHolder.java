package app.rennezo;

/**
 * Holds the export state passed in at construction; the field is never reassigned.
 */
public final class ValueHolder implements RankingListener {
    public final ExportConvertingState delegate;

    public ValueHolder(ExportConvertingState exportConvertingState) {
        this.delegate = exportConvertingState;
    }
}
