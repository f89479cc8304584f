// Stand-in for Google Fit's com.google.android.gms.fitness.data.DataType (Play services fitness, not on Maven Central).
package com.google.android.gms.fitness.data;

/* A named kind of fitness data; only the constants that the fitness plug-in reads. */
public final class DataType {
    public static final DataType J = new DataType("com.google.activity.segment");
    public static final DataType u0 = new DataType("com.google.hydration.summary");
    public static final DataType b0 = new DataType("com.google.hydration");
    public static final DataType R = new DataType("com.google.distance.delta");
    public static final DataType L = new DataType("com.google.calories.expended");
    public static final DataType c0 = new DataType("com.google.active_minutes");
    public static final DataType X = new DataType("com.google.height");
    public static final DataType O = new DataType("com.google.heart_rate.bpm");
    public static final DataType e = new DataType("com.google.step_count.delta");
    public static final DataType Y = new DataType("com.google.weight");

    private final String name;

    public DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
