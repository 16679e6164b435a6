// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class PolygonMode {
    boolean perspectiveCorrection;

    public void setPerspectiveCorrectionEnable(boolean b) {
        perspectiveCorrection = b;
    }
}
