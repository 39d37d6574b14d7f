/*
 * Checks that once start-up finishes, the screen shows at least one label.
 */
package app.scene;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void loadingHandsOverToTheMenu() {
        assertTrue(device.screen().stream().anyMatch(line -> line.startsWith("label")));
    }
}
