/*
 * Checks that SessionStore with argument 1 creates a 32-character lowercase hex install id once,
 * reuses the stored id on the next construction and replaces a malformed stored value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.bratavex.vpnbolt.BoltApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    @Test
    public void theInstallIdIsMadeOnceAndAMalformedOneIsReplaced() {
        BoltApp app = (BoltApp) RuntimeEnvironment.getApplication();
        String id = (String) new SessionStore(app, (byte) 1).token;
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, new SessionStore(app, (byte) 1).token);

        SharedPreferences prefs = app.getSharedPreferences("install", 0);
        // "short" does not match the hex pattern, so the next construction replaces it and stores
        // the new id under the same key.
        prefs.edit().putString("id", "short").commit();
        String replaced = (String) new SessionStore(app, (byte) 1).token;
        assertNotEquals("short", replaced);
        assertEquals(replaced, prefs.getString("id", null));
    }
}
