package base;

import static base.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** A 240x320 screen, profile 4, and a returning user's descriptor that names a Code. */
public class LargeScreenTest {
    @Test
    public void descriptorAndProfileAreRead() throws Exception {
        GameEngine game = start("--resizableDevice", "240", "320", "base.gameMIDlet", "--propertiesjad",
            jad("IDGAMES: 408543\nCode: 7001\nShort-Number: 4444\nPayment-Text: 1$\nnoSms: 1\n"));
        assertFalse(game.isNewUser);
        assertEquals("7001 4444 1$ 1", payment());

        assertEquals(4, GameEngine.profile);
        assertEquals(48, game.board.cellPositions[11][1]);
        assertEquals(BOX, pixel(paint(game), 62, 126));
        game.keyPressed(GameEngine.leftSoftKey);
        game.keyPressed(game.getKeyCode(Canvas.RIGHT));
        waitFor("the right edge", () -> game.cursor.cursorX == 480 - 240);
        game.keyReleased(game.getKeyCode(Canvas.RIGHT));
        int[] pixels = paint(game);
        assertEquals(ARROW, pixel(pixels, 223, 150));
        assertEquals(BOTTOM_BAR, pixel(pixels, 5, 305));
    }
}
