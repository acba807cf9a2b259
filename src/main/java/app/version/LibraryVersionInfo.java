/*
 * Pairs a space-separated library/version summary, built once at construction, with a
 * MultiTypeCallback.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo
{
    public final MultiTypeCallback info;
    public final String versionString;

    public LibraryVersionInfo(Set set, MultiTypeCallback adapter)
    {
        this.versionString = LibraryVersionInfo.buildVersionString(set);
        this.info = adapter;
    }

    /**
     * Entries a 1.0 and b 2.0 give "a/1.0 b/2.0". Order follows the set's iterator, an empty set
     * gives an empty string, and a non-LibraryVersion element throws ClassCastException.
     */
    public static String buildVersionString(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libVersion = (LibraryVersion) it.next();
            sb.append(libVersion.libraryName);
            sb.append('/');
            sb.append(libVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        String versionString = sb.toString();
        return versionString;
    }
}
