// Stand-in for lifecycle-process's ProcessLifecycleOwner (not in set A) with the obfuscated static a_2.kt calls.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner owner) {
    }
}
