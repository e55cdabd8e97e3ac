// Stand-in for an obfuscated player event: event time and kind.
package wa;

public class x5_2 {
    public final Object eventTime;
    public final int kind;

    public x5_2(Object eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }
}
