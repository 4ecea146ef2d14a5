/*
 * Static native entry points that block for, or post, a node-down event and report through the
 * result holder.
 */
package oracle.ops.mgmt.has;

class CLSREventNative {
	
	static native void waitForNodeDownEvent(HASNativeResult result);
	static native void postNodeDownEvent(HASNativeResult result);
}
