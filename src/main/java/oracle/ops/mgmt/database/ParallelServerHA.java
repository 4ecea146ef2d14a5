package oracle.ops.mgmt.database;

/**
 * Names of the CRS resources of a cluster database.
 */
public class ParallelServerHA
{
    /**
     * @return the CRS resource of a database instance: ora.<db>.<inst>.inst
     */
    public static String getInstResourceName(String dbName, String instance,
                                             ParallelServerConfig config)
    {
        return "ora." + dbName + "." + instance + ".inst";
    }
}
