// Directions are ints: 0 is none, then 1 north, 2 east, 3 south, 4 west, clockwise. y grows downwards.
public class Direction {
    private static final int[] X_DELTAS = {0, 0, 1, 0, -1};
    private static final int[] Y_DELTAS = {0, -1, 0, 1, 0};

    public static int xDelta(int direction) {
        return X_DELTAS[direction];
    }

    public static int yDelta(int direction) {
        return Y_DELTAS[direction];
    }

    /**
     * Adds two, wrapping within 1 to 4: 1 gives 3, and 4 gives 2.
     */
    public static int opposite(int direction) {
        return (direction + 1) % 4 + 1;
    }

    /**
     * Adds one, wrapping 4 back to 1.
     */
    public static int rightTurn(int direction) {
        return direction % 4 + 1;
    }
}
