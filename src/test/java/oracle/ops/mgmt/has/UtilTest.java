/*
 * Checks how Util sees users and homes: the current user and its primary group, and the owner and
 * group of an Oracle home. It also checks the CRS home, which comes from ORA_CRS_HOME. With HA
 * privilege it switches to a home's owner and back. A home that does not exist must raise a
 * PRKH-1013 error.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;

import org.junit.Assume;
import org.junit.Test;

/**
 * Users and privileges of the process, and the CRS home.
 */
public class UtilTest
{
    /**
     * Reads owner and group through the POSIX attribute view, so these tests need a POSIX file
     * system.
     */
    private static PosixFileAttributes attrs(Path p) throws Exception
    {
        return Files.readAttributes(p, PosixFileAttributes.class);
    }

    @Test
    public void currentUserOwnsHomesItCreates() throws Exception
    {
        Util util = new Util();
        Path home = Files.createTempDirectory("oh");

        assertEquals(System.getProperty("user.name"), util.getCurrentUser());
        // The test relies on a new temp directory carrying the creating user's primary group.
        assertEquals(attrs(home).group().getName(), util.getCurrentUserPrimaryGroup());
        // The Oracle user of a home is the owner of its directory; the second argument may be
        // null.
        assertEquals(util.getCurrentUser(), util.getOracleUser(home.toString(), null));
        assertEquals(attrs(home).group().getName(), util.getOracleGroup(home.toString()));
        util.checkOracleUser(home.toString());
        assertEquals(System.getenv("ORA_CRS_HOME"), util.getCRSHome());
        assertTrue(util.getMaxServices() > 0);
    }

    @Test
    public void becomeOracleUserOfAnotherUsersHomeAndBack() throws Exception
    {
        Util util = new Util();
        // Runs only with HA privilege, which the assertions after the revert show to mean running
        // as root.
        Assume.assumeTrue(util.hasHAPrivilege());
        Path home = Files.createTempDirectory("oh");
        // Gives the home to nobody, so becoming its Oracle user means leaving root.
        Files.setOwner(home, home.getFileSystem().getUserPrincipalLookupService()
                                 .lookupPrincipalByName("nobody"));

        util.becomeOracleUser(home.toString(), "+ASM1");
        try
        {
            assertEquals("nobody", util.getCurrentUser());
            assertFalse(util.hasHAPrivilege());
        }
        finally
        {
            // Reverting in finally keeps later tests from running as nobody when an assertion
            // fails.
            util.revertToHAPrivilegedUser();
        }
        assertEquals("root", util.getCurrentUser());
        assertTrue(util.hasHAPrivilege());
    }

    @Test
    public void missingOracleHomeIsRefused() throws Exception
    {
        // A path inside a fresh temp directory that is never created.
        String missing = new File(Files.createTempDirectory("oh").toFile(), "none").getPath();
        try
        {
            new Util().getOracleUser(missing, null);
            fail("found the user of a missing oracle home");
        }
        catch (UtilException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith("PRKH-1013"));
        }
    }
}
