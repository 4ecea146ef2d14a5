/*
 * Tests the ASM configuration operations the way callers run them: each operation is wrapped in a
 * LocalCommand, executed and its result read back as an ASMConfigurationResult. Status 0 means
 * success; status 1 comes with error text whose message codes are checked by position. Each test
 * uses its own node names, such as cfgnode, listnode1 or rmnode1, so their entries in the shared
 * cluster registry do not overlap. All instances are added with the temporary directory as their
 * oracle home.
 */
package oracle.ops.mgmt.asm.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.rawdevice.OCR;

import org.junit.Test;

/**
 * The ASM configuration operations, run through LocalCommand as callers do.
 */
public class ASMOperationsTest
{
    private static final Version VERSION = new Version("10.2.0.1.0");
    /**
     * The home given to every added instance; getConfigurationAndOracleHome expects exactly this
     * string back.
     */
    private static final String HOME = System.getProperty("java.io.tmpdir");

    private static ASMConfigurationResult execute(Operation op)
    {
        // The result is read from the command after execute returns, not from the operation
        // itself.
        LocalCommand command = new LocalCommand(op);
        command.execute();
        return (ASMConfigurationResult) command.getOperationResult();
    }

    private static void add(String instance, String node)
    {
        // Arguments in order: instance, node, home, spfile path, start option "mount", enabled
        // flag, environment entries and version; a nonzero status fails the calling test.
        assertEquals(0, execute(new AddASMInstanceConfigOperation(instance, node, HOME,
            "/oradata/spfile.ora", "mount", true, new String[] { "TNS_ADMIN=/etc" },
            VERSION)).getStatus());
    }

    @Test
    public void getConfigurationAndOracleHome() throws Exception
    {
        add("+asm1", "cfgnode");
        ASMConfigurationResult result =
            execute(new GetASMInstanceConfigOperation("+asm1", "cfgnode", VERSION));
        // The configuration object is the result payload, while the enabled flag is read from the
        // result wrapper itself.
        ASMInstanceConfiguration config = (ASMInstanceConfiguration) result.getResult();

        assertEquals(HOME, config.getOracleHome());
        assertEquals("/oradata/spfile.ora", config.getSPFile());
        assertEquals("mount", config.getStartOption());
        assertTrue(result.isEnabled());
        assertArrayEquals(new String[] { "TNS_ADMIN=/etc" }, config.getEnv());
        assertEquals(HOME, execute(new GetASMInstanceOraHomeOperation("+asm1", "cfgnode",
                                                                      VERSION)).getResult());

        // +asm9 was never added, so the error starts with PRKS-1031 and carries PRKS-1028 later in
        // the text.
        result = execute(new GetASMInstanceConfigOperation("+asm9", "cfgnode", VERSION));
        assertEquals(1, result.getStatus());
        assertTrue(result.getError().startsWith("PRKS-1031"));
        assertTrue(result.getError().indexOf("PRKS-1028") > 0);
        result = execute(new GetASMInstanceOraHomeOperation("+asm9", "cfgnode", VERSION));
        // The oracle home query reports the same missing instance under its own leading code,
        // PRKS-1035.
        assertTrue(result.getError().startsWith("PRKS-1035"));
        assertTrue(result.getError().indexOf("PRKS-1028") > 0);
    }

    @Test
    public void listInstancesAndNodes() throws Exception
    {
        add("+asm1", "listnode1");
        add("+asmlist", "listnode1");
        add("+asm1", "listnode2");

        // assertArrayEquals compares in order, so the instances of a node are expected in the
        // order shown.
        assertArrayEquals(new String[] { "+asm1", "+asmlist" }, (String[]) execute(
            new GetASMInstanceListOperation("listnode1", VERSION)).getResult());
        // A node with no instances yields an empty array rather than an error.
        assertArrayEquals(new String[0], (String[]) execute(
            new GetASMInstanceListOperation("nonode", VERSION)).getResult());
        assertArrayEquals(new String[] { "listnode1" }, (String[]) execute(
            new GetASMInstanceNodeListOperation("+asmlist", VERSION)).getResult());
        // An instance that is on no node fails with an error starting PRKS-1027.
        assertTrue(execute(new GetASMInstanceNodeListOperation("+asm8", VERSION))
                   .getError().startsWith("PRKS-1027"));
        // containsAll is used because other tests add nodes of their own to the same registry.
        assertTrue(Arrays.asList((String[]) execute(new GetASMNodeListOperation(VERSION))
                   .getResult()).containsAll(Arrays.asList(new String[] { "listnode1", "listnode2" })));
    }

    @Test
    public void removeInstancesOnNode() throws Exception
    {
        add("+asm1", "rmnode1");
        add("+asm2", "rmnode1");
        add("+asm1", "rmnode2");

        // Removing every instance of rmnode1 must leave rmnode2's instance of the same name
        // untouched.
        assertEquals(0, execute(new RemoveASMInstancesOnNodeOperation("rmnode1", VERSION))
                        .getStatus());
        assertArrayEquals(new String[0], (String[]) execute(
            new GetASMInstanceListOperation("rmnode1", VERSION)).getResult());
        assertArrayEquals(new String[] { "+asm1" }, (String[]) execute(
            new GetASMInstanceListOperation("rmnode2", VERSION)).getResult());
    }

    @Test
    public void configurationOfHigherVersionIsRefused() throws Exception
    {
        add("+asm1", "newnode");
        // Overwrites the stored VERSION key with a higher version than the one the operations run
        // with.
        OCR.init(7, VERSION).setKeyValue("DATABASE.ASM.newnode.+asm1.VERSION", "11.1.0.6.0", 3,
                                         "DATABASE.ASM.newnode.+asm1", HOME);

        ASMConfigurationResult result =
            execute(new GetASMInstanceConfigOperation("+asm1", "newnode", VERSION));
        assertEquals(1, result.getStatus());
        // The refusal code appears inside the error text, not at its start.
        assertTrue(result.getError().indexOf("PRKS-1029") > 0);
        // Disabling the instance is refused too, with status 1.
        assertEquals(1, execute(new ASMInstanceEnableDisableOperation("+asm1", "newnode", false,
                                                                      VERSION)).getStatus());
    }
}
