/*
 * Supplies the Spanish wording of the ASM instance management messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects for Spanish locales by the _es suffix of the class name.
 * Each row pairs a numeric string key with a message pattern whose {n} slots the caller fills, in
 * order, with names such as instance and node and, for patterns ending in [{n}], a further text
 * shown in brackets. The only state is one static table: the base class asks getContents for it on
 * the first lookup and answers later getString calls from its own map.
 */
package oracle.ops.mgmt.asm.resource;

import java.util.ListResourceBundle;

/**
 * A key that callers look up but that is absent here is searched for in the parent bundle that
 * ResourceBundle links in; only when no bundle in that chain holds it is a
 * MissingResourceException thrown.
 */
public class PrksMsg_es extends ListResourceBundle implements PrksMsgID
{
  /**
   * Message users call getString on the bundle, not this method; ListResourceBundle calls it once,
   * copies every row into a hash map and throws NullPointerException on a null key or value.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, so one table backs every instance of this bundle.
    return contents;
  }

  /**
   * Rows are grouped by operation rather than sorted by key, which is harmless because lookup goes
   * through a map, but each key may occur only once, since a later duplicate replaces the earlier
   * one. Spanish needs no doubled quotes here, as no pattern holds an apostrophe. Argument counts
   * differ by key: 1019, 1038 and 1040 take four, 1024 to 1027, 1036 and 1039 one. Example with
   * MessageFormat: key 1001 with "+ASM1" and "nodo2" gives La instancia de ASM "+ASM1" no existe
   * en el nodo "nodo2".
   */
  static final String[][] contents = {

    { "1000", "La instancia de ASM \"{0}\" ya existe en el nodo \"{1}\"" },
    { "1001", "La instancia de ASM \"{0}\" no existe en el nodo \"{1}\"" },
    { "1006", "La instancia de ASM \"{0}\" ya se está ejecutando en el nodo \"{1}\"" },
    { "1008", "La instancia de ASM \"{0}\" no se está ejecutando en el nodo \"{1}\"" },
    { "1007", "La instancia de ASM \"{0}\" todavía se está ejecutando en el nodo \"{1}\"" },

    { "1005", "Fallo al crear el recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1002", "Fallo al crear el perfil de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1003", "Fallo al registrar el recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1009", "Fallo al iniciar la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1010", "Fallo al iniciar las instancias de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1011", "Fallo al comprobar el estado de la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1012", "Fallo al parar la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1013", "Fallo al parar las instancias de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1014", "Fallo al activar el recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1015", "Fallo al activar los recursos de CRS para las instancias de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1016", "Fallo al desactivar el recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1017", "Fallo al desactivar los recursos de CRS para las instancias de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1018", "Fallo al recuperar la configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1020", "Fallo al crear la dependencia de CRS entre la instancia de base de datos \"{0}\" y la instancia de ASM \"{1}\", [{2}]" },
    { "1019", "No se puede crear la dependencia de CRS entre la instancia de base de datos \"{0}\" configurada en el nodo \"{1}\" y la instancia de ASM \"{2}\" configurada en el nodo \"{3}\"" },

    { "1021", "Fallo al eliminar la dependencia de CRS entre la instancia de base de datos \"{0}\" y la instancia de ASM \"{1}\", [{2}]" },
    { "1022", "Fallo al eliminar la dependencia de CRS entre la instancia de base de datos \"{0}\" y las instancias de ASM \"{1}\", [{2}]" },

    { "1004", "Fallo al anular el registro del recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },
    { "1023", "Fallo al eliminar el recurso de CRS para la instancia de ASM \"{0}\" en el nodo \"{1}\", [{2}]" },

    { "1024", "El modo \"{0}\" no es válido para el inicio de la instancia de ASM" },
    { "1025", "El modo \"{0}\" no es válido para el cierre de la instancia de ASM" },
    { "1026", "La configuración de ASM para el nodo \"{0}\" no existe en el registro de clusters." },
    { "1027", "La configuración para la instancia de ASM \"{0}\" no existe en el registro de clusters." },
    { "1028", "La configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\" no existe en el registro de clusters." },
    { "1029", "La versión del cliente \"{0}\" no es compatible con la versión de configuración de la instancia de ASM \"{1}\" en el registro de clusters." },
    { "1030", "Fallo al agregar la configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\" en el registro de clusters, [{2}]" },
    { "1031", "Fallo al recuperar la configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\" del registro de clusters, [{2}]" },
    { "1032", "Fallo al modificar la configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\" en el registro de clusters, [{2}]" },
    { "1033", "Fallo al eliminar la configuración para la instancia de ASM \"{0}\" en el nodo \"{1}\" del registro de clusters, [{2}]" },
    { "1034", "Fallo al eliminar la configuración para las instancias de ASM \"{0}\" en el nodo \"{1}\" del registro de clusters, [{2}]" },
    { "1035", "Fallo al recuperar el valor ORACLE_HOME para la instancia de ASM \"{0}\" en el nodo \"{1}\" del registro de clusters, [{2}]" },
    { "1036", "El recurso VIP para el nodo de la instancia de ASM \"{0}\" no existe." },
    { "1037", "Fallo al comprobar la existencia del recurso VIP para el nodo de la instancia de ASM \"{0}\", [{1}]" },
    { "1038", "Fallo al configurar el archivo de parámetros del servidor \"{0}\" para la instancia de ASM \"{1}\" en el nodo \"{2}\", [{3}]" },
    { "1039", "Fallo al recuperar los nombres de nodo configurados de ASM, [{0}]" },
    { "1040", "Fallo al actualizar ORACLE_HOME \"{0}\" para la instancia de ASM \"{1}\" en el nodo \"{2}\", [{3}]" }
  };
}
