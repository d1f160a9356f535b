/*
 * Carries an event code and its arguments between an ad adapter and its listener. The typed
 * accessors pick arguments out by class or by position, and return null instead of throwing.
 */
package event;

/**
 * An event an ad adapter sends to its controller: a code (100 loaded, 103 exposed, 105 click,
 * 106 close, 107 error...) and the arguments that go with it.
 */
public class AdEvent {
    public final int code;
    public final Object[] args;

    public AdEvent(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the same value as getCode.
     */
    public int getType() {
        return code;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * The first argument of the given class (the adapter that sent the event, its error code, its
     * list of views), else null.
     */
    public <T> T getTarget(Class<T> clazz) {
        // Null args are treated as an empty array, so the result is null.
        for (Object arg : args == null ? new Object[0] : args) {
            if (clazz.isInstance(arg)) {
                return clazz.cast(arg);
            }
        }
        return null;
    }

    /**
     * The argument at index when it is of the given class, else null.
     */
    public <T> T getArg(int index, Class<T> clazz) {
        // An out-of-range index or a wrong type gives null. For args ("x", 5), getArg(1,
        // String.class) is null.
        if (args == null || index < 0 || index >= args.length || !clazz.isInstance(args[index])) {
            return null;
        }
        return clazz.cast(args[index]);
    }
}
