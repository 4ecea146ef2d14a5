/*
 * Supplies French texts for the PrkhMsgID codes, keyed like the base PrkhMsg bundle. A
 * ResourceBundle lookup under a French locale resolves here before falling back to PrkhMsg. All
 * fifteen codes are present.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_fr extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Under MessageFormat a doubled apostrophe yields one apostrophe, so ILLEGAL_NULL_ARGUMENT with
   * argument x formats as ... l'argument x doit être défini. Any new text with placeholders needs
   * the same doubling.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"Impossible de charger la bibliothèque partagée SRVM HAS"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "Erreur interne de contexte HAS"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "Erreur interne de contexte HAS : échec de l'appel natif JNI"}, 
	  {HAS_NOMEM,         "Echec de l'allocation de mémoire dans la couche native :"}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "Les noeuds suivants n''ont pas pu devenir membres de l''alias de cluster {0} :"}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "Les noeuds suivants n''ont pas pu quitter l''alias de cluster {0} :"}, 
	  {NODE_NOT_FOUND,           "Les noeuds suivants sont inactifs ou non configurés : "}, 
	  {CAUSED_BY,              "Exception provoquée par : "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "Erreur interne de contexte HAS : l''argument {0} doit être défini."}, 
	  {CRSHOME_NOT_DEFINED,        "CRS HOME doit être défini dans l'environnement ou dans Oracle Cluster Registry (OCR)"}, 
	  {INIT_CRS_FAILED,         "Communication avec les services CRS impossible."}, 
	  {INSUFFICIENT_PRIVILIGES,      "Les privilèges du processus sont insuffisants pour effectuer l''opération demandée. {0}"}, 
	  {USER_NOT_FOUND,             "Impossible de trouver ou de résoudre l''utilisateur {0}."},
	  {NOSUCH_ORACLE_HOME,          "Le répertoire d''origine Oracle Home {0} n''existe pas."}, 
	  {MISMATCH_OUSER,            "L''utilisateur en cours ({0}) n''est pas le propriétaire Oracle ({1})."} 
  };
}
