/*
 * An element that sets an optional image and optional text side by side. It sizes itself from the
 * image's size and the font's metrics, plus the same padding on each side. It paints the image
 * first and then the text to its right, both from the top-left inside the padding.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * An image, a line of text, or the image with the text to its right.
 */
public class Label extends Element {

    String text;

    private Bitmap image;

    /**
     * Starts as the phone's default font until setStyle replaces it.
     */
    private Font font = Font.getDefaultFont();

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Bitmap image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /** Sets the text's font style: Font.STYLE_BOLD, STYLE_ITALIC, STYLE_UNDERLINED or a sum. */
    public void setStyle(int style) {
        // Always system face at medium size, so the default font's face and size are not kept.
        font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_MEDIUM);
    }

    private int gap() {
        // A 2-pixel gap separates image and text, and only when both are set.
        return image != null && text != null ? 2 : 0;
    }

    public int getPreferredWidth() {
        // For example, a 16-pixel image, 40-pixel text and padding 3 give 16 + 2 + 40 + 2 * 3 =
        // 64.
        return (image == null ? 0 : image.getWidth()) + gap() + (text == null ? 0 : font.stringWidth(text))
                + 2 * getMargins().padding();
    }

    public int getPreferredHeight() {
        // Uses the taller of the image and one text line, so the text is top-aligned with the
        // image, not centred.
        return Math.max(image == null ? 0 : image.getHeight(), text == null ? 0 : font.getHeight())
                + 2 * getMargins().padding();
    }

    public void paintComponent(GraphicsContext g, boolean background) {
        super.paintComponent(g, background);
        // Content starts inside the padding, and the text starts after the image and the gap.
        int x = getX() + getMargins().padding();
        int y = getY() + getMargins().padding();
        if (image != null) {
            image.paint(new Painter(g.g), g.g, x, y);
            x += image.getWidth() + gap();
        }
        if (text != null) {
            g.g.setFont(font);
            drawText(g.g, getStyle().fgColor, text, x, y);
        }
    }
}
