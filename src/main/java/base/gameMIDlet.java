/*
 * Serves as the application entry point: it reads application properties into static settings,
 * decides isNewUser, creates the GameEngine and makes it the current display when the app starts.
 * destroyApp runs garbage collection and pauses briefly before reporting that it has been
 * destroyed.
 */
package base;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class gameMIDlet extends MIDlet {
    private GameEngine game;
    private static gameMIDlet instance;
    public static String code = "5554";
    public static String shortNumber = "1717";
    public static String paymentText = "3.0$ + НДС";
    public static String noSms = "0";
    public static String idGames = "";
    public static boolean isNewUser = true;

    public gameMIDlet() {
        instance = this;
        try {
            idGames = getAppProperty("IDGAMES");
        } catch (Exception e) {
        }
        // If IDGAMES is absent, getAppProperty returns null and isNewUser keeps its default of
        // true.
        if (idGames != null) {
            if (idGames.equals("408543")) {
                isNewUser = false;
            } else {
                isNewUser = true;
            }
        }
        try {
            // A missing Code property makes length() throw a NullPointerException, which is
            // caught, so all four defaults stay. An empty Code keeps them as well.
            if (getAppProperty("Code").length() > 0) {
                code = getAppProperty("Code");
                shortNumber = getAppProperty("Short-Number");
                paymentText = getAppProperty("Payment-Text");
                noSms = getAppProperty("noSms");
            }
        } catch (Exception e) {
        }
        this.game = new GameEngine(this, isNewUser);
    }

    public void startApp() {
        Display.getDisplay(this).setCurrent(this.game);
        // This also runs when the app resumes, so the engine is shown again and unpaused each
        // time.
        GameEngine.paused = false;
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        System.gc();
        try {
            // A 200 ms pause follows garbage collection before notifyDestroyed, and an
            // interruption just cuts it short.
            Thread.sleep(200L);
        } catch (InterruptedException e) {
        }
        notifyDestroyed();
    }
}
