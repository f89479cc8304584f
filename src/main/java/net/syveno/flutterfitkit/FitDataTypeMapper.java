/*
 * Maps a string type key to the fitness DataType and field set used for it. Activity-style keys
 * such as biking, meditation, running, walking and yoga, plus sleep, become a NamedFitSpec that
 * keeps the key itself and always uses DataType.TYPE_ACTIVITY_SEGMENT. All other keys become a
 * TypedFitSpec with an explicit type, taken either from DataType or from HealthTypeSet with a
 * matching HealthFieldSet.
 * Unknown keys throw a checked Exception, so callers must handle unsupported input.
 */
package net.syveno.flutterfitkit;

import com.google.android.gms.fitness.data.DataType;

import unnamed.FitnessField;
import unnamed.HealthFieldSet;
import unnamed.HealthTypeSet;

public final class FitDataTypeMapper {
    public static final FitDataSpec toFitSpec(String type) throws Exception {
        // Switching on a null String throws NullPointerException before the default branch is
        // reached.
        switch (type) {
            // aggregate_water and water share the WATER field set but differ in data type:
            // AGGREGATE_HYDRATION versus TYPE_HYDRATION.
            case "aggregate_water":
                return new FitDataSpec.TypedFitSpec(DataType.AGGREGATE_HYDRATION, FitnessField.WATER);
            case "basal_temp":
                return new FitDataSpec.TypedFitSpec(HealthTypeSet.BASAL_TEMP, HealthFieldSet.BASAL_TEMP);
            case "biking":
                return new FitDataSpec.NamedFitSpec("biking", FitnessField.ACTIVITY);
            case "cervical_mucus":
                return new FitDataSpec.TypedFitSpec(HealthTypeSet.CERVICAL_MUCUS, HealthFieldSet.CERVICAL_MUCUS);
            case "distance":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_DISTANCE_DELTA, FitnessField.DISTANCE);
            case "energy":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_CALORIES_EXPENDED, FitnessField.ENERGY);
            case "exercise_time":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_MOVE_MINUTES, FitnessField.EXERCISE_TIME);
            case "height":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_HEIGHT, FitnessField.HEIGHT);
            case "heart_rate":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_HEART_RATE_BPM, FitnessField.HEART_RATE);
            case "meditation":
                return new FitDataSpec.NamedFitSpec("meditation", FitnessField.ACTIVITY);
            case "menstrual_flow":
                return new FitDataSpec.TypedFitSpec(HealthTypeSet.MENSTRUAL_FLOW, HealthFieldSet.MENSTRUAL_FLOW);
            case "running":
                return new FitDataSpec.NamedFitSpec("running", FitnessField.ACTIVITY);
            // sleep is built like the activity keys, but it carries the SLEEP field set instead of
            // ACTIVITY.
            case "sleep":
                return new FitDataSpec.NamedFitSpec("sleep", FitnessField.SLEEP);
            case "step_count":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_STEP_COUNT_DELTA, FitnessField.STEP_COUNT);
            case "walking":
                return new FitDataSpec.NamedFitSpec("walking", FitnessField.ACTIVITY);
            case "water":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_HYDRATION, FitnessField.WATER);
            case "weight":
                return new FitDataSpec.TypedFitSpec(DataType.TYPE_WEIGHT, FitnessField.WEIGHT);
            case "yoga":
                return new FitDataSpec.NamedFitSpec("yoga", FitnessField.ACTIVITY);
            default:
                // The message embeds the raw key, e.g. "type swim is not supported".
                throw new Exception("type " + type + " is not supported");
        }
    }
}
