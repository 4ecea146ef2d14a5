package oracle.ops.mgmt.asm.operation;

import oracle.ops.mgmt.asm.ASMLiterals;
import oracle.ops.mgmt.rawdevice.OCRKeyLiterals;
import oracle.ops.mgmt.rawdevice.OCRTreeDefinitionHA;

/**
 * Declaration of ASM tree hierarchy
 */
public class ASMTreeDefinition extends OCRTreeDefinitionHA implements
        ASMLiterals, OCRKeyLiterals
{
    public ASMTreeDefinition() {
        super();
    }

    /**
     * Keys are dot-separated paths. Node and instance names are lowercased; leaf names stay upper
     * case. For example, node "Node1" and instance "+ASM1" give DATABASE.ASM.node1.+asm1.SPFILE.
     */
    public String getASMRootKey() {
        return "DATABASE" + "." + "ASM";
    }

    public String getASMNodeKey(String node) {
        return getASMRootKey() + "." + node.toLowerCase();
    }

    /**
     * node and instance must not be null. Lowercasing maps any spelling of a name to the same key.
     */
    public String getASMInstanceKey(String instance, String node) {
        return getASMNodeKey(node) + "." + instance.toLowerCase();
    }

    public String getASMInstanceOHomeKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "ORACLE_HOME";
    }

    public String getASMInstanceStartOptKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "START_OPTIONS";
    }

    public String getASMInstanceSPFileKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "SPFILE";
    }

    public String getASMInstanceEnabledKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "ENABLED";
    }

    public String getASMInstanceVersionKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "VERSION";
    }

    public String getASMInstanceEnvKey(String instance, String node) {
        return getASMInstanceKey(instance, node) + "." + "ENVIRONMENT";
    }

    /**
     * subKey is uppercased, so names from ASMInstanceConfiguration.getSubKeyEnum land on the same
     * key as the fixed getters above.
     */
    public String getASMInstanceSubKey(String instance, String node,
            String subKey) {
        return getASMInstanceKey(instance, node) + "." + subKey.toUpperCase();
    }

    /*******************************************************************************************
     * Keys under either the logical config tree root or the database root
     */

    // tree root key for ASM
    public String getASMRootParentKey(boolean bLog) {
        // if log mode, return the keys under the logical config tree root
        // otherwise return the database key
        if (bLog) return getLogRootKey();
        else return "DATABASE";
    }

    /**
     * With bLog false, these overloads build the same keys as the versions without bLog. With bLog
     * true, the DATABASE prefix is replaced by getLogRootKey().
     */
    public String getASMRootKey(boolean bLog) {
        return getASMRootParentKey(bLog) + "." + "ASM";
    }

    // tree key for node
    public String getASMNodeKey(String node, boolean bLog) {
        return getASMRootKey(bLog) + "." + node.toLowerCase();
    }

    // return a specified instance key for a node
    public String getASMInstanceKey(String instance, String node, boolean bLog) {
        return getASMNodeKey(node, bLog) + "." + instance.toLowerCase();
    }

    // return the ORACLE_HOME key for an instance for a node
    public String getASMInstanceOHomeKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "ORACLE_HOME";
    }

    // return the START OPTION key for an instance for a node
    public String getASMInstanceStartOptKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "START_OPTIONS";
    }

    // return the SPFILE key for an instance for a node
    public String getASMInstanceSPFileKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "SPFILE";
    }

    public String getASMInstanceEnabledKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "ENABLED";
    }

    public String getASMInstanceVersionKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "VERSION";
    }

    public String getASMInstanceEnvKey(String instance, String node,
            boolean bLog) {
        return getASMInstanceKey(instance, node, bLog) + "." + "ENVIRONMENT";
    }

    // return the key for an instance for a node
    public String getASMInstanceSubKey(String instance, String node,
            String subKey, boolean bLog) {
        // Uses the same uppercasing as the overload without bLog, so both trees share identical
        // leaf names.
        return getASMInstanceKey(instance, node, bLog) + "."
                + subKey.toUpperCase();
    }
}
