/*
 * Checked exception for cluster lock failures, built from a message, a message with a cause, or a
 * cause alone.
 */
package oracle.ops.mgmt.has;

public class ClusterLockException extends HASException
{

  /*
  ** exceptions **
  */

  public ClusterLockException ( String msg )
  {
    super(msg);
  }


  public ClusterLockException ( String msg, Exception e )
  {
    super(msg, e);
  }


  public ClusterLockException ( Exception e )
  {
    super(e);
  }
}
