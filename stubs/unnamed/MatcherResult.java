/*
 * Stand-in for kotlin.text's MatcherMatchResult: the group values of a successful match, with ""
 * for a group that did not take part.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherResult {
    private final Matcher matcher;

    public MatcherResult(Matcher matcher, String input) {
        this.matcher = matcher;
    }

    public GroupValueList groupValues() {
        return new GroupValueList(matcher);
    }
}
