package unnamed;

import java.util.Map;

/** A store product that turns itself into a map of plain values. */
public interface Product {
    Map<String, Object> toMap();
}
