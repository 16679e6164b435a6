// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class VertexBuffer {
    VertexArray positions;
    VertexArray[] texCoords = new VertexArray[4];

    /**
     * Scale and bias are ignored here, unlike real M3G.
     */
    public void setPositions(VertexArray a, float scale, float[] bias) {
        positions = a;
    }

    public void setTexCoords(int i, VertexArray a, float scale, float[] bias) {
        texCoords[i] = a;
    }
}
