// Stand-in for the M3G renderer (javax.microedition.m3g), which no registry serves: it keeps what it is given and draws nothing.
package javax.microedition.m3g;

public class AnimationTrack {
    public static final int ALPHA = 1, ORIENTATION = 2, TRANSLATION = 3;
    KeyframeSequence seq;
    int property;
    AnimationController ctrl;

    /**
     * Nothing is checked here; real M3G throws NullPointerException for a null sequence.
     */
    public AnimationTrack(KeyframeSequence s, int p) {
        seq = s;
        property = p;
    }

    public void setController(AnimationController c) {
        ctrl = c;
    }
}
