/*
 * Holds a version string as given, unparsed; toString returns it, and being serializable lets
 * operations carry it.
 */
package oracle.ops.mgmt.cluster;

import java.io.Serializable;

/**
 * A software version such as 10.2.0.1.0.
 */
public class Version implements Serializable
{
    static final long serialVersionUID = 5120383949284419133L;

    private String m_version;

    public Version(String version)
    {
        m_version = version;
    }

    public String toString()
    {
        return m_version;
    }
}
