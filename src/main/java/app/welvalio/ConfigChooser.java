/*
 * EglConfigChooser for a GLTextureView, built with the fixed arguments 0 and 16, which also keeps
 * a public reference to the view.
 */
package app.welvalio;

import gltextureview.EglConfigChooser;
import gltextureview.GLTextureView;

public final class ConfigChooser extends EglConfigChooser {
    public final GLTextureView view;

    public ConfigChooser(GLTextureView view) {
        super(view, 0, 16);
        this.view = view;
    }
}
