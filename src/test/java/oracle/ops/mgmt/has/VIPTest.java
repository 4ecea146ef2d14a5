package oracle.ops.mgmt.has;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * VIPs of the cluster nodes.
 */
public class VIPTest
{
    /**
     * Asks a new ClusterUtil for the local node, which is where the VIPs are placed.
     */
    private static String localNode() throws Exception
    {
        return new ClusterUtil().getLocalNodeName();
    }

    @Test
    public void createListInterfacesDelete() throws Exception
    {
        VIP vip = new VIP();
        String[] interfaces = vip.listInterfaces();

        assertTrue(interfaces.length > 0);
        // The VIP is given every interface the node lists.
        vip.create("test_vip", "192.0.2.10", localNode(), "255.255.255.0", interfaces);
        try
        {
            // The same name again must raise AlreadyExistsException and leave the first VIP in
            // place for the delete below.
            vip.create("test_vip", "192.0.2.10", localNode(), "255.255.255.0", interfaces);
            fail("created a VIP twice");
        }
        catch (AlreadyExistsException e)
        {
        }
        vip.delete("test_vip");
        try
        {
            vip.delete("test_vip");
            fail("deleted a VIP that does not exist");
        }
        catch (VIPNotFoundException e)
        {
        }
    }

    @Test
    public void vipOnNodeOutsideClusterIsRefused() throws Exception
    {
        try
        {
            new VIP().create("test_vip2", "192.0.2.11", "nosuchnode", "255.255.255.0",
                             new String[] { "eth0" });
            fail("created a VIP on a node outside the cluster");
        }
        catch (NodeNotFoundException e)
        {
            // The message starts with the id PRKH-1006 and ends with the node name after a space.
            assertTrue(e.getMessage().startsWith("PRKH-1006"));
            assertTrue(e.getMessage().endsWith(" nosuchnode"));
        }
    }
}
