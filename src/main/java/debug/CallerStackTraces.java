package debug;

import androidx.annotation.NonNull;

public final class CallerStackTraces {

    /**
     * Returns the stack frame found for the {@link FirstCaller} class.
     */
    @NonNull
    public final StackTraceElement getFirstCallerTrace() {
        // A new Exception captures the current call stack, which is then searched by the caller
        // class's simple name.
        return StackTraceLocator.locate(new Exception(), FirstCaller.class.getSimpleName());
    }

    /**
     * Returns the stack frame found for the {@link SecondCaller} class.
     */
    @NonNull
    public final StackTraceElement getSecondCallerTrace() {
        return StackTraceLocator.locate(new Exception(), SecondCaller.class.getSimpleName());
    }
}
