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
    public void fileDeleterTreatsMissingAsDeleted() throws Exception {
        File file = Files.createTempFile("core", ".tmp").toFile();
        FileDeleter.delete(file);
        assertFalse(file.exists());
        FileDeleter.delete(file);
        File dir = Files.createTempDirectory("core").toFile();
        assertTrue(new File(dir, "child").createNewFile());
        assertTrue(assertThrows(java.io.IOException.class, () -> FileDeleter.delete(dir)).getMessage().startsWith("Failed to delete file " + dir));
    }

    @Test
    public void clockAndLocation() {
        SystemClock.setCurrentTimeMillis(5000);
        assertEquals(SystemClock.elapsedRealtime() * 1000000, new ElapsedRealtimeClock().elapsedNanos());
        Location location = new Location("gps");
        assertFalse(LocationUtils.isMockLocation(location));
        location.setMock(true);
        assertTrue(LocationUtils.isMockLocation(location));
    }
}
