// Stand-in for constraintlayout's Carousel helper (not in set A's 2.0.4) with the obfuscated static a_2.kt calls.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static void a(Carousel carousel) {
    }
}
