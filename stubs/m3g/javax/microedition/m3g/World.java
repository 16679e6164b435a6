// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class World extends Group {
    Camera camera;
    Background background;
    int time;

    public void setActiveCamera(Camera c) {
        camera = c;
    }

    public void setBackground(Background b) {
        background = b;
    }

    /**
     * Only records the time; real M3G applies every animation track.
     */
    public void animate(int t) {
        time = t;
    }
}
