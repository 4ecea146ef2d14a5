package oracle.ops.mgmt.asm;

/**
 * The ASM instance is not configured on the node.
 */
public class ASMInstanceNotExistException extends ASMInstanceException
{
    /**
     * @param instance the ASM instance
     * @param msg the message, which names it
     */
    public ASMInstanceNotExistException(String instance, String msg)
    {
        super(msg);
    }
}
