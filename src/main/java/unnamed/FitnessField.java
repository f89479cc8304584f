/*
 * The fields that a fitness data type records, by name; one constant per kind of sample that the
 * fitness plug-in reads or writes.
 */
package unnamed;

import java.util.List;

public final class FitnessField {
    public static final FitnessField ACTIVITY = new FitnessField("activity");
    public static final FitnessField SLEEP = new FitnessField("sleep_segment_type");
    public static final FitnessField WATER = new FitnessField("volume");
    public static final FitnessField DISTANCE = new FitnessField("distance");
    public static final FitnessField ENERGY = new FitnessField("calories");
    public static final FitnessField EXERCISE_TIME = new FitnessField("duration");
    public static final FitnessField HEIGHT = new FitnessField("height");
    public static final FitnessField HEART_RATE = new FitnessField("bpm");
    public static final FitnessField STEP_COUNT = new FitnessField("steps");
    public static final FitnessField WEIGHT = new FitnessField("weight");

    public final List<String> names;

    public FitnessField(String... names) {
        this.names = List.of(names);
    }

    @Override
    public String toString() {
        return String.join(",", names);
    }
}
