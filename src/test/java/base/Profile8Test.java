package base;

import static base.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** A 132x176 screen is profile 8, which shows no prompt; no descriptor leaves the default user. */
public class Profile8Test {
    @Test
    public void noPromptOnProfile8() throws Exception {
        GameEngine game = start("--resizableDevice", "132", "176", "base.gameMIDlet");
        assertEquals(8, GameEngine.profile);
        assertTrue(game.isNewUser);
        assertNull(gameMIDlet.idGames);
        assertEquals(0, count(paint(game), BOX, 0, 0, 132, 176));
    }
}
