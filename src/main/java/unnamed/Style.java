package unnamed;

/**
 * A component's colours, taken from the theme in force when the component is built.
 */
public final class Style {

    private final int bgColor;

    final int fgColor;

    final int selectionColor;

    final int titleBgColor;

    final int titleFgColor;

    /**
     * Colours are read once here, so a theme applied later leaves this style unchanged; missing
     * names take the defaults below.
     */
    Style() {
        ThemeManager theme = ThemeManager.instance();
        bgColor = theme.color("bg", 0xffffff);
        fgColor = theme.color("fg", 0x000000);
        selectionColor = theme.color("selection", 0xc0c0ff);
        titleBgColor = theme.color("titleBg", 0x000080);
        titleFgColor = theme.color("titleFg", 0xffffff);
    }

    public int getBgColor() {
        return bgColor;
    }
}
