// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class TriangleStripArray {
    int[] indices, lengths;

    /**
     * Nothing is checked here; real M3G rejects strip lengths below three.
     */
    public TriangleStripArray(int[] i, int[] l) {
        indices = i;
        lengths = l;
    }
}
