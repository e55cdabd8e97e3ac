// Stand-in for an obfuscated ExoPlayer class.
package x0;

public class s2_2 {
    public void c() {
    }
}
