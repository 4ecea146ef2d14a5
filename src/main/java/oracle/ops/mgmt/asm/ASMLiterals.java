package oracle.ops.mgmt.asm;

/**
 * Literals of the ASM management classes.
 */
public interface ASMLiterals
{
}
