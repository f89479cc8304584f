/*
 * Checks how string keys become fitness data specs and how a method call's argument map is parsed
 * into a sample, including the exact error message each bad input yields. Two helpers serve every
 * test: call packs alternating key and value arguments into a MethodCall named sample, and failure
 * runs a body and returns the message of the exception it throws.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.fitness.data.DataType;
import java.util.HashMap;
import java.util.Map;
import net.syveno.flutterfitkit.FitDataSpec;
import net.syveno.flutterfitkit.FitDataTypeMapper;
import org.junit.Test;

public class FitTest {
    @Test
    public void everyKeyGivesItsSpec() throws Exception {
        // Each row holds a key, the data type expected for it and the options expected with it;
        // assertSame demands those exact constant instances, not equal copies.
        Object[][] typed = {
            {"aggregate_water", DataType.AGGREGATE_HYDRATION, FitnessField.WATER},
            {"water", DataType.TYPE_HYDRATION, FitnessField.WATER},
            {"basal_temp", HealthTypeSet.BASAL_TEMP, HealthFieldSet.BASAL_TEMP},
            {"cervical_mucus", HealthTypeSet.CERVICAL_MUCUS, HealthFieldSet.CERVICAL_MUCUS},
            {"menstrual_flow", HealthTypeSet.MENSTRUAL_FLOW, HealthFieldSet.MENSTRUAL_FLOW},
            {"distance", DataType.TYPE_DISTANCE_DELTA, FitnessField.DISTANCE},
            {"energy", DataType.TYPE_CALORIES_EXPENDED, FitnessField.ENERGY},
            {"exercise_time", DataType.TYPE_MOVE_MINUTES, FitnessField.EXERCISE_TIME},
            {"height", DataType.TYPE_HEIGHT, FitnessField.HEIGHT},
            {"heart_rate", DataType.TYPE_HEART_RATE_BPM, FitnessField.HEART_RATE},
            {"step_count", DataType.TYPE_STEP_COUNT_DELTA, FitnessField.STEP_COUNT},
            {"weight", DataType.TYPE_WEIGHT, FitnessField.WEIGHT}};
        for (Object[] row : typed) {
            FitDataSpec spec = FitDataTypeMapper.toFitSpec((String) row[0]);
            // Every key in this table must give a typed spec, unlike the activity keys below,
            // which give a named spec.
            assertTrue(spec instanceof FitDataSpec.TypedFitSpec);
            assertSame(row[0].toString(), row[1], spec.dataType);
            assertSame(row[0].toString(), row[2], spec.options);
        }
        // These keys all share the activity segment data type and keep the key as the spec's name;
        // only sleep gets the sleep options, the rest get the activity options.
        for (String key : new String[] {"biking", "meditation", "running", "walking", "yoga", "sleep"}) {
            FitDataSpec.NamedFitSpec spec = (FitDataSpec.NamedFitSpec) FitDataTypeMapper.toFitSpec(key);
            assertEquals(key, spec.name);
            assertSame(DataType.TYPE_ACTIVITY_SEGMENT, spec.dataType);
            assertSame(key.equals("sleep") ? FitnessField.SLEEP : FitnessField.ACTIVITY, spec.options);
        }
        // An unknown key fails with a message that embeds it, so "swim" gives "type swim is not
        // supported".
        assertEquals("type swim is not supported", failure(() -> FitDataTypeMapper.toFitSpec("swim")));
    }

    @Test
    public void sampleFromCallArgumentsEndsAtTimestamp() throws Exception {
        // The sample ends at the timestamp and starts 5 ms earlier: a timestamp of 1000 gives
        // start 995 and end 1000.
        Sample sample = Sample.MapParser.parse(call("type", "water", "timestamp", 1000L, "name", "glass"));
        assertEquals(995, sample.startTime.getTime());
        assertEquals(1000, sample.endTime.getTime());
        assertSame(DataType.TYPE_HYDRATION, sample.dataType);
        // An int timestamp is accepted as well as a long, so 2000 gives an end time of 2000.
        assertEquals(2000, Sample.MapParser.parse(call("type", "water", "timestamp", 2000, "name", "n")).endTime.getTime());
    }

    @Test
    public void sampleNamesWhatIsMissingInOrder() {
        // Arguments are checked in the order type, timestamp, name, and the first missing one is
        // named, so an empty call reports type.
        assertEquals("type is not defined", failure(() -> Sample.MapParser.parse(call())));
        assertEquals("timestamp is not defined", failure(() -> Sample.MapParser.parse(call("type", "water"))));
        // A floating-point timestamp counts as not defined, so 1.5 fails just as a missing one
        // does.
        assertEquals("timestamp is not defined",
                failure(() -> Sample.MapParser.parse(call("type", "water", "timestamp", 1.5, "name", "n"))));
        assertEquals("name is not defined", failure(() -> Sample.MapParser.parse(call("type", "water", "timestamp", 1L))));
        // With type swim and no timestamp the unsupported-type message wins, so the type is
        // resolved before the timestamp is checked.
        assertEquals("type swim is not supported", failure(() -> Sample.MapParser.parse(call("type", "swim"))));
    }

    interface Body { Object run() throws Exception; }

    /**
     * Returns the message of the exception the body throws; if the body returns normally the
     * AssertionError fails the calling test, so each use also asserts that something was thrown.
     */
    static String failure(Body body) {
        try {
            body.run();
        } catch (Exception e) {
            return e.getMessage();
        }
        throw new AssertionError("no exception");
    }

    /**
     * Arguments alternate key then value, so call("type", "water") maps type to water; an odd
     * count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and
     * a repeated key keeps its later value.
     */
    static MethodCall call(Object... kv) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        return new MethodCall("sample", args);
    }
}
