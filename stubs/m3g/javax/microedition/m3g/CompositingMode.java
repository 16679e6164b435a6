// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class CompositingMode {
    public static final int ALPHA = 4;
    int blending;
    /**
     * Both start false here; real M3G enables depth test and alpha write by default.
     */
    boolean alphaWrite, depthTest;

    public void setBlending(int b) {
        blending = b;
    }

    public void setAlphaWriteEnable(boolean b) {
        alphaWrite = b;
    }

    public void setDepthTestEnable(boolean b) {
        depthTest = b;
    }
}
