package oracle.ops.mgmt.database;

import java.util.Vector;

/**
 * The state of a CRS resource, as crs_stat prints it.
 */
public class HAResourceStatus
{
    private String m_state = "";

    /**
     * Parse the output of crs_stat: one block of NAME=, TYPE=, TARGET= and
     * STATE= lines per resource.
     * @return a Vector of HAResourceStatus, one per block
     */
    public static Vector parseHAStatusOutput(String[] output)
    {
        Vector stats = new Vector();
        HAResourceStatus stat = null;

        for (int i = 0; output != null && i < output.length; i++)
        {
            if (output[i].startsWith("NAME="))
            {
                stat = new HAResourceStatus();
                stats.addElement(stat);
            }
            else if (stat != null && output[i].startsWith("STATE="))
                stat.m_state = output[i].substring("STATE=".length());
        }
        return stats;
    }

    /**
     * @return whether the resource is online (STATE=ONLINE on <node>)
     */
    public boolean isOnline()
    {
        return m_state.startsWith("ONLINE");
    }
}
