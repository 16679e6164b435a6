/*
 * Starts the app once through Phone, then checks three toolkit behaviours: a timed page-turn
 * transition, time-driven playback of an animated image read from a hand-built byte stream, and
 * deferred decoding of a lazily created image. The painted helper draws an Animation onto a fresh
 * square image and reads its pixels back row by row, so every expected array lists the top row
 * first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ToolkitTest {

    /**
     * Opaque red in the ARGB form that getRGB returns, so it compares directly with painted
     * pixels.
     */
    private static final int R = 0xffff0000;

    /**
     * Opaque blue in the same ARGB form.
     */
    private static final int B = 0xff0000ff;

    @BeforeClass
    public static void startApp() throws Exception {
        // Runs once before all tests; waiting for the title keeps pages from being shown before
        // the app is up.
        Phone.start(new File("stubs/server"));
        Phone.awaitTitle("JORDAN DOE");
    }

    @Test
    public void pageTurnAnimatesItsSceneThenShowsTheDestination() {
        Page from = new Page();
        Page to = new Page("TO");
        to.setTransition(PageTurn3DTransition.create(300, true));
        from.show();
        Phone.await(from);
        long start = System.currentTimeMillis();
        to.show();
        Phone.await(to);
        // The transition was created with 300 as its duration, so the destination can be reached
        // no sooner than 300 ms after show.
        assertTrue(System.currentTimeMillis() - start >= 300);
        assertEquals(0x006B3F, Phone.pixel(2, 2));
    }

    private static int[] painted(Animation image, int size) {
        Bitmap screen = new Bitmap(Image.createImage(size, size));
        image.paint(screen.getPainter());
        int[] rgb = new int[size * size];
        // Pixels come back row-major with scan length size, at index y*size+x; for size 2 the
        // order is top-left, top-right, bottom-left, bottom-right.
        screen.image.getRGB(rgb, 0, size, 0, 0, size, size);
        return rgb;
    }

    @Test
    public void animatedImagePlaysKeyAndRowFramesByTime() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(2);
        out.writeInt(R);
        out.writeInt(B);
        out.writeShort(2);
        out.writeShort(2);
        out.writeByte(4);
        out.writeInt(500);
        out.writeBoolean(false);
        // Four palette indices of 0 make the starting frame all R.
        out.write(new byte[] {0, 0, 0, 0});
        // a key frame at 100 ms, rows over it at 200 ms, then more rows written into a copy at 300 ms
        out.writeInt(100);
        out.writeBoolean(true);
        out.write(new byte[] {1, 1, 1, 1});
        out.writeInt(100);
        out.writeBoolean(false);
        out.writeBoolean(true);
        out.writeShort(1);
        // Row record: row index 1, then one palette index per column, giving R then B on the
        // bottom row; -1 follows the last record.
        out.write(new byte[] {0, 1});
        out.writeShort(-1);
        out.writeInt(100);
        out.writeBoolean(false);
        out.writeBoolean(false);
        out.writeShort(0);
        // Row 0 becomes R,R while row 1 keeps R,B from the previous frame, which the later
        // {R,R,R,B} check relies on.
        out.write(new byte[] {0, 0});
        out.writeShort(-1);
        AnimatedImage image = AnimatedImage.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        // No time has passed, so the first frame stays and advance reports no change.
        assertFalse(image.advance());
        assertArrayEquals(new int[] {R, R, R, R}, painted(image, 2));
        // 150 ms passes the key frame at 100 ms but not the row frame at 200 ms.
        Thread.sleep(150);
        assertTrue(image.advance());
        assertArrayEquals(new int[] {B, B, B, B}, painted(image, 2));
        Thread.sleep(100);
        assertTrue(image.advance());
        assertArrayEquals(new int[] {B, B, R, B}, painted(image, 2));
        // Only row 1 changed, so the current region starts at y 1.
        assertEquals(1, image.currentRegion().y);
        Thread.sleep(100);
        assertTrue(image.advance());
        // At about 350 ms the third frame shows; scaled to 4 by 4, each pixel becomes a 2 by 2
        // block, so the lone B at bottom-right fills the last two columns of the last two rows.
        assertArrayEquals(new int[] {R, R, R, B}, painted(image, 2));
        // a scaled copy shows the same frame
        assertArrayEquals(new int[] {R, R, R, R, R, R, R, R, R, R, B, B, R, R, B, B},
                painted((AnimatedImage) image.scale(4, 4), 4));
    }

    @Test
    public void lazyImageDecodesOnFirstUse() throws Exception {
        // Creation accepts these bytes; the failure only appears at the first getWidth call below.
        LazyImage broken = LazyImage.create(new byte[] {1, 2, 3});
        LazyImage image = LazyImage.create(Files.readAllBytes(Paths.get("src/main/resources/kenya.png")));
        assertEquals(16, image.getWidth());
        assertEquals(16, image.getHeight());
        // The third and fourth arguments set the result's width and height, 8 by 6.
        Bitmap region = image.region(2, 4, 8, 6, false);
        assertEquals(8, region.getWidth());
        assertEquals(6, region.getHeight());
        try {
            broken.getWidth();
            fail("bytes that aren't an image decode only when used");
        } catch (IllegalArgumentException expected) {
            // decoded now
        }
    }
}
