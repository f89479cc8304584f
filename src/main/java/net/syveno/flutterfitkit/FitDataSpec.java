/*
 * Pairs a fitness DataType with the FitnessField options used for it. NamedFitSpec fixes the type
 * to DataType.TYPE_ACTIVITY_SEGMENT and keeps a name string, while TypedFitSpec takes its type
 * from the caller.
 */
package net.syveno.flutterfitkit;

import com.google.android.gms.fitness.data.DataType;

import unnamed.FitnessField;

public abstract class FitDataSpec {
    public final DataType dataType;
    public final FitnessField options;

    public FitDataSpec(DataType dataType, FitnessField options) {
        this.dataType = dataType;
        this.options = options;
    }

    public static final class NamedFitSpec extends FitDataSpec {
        public final String name;

        public NamedFitSpec(String name, FitnessField options) {
            super(DataType.TYPE_ACTIVITY_SEGMENT, options);
            this.name = name;
        }
    }

    public static final class TypedFitSpec extends FitDataSpec {
        public TypedFitSpec(DataType dataType, FitnessField options) {
            super(dataType, options);
        }
    }
}
