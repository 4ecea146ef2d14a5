/*
 * Exception that ClusterUtil throws, mostly wrapping a HASContextException with an NLS message; it
 * extends HASException.
 */
package oracle.ops.mgmt.has;

/**
  * Exception returned by  oracle.ops.mgmt.has.ClusterUtil
  */
public class ClusterUtilException extends HASException
{
	public ClusterUtilException(String msg)
	{
		super(msg);
	}
	public ClusterUtilException(String msg, Exception e)
	{
		super(msg, e);
	}
	public ClusterUtilException(Exception e)
	{
		super(e);
	}

}
