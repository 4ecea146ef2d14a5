package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.database.ParallelServer;

/**
 * Entry point to the databases configured in the cluster.
 */
public class Cluster
{
    /**
     * Get a cluster database.
     * @param dbName the database name
     * @param oracleHome the database's oracle home, or null: the
     *                   configuration is read from the cluster registry
     * @param version the software version of the caller
     */
    public static ParallelServer getParallelServer(String dbName,
                                                   String oracleHome,
                                                   Version version)
    {
        return new ParallelServer(dbName, version);
    }
}
