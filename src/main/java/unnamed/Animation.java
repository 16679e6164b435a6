package unnamed;

/**
 * A sequence of frames chosen by time, painted through a Painter.
 */
public interface Animation {

    /** Moves to the frame due now; true when the shown frame changed. */
    boolean advance();

    void paint(Painter painter);
}
