/*
 * Tests that a thread blocked in waitForNodeDownEvent returns after another thread posts a
 * node-down event.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Node-down events.
 */
public class CLSREventTest
{
    @Test(timeout = 20000)
    public void waitReturnsAfterAnotherThreadPosts() throws Exception
    {
        final CLSREvent event = new CLSREvent();
        Thread waiter = new Thread() {
            public void run()
            {
                try
                {
                    event.waitForNodeDownEvent();
                }
                catch (CLSREventException e)
                {
                    throw new RuntimeException(e);
                }
            }
        };
        waiter.start();
        // The wait gives the waiter time to block; posting again each second means a post made
        // before the wait began cannot hang the test, and the timeout bounds the loop.
        waiter.join(500);
        do
        {
            event.postNodeDownEvent();
            waiter.join(1000);
        }
        while (waiter.isAlive());
        assertFalse(waiter.isAlive());
    }
}
