package unnamed;

/**
 * Animates the change from the page shown (the source) to the page being shown (the
 * destination). The toolkit runs a copy of a page's transition: it sets both pages, calls
 * setUpScene(), then update() and paint() until update() returns false, then release().
 */
public class Transition {

    private static final int FADE = 0;

    private static final int SLIDE = 1;

    private static final int DELAY = 2;

    private final int kind;

    /** The fade's colour, or the slide's axis: 0 along x, else along y. */
    private final int value;

    private final boolean forward;

    private final int duration;

    private long startTime;

    private int[] veil;

    UiComponent source;

    UiComponent destination;

    Transition() {
        this(DELAY, 0, true, 0);
    }

    private Transition(int kind, int value, boolean forward, int duration) {
        this.kind = kind;
        this.value = value;
        this.forward = forward;
        this.duration = duration;
    }

    /** The source fades into color, then the destination out of it; forward changes nothing. */
    public static Transition fade(int color, boolean forward, int duration) {
        return new Transition(FADE, color, forward, duration);
    }

    /** The destination pushes the source out, coming from the right or bottom when forward. */
    public static Transition slide(int axis, boolean forward, int duration) {
        return new Transition(SLIDE, axis, forward, duration);
    }

    /** The source stays for duration, then the destination is shown. */
    public static Transition delay(int duration) {
        return new Transition(DELAY, 0, true, duration);
    }

    public UiComponent getSource() {
        return source;
    }

    public UiComponent getDestination() {
        return destination;
    }

    public void release() {
        source = null;
        destination = null;
        veil = null;
    }

    /** A new transition of the same kind; a reversed one runs the other way. */
    public Transition copy(boolean reversed) {
        // forward != reversed flips the direction only when reversed is true.
        return new Transition(kind, value, forward != reversed, duration);
    }

    public void setUpScene() {
        startTime = System.currentTimeMillis();
    }

    /** True while the transition still has frames to paint. */
    public boolean update() {
        // A duration of 0 or less ends at the first check.
        return System.currentTimeMillis() - startTime < duration;
    }

    public void paint(GraphicsContext g) {
        // Kept at least 1 so the divisions below never divide by zero; elapsed stops at length, so
        // the last frame lands on the end position.
        int length = Math.max(1, duration);
        int elapsed = (int) Math.min(length, System.currentTimeMillis() - startTime);
        int width = destination.getWidth();
        int height = destination.getHeight();
        if (kind == SLIDE) {
            int size = value == 0 ? width : height;
            int sign = forward ? 1 : -1;
            // The destination moves from sign * size to 0, with the source one screen behind it:
            // size 240 halfway through gives 120 and -120.
            int offset = sign * (size - size * elapsed / length);
            paintAt(g, source, offset - sign * size);
            paintAt(g, destination, offset);
        } else if (kind == FADE) {
            int half = Math.max(1, length / 2);
            (elapsed < half ? source : destination).paint(g);
            // Alpha climbs from 0 to 255 at half, then falls back: half 200 and elapsed 100 give
            // 128.
            int alpha = 255 - 255 * Math.min(half, Math.abs(half - elapsed)) / half;
            if (veil == null) {
                // Allocated once per run at the destination's size; release() drops it.
                veil = new int[width * height];
            }
            for (int i = 0; i < veil.length; i++) {
                // Shifts bind tighter than & and |, so this is the alpha byte over value's RGB.
                veil[i] = alpha << 24 | value & 0xffffff;
            }
            g.g.drawRGB(veil, 0, width, 0, 0, width, height, true);
        } else {
            // For a delay, the source stays on screen until update() returns false.
            source.paint(g);
        }
    }

    private void paintAt(GraphicsContext g, UiComponent component, int offset) {
        int x = value == 0 ? offset : 0;
        int y = value == 0 ? 0 : offset;
        g.translate(x, y);
        component.paint(g);
        g.translate(-x, -y);
    }
}
