package base;

import java.io.File;
import java.io.FileWriter;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts base.gameMIDlet in MicroEmulator with no window and reads its screen. */
final class Emulator {
    static final int TOP_BAR = 0x2040A0, BOTTOM_BAR = 0x4020A0, ARROW = 0xFFD000, BOX = 0xFFFFFF,
        CELL = 0x80C080, BACKGROUND = 0x206020, TEXT = 0;

    interface Condition {
        boolean holds();
    }

    static void waitFor(String what, Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Takes the device options, base.gameMIDlet and any --propertiesjad. */
    static GameEngine start(String... arguments) throws Exception {
        String[] all = new String[arguments.length + 4];
        System.arraycopy(new String[] {"--rms", "memory", "--appclassloader", "system"}, 0, all, 0, 4);
        System.arraycopy(arguments, 0, all, 4, arguments.length);
        Headless.main(all);
        waitFor("startApp", () -> MIDletBridge.getCurrentMIDlet() instanceof gameMIDlet
            && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameEngine
            && !GameEngine.paused);
        return (GameEngine) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** The game's screen as 0xRRGGBB pixels, row by row. */
    static int[] paint(GameEngine game) {
        int width = GameEngine.screenWidth;
        Image image = Image.createImage(width, GameEngine.screenHeight);
        game.paint(image.getGraphics());
        int[] pixels = new int[width * GameEngine.screenHeight];
        image.getRGB(pixels, 0, width, 0, 0, width, GameEngine.screenHeight);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] &= 0xFFFFFF;
        }
        return pixels;
    }

    static int pixel(int[] pixels, int x, int y) {
        return pixels[y * GameEngine.screenWidth + x];
    }

    static int count(int[] pixels, int colour, int x, int y, int width, int height) {
        int found = 0;
        for (int j = y; j < y + height; j++) {
            for (int i = x; i < x + width; i++) {
                found += pixel(pixels, i, j) == colour ? 1 : 0;
            }
        }
        return found;
    }

    /** The four payment settings that a descriptor's Code replaces, in one line. */
    static String payment() {
        return gameMIDlet.code + " " + gameMIDlet.shortNumber + " " + gameMIDlet.paymentText + " " + gameMIDlet.noSms;
    }

    static String jad(String text) throws Exception {
        File file = File.createTempFile("game", ".jad");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }
}
