package oracle.ops.mgmt.asm;

/**
 * The ASM instance is already configured on the node.
 */
public class ASMInstanceExistException extends ASMInstanceException
{
    /**
     * @param instance the ASM instance
     * @param node its node
     * @param oracleHome its oracle home
     * @param msg the message, which names them
     */
    public ASMInstanceExistException(String instance, String node,
                                     String oracleHome, String msg)
    {
        super(msg);
    }
}
