package unnamed;

/**
 * An image of palette indexes, one byte a pixel, row after row; painted row by row through the
 * palette.
 */
public class IndexedImage extends Bitmap {

    /**
     * ARGB colours. Every byte of pixels, read as 0 to 255, must index inside this array.
     */
    int[] palette;

    byte[] pixels;

    /** One row of ARGB pixels, reused while painting. */
    int[] buffer;

    private int width;

    private int height;

    public IndexedImage(int width, int height, int[] palette, byte[] pixels) {
        super(null);
        this.width = width;
        this.height = height;
        this.palette = palette;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Paints the rows inside the painter's clip. */
    protected void paint(Painter painter, Object target, int x, int y) {
        // The buffer only grows: one left over from a wider size is kept.
        if (buffer == null || buffer.length < width) {
            buffer = new int[width];
        }
        // Only rows inside the clip are converted. At y 10, with the clip from 30 for 20 rows,
        // rows 20 to 39 are painted.
        int last = Math.min(height, painter.getClipY() + painter.getClipHeight() - y);
        for (int row = Math.max(0, painter.getClipY() - y); row < last; row++) {
            for (int i = 0; i < width; i++) {
                // & 0xff reads the byte unsigned, so indexes 128 to 255 don't go negative.
                buffer[i] = palette[pixels[row * width + i] & 0xff];
            }
            painter.drawPixels(buffer, 0, x, y + row, width, 1, true);
        }
    }

    public void resize(int width, int height) {
        // resample reads the old width and height, so the fields change only after it.
        pixels = resample(pixels, width, height);
        this.width = width;
        this.height = height;
    }

    /** Pixels of this image's size at width x height, each taken from the nearest one. */
    byte[] resample(byte[] pixels, int width, int height) {
        byte[] resampled = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Nearest pixel, rounded down. From 100 wide to 40, x 39 reads column 97.
                resampled[y * width + x] = pixels[y * this.height / height * this.width + x * this.width / width];
            }
        }
        return resampled;
    }
}
