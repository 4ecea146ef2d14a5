package oracle.ops.mgmt.operation.ha;

/**
 * Literals of the HA operations.
 */
public interface HALiterals
{
}
