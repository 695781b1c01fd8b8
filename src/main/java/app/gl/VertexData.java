/*
 * Copies vertex positions and texture coordinates into direct float buffers in native byte order,
 * ready for OpenGL pointer calls.
 */
package app.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class VertexData {

    public FloatBuffer textureBuffer;
    public FloatBuffer vertexBuffer;
    public int vertexCount;

    public VertexData(float[] vertices, float[] textureCoords) {

        // Allocates four bytes per float.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertices);
        // Rewinds to position 0, because put left the position at the end and readers must start
        // at the first float.
        vertexBuffer.position(0);

        this.vertexBuffer = vertexBuffer;
        // Assumes two floats per vertex, so eight floats give a count of 4. With an odd length,
        // integer division drops the last float from the count.
        this.vertexCount = vertices.length / 2;

        ByteBuffer tbb = ByteBuffer.allocateDirect(textureCoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        FloatBuffer textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(textureCoords);
        textureBuffer.position(0);

        this.textureBuffer = textureBuffer;

    }
}
