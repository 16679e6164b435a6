/*
 * Holds encoded image bytes and decodes them only when a drawing, size or transform call needs a
 * real Bitmap. The decoded image is held through a WeakReference, so the garbage collector may
 * drop it, and the next call then decodes the bytes again. Width and height are remembered after
 * the first read, so later size queries need no decoding.
 */
package unnamed;

import java.lang.ref.WeakReference;

// class to load images on demand
// this is a lazy loading scpeific class
// an object instance can defer its activation, or the creation of its data members, until the first time they are needed
public final class LazyImage extends Bitmap {

   private byte[] data;

   /**
    * -1 means not yet known; getWidth fills it from the decoded image, and height works the same
    * way.
    */
   private int width = -1;

   private int height = -1;

   private boolean checked = false;

   private boolean mutable = false;

   private WeakReference cache;

   private LazyImage(byte[] data) {
      super(null);
      this.data = data;
   }

   public static LazyImage create(byte[] data) {
      // Null data is rejected at creation, so resolve can always read data.length.
      if (data == null)
         throw new NullPointerException();
      return new LazyImage(data);
   }

   /**
    * Returns a non-null reference to a real image object.
    */
   private Bitmap resolve() {
      Bitmap image;
      if (cache == null || (image = (Bitmap) cache.get()) == null) {
         // Decodes the whole byte array when nothing is cached or the cached image was collected,
         // and keeps the new image only weakly.
         cache = new WeakReference(image = load(data, 0, data.length));
      }
      return image;
   }

   public final Bitmap region(int x, int y, int width, int height, boolean clone) {
      return resolve().region(x, y, width, height, clone);
   }

   public final Bitmap rotate(int angle) {
      return resolve().rotate(angle);
   }

   public final Painter getPainter() {
      // Returns null rather than decoding.
      return null;
   }

   public final int getWidth() {
      if (width >= 0)
         return width;
      width = resolve().getWidth();
      return width;
   }

   public final int getHeight() {
      if (height >= 0)
         return height;
      height = resolve().getHeight();
      return height;
   }

   protected final void paint(Painter painter, Object target, int x, int y) {
      resolve().paint(painter, target, x, y);
   }

   final void drawPixels(int[] pixels, int offset, int x, int y, int width, int height) {
      resolve().drawPixels(pixels, offset, x, y, width, height);
   }

   public final Bitmap flip(int axis) {
      return resolve().flip(axis);
   }

   public final Bitmap mirror(int axis) {
      return resolve().mirror(axis);
   }

   public final Bitmap scale(int width, int height) {
      return resolve().scale(width, height);
   }

   public final void resize(int width, int height) {
      resolve().resize(width, height);
   }

   public final boolean isAnimated() {
      return false;
   }

   public final boolean isMutable() {
      // Not cached like the size: each call resolves the image and asks it again.
      mutable = resolve().isMutable();
      return mutable;
   }
}
