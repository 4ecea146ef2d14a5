package oracle.ops.mgmt.rawdevice;

/**
 * Layout of the cluster registry shared by the HA configuration trees.
 */
public class OCRTreeDefinitionHA
{
    /**
     * The root of the logical configuration tree, outside DATABASE: new
     * subtrees are built there, then moved in place in one step.
     */
    public String getLogRootKey()
    {
        return "SYSTEM.SRVM.LOG";
    }
}
