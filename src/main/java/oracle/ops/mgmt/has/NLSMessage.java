/*
 * Localized message lookup for this package.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Every getter fetches the "Prkh" bundle again and reads one message id from PrkhMsgID. Where a
 * getter takes arguments, they are wrapped in a String array that fills the message's
 * placeholders.
 */
class NLSMessage implements PrkhMsgID
{

    static MessageBundle getMessageBundle()
    {
	    return MessageBundle.getMessageBundle("Prkh"); 
    }

    static String getInternalErrorMessage()
    {
        return getMessageBundle().getMessage(HAS_CONTEXT_INTERNAL_ERROR,true);
    }

    static String getNoMemErrorMessage()
    {
        return getMessageBundle().getMessage(HAS_NOMEM,true);
    }

    /**
     * Uses the same message id as getInternalErrorMessage, so both return identical text.
     */
    static String getHASNativeContextErrorMessage()
    {
        return getMessageBundle().getMessage(HAS_CONTEXT_INTERNAL_ERROR, true);
    }

    /**
     * The argument name is inserted into the message, for example "oracleHome" from Util.
     */
    static String getIllegalNullArgumentErrorMessage(String argument)
    {
        String[] args = {argument};
        return getMessageBundle().getMessage(ILLEGAL_NULL_ARGUMENT, true, args);
    }

    static String getHASInitFailed()
    {
        return getMessageBundle().getMessage(INIT_CRS_FAILED, true);
    }

    static String getCausedBy()
    {
        return getMessageBundle().getMessage(CAUSED_BY, true);
    }

    static String getUserNotFoundErrorMessage(String user)
    {
        String[] args = {user};
        return getMessageBundle().getMessage(USER_NOT_FOUND, true, args);
    }

    /**
     * The wrapped text is the underlying failure message passed by InsufficientPrivilegeException.
     */
    static String getInsufficientPrivilegeMessage(String message)
    {
        String[] args = {message};
        return getMessageBundle().getMessage(INSUFFICIENT_PRIVILIGES, true, args);
    }

    static String getNoSuchOracleHome(String oh)
    {
        String[] args = {oh};
        return getMessageBundle().getMessage(NOSUCH_ORACLE_HOME, true, args);
    }

    /**
     * @param  myUser - the current user
     * 
     * @param  oUser  - the oracle user
     */
    static String getMisMatchOracleUser(String myUser, String oUser)
    {
        // Order matters: myUser fills the first placeholder and oUser the second, as
        // Util.checkOracleUser passes them.
        String[] args = {myUser, oUser};
        return getMessageBundle().getMessage(MISMATCH_OUSER, true, args);
    }
}
