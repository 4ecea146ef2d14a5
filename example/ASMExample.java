/*
 * Drives one ASMInstance through a fixed order, each step relying on the one before: the local
 * node name is read once, then the same object is created, started, listed, stopped and removed,
 * with exists or isRunning printed after each change.
 */
import oracle.ops.mgmt.asm.ASMInstance;
import oracle.ops.mgmt.asm.ASMInstanceMode;
import oracle.ops.mgmt.asm.operation.ASMConfigurationResult;
import oracle.ops.mgmt.asm.operation.GetASMInstanceListOperation;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.has.ClusterUtil;

/**
 * Manages an ASM instance on this machine's node, as srvctl would:
 * create it, start it, list the node's ASM instances, stop and remove it.
 * Usage: ASMExample <oracle home>; example/run.sh runs it.
 */
public class ASMExample
{
    public static void main(String[] args) throws Exception
    {
        // The only argument is the oracle home; with none, args[0] throws before anything runs.
        String oracleHome = args[0];
        Version version = new Version("10.2.0.1.0");
        ClusterUtil clusterUtil = new ClusterUtil();
        String node = clusterUtil.getLocalNodeName();
        clusterUtil.destroy();

        ASMInstance asm = new ASMInstance("+ASM1", node, oracleHome, version);
        asm.create();
        System.out.println("Created ASM instance +ASM1 on node " + node
                           + ", exists: " + asm.exists());

        // ASMInstanceMode(true) gives the mode string mount.
        asm.start(new ASMInstanceMode(true), null, null);
        System.out.println("Started +ASM1, running: " + asm.isRunning());

        // LocalCommand runs the operation in this process; its ASMConfigurationResult payload is
        // read as a String array of instance names.
        LocalCommand list = new LocalCommand(new GetASMInstanceListOperation(node, version));
        list.execute();
        String[] instances = (String[])
            ((ASMConfigurationResult) list.getOperationResult()).getResult();
        for (int i = 0; i < instances.length; i++)
            System.out.println("ASM instance on node " + node + ": " + instances[i]);

        // ASMInstanceMode(false) gives the mode string normal.
        asm.stop(new ASMInstanceMode(false), null);
        System.out.println("Stopped +ASM1, running: " + asm.isRunning());

        asm.remove(false);
        System.out.println("Removed +ASM1, exists: " + asm.exists());
    }
}
