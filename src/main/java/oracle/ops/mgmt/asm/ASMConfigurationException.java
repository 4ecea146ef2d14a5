/*
 * Carries an error from reading or changing ASM configuration, combining its own message with an
 * optional wrapped cause. The message and cause are kept in this class's own fields and can be
 * replaced after construction by the setters, so getMessage and printStackTrace are overridden to
 * read them.
 */
package oracle.ops.mgmt.asm;

import oracle.ops.mgmt.rawdevice.OCRException;

/**
 * ASM Exception specific to configuration.
 */
public class ASMConfigurationException extends OCRException
{

    /**
     * Own message, kept apart from whatever the OCRException constructor holds, so setMessage can
     * replace it later.
     */
    private String    m_message;

    private Exception m_exception;

    public ASMConfigurationException(String message) {
        this(message, null);
    }

    public ASMConfigurationException(Exception exception) {
        this(null, exception);
    }

    /**
     * Calls the superclass's no-argument constructor implicitly, so only these two fields carry
     * the message and cause.
     */
    public ASMConfigurationException(String msg, Exception exception) {
        m_message = msg;
        m_exception = exception;
    }

    public void setMessage(String msg) {
        m_message = msg;
    }

    public void setException(Exception exception) {
        m_exception = exception;
    }

    public String getMessage() {
        // Example: message "Add failed" with cause message "key missing" gives "Add failed\n  [key
        // missing]"; with no message it gives just "key missing"; with neither it gives null.
        String msg = m_message;
        if (m_exception != null)
            msg = (msg == null) ? m_exception.getMessage()
                                : msg + "\n  [" + m_exception.getMessage() + "]";

        return msg;
    }

    public void printStackTrace() {
        // Prints this exception's trace first, then the cause's trace as a separate block.
        super.printStackTrace();
        if (m_exception != null)
            m_exception.printStackTrace();
    }

}
