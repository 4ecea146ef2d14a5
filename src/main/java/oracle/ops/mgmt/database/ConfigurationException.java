package oracle.ops.mgmt.database;

/**
 * The configuration of a database cannot be read.
 */
public class ConfigurationException extends Exception
{
    public ConfigurationException(String msg)
    {
        super(msg);
    }
}
