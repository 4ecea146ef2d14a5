/*
 * Supplies German texts for the PrkhMsgID codes, keyed exactly like the base PrkhMsg bundle. A
 * lookup under a German locale resolves here first and falls back to PrkhMsg only for keys this
 * table lacks. All fifteen codes are present, so those keys never reach the fallback.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_de extends ListResourceBundle implements PrkhMsgID
{
  /**
   * Returns the static table, which ListResourceBundle reads to build its lookup from code to
   * text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Placeholders {0} and {1} keep the numbering of the base texts, so callers pass arguments in
   * the same order. Here HAS_NOMEM and NODE_NOT_FOUND end at the colon with no trailing space, so
   * appended detail follows the colon directly.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    { FAILURE_LOADING_SHARED_LIB,   "Shared Library SRVM HAS kann nicht geladen werden" },
    { HAS_CONTEXT_INTERNAL_ERROR,   "Interner HASContext-Fehler" },
    { HAS_NATIVE_CALL_FAILURE,      "Interner HASContext-Fehler: Fehler bei JNI Native Call" },
    { HAS_NOMEM,                    "Speicher in Native Layer konnte nicht zugewiesen werden:" },
    { REMOTE_JOIN_ALIAS_FAILED,     "Knoten konnten Verknüpfung mit dem Cluster-Alias {0} nicht vornehmen: " },
    { REMOTE_LEAVE_ALIAS_FAILED,    "Knoten konnten Cluster-Alias {0} nicht verlassen: " },
    { NODE_NOT_FOUND,               "Die folgenden Knoten sind nicht aktiv oder nicht konfiguriert:" },
    { CAUSED_BY,                    "Exception verursacht durch: " },
    { ILLEGAL_NULL_ARGUMENT,        "Interner HASContext-Fehler: Argument {0} muss festgelegt werden." },
    { CRSHOME_NOT_DEFINED,          "CRS HOME muss in der Umgebung oder in Oracle Cluster Registry definiert sein" },
    { INIT_CRS_FAILED,              "Kommunikation mit CRS-Services nicht möglich." },
    { INSUFFICIENT_PRIVILIGES,      "Prozess verfügt nicht über ausreichende Berechtigungen zur Ausführung des angeforderten Vorgangs. {0}" },
    { USER_NOT_FOUND,               "Benutzer {0} kann nicht gefunden oder entschlüsselt werden." },
    { NOSUCH_ORACLE_HOME,           "Das Oracle-Standardverzeichnis {0} ist nicht vorhanden." },
    { MISMATCH_OUSER,               "Aktueller Benutzer {0} ist nicht identisch mit Oracle-Eigentümer {1}." }
  };
}
