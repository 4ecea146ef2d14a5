/*
 * Supplies the default message texts for the fifteen codes declared in PrkhMsgID. It is a
 * ListResourceBundle whose contents table pairs each code with its text. The locale-suffixed
 * classes in this package use the same keys. When the bundle is loaded by its base name through
 * ResourceBundle, this class is the fallback for any locale or key those classes do not cover.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle calls this to build its lookup from code to text; every key must be a
   * non-null String and every value non-null.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Texts ending in a colon and space have detail appended after them, while {0} and {1} are
   * MessageFormat placeholders; for example MISMATCH_OUSER with arguments u1 and u2 formats as:
   * Current user u1 is not the same as oracle owner u2.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    { FAILURE_LOADING_SHARED_LIB,   "Unable to load the SRVM HAS shared library" },
    { HAS_CONTEXT_INTERNAL_ERROR,   "HASContext Internal Error" },
    { HAS_NATIVE_CALL_FAILURE,      "Internal HASContext Error: JNI Native Call Failure" },
    { HAS_NOMEM,                    "Failed to allocate memory in native layer: " },
    { REMOTE_JOIN_ALIAS_FAILED,     "Failed to execute remote join cluster alias {0} for nodes: " },
    { REMOTE_LEAVE_ALIAS_FAILED,    "Failed to execute remote leave cluster alias {0} for nodes: " },
    { NODE_NOT_FOUND,               "The following nodes are either not active or not configured: " },
    { CAUSED_BY,                    "Exception Caused by: " },
    { ILLEGAL_NULL_ARGUMENT,        "Internal HASContext Error: Argument {0} must be set." },
    { CRSHOME_NOT_DEFINED,          "CRS HOME must be defined in the environment or in the Oracle Cluster Registry" },
    { INIT_CRS_FAILED,              "Unable to communicate with CRS services." },
    { INSUFFICIENT_PRIVILIGES,      "Process does not have sufficient privileges to perform the requested operation. {0}" },
    { USER_NOT_FOUND,               "Unable to find or resolve user {0}." },
    { NOSUCH_ORACLE_HOME,           "The oracle home {0} does not exist." },
    { MISMATCH_OUSER,               "Current user {0} is not the same as oracle owner {1}." }
  };
}
