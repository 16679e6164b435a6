package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads a resource file of themes. The file is UTF-8 text, one colour a line:
 * theme.colour=RRGGBB, the colour's name (bg, fg, selection, titleBg, titleFg) and its value in
 * hex. Lines without a dot and an equals sign, such as # comments, are skipped.
 */
public final class ResourceLoader {

    private final Vector names = new Vector();

    private final Hashtable themes = new Hashtable();

    public static ResourceLoader load(String path) throws IOException {
        InputStream in = ResourceLoader.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " not found");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] data = new byte[256];
        // Reads to the end of the stream in 256-byte chunks; read returns -1 only at the end.
        for (int len = in.read(data); len != -1; len = in.read(data)) {
            bytes.write(data, 0, len);
        }
        in.close();
        String text = new String(bytes.toByteArray(), "UTF-8");
        ResourceLoader loader = new ResourceLoader();
        for (int start = 0, end; start < text.length(); start = end + 1) {
            end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            // trim drops a carriage return, so files with CRLF line ends parse the same.
            String line = text.substring(start, end).trim();
            int dot = line.indexOf('.');
            int equals = line.indexOf('=');
            // A line whose equals sign is missing or comes before the first dot is skipped, as is
            // any # line.
            if (line.startsWith("#") || dot < 0 || equals < dot) {
                continue;
            }
            // The theme name is the text before the first dot; a theme's first line fixes its
            // place in names.
            String name = line.substring(0, dot);
            Hashtable theme = (Hashtable) loader.themes.get(name);
            if (theme == null) {
                theme = new Hashtable();
                loader.themes.put(name, theme);
                loader.names.addElement(name);
            }
            // A repeated colour overwrites the earlier one, and a value that isn't hex makes
            // parseInt throw NumberFormatException. For example, day.bg=ff0000 gives theme day
            // with bg set to 0xff0000.
            theme.put(line.substring(dot + 1, equals).trim(),
                    new Integer(Integer.parseInt(line.substring(equals + 1).trim(), 16)));
        }
        return loader;
    }

    /** The themes' names, in the order of the file. */
    public String[] getNames() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
