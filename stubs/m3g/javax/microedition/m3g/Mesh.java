// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Mesh extends Node {
    VertexBuffer vertices;
    TriangleStripArray strips;
    Appearance appearance;

    public Mesh(VertexBuffer v, TriangleStripArray s, Appearance a) {
        vertices = v;
        strips = s;
        appearance = a;
    }
}
