/*
 * Checks that PRKS and PRKH messages use the default locale in force when the exception is built,
 * with the message id in front. When no bundle exists for that locale, the English text is used.
 * Each test changes the JVM default locale. restoreLocale puts back the locale captured when the
 * test instance was made, so the change does not reach other tests.
 */
package oracle.ops.mgmt.nls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import oracle.ops.mgmt.asm.ASMInstance;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.InsufficientPrivilegeException;
import oracle.ops.mgmt.has.NotFoundException;
import oracle.ops.mgmt.has.UserNotFoundException;

import org.junit.After;
import org.junit.Test;

/**
 * Prks and Prkh messages come in the caller's locale, with their ids.
 */
public class MessagesTest
{
    /**
     * Captured at construction, and JUnit constructs one instance per test method, so this is the
     * default from before the test changed it.
     */
    private final Locale m_saved = Locale.getDefault();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(m_saved);
    }

    /**
     * Returns the message of the ASMInstanceException raised by creating an ASM instance on a node
     * that has no VIP resource. The text follows whatever default locale the caller has just set.
     */
    private static String createWithoutVIP()
    {
        try
        {
            new ASMInstance("+ASM9", "novipnode", System.getProperty("java.io.tmpdir"),
                            new Version("10.2.0.1.0")).create();
            fail("created an ASM instance on a node without VIP");
        }
        catch (ASMInstanceException e)
        {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void prksMessageInCallersLocale()
    {
        Locale.setDefault(Locale.FRENCH);
        assertEquals("PRKS-1036 : La ressource d'adresse IP virtuelle pour le noeud "
                     + "d'instance ASM \"novipnode\" n'existe pas.", createWithoutVIP());

        Locale.setDefault(Locale.JAPANESE);   // no Japanese Prks bundle
        assertEquals("PRKS-1036 : VIP resource for ASM instance node \"novipnode\" "
                     + "does not exist.", createWithoutVIP());
    }

    @Test
    public void prkhMessageInCallersLocale()
    {
        Locale.setDefault(Locale.JAPANESE);
        // The user name sits inside the Japanese sentence, so the bundle decides where the
        // argument goes rather than appending it.
        assertEquals("PRKH-1012 : ユーザーscottを検索または解決できません。",
                     new UserNotFoundException("scott").getMessage());

        Locale.setDefault(Locale.US);
        assertEquals("PRKH-1012 : Unable to find or resolve user scott.",
                     new UserNotFoundException("scott").getMessage());
    }

    @Test
    public void apostrophesSurviveWithAndWithoutArguments()
    {
        // The French texts contain apostrophes, which must come through both for a message without
        // arguments (NotFoundException) and for one with an argument
        // (InsufficientPrivilegeException).
        Locale.setDefault(Locale.FRENCH);
        assertTrue(new NotFoundException().getMessage().startsWith(
            "PRKH-1009 : CRS HOME doit être défini dans l'environnement"));
        assertTrue(new InsufficientPrivilegeException("x").getMessage().startsWith(
            "PRKH-1011 : Les privilèges du processus sont insuffisants pour effectuer l'opération"));
    }
}
