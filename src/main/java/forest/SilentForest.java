/*
 * A Forest whose plant and log do nothing. The inherited helpers still format messages, then drop
 * them.
 */
package forest;

/** A forest that keeps no trees and logs nothing. */
public class SilentForest extends Forest {
    @Override
    public void plant(Tree tree) {
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
    }
}
