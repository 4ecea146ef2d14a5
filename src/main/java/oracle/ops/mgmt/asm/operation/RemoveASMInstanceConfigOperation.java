package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Removes ASM instance configuration operation. Inherits from
 * RemoveASMInstancesOnNodeOperation class.
 */
public class RemoveASMInstanceConfigOperation extends
        RemoveASMInstancesOnNodeOperation implements Serializable
{
     /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -8079111542450212257L;


    private String    m_instance;

    /**
     * Constructor for removing the configuration of one ASM instance.
     * 
     * @param instance
     *            ASM instance to remove
     * @param node
     *            node on which the ASM instance is configured
     * @param version
     *            version of ASM instance
     */
    public RemoveASMInstanceConfigOperation(String instance, String node,
            Version version) {
        // The node is held by the superclass and read back through getNode().
        super(node, version);
        m_instance = instance;
    }

    public String getInstance() {
        return m_instance;
    }

    /**
     * Removes the configuration of m_instance on the node given at construction. Status 0 on
     * success, with no result object. Status 1 carries the exception.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());
            asmTree.removeASMInstanceConfiguration(m_instance, this.getNode());
            result = new ASMConfigurationResult(0);

        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }
}
