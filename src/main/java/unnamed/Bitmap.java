package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image decoded by the phone (PNG, or JPEG where the phone reads it). Subclasses that keep
 * pixels of their own pass null for the image and override what they paint and measure.
 */
public class Bitmap {

    Image image;

    /**
     * The cast needs an lcdui Image, or null for subclasses that paint their own pixels.
     */
    public Bitmap(Object image) {
        this.image = (Image) image;
    }

    public static Bitmap load(String path) throws IOException {
        return new Bitmap(Image.createImage(path));
    }

    /**
     * Reads length bytes from offset. createImage throws IllegalArgumentException when they don't
     * decode.
     */
    public static Bitmap load(byte[] data, int offset, int length) {
        return new Bitmap(Image.createImage(data, offset, length));
    }

    private Bitmap transformed(int x, int y, int width, int height, int transform) {
        return new Bitmap(Image.createImage(image, x, y, width, height, transform));
    }

    /** A part of the image. The phone copies its pixels either way, so clone changes nothing. */
    public Bitmap region(int x, int y, int width, int height, boolean clone) {
        return transformed(x, y, width, height, Sprite.TRANS_NONE);
    }

    /** The image turned clockwise by angle: 90, 180 or 270 degrees; other angles keep it. */
    public Bitmap rotate(int angle) {
        // Any other angle, negatives included, maps to TRANS_NONE, which gives a plain copy.
        int transform = angle == 90 ? Sprite.TRANS_ROT90
                : angle == 180 ? Sprite.TRANS_ROT180 : angle == 270 ? Sprite.TRANS_ROT270 : Sprite.TRANS_NONE;
        return transformed(0, 0, getWidth(), getHeight(), transform);
    }

    /** The image turned over about an axis: 0 the horizontal one (upside down), else the vertical. */
    public Bitmap flip(int axis) {
        // MIRROR_ROT180 mirrors left to right and then turns 180 degrees, which together turn the
        // image upside down.
        return transformed(0, 0, getWidth(), getHeight(), axis == 0 ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_MIRROR);
    }

    /** The mirror image across an axis: 0 the vertical one (left to right), else the horizontal. */
    public Bitmap mirror(int axis) {
        // The axes are swapped here: mirror's 0 is flip's 1, so mirror(0) mirrors left to right.
        return flip(axis == 0 ? 1 : 0);
    }

    /** A copy at width x height, each pixel taken from the nearest one. */
    public Bitmap scale(int width, int height) {
        int sourceWidth = getWidth();
        int sourceHeight = getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] scaled = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Takes row y * sourceHeight / height and column x * sourceWidth / width, rounded
                // down. Scaling 100 wide to 40, x 39 reads column 97.
                scaled[y * width + x] = source[y * sourceHeight / height * sourceWidth + x * sourceWidth / width];
            }
        }
        // true keeps each pixel's alpha. The new image is immutable.
        return new Bitmap(Image.createRGBImage(scaled, width, height, true));
    }

    public void resize(int width, int height) {
        // Once resized, the image is immutable, so getPainter returns null.
        image = scale(width, height).image;
    }

    /** A painter that draws on this image, or null when the image can't be drawn on. */
    public Painter getPainter() {
        // Only createImage(width, height) images are mutable. Decoded, region, rotated and scaled
        // ones are not.
        return image.isMutable() ? new Painter(image.getGraphics()) : null;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /** Paints the image at x, y on target, the Graphics that painter draws on. */
    protected void paint(Painter painter, Object target, int x, int y) {
        ((Graphics) target).drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Draws ARGB pixels on a mutable image. */
    void drawPixels(int[] pixels, int offset, int x, int y, int width, int height) {
        // Each call gets a new Graphics with a fresh clip and translation. On an immutable image
        // getGraphics throws IllegalStateException.
        new Painter(image.getGraphics()).drawPixels(pixels, offset, x, y, width, height, true);
    }

    public boolean isAnimated() {
        return false;
    }

    public boolean isMutable() {
        return image.isMutable();
    }
}
