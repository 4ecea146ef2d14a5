package oracle.ops.mgmt.has;

/**
 * VIP exception 
 */

public class VIPException extends HASException
{
   /**
    * VIP Exception
    * @param msg the message from the underlying exception
    */
    public VIPException(String msg)
    {
        super(msg);
    }
   /**
    * VIP Exception
    * @param msg the message from the underlying exception
    * @param e the exception to be wrapped 
    */
    public VIPException(String msg, Exception e)
    {
        super(msg, e);
    }
   /**
    * VIP Exception
    * @param e the exception to be wrapped 
    */
    public VIPException(Exception e)
    {
        super(e);
    }
}
