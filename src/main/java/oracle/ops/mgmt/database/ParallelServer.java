package oracle.ops.mgmt.database;

import java.util.Hashtable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A cluster database, as configured in the cluster registry: one key per
 * instance under DATABASE.DATABASES.<database>, whose value is the node of
 * the instance.
 */
public class ParallelServer
{
    private String  m_name;
    private Version m_version;

    public ParallelServer(String name, Version version)
    {
        m_name = name;
        m_version = version;
    }

    /**
     * Read the configuration of the database from the cluster registry.
     * @exception ConfigurationException if the database is not configured
     */
    public ParallelServerConfig getConfiguration() throws ConfigurationException
    {
        String dbKey = "DATABASE.DATABASES." + m_name;
        Hashtable nodes = new Hashtable();

        try
        {
            OCR ocr = OCR.init(7, m_version);
            String[] instances = ocr.listSubKeys(dbKey);
            for (int i = 0; i < instances.length; i++)
            {
                String node = ocr.getKeyValue(dbKey + "." + instances[i]);
                Trace.out("instance " + instances[i] + " on node " + node);
                nodes.put(instances[i], node);
            }
        }
        catch (OCRException e)
        {
            throw new ConfigurationException(e.getMessage());
        }
        return new ParallelServerConfig(m_name, nodes);
    }
}
