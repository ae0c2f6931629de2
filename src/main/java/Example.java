// The library's example: drives a Game with TestGame's helpers and prints the grid after each step.
public class Example {

    public static void main(String[] args) {
        // A 10 by 10 grid with the snake heading north from <5,5>, so its tail is at <5,7>.
        Game game = new Game(10);
        TestGame.placeStraightSnakeWithHeadAt(game, new Coord(5, 5), 3, 1, 3);
        show(game, "A snake of 3 with its head at <5,5>, going north");

        TestGame.putFoodInFrontOfSnake(game);
        // The food is on the next cell, so this move grows the snake to four cells instead of
        // moving the tail.
        game.move(1);
        show(game, "Food in front of the snake, one move: it grows and new food appears");

        TestGame.snakeTurnsRight(game);
        game.move(1);
        show(game, "A right turn and a move");

        Coord head = TestGame.getLocationOfHead(game);
        // A tree on the cell ahead makes a coming move crash.
        TestGame.putTreeAt(game, head.neighbouringLocation(TestGame.getSnakeDirection(game)));
        TestGame.moveTheSnakeUntilItCrashes(game, 3, 1);
        show(game, "A tree in front, moves until it crashes");

        // A crash stops move from doing anything, so the grid prints as before.
        TestGame.snakeTurnsRight(game);
        game.move(1);
        show(game, "After the crash, a right turn and a move: nothing moves");
    }

    /**
     * Prints the step's caption, the grid, and a summary of head, tail, direction and cell counts.
     */
    private static void show(Game game, String step) {
        System.out.println();
        System.out.println(step);
        TestGame.printGrid(game);
        System.out.println("head " + TestGame.getLocationOfHead(game)
            + ", tail " + TestGame.getLocationOfTail(game)
            + ", direction " + TestGame.getSnakeDirection(game)
            + ", snake cells " + TestGame.numberOfSnakeCellsOnGrid(game)
            + ", food cells " + TestGame.numberOfFoodCellsOnGrid(game)
            + ", tree cells " + TestGame.numberOfTreeCellsOnGrid(game));
    }
}
