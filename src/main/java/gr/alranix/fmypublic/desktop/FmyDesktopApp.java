package gr.alranix.fmypublic.desktop;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class FmyDesktopApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // FmyDesktopView is shown as the application's single main frame.
        show(new FmyDesktopView(this));
    }

    /**
     * Windows are not configured any further here.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of FmyDesktopApp
     */
    public static FmyDesktopApp getApplication() {
        // Returns the instance created by launch.
        return Application.getInstance(FmyDesktopApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the application, which then calls startup.
        launch(FmyDesktopApp.class, args);
    }
}
