/*
 * Finds the stack frame of a given class in a throwable's stack trace. The match is on the part of
 * the class name after the last dot or dollar sign, so nested classes match by their own name.
 */
package debug;

/** Finds a frame in a throwable's stack trace by class simple name. */
public final class StackTraceLocator {

    /**
     * The first frame whose class has the given simple name (outer or nested), else the top frame.
     */
    public static StackTraceElement locate(Throwable throwable, String simpleName) {
        StackTraceElement[] trace = throwable.getStackTrace();
        for (StackTraceElement element : trace) {
            String className = element.getClassName();
            // For "a.b.Outer$Inner", the last '.' is at 3 and the last '$' is at 9, so the name is
            // cut from 10, giving "Inner". With neither character present, max gives -1 and the
            // whole name is kept.
            String last = className.substring(Math.max(className.lastIndexOf('.'), className.lastIndexOf('$')) + 1);
            if (last.equals(simpleName)) {
                return element;
            }
        }
        // When no frame matches, the topmost frame, the deepest call, is returned.
        return trace[0];
    }
}
