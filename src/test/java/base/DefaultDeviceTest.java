package base;

import static base.Emulator.*;
import static org.junit.Assert.*;

import base.a.GameCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The default 176x220 device, profile 2, with no descriptor; the tests run in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DefaultDeviceTest {
    private static GameEngine game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = start("base.gameMIDlet");
    }

    private static void key(int gameAction, boolean down) {
        if (down) {
            game.keyPressed(game.getKeyCode(gameAction));
        } else {
            game.keyReleased(game.getKeyCode(gameAction));
        }
    }

    @Test
    public void j1StartPaintsTheMap() {
        assertEquals(2, GameEngine.profile);
        int[] pixels = paint(game);
        assertEquals(TOP_BAR, pixel(pixels, 5, 5));
        assertEquals(BOTTOM_BAR, pixel(pixels, 5, 215));
        assertEquals(BACKGROUND, pixel(pixels, 34, 34));
        assertEquals(CELL, pixel(pixels, 41, 41));
        // the number of cell 11 in the middle of its tile
        assertTrue(count(pixels, TEXT, 40, 46, 28, 16) > 0);
    }

    @Test
    public void j4CellsHoldTheTargetOnlyAtEveryNinth() {
        for (int i = 0; i < 100; i++) {
            int value = game.cursor.cellValues[i];
            assertTrue(value >= 0 && value < 22);
            assertEquals("cell " + i, i > 0 && i < 90 && i % 9 == 0, value == GameEngine.targetValue);
        }
    }

    @Test
    public void j5PromptBlocksArrowsUntilFire() throws Exception {
        int[] pixels = paint(game);
        assertEquals(BOX, pixel(pixels, 30, 76));
        assertTrue(count(pixels, TEXT, 28, 74, 120, 60) > 0);
        key(Canvas.RIGHT, true);
        Thread.sleep(300);
        key(Canvas.RIGHT, false);
        key(Canvas.FIRE, true);
        key(Canvas.FIRE, false);
        assertEquals(0, game.cursor.cursorX);
        assertEquals(CELL, pixel(paint(game), 41, 82));
    }

    @Test
    public void j6ArrowsScrollUntilReleasedAndStopAtTheEdge() throws Exception {
        key(Canvas.RIGHT, true);
        assertTrue(game.cursor.cursorX >= 10);
        waitFor("scrolling", () -> game.cursor.cursorX >= 40);
        assertEquals(ARROW, pixel(paint(game), 165, 103));
        // the direction stays latched until the key is released
        key(Canvas.DOWN, true);
        Thread.sleep(300);
        key(Canvas.DOWN, false);
        assertEquals(0, game.cursor.cursorY);
        int x = game.cursor.cursorX;
        Thread.sleep(300);
        assertEquals(x, game.cursor.cursorX);
        key(Canvas.DOWN, true);
        waitFor("scrolling down", () -> game.cursor.cursorY >= 20);
        key(Canvas.DOWN, false);
        assertEquals(x, game.cursor.cursorX);

        key(Canvas.RIGHT, true);
        waitFor("the right edge", () -> game.cursor.cursorX == 400 - 176);
        Thread.sleep(300);
        key(Canvas.RIGHT, false);
        assertEquals(224, game.cursor.cursorX);
        assertEquals(40 - 224, game.board.cellPositions[1][0]);
        key(Canvas.LEFT, true);
        waitFor("the left edge", () -> game.cursor.cursorX == 0);
        key(Canvas.LEFT, false);
        assertEquals(ARROW, pixel(paint(game), 5, 103));
    }

    @Test
    public void j7LeftSoftKeyActsAsFireAndCommandsSwap() {
        game.cursor.waiting = true;
        game.commandAction(GameCanvas.leftCommand, game);
        assertFalse(game.cursor.waiting);
        game.cursor.waiting = true;
        game.keyPressed(GameEngine.leftSoftKey);
        assertFalse(game.cursor.waiting);
        GameCanvas.swapKeys = true;
        game.cursor.waiting = true;
        game.commandAction(GameCanvas.rightCommand, game);
        GameCanvas.swapKeys = false;
        assertFalse(game.cursor.waiting);
    }

    @Test
    public void j8RightSoftKeyQuits() throws Exception {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        game.keyPressed(GameEngine.rightSoftKey);
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
