package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Stops a resource through CRS, in a shutdown mode.
 */
public class HAStopOperation extends HAOperation
{
    static final long serialVersionUID = -4893027140372910663L;

    private String m_mode;

    /**
     * @param mode the shutdown mode, such as normal
     * @param creds the caller's credentials; CRS stops the resource as
     *              its owner, so the command does not need them
     */
    public HAStopOperation(String resourceName, String mode, Credentials creds,
                           Version version)
        throws HAOperationException
    {
        super("crs_stop", resourceName, version);
        m_mode = mode;
    }

    public OperationResult run()
    {
        return HAOperationImpl.runCommand(new String[] {
            getVerb(), m_resourceName, "USR_ORA_STOP_MODE=" + m_mode });
    }
}
