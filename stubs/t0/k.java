// Stand-in for an obfuscated SDK executor: e runs a task on its executor.
package t0;

import java.util.concurrent.Executor;

public class k {
    public Executor executor = Runnable::run;

    public void e(Runnable task) {
        executor.execute(task);
    }
}
