/*
 * Wraps a shared HASContext, obtained with the CLSR module flag, to block until a node-down event
 * arrives or to post one. The constructor registers this object with HASContext.getInstance, and
 * destroy or finalize hands it back with releaseInstance, so event calls belong between those two
 * steps. Context failures are rethrown as CLSREventException, keeping the original message and
 * exception.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

public class CLSREvent
{
	// *** instance data *** 
	private HASContext m_ctx;

	public CLSREvent() throws CLSREventException
	{
		int moduleInit = HASContext.PRSR_INIT_CLSR;
		try {
			m_ctx = HASContext.getInstance(moduleInit, this);
		} catch (HASContextException he) {
			throw new CLSREventException(NLSMessage.getHASInitFailed(), he);
		}
		Trace.out("\n CLSREvent Instance Created");
	}

	protected void destroy() throws CLSREventException {
		try {

			// Calling finalize directly releases the context now instead of waiting for garbage
			// collection; any Throwable becomes a CLSREventException.
			finalize();

		} catch (Throwable t) {
			throw new CLSREventException(t.toString());
		}
	}

	private void handleUnexpectedException(HASContextException hce)
    throws CLSREventException
    {
        throw new CLSREventException(hce.getMessage(), hce);
    }
       /**
        * Finalizer for controller object.
        * Tells HASContext that we are going away. 
        */
   protected void finalize() throws Throwable
   {
		Trace.out("Util: finalized called for " + this);
	   if (m_ctx != null) m_ctx.releaseInstance(this); 
	   // Clearing the reference makes a later finalize by the collector skip releaseInstance, so
	   // the context is released only once.
	   m_ctx = null;
   }

   
   public void waitForNodeDownEvent()
    throws CLSREventException
    {
        try {
            m_ctx.waitForNodeDownEvent();
        } catch (HASContextException he) {
            handleUnexpectedException(he);
        }
    }
   
   public void postNodeDownEvent()
   throws CLSREventException
   {
       try {
           m_ctx.postNodeDownEvent();
       } catch (HASContextException he) {
           handleUnexpectedException(he);
       }
   }
   

}
