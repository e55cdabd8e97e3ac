// Stand-in for an obfuscated SDK update: once-only callback and its owner's pending set.
package c1;

import java.util.ArrayList;
import java.util.Collection;

public class f_2 {
    public boolean d;
    public Callback c;
    public Object b;
    public Owner f;

    public interface Callback {
        void b(Object value);
    }

    public static class Owner {
        public final Collection<f_2> o = new ArrayList<>();
    }
}
