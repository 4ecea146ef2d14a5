package oracle.ops.mgmt.command;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs an operation on the local node.
 */
public class LocalCommand
{
    private Operation       m_operation;
    private OperationResult m_result;

    public LocalCommand(Operation operation)
    {
        m_operation = operation;
    }

    /**
     * Run the operation here and keep its result.
     */
    public void execute()
    {
        Trace.out("LocalCommand executing " + m_operation.getClass().getName());
        m_result = m_operation.run();
    }

    public OperationResult getOperationResult()
    {
        return m_result;
    }
}
