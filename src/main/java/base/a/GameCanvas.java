/*
 * Provides a full-screen canvas that records the real screen size, turns its two unlabeled
 * commands into soft-key presses, and repaints on demand. commandAction routes each command to
 * keyPressed with GameEngine's left or right soft-key code, and swapKeys exchanges the two. paint
 * hands off to drawScreen, which is empty in this class, so what appears on screen depends on a
 * subclass override.
 */
package base.a;

import base.GameEngine;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements CommandListener {
    public static int profile = 3;
    public static int screenWidth = 176;
    public static int screenHeight = 208;
    public static boolean swapKeys = false;
    /**
     * The labels are empty, so the commands act only as soft-key triggers.
     */
    public static Command leftCommand = new Command("", Command.OK, 1);
    public static Command rightCommand = new Command("", Command.SCREEN, 2);
    public static String title = null;

    public GameCanvas() {
        setFullScreenMode(true);
        // The size is read after full-screen mode is set, so it reflects the full display. The 176
        // by 208 defaults hold only until a canvas is built.
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    public void addCommands() {
        addCommand(leftCommand);
        addCommand(rightCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // When swapKeys is set, each command reports the opposite soft key.
        if (command == leftCommand) {
            if (swapKeys) {
                keyPressed(GameEngine.rightSoftKey);
            } else {
                keyPressed(GameEngine.leftSoftKey);
            }
        } else if (command == rightCommand) {
            if (swapKeys) {
                keyPressed(GameEngine.leftSoftKey);
            } else {
                keyPressed(GameEngine.rightSoftKey);
            }
        }
    }

    public void refresh() {
        repaint();
        // serviceRepaints blocks until the pending paint finishes, so the screen is up to date
        // when refresh returns.
        serviceRepaints();
    }

    public void paint(Graphics graphics) {
        drawScreen(graphics);
    }

    public void drawScreen(Graphics graphics) {
    }
}
