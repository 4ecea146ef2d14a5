/*
 * Exercises ClusterUtil on a one-node cluster where the local node is the only node. A group
 * registration makes that node's daemon visible with its port. A group nobody joined reports no
 * live daemons. A group entry whose process has ended counts as dead and is dropped on the next
 * poll. The last test builds that state by writing the group file under the CRS home itself, so it
 * depends on the file layout ClusterUtil uses.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

import org.junit.Test;

/**
 * Nodes of the cluster and CSS group membership.
 */
public class ClusterUtilTest
{
    @Test
    public void nodesOfTheCluster() throws Exception
    {
        ClusterUtil cu = new ClusterUtil();
        String local = cu.getLocalNodeName();

        // The node list holds exactly the local node, so these tests expect a single-node cluster.
        assertArrayEquals(new String[] { local }, cu.getNodeNames());
        assertEquals(local, cu.getHostName(local));
        try
        {
            cu.getHostName("nosuchnode");
            fail("host name of a node outside the cluster");
        }
        catch (ClusterUtilException e)
        {
            // The failure message must name the node that was asked for.
            assertTrue(e.getMessage().indexOf("nosuchnode") >= 0);
        }
    }

    @Test
    public void registeredMemberIsAlive() throws Exception
    {
        ClusterUtil cu = new ClusterUtil();
        String local = cu.getLocalNodeName();

        // Registers the local node in the group with daemon port 7001, which the checks below read
        // back.
        cu.regInGroup("GSDtestdb.db", 7001);
        cu.pollCSSGroup("GSDtestdb.db");
        assertTrue(cu.checkClustDb("GSDtestdb.db"));
        assertTrue(cu.checkInstance("GSDtestdb.db", local));
        assertFalse(cu.checkInstance("GSDtestdb.db", "other"));
        assertEquals(7001, cu.getGSDPortNum("GSDtestdb.db", local));
        assertArrayEquals(new String[] { local }, cu.getLiveDaemons("GSDtestdb.db"));
        // get9iDaemons joins each live node with its port as node:port, giving local + ":7001"
        // here.
        assertArrayEquals(new String[] { local + ":7001" }, cu.get9iDaemons("GSDtestdb.db"));
    }

    @Test
    public void groupNobodyJoinedHasNoLiveDaemons() throws Exception
    {
        ClusterUtil cu = new ClusterUtil();

        // A group nobody joined yields null rather than an empty array.
        assertNull(cu.getLiveDaemons("GSDnobody.db"));
        assertFalse(cu.checkClustDb("GSDnobody.db"));
        try
        {
            cu.getGSDPortNum("GSDnobody.db", cu.getLocalNodeName());
            fail("port of a daemon that is not there");
        }
        catch (ClusterUtilException e)
        {
            assertTrue(e.getMessage().indexOf("GSDnobody.db") >= 0);
        }
    }

    @Test
    public void memberOfAProcessThatEndedIsNotAlive() throws Exception
    {
        // The shell prints its own pid and exits, so after waitFor the pid names a process that
        // has ended.
        Process p = new ProcessBuilder(new String[] { "sh", "-c", "echo $$" }).start();
        String pid = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        File dir = new File(System.getenv("ORA_CRS_HOME"), "srvmhas/groups");
        new ClusterUtil();   // prepares the state directories
        // A group entry is one line of node name, port and pid separated by spaces.
        FileWriter w = new FileWriter(new File(dir, "GSDgone.db"));
        w.write("gonenode 7002 " + pid + "\n");
        w.close();

        ClusterUtil cu = new ClusterUtil();
        // The entry is present but its pid is dead, so the instance does not count as alive.
        assertFalse(cu.checkInstance("GSDgone.db", "gonenode"));
        cu.pollCSSGroup("GSDgone.db");
        // Polling removes the dead entry, which leaves the group file empty.
        assertEquals(0, new File(dir, "GSDgone.db").length());
    }
}
