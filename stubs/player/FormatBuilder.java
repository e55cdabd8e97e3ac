// Stand-in for the media player's format builder (ExoPlayer-like Format.Builder, obfuscated field names).
package player;

import java.util.List;

public final class FormatBuilder {
    /** Id. */
    public String a;
    /** Language. */
    public String c;
    /** Selection flags. */
    public int d;
    /** Sample MIME type. */
    public String k;
    /** Initialization data. */
    public List<byte[]> m;
    /** Accessibility channel. */
    public int C = -1;
}
