package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Image2D;

/**
 * What the 3D transitions ask of the M3G renderer.
 */
public final class M3GHelper {

    /** The largest texture side that the renderer takes. */
    public static int getMaxTextureSize() {
        // Graphics3D reports this property as an Integer under this key.
        return ((Integer) Graphics3D.getProperties().get("maxTextureDimension")).intValue();
    }

    /** The largest power of two below size, the texture side for an image under size. */
    public static int toTextureSize(int size) {
        // 100 gives 64, 128 gives 64, 129 gives 128, and 2 or less gives 1.
        int textureSize = 1;
        while (textureSize * 2 < size) {
            textureSize *= 2;
        }
        return textureSize;
    }

    public static Image2D createImage2D(int format, Image image) {
        return new Image2D(format, image);
    }

    /** Binds Graphics3D to g's Graphics, has scene render on it, and releases it. */
    public static void render3D(GraphicsContext g, boolean depthBuffer, int hints, Animatable scene) {
        Graphics3D g3d = Graphics3D.getInstance();
        // The finally releases the target even when render throws, so the next bind can succeed.
        g3d.bindTarget(g.g, depthBuffer, hints);
        try {
            scene.render(g3d);
        } finally {
            g3d.releaseTarget();
        }
    }
}
