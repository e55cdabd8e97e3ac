// Stand-in for the ad SDK's obfuscated config: c is the return-to-app interval in seconds.
package q;

public final class a_2 {
    public static final Config a = new Config();

    public static final class Config {
        public int c;
    }
}
