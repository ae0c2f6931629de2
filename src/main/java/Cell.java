// One square of the grid. Types: 0 clear, 2 snake head, 3 snake body, 4 snake tail, 5 food, 6 tree.
public class Cell {
    private int type;
    private int snakeOutDirection;

    public int getType() {
        return type;
    }

    // For a snake cell, the direction in which the snake leaves it towards the head.
    public int getSnakeOutDirection() {
        return snakeOutDirection;
    }

    public void setSnake(int snakeType, int outDirection) {
        type = snakeType;
        snakeOutDirection = outDirection;
    }

    /**
     * Keeps the out direction, which Game reads from the tail cell after clearing it.
     */
    public void setClear() {
        type = 0;
    }

    public void setFood() {
        type = 5;
    }

    public void setTree() {
        type = 6;
    }

    /**
     * Head, body and tail all count, so the head crashes into any of them.
     */
    public boolean isSnakeType() {
        return type >= 2 && type <= 4;
    }
}
