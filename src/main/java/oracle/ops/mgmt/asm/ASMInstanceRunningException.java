package oracle.ops.mgmt.asm;

/**
 * The ASM instance is running; the caller sets the message.
 */
public class ASMInstanceRunningException extends ASMInstanceException
{
    public ASMInstanceRunningException(String instance, String node,
                                       String oracleHome)
    {
        super();
    }
}
