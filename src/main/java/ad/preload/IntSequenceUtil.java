/*
 * Static int helpers over a fixed sequence of 1 to 10; the compare and decrement helpers throw
 * NullPointerException when their first argument is 0.
 */
package ad.preload;

public final class IntSequenceUtil {

    /**
     * Copies the first n values, e.g. n = 3 gives {1, 2, 3}; n above 10 fails in arraycopy.
     */
    public static int[] copyPrefix(int n) {
        int[] prefix = new int[n];
        System.arraycopy(sequence, 0, prefix, 0, n);
        return prefix;
    }

    public static boolean isEqual(int num, int value) {
        switch (num) {
            default:
                return num == value;
            case 0:
                throw null;
        }
    }

    public static final int[] sequence = new int[]{
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static int minusOne(int num) {
        switch (num) {
            default:
                return num - 1;
            case 0:
                throw null;
        }
    }
}
