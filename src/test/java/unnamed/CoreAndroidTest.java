/*
 * Runs three small Android helpers under Robolectric. FileDeleter throws IOException on a
 * non-empty directory and accepts deleting an already removed file. ElapsedRealtimeClock reports
 * SystemClock's elapsed milliseconds scaled to nanoseconds, and LocationUtils detects a location
 * flagged as mock.
 */
package unnamed;

import static org.junit.Assert.*;

import android.location.Location;
import android.os.SystemClock;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreAndroidTest {
    @Test
    public void fileClockAndLocation() throws Exception {
        File dir = Files.createTempDirectory("core").toFile();
        File file = new File(dir, "child");
        assertTrue(file.createNewFile());
        assertThrows(java.io.IOException.class, () -> FileDeleter.delete(dir));
        FileDeleter.delete(file);
        FileDeleter.delete(file);
        assertFalse(file.exists());
        assertEquals(SystemClock.elapsedRealtime() * 1000000, new ElapsedRealtimeClock().elapsedNanos());
        Location location = new Location("gps");
        location.setMock(true);
        assertTrue(LocationUtils.isMockLocation(location));
    }
}
