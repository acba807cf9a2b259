package loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the headers of a request by name.
 */
public final class HeaderBuilder {
    /**
     * A HashMap, so each name holds one value and a later put replaces the earlier one.
     */
    public final Map headers = new HashMap();
}
