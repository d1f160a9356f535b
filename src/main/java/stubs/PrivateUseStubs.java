/*
 * Both methods ignore their argument and always throw UnsupportedOperationException, so every call
 * fails at runtime.
 */
package stubs;

public final class PrivateUseStubs {
    public static final void blockPrivateUse(Object obj) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    public static final void blockPrivateUseAlt(Object obj) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
