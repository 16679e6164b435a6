/*
 * An indexed image whose own pixels are the first frame and whose later frames are stored either
 * whole, as key frames, or as replaced rows over the last key frame. read parses that stream;
 * advance picks the frame due by elapsed time and returns true when the frame changes; paint draws
 * the base through the superclass or the current frame row by row through the palette. frameIndex
 * 0 means the base and k means frames[k - 1]. scale and resize carry the timing state across, so
 * an animation in progress continues.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

// class for animated images
public final class AnimatedImage extends IndexedImage implements Animation {

   /**
    * Holds one entry fewer than the stored frame count, since the first frame is the image's own
    * pixels.
    */
   private Frame[] frames;

   private int frameIndex;

   /**
    * Zero until the first advance call; afterwards the origin for every elapsed-time test.
    */
   private long startTime;

   /**
    * Total animation length in milliseconds, at least 1 so the modulo in advance never divides by
    * zero.
    */
   private int duration;

   private boolean loop;

   private AnimatedImage(int width, int height, int[] palette, byte[] pixels) {
      super(width, height, palette, pixels);
   }

   public static AnimatedImage read(DataInputStream blob) throws IOException {
      // Stream layout: palette size byte, that many palette ints, width and height shorts, frame
      // count byte, duration int, loop flag, then width * height base pixel indexes.
      int[] palette = new int[blob.readByte() & 0xff];
      for (int i = 0; i < palette.length; i++)
         palette[i] = blob.readInt();

      int width = blob.readShort();
      int height = blob.readShort();
      // A count of 0 makes the array size below -1, which throws NegativeArraySizeException.
      int frames = blob.readByte() & 0xff;
      int duration = Math.max(1, blob.readInt());
      boolean loop = blob.readBoolean();
      byte[] pixels = new byte[width * height];
      blob.readFully(pixels);

      AnimatedImage image = new AnimatedImage(width, height, palette, pixels);
      image.frames = new Frame[frames - 1];
      image.duration = duration;
      image.loop = loop;

      int totalTime = 0;
      byte[] prevPixels = pixels;

      Vector rowIndexes = new Vector();
      Vector rows = new Vector();

      for (int n = 1; n < frames; n++) {
         // Each stored delay is relative to the previous frame; the running sum gives every Frame
         // its start time, so delays 100, 100, 50 become 100, 200, 250.
         totalTime += blob.readInt();

         if (blob.readBoolean()) {
            // key frame
            byte[] currentPixels = new byte[width * height];
            blob.readFully(currentPixels);

            image.frames[n - 1] = new Frame(totalTime, currentPixels);
            prevPixels = currentPixels;

            // A key frame becomes the base for the following delta frames, so the rows collected
            // so far are cleared.
            rows.removeAllElements();
            rowIndexes.removeAllElements();
         } else {
            boolean completeReuse = blob.readBoolean();
            // Row indexes are read until -1, each followed by width bytes of pixel indexes.
            for (int index = blob.readShort(); index != -1; index = blob.readShort()) {
               byte[] row = new byte[width];
               blob.readFully(row);

               Integer indexInt = new Integer(index);
               int position = rowIndexes.indexOf(indexInt);
               // A row already changed by an earlier delta frame is removed and added again, so
               // the latest data for that row wins and the row moves to the end.
               if (position >= 0) {
                  rowIndexes.removeElementAt(position);
                  rows.removeElementAt(position);
               }

               rowIndexes.addElement(indexInt);
               rows.addElement(row);
            }
            // The same two Vectors are passed to every delta frame after a key frame, holding
            // every row changed since that key frame.
            image.frames[n - 1] = new Frame(totalTime, prevPixels, rowIndexes, rows, completeReuse);
         }
      }
      return image;
   }

   public final boolean advance() {
      if (startTime == 0L) {
         // The first call only starts the clock and reports no change.
         startTime = System.currentTimeMillis();
         return false;
      } else {
         int elapsedTime = (int) (System.currentTimeMillis() - startTime);
         // With loop the elapsed time wraps into 0 to duration - 1, so 450 ms with duration 300
         // becomes 150; without loop, once past duration the current frame stays.
         if (loop)
            elapsedTime %= duration;
         else if (elapsedTime > duration)
            return false;

         // On the last frame the index goes back to the base once time has wrapped below the last
         // frame's start or has reached duration.
         if (frameIndex == frames.length) {
            if (elapsedTime >= duration || elapsedTime < frames[frames.length - 1].getDelay()) {
               frameIndex = 0;
               return true;
            }
         } else {
            // Moves at most one frame per call, so after a long pause it catches up over several
            // calls; with delays 100 and 200 and 150 ms elapsed at frameIndex 0, 150 >= 100 gives
            // frameIndex 1 and true.
            if (elapsedTime >= frames[frameIndex].getDelay()) {
               frameIndex++;
               if (frameIndex > frames.length + 1) {
                  frameIndex = 0;
               }
               return true;
            }
         }
         return false;
      }
   }

   public final void paint(Painter painter) {
      paint(painter, painter.getTarget(), 0, 0);
   }

   protected final void paint(Painter painter, Object target, int x, int y) {
      // Frame 0 is the base image, drawn by IndexedImage.
      if (frameIndex == 0)
         super.paint(painter, target, x, y);
      else {
         int width = getWidth();

         // The row buffer from the superclass is reused and only replaced when narrower than the
         // image.
         if (buffer == null || buffer.length < width) {
            buffer = new int[width];
         }
         int clipY0 = painter.getClipY();
         int clipY1 = clipY0 + painter.getClipHeight();

         int pixelsY0 = 0;
         int pixelsY1 = getHeight();

         // Only rows inside the vertical clip are converted: with y 10, clip from 30 with height
         // 20 and image height 100, rows 20 to 39 are drawn.
         if (clipY0 > y) {
            pixelsY0 = clipY0 - y;
         }

         if (clipY1 < y + getHeight()) {
            pixelsY1 = clipY1 - y;
         }

         Frame frame = frames[frameIndex - 1];
         byte[] baseFramePixels = Frame.pixelsOf(frame);

         for (int row = pixelsY0; row < pixelsY1; row++) {
            // A row replaced by the frame is used as it is; otherwise the row comes from the
            // frame's base pixels at row * width.
            byte[] rowPixels = Frame.rowOf(frame, row);
            if (rowPixels != null) {
               for (int i = 0; i < width; i++) {
                  int currentPixel = rowPixels[i] & 0xff;
                  buffer[i] = palette[currentPixel];
               }
            } else {
               int rowStart = row * width;
               for (int i = 0; i < width; i++) {
                  int currentPixel = baseFramePixels[rowStart + i] & 0xff;
                  buffer[i] = palette[currentPixel];
               }
            }
            painter.drawPixels(buffer, 0, x, y + row, width, 1, true);
         }
      }
   }

   public final void resize(int width, int height) {
      // Builds a scaled copy first, then resizes the base pixels in place and takes over the
      // copy's scaled frames.
      AnimatedImage image = (AnimatedImage) scale(width, height);
      super.resize(width, height);
      frames = image.frames;
   }

   public final Bitmap scale(int targetWidth, int targetHeight) {
      int imageWidth = getWidth();
      int imageHeight = getHeight();

      if (imageWidth == targetWidth && imageHeight == targetHeight)
         return this;

      byte[] imagePixels = this.pixels;

      AnimatedImage newImage = new AnimatedImage(targetWidth, targetHeight, palette, resample(imagePixels, targetWidth, targetHeight));
      newImage.loop = loop;
      newImage.duration = duration;
      newImage.startTime = startTime;
      newImage.frameIndex = frameIndex;
      newImage.frames = new Frame[frames.length];

      byte[] targetPixels = newImage.pixels;

      // 16.16 fixed-point source steps per target pixel: scaling 64 pixels to 32 gives (64 << 16)
      // / 32 = 131072, that is 2.0.
      int widthStep = (imageWidth << 16) / targetWidth;
      int heightStep = (imageHeight << 16) / targetHeight;

      for (int i = 0; i < frames.length; i++) {
         byte[] pixels = Frame.pixelsOf(frames[i]);
         // Frames sharing one pixel array are resampled once: the resampled array is reused until
         // a frame with a different array appears, and frames based on the image's own pixels
         // reuse newImage.pixels.
         if (pixels != imagePixels) {
            imagePixels = pixels;
            targetPixels = resample(pixels, targetWidth, targetHeight);
         }
         newImage.frames[i] = new Frame(frames[i].getDelay(), targetPixels, frames[i], widthStep, heightStep, targetWidth, targetHeight);
      }
      return newImage;
   }

   /**
    * Returns null on the base frame; otherwise returns the vertical band of the frame being shown,
    * frames[frameIndex - 1].
    */
   final FrameRegion currentRegion() {
      if (frameIndex == 0) {
         return null;
      } else {
         Frame frame = frames[frameIndex - 1];
         return new FrameRegion(0, frame.startY, new Size(getWidth(), frame.endY - frame.startY));
      }
   }

   public final boolean isAnimated() {
      return true;
   }

}
