/* Small list builders for platform-channel replies. */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** A fixed-size list of the given values, in order. */
    public static List listOf(Object[] values) {
        return values.length == 0 ? Collections.emptyList() : Arrays.asList(values);
    }

    /** A one-element list holding value (null included), the shape of a successful reply. */
    public static List wrap(Object value) {
        List list = new ArrayList(1);
        list.add(value);
        return list;
    }
}
