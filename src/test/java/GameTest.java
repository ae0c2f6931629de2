/*
 * Checks Game through TestGame's helpers: placing a snake, moving and turning, growing on food,
 * crashing into the wall, a tree or the snake itself, and printing. Most tests start from
 * gameWithSnake, whose food is cleared so random food cannot change moves or counts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class GameTest {

    // 10 by 10, a snake of 3 going north from its tail at <5,7> to its head at <5,5>, no food.
    private static Game gameWithSnake() {
        Game game = new Game(10);
        TestGame.placeStraightSnakeWithHeadAt(game, new Coord(5, 5), 3, 1, 3);
        TestGame.clearFoodFromTheGrid(game);
        return game;
    }

    /**
     * Compares locations by their <x,y> strings.
     */
    private static void assertHeadAndTail(Game game, String head, String tail) {
        assertEquals(head, TestGame.getLocationOfHead(game).toString());
        assertEquals(tail, TestGame.getLocationOfTail(game).toString());
    }

    @Test
    public void placesAStraightSnakeWithOneFoodAndTheHeadsNeighboursClear() {
        Game game = new Game(10);
        game.setInitialGameState(5, 7, 3, 1);
        assertEquals(1, TestGame.numberOfFoodCellsOnGrid(game));
        TestGame.placeStraightSnakeWithHeadAt(game, new Coord(5, 5), 3, 1, 3);
        assertHeadAndTail(game, "<5,5>", "<5,7>");
        assertEquals(1, TestGame.getSnakeDirection(game));
        assertEquals(3, TestGame.numberOfSnakeCellsOnGrid(game));
        // The tail cell points north, one step toward the head.
        assertEquals("<5,6>", TestGame.locationThatCellIsPointingTowards(game, new Coord(5, 7)).toString());

        // On 2 by 2 the only clear cells are the head's neighbours, so the game's food is cleared.
        game = new Game(2);
        TestGame.placeStraightSnakeWithHeadAt(game, new Coord(0, 0), 2, 1, 3);
        assertEquals(0, TestGame.numberOfFoodCellsOnGrid(game));
    }

    @Test
    public void aGameWithNoSnakeHasNoHeadAndNoDirection() {
        Game game = new Game(5);
        // A fresh grid has no head cell, and its direction is 0, the "none" direction.
        assertNull(TestGame.getLocationOfHead(game));
        assertEquals(0, TestGame.getSnakeDirection(game));
    }

    @Test
    public void movesForwardThenRightAndTheTailFollows() {
        Game game = gameWithSnake();
        game.move(1);
        // North decreases y, so the head goes from <5,5> to <5,4> and the tail from <5,7> to
        // <5,6>.
        assertHeadAndTail(game, "<5,4>", "<5,6>");
        TestGame.snakeTurnsRight(game);
        // A right turn from north (1) gives east (2).
        assertEquals(2, TestGame.getSnakeDirection(game));
        game.move(1);
        // East increases x, and the tail follows the old path to <5,5>, keeping three cells.
        assertHeadAndTail(game, "<6,4>", "<5,5>");
        assertEquals(3, TestGame.numberOfSnakeCellsOnGrid(game));
    }

    @Test
    public void eatingFoodGrowsTheSnakeAndPlacesNewFood() {
        Game game = gameWithSnake();
        Coord food = TestGame.putFoodInFrontOfSnake(game);
        game.move(1);
        // The tail stays put when food is eaten, giving four snake cells. The new food keeps the
        // food count at one.
        assertHeadAndTail(game, food.toString(), "<5,7>");
        assertEquals(4, TestGame.numberOfSnakeCellsOnGrid(game));
        assertEquals(1, TestGame.numberOfFoodCellsOnGrid(game));
    }

    @Test
    public void aCrashIntoTheWallStopsTheSnakeUntilANewGame() {
        Game game = gameWithSnake();
        TestGame.moveTheSnakeUntilItCrashes(game, 10, 1);
        // Five moves take the head from <5,5> to <5,0>. The sixth would leave the grid, so it
        // crashes instead.
        assertHeadAndTail(game, "<5,0>", "<5,2>");
        TestGame.snakeTurnsRight(game);
        game.move(1);
        assertHeadAndTail(game, "<5,0>", "<5,2>");

        // Placing a new snake is expected to end the crash, so the next move works.
        TestGame.placeStraightSnakeWithHeadAt(game, new Coord(5, 5), 3, 1, 3);
        TestGame.clearFoodFromTheGrid(game);
        game.move(1);
        assertHeadAndTail(game, "<5,4>", "<5,6>");
    }

    @Test
    public void crashesIntoATreeAndIntoItself() {
        Game game = gameWithSnake();
        TestGame.putTreeAt(game, new Coord(5, 4));
        game.move(1);
        // The tree ahead ends the move with nothing changed.
        assertHeadAndTail(game, "<5,5>", "<5,7>");

        game = gameWithSnake();
        TestGame.snakeTurnsRight(game);
        // Two right turns face south onto the body cell <5,6>, so the move crashes.
        TestGame.snakeTurnsRight(game);
        game.move(1);
        assertHeadAndTail(game, "<5,5>", "<5,7>");
        assertEquals(3, TestGame.numberOfSnakeCellsOnGrid(game));
    }

    @Test
    public void putsFindsAndClearsFoodAndTrees() {
        Game game = new Game(10);
        TestGame.putFoodAt(game, new Coord(1, 2));
        assertEquals("<1,2>", TestGame.findFoodCoordinates(game).toString());
        TestGame.clearFoodFromTheGrid(game);
        assertNull(TestGame.findFoodCoordinates(game));
        TestGame.putTreeAt(game, new Coord(3, 4));
        assertEquals(1, TestGame.numberOfTreeCellsOnGrid(game));
    }

    @Test
    public void printsOneLinePerRowShowingTheTypes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        // Output is captured, and System.out is restored in finally even if printing throws.
        System.setOut(new PrintStream(out));
        try {
            TestGame.printGrid(gameWithSnake());
        } finally {
            System.setOut(standardOut);
        }
        String[] lines = out.toString().split(System.lineSeparator());
        // Ten grid rows plus three other lines.
        assertEquals(1 + 10 + 2, lines.length);
        assertEquals("|0|0|0|0|0|2|0|0|0|0|", lines[7]);
        assertEquals("|0|0|0|0|0|4|0|0|0|0|", lines[9]);
    }
}
