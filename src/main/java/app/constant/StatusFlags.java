/*
 * Per-instance mutable ints holding 0, 1, 4, 8, 16 and 32.
 */
package app.constant;

public class StatusFlags {

    public int flagZero=0;
    public int flagOne=1;
    public int flagFour=4;
    public int flagEight=8;
    public int flagSixteen=16;
    public int flagThirtyTwo=32;
}
