package oracle.ops.mgmt.has;

/**
 * Generic Not Found Exception
 */
public class NotFoundException extends UtilException
{
    public NotFoundException()
    {
        super(NLSMessage.getMessageBundle().getMessage("1009",true));
    }

    public NotFoundException(String msg, Exception e)
    {
        super(msg, e);
    }

    public NotFoundException(Exception e)
    {
        super(e);
    }
}
