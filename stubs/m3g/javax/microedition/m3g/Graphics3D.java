// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

import java.util.Hashtable;

public class Graphics3D {
    public static final int ANTIALIAS = 5;
    static Graphics3D shared = new Graphics3D();
    Camera camera;
    Transform transform;
    Object target;
    boolean depth;
    int hints;

    public static Graphics3D getInstance() {
        return shared;
    }

    public static Hashtable getProperties() {
        Hashtable h = new Hashtable();
        h.put("maxTextureDimension", new Integer(256));
        return h;
    }

    public void setCamera(Camera c, Transform t) {
        camera = c;
        transform = t;
    }

    public void resetLights() {
    }

    public void bindTarget(Object t, boolean d, int h) {
        target = t;
        depth = d;
        hints = h;
    }

    public void releaseTarget() {
        target = null;
    }

    /**
     * Draws nothing; real M3G renders the world into the bound target.
     */
    public void render(World w) {
    }
}
