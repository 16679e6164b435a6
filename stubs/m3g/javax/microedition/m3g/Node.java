// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public abstract class Node {
    java.util.Vector tracks = new java.util.Vector();
    float x, y, z;
    float[] orientation;

    /**
     * Accepts the same track twice; real M3G rejects one already added.
     */
    public void addAnimationTrack(AnimationTrack t) {
        tracks.addElement(t);
    }

    public void setTranslation(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void translate(float dx, float dy, float dz) {
        setTranslation(x + dx, y + dy, z + dz);
    }

    public void setOrientation(float angle, float ax, float ay, float az) {
        orientation = new float[] {angle, ax, ay, az};
    }
}
