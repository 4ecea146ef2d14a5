/*
 * Reports whether an ASM instance is configured on a node. It reuses the instance, node and
 * version stored by its superclass and replaces run. The answer travels back as a Boolean payload
 * in the result.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Checks if the specified ASM instance exists on specified node. Inherits
 * instance node, version information from GetASMInstanceConfigOperation class.
 */
public class ASMInstanceExistOperation extends GetASMInstanceConfigOperation implements Serializable
{



    public ASMInstanceExistOperation(String instance, String node,
            Version version) {
        super(instance, node, version);
    }

    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());
            // The fields are private to the superclass, so the getters are the only way to reach
            // them.
            Boolean bExists = asmTree.isASMInstanceExists(this.getInstance(),
                    this.getNode());

            Trace.out("Existence for ASM instance = "
                    + bExists.booleanValue());
            result = new ASMConfigurationResult(0);
            // The payload is set only on success; a failed result holds status 1 and the exception
            // but no Boolean.
            result.setResult(bExists);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }

}
