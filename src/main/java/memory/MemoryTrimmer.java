package memory;

/**
 * Gives memory back when the system asks (onMemoryTrim with its level) or all at once (flush).
 */
public interface MemoryTrimmer {
    void onMemoryTrim(int level);

    void flush();
}
