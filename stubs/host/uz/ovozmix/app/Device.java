// Device stand-in: starts the app under Robolectric and drives it with commands from standard input.
package uz.ovozmix.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

// mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=uz.ovozmix.app.Device
public final class Device {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(DeviceSession.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.flush();
        // Robolectric's main thread is not a daemon: without exit the JVM would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
