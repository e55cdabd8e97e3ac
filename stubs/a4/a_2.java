// Stand-in for an obfuscated SDK callback: an owner and a kind.
package a4;

public class a_2 implements Runnable {
    public final Object c_3;
    public final int b;

    public a_2(Object owner, int kind) {
        this.c_3 = owner;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
