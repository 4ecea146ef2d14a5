/*
 * Builds the message by inserting the user name into the localized user-not-found text.
 */
package oracle.ops.mgmt.has;

/**
 * This exception indicates user not found.
 */
public class UserNotFoundException extends UtilException
{
    public UserNotFoundException(String user)
    {
        super(NLSMessage.getUserNotFoundErrorMessage(user));
    }

    public UserNotFoundException(String user, Exception e)
    {
        super(NLSMessage.getUserNotFoundErrorMessage(user), e);
    }
}
