/**
 * Holds an integer grid position, derives the cell one step along a Direction and prints as <x,y>.
 */
public class Coord {
    int x;
    int y;

    Coord(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Coord neighbouringLocation(int direction) {
        return new Coord(x + Direction.xDelta(direction), y + Direction.yDelta(direction));
    }

    @Override
    public String toString() {
        return "<" + x + "," + y + ">";
    }
}
