/*
 * Stand-in for kotlin.text.Regex under another name: matches is a whole-string match.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternHolder {
    private final Pattern pattern;

    public PatternHolder(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
