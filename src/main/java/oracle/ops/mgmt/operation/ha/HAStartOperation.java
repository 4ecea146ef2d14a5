package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Starts a resource through CRS, in a start mode and with a parameter file.
 */
public class HAStartOperation extends HAOperation
{
    static final long serialVersionUID = 4026917255416358931L;

    private String m_mode;
    private String m_paramFile;

    /**
     * @param mode the start mode, such as mount
     * @param paramFile the parameter file, or null for the default one
     * @param creds the caller's credentials; CRS starts the resource as
     *              its owner, so the command does not need them
     */
    public HAStartOperation(String resourceName, String mode, String paramFile,
                            Credentials creds, Version version)
        throws HAOperationException
    {
        super("crs_start", resourceName, version);
        m_mode = mode;
        m_paramFile = paramFile;
    }

    public OperationResult run()
    {
        if (m_paramFile == null)
            return HAOperationImpl.runCommand(new String[] {
                getVerb(), m_resourceName, "USR_ORA_OPEN_MODE=" + m_mode });
        return HAOperationImpl.runCommand(new String[] {
            getVerb(), m_resourceName, "USR_ORA_OPEN_MODE=" + m_mode,
            "USR_ORA_PFILE=" + m_paramFile });
    }
}
