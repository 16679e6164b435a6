// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class KeyframeSequence {
    public static final int LINEAR = 8, SPLINE = 9;
    int interpolation, duration;
    int[] times;
    float[][] values;

    public KeyframeSequence(int keys, int components, int interp) {
        interpolation = interp;
        times = new int[keys];
        values = new float[keys][];
    }

    public void setDuration(int d) {
        duration = d;
    }

    /**
     * Keeps the array itself; real M3G copies the values and checks their length.
     */
    public void setKeyframe(int i, int time, float[] value) {
        times[i] = time;
        values[i] = value;
    }
}
