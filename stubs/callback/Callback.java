// Stand-in for the ad SDK's callback that WifiInfoTask's other kinds invoke.
package callback;

public interface Callback {
    void invoke();
}
