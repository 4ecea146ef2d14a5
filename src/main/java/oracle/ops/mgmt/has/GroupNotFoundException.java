package oracle.ops.mgmt.has;

/**
 * Exception signalling that a group could not be found.
 */

public class GroupNotFoundException extends UtilException
{

	/**
	 * Construct a GroupNotFoundException; the argument is not used.
	 */
	public GroupNotFoundException(String oracleHome)
	{
		// The message argument is dropped; the exception carries only its type.
		super();
	}
	
	/**
	 * Construct a GroupNotFoundException; the arguments are not used.
	 */
	public GroupNotFoundException(String user, Exception e)
	{
		super();
	}
	
}
