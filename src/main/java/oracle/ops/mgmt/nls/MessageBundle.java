package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Localized messages of one facility (Prks, Prkh, Prkp, Prkc). The texts
 * live in the ListResourceBundle <package>.<Facility>Msg and its
 * translations; the caller's default locale picks one.
 */
public class MessageBundle
{
    private String m_facility;
    private String m_package;

    private MessageBundle(String facility)
    {
        m_facility = facility;
        if (facility.equals("Prks"))
            m_package = "oracle.ops.mgmt.asm.resource";
        else if (facility.equals("Prkh"))
            m_package = "oracle.ops.mgmt.has.resource";
        else if (facility.equals("Prkp"))
            m_package = "oracle.ops.mgmt.database.resource";
        else
            m_package = "oracle.ops.mgmt.cluster.resource";
    }

    /**
     * Get the message bundle of a facility.
     * @param facility the facility, such as "Prks"
     */
    public static MessageBundle getMessageBundle(String facility)
    {
        return new MessageBundle(facility);
    }

    /**
     * Set the package that holds the facility's bundles.
     * @param pkg the package name
     */
    public void setPackage(String pkg)
    {
        m_package = pkg;
    }

    /**
     * Get a message that takes no argument; its text is used as it is.
     * @param id the message id, such as "1000"
     * @param withId whether to prefix the message with its id (PRKS-1000 : )
     */
    public String getMessage(String id, boolean withId)
    {
        return withId(id, withId, getText(id));
    }

    /**
     * Get a message with its arguments filled in by MessageFormat.
     * @param id the message id
     * @param withId whether to prefix the message with its id
     * @param args the arguments {0}, {1}, ...
     */
    public String getMessage(String id, boolean withId, String[] args)
    {
        return withId(id, withId, MessageFormat.format(getText(id), (Object[]) args));
    }

    private String getText(String id)
    {
        return ResourceBundle.getBundle(m_package + "." + m_facility + "Msg",
                                        Locale.getDefault()).getString(id);
    }

    private String withId(String id, boolean withId, String msg)
    {
        if (withId)
            return m_facility.toUpperCase() + "-" + id + " : " + msg;
        return msg;
    }
}
