/*
 * Reads the full configuration of one ASM instance on one node and returns it as the result
 * payload. It also serves as a base class: ASMInstanceExistOperation keeps its constructor and
 * getters and replaces only run. Because the payload type is package-private, only code in this
 * package can use it as an ASMInstanceConfiguration.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Gets the ASM instance configuration for a single instance on specified node.
 */
public class GetASMInstanceConfigOperation extends Operation implements Serializable
{

     /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    /**
     * Private, so subclasses reach these values only through getInstance and getNode.
     */
    private String  m_instance;

    private String  m_node;

    /**
     * Constructor for ASMInstance config operation.
     */
    public GetASMInstanceConfigOperation(String instance, String node,
            Version version) {
        super(true, version);
        m_instance = instance;
        m_node = node;

    }

    public String getInstance() {
        return m_instance;
    }

    public String getNode() {
        return m_node;
    }

    /**
     * Opens the tree for the stored version, fetches the configuration, and sets status 0 with the
     * object as payload, or status 1 with the exception.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());

            ASMInstanceConfiguration asmConfig = asmTree
                    .getASMInstanceConfiguration(m_instance, m_node);

            // This dereferences asmConfig, so it relies on the lookup returning a non-null object.
            Trace.out("got configuration for ASM instance"
                    + asmConfig.getInstance());
            result = new ASMConfigurationResult(0);
            result.setResult(asmConfig);
        }
        catch (ASMConfigurationException e)
        {

            result = new ASMConfigurationResult(1, e);
        }

        Trace.out("result status " + result.getStatus());
        return result;
    }

}
