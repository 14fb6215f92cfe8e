package keys;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The reader's key mapping: action name to key code, replaced from a "name=code" file. */
public final class KeyCodes {
    public static final Map<String, Integer> keys = new HashMap<>();

    private KeyCodes() {
    }

    public static void setKeysFromFile(File file) {
        try {
            Map<String, Integer> read = new HashMap<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0)
                    read.put(line.substring(0, eq).trim(), Integer.parseInt(line.substring(eq + 1).trim()));
            }
            keys.clear();
            keys.putAll(read);
        } catch (IOException | NumberFormatException ex) {
            ot.a_2.a(ex);
        }
    }
}
