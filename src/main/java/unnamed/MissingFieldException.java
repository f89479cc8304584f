package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerializationFailure {
    public final List<String> missingFields;

    public MissingFieldException(String str, ArrayList arrayList) {
        super(arrayList.size() == 1 ? BuilderText.appendAndBuild(new StringBuilder("Field '"), (String) arrayList.get(0), "' is required for type with serial name '", str, "', but it was missing") : "Fields " + arrayList + " are required for type with serial name '" + str + "', but they were missing", null);
        this.missingFields = arrayList;
    }

    public MissingFieldException(List list, String str, MissingFieldException missingFieldException) {
        super(str, missingFieldException);
        this.missingFields = list;
    }
}
