/*
 * Runs crs_unregister with the resource name as its only argument and returns HAOperationImpl's
 * result unchanged, where status 0 means success.
 */
package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Unregisters a resource from CRS.
 */
public class HAUnregisterOperation extends HAOperation
{
    static final long serialVersionUID = 1748236650183497723L;

    public HAUnregisterOperation(String resourceName, Version version)
        throws HAOperationException
    {
        super("crs_unregister", resourceName, version);
    }

    public OperationResult run()
    {
        return HAOperationImpl.runCommand(new String[] { getVerb(), m_resourceName });
    }
}
