package oracle.ops.mgmt.has;

/**
 * Insufficient Privilege Exception.
 */
public class InsufficientPrivilegeException extends UtilException
{

   /**
    * Insufficient Privilege Exception.
    * @param msg the message from the underlying exception
    */
    public InsufficientPrivilegeException(String msg)
    {
        super(NLSMessage.getInsufficientPrivilegeMessage(msg));
    }
     
   /**
    * Insufficient Privilege Exception.
    * @param msg the message from the underlying exception
    * @param e the exception to be wrapped
    */
    public InsufficientPrivilegeException(String msg, Exception e)
    {
        super(NLSMessage.getInsufficientPrivilegeMessage(msg), e);
    }
   /**
    * Insufficient Privilege Exception.
    * @param e the exception to be wrapped
    */
    public InsufficientPrivilegeException(Exception e)
    {
        super(e);
    }
}
