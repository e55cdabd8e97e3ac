// Stand-in for an obfuscated SDK helper: a tells whether two codes are the same.
package m;

public final class c {
    public static boolean a(int x, int y) {
        return x == y;
    }
}
