package unnamed;

import java.util.Hashtable;

/**
 * Holds the theme in force: the colours that components take when they are built.
 */
public final class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    private Hashtable theme = new Hashtable();

    public static ThemeManager instance() {
        return INSTANCE;
    }

    /**
     * Components built from now on take their colours from theme, colour names to Integer RGB
     * values (see ResourceLoader).
     */
    public void apply(Hashtable theme) {
        // The map is held, not copied, so later changes to it reach components built afterwards;
        // it must not be null.
        this.theme = theme;
    }

    int color(String name, int fallback) {
        Integer color = (Integer) theme.get(name);
        return color == null ? fallback : color.intValue();
    }
}
