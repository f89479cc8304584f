/*
 * Closeable trace with an id, name, label, parent, thread and start and end references. start
 * returns a Trace built from a name, a dependency reference and a mode.
 */
package unnamed;

import java.io.Closeable;
import java.util.UUID;

public interface Trace extends Closeable {

  Trace start(String name, TraceRef dependencyId, TraceMode isBlocking);

  TraceRef getStartTime();

  TraceRef getEndTime();

  UUID getId();

  String getName();

  Trace getParent();

  String getLabel();

  Thread getThread();
}
