package app.epoxy.models;

import app.dispatch.EmptyMarker;
import app.screens.Descriptor;

public final class FallbackModel extends Descriptor {
    // Every variant passes the same arguments to the base class.
    public FallbackModel(int marker) {
        super(EmptyMarker.of(new String[]{""}), new String[0]);
    }
}
