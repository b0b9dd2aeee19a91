/*
 * Division truncates, so compute(2, 16, 360, 3) gives (360 - 32) / 3 = 328 / 3 = 109; parts of
 * zero throws ArithmeticException.
 */
package sizing;

/**
 * Size arithmetic of the showcase layouts: the room left of a total after some spacings, shared
 * out evenly.
 */
public final class SizeCalculator {
    private SizeCalculator() {
    }

    /** (total - count * spacing) / parts: e.g. the width of one of three images between two side spacings. */
    public static int compute(int count, int spacing, int total, int parts) {
        return (total - count * spacing) / parts;
    }
}
