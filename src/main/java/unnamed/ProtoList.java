/*
 * The list type of a message's repeated fields.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List<Object> {
}
