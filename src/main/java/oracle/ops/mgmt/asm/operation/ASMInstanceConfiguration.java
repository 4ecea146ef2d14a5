/*
 * Holds the eight settings of one ASM instance on one node and lets callers read or write any of
 * them by name. A static list of member names fixes the order, and getValue and setValue map each
 * name to its field, matching names case-insensitively. print walks that list through getValue to
 * trace every setting. getSubKeyEnum yields the six names other than the instance and node
 * identity.
 */
package oracle.ops.mgmt.asm.operation;

import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCRKeyLiterals;
import oracle.ops.mgmt.trace.Trace;

/**
 * ASMInstance configuration. Includes all the information for the ASM
 * instance.
 */
class ASMInstanceConfiguration implements OCRKeyLiterals
{

    /**
     * Must equal the number of names added in the static block below; it is used as the list's
     * initial capacity.
     */
    public static final int      ASM_CONFIG_MEMBER_COUNT = 8;

    private String               m_instance;

    private String               m_node;

    private String               m_oracleHome;

    private String               m_startOpt;

    private String               m_spfile;

    private boolean              m_bEnabled;

    private Version              m_version;

    private String[]             m_env;

    /**
     * Insertion order here sets the order in which getMemberEnum and print return the members.
     */
    private static Vector        s_memberList            = null;
    static
    {

        s_memberList = new Vector(ASM_CONFIG_MEMBER_COUNT);

        // Instance and node names are stored in lower case; the lookups below compare with
        // equalsIgnoreCase, so they still match.
        s_memberList.addElement("INSTANCE".toLowerCase());
        s_memberList.addElement("NODE".toLowerCase());
        s_memberList.addElement("ORACLE_HOME");
        s_memberList.addElement("START_OPTIONS");
        s_memberList.addElement("SPFILE");
        s_memberList.addElement("ENABLED");
        s_memberList.addElement("VERSION");
        s_memberList.addElement("ENVIRONMENT");

    }

    /**
     * Note that spfile comes before startOpt in the parameter order; the environment array
     * reference is stored as passed.
     */
    public ASMInstanceConfiguration(String instance, String node,
            String ohome, String spfile, String startOpt, boolean bEnabled,
            Version version, String[] env) {
        m_instance = instance;
        m_node = node;
        m_oracleHome = ohome;
        m_spfile = spfile;
        m_startOpt = startOpt;
        m_bEnabled = bEnabled;
        m_version = version;
        m_env = env;
    }

    public String getInstance() {
        return m_instance;
    }

    public void setInstance(String instance) {
        m_instance = instance;
    }

    public String getNode() {
        return m_node;
    }

    public void setNode(String node) {
        m_node = node;
    }

    public String getOracleHome() {
        return m_oracleHome;
    }

    public void setOracleHome(String oracleHome) {
        this.m_oracleHome = oracleHome;
    }

    public String[] getEnv() {
        return m_env;
    }

    public void setEnv(String[] env) {
        m_env = env;
    }

    public String getStartOption() {
        return m_startOpt;
    }

    public void setStartOption(String startOpt) {
        m_startOpt = startOpt;
    }

    public String getSPFile() {
        return m_spfile;
    }

    public void setSPFile(String spfile) {
        m_spfile = spfile;
    }

    public void setEnabled(boolean bEnabled) {
        m_bEnabled = bEnabled;
    }

    public boolean isEnabled() {
        return m_bEnabled;
    }

    public Version getVersion() {
        return m_version;
    }

    public void setVersion(Version version) {
        this.m_version = version;
    }

    public static Enumeration getMemberEnum() {
        return s_memberList.elements();
    }

    public static Enumeration getSubKeyEnum() {
        // Capacity is the member count minus the two identity members, INSTANCE and NODE, that are
        // skipped below, so eight gives six.
        Vector vSubKeys = new Vector(s_memberList.size() - 2); // subKeys ex:
                                                               // ORACLE_HOME,
                                                               // START_OPTIONS,
                                                               // ENABLED,...

        Enumeration enumeration = s_memberList.elements();
        while (enumeration.hasMoreElements())
        {
            String key = (String) enumeration.nextElement();
            // equalsIgnoreCase is needed because those two names were stored in lower case.
            if (!key.equalsIgnoreCase("INSTANCE") && !key.equalsIgnoreCase("NODE"))
            {
                vSubKeys.addElement(key);
            }

        }
        // A new Vector is built on each call, so callers cannot change the shared member list
        // through this enumeration.
        return vSubKeys.elements();
    }

    /**
     * Matches names case-insensitively; an unknown name is traced and returns null, which callers
     * cannot tell apart from an unset member.
     */
    public Object getValue(String member) {
        if (member.equalsIgnoreCase("INSTANCE"))
        {
            return m_instance;
        }

        else if (member.equalsIgnoreCase("NODE"))
        {
            return m_node;
        }

        else if (member.equalsIgnoreCase("ORACLE_HOME"))
        {
            return m_oracleHome;
        }

        else if (member.equalsIgnoreCase("SPFILE"))
        {
            return m_spfile;
        }

        else if (member.equalsIgnoreCase("START_OPTIONS"))
        {
            return m_startOpt;
        }

        else if (member.equalsIgnoreCase("ENABLED"))
        {
            // The flag is boxed so that every member can be returned as an Object.
            return new Boolean(m_bEnabled);
        }

        else if (member.equalsIgnoreCase("VERSION"))
        {
            return m_version;
        }

        else if (member.equalsIgnoreCase("ENVIRONMENT"))
        {
            return m_env;
        }

        else
        {
            Trace
                    .out("getValue: Unknown ASM instance configuration member:"
                            + member);
            return null;
        }

    }

    /**
     * The value must have the member's type (String, Boolean, Version or String[]) or a
     * ClassCastException is thrown; a null Boolean for ENABLED throws when unboxed; an unknown
     * name is ignored silently.
     */
    public void setValue(String member, Object value) {
        if (member.equalsIgnoreCase("INSTANCE"))
        {
            setInstance((String) value);
        }

        else if (member.equalsIgnoreCase("NODE"))
        {
            setNode((String) value);
        }

        else if (member.equalsIgnoreCase("ORACLE_HOME"))
        {
            setOracleHome((String) value);
        }

        else if (member.equalsIgnoreCase("SPFILE"))
        {
            setSPFile((String) value);
        }

        else if (member.equalsIgnoreCase("START_OPTIONS"))
        {
            setStartOption((String) value);
        }

        else if (member.equalsIgnoreCase("ENABLED"))
        {
            setEnabled(((Boolean) value).booleanValue());
        }

        else if (member.equalsIgnoreCase("VERSION"))
        {
            setVersion((Version) value);
        }

        else if (member.equalsIgnoreCase("ENVIRONMENT"))
        {
            setEnv((String[]) value);
        }
    }

    public void print() {
        // Nothing is traced unless trace level 2 is enabled.
        if (Trace.isLevelEnabled(2))
        {
            Enumeration memberEnum = getMemberEnum();

            while (memberEnum.hasMoreElements())
            {
                String name = (String) memberEnum.nextElement();
                Object value = getValue(name);

                // An array is traced one element per line, so the environment {"A=1","B=2"} gives
                // ENVIRONMENT[0]=A=1 and ENVIRONMENT[1]=B=2.
                if (value instanceof String[])
                {
                    String[] env = (String[]) value;
                    if (env == null)
                    {
                        Trace.out(name + "=" + env);
                    }
                    else
                    {
                        for (int i = 0; i < env.length; i++)
                        {
                            Trace.out(name + "[" + i + "]=" + env[i]);
                        }
                    }
                }
                else
                {
                    // Other values, including null, are traced through string concatenation.
                    Trace.out(name + "=" + value);
                }
            }
        }

    }
}
