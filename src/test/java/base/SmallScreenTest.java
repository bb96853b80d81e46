package base;

import static base.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** A 128x128 screen, profile 0, and a descriptor with another IDGAMES and no Code. */
public class SmallScreenTest {
    @Test
    public void newUserKeepsTheDefaultsAndArrowsScrollWithNoPrompt() throws Exception {
        GameEngine game = start("--resizableDevice", "128", "128", "base.gameMIDlet", "--propertiesjad",
            jad("IDGAMES: 408544\nShort-Number: 4444\n"));
        assertTrue(game.isNewUser);
        assertEquals("5554 1717 3.0$ + НДС 0", payment());

        assertEquals(0, GameEngine.profile);
        assertFalse(game.cursor.waiting);
        game.keyPressed(game.getKeyCode(Canvas.DOWN));
        waitFor("the bottom edge", () -> game.cursor.cursorY == 320 - 128);
        game.keyReleased(game.getKeyCode(Canvas.DOWN));
        assertEquals(ARROW, pixel(paint(game), 61, 120));
    }
}
