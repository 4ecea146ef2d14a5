package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;

/**
 * A unit of management work that a command runs.
 */
public abstract class Operation implements Serializable
{
    static final long serialVersionUID = 3306411238472925712L;

    private Version m_version;

    /**
     * @param bLocal true when the operation runs on the local node, the
     *               only place a LocalCommand runs it
     * @param version the software version of the caller
     */
    public Operation(boolean bLocal, Version version)
    {
        m_version = version;
    }

    public Version getVersion()
    {
        return m_version;
    }

    /**
     * Do the work.
     * @return its result; status 0 is success
     */
    public abstract OperationResult run();
}
