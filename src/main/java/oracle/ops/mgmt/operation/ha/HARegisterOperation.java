package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Registers a resource with CRS from its profile, or updates it.
 */
public class HARegisterOperation extends HAOperation
{
    static final long serialVersionUID = -6602813393650591736L;

    private boolean m_bUpdate;

    public HARegisterOperation(String resourceName, Version version)
        throws HAOperationException
    {
        this(resourceName, false, version);
    }

    /**
     * @param bUpdate true to update the registration of a registered resource
     */
    public HARegisterOperation(String resourceName, boolean bUpdate,
                               Version version)
        throws HAOperationException
    {
        super("crs_register", resourceName, version);
        m_bUpdate = bUpdate;
    }

    public boolean isUpdate()
    {
        return m_bUpdate;
    }

    public OperationResult run()
    {
        return HAOperationImpl.register(this);
    }
}
