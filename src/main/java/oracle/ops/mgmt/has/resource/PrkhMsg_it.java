/*
 * Supplies Italian texts for the PrkhMsgID codes, in the same key layout as the base PrkhMsg
 * bundle. A ResourceBundle lookup under an Italian locale resolves here, and PrkhMsg serves only
 * keys missing from this table; all fifteen codes are present.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_it extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Doubled apostrophes become one under MessageFormat, so USER_NOT_FOUND with argument u1 formats
   * as Impossibile trovare o risolvere l'utente u1. REMOTE_LEAVE_ALIAS_FAILED ends at the colon
   * without a space, so appended node names follow it directly.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"Impossibile caricare la libreria condivisa SRVM HAS"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "Errore HASContext interno"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "Errore HASContext interno: chiamata nativa JNI non riuscita."}, 
	  {HAS_NOMEM,         "Allocazione della memoria nel layer nativo non riuscita: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "Connessione remota all''alias cluster {0} non riuscita per i nodi: "}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "Disconnessione remota dall''alias cluster {0} non riuscita per i nodi:"}, 
	  {NODE_NOT_FOUND,           "I seguenti nodi non sono attivi o non sono configurati: "}, 
	  {CAUSED_BY,              "Eccezione causata da: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "Errore HASContext interno: l''argomento {0} deve essere impostato."}, 
	  {CRSHOME_NOT_DEFINED,        "CRS HOME deve essere definita nell'ambiente o nell'Oracle Cluster Registry"}, 
	  {INIT_CRS_FAILED,         "Impossibile comunicare con i servizi CRS."}, 
	  {INSUFFICIENT_PRIVILIGES,      "Il processo non dispone dei privilegi sufficienti per eseguire l''operazione richiesta. {0}"}, 
	  {USER_NOT_FOUND,             "Impossibile trovare o risolvere l''utente {0}."},
	  {NOSUCH_ORACLE_HOME,          "La Oracle home {0} non esiste."}, 
	  {MISMATCH_OUSER,            "L''utente corrente {0} non è uguale al proprietario Oracle {1}."} 
  };
}
