// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class Camera extends Node {
    float[] perspective;

    /**
     * The values are stored unchecked; real M3G rejects an out-of-range field of view, aspect or
     * clip distances.
     */
    public void setPerspective(float fovy, float aspect, float near, float far) {
        perspective = new float[] {fovy, aspect, near, far};
    }
}
