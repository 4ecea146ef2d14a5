package oracle.ops.mgmt.has;

import oracle.ops.mgmt.nls.MessageBundle;

class NLSMessage
{

    static MessageBundle getMessageBundle()
    {
	    return MessageBundle.getMessageBundle("Prkh"); 
    }

    static String getInternalErrorMessage()
    {
        return getMessageBundle().getMessage("1001",true);
    }

    static String getNoMemErrorMessage()
    {
        return getMessageBundle().getMessage("1003",true);
    }

    static String getHASNativeContextErrorMessage()
    {
        return getMessageBundle().getMessage("1001", true);
    }

    static String getIllegalNullArgumentErrorMessage(String argument)
    {
        String[] args = {argument};
        return getMessageBundle().getMessage("1008", true, args);
    }

    static String getHASInitFailed()
    {
        return getMessageBundle().getMessage("1010", true);
    }

    static String getCausedBy()
    {
        return getMessageBundle().getMessage("1007", true);
    }

    static String getUserNotFoundErrorMessage(String user)
    {
        String[] args = {user};
        return getMessageBundle().getMessage("1012", true, args);
    }

    static String getInsufficientPrivilegeMessage(String message)
    {
        String[] args = {message};
        return getMessageBundle().getMessage("1011", true, args);
    }

    static String getNoSuchOracleHome(String oh)
    {
        String[] args = {oh};
        return getMessageBundle().getMessage("1013", true, args);
    }

    /**
     * @param  myUser - the current user
     * 
     * @param  oUser  - the oracle user
     */
    static String getMisMatchOracleUser(String myUser, String oUser)
    {
        String[] args = {myUser, oUser};
        return getMessageBundle().getMessage("1014", true, args);
    }
}
