/*
 * Reports a failure tied to an ASM instance, optionally wrapping a causing exception. The message
 * and cause live in fields that the setters can change after construction, and getMessage and
 * printStackTrace combine the two.
 */
package oracle.ops.mgmt.asm;

/**
 * ASM Instance exception.
 */
public class ASMInstanceException extends Exception
{

    private String    m_message;

    private Exception m_exception;

    /**
     * Leaves message and cause null, so getMessage returns null until a setter supplies one.
     */
    public ASMInstanceException() {
    }

    public ASMInstanceException(String msg) {
        m_message = msg;
    }

    public ASMInstanceException(Exception exception) {
        m_exception = exception;
    }

    public ASMInstanceException(String msg, Exception exception) {
        m_message = msg;
        m_exception = exception;
    }

    public void setMessage(String msg) {
        m_message = msg;
    }

    public void setException(Exception exception) {
        m_exception = exception;
    }

    /**
     * If both are set, the cause's message is appended in brackets on a new line; if only the
     * cause is set, its message is used alone.
     */
    public String getMessage() {
        String msg = m_message;
        if (m_exception != null)
            msg = (msg == null) ? m_exception.getMessage()
                                : msg + "\n  [" + m_exception.getMessage() + "]";

        return msg;
    }

    public void printStackTrace() {
        super.printStackTrace();
        if (m_exception != null)
            m_exception.printStackTrace();
    }

}
