package base.a;

import base.GameEngine;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BoardView {
    public static int mapWidth;
    public static int mapHeight;
    public int[][] cellPositions = new int[100][2];
    public boolean drawingBackground = false;
    // Frames side by side in each image: 0 top bar, 1 bottom bar, 2..5 arrows, 6 prompt box, 7 cells
    private static final int[] frameCounts = {1, 1, 1, 1, 1, 1, 1, 22};
    private Image[] images = new Image[frameCounts.length];
    private Font[] fonts = {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE)
    };
    private int viewX = 0;
    private int viewY = 0;

    public BoardView() {
        mapWidth = 10 * GameEngine.layoutMetrics[0][GameCanvas.profile];
        mapHeight = 10 * GameEngine.layoutMetrics[1][GameCanvas.profile];
        for (int i = 0; i < this.images.length; i++) {
            try {
                this.images[i] = Image.createImage("/" + i + ".png");
            } catch (IOException e) {
                throw new RuntimeException("missing image " + i);
            }
        }
    }

    public void setViewport(int x, int y, int layer) {
        this.viewX = x;
        this.viewY = y;
    }

    public void refreshViewport() {
        for (int i = 0; i < 100; i++) {
            this.cellPositions[i][0] = (i % 10) * GameEngine.layoutMetrics[0][GameCanvas.profile] - this.viewX;
            this.cellPositions[i][1] = (i / 10) * GameEngine.layoutMetrics[1][GameCanvas.profile] - this.viewY;
        }
    }

    public void drawBackground(Graphics graphics) {
        graphics.setColor(0x206020);
        graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public void drawImage(Graphics graphics, int image, int frame, int x, int y) {
        Image source = this.images[image];
        int frameWidth = source.getWidth() / frameCounts[image];
        graphics.drawRegion(source, frame * frameWidth, 0, frameWidth, source.getHeight(), 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawString(Graphics graphics, String text, int font, int x, int y, int anchor, int width, int spacing) {
        Font textFont = this.fonts[font];
        graphics.setFont(textFont);
        graphics.setColor(0);
        int start = 0;
        while (start < text.length()) {
            // Takes whole words while the line stays within width; a longer word stands alone
            int end = start;
            int next = start;
            while (next <= text.length()) {
                int space = text.indexOf(' ', next);
                int wordEnd = space < 0 ? text.length() : space;
                if (end > start && textFont.substringWidth(text, start, wordEnd - start) > width) {
                    break;
                }
                end = wordEnd;
                next = wordEnd + 1;
            }
            graphics.drawSubstring(text, start, end - start, x, y, anchor);
            y += textFont.getHeight() + spacing;
            start = next;
        }
    }
}
