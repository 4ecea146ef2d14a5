/*
 * Exception that GroupMembership throws when HAS setup, cluster-name lookup, destroy or a group
 * check fails; extends HASException.
 */
package oracle.ops.mgmt.has;

/**
  * Exception returned by  oracle.ops.mgmt.has.GroupMembership
  */
public class GroupMembershipException extends HASException
{
	public GroupMembershipException(String msg)
	{
		super(msg);
	}
	public GroupMembershipException(String msg, Exception e)
	{	
		super(msg, e);
	}
	public GroupMembershipException(Exception e)
	{
		super(e);
	} 
}
