/*
 * Declares the message codes shared by every PrkhMsg bundle; each code is a numeric string used as
 * the lookup key in the bundles' contents tables.
 */
package oracle.ops.mgmt.has.resource;

public interface PrkhMsgID
{
  // don't localize the strings, PrkhMsg implements this interface to localize
  // the text
  String facility                  = "Prkh";
  /**
   * Codes run from 1000 to 1014 in the same order as the bundle entries; a code with no entry in
   * any bundle on the lookup chain makes ResourceBundle.getString throw MissingResourceException.
   */
  String FAILURE_LOADING_SHARED_LIB = "1000";
  String HAS_CONTEXT_INTERNAL_ERROR = "1001";
  String HAS_NATIVE_CALL_FAILURE    = "1002";
  String HAS_NOMEM                  = "1003";
  String REMOTE_JOIN_ALIAS_FAILED   = "1004";
  String REMOTE_LEAVE_ALIAS_FAILED  = "1005";
  String NODE_NOT_FOUND             = "1006";
  String CAUSED_BY                  = "1007";
  String ILLEGAL_NULL_ARGUMENT      = "1008";
  String CRSHOME_NOT_DEFINED        = "1009";
  String INIT_CRS_FAILED            = "1010";
  String INSUFFICIENT_PRIVILIGES    = "1011";
  String USER_NOT_FOUND             = "1012";
  String NOSUCH_ORACLE_HOME         = "1013";
  String MISMATCH_OUSER             = "1014";
}
