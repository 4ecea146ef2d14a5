/*
 * Exception raised by HASContext checks and native calls; ClusterUtil and GroupMembership wrap it.
 */
package oracle.ops.mgmt.has;

/**
  * Exception returned by oracle.ops.mgmt.has.HASContext
  */
public class HASContextException extends HASException
{
	public HASContextException(String msg)
	{
		super(msg);
	}
	public HASContextException(String msg, Exception e)
	{	
		super(msg, e);
	}
}
