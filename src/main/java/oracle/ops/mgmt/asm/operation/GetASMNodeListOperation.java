/*
 * Lists all nodes that have ASM configuration. The operation takes only a version. run opens the
 * ASM tree for it and returns the node names as the payload with status 0, or status 1 with the
 * ASMConfigurationException.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Gets all nodes which house ASM instances.
 */
public class GetASMNodeListOperation extends Operation implements Serializable
{

     /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    /**
     * Constructor for ASM node list operation.
     */
    public GetASMNodeListOperation(Version version) {
        super(true, version);

    }

    /**
     * No instance or node filter applies; the whole ASM tree for this version is queried.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());

            String[] nodes = asmTree.getNodes();

            Trace.out("Got nodes=" + nodes);

            result = new ASMConfigurationResult(0);
            // The array from the tree is passed on unchanged as the payload.
            result.setResult(nodes);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }

}
