package oracle.ops.mgmt.database;

import java.io.Serializable;

/**
 * The user name and password a caller hands to start or stop an instance.
 */
public class Credentials implements Serializable
{
    static final long serialVersionUID = -3715201374589361201L;

    private String m_user;
    private String m_password;

    public Credentials(String user, String password)
    {
        m_user = user;
        m_password = password;
    }
}
