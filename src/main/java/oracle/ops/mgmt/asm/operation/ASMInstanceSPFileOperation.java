/*
 * Sets the SPFILE of one ASM instance on one node. run opens the ASM tree for the stored version
 * and writes the path. Success gives status 0, and an ASMConfigurationException gives status 1
 * carrying the exception.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Sets ASM instance SPFile for the specified node.
 */
public class ASMInstanceSPFileOperation extends Operation implements Serializable
{
       /**
     * Java serialVersionUID for serialized objects.
     */
    static final long serialVersionUID = -7298492198926649893L;


    private String m_instance;

    private String m_node;

    private String m_spfile;

    /**
     * Constructor for ASMInstance SPFile operation.
     */
    public ASMInstanceSPFileOperation(String instance, String node,
            String spfile, Version version) {
        // Stores the version that run reads back through getVersion.
        super(true, version);
        m_instance = instance;
        m_node = node;
        m_spfile = spfile;

    }

    public String getInstance() {
        return m_instance;
    }

    public String getNode() {
        return m_node;
    }

    public String getSPFile() {
        return m_spfile;
    }

    /**
     * Follows the same pattern as the other ASM operations: open the tree, make one call, and map
     * an ASMConfigurationException to status 1.
     */
    public OperationResult run() {
        ASMConfigurationResult result = null;

        try
        {
            ASMTree asmTree = ASMTree.init(getVersion());
            // The spfile string is passed through unchanged; any checks on it happen inside
            // ASMTree.
            asmTree.setASMInstanceSPFile(m_instance, m_node, m_spfile);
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
