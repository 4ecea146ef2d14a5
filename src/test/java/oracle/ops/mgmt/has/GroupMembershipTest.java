/*
 * Checks that the OCR group of a cluster is "ocr_" plus the name stored in the clustername file,
 * here ocr_testcluster. That group counts as existing only once a member has registered in it
 * through ClusterUtil.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/**
 * Groups of the cluster, and the OCR group of this cluster.
 */
public class GroupMembershipTest
{
    @Test
    public void ocrGroupExistsOnceAMemberJoins() throws Exception
    {
        File state = new File(System.getenv("ORA_CRS_HOME"), "srvmhas");
        state.mkdirs();
        // The cluster name is written before GroupMembership is constructed.
        FileWriter w = new FileWriter(new File(state, "clustername"));
        w.write("testcluster\n");
        w.close();
        GroupMembership gm = new GroupMembership();

        assertFalse(gm.checkGroup("nojoin_group"));
        assertFalse(gm.checkOCRgroup());
        new ClusterUtil().regInGroup("ocr_testcluster", 0);
        assertTrue(gm.checkGroup("ocr_testcluster"));
        assertTrue(gm.checkOCRgroup());
    }
}
