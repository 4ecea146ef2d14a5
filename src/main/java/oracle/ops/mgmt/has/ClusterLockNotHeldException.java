/*
 * ClusterLockException subtype for a lock that is not held. The no-argument form uses the
 * localized internal-error text, and the other forms pass the message and cause to the parent.
 */
package oracle.ops.mgmt.has;

/**
 * Exception thrown when a lock is not acquired.
 */
public class ClusterLockNotHeldException extends ClusterLockException
{
  public ClusterLockNotHeldException( )
  {
    super(NLSMessage.getInternalErrorMessage());
  }  


  public ClusterLockNotHeldException (String msg)
  {
    super(msg);
  }


  public ClusterLockNotHeldException (String msg, Exception e)
  {
    super(msg, e);
  }


  public ClusterLockNotHeldException (Exception e)
  {
    super(e);
  }


}
