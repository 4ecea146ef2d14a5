package oracle.ops.mgmt.rawdevice;

/**
 * Literals of the cluster registry keys.
 */
public interface OCRKeyLiterals
{
}
