/*
 * Immutable pair of a library name and a version string, with equality on both fields, a hash
 * mixing both, and a readable toString.
 */
package app.version;

import util.StringUtils;

public final class LibraryVersion
{
    public final String libraryName;
    public final String version;

    /**
     * Only the version is null-checked. A null name is stored as given, and equals or hashCode
     * then throw NullPointerException.
     */
    public LibraryVersion(String name, String ver)
    {
        this.libraryName = name;
        if (ver == null) {
            throw new NullPointerException("Null version");
        }
        this.version = ver;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)o;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        }
        return false;
    }

    /**
     * Mixes the name hash before folding in the version hash, so equal objects always hash alike
     * and swapping the two strings usually gives a different result.
     */
    @Override
    public final int hashCode() { return ((this.libraryName.hashCode() ^ 0xF4243) * 1000003) ^ this.version.hashCode(); }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        String version = this.version;
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(libraryName);
        sb.append(", version=");
        return StringUtils.concat(sb, version, "}");
    }
}
