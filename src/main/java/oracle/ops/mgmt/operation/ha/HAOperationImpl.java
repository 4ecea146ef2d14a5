package oracle.ops.mgmt.operation.ha;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the CRS commands of the HA operations.
 */
public class HAOperationImpl implements HALiterals
{
    /**
     * Run a CRS command of <CRS home>/bin.
     * @param cmd the command name followed by its arguments
     * @return status 0 when it exits with 0, else 1, with its output lines
     *         and error text
     */
    protected static HAOperationResult runCommand(String[] cmd)
    {
        // Copied so the caller's array keeps the bare command name; only argv[0] gets the full
        // path, e.g. crs_stat becomes <CRS home>/bin/crs_stat.
        String[] argv = (String[]) cmd.clone();

        try
        {
            argv[0] = HAOperation.getCRSHome() + File.separator + "bin"
                      + File.separator + cmd[0];
            // Only the program and its last argument are traced.
            Trace.out("runCommand: " + argv[0] + " " + argv[argv.length - 1]);

            final Process p = Runtime.getRuntime().exec(argv);
            // Closing stdin gives the command end of input, so one that reads it does not wait.
            p.getOutputStream().close();
            // The error text is read on its own thread, so that neither pipe
            // fills up and blocks the command while the other is read.
            final Object[] errorText = new Object[1];
            // errorText ends up holding either the error lines or the IOException that stopped
            // reading them.
            Thread errorReader = new Thread()
            {
                public void run()
                {
                    try
                    {
                        errorText[0] = readLines(p.getErrorStream());
                    }
                    catch (IOException e)
                    {
                        errorText[0] = e;
                    }
                }
            };
            errorReader.start();
            String[] output = readLines(p.getInputStream());
            // Joined before the exit status is taken, so the error text is complete; a read
            // failure on that thread is rethrown here.
            errorReader.join();
            if (errorText[0] instanceof IOException)
                throw (IOException) errorText[0];
            String[] errors = (String[]) errorText[0];
            int exit = p.waitFor();

            StringBuffer error = new StringBuffer();
            for (int i = 0; i < errors.length; i++)
                error.append(errors[i]).append("\n");
            Trace.out("runCommand: exit " + exit);
            // Any non-zero exit maps to status 1, e.g. exit 2 gives 1; error lines are joined with
            // newlines and trimmed.
            return new HAOperationResult(exit == 0 ? 0 : 1, output,
                                         error.toString().trim());
        }
        catch (HAOperationException e)
        {
            // A failure to find the home, start, read or wait gives status 1 with no output.
            return handleException(1, null, e);
        }
        catch (IOException e)
        {
            return handleException(1, null, e);
        }
        catch (InterruptedException e)
        {
            return handleException(1, null, e);
        }
    }

    /**
     * An empty stream gives an empty array, never null. Bytes are decoded in the platform's
     * default charset.
     */
    private static String[] readLines(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        Vector lines = new Vector();
        String line;

        while ((line = reader.readLine()) != null)
            lines.addElement(line);
        reader.close();
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Make the result of an operation that ran no command or failed.
     * @param status the status
     * @param output the output lines, or null
     * @param e the failure, or null
     */
    protected static HAOperationResult handleException(int status,
                                                       String[] output,
                                                       Exception e)
    {
        if (e != null)
            Trace.out(e);
        HAOperationResult result = new HAOperationResult(
            status, output, e == null ? null : e.getMessage());
        result.setException(e);
        return result;
    }

    /**
     * Register a resource from its profile, or update its registration.
     */
    protected static HAOperationResult register(HARegisterOperation op)
    {
        if (op.isUpdate())
            return runCommand(new String[] { op.getVerb(), op.getResourceName(), "-u" });
        return runCommand(new String[] { op.getVerb(), op.getResourceName() });
    }

    /**
     * Write the registered profile of the operation's resource to
     * <profile home>/<resource>.cap.
     * @exception IOException if it cannot be read or written
     */
    protected static void writeProfileOnDisk(HAOperation op) throws IOException
    {
        HAOperationResult result = runCommand(
            new String[] { "crs_stat", "-p", op.getResourceName() });

        // A failed crs_stat becomes an IOException carrying its output, and no file is written.
        if (result.getStatus() != 0)
            throw new IOException(result.getOutputAll());

        // Overwrites any existing profile file of the resource.
        PrintWriter out = new PrintWriter(new FileWriter(
            op.getProfileHome() + File.separator + op.getResourceName() + ".cap"));
        String[] lines = result.getOutput();
        for (int i = 0; i < lines.length; i++)
            out.println(lines[i]);
        out.close();
        // PrintWriter does not throw on write errors; checkError reports any that occurred,
        // including on close.
        if (out.checkError())
            throw new IOException("cannot write the profile of " + op.getResourceName());
    }
}
