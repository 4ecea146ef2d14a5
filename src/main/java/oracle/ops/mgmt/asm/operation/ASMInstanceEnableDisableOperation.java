/*
 * Enables or disables one ASM instance on one node. The instance, node and flag are captured at
 * construction. run opens the ASM tree for the operation's version and writes the flag, turning
 * success into status 0 and an ASMConfigurationException into status 1 that carries the exception.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Enables or disables specified ASM instance.
 */
public class ASMInstanceEnableDisableOperation extends Operation  implements Serializable
{

     /**
     * Java serialVersion UID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    private String  m_instance;

    private String  m_node;

    private boolean m_bEnabled;

    /**
     * Constructor for ASMInstance enable/disable operation.
     */
    public ASMInstanceEnableDisableOperation(String instance, String node,
            boolean bEnabled, Version version) {
        // The version passed here is what run later reads back through getVersion to open the
        // tree.
        super(true, version);
        m_instance = instance;
        m_node = node;
        m_bEnabled = bEnabled;

    }

    public String getInstance() {
        return m_instance;
    }

    public String getNode() {
        return m_node;
    }

    public boolean isEnabled() {
        return m_bEnabled;
    }

    /**
     * Only ASMConfigurationException is turned into a result; any other exception propagates to
     * the caller.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());
            asmTree.setASMInstanceEnableDisable(m_instance, m_node, m_bEnabled);
            result = new ASMConfigurationResult(0);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        // result is never null here, since both branches assign it.
        Trace.out("result status " + result.getStatus());
        return result;
    }

}
