package result.parser;

import java.util.regex.Pattern;

/** Tells whether a URI may hide its real host. */
final class UriValidator {

    /** A user part before '@' in the authority can make the start of the URI look like the host. */
    private static final Pattern USER_IN_HOST = Pattern.compile(":/*([^/@]+)@[^/]+");

    static boolean isPossiblyMaliciousUri(String uri) {
        return USER_IN_HOST.matcher(uri).find();
    }
}
