package unnamed;

import java.util.Map;

/** The backend's answer to an aggregation query: each aggregate's value by the field name it was asked under. */
public final class AggregationQueryResponse {
    private final Aggregates result;

    public AggregationQueryResponse(Map<String, ProtoValue> fields) {
        this.result = new Aggregates(fields);
    }

    public Aggregates getResult() {
        return result;
    }

    /** The aggregate fields of one result. */
    public static final class Aggregates {
        private final Map<String, ProtoValue> fields;

        Aggregates(Map<String, ProtoValue> fields) {
            this.fields = fields;
        }

        public Map<String, ProtoValue> getAggregateFieldsMap() {
            return fields;
        }
    }
}
