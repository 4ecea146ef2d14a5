package oracle.ops.mgmt.nodeapps;

import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.trace.Trace;

/**
 * The virtual IP of a node, a CRS resource named ora.<node>.vip.
 */
public class VIP
{
    private String m_resource;

    public VIP(String node)
    {
        m_resource = "ora." + node.toLowerCase() + ".vip";
    }

    /**
     * Whether the node VIP's resource is registered with CRS.
     * @exception VirtualIPException if CRS cannot tell
     */
    public boolean exists() throws VirtualIPException
    {
        HAStatusOperation statOp = null;

        try
        {
            // The state of a resource does not depend on the client version.
            statOp = new HAStatusOperation(m_resource, null);
        }
        catch (HAOperationException e)
        {
            throw new VirtualIPException(e.getMessage());
        }

        LocalCommand localCommand = new LocalCommand(statOp);
        localCommand.execute();
        HAOperationResult result = (HAOperationResult) localCommand.getOperationResult();

        Trace.out("VIP " + m_resource + " status " + result.getStatus());
        if (result.getStatus() == 0)
            return true;
        // CRS-0210: the resource is not registered
        if (result.getOutputAll().indexOf("CRS-0210") >= 0)
            return false;
        throw new VirtualIPException(result.getOutputAll());
    }
}
