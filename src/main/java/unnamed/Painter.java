package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws rows of ARGB pixels on a target Graphics, the one that bitmaps are painted on.
 */
public final class Painter {

    private final Graphics target;

    Painter(Graphics target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    public int getClipY() {
        return target.getClipY();
    }

    public int getClipHeight() {
        return target.getClipHeight();
    }

    /**
     * Rows lie back to back in pixels: the scan length equals width, so row r starts at offset + r
     * * width.
     */
    public void drawPixels(int[] pixels, int offset, int x, int y, int width, int height, boolean alpha) {
        target.drawRGB(pixels, offset, width, x, y, width, height, alpha);
    }
}
