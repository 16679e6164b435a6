package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What components paint on: an lcdui Graphics, of the screen or of an OffscreenImage.
 */
public final class GraphicsContext {

    /**
     * Package code draws on g directly. translate and setClip pass straight through to it.
     */
    final Graphics g;

    GraphicsContext(Graphics g) {
        this.g = g;
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public void setClip(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }
}
