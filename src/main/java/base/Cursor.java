/*
 * Builds a board of 100 cell values in which nine fixed cells hold a randomly chosen target value,
 * scrolls the board's viewport in 10-unit steps within the map bounds, and draws the cells, a
 * direction arrow and an optional waiting prompt. Its state is shared with GameEngine's static
 * fields (profile, targetValue, screen size, layoutMetrics) and with the game's board. move is
 * called per input and keeps scrolling in the chosen direction until reset clears the motion.
 * While waiting is set, move does nothing except watch for direction 4.
 */
package base;

import base.a.BoardView;

import javax.microedition.lcdui.Graphics;

public class Cursor {
    private GameEngine game;
    public static boolean enabled = false;
    public static int[] lastPosition = new int[2];
    public byte[] cellValues = new byte[100];
    /**
     * The nine indices are the multiples of 9 from 9 to 81, and initCells forces each of them to
     * the target value.
     */
    private final byte[] fixedIndices = {9, 18, 27, 36, 45, 54, 63, 72, 81};
    /**
     * A value of -1 means no arrow is drawn; 0 to 3 selects a triplet in layouts and arrow image
     * selected + 2.
     */
    private int selected = -1;
    private final byte rangeLimit = 22;
    public int cursorX = 0;
    public int cursorY = 0;
    private int deltaX = 0;
    private int deltaY = 0;
    private boolean moving = false;
    // Per screen profile: four arrow positions as (x, y, y measured from bottom) triplets
    private int[][] layouts = {
        {3, 74, 1, 118, 74, 1, 59, 3, 0, 59, 10, 1},
        {3, 93, 1, 118, 93, 1, 59, 3, 0, 59, 10, 1},
        {3, 119, 1, 163, 119, 1, 81, 3, 0, 81, 13, 1},
        {3, 120, 1, 195, 120, 1, 97, 3, 0, 97, 13, 1},
        {5, 172, 1, 221, 172, 1, 109, 5, 0, 109, 19, 1},
        {5, 132, 1, 301, 132, 1, 149, 5, 0, 149, 19, 1},
        {5, 220, 1, 333, 220, 1, 164, 5, 0, 164, 19, 1},
        {3, 119, 1, 207, 119, 1, 103, 3, 0, 103, 13, 1},
        {3, 93, 1, 122, 93, 1, 61, 3, 0, 61, 10, 1}
    };
    public boolean waiting;

    public Cursor(GameEngine gameEngine) {
        this.game = gameEngine;
        initCells();
        // Profiles 2 to 7 start in the waiting state, and profiles 0, 1 and 8 do not.
        this.waiting = GameEngine.profile > 1 && GameEngine.profile != 8;
    }

    private void initCells() {
        GameEngine.targetValue = (byte) GameEngine.randomInt(this.rangeLimit);
        for (int i = 0; i < 100; i++) {
            // Random value in the range that skips the target value
            byte randomValue = (byte) GameEngine.randomInt(this.rangeLimit - 1);
            // Any draw at or above the target moves up by one, so a random cell avoids the target.
            // For example, with target 5 a draw of 5 becomes 6 and a draw of 4 stays 4.
            if (randomValue >= GameEngine.targetValue) {
                randomValue = (byte) (randomValue + 1);
            }
            this.cellValues[i] = randomValue;
        }
        // This runs after the random fill so that the target overwrites whatever random value
        // those nine cells got.
        for (int i = 0; i < this.fixedIndices.length; i++) {
            this.cellValues[this.fixedIndices[i]] = GameEngine.targetValue;
        }
    }

    public void move(int direction) {
        if (this.waiting) {
            // Only direction 4 ends the waiting state, and that call still returns without
            // scrolling.
            if (direction == 4) {
                this.waiting = false;
            }
            return;
        }
        // A direction is taken only when no motion is active. After that, later calls ignore their
        // argument and repeat the same delta until reset clears it. Codes other than 0 to 3 leave
        // selected at -1 and start no motion.
        if (!this.moving) {
            this.selected = -1;
            if (direction == 1) {
                this.deltaX = -10;
                this.selected = 0;
                this.moving = true;
            } else if (direction == 0) {
                this.deltaX = 10;
                this.selected = 1;
                this.moving = true;
            } else if (direction == 3) {
                this.deltaY = 10;
                this.selected = 3;
                this.moving = true;
            } else if (direction == 2) {
                this.deltaY = -10;
                this.selected = 2;
                this.moving = true;
            }
        }
        if (this.deltaY != 0 || this.deltaX != 0) {
            int newX = this.cursorX + this.deltaX;
            int newY = this.cursorY + this.deltaY;
            // For example, cursorX 5 with deltaX -10 gives -5, which is clamped to 0.
            if (newX < 0) {
                newX = 0;
            }
            if (newY < 0) {
                newY = 0;
            }
            // The upper clamps run after the lower ones, so when the map is smaller than the
            // screen the negative upper bound wins.
            if (newX > BoardView.mapWidth - GameEngine.screenWidth) {
                newX = BoardView.mapWidth - GameEngine.screenWidth;
            }
            if (newY > BoardView.mapHeight - GameEngine.screenHeight) {
                newY = BoardView.mapHeight - GameEngine.screenHeight;
            }
            this.cursorX = newX;
            this.cursorY = newY;
        }
        // The viewport is set and refreshed on every call, even when no delta applies.
        this.game.board.setViewport(this.cursorX, this.cursorY, 0);
        this.game.board.refreshViewport();
    }

    public void reset() {
        this.deltaX = 0;
        this.deltaY = 0;
        this.moving = false;
    }

    /**
     * Unlike move, this neither clamps the position nor touches the motion state.
     */
    public void moveTo(int x, int y) {
        this.game.board.setViewport(x, y, 0);
        this.game.board.refreshViewport();
        this.cursorX = x;
        this.cursorY = y;
    }

    public void draw(Graphics graphics) {
        // The flag is raised only for the duration of the background draw.
        this.game.board.drawingBackground = true;
        this.game.board.drawBackground(graphics);
        this.game.board.drawingBackground = false;
        for (int i = 0; i < 100; i++) {
            this.game.board.drawImage(graphics, 7, this.cellValues[i], this.game.board.cellPositions[i][0], this.game.board.cellPositions[i][1]);
            // Each cell's index is printed over its image, offset by the profile's entries in
            // layoutMetrics rows 8 and 9.
            this.game.board.drawString(graphics, Integer.toString(i), 1, this.game.board.cellPositions[i][0] + GameEngine.layoutMetrics[8][GameEngine.profile], this.game.board.cellPositions[i][1] + GameEngine.layoutMetrics[9][GameEngine.profile], Graphics.TOP | Graphics.HCENTER, 176, 20);
        }
        this.game.board.drawImage(graphics, 0, 0, 0, 0);
        this.game.board.drawImage(graphics, 1, 0, 0, GameEngine.screenHeight - GameEngine.layoutMetrics[2][GameEngine.profile]);
        if (this.selected != -1) {
            int x = this.layouts[GameEngine.profile][this.selected * 3];
            int y = this.layouts[GameEngine.profile][(this.selected * 3) + 1];
            // A third triplet entry of 1 measures y from the bottom. For profile 0 with selected 0
            // the arrow lands at x 3, y screenHeight - 74.
            if (this.layouts[GameEngine.profile][(this.selected * 3) + 2] == 1) {
                y = GameEngine.screenHeight - y;
            }
            this.game.board.drawImage(graphics, this.selected + 2, 0, x, y);
        }
        if (this.waiting) {
            // Halving the leftover space centers the prompt box, which is then drawn 6 pixels
            // higher.
            int centerX = (GameEngine.screenWidth - GameEngine.layoutMetrics[3][GameEngine.profile]) >> 1;
            int centerY = (GameEngine.screenHeight - GameEngine.layoutMetrics[4][GameEngine.profile]) >> 1;
            this.game.board.drawImage(graphics, 6, 0, centerX, centerY - 6);
            this.game.board.drawString(graphics, GameEngine.texts[11], 2, centerX + GameEngine.layoutMetrics[6][GameEngine.profile], centerY + GameEngine.layoutMetrics[7][GameEngine.profile], Graphics.TOP | Graphics.LEFT, GameEngine.layoutMetrics[5][GameEngine.profile], -2);
        }
    }
}
