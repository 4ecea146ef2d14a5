/*
 * Lists the ASM instances configured on one node. run opens the ASM tree for the stored version
 * and asks it for that node's instances. The array goes back as the payload with status 0, or
 * status 1 carries an ASMConfigurationException.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Gets a list of ASM instances on specified node.
 */
public class GetASMInstanceListOperation extends Operation implements Serializable
{

    
    /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    private String m_node;

    /**
     * Constructor for ASMInstance list operation.
     */
    public GetASMInstanceListOperation(String node, Version version) {
        super(true, version);
        m_node = node;

    }

    public String getNode() {
        return m_node;
    }

    /**
     * Any exception other than ASMConfigurationException propagates out of run instead of
     * producing a result.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());

            String[] instances = asmTree.getInstances(m_node);

            Trace.out("Got instances=" + instances);

            result = new ASMConfigurationResult(0);
            // The array is handed over as returned by the tree, without being copied or checked.
            result.setResult(instances);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }

}
