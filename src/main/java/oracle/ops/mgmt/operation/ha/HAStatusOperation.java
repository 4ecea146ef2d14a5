/*
 * Runs crs_stat with the resource name as its only argument; VIP.exists treats status 0 as
 * registered and CRS-0210 in the output as not registered.
 */
package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Gets the state of a resource from CRS.
 */
public class HAStatusOperation extends HAOperation
{
    static final long serialVersionUID = 3960472289108374156L;

    public HAStatusOperation(String resourceName, Version version)
        throws HAOperationException
    {
        super("crs_stat", resourceName, version);
    }

    public OperationResult run()
    {
        return HAOperationImpl.runCommand(new String[] { getVerb(), m_resourceName });
    }
}
