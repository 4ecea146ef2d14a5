package oracle.ops.mgmt.has;

/**
 * Exception thrown when a Cluster Alias is not found.
 */
public class ClusterAliasNotFoundException extends ClusterAliasException
{
  public ClusterAliasNotFoundException (String msg)
  {
    super(msg);
  }

  /**
   * ClusterAlias uses this form to rewrap a remote not-found failure with the aggregated message.
   */
  public ClusterAliasNotFoundException (String msg, Exception e)
  {
    super(msg, e);
  }


}
