package oracle.ops.mgmt.asm;

/**
 * The ASM instance is not running; the caller sets the message.
 */
public class ASMInstanceNotRunningException extends ASMInstanceException
{
    public ASMInstanceNotRunningException(String instance, String node,
                                          String oracleHome)
    {
        super();
    }
}
