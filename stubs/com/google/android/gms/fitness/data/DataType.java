// Stand-in for Google Fit's com.google.android.gms.fitness.data.DataType (Play services fitness, not on Maven Central).
package com.google.android.gms.fitness.data;

/* A named kind of fitness data; only the constants that the fitness plug-in reads. */
public final class DataType {
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType AGGREGATE_HYDRATION = new DataType("com.google.hydration.summary");
    public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes");
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");

    private final String name;

    public DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
