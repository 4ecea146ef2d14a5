package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Gets the ORACLE_HOME of the specified ASM instance on the specified node.
 * Inherits instance, node, version information from
 * GetASMInstanceConfigOperation class.
 */
public class GetASMInstanceOraHomeOperation extends
        GetASMInstanceConfigOperation implements Serializable
{

    /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    /**
     * Constructor for ASMInstance Oracle home operation.
     */
    public GetASMInstanceOraHomeOperation(String instance, String node,
            Version version) {
        super(instance, node, version);

    }

    /**
     * Returns only the ORACLE_HOME string of the instance on the node, not the whole
     * configuration. Status 0 carries that string; status 1 carries the exception.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());

            String oracleHome = asmTree.getASMInstanceOracleHome(this
                    .getInstance(), this.getNode());

            Trace.out("Got ORACLE_HOME=" + oracleHome);

            result = new ASMConfigurationResult(0);
            result.setResult(oracleHome);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }
}
