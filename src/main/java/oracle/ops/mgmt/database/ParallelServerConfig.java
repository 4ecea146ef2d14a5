package oracle.ops.mgmt.database;

import java.util.Hashtable;

/**
 * The configuration of a cluster database: its instances and their nodes.
 */
public class ParallelServerConfig
{
    private String    m_name;
    private Hashtable m_instanceNodes;

    /**
     * @param name the database name
     * @param instanceNodes the node of each instance, by instance name
     */
    public ParallelServerConfig(String name, Hashtable instanceNodes)
    {
        m_name = name;
        m_instanceNodes = instanceNodes;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * @return the node of the instance, or null if it is not configured
     */
    public String getNode(String instance)
    {
        return (String) m_instanceNodes.get(instance);
    }
}
