/*
 * Native routines that allocate the shared HAS context for a module bitmask and free it.
 */
package oracle.ops.mgmt.has;

class HASContextNative
{
   static native void 
      allocHASContext(int moduleInit, HASNativeResult result) 
      throws HASContextException;	

   static native void
      freeHASContext(HASNativeResult result)
		throws HASContextException;

}
