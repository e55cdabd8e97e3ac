// Stand-in for an obfuscated SDK class: its executor.
package s0;

public class j {
    public Object d;
}
