// Stands in for Kotlin's kotlin.text.Regex under its obfuscated name: c is replace(input, replacement).
package lr;

import java.util.regex.Pattern;

public final class e {
    public final Pattern pattern;

    public e(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public String c(CharSequence input, String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
    }
}
