// Stand-in for the media player's track format (ExoPlayer-like Format, obfuscated field names).
package player;

import java.util.Collections;
import java.util.List;

public final class Format {
    /** Id. */
    public final String b;
    /** Language. */
    public final String d;
    /** Selection flags. */
    public final int f;
    /** Sample MIME type. */
    public final String n;
    /** Initialization data. */
    public final List<byte[]> p;
    /** Accessibility channel. */
    public final int F;

    public Format(FormatBuilder builder) {
        b = builder.a;
        // The language is copied as given, whereas ExoPlayer's Format normalizes the language
        // code.
        d = builder.c;
        f = builder.d;
        n = builder.k;
        p = builder.m != null ? builder.m : Collections.emptyList();
        F = builder.C;
    }
}
