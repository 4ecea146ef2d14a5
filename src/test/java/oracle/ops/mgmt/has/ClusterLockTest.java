/*
 * Tests ClusterLock from two threads: the test thread holds a lock while a second thread tries a
 * no-wait acquire in shared or exclusive mode and reports whether it got it. The last test swaps
 * the srvmhas file under ORA_CRS_HOME for an empty one, checks that CLSREvent then fails, and
 * restores the file.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

/**
 * Cluster-wide locks: an exclusive holder keeps others out, shared holders
 * share, and only a held lock can be released.
 */
public class ClusterLockTest
{
    /* Try the lock from another thread, release it there if taken. */
    private static boolean tryFromOtherThread(final String name, final boolean shared)
        throws Exception
    {
        // One-element arrays let the anonymous thread hand its result and any exception back to
        // the calling thread.
        final boolean[] got = new boolean[1];
        final Exception[] failure = new Exception[1];
        Thread t = new Thread() {
            public void run()
            {
                try
                {
                    ClusterLock lock = new ClusterLock();
                    got[0] = shared ? lock.acquireNoWaitShared(name) : lock.acquireNoWait(name);
                    // A lock that was taken is released at once, so each try leaves the lock's
                    // state as it found it.
                    if (got[0])
                        lock.release(name);
                }
                catch (Exception e)
                {
                    failure[0] = e;
                }
            }
        };
        t.start();
        t.join(10000);
        // The other thread's exception is rethrown here so that it fails the test instead of being
        // lost.
        if (failure[0] != null)
            throw failure[0];
        return got[0];
    }

    @Test
    public void exclusiveLockKeepsOthersOutUntilReleased() throws Exception
    {
        ClusterLock lock = new ClusterLock();
        lock.acquire("test.exclusive");
        assertFalse(tryFromOtherThread("test.exclusive", false));
        assertFalse(tryFromOtherThread("test.exclusive", true));
        lock.release("test.exclusive");
        assertTrue(tryFromOtherThread("test.exclusive", false));
    }

    @Test
    public void sharedLocksShareButKeepExclusiveOut() throws Exception
    {
        ClusterLock lock = new ClusterLock();
        lock.acquireShared("test.shared");
        // While a shared lock is held, another shared holder gets in and an exclusive request is
        // refused.
        assertTrue(tryFromOtherThread("test.shared", true));
        assertFalse(tryFromOtherThread("test.shared", false));
        lock.release("test.shared");
        // After the only shared holder releases, an exclusive no-wait acquire must succeed.
        assertTrue(lock.acquireNoWait("test.shared"));
        lock.release("test.shared");
    }

    @Test
    public void releaseOfLockNotHeldFails() throws Exception
    {
        try
        {
            new ClusterLock().release("test.never.taken");
            fail("released a lock not held");
        }
        catch (ClusterLockNotHeldException e)
        {
            assertTrue(e.getMessage().indexOf("test.never.taken") >= 0);
        }
    }

    @Test
    public void serviceAddedWhenClusterStateCannotBePreparedIsRefused() throws Exception
    {
        ClusterLock lock = new ClusterLock();
        File state = new File(System.getenv("ORA_CRS_HOME"), "srvmhas");
        File saved = new File(state.getPath() + ".saved");
        // The real srvmhas is moved aside and an empty file put in its place, so CLSREvent must
        // fail to set up.
        assertTrue(state.renameTo(saved) && state.createNewFile());
        try
        {
            new CLSREvent();
            fail("CLSREvent given a context whose modules were not set up");
        }
        catch (CLSREventException e)
        {
        }
        finally
        {
            // The empty file is deleted before the saved one is renamed back, and the finally
            // block restores it even when the check above fails.
            assertTrue(state.delete() && saved.renameTo(state));
        }
        // With the file restored, creating an event and posting must succeed again; the lock made
        // at the start is then destroyed.
        new CLSREvent().postNodeDownEvent();
        lock.destroy();
    }
}
