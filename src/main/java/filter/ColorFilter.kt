package filter

import app.gl.GlRenderer

/** A colour preset: its raw resource's text is the fragment shader applied to each frame. */
class ColorFilter(lut: String) : GlRenderer(lut)
