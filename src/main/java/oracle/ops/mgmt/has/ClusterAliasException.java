/*
 * Checked exception for cluster alias failures, built from a message, a message with a cause, or a
 * cause alone.
 */
package oracle.ops.mgmt.has;

public class ClusterAliasException extends HASException
{

  /*
  ** exceptions **
  */

  public ClusterAliasException ( String msg )
  {
    super(msg);
  }


  public ClusterAliasException ( String msg, Exception e )
  {
    super(msg, e);
  }


  public ClusterAliasException ( Exception e )
  {
    super(e);
  }

}
