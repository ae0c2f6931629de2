/*
 * Runs a snake on a square grid of Cells indexed [x][y]. Each snake cell stores the direction
 * toward the next cell nearer the head, so only the head and tail coordinates are kept and the
 * tail follows that chain. setInitialGameState must lay a snake before move is called. Each move
 * steps the head along the head cell's out-direction, and a crash blocks all moves until the next
 * setInitialGameState.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game {
    private final Cell[][] grid;
    private final Random random = new Random();
    private Coord head;
    private Coord tail;
    private boolean crashed;

    public Game(int gridSize) {
        grid = new Cell[gridSize][gridSize];
        for (int x = 0; x < gridSize; x++)
            for (int y = 0; y < gridSize; y++)
                grid[x][y] = new Cell();
    }

    public int getGridSize() {
        return grid.length;
    }

    public Cell getGridCell(int x, int y) {
        return grid[x][y];
    }

    public void setInitialGameState(int tailX, int tailY, int length, int direction) {
        for (Cell[] column : grid)
            for (Cell cell : column)
                cell.setClear();

        tail = new Coord(tailX, tailY);
        head = tail;
        // For length 3 with the tail at <5,7> going north, <5,7> and <5,6> become body and the
        // head ends at <5,5>. With length 1 the head equals the tail, and the head type, set last,
        // wins.
        for (int i = 1; i < length; i++) {
            getCell(head).setSnake(3, direction);
            head = head.neighbouringLocation(direction);
        }
        getCell(tail).setSnake(4, direction);
        getCell(head).setSnake(2, direction);
        crashed = false;
        placeFood();
    }

    public void setSnakeDirection(int direction) {
        getCell(head).setSnake(2, direction);
    }

    // moveValue is what the move is worth; the game keeps no score.
    public void move(int moveValue) {
        if (crashed)
            return;

        int direction = getCell(head).getSnakeOutDirection();
        Coord next = head.neighbouringLocation(direction);
        int gridSize = getGridSize();
        if (next.x < 0 || next.x >= gridSize || next.y < 0 || next.y >= gridSize
                || getCell(next).getType() == 6 || getCell(next).isSnakeType()) {
            crashed = true;
            return;
        }

        // Read before next is overwritten as the new head.
        boolean eatsFood = getCell(next).getType() == 5;
        getCell(head).setSnake(3, direction);
        getCell(next).setSnake(2, direction);
        head = next;
        // Growing keeps the tail in place, so the length rises by one. Food is placed after the
        // head moves, so it lands on a clear cell.
        if (eatsFood) {
            placeFood();
            return;
        }

        Cell tailCell = getCell(tail);
        tailCell.setClear();
        // setClear keeps the stored direction, so the cleared cell still points to the new tail.
        tail = tail.neighbouringLocation(tailCell.getSnakeOutDirection());
        getCell(tail).setSnake(4, getCell(tail).getSnakeOutDirection());
    }

    private Cell getCell(Coord location) {
        return grid[location.x][location.y];
    }

    private void placeFood() {
        List<Cell> clearCells = new ArrayList<>();
        for (Cell[] column : grid)
            for (Cell cell : column)
                if (cell.getType() == 0)
                    clearCells.add(cell);

        if (!clearCells.isEmpty())
            clearCells.get(random.nextInt(clearCells.size())).setFood();
    }
}
