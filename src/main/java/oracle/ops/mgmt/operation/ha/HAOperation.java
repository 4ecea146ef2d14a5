package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.operation.Operation;

/**
 * An operation on a CRS resource through a CRS command (the verb, such as
 * crs_start) of the CRS home.
 */
public abstract class HAOperation extends Operation implements HALiterals
{
    static final long serialVersionUID = -1451287409925302514L;

    /**
     * Cached for the whole process after the first successful lookup; null means not yet found.
     */
    private static String s_crsHome = null;

    protected String m_resourceName;
    private String   m_verb;
    private String   m_crsHome;

    /**
     * @param verb the CRS command
     * @param resourceName the CRS resource
     * @param version the software version of the caller
     * @exception HAOperationException if the CRS home cannot be found
     */
    public HAOperation(String verb, String resourceName, Version version)
        throws HAOperationException
    {
        super(true, version);
        m_verb = verb;
        m_resourceName = resourceName;
        m_crsHome = getCRSHome();
    }

    public String getVerb()
    {
        return m_verb;
    }

    public String getResourceName()
    {
        return m_resourceName;
    }

    /**
     * @return the directory of the CRS profiles, <CRS home>/crs/public
     */
    public String getProfileHome()
    {
        // With a CRS home of /u01/crs this gives /u01/crs/crs/public on Unix.
        return m_crsHome + File.separator + "crs" + File.separator + "public";
    }

    /**
     * Synchronized so concurrent operations do a single lookup. A failed lookup leaves the cache
     * null, so the next call tries again.
     */
    static synchronized String getCRSHome() throws HAOperationException
    {
        if (s_crsHome == null)
        {
            try
            {
                Util util = new Util();
                try
                {
                    s_crsHome = util.getCRSHome();
                }
                finally
                {
                    // The Util is destroyed whether or not the lookup threw.
                    util.destroy();
                }
            }
            catch (UtilException e)
            {
                throw new HAOperationException(e);
            }
        }
        return s_crsHome;
    }
}
