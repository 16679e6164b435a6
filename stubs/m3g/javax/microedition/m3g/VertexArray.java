// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class VertexArray {
    int components;
    short[] values;

    /**
     * Size is ignored and values are always shorts; real M3G stores bytes for size 1.
     */
    public VertexArray(int vertices, int comps, int size) {
        components = comps;
        values = new short[vertices * comps];
    }

    public void set(int first, int count, short[] v) {
        System.arraycopy(v, 0, values, first * components, count * components);
    }
}
