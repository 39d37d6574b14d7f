// Stand-in for an Android device: starts the game's launcher under Robolectric, draws frames and takes typed
// commands, so that a person can play from a terminal. GL draws nothing: `screen` prints what the stages hold.
package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Commands, one per line: tap X Y | hold X Y SECONDS | drag X1 Y1 X2 Y2 | type TEXT | key back|menu|enter | rotate |
 * restart | network on|off | wait SECONDS | screen | quit. Coordinates are screen pixels from the top left of a 480x800
 * screen (800x480 once rotated). The system property device.locale (such as de-DE) sets the phone's language and country.
 */
public final class Device {
    private Device() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(DeviceSession.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
