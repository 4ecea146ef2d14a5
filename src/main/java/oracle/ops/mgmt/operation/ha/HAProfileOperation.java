/*
 * Builds a crs_profile -create command line from the resource name, oracle home, type and node,
 * and hands it to HAOperationImpl.runCommand; the verb and resource name come from HAOperation.
 */
package oracle.ops.mgmt.operation.ha;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Creates, or creates again, the CRS profile of a resource: an application
 * run by <oracle home>/bin/racgwrap on one node.
 */
public class HAProfileOperation extends HAOperation
{
    static final long serialVersionUID = 2379062810342255807L;

    private String m_oracleHome;
    private String m_type;
    private String m_node;

    public HAProfileOperation(String resourceName, String oracleHome,
                              String type, String node, Version version)
        throws HAOperationException
    {
        super("crs_profile", resourceName, version);
        m_oracleHome = oracleHome;
        m_type = type;
        m_node = node;
    }

    public OperationResult run()
    {
        // Example: oracle home /u01/app and type ASM on Unix give -a /u01/app/bin/racgwrap and the
        // description CRS application for ASM instance.
        return HAOperationImpl.runCommand(new String[] {
            getVerb(), "-create", m_resourceName, "-t", "application",
            "-a", m_oracleHome + File.separator + "bin" + File.separator + "racgwrap",
            "-h", m_node, "-d", "CRS application for " + m_type + " instance" });
    }
}
