/*
 * Tests ASMInstance against the crs_* tools under ORA_CRS_HOME and against the cluster registry
 * file. A one-time setup registers a node VIP resource and an instance resource of database orcl
 * that requires it. It also writes registry keys placing instance orcl1 on this node and orcl2 on
 * another. Each test creates its own instance, +ASM1 to +ASM7, so tests share the CRS and registry
 * state without colliding. Results are checked through the instance's own queries, the registry
 * keys it wrote and the profile text that crs_stat -p prints.
 */
package oracle.ops.mgmt.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.file.Files;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.rawdevice.OCR;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ASM instance operations, run against the crs_* and HA services stand-ins.
 */
public class ASMInstanceTest
{
    /**
     * The one version passed to every constructor and to OCR.init in these tests.
     */
    private static final Version VERSION = new Version("10.2.0.1.0");
    /**
     * Local node name, set once in registerNodeApps; every resource and key name below is built
     * from it.
     */
    private static String s_node;
    /**
     * A fresh empty temporary directory used as the oracle home; tests only compare it as a path,
     * such as the ACTION_SCRIPT it should produce.
     */
    private static String s_home;

    /* Run a CRS tool of the CRS home; returns its output, fails on exit 1. */
    static String crs(String[] cmd) throws Exception
    {
        // The tool name is rewritten in place in the caller's array to a full path under
        // ORA_CRS_HOME.
        cmd[0] = System.getenv("ORA_CRS_HOME") + "/bin/" + cmd[0];
        Process p = Runtime.getRuntime().exec(cmd);
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        StringBuffer out = new StringBuffer();
        String line;
        // Standard output is read to its end before waitFor, so the whole output is collected
        // before the exit status is taken.
        while ((line = in.readLine()) != null)
            out.append(line).append("\n");
        // Any nonzero exit status fails the test, with the tool's output as the failure message.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    /* The node VIP and database orcl's instance orcl1 on this node, as
       Clusterware and srvctl would have made them. */
    @BeforeClass
    public static void registerNodeApps() throws Exception
    {
        s_node = new ClusterUtil().getLocalNodeName();
        // Each run gets a new directory, so a profile path left from an earlier run cannot match.
        s_home = Files.createTempDirectory("asmhome").toString();
        String vip = "ora." + s_node + ".vip";
        // The profile has to be created before crs_register can register the resource of that
        // name.
        crs(new String[] { "crs_profile", "-create", vip, "-t", "application", "-h", s_node });
        crs(new String[] { "crs_register", vip });
        // The -r option makes the VIP a required resource of the instance;
        // modifyDatabaseInstanceDependency later expects the VIP to stay first in that list.
        crs(new String[] { "crs_profile", "-create", "ora.orcl.orcl1.inst", "-t", "application",
                           "-h", s_node, "-r", vip });
        crs(new String[] { "crs_register", "ora.orcl.orcl1.inst" });
        // OCR.init throws when the system property srvm.ocr.loc is unset, which fails the whole
        // class in setup.
        OCR ocr = OCR.init(7, VERSION);
        // setKeyValue also creates the missing parents, such as DATABASE.DATABASES.orcl, so no
        // parent key has to be written first.
        ocr.setKeyValue("DATABASE.DATABASES.orcl.orcl1", s_node, 3, "DATABASE.DATABASES.orcl", s_home);
        // orcl2 is placed on a node other than this one, which the PRKS-1019 case relies on.
        ocr.setKeyValue("DATABASE.DATABASES.orcl.orcl2", "othernode", 3, "DATABASE.DATABASES.orcl", s_home);
    }

    /**
     * Constructs and creates an instance in one step; a failed create throws and fails the calling
     * test.
     */
    private static ASMInstance created(String instance) throws Exception
    {
        ASMInstance asm = new ASMInstance(instance, s_node, s_home, VERSION);
        asm.create();
        return asm;
    }

    /**
     * The instance name is lowercased: for instance "+ASM4" and sub "SPFILE" on node n1 this gives
     * "DATABASE.ASM.n1.+asm4.SPFILE".
     */
    private static String key(String instance, String sub)
    {
        return "DATABASE.ASM." + s_node + "." + instance.toLowerCase() + "." + sub;
    }

    @Test
    public void createThenExists() throws Exception
    {
        ASMInstance asm = new ASMInstance("+ASM1", s_node, s_home, VERSION);
        assertFalse(asm.exists());
        asm.create();
        assertTrue(asm.exists());
        // The resource name drops the plus sign, so "+ASM1" on node n1 is expected as
        // ora.n1.ASM1.asm, with its action script under the home.
        assertTrue(crs(new String[] { "crs_stat", "-p", "ora." + s_node + ".ASM1.asm" })
                   .indexOf("ACTION_SCRIPT=" + s_home + "/bin/racgwrap") >= 0);
        try
        {
            // A second create of the same instance must be refused with an
            // ASMInstanceExistException.
            asm.create();
            fail("created an ASM instance twice");
        }
        catch (ASMInstanceExistException e)
        {
            assertTrue(e.getMessage().startsWith("PRKS-1000"));
        }
    }

    @Test
    public void startIsRunningStop() throws Exception
    {
        ASMInstance asm = created("+ASM2");
        assertFalse(asm.isRunning());
        asm.start(new ASMInstanceMode(true), null, "/tmp/init+ASM2.ora");
        assertTrue(asm.isRunning());
        try
        {
            // This second start passes no parameter file; the running instance alone is expected
            // to cause the refusal.
            asm.start(new ASMInstanceMode(true), null, null);
            fail("started a running instance");
        }
        catch (ASMInstanceRunningException e)
        {
        }
        asm.stop(new ASMInstanceMode(false), null);
        assertFalse(asm.isRunning());
        try
        {
            // Stopping an already stopped instance must throw, and the message must name the
            // instance.
            asm.stop(new ASMInstanceMode(false), null);
            fail("stopped a stopped instance");
        }
        catch (ASMInstanceNotRunningException e)
        {
            assertTrue(e.getMessage().indexOf("+ASM2") >= 0);
        }
    }

    @Test
    public void disabledInstanceIsNotStarted() throws Exception
    {
        ASMInstance asm = created("+ASM3");
        asm.disable();
        assertFalse(asm.isEnabled());
        try
        {
            // The refusal arrives as the base ASMInstanceException; the message is passed to
            // assertTrue so a wrong prefix shows in the failure.
            asm.start(new ASMInstanceMode(true), null, null);
            fail("started a disabled instance");
        }
        catch (ASMInstanceException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith("PRKP-1020"));
        }
        // After enable, the instance must still be stopped, which shows the refused start left
        // nothing running.
        asm.enable();
        assertTrue(asm.isEnabled());
        assertFalse(asm.isRunning());
    }

    @Test
    public void setOracleHomeAndSPFile() throws Exception
    {
        ASMInstance asm = created("+ASM4");
        String newHome = Files.createTempDirectory("asmhome2").toString();
        // A new home must reach both the registry key and the ACTION_SCRIPT of the CRS profile;
        // both are checked below.
        asm.setOracleHome(newHome);
        // OCR rereads the registry file on each call, so this object sees what ASMInstance wrote.
        OCR ocr = OCR.init(7, VERSION);
        assertEquals(newHome, ocr.getKeyValue(key("+ASM4", "ORACLE_HOME")));
        assertTrue(crs(new String[] { "crs_stat", "-p", "ora." + s_node + ".ASM4.asm" })
                   .indexOf("ACTION_SCRIPT=" + newHome + "/bin/racgwrap") >= 0);

        asm.setSPFile("/oradata/spfile+ASM4.ora");
        assertEquals("/oradata/spfile+ASM4.ora", ocr.getKeyValue(key("+ASM4", "SPFILE")));
        try
        {
            // A home made only of white space must be refused.
            asm.setOracleHome(" ");
            fail("set an empty oracle home");
        }
        catch (ASMInstanceException e)
        {
            assertTrue(e.getMessage().startsWith("PRKC-1076"));
        }
    }

    /**
     * Returns the text between REQUIRED_RESOURCES= and the end of that profile line; for a line
     * REQUIRED_RESOURCES=ora.n1.vip ora.n1.ASM5.asm it returns ora.n1.vip ora.n1.ASM5.asm.
     */
    private static String requiredResources() throws Exception
    {
        String profile = crs(new String[] { "crs_stat", "-p", "ora.orcl.orcl1.inst" });
        int start = profile.indexOf("REQUIRED_RESOURCES=") + "REQUIRED_RESOURCES=".length();
        return profile.substring(start, profile.indexOf('\n', start));
    }

    @Test
    public void modifyDatabaseInstanceDependency() throws Exception
    {
        ASMInstance asm = created("+ASM5");
        String asmResource = "ora." + s_node + ".ASM5.asm";

        // Adding the dependency by database name is expected to append the ASM resource after the
        // VIP, separated by one space.
        asm.modify("orcl", "orcl1", true);
        assertEquals("ora." + s_node + ".vip " + asmResource, requiredResources());

        ParallelServerConfig config = new ParallelServer("orcl", VERSION).getConfiguration();
        // The overload taking a database configuration removes the dependency, and the expected
        // value keeps the trailing space after the VIP.
        asm.modify(config, "orcl1", false);
        assertEquals("ora." + s_node + ".vip ", requiredResources());
        try
        {
            // orcl2 is registered on another node, so making it depend on this node's ASM instance
            // must fail.
            asm.modify(config, "orcl2", true);
            fail("made an instance on another node depend on ASM");
        }
        catch (ASMInstanceException e)
        {
            assertTrue(e.getMessage().startsWith("PRKS-1019"));
        }
        // a profile without REQUIRED_RESOURCES, registered behind srvctl's back
        FileWriter cap = new FileWriter(System.getenv("ORA_CRS_HOME")
                                        + "/crs/public/ora.orcl.orcl3.inst.cap");
        // The profile holds only NAME and TYPE lines, so it has no REQUIRED_RESOURCES line at all.
        cap.write("NAME=ora.orcl.orcl3.inst\nTYPE=application\n");
        cap.close();
        crs(new String[] { "crs_register", "ora.orcl.orcl3.inst" });
        // orcl3 is placed on this node, so the node check passes and the failure below must come
        // from the profile.
        OCR.init(7, VERSION).setKeyValue("DATABASE.DATABASES.orcl.orcl3", s_node, 3,
                                         "DATABASE.DATABASES.orcl", s_home);
        try
        {
            asm.modify("orcl", "orcl3", true);
            fail("modified a profile without REQUIRED_RESOURCES");
        }
        catch (ASMInstanceException e)
        {
            // The outer message starts with PRKS-1020 and carries the PRKC-1078 cause further on.
            assertTrue(e.getMessage().startsWith("PRKS-1020"));
            assertTrue(e.getMessage(), e.getMessage().indexOf("PRKC-1078") > 0);
        }
        try
        {
            // A database with no configuration fails with an InstanceException; its message is not
            // checked.
            asm.modify("nodb", "nodb1", true);
            fail("modified a database that is not configured");
        }
        catch (InstanceException e)
        {
        }
    }

    @Test
    public void removeRefusedWhileRunning() throws Exception
    {
        ASMInstance asm = created("+ASM6");
        asm.start(new ASMInstanceMode(true), null, null);
        try
        {
            // Removal without force must be refused while the instance runs; after the stop below
            // it must succeed.
            asm.remove(false);
            fail("removed a running instance");
        }
        catch (ASMInstanceRunningException e)
        {
        }
        asm.stop(new ASMInstanceMode(false), null);
        asm.remove(false);
        assertFalse(asm.exists());
    }

    @Test
    public void forceRemovesConfigurationWhoseResourceIsGone() throws Exception
    {
        ASMInstance asm = created("+ASM7");
        // The CRS resource is unregistered while the registry configuration stays, leaving the two
        // out of step.
        crs(new String[] { "crs_unregister", "ora." + s_node + ".ASM7.asm" });
        try
        {
            asm.remove(false);
            fail("removed an instance whose resource cannot be checked");
        }
        catch (ASMInstanceException e)
        {
            assertTrue(e.getMessage().startsWith("PRKS-1011"));
        }
        // The refused removal must leave the configuration in place.
        assertTrue(asm.exists());
        try
        {
            // A forced removal still throws, reporting the resource it could not remove, yet the
            // configuration must be gone afterwards.
            asm.remove(true);
            fail("no report of the resource that could not be removed");
        }
        catch (ASMInstanceException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("PRKS-1023") >= 0);
        }
        assertFalse(asm.exists());
    }
}
