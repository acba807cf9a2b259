package cache;

import java.io.File;

/**
 * Writes data into a file; answers whether it succeeded.
 */
public interface DataEncoder {
    /**
     * Reports failure through false rather than by throwing.
     */
    boolean encode(Object data, File file, EncodeOptions options);
}
