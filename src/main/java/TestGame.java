/**
 * Static helpers that inspect and arrange a Game's square grid for tests. Lookups read cells by x
 * then y and match on numeric cell types: 2, 3 and 4 are counted together as snake, 5 by the food
 * helpers and 6 by the tree helpers. Setup helpers place a straight snake through
 * setInitialGameState and then clear nearby cells, or write food and trees straight into cells.
 * Movement helpers drive setSnakeDirection and move. No state is kept between calls; every answer
 * is read fresh from the Game.
 */
public class TestGame {

    public static int getSnakeDirection(Game game) {
        Coord head = getLocationOfHead(game);
        if (head == null)
            return 0; // no head on the grid

        return game.getGridCell(head.x, head.y).getSnakeOutDirection();
    }

    // Returns null if there is no head on the grid
    public static Coord getLocationOfHead(Game game) {
        // With several type-2 cells, the one with the smallest x and then the smallest y is
        // returned; for example, (1,4) wins over (2,0).
        for (int x = 0; x < game.getGridSize(); x++)
            for (int y = 0; y < game.getGridSize(); y++)
                if (game.getGridCell(x, y).getType() == 2)
                    return new Coord(x, y);

        return null;
    }

    /**
     * Uses the same scan order as getLocationOfHead, but looks for type 4.
     */
    public static Coord getLocationOfTail(Game game) {
        for (int x = 0; x < game.getGridSize(); x++)
            for (int y = 0; y < game.getGridSize(); y++)
                if (game.getGridCell(x, y).getType() == 4)
                    return new Coord(x, y);

        return null;
    }

    /**
     * Runs three full scans, one per type, so a grid of size n is read 3·n² times.
     */
    public static int numberOfSnakeCellsOnGrid(Game game) {
        return numberOfCellsOfThisTypeOnTheGrid(game, 2)
            + numberOfCellsOfThisTypeOnTheGrid(game, 3)
            + numberOfCellsOfThisTypeOnTheGrid(game, 4);
    }

    /**
     * The result is not checked against the grid, so an edge cell pointing outward gives a
     * coordinate outside 0..gridSize-1.
     */
    public static Coord locationThatCellIsPointingTowards(Game game, Coord cellLocation) {
        Cell gridCell = game.getGridCell(cellLocation.x, cellLocation.y);
        int direction = gridCell.getSnakeOutDirection();
        return new Coord(cellLocation.x + Direction.xDelta(direction), cellLocation.y + Direction.yDelta(direction));
    }


    /**
     * setInitialGameState is given the tail, so the head position is converted first. Clearing
     * runs afterwards so the newly placed snake cells are seen and kept.
     */
    public static void placeStraightSnakeWithHeadAt(Game game, Coord head, int snakeLength, int outDirection, int inDirection) {
        Coord tail = calculateTailLocation(head, snakeLength, outDirection);
        game.setInitialGameState(tail.x, tail.y, snakeLength, outDirection);
        ensureCellsAroundHeadAreClear(game, head);
    }

    public static void snakeTurnsRight(Game game) {
        Coord head = getLocationOfHead(game);
        // If no head is on the grid, head is null and this line throws NullPointerException.
        Cell headCell = game.getGridCell(head.x, head.y);
        int newDirection = Direction.rightTurn(headCell.getSnakeOutDirection());
        game.setSnakeDirection(newDirection);
    }

    public static void moveTheSnakeUntilItCrashes(Game game, int crashCountDown, int moveValue) {
        // move is called exactly crashCountDown times with the same value, and nothing here checks
        // for a crash. A zero or negative count makes no moves.
        for (int i=0; i<crashCountDown; i++)
            game.move(moveValue);
    }

    public static int numberOfFoodCellsOnGrid(Game game) {
        return numberOfCellsOfThisTypeOnTheGrid(game, 5);
    }

    public static Coord findFoodCoordinates(Game game) {
        int gridSize = game.getGridSize();

        // Uses the same first-match order as getLocationOfHead; the method returns null when no
        // type-5 cell exists.
        for (int x = 0; x < gridSize; x++)
            for (int y = 0; y < gridSize; y++)
                if (game.getGridCell(x, y).getType() == 5)
                    return new Coord(x, y);

        return null;
    }

    public static void putFoodAt(Game game, Coord foodLocation) {
        game.getGridCell(foodLocation.x, foodLocation.y).setFood();
    }

    public static Coord putFoodInFrontOfSnake(Game game) {
        // Existing type-5 cells are cleared first so that older food does not remain next to the
        // new cell.
        clearFoodFromTheGrid(game);

        Coord headLocation = getLocationOfHead(game);
        int snakeDirection = getSnakeDirection(game);
        // This needs a head, because with no head headLocation is null and this call throws. The
        // cell ahead is not bounds-checked.
        Coord foodLocation = headLocation.neighbouringLocation(snakeDirection);
        putFoodAt(game, foodLocation);

        return foodLocation;
    }

    public static void clearFoodFromTheGrid(Game game) {
        for (int x = 0; x < game.getGridSize(); x++)
            for (int y = 0; y < game.getGridSize(); y++)
                if (game.getGridCell(x, y).getType() == 5)
                    game.getGridCell(x, y).setClear();
    }

    public static int numberOfTreeCellsOnGrid(Game game) {
        return numberOfCellsOfThisTypeOnTheGrid(game, 6);
    }

    public static void putTreeAt(Game game, Coord treeLocation) {
        game.getGridCell(treeLocation.x, treeLocation.y).setTree();
    }

    public static void printGrid(Game game) {
        System.out.println();
        printGridBoundary(game);

        // y is the outer loop, so each printed line is one row and x runs left to right.
        for (int y=0; y<game.getGridSize(); y++) {
            for (int x=0; x<game.getGridSize(); x++)
                System.out.print("|" + game.getGridCell(x,y).getType());
            System.out.println("|");
        }

        printGridBoundary(game);
    }

    // Internal helper functions.

    private static Coord calculateTailLocation(Coord head, int snakeLength, int direction) {
        // For example, with head (5,5) and length 3, the tail is two steps the opposite way: (3,5)
        // when that opposite has xDelta -1 and yDelta 0.
        int directionToTail = Direction.opposite(direction);
        int cellsToTail = snakeLength - 1;
        int tailX = head.x + cellsToTail * Direction.xDelta(directionToTail);
        int tailY = head.y + cellsToTail * Direction.yDelta(directionToTail);

        return new Coord(tailX, tailY);
    }

    private static void ensureCellsAroundHeadAreClear(Game game, Coord head) {
        // Each offset pairs the x step of one Direction value with the y step of another, which
        // gives up to eight cells near the head.
        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(1), head.y + Direction.yDelta(1));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(2), head.y + Direction.yDelta(1));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(2), head.y + Direction.yDelta(2));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(2), head.y + Direction.yDelta(3));
        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(3), head.y + Direction.yDelta(3));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(4), head.y + Direction.yDelta(3));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(4), head.y + Direction.yDelta(4));

        clearCellIfNotPartOfSnake(game, head.x + Direction.xDelta(4), head.y + Direction.yDelta(1));
    }

    private static void clearCellIfNotPartOfSnake(Game game, int x, int y) {
        int gridSize = game.getGridSize();
        // Off-grid offsets are skipped, so a head on an edge causes no out-of-range getGridCell
        // calls.
        if (x < 0 || x >= gridSize)
            return;
        if (y < 0 || y >= gridSize)
            return;

        Cell cell = game.getGridCell(x,y);
        // Snake cells are kept, so clearing never removes part of the snake just placed.
        if (!cell.isSnakeType())
            cell.setClear();
    }

    private static int numberOfCellsOfThisTypeOnTheGrid(Game game, int cellType) {
        int numberOfCells = 0;
        int gridSize = game.getGridSize();

        for (int x = 0; x < gridSize; x++)
            for (int y = 0; y < gridSize; y++)
                if (game.getGridCell(x, y).getType() == cellType)
                    numberOfCells++;

        return numberOfCells;
    }

    private static void printGridBoundary(Game game) {
        // Two dashes per column match the two characters each cell prints, "|" plus its type, when
        // types are single digits.
        for (int x=0; x< game.getGridSize(); x++) System.out.print("--");
        System.out.println();
    }

}
