package farmhost;

import com.beldetec.farmingworkhelp.StartAppHost;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command (README): lets Robolectric, under HostRunner (which starts the replacement server), create
 * BaseApplication and launch the manifest's launcher activity; StartAppHost prints the visible texts and saves a screenshot
 * to target/start/screen.png.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartAppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
