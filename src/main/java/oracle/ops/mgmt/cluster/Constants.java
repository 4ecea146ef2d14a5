package oracle.ops.mgmt.cluster;

/**
 * Constants shared by the cluster management classes.
 */
public interface Constants
{
}
