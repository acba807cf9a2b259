package reader;

import java.io.IOException;

/**
 * Reads the bytes of an image header.
 */
public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readShort() throws IOException;

    int readFully(int byteCount, byte[] buffer) throws IOException;

    long skip(long byteCount) throws IOException;
}
