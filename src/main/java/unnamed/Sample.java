/*
 * Holds a time window and a Google Fit DataType, and builds one from method-call arguments.
 * MapParser.parse reads "type", "timestamp" and "name" in that order, and if one is missing it
 * throws an Exception naming it. The Sample it builds ends at the timestamp and starts five
 * milliseconds earlier.
 */
package unnamed;

import com.google.android.gms.fitness.data.DataType;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import net.syveno.flutterfitkit.FitDataTypeMapper;

public final class Sample {
    public final Date startTime;
    public final Date endTime;
    public final DataType dataType;

    public Sample(Date startTime, Date endTime, DataType dataType, String name) {
        // A null dataType throws NullPointerException here, before any field is set.
        Objects.requireNonNull(dataType);
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataType = dataType;
    }

    public static final class MapParser {
        public static Sample parse(CallArguments map) throws Exception {
            Objects.requireNonNull(map);
            String type = map.argument("type");
            if (type != null) {
                FitDataTypeMapper.toFitSpec(type);
                Object timestamp = map.argument("timestamp");
                Long millis = null;
                // An Integer is widened to long and a Long is used as is. Any other type, such as
                // Double, or a missing value leaves millis null and ends in the timestamp error.
                if (timestamp instanceof Number) {
                    if (timestamp instanceof Integer) {
                        millis = Long.valueOf(((Number) timestamp).intValue());
                    } else {
                        if (timestamp instanceof Long) {
                            millis = (Long) timestamp;
                        }
                    }
                }
                if (millis != null) {
                    Date time = new Date(millis);
                    String name = map.argument("name");
                    if (name != null) {
                        // The end is a separate Date at the same instant as the timestamp.
                        Date end = new Date(time.getTime());
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(time);
                        // Five milliseconds back: a timestamp of 1000 gives start 995
                        // and end 1000.
                        instance.add(Calendar.MILLISECOND, -5);
                        return new Sample(Objects.requireNonNull(instance.getTime()), end, Objects.requireNonNull(DataType.TYPE_HYDRATION), name);
                    }
                    throw new Exception("name is not defined");
                }
                throw new Exception("timestamp is not defined");
            }
            throw new Exception("type is not defined");
        }
    }
}
