package base;

import base.a.BoardView;
import base.a.GameCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class GameEngine extends GameCanvas implements Runnable {
    public static boolean paused = true;
    public static byte targetValue;
    public static int leftSoftKey = -6;
    public static int rightSoftKey = -7;
    public static String[] texts = {"", "", "", "", "", "", "", "", "", "", "", "Press FIRE to continue"};
    // Per screen profile 0..8: 0 and 1 the cell step across and down, 2 the bottom bar height, 3 and 4
    // the prompt box size, 5 the prompt text width, 6 and 7 its offset in the box, 8 and 9 the offset
    // of a cell's number from the cell
    public static int[][] layoutMetrics = {
        {32, 32, 40, 40, 48, 48, 64, 40, 32},
        {32, 32, 40, 40, 48, 48, 64, 40, 32},
        {16, 16, 16, 16, 16, 16, 16, 16, 16},
        {120, 120, 120, 120, 120, 120, 120, 120, 120},
        {60, 60, 60, 60, 60, 60, 60, 60, 60},
        {110, 110, 110, 110, 110, 110, 110, 110, 110},
        {5, 5, 5, 5, 5, 5, 5, 5, 5},
        {4, 4, 4, 4, 4, 4, 4, 4, 4},
        {14, 14, 14, 14, 14, 14, 14, 14, 14},
        {6, 6, 6, 6, 6, 6, 6, 6, 6}
    };
    // Screen size of each profile, width then height
    private static final int[][] profileSizes = {
        {128, 128}, {128, 160}, {176, 208}, {208, 208}, {240, 320}, {320, 240}, {352, 416}, {220, 176}, {132, 176}
    };
    private static Random random = new Random();
    public BoardView board;
    Cursor cursor;
    private gameMIDlet midlet;
    boolean isNewUser;
    private int heldDirection = -1;

    public GameEngine(gameMIDlet midlet, boolean isNewUser) {
        this.midlet = midlet;
        this.isNewUser = isNewUser;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < profileSizes.length; i++) {
            int distance = Math.abs(profileSizes[i][0] - screenWidth) + Math.abs(profileSizes[i][1] - screenHeight);
            if (distance < nearest) {
                nearest = distance;
                profile = i;
            }
        }
        this.board = new BoardView();
        this.cursor = new Cursor(this);
        this.cursor.moveTo(0, 0);
        addCommands();
        new Thread(this).start();
    }

    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == leftSoftKey) {
            this.cursor.move(4);
            return;
        }
        if (keyCode == rightSoftKey) {
            this.midlet.destroyApp(true);
            return;
        }
        int direction = -1;
        switch (getGameAction(keyCode)) {
            case RIGHT:
                direction = 0;
                break;
            case LEFT:
                direction = 1;
                break;
            case UP:
                direction = 2;
                break;
            case DOWN:
                direction = 3;
                break;
            case FIRE:
                direction = 4;
                break;
        }
        if (direction != -1) {
            this.heldDirection = direction;
            this.cursor.move(direction);
        }
    }

    protected void keyReleased(int keyCode) {
        this.heldDirection = -1;
        this.cursor.reset();
    }

    public void run() {
        while (true) {
            if (!paused) {
                int direction = this.heldDirection;
                if (direction != -1) {
                    this.cursor.move(direction);
                }
                refresh();
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
    }

    public void drawScreen(Graphics graphics) {
        this.cursor.draw(graphics);
    }
}
