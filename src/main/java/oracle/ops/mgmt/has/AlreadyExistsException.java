package oracle.ops.mgmt.has;

/**
 * Exception thrown if a cluster alias/vip already exists.
 */
public class AlreadyExistsException extends HASException
{
  /**
   * ClusterAlias.addNode(alias) swallows this, so joining a node twice counts as success.
   */
  public AlreadyExistsException (String msg)
  {
    super(msg);
  }
}
