/*
 * Supplies Spanish texts for the PrkhMsgID codes, in the same key layout as the base PrkhMsg
 * bundle. A ResourceBundle lookup under a Spanish locale finds this class and falls back to
 * PrkhMsg only for keys missing here; all fifteen codes are present.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_es extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each text keeps the placeholder numbering of the base bundle; for example
   * REMOTE_JOIN_ALIAS_FAILED with argument a1 formats as Fallo al ejecutar el alias de cluster de
   * unión remota a1 para los nodos: followed by whatever node list the caller appends.
   */
  static final Object[][] contents =
  {
	  {FAILURE_LOADING_SHARED_LIB,"No se ha podido cargar la biblioteca compartida de SRVM HAS"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "Error interno de HASContext"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "Error interno de HASContext: Fallo al llamar a JNI nativo"}, 
	  {HAS_NOMEM,         "Fallo al asignar memoria en el nivel nativo: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "Fallo al ejecutar el alias de cluster de unión remota {0} para los nodos: "}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "Fallo al ejecutar el alias de cluster de abandono remoto {0} para los nodos: "}, 
	  {NODE_NOT_FOUND,           "Los siguientes nodos no están activos ni configurados: "}, 
	  {CAUSED_BY,              "Excepción Causada por: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "Error interno de HASContext: Se debe definir el argumento {0}."}, 
	  {CRSHOME_NOT_DEFINED,        "Se debe definir CRS HOME en el entorno o en Oracle Cluster Registry"}, 
	  {INIT_CRS_FAILED,         "No se ha podido comunicar con los servicios de CRS."}, 
	  {INSUFFICIENT_PRIVILIGES,      "El proceso no tiene suficientes privilegios para realizar la operación solicitada. {0}"}, 
	  {USER_NOT_FOUND,             "No se ha encontrado ni resuelto el usuario {0}."},
	  {NOSUCH_ORACLE_HOME,          "El directorio raíz de Oracle {0} no existe."}, 
	  {MISMATCH_OUSER,            "El usuario actual {0} no es el mismo que el propietario de Oracle {1}."}
  };
}
