package gltextureview;

/**
 * The chooser setRenderer uses when none was set: no alpha, and a 16-bit depth buffer when asked.
 */
public final class DefaultConfigChooser extends EglConfigChooser {
    public DefaultConfigChooser(GLTextureView view, boolean needDepth) {
        super(view, 0, needDepth ? 16 : 0);
    }
}
