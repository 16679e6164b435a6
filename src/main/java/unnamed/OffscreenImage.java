package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A mutable image to paint components on, out of sight.
 */
public final class OffscreenImage {

    private final Image image;

    private OffscreenImage(Image image) {
        this.image = image;
    }

    /** An image of width x height, filled with the RGB colour fill. */
    public static OffscreenImage create(int width, int height, int fill) {
        // createImage(width, height) gives a mutable image, so getGraphics works on it.
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, width, height);
        return new OffscreenImage(image);
    }

    public GraphicsContext getGraphics() {
        // Each call gets a new Graphics with its clip and translation reset.
        return new GraphicsContext(image.getGraphics());
    }

    /** A copy of the image at width x height. */
    public Image scaled(int width, int height) {
        // The result is immutable and keeps the pixels' alpha.
        return new Bitmap(image).scale(width, height).image;
    }
}
