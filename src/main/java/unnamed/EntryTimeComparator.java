/*
 * Orders timestamped items oldest first; Long.compare avoids the overflow that subtracting
 * timestamps could cause.
 */
package unnamed;

import java.util.Comparator;

public final class EntryTimeComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        TimestampedItem e1 = (TimestampedItem) o1;
        TimestampedItem e2 = (TimestampedItem) o2;

        return Long.compare(e1.timestamp, e2.timestamp);
    }
}
