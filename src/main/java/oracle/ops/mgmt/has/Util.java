package oracle.ops.mgmt.has;

import java.io.File;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * The Util class provides methods for doing privileged operations.
 *
 */

public class Util
{

    /**
     * Placeholder passed to native code when the caller gives no SID.
     */
    private static final String NULLSID = "NULLSID";

    /**
     * get the instance
     */
    public Util() throws UtilException
    {
        // Both module flags are OR-ed into one mask for context initialization.
        int moduleInit = HASContext.PRSR_INIT_LSF | HASContext.PRSR_INIT_SCLS;

        try
        {
            // The context is acquired with this instance as owner and must be released through
            // finalize.
            m_ctx = HASContext.getInstance(moduleInit, this);
        }
        catch (HASContextException hce)
        {
            throw new UtilException(
                    NLSMessage.getHASInitFailed(),
               hce);
        }
        Trace.out("Util Instance created.");
    }


    /**
     * @deprecated destroy the instance to release its resource
     */
    public void destroy() throws UtilException
    {
        // Calls finalize directly. Any Throwable becomes a UtilException carrying only its
        // toString text.
        try
        {
            finalize();
        }
        catch (Throwable t)
        {
            throw new UtilException(t.toString());
        }
    }

    /**
     * finalize the instance.
     */
    protected void finalize() throws Throwable 
    {
        Trace.out("Util: finalized called for " + this);
        // Releases once and nulls the field. A later call skips the release, and every other
        // method then fails in assertCtxNotNull.
        if (m_ctx != null)
        {
	    m_ctx.releaseInstance(this);
        }

	m_ctx = null;

    }

    private void assertCtxNotNull() throws UtilException
    {
        HASDebug.assertFunc(this, (m_ctx != null), "Util: m_ctx is null");
    }

    /**
     * Always throws; the return statements after its calls are never reached.
     */
    private void handleUnexpectedException(HASContextException hce)
        throws UtilException
    {
        throw new UtilException(hce.getMessage(), hce);
    }

    /**
     * get the oracle user.
     * @param oracleHome - the oracle home directory
     * @param oracleSID  - the SID of the process
     * @return the oracle user name.
     * @exception UserNotFoundException
     * @exception IllegalArgumentException
     */
    public String getOracleUser(String oracleHome, String oracleSID)
                   throws UtilException, UserNotFoundException
    {
        HASDebug.assertStringArgument(oracleHome, "oracleHome");
        assertCtxNotNull();

        // Native code needs a string, so a null SID becomes NULLSID.
        if (oracleSID == null)
	    oracleSID = NULLSID;

	File f = new File(oracleHome);
	
        // The home must exist and be a directory before the native lookup runs.
        if (!(f.exists() && f.isDirectory()))
	    throw new UtilException(NLSMessage.getNoSuchOracleHome(oracleHome));

        try
        {
            return m_ctx.getOracleUser(oracleHome, oracleSID);
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
            return null;
        }
    }

    /**
     * get the oracle user group.
     * @param oracleHome - the oracle home directory
     * @return the oracle group name.
     * @exception GroupNotFoundException
     * @exception IllegalArgumentException
     */
    public String getOracleGroup(String oracleHome)
                   throws UtilException, GroupNotFoundException
    {
        HASDebug.assertStringArgument(oracleHome, "oracleHome");
        assertCtxNotNull();

	// Checked the same way as in getOracleUser.
	File f = new File(oracleHome);
	
        if (!(f.exists() && f.isDirectory()))
	    throw new UtilException(NLSMessage.getNoSuchOracleHome(oracleHome));

        // The group comes from NativeSystem, not the context, but a live context is still required
        // above.
        SystemFactory sysFactory = new SystemFactory();
        NativeSystem nativeSystem = sysFactory.CreateSystem();
        try
        {
            return nativeSystem.getOracleGroup(oracleHome);
        }
        catch (NativeException ne)
        {
            // Any native failure is reported as GroupNotFoundException with the native message.
            throw new GroupNotFoundException(ne.getMessage());
        }
    }

    /**
     * get current process user name
     */
    public String getCurrentUser() throws UtilException
    {
        assertCtxNotNull();
        try
        {
            return m_ctx.getCurrentUser();
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
            return null;
        }
    }

    /**
     * get current process user name primary group
     */
    public String getCurrentUserPrimaryGroup() throws UtilException
    {
        assertCtxNotNull();
        try
        { 
            return m_ctx.getCurrentUserPrimaryGroup();
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
            return null;
        } 
    }

    /**
     * check if the process has HA privilege for the cluster.
     */
    public boolean hasHAPrivilege() throws UtilException
    {
        assertCtxNotNull();
        try
        { 
            return m_ctx.hasHAPrivilege();
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
            return false;
        } 
    }

    /**
     * get the oracle user and verify with current user 
     */
    public void checkOracleUser(String orclHome)
	throws UtilException
    {
	// Processes with HA privilege skip the user check entirely.
	if (!hasHAPrivilege())
	{
	    // A null SID means the NULLSID placeholder is used. orclHome must be non-null and an
	    // existing directory, or getOracleUser throws.
	    String oUser = getOracleUser(orclHome, null);
	    String myUser = getCurrentUser();
	    // A null current user skips the comparison. A null oracle user makes equalsIgnoreCase
	    // false, so it throws a mismatch. Case is ignored, so "Oracle" matches "oracle".
	    if (myUser != null)
		if (!myUser.equalsIgnoreCase(oUser))
		    throw new UtilException(
		      NLSMessage.getMisMatchOracleUser(myUser, oUser) );
	}
    }

    /**
     * Become oracle user
     *
     * Changes the user and group of current process to that of the oracle
     * user specified.
     *
     * @param oracleHome - the oracle home directory
     * @param oracleSID  - the instance SID
     * @exception InsufficientPrivilegeException
     * @exception UserNotFoundException
     * @exception IllegalArgumentException
     */
    public void becomeOracleUser(String oracleHome, String oracleSID)
	throws UtilException, InsufficientPrivilegeException, 
               UserNotFoundException, IllegalArgumentException
    {
        HASDebug.assertStringArgument(oracleHome, "oracleHome");

        assertCtxNotNull();

	if (oracleSID == null)
	    oracleSID = NULLSID;
        try 
        {
            m_ctx.becomeOracleUser(oracleHome, oracleSID);
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
        }
    }

    /**
     * revert to HA privileged user
     */
    public void revertToHAPrivilegedUser()
        throws UtilException, InsufficientPrivilegeException
    {
        assertCtxNotNull();
        try
        {
	    // The switch happens only when the process does not already have HA privilege.
	    if (!hasHAPrivilege())
		m_ctx.becomeHAPrivilegedUser();
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
        }
    }

    /**
     * get the crs Home.
     */ 
    public String getCRSHome()
	throws UtilException, NotFoundException
    {
	assertCtxNotNull();

        try
        {
	   // The returned home is traced before it is handed back, including a null value.
	   String home = m_ctx.getCRSHome();
	   Trace.out("getCRSHome: ret=" + home);
           return home;
        }
        catch (HASContextException hasce)
        {
            handleUnexpectedException(hasce);
        }
	return null;

    }

    /**
     * get the max number of services.
     */
    public int
    getMaxServices() throws UtilException
    {
        assertCtxNotNull();
        try
        {
            HASNativeResult result = new HASNativeResult();
            // The value must not be trusted until checkResult has examined the native result.
            int maxsvcs = UtilNative.getMaxServices(result);
        
            m_ctx.checkResult(result);
            return maxsvcs;
        }
        catch (HASContextException e)
        {
            throw new UtilException(e.getMessage(), e);
        }
    }

    private HASContext m_ctx;
}
