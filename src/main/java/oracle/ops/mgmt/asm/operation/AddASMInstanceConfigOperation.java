/*
 * Carries a complete ASMInstanceConfiguration built at construction and, when run, adds it through
 * the ASMTree for the operation's version, turning a configuration failure into status 1 with the
 * exception attached instead of throwing.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Adds the configuration of an ASM instance on a node.
 */
public class AddASMInstanceConfigOperation extends Operation implements Serializable
{
    static final long serialVersionUID = -7298492198926649893L;

    private ASMInstanceConfiguration m_config;

    public AddASMInstanceConfigOperation(String instance, String node,
            String oracleHome, String spfile, String startOpt,
            boolean bEnabled, String[] env, Version version) {
        // true marks a local operation; the version is kept so run can open the tree.
        super(true, version);
        // Version comes before env here, unlike in this constructor's own parameter list.
        m_config = new ASMInstanceConfiguration(instance, node, oracleHome,
                spfile, startOpt, bEnabled, version, env);
    }

    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            // Only ASMConfigurationException is caught; status 0 is success.
            ASMTree asmTree = ASMTree.init(getVersion());
            asmTree.addASMInstanceConfiguration(m_config);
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
